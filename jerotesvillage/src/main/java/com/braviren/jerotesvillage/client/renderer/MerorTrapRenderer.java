/*
 * Draws the trap as a free-standing model rather than a mob. m_7392_ reads the entity's animation
 * progress and skips drawing when it is exactly 0. Otherwise it sizes, turns and positions the
 * model inside a push/pop pair, renders it with one texture, and then calls the parent. The size
 * ramps from 0 to 2 over the first tenth of progress, holds at 2, and falls back to 0 over the
 * last tenth. m_6086_ fixes block light at 15 whatever the position.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelmeror_trap;
import com.braviren.jerotesvillage.entity.Other.MerorTrapEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class MerorTrapRenderer extends EntityRenderer<MerorTrapEntity> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/meror_trap.png");
    private final Modelmeror_trap<MerorTrapEntity> model;

    public MerorTrapRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelmeror_trap<>(context.m_174023_(Modelmeror_trap.LAYER_LOCATION));
    }

    @Override
    protected int m_6086_(MerorTrapEntity entity, BlockPos blockPos) {
        return 15;
    }

    @Override
    public void m_7392_(MerorTrapEntity entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        float progress = entity.getAnimationProgress(partialTicks);
        // A progress of exactly 0 returns before anything else, so the parent's m_7392_ is not
        // called either.
        if (progress == 0.0f) {
            return;
        }

        // Grow in during the first tenth of the animation and shrink out during the last
        float size = 2.0f;
        if (progress < 0.1f) {
            // Progress 0.05 gives 2 × 0.05 / 0.1 = 1.0, half the full size.
            size *= progress / 0.1f;
        }
        if (progress > 0.9f) {
            // Progress 0.95 gives 2 × 0.05 / 0.1 = 1.0, and at progress 1 the size reaches 0.
            // Between 0.1 and 0.9 neither branch runs and the size stays 2.
            size *= (1.0f - progress) / 0.1f;
        }

        // Every transform stays between this push and the pop below, so the parent call at the end
        // sees the caller's pose unchanged.
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F - entity.m_146908_()));
        // Negative x and y mirror the model on those two axes, while z keeps the positive size.
        poseStack.m_85841_(-size, -size, size);
        float unit = 0.03125F;
        poseStack.m_85837_(0.0D, -0.626D, 0.0D);
        // This further halving makes the effective factor 1 in the middle of the animation, or 0.5
        // at progress 0.05.
        poseStack.m_85841_(0.5f, 0.5f, 0.5f);
        // Progress goes in as the first float argument of m_6973_, so the model's animation can
        // follow the same value that drives the size.
        this.model.m_6973_(entity, progress, 0.0F, 0.0F, entity.m_146908_(), entity.m_146909_());
        VertexConsumer vertexconsumer = bufferSource.m_6299_(this.model.m_103119_(TEXTURE_LOCATION));
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(MerorTrapEntity entity) {
        return TEXTURE_LOCATION;
    }
}
