/*
 * Draws the thrown malignasaur fishgig with the base arrow renderer; the plain and bait fishgigs
 * use separate renderers that differ only in entity type and texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownMalignasaurFishgigEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown ThrownMalignasaurFishgigEntity as an arrow-shaped projectile with its own texture.
 */
public class ThrownMalignasaurFishgigRenderer extends ArrowRenderer<ThrownMalignasaurFishgigEntity> {
    /**
     * Public constant, so other classes can refer to this texture path.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/thrown_malignasaur_fishgig.png");

    public ThrownMalignasaurFishgigRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrownMalignasaurFishgigEntity entity) {
        // Returned unchanged for every fishgig.
        return TEXTURE;
    }
}
