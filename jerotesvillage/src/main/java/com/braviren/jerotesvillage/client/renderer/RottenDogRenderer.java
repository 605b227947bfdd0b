/*
 * Renders the rotten dog with the game's wolf model and its own texture; because it is typed on
 * the vanilla Wolf class, any Wolf passed in is drawn with this texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;

/**
 * Draws the rotten dog with the game's wolf model and its own texture.
 */
public class RottenDogRenderer extends MobRenderer<Wolf, WolfModel<Wolf>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/rotten_dog.png");

    public RottenDogRenderer(EntityRendererProvider.Context context) {
        // The wolf model comes from the vanilla ModelLayers constant f_171221_; shadow radius
        // 0.5F.
        super(context, new WolfModel<>(context.m_174023_(ModelLayers.f_171221_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Wolf entity) {
        return LOCATION;
    }
}
