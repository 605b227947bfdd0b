/*
 * Draws a crack overlay on the altar whose texture tracks the ratio of m_21223_ to m_21233_, in
 * ten steps from break_0 to break_9. Above 95 percent, or when m_20145_ is true, nothing is drawn.
 * Below that, an if/else chain picks the first band whose lower bound the value is strictly
 * greater than. The chosen texture is then rendered untinted with the constructor's model after it
 * copies the parent's state and is posed for the frame.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Other.BitterColdAltarEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class BitterColdAltarOtherBodyLayer<T extends BitterColdAltarEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * Supplied by the constructor and reused on every frame, so its pose is overwritten on each
     * call.
     */
    private final M model;

    public BitterColdAltarOtherBodyLayer(RenderLayerParent<T, M> pRenderer, M pModel) {
        super(pRenderer);
        this.model = pModel;
    }

    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        if (pLivingEntity.m_20145_()) {
            return;
        }
        // Example: with m_21233_ at 100, a value of 96 returns here and draws nothing, while 93
        // falls through to break_0.
        if ((double)pLivingEntity.m_21223_() > (double)pLivingEntity.m_21233_() * 0.95d) {
            return;
        }
        ResourceLocation texture;
        // Bounds are strict, so a value exactly on a boundary drops to the next band; with
        // m_21233_ at 100, a value of 90 gets break_1, not break_0.
        if ((double)pLivingEntity.m_21223_() > (double)pLivingEntity.m_21233_() * 0.9d) {
            texture = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_altar_break_0.png");
        } else if ((double)pLivingEntity.m_21223_() > (double)pLivingEntity.m_21233_() * 0.8d) {
            texture = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_altar_break_1.png");
        } else if ((double)pLivingEntity.m_21223_() > (double)pLivingEntity.m_21233_() * 0.7d) {
            texture = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_altar_break_2.png");
        } else if ((double)pLivingEntity.m_21223_() > (double)pLivingEntity.m_21233_() * 0.6d) {
            texture = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_altar_break_3.png");
        } else if ((double)pLivingEntity.m_21223_() > (double)pLivingEntity.m_21233_() * 0.5d) {
            // Example: with m_21233_ at 200 and m_21223_ at 110, 110 is not above 120 (0.6) but is
            // above 100 (0.5), so break_4 is chosen.
            texture = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_altar_break_4.png");
        } else if ((double)pLivingEntity.m_21223_() > (double)pLivingEntity.m_21233_() * 0.4d) {
            texture = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_altar_break_5.png");
        } else if ((double)pLivingEntity.m_21223_() > (double)pLivingEntity.m_21233_() * 0.3d) {
            texture = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_altar_break_6.png");
        } else if ((double)pLivingEntity.m_21223_() > (double)pLivingEntity.m_21233_() * 0.2d) {
            texture = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_altar_break_7.png");
        } else if ((double)pLivingEntity.m_21223_() > (double)pLivingEntity.m_21233_() * 0.1d) {
            texture = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_altar_break_8.png");
        } else {
            // Everything at or below 10 percent, including zero, ends on the last crack stage.
            texture = new ResourceLocation("jerotesvillage:textures/entity/bitter_cold_altar_break_9.png");
        }
        // Copying the parent model's state first keeps the overlay aligned with the body it
        // covers.
        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
        this.model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(texture));
        this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0f), 1.0f, 1.0f, 1.0f, 1.0f);
    }
}
