/*
 * Draws a fast-scrolling, faint glowing texture over any living entity, using a model and texture
 * given to the constructor. The vertical texture offset is tick count plus partial tick times
 * 0.05, wrapped into 0 to 1, so one full cycle takes 20 ticks. The usual visibility check runs
 * first. The model is updated from the parent and posed before rendering with alpha 0.15.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SliderBodyLayer <T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * Layer model; it is animated each frame with m_6839_ and m_6973_ before rendering.
     */
    private final EntityModel<T> model;
    private final ResourceLocation textureLocation;

    public SliderBodyLayer(RenderLayerParent<T, M> pRenderer, M pModel, ResourceLocation location) {
        super(pRenderer);
        this.model = pModel;
        this.textureLocation = location;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Computed before the visibility check. For example, f_19797_ of 47 with a partial tick of
        // 0.5 gives 47.5.
        float f = (float)livingEntity.f_19797_ + partialTick;

        Minecraft minecraft = Minecraft.m_91087_();
        boolean flag = minecraft.m_91314_(livingEntity) && livingEntity.m_20145_();
        // Skipped only when m_20145_ is true and m_91314_ is false.
        if (livingEntity.m_20145_() && !flag) {
            return;
        }

        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(livingEntity, limbSwing, limbSwingAmount, partialTick);
        this.model.m_6973_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // With f = 47.5, yOffset gives 2.375, and % 1 leaves 0.375 as the vertical offset passed
        // to flowGlow.
        VertexConsumer ivertexbuilder = buffer.m_6299_(BravirenRenderType.flowGlow(this.textureLocation, 0.0F, this.yOffset(f) % 1));
        // The last argument is 0.15, where the other layers in this package pass 1, so this
        // texture draws far fainter.
        this.model.m_7695_(poseStack, ivertexbuilder, packedLight, LivingEntityRenderer.m_115338_(livingEntity, 0.0F), 1, 1, 1f, 0.15f);
    }

    private float yOffset(float ticks) {
        return ticks * 0.05F;
    }
}
