/*
 * Renders the sun crab with Modelsun_crab, a fixed texture and a 0.4F shadow radius, leaving the
 * drawing to the base mob renderer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelsun_crab;
import com.braviren.jerotesvillage.entity.Animal.SunCrabEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the sun crab with its model and one texture.
 */
public class SunCrabRenderer extends MobRenderer<SunCrabEntity, Modelsun_crab<SunCrabEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/sun_crab.png");

    public SunCrabRenderer(EntityRendererProvider.Context context) {
        // The model is built once from Modelsun_crab.LAYER_LOCATION and shared by every crab
        // drawn.
        super(context, new Modelsun_crab<>(context.m_174023_(Modelsun_crab.LAYER_LOCATION)), 0.4F);
    }

    @Override
    public ResourceLocation m_5478_(SunCrabEntity entity) {
        // Same texture for all crabs.
        return LOCATION;
    }
}
