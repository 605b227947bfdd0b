/*
 * Reuses the base arrow drawing for the meror rapier shoot, changing only which texture it
 * samples.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorRapierShootEntity;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the meror rapier shoot as an arrow-shaped projectile with its own texture.
 */
public class MerorRapierShootRenderer extends ArrowRenderer<MerorRapierShootEntity> {
    /**
     * Written as one namespace:path string; the part before the colon, jerotesvillage, is the
     * namespace.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/meror_rapier_shoot.png");

    public MerorRapierShootRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(MerorRapierShootEntity entity) {
        // Fixed for every shot regardless of entity state.
        return LOCATION;
    }
}
