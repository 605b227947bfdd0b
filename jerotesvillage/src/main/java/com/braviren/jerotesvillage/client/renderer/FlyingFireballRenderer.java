/*
 * Draws a Monster as a flying fireball by posing and rendering a Modelflying_fireball by hand
 * rather than through a living-entity renderer. The model is built once in the constructor and
 * reused for every entity. Each frame the pose is pushed, flipped and lowered, and the model gets
 * the entity's age and blended yaw and pitch. The pose is then popped before the base pass runs.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelflying_fireball;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.world.entity.monster.Monster;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Draws the flying fireball (and its fury) with the Modelflying_fireball model, turned by its
 * yaw and pitch.
 */
public class FlyingFireballRenderer extends EntityRenderer<Monster> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/flying_fireball.png");
    private final Modelflying_fireball<Monster> model;

    public FlyingFireballRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelflying_fireball<>(context.m_174023_(Modelflying_fireball.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(Monster entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Turned to face south at yaw 0, flipped upright and lowered so the model's feet (y 24) stand at the entity's.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_85837_(0.0D, -1.501D, 0.0D);
        // Limb swing and amount stay 0; age is f_19797_ plus partialTicks, and yaw and pitch are
        // blended from last tick's values, so yaw 10 to 30 at partialTicks 0.25 gives 15.
        this.model.m_6973_(entity, 0.0F, 0.0F, entity.f_19797_ + partialTicks, Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()), Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_()));
        // Full white tint at alpha 1 and no overlay.
        this.model.m_7695_(poseStack, buffer.m_6299_(this.model.m_103119_(LOCATION)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(Monster entity) {
        return LOCATION;
    }
}
