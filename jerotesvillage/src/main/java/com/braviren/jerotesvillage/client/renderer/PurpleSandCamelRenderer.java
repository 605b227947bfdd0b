/*
 * Renders the purple sand camel with Modelpurple_sand_camel and one fixed texture; the base mob
 * renderer handles drawing, so this class only wires up model, texture and a 0.7F shadow radius.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelpurple_sand_camel;
import com.braviren.jerotesvillage.entity.Animal.PurpleSandCamelEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the purple sand camel with its model and one texture.
 */
public class PurpleSandCamelRenderer extends MobRenderer<PurpleSandCamelEntity, Modelpurple_sand_camel<PurpleSandCamelEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/purple_sand_camel.png");

    public PurpleSandCamelRenderer(EntityRendererProvider.Context context) {
        // One model instance built from the camel's LAYER_LOCATION is shared by every camel drawn.
        super(context, new Modelpurple_sand_camel<>(context.m_174023_(Modelpurple_sand_camel.LAYER_LOCATION)), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(PurpleSandCamelEntity entity) {
        // Same texture for all camels.
        return LOCATION;
    }
}
