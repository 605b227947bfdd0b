/*
 * Renders the beach terror bird as a plain mob: its own model baked from
 * Modelbeach_terror_bird.LAYER_LOCATION, one texture for every state, a 0.7 shadow radius, and no
 * scaling or extra layers.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelbeach_terror_bird;
import com.braviren.jerotesvillage.entity.Animal.BeachTerrorBirdEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BeachTerrorBirdRenderer extends MobRenderer<BeachTerrorBirdEntity, Modelbeach_terror_bird<BeachTerrorBirdEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/beach_terror_bird.png");

    public BeachTerrorBirdRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelbeach_terror_bird(context.m_174023_(Modelbeach_terror_bird.LAYER_LOCATION)), 0.7f);
    }

    @Override
    public ResourceLocation m_5478_(BeachTerrorBirdEntity pEntity) {
        return LOCATION;
    }
}
