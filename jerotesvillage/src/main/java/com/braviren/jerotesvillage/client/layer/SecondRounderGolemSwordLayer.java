/*
 * Draws a sword model with a given texture on a SecondRounderGolemEntity only while isUseSword is
 * true. It is the counterpart of SecondRounderGolemBackSwordLayer, which draws only when
 * isUseSword is false. The parent model passes its state to this model through m_102624_, m_6839_
 * and m_6973_ then run with the frame's inputs, and the model draws at full colour with the fixed
 * overlay constant.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Boss.Biome.SecondRounderGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class SecondRounderGolemSwordLayer<T extends Entity, M extends EntityModel<T>>  extends RenderLayer<T, M> {
    private final ResourceLocation textureLocation;
    /**
     * This model comes from the renderer and is prepared again each frame before it draws.
     */
    private final M model;

    public SecondRounderGolemSwordLayer(RenderLayerParent<T, M> renderLayerParent, M model, ResourceLocation textureLocation) {
        super(renderLayerParent);
        this.model = model;
        this.textureLocation = textureLocation;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // The cast throws ClassCastException unless the entity is a SecondRounderGolemEntity, even
        // though T only requires Entity.
        SecondRounderGolemEntity secondRounderGolem = (SecondRounderGolemEntity)entity;
        // When isUseSword is false this layer draws nothing, and the back sword layer shows
        // instead.
        if (!secondRounderGolem.isUseSword()){
            return;
        }

        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
        this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(this.textureLocation));
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
