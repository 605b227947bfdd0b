package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Animal.BrownVenomousSlugEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the BrownVenomousSlugEntity: no model of its own is built, so it only names the texture.
 */
public class BrownVenomousSlugRenderer extends EntityRenderer<BrownVenomousSlugEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/brown_venomous_slug.png");

    public BrownVenomousSlugRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(BrownVenomousSlugEntity entity) {
        return LOCATION;
    }
}
