/*
 * Renderer for a thrown boomerang entity. Although the weapon differs, it is drawn with
 * ArrowRenderer's arrow-shaped geometry and rotation, and this class only names the texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownWildernessBoomerangEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown ThrownWildernessBoomerangEntity as an arrow-shaped projectile with its own texture.
 */
public class ThrownWildernessBoomerangRenderer extends ArrowRenderer<ThrownWildernessBoomerangEntity> {
    /**
     * One image shared by every boomerang; the renderer keeps no state of its own.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/thrown_wilderness_boomerang.png");

    public ThrownWildernessBoomerangRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrownWildernessBoomerangEntity entity) {
        // The entity passed in is not consulted, so every boomerang looks the same.
        return TEXTURE;
    }
}
