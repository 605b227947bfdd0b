package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.ImprisonVineEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the imprison vine its renderer entry; the mod holds no model for it, so only its shadow is drawn.
 */
public class ImprisonVineRenderer extends EntityRenderer<ImprisonVineEntity> {
    /**
     * Nothing in this class draws a model, so this texture is only returned and never drawn by
     * this renderer.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/imprison_vine.png");

    public ImprisonVineRenderer(EntityRendererProvider.Context context) {
        // No shadow radius is set, so the base value stays in place.
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ImprisonVineEntity entity) {
        return LOCATION;
    }
}
