/*
 * Renders the purple sand witch with the game's witch model and a fixed texture; it is typed on
 * the vanilla Witch class, so any Witch given to it gets this texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import net.minecraft.client.model.WitchModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Witch;

/**
 * Draws the purple sand witch with the game's witch model and its own texture.
 */
public class PurpleSandWitchRenderer extends MobRenderer<Witch, WitchModel<Witch>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/purple_sand_witch.png");

    public PurpleSandWitchRenderer(EntityRendererProvider.Context context) {
        // The model layer is the vanilla ModelLayers constant f_171213_, and the shadow radius is
        // 0.5F.
        super(context, new WitchModel<>(context.m_174023_(ModelLayers.f_171213_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Witch entity) {
        return LOCATION;
    }
}
