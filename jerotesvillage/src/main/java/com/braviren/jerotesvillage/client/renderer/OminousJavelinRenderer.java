/*
 * Draws the ominous javelin through the base arrow renderer, so it takes the plain arrow shape and
 * only swaps in its own texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownOminousJavalinEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown ThrownOminousJavalinEntity as an arrow-shaped projectile with its own texture.
 */
public class OminousJavelinRenderer extends ArrowRenderer<ThrownOminousJavalinEntity> {
    /**
     * Public constant; the path is resolved under the jerotesvillage namespace.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/ominous_javalin.png");

    public OminousJavelinRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrownOminousJavalinEntity entity) {
        // Returned unchanged for every javelin.
        return TEXTURE;
    }
}
