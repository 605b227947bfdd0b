/*
 * Draws an extra body overlay on a BrightLandBeastEntity, using one of three textures picked by
 * comparing m_21223_ with fractions of m_21233_. It draws nothing at or below a quarter of
 * m_21233_. The single render override picks the texture, then hands this layer's model to the
 * parent model's m_102624_ and poses it through m_6839_ and m_6973_. It then draws the model with
 * RenderType.m_110458_.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Boss.biome.BrightLandBeastEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class BrightLandBeastOtherBodyLayer<T extends BrightLandBeastEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/bright_land_beast_other.png");
    private static final ResourceLocation OTHER_BREAK_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/bright_land_beast_other_break.png");
    private static final ResourceLocation OTHER_LOW_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/bright_land_beast_other_low.png");
    /**
     * This layer's own model, supplied by whoever builds the layer; it is posed and drawn each
     * frame instead of the parent model.
     */
    private final EntityModel<T> model;
    public BrightLandBeastOtherBodyLayer(RenderLayerParent<T, M> renderLayerParent, M layerModel) {
        super(renderLayerParent);
        this.model = layerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        // The layer draws only when m_20145_ is false and m_6084_ is true; otherwise it adds
        // nothing this frame.
        if (!entity.m_20145_() && entity.m_6084_()) {

            // Below a quarter of max health the extra body part is gone
            if(entity.m_21223_() <= entity.m_21233_() / 4)return;
            ResourceLocation texture;
            // Bands are tested from the top down, so each later branch only sees values at or
            // below the earlier threshold. With m_21233_ = 120: 90 uses OTHER_LOCATION (above 60),
            // 50 uses OTHER_BREAK_LOCATION (above 40), 35 uses OTHER_LOW_LOCATION, and 30 was
            // already stopped by the quarter check.
            if (entity.m_21223_() > entity.m_21233_() / 2) {
                texture = OTHER_LOCATION;
            } else if(entity.m_21223_() > entity.m_21233_() / 3){
                texture =    OTHER_BREAK_LOCATION;
            }else {
                texture =  OTHER_LOW_LOCATION;
            }

            // Setup order: the parent model receives this model through m_102624_, then m_6839_
            // and m_6973_ pose it with this frame's limb, tick and head values, and only after
            // that is it drawn.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(texture));
            // Draws at full white tint and alpha 1.0, with the overlay value computed by
            // LivingEntityRenderer.m_115338_ from the entity and 0.0F.
            this.model.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);

        }
    }

    private float xOffset(float ticks) {
        return ticks * 0.08F;
    }

}
