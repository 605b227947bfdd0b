/*
 * Renders the rambler with Modelrambler, one fixed texture and a 0.7F shadow radius; all drawing
 * is left to the base mob renderer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelrambler;
import com.braviren.jerotesvillage.entity.Animal.RamblerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the rambler with its model and one texture.
 */
public class RamblerRenderer extends MobRenderer<RamblerEntity, Modelrambler<RamblerEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/rambler.png");

    public RamblerRenderer(EntityRendererProvider.Context context) {
        // One model instance, built from Modelrambler.LAYER_LOCATION, is reused for every rambler.
        super(context, new Modelrambler<>(context.m_174023_(Modelrambler.LAYER_LOCATION)), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(RamblerEntity entity) {
        // The texture never varies per entity.
        return LOCATION;
    }
}
