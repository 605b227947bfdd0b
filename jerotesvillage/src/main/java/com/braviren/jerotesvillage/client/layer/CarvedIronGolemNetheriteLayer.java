/*
 * Draws a fading overlay on a CarvedIronGolemEntity while its getNetheriteTick() is positive,
 * using a model and texture supplied at construction. The overlay's alpha falls as the tick count
 * grows and reaches zero at 12000 or more. Entities where m_20145_ holds without m_91314_ are
 * skipped, and any other entity type draws nothing.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Neutral.CarvedIronGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class CarvedIronGolemNetheriteLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T,M> {
    private final EntityModel<T> model;
    /**
     * Caller-supplied texture, so the same class can draw with whatever texture its model is
     * paired with.
     */
    private final ResourceLocation textureLocation;

    public CarvedIronGolemNetheriteLayer(RenderLayerParent<T, M> renderer, M model, ResourceLocation textureLocation) {
        super(renderer);
        this.model = model;
        this.textureLocation = textureLocation;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int p_116935_, T entity, float lateral, float forward, float p_116939_, float tickCount, float p_116941_, float partialTicks) {
        float f = (float)((Entity)entity).f_19797_ + p_116939_;
        boolean flag = false;
        Minecraft minecraft = Minecraft.m_91087_();
        // flag is true only when both m_91314_ and m_20145_ hold.
        flag = minecraft.m_91314_(entity) && ((Entity)entity).m_20145_();

        if (((Entity)entity).m_20145_() && !flag) {
            return;
        }

        if (entity instanceof CarvedIronGolemEntity carvedIronGolemEntity && carvedIronGolemEntity.getNetheriteTick() > 0) {
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(entity, lateral, forward, p_116939_);
            this.model.m_6973_(entity, lateral, forward, tickCount, p_116941_, partialTicks);

            float f3 = carvedIronGolemEntity.getNetheriteTick();
            // Clamped to 12000 so f1 never goes below zero.
            if (f3 > 12000){
                f3 = 12000;
            }
            // Alpha shrinks linearly with the tick count: 3000 gives 0.75, 6000 gives 0.5, and
            // 12000 or more gives 0, so a lower count means a more opaque overlay.
            float f1 = 1.0F - f3 / 12000.0F;

            VertexConsumer vertexconsumer = multiBufferSource.m_6299_(RenderType.m_173235_(this.textureLocation));
            // f1 is the last factor, so only alpha varies while the colour factors stay at 1.0F.
            this.model.m_7695_(poseStack, vertexconsumer, p_116935_, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, f1);
        }
    }
}
