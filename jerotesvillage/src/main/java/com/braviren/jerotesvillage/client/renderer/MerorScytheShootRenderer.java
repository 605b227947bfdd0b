/*
 * Draws the meror scythe shoot through the base arrow renderer, which builds the arrow shape; this
 * class only picks the texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorScytheShootEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown MerorScytheShootEntity as an arrow-shaped projectile with its own texture.
 */
public class MerorScytheShootRenderer extends ArrowRenderer<MerorScytheShootEntity> {
    /**
     * Public constant with namespace and path given separately.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/meror_scythe_shoot.png");

    public MerorScytheShootRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(MerorScytheShootEntity entity) {
        // The same texture is used for every scythe shoot entity.
        return TEXTURE;
    }
}
