/*
 * Renders the purple sand gecko tail as a mob of its own, with Modelpurple_sand_gecko_tail, one
 * fixed texture and a 0.2F shadow radius, smaller than the gecko's 0.3F.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelpurple_sand_gecko_tail;
import com.braviren.jerotesvillage.entity.Other.PurpleSandGeckoTailEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the purple sand gecko tail with its model and one texture.
 */
public class PurpleSandGeckoTailRenderer extends MobRenderer<PurpleSandGeckoTailEntity, Modelpurple_sand_gecko_tail<PurpleSandGeckoTailEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/purple_sand_gecko_tail.png");

    public PurpleSandGeckoTailRenderer(EntityRendererProvider.Context context) {
        // The tail's model is separate from the gecko body's model and is built from its own
        // LAYER_LOCATION.
        super(context, new Modelpurple_sand_gecko_tail<>(context.m_174023_(Modelpurple_sand_gecko_tail.LAYER_LOCATION)), 0.2F);
    }

    @Override
    public ResourceLocation m_5478_(PurpleSandGeckoTailEntity entity) {
        // Fixed texture for every tail.
        return LOCATION;
    }
}
