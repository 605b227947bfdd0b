/*
 * Draws the thrown malignasaur bait fishgig through the base arrow renderer, so it takes the arrow
 * shape; this class supplies only the texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownMalignasaurBaitFishgigEntity;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown malignasaur bait fishgig as an arrow-shaped projectile with its own texture.
 */
public class ThrownMalignasaurBaitFishgigRenderer extends ArrowRenderer<ThrownMalignasaurBaitFishgigEntity> {
    /**
     * Single-string form: the namespace sits before the colon, the path after it.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/thrown_malignasaur_bait_fishgig.png");

    public ThrownMalignasaurBaitFishgigRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrownMalignasaurBaitFishgigEntity entity) {
        // The same texture for every bait fishgig.
        return LOCATION;
    }
}
