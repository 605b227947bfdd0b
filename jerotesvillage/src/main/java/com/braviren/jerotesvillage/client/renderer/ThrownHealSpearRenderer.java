/*
 * Draws the heal spear with the base arrow renderer and its own texture; it is typed on the
 * vanilla Arrow class, so any Arrow it is given gets this texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.Arrow;

/**
 * Draws the thrown heal spear as an arrow-shaped projectile with its own texture.
 */
public class ThrownHealSpearRenderer extends ArrowRenderer<Arrow> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/thrown_heal_spear.png");

    public ThrownHealSpearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Arrow entity) {
        // No per-entity choice is made.
        return LOCATION;
    }
}
