/*
 * Client-side renderer for a thrown spear that leans entirely on ArrowRenderer for shape and
 * motion. It overrides only the texture lookup.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownTransportSpearEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown ThrownTransportSpearEntity as an arrow-shaped projectile with its own texture.
 */
public class ThrownTransportSpearRenderer extends ArrowRenderer<ThrownTransportSpearEntity> {
    /**
     * Resolved in the jerotesvillage namespace; a wrong path here shows the missing-texture image,
     * not an error.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/thrown_transport_spear.png");

    public ThrownTransportSpearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrownTransportSpearEntity entity) {
        // Always this one image, regardless of the entity.
        return TEXTURE;
    }
}
