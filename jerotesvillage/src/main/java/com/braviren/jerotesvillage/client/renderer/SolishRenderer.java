/*
 * Draws the solish fish with a single Modelsolish model, one fixed texture and no extra layers,
 * using a 1.5 factor for every entity.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelsolish;
import com.braviren.jerotesvillage.entity.Animal.Fish.SolishEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SolishRenderer extends MobRenderer<SolishEntity, Modelsolish<SolishEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/solish.png");
    public SolishRenderer(EntityRendererProvider.Context context) {
        // 1.2f shadow radius, the largest given to any renderer here.
        super(context, new Modelsolish<>(context.m_174023_(Modelsolish.LAYER_LOCATION)), 1.2f);
    }

    @Override
    protected void m_7546_(SolishEntity entity, PoseStack poseStack, float ticks) {
        float f = 1.5F;
        // 1.5 on each axis, applied before super so the superclass continues from this stack.
        poseStack.m_85841_(f, f, f);
        super.m_7546_(entity, poseStack, ticks);
    }

    @Override
    public ResourceLocation m_5478_(SolishEntity entity) {
        return LOCATION;
    }
}
