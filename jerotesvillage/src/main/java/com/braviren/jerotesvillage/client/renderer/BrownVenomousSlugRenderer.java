/*
 * Draws the brown venomous slug with Modelbrown_venomous_slug, built from that model's layer
 * location, and one texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelbrown_venomous_slug;
import com.braviren.jerotesvillage.entity.Animal.BrownVenomousSlugEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the brown venomous slug with its model and one texture.
 */
public class BrownVenomousSlugRenderer extends MobRenderer<BrownVenomousSlugEntity, Modelbrown_venomous_slug<BrownVenomousSlugEntity>> {
    /**
     * Split at the colon into namespace "jerotesvillage" and path
     * "textures/entity/brown_venomous_slug.png".
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/brown_venomous_slug.png");

    public BrownVenomousSlugRenderer(EntityRendererProvider.Context context) {
        // The model comes from what context.m_174023_ returns for the layer location. The shadow
        // radius is 0.3F, the same as the bright mouse's.
        super(context, new Modelbrown_venomous_slug<>(context.m_174023_(Modelbrown_venomous_slug.LAYER_LOCATION)), 0.3F);
    }

    /**
     * Every slug gets this texture; nothing about the entity is read.
     */
    @Override
    public ResourceLocation m_5478_(BrownVenomousSlugEntity entity) {
        return LOCATION;
    }
}
