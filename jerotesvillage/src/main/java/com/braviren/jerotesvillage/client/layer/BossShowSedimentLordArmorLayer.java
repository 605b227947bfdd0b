/*
 * Draws the sediment_lord_armor texture over any living entity using this layer's own model. The
 * render override hands that model to the parent model's m_102624_, poses it, and draws it with
 * RenderType.m_110431_. It uses OverlayTexture.f_118083_ as the overlay, at full tint and alpha.
 * There is no visibility or equipment check, so it draws on every call.
 */
package com.braviren.jerotesvillage.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BossShowSedimentLordArmorLayer<T extends LivingEntity, M extends EntityModel<T>, A extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Typed as M, the same model type as the parent model.
     */
    private final M model;

    public BossShowSedimentLordArmorLayer(RenderLayerParent<T, M> renderLayerParent, M layerModel) {
        super(renderLayerParent);
        this.model = layerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        boolean helmet = true;

        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
        this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The ResourceLocation and buffer are requested on every call. The overlay passed below is
        // the constant OverlayTexture.f_118083_, not a value computed from the entity.
        VertexConsumer vertexConsumerHelmet = bufferSource.m_6299_(RenderType.m_110431_(new ResourceLocation("jerotesvillage:textures/entities/sediment_lord_armor.png")));
        if (helmet) {
            this.model.m_7695_(poseStack, vertexConsumerHelmet, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }

    }
}
