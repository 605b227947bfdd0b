/*
 * Draws the witch scholar with the vanilla witch model, its own texture and a layer that shows the
 * held item, scaled to 0.9375 of model size. Before each draw, the model is told whether the main
 * hand holds anything, so its pose matches what the item layer draws.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Monster.WitchScholarEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.WitchModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.WitchItemLayer;
import net.minecraft.resources.ResourceLocation;

public class WitchScholarRenderer extends MobRenderer<WitchScholarEntity, WitchModel<WitchScholarEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/witch_scholar.png");

    public WitchScholarRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius passed to MobRenderer.
        super(context, new WitchModel<>(context.m_174023_(ModelLayers.f_171213_)), 0.5F);
        this.m_115326_(new WitchItemLayer<>(this, context.m_234598_()));
    }


    /**
     * Sets the model's holding flag to true only when the main-hand stack is not empty, then hands
     * off to the parent draw, which poses the model from that flag.
     */
    public void m_7392_(WitchScholarEntity witchscholarentity, float f1, float f2, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedlight) {
        ((WitchModel)this.f_115290_).m_104074_(!witchscholarentity.m_21205_().m_41619_());
        super.m_7392_(witchscholarentity, f1, f2, poseStack, multiBufferSource, packedlight);
    }

    /**
     * Returns the location of an entity's texture.
     */
    public ResourceLocation m_5478_(WitchScholarEntity witchscholarentity) {
        return LOCATION;
    }

    @Override
    protected void m_7546_(WitchScholarEntity witchScholarEntity, PoseStack poseStack, float partialTick) {
        // Scaling is applied before the parent call, so any scaling the parent adds composes with
        // this 0.9375 factor.
        poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
        super.m_7546_(witchScholarEntity, poseStack, partialTick);
    }
}
