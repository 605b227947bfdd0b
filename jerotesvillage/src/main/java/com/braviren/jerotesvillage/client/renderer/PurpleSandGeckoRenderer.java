/*
 * Renders the purple sand gecko with its own model and a fixed texture, using a small 0.3F shadow
 * radius.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelpurple_sand_gecko;
import com.braviren.jerotesvillage.entity.Animal.PurpleSandGeckoEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the purple sand gecko with its model and one texture.
 */
public class PurpleSandGeckoRenderer extends MobRenderer<PurpleSandGeckoEntity, Modelpurple_sand_gecko<PurpleSandGeckoEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/purple_sand_gecko.png");

    public PurpleSandGeckoRenderer(EntityRendererProvider.Context context) {
        // The model is built from Modelpurple_sand_gecko.LAYER_LOCATION; the tail is drawn by a
        // separate renderer and model with a smaller 0.2F shadow.
        super(context, new Modelpurple_sand_gecko<>(context.m_174023_(Modelpurple_sand_gecko.LAYER_LOCATION)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(PurpleSandGeckoEntity entity) {
        // The texture does not vary per gecko.
        return LOCATION;
    }
}
