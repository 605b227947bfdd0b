package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.WonderlinPainting.WonderlinPaintingEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the wonderlin painting its renderer entry; the mod holds no model for it, so only its shadow is drawn.
 */
public class WonderlinPaintingRenderer extends EntityRenderer<WonderlinPaintingEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/wonderlin_painting.png");

    public WonderlinPaintingRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every painting gets the same texture; nothing about the entity's state changes it.
     */
    @Override
    public ResourceLocation m_5478_(WonderlinPaintingEntity entity) {
        return LOCATION;
    }
}
