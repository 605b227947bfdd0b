/*
 * Draws reins on a saddled mount that carries a rider, by posing a model copy like the mount's
 * body and drawing it with the rein texture. A mob that cannot be saddled, is unsaddled, or has no
 * passenger gets nothing.
 */
package com.braviren.jerotesvillage.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Saddleable;

/**
 * The reins of a saddled mount: its model drawn again, posed as the mob's own, with the rein
 * texture, only while it is saddled and carries a rider.
 */
public class ReinLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * One instance for every mount this layer serves, re-posed on each call.
     */
    private final EntityModel<T> model;
    private final ResourceLocation texture;

    public ReinLayer(RenderLayerParent<T, M> renderer, EntityModel<T> model, ResourceLocation texture) {
        super(renderer);
        this.model = model;
        this.texture = texture;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // There is no invisibility test in this layer, so the reins show whenever the mount is
        // saddled and ridden, even if the mount itself is invisible.
        if (!(entity instanceof Saddleable saddleable) || !saddleable.m_6254_() || !entity.m_20160_()) return;
        // The parent's state is copied before posing, so the reins line up with the body, young or
        // grown.
        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Cutout, no culling: rein straps with transparent gaps draw correctly from both sides.
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(this.texture));
        // The mob's own light and hurt overlay, untinted, so the reins flash red with the mount
        // when it is hit.
        this.model.m_7695_(poseStack, consumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
