/*
 * Renders the harmonious slime like a vanilla slime, with a squish that changes with its size and
 * a translucent outer shell layer. Render sets the shadow from the size, and the scale method then
 * stretches the model on every frame.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Animal.HarmoniousSlimeEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SlimeOuterLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class HarmoniousSlimeRenderer extends MobRenderer<HarmoniousSlimeEntity, SlimeModel<HarmoniousSlimeEntity>> {
    private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/harmonious_slime.png");

    public HarmoniousSlimeRenderer(EntityRendererProvider.Context context) {
        super(context, new SlimeModel<>(context.m_174023_(ModelLayers.f_171241_)), 0.25F);
        // The outer layer bakes its own models from the context's model set.
        this.m_115326_(new SlimeOuterLayer<>(this, context.m_174027_()));
    }

    public void m_7392_(HarmoniousSlimeEntity slime, float f1, float f2, PoseStack poseStack, MultiBufferSource multiBufferSource, int light) {
        // The shadow grows in proportion to size. For example, size 2 gives a radius of 0.5.
        this.f_114477_ = 0.25F * (float)slime.getSize();
        super.m_7392_(slime, f1, f2, poseStack, multiBufferSource, light);
    }

    protected void m_7546_(HarmoniousSlimeEntity slime, PoseStack poseStack, float f) {
        // Shrinks the model very slightly and lifts it by 0.001 before the size scaling is
        // applied.
        poseStack.m_85841_(0.999F, 0.999F, 0.999F);
        poseStack.m_252880_(0, 0.001F, 0);
        float f1 = (float)slime.getSize();
        // The squish is blended between the last tick and this one by the partial tick, then
        // damped as size grows. For example, with size 2 and a squish of 0.5, f2 = 0.5 / 2 = 0.25.
        float f2 = Mth.m_14179_(f, slime.oSquish, slime.squish) / (f1 * 0.5F + 1.0F);
        float f3 = 1.0F / (f2 + 1.0F);
        // Keeping f3 and 1/f3 as a pair keeps the volume roughly the same. In the example, f3 =
        // 0.8, so x and z scale by 1.6 and y by 2.5.
        poseStack.m_85841_(f3 * f1, 1.0F / f3 * f1, f3 * f1);
        super.m_7546_(slime, poseStack, f);
    }

    public ResourceLocation m_5478_(HarmoniousSlimeEntity slime) {
        return SLIME_LOCATION;
    }
}
