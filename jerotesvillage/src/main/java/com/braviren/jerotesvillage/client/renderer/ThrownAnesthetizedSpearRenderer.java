/*
 * Draws the thrown anesthetic spear through the base arrow renderer, which gives it the arrow
 * shape; this class only names the texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownAnestheticSpearEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown ThrownAnestheticSpearEntity as an arrow-shaped projectile with its own texture.
 */
public class ThrownAnesthetizedSpearRenderer extends ArrowRenderer<ThrownAnestheticSpearEntity> {
    /**
     * Public constant built from the namespace and a path under textures/entity.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/thrown_anesthetized_spear.png");

    public ThrownAnesthetizedSpearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrownAnestheticSpearEntity entity) {
        // Returned for every spear alike.
        return TEXTURE;
    }
}
