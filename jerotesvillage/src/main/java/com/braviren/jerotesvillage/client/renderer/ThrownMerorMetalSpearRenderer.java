/*
 * Client-side renderer that ties one thrown weapon entity type to one fixed image. ArrowRenderer
 * does all the drawing and orientation, so this subclass only names the texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownMerorMetalSpearEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown ThrownMerorMetalSpearEntity as an arrow-shaped projectile with its own texture.
 */
public class ThrownMerorMetalSpearRenderer extends ArrowRenderer<ThrownMerorMetalSpearEntity> {
    /**
     * The path resolves inside the jerotesvillage namespace's assets. The field is public, so
     * other code can point at the same image.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/thrown_meror_metal_spear.png");

    public ThrownMerorMetalSpearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrownMerorMetalSpearEntity entity) {
        return TEXTURE;
    }
}
