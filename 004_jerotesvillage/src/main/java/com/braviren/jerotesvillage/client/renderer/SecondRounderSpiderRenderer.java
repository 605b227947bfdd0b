/*
 * Draws SecondRounderSpiderEntity with the SpiderRenderer model baked from ModelLayers.f_171245_.
 * It adds a SpiderRandomColorLayer on a second SpiderModel baked from the same layer. The base
 * texture is one fixed file.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SpiderRandomColorLayer;
import com.braviren.jerotesvillage.entity.Monster.SecondRounderSpiderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.resources.ResourceLocation;

public class SecondRounderSpiderRenderer extends SpiderRenderer<SecondRounderSpiderEntity> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_spider.png");


    public SecondRounderSpiderRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171245_);
        // Multiplies the inherited f_114477_ by 1.2, the same factor that m_7546_ applies, so both
        // grow by the same ratio.
        this.f_114477_ *= 1.2F;
        this.m_115326_(new SpiderRandomColorLayer<>(this, new SpiderModel<>(context.m_174023_(ModelLayers.f_171245_))));
    }

    @Override
    protected void m_7546_(SecondRounderSpiderEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        // super.m_7546_ is not called here, so only this 1.2 factor is applied and whatever
        // SpiderRenderer's own version adds does not run.
        pMatrixStack.m_85841_(1.2F, 1.2F, 1.2F);
    }

    @Override
    public ResourceLocation m_5478_(SecondRounderSpiderEntity entity) {
        return LOCATION;
    }
}
