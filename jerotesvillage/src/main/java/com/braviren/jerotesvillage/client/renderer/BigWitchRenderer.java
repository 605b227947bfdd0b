/*
 * Renders the big witch with the vanilla witch model and item layer, its own texture and a 0.9375
 * scale. Each frame the render override first tells the model whether the main hand holds
 * anything, then the base render draws it, so the held-item pose matches the witch. It never flips
 * on death but shakes during the first 20 ticks of dying.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Monster.Elite.BigWitchEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.WitchModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.WitchItemLayer;
import net.minecraft.resources.ResourceLocation;

public class BigWitchRenderer extends MobRenderer<BigWitchEntity, WitchModel<BigWitchEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/big_witch.png");

    public BigWitchRenderer(EntityRendererProvider.Context context) {
        super(context, new WitchModel(context.m_174023_(ModelLayers.f_171213_)), 0.5f);
        m_115326_(new WitchItemLayer(this, context.m_234598_()));
    }

    @Override
    public void m_7392_(BigWitchEntity witch, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        ((WitchModel) this.f_115290_).m_104074_(!witch.m_21205_().m_41619_());
        super.m_7392_(witch, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(BigWitchEntity witch) {
        return LOCATION;
    }

    @Override
    protected float m_6441_(BigWitchEntity livingEntityIn) {
        // Zero flip degrees, so the witch does not tip over while dying.
        return 0.0f;
    }

    @Override
    protected boolean m_5936_(BigWitchEntity entity) {
        // Shakes only while the death counter is 1 to 20; at 0, while alive, or past 20 the body
        // stays still.
        return entity.f_20919_ > 0 && entity.f_20919_ <= 20;
    }

    @Override
    protected void m_7546_(BigWitchEntity entity, PoseStack poseStack, float partialTickTime) {
        // 0.9375 is 15/16 on each axis, so a witch shape 2 blocks tall is drawn 1.875 blocks tall.
        poseStack.m_85841_(0.9375f, 0.9375f, 0.9375f);
        super.m_7546_(entity, poseStack, partialTickTime);
    }
}
