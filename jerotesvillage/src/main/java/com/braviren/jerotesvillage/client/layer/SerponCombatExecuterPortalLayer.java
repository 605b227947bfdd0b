/*
 * Draws a scrolling glowing texture over a SerponCombatExecuterEntity while isTrueCome is false.
 * Tick count plus partial tick drive a vertical offset that is wrapped into 0 to 1 and passed to
 * BravirenRenderType.flowGlow. At 0.005 per tick, one full cycle takes 200 ticks, a little faster
 * than the non-glowing scroll layer.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenRenderType;
import com.braviren.jerotesvillage.entity.Boss.Biome.SerponCombatExecuterEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SerponCombatExecuterPortalLayer <T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    private final EntityModel<T> model;
    private final ResourceLocation textureLocation;

    public SerponCombatExecuterPortalLayer(RenderLayerParent<T, M> pRenderer, M pModel, ResourceLocation location) {
        super(pRenderer);
        this.model = pModel;
        this.textureLocation = location;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // f is computed before the early return. For example, 300 ticks with a partial tick of 0
        // gives 300.0.
        float f = (float)livingEntity.f_19797_ + partialTick;

        // The cast requires the entity to be a SerponCombatExecuterEntity, or it throws
        // ClassCastException.
        if (((SerponCombatExecuterEntity) livingEntity).isTrueCome()){
            return;
        }

        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(livingEntity, limbSwing, limbSwingAmount, partialTick);
        // With f = 300, yOffset gives 1.5, and % 1 leaves 0.5 as the vertical offset.
        VertexConsumer ivertexbuilder = buffer.m_6299_(BravirenRenderType.flowGlow(this.textureLocation, 0.0F, this.yOffset(f) % 1));
        // Fixed OverlayTexture.f_118083_ overlay, with colour and alpha all 1.
        this.model.m_7695_(poseStack, ivertexbuilder, packedLight, OverlayTexture.f_118083_, 1, 1, 1f, 1f);
    }

    private float yOffset(float ticks) {
        return ticks * 0.005F;
    }
}
