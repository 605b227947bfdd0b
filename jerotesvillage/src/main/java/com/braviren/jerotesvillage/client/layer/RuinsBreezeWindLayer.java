/*
 * Draws a second Modelruins_breeze over the ruins breeze, baked from the
 * BREEZE_WIND_LAYER_LOCATION part of the model set. Each render call returns at once when
 * breeze.m_20145_() is true. Otherwise it prepares and animates its own model from the layer's
 * arguments, then draws it with a texture offset taken from xOffset.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelruins_breeze;
import com.braviren.jerotesvillage.entity.Monster.RuinsBreeze;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * The swirling wind around the ruins breeze: its wind model (built from the model set's wind layer)
 * drawn with the wind texture scrolling sideways as it ages.
 */
public class RuinsBreezeWindLayer extends RenderLayer<RuinsBreeze, Modelruins_breeze<RuinsBreeze>> {
    /**
     * This is a separate instance from the parent renderer's model, so it gets prepared and
     * animated here instead of sharing that model's pose.
     */
    private final Modelruins_breeze<RuinsBreeze> model;
    private final ResourceLocation textureLocation;

    public RuinsBreezeWindLayer(RenderLayerParent<RuinsBreeze, Modelruins_breeze<RuinsBreeze>> renderLayerParent, EntityModelSet modelSet, ResourceLocation textureLocation) {
        super(renderLayerParent);
        this.model = new Modelruins_breeze<>(modelSet.m_171103_(Modelruins_breeze.BREEZE_WIND_LAYER_LOCATION));
        this.textureLocation = textureLocation;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, RuinsBreeze breeze, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (breeze.m_20145_()) {
            return;
        }
        this.model.m_6839_(breeze, limbSwing, limbSwingAmount, partialTick);
        this.model.m_6973_(breeze, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The texture scrolls by 0.02 a tick and wraps after one width.
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110436_(this.textureLocation, xOffset(ageInTicks) % 1.0F, 0.0F));
        this.model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * The result grows without bound as age rises; the caller's % 1.0F keeps it between 0 and 1
     * for non-negative ages.
     */
    private float xOffset(float ageInTicks) {
        return ageInTicks * 0.02F;
    }
}
