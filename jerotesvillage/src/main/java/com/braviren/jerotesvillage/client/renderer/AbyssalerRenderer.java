/*
 * Renders the abyssaler as a plain mob with one model baked from Modelabyssaler.LAYER_LOCATION,
 * one fixed texture, a 0.6 shadow radius and no extra layers.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelabyssaler;
import com.braviren.jerotesvillage.entity.Animal.AbyssalerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AbyssalerRenderer extends MobRenderer<AbyssalerEntity, Modelabyssaler<AbyssalerEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/abyssaler.png");

    public AbyssalerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelabyssaler(context.m_174023_(Modelabyssaler.LAYER_LOCATION)), 0.6f);
    }

    @Override
    protected void m_7546_(AbyssalerEntity entity, PoseStack poseStack, float partialTickTime) {
        // Scales all three axes by 1.4 before the base scaling runs; equal factors keep the model
        // from stretching.
        poseStack.m_85841_(1.4f, 1.4f, 1.4f);
        super.m_7546_(entity, poseStack, partialTickTime);
    }

    @Override
    public ResourceLocation m_5478_(AbyssalerEntity entity) {
        return LOCATION;
    }
}
