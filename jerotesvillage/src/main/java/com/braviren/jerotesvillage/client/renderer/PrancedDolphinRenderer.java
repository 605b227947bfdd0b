/*
 * Renders the pranced dolphin with Modelpranced_dolphin and one fixed texture; the base mob
 * renderer does the drawing, and this class only supplies model, texture and a 0.7F shadow radius.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelpranced_dolphin;
import com.braviren.jerotesvillage.entity.Animal.PrancedDolphinEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the pranced dolphin with its model and one texture.
 */
public class PrancedDolphinRenderer extends MobRenderer<PrancedDolphinEntity, Modelpranced_dolphin<PrancedDolphinEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/pranced_dolphin.png");

    public PrancedDolphinRenderer(EntityRendererProvider.Context context) {
        // One model instance is built from LAYER_LOCATION here and reused for every dolphin drawn.
        super(context, new Modelpranced_dolphin<>(context.m_174023_(Modelpranced_dolphin.LAYER_LOCATION)), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(PrancedDolphinEntity entity) {
        return LOCATION;
    }
}
