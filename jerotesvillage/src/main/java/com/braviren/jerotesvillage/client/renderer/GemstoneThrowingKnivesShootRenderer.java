/*
 * Renders the thrown gemstone knives with the stock arrow geometry, changing only the texture it
 * binds.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.GemstoneThrowingKnivesShootEntity;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown GemstoneThrowingKnivesShootEntity as an arrow-shaped projectile with its own texture.
 */
public class GemstoneThrowingKnivesShootRenderer extends ArrowRenderer<GemstoneThrowingKnivesShootEntity> {
    /**
     * Private and in the single-string namespace:path form, unlike the spectral arrow's public
     * two-argument texture.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/gemstone_throwing_knives_shoot.png");

    public GemstoneThrowingKnivesShootRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(GemstoneThrowingKnivesShootEntity entity) {
        // Every knife shares this one texture.
        return LOCATION;
    }
}
