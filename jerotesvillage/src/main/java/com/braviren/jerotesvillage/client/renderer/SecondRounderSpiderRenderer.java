/*
 * Renders SecondRounderSpiderEntity on the spider renderer at 1.2 times size with a 1.2 times
 * larger shadow. It adds a SpiderRandomColorLayer and a WickedRidiculeCallsEyesLayer. The texture
 * switches to a push variant while getPushTick() is above zero.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SpiderRandomColorLayer;
import com.braviren.jerotesvillage.client.layer.WickedRidiculeCallsEyesLayer;
import com.braviren.jerotesvillage.entity.Monster.WickedRidiculeCalls.SecondRounderSpiderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.resources.ResourceLocation;

public class SecondRounderSpiderRenderer extends SpiderRenderer<SecondRounderSpiderEntity> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_spider.png");
    private static final ResourceLocation WICKED_RIDICULE_CALLS_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wicked_ridicule_calls_second_rounder_spider_eye.png");
    private static final ResourceLocation PUSH_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_spider_push.png");

    public SecondRounderSpiderRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171245_);
        // This multiplies the shadow value set by super, once per renderer rather than on every
        // draw.
        this.f_114477_ *= 1.2f;
        this.m_115326_(new SpiderRandomColorLayer<>(this, new SpiderModel<>(context.m_174023_(ModelLayers.f_171245_))));
        this.m_115326_(new WickedRidiculeCallsEyesLayer<>(this, WICKED_RIDICULE_CALLS_LOCATION));
    }

    @Override
    protected void m_7546_(SecondRounderSpiderEntity spider, PoseStack poseStack, float f) {
        // super is not called, so only this 1.2 factor applies and any scaling from the inherited
        // method is dropped.
        poseStack.m_85841_(1.2f, 1.2f, 1.2f);
    }

    @Override
    public ResourceLocation m_5478_(SecondRounderSpiderEntity spider) {
        // Any positive push tick count selects the push texture; zero or less falls back to the
        // normal one.
        if (spider.getPushTick() > 0){
            return PUSH_LOCATION;
        }
        return LOCATION;
    }
}
