/*
 * Draws the bright bola through the game's arrow renderer, which gives the arrow shape, with one
 * bola texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.BrightBolaEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown BrightBolaEntity as an arrow-shaped projectile with its own texture.
 */
public class BrightBolaRenderer extends ArrowRenderer<BrightBolaEntity> {
    /**
     * A public constant; the two-argument form names the namespace and the path apart.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/bright_bola.png");

    public BrightBolaRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every bola gets this texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(BrightBolaEntity entity) {
        return TEXTURE;
    }
}
