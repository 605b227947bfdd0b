/*
 * Draws the ruins breeze's glowing eyes as a separate model laid over its body. The constructor
 * builds that model once from the model set's eyes layer; each frame, render copies the body
 * model's state onto it, runs its preparation and animation, then draws it with the eyes render
 * type at a fixed light value.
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
 * The glowing eyes of the ruins breeze: its eyes model (built from the model set's eyes layer),
 * posed as the body and drawn full bright with the eyes texture.
 */
public class RuinsBreezeEyesLayer extends RenderLayer<RuinsBreeze, Modelruins_breeze<RuinsBreeze>> {
    /**
     * Owned by this layer alone and never shared with the body renderer, so posing it here leaves
     * the body's model untouched.
     */
    private final Modelruins_breeze<RuinsBreeze> model;
    /**
     * Texture given by the caller; the eyes part tree comes from the fixed eyes layer location.
     */
    private final ResourceLocation textureLocation;

    public RuinsBreezeEyesLayer(RenderLayerParent<RuinsBreeze, Modelruins_breeze<RuinsBreeze>> renderLayerParent, EntityModelSet modelSet, ResourceLocation textureLocation) {
        super(renderLayerParent);
        // Bakes a fresh part tree from the model set, so the layer needs the model set at
        // construction time and not later.
        this.model = new Modelruins_breeze<>(modelSet.m_171103_(Modelruins_breeze.BREEZE_EYES_LAYER_LOCATION));
        this.textureLocation = textureLocation;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, RuinsBreeze breeze, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // An invisible breeze shows no eyes.
        if (breeze.m_20145_()) {
            return;
        }
        // Copies the parent model's state first, so the two pose steps below match the body.
        this.m_117386_().m_102624_(this.model);
        // Preparation runs before the per-frame animation, the same order the body gets.
        this.model.m_6839_(breeze, limbSwing, limbSwingAmount, partialTick);
        this.model.m_6973_(breeze, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The eyes render type draws the texture blended over the body. The overlay used below is
        // the plain no-overlay value, so unlike the body the eyes do not flash red when the breeze
        // is hurt.
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(this.textureLocation));
        // Full bright: the eyes glow in the dark.
        this.model.m_7695_(poseStack, vertexConsumer, 15728640, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
