/*
 * Draws a clothing model over a mob on every frame, posed from the body it covers and textured
 * with its own fixed texture, so masks, garments or chains move with the mob.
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
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws a second model over a mob, posed as the mob's own model, with its own texture: the
 * clothes, mask or chains it wears. An invisible mob shows none.
 */
public class ClothesLayer<T extends LivingEntity, M extends EntityModel<T>, C extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Any model for the same entity type. One instance serves every mob this layer draws, so its
     * pose is rewritten on each call before it is drawn.
     */
    private final C clothes;
    private final ResourceLocation texture;

    public ClothesLayer(RenderLayerParent<T, M> renderer, C clothes, ResourceLocation texture) {
        super(renderer);
        this.clothes = clothes;
        this.texture = texture;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_20145_()) return;
        // Copies the parent model's shared state onto the clothes first, so the two animation
        // steps below pose it with the same flags as the body, such as young, riding and attack
        // time.
        this.m_117386_().m_102624_(this.clothes);
        this.clothes.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        this.clothes.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Cutout without back-face culling, so see-through pixels of the clothes texture are
        // skipped and the inner faces of thin parts still show.
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(this.texture));
        // Uses the light passed in and the mob's hurt overlay (white progress 0.0F), so the
        // clothes flash red with the body when it is hit. All four colour factors are 1.0F,
        // leaving the texture untinted and opaque.
        this.clothes.m_7695_(poseStack, consumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
