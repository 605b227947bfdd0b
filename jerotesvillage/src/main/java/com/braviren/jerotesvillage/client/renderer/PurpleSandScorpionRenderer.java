/*
 * Renders the purple sand scorpion with Modelpurple_sand_scorpion and a single texture, leaving
 * all drawing to the base mob renderer with a 0.5F shadow radius.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelpurple_sand_scorpion;
import com.braviren.jerotesvillage.entity.Animal.PurpleSandScorpionEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the purple sand scorpion with its model and one texture.
 */
public class PurpleSandScorpionRenderer extends MobRenderer<PurpleSandScorpionEntity, Modelpurple_sand_scorpion<PurpleSandScorpionEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/purple_sand_scorpion.png");

    public PurpleSandScorpionRenderer(EntityRendererProvider.Context context) {
        // The model instance created here is the one used for every scorpion this renderer draws.
        super(context, new Modelpurple_sand_scorpion<>(context.m_174023_(Modelpurple_sand_scorpion.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(PurpleSandScorpionEntity entity) {
        // Returns the shared texture no matter which scorpion is passed.
        return LOCATION;
    }
}
