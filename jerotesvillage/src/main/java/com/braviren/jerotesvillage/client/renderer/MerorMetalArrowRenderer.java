/*
 * Lets the base arrow renderer draw the meror metal arrow in the standard arrow shape; the only
 * thing this class supplies is the texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorMetalArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown MerorMetalArrowEntity as an arrow-shaped projectile with its own texture.
 */
public class MerorMetalArrowRenderer extends ArrowRenderer<MerorMetalArrowEntity> {
    /**
     * Public, so other classes can read the path; built in the two-argument form, namespace then
     * path.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/meror_metal_arrow.png");

    public MerorMetalArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(MerorMetalArrowEntity entity) {
        return TEXTURE;
    }
}
