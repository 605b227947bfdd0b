/*
 * Draws the spirve through the game's zombie renderer, which builds its models from the three
 * ModelLayers constants passed in; this class only replaces the texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

/**
 * Draws the spirve as a zombie with its own texture.
 */
public class SpirveRenderer extends ZombieRenderer {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/spirve.png");

    public SpirveRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171223_, ModelLayers.f_171226_, ModelLayers.f_171227_);
    }

    /**
     * Takes any Zombie and always returns the spirve texture.
     */
    public ResourceLocation m_5478_(Zombie entity) {
        return LOCATION;
    }
}
