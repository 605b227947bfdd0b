/*
 * Draws the bitter cold wind mob from a model baked from Modelbitter_cold_wind.LAYER_LOCATION,
 * with a 0.4 shadow radius, scaled by 1.75 on each axis and textured with LOCATION. Two added
 * layers draw a second body pass with BODY_LOCATION and then the held item.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.BitterColdWindItemInHandLayer;
import com.braviren.jerotesvillage.client.layer.BitterWindBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelbitter_cold_wind;
import com.braviren.jerotesvillage.entity.Monster.BitterColdWindEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BitterColdWindRenderer extends MobRenderer<BitterColdWindEntity, Modelbitter_cold_wind<BitterColdWindEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/bitter_cold_wind.png");
    /**
     * Only the body layer uses this texture; the base model always uses LOCATION.
     */
    private static final ResourceLocation BODY_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/bitter_cold_wind_body.png");

    public BitterColdWindRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelbitter_cold_wind(context.m_174023_(Modelbitter_cold_wind.LAYER_LOCATION)), 0.4f);
        // The body layer gets its own freshly baked model instance instead of sharing the main
        // one.
        m_115326_(new BitterWindBodyLayer(this, new Modelbitter_cold_wind(context.m_174023_(Modelbitter_cold_wind.LAYER_LOCATION)), BODY_LOCATION));
        m_115326_(new BitterColdWindItemInHandLayer(this, context.m_234598_()));
    }

    @Override
    protected void m_7546_(BitterColdWindEntity bitter_cold_wind, PoseStack poseStack, float partialTickTime) {
        // A uniform scale of 1.75 is applied before the base class call, so a model part one unit
        // long is drawn 1.75 units long.
        poseStack.m_85841_(1.75f, 1.75f, 1.75f);
        super.m_7546_(bitter_cold_wind, poseStack, partialTickTime);
    }

    @Override
    protected float m_6441_(BitterColdWindEntity livingEntityIn) {
        // Zero flip degrees, so the body is not tipped onto its side while dying.
        return 0.0f;
    }

    @Override
    public ResourceLocation m_5478_(BitterColdWindEntity entity) {
        return LOCATION;
    }
}
