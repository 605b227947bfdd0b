/*
 * Draws the toothed flower at 0.7 times its model size, with m_6441_ returning 0 and a texture
 * chosen by name. m_5478_ strips formatting from the name and returns the chomper texture only for
 * the exact name "Chomper". Any other name gets the default LOCATION.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelpredation_toothed_flower;
import com.braviren.jerotesvillage.entity.Monster.PredationToothedFlowerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PredationToothedFlowerRenderer extends MobRenderer<PredationToothedFlowerEntity, Modelpredation_toothed_flower<PredationToothedFlowerEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/predation_toothed_flower.png");

    public PredationToothedFlowerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelpredation_toothed_flower<>(context.m_174023_(Modelpredation_toothed_flower.LAYER_LOCATION)), 0.5f);
    }

    @Override
    protected void m_7546_(PredationToothedFlowerEntity entity, PoseStack poseStack, float partialTicks) {
        poseStack.m_85841_(0.7f, 0.7f, 0.7f);
        // The 0.7 factor is applied before the parent's own m_7546_ runs.
        super.m_7546_(entity, poseStack, partialTicks);
    }

    @Override
    protected float m_6441_(PredationToothedFlowerEntity entity) {
        return 0;
    }

    @Override
    public ResourceLocation m_5478_(PredationToothedFlowerEntity entity) {
        String string = ChatFormatting.m_126649_(entity.m_7755_().getString());
        if ("Chomper".equals(string)) {
            // Unlike the default texture, this ResourceLocation is built anew on each call instead
            // of being held in a constant.
            return new ResourceLocation("jerotesvillage:textures/entity/predation_toothed_flower_chomper.png");
        } else {
            return LOCATION;
        }
    }
}
