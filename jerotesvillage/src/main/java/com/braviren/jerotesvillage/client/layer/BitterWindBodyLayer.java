/*
 * Draws a second copy of a living entity's body with a texture given at construction, scrolled
 * over time through BravirenVillageRenderType.flow. The render override checks visibility and
 * hands this layer's model to the parent model's m_102624_, then poses it. It draws the model at
 * alpha 0.8. The first flow offset grows with f_19797_ plus partialTick and wraps back to the
 * start every 25 ticks.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.init.BravirenVillageRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class BitterWindBodyLayer <T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final EntityModel<T> model;
    /**
     * Set per renderer, so the same layer class can serve different entities with different
     * textures.
     */
    private final ResourceLocation textureLocation;
    public BitterWindBodyLayer(RenderLayerParent<T, M> renderLayerParent, M layerModel,  ResourceLocation texture) {
        super(renderLayerParent);
        this.model = layerModel;
        this.textureLocation = texture;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Adding partialTick keeps the scroll moving between whole values of f_19797_.
        float ticks = (float)entity.f_19797_ + partialTick;
        Minecraft minecraft = Minecraft.m_91087_();
        // This is true only when m_91314_ accepts the entity and m_20145_ is true; in that case
        // the layer still draws.
        boolean glowingInvisible = minecraft.m_91314_(entity) && ((Entity)entity).m_20145_();
        if (!((Entity)entity).m_20145_() || glowingInvisible) {

            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // xOffset(ticks) % 1.0F wraps the offset: ticks = 60.5 gives 2.42, which is passed as
            // 0.42. The value repeats every 25 ticks, since 25 × 0.04 = 1. The second offset stays
            // at 0.
            VertexConsumer vertexConsumer = bufferSource.m_6299_(BravirenVillageRenderType.flow(this.textureLocation, this.xOffset(ticks) % 1.0F, 0.0F));
            this.model.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 0.8F);

        }
    }

    private float xOffset(float ticks) {
        return ticks * 0.04F;
    }

}
