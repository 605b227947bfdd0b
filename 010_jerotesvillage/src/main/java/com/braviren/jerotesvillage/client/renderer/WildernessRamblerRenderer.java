/*
 * Draws the wilderness rambler at 1.5 times model scale with a 1.1F shadow and one fixed texture,
 * without extra layers.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelrambler;
import com.braviren.jerotesvillage.entity.Animal.WildernessRamblerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WildernessRamblerRenderer extends MobRenderer<WildernessRamblerEntity, Modelrambler<WildernessRamblerEntity>> {
    private static final ResourceLocation RAMBLER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wilderness_rambler.png");;

    public WildernessRamblerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelrambler<>(context.m_174023_(Modelrambler.LAYER_LOCATION)), 1.1F);
    }
    protected void m_7546_(WildernessRamblerEntity entity, PoseStack poseStack, float partialTickTime) {
        // A uniform 1.5F on all three axes keeps the model's proportions; change all three
        // together to resize it.
        poseStack.m_85841_(1.5F, 1.5F, 1.5F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }

    public ResourceLocation m_5478_(WildernessRamblerEntity entity) {
        // Returned for every rambler, regardless of its state.
        return RAMBLER_LOCATION;
    }
}
