/*
 * Renders the tangler with Modeltangler, one fixed texture and a 0.5F shadow radius; the base mob
 * renderer does all the drawing.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modeltangler;
import com.braviren.jerotesvillage.entity.Monster.TanglerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the tangler with its model and one texture.
 */
public class TanglerRenderer extends MobRenderer<TanglerEntity, Modeltangler<TanglerEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/tangler.png");

    public TanglerRenderer(EntityRendererProvider.Context context) {
        // A single model instance built from Modeltangler.LAYER_LOCATION serves every tangler.
        super(context, new Modeltangler<>(context.m_174023_(Modeltangler.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(TanglerEntity entity) {
        // The texture does not depend on the entity.
        return LOCATION;
    }
}
