/*
 * Renders the meror locator with its Modelmeror_locator, built from that model's LAYER_LOCATION,
 * and one fixed texture; the shadow radius is 0.5F.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelmeror_locator;
import com.braviren.jerotesvillage.entity.Neutral.MerorLocatorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the meror locator with its model and one texture.
 */
public class MerorLocatorRenderer extends MobRenderer<MerorLocatorEntity, Modelmeror_locator<MerorLocatorEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/meror_locator.png");

    public MerorLocatorRenderer(EntityRendererProvider.Context context) {
        // A single model instance is created per renderer and reused for each locator drawn.
        super(context, new Modelmeror_locator<>(context.m_174023_(Modelmeror_locator.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(MerorLocatorEntity entity) {
        // The texture never depends on the entity passed in.
        return LOCATION;
    }
}
