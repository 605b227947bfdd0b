/*
 * Binds the bloodsucker to one texture and to its model, which is built from
 * Modelbloodsucker.LAYER_LOCATION.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelbloodsucker;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.BloodsuckerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the bloodsucker with a single fixed texture, a 1.0F shadow radius and no extra layers or
 * scaling.
 */
public class BloodsuckerRenderer extends MobRenderer<BloodsuckerEntity, Modelbloodsucker<BloodsuckerEntity>> {
    /**
     * The two-argument form gives namespace "jerotesvillage" and path
     * "textures/entity/bloodsucker.png".
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/bloodsucker.png");

    public BloodsuckerRenderer(EntityRendererProvider.Context delegate) {
        // The model comes from what context.m_174023_ returns for the layer location. 1.0F is the
        // shadow radius, twice that of the mod's humanoid renderers.
        super(delegate, new Modelbloodsucker(delegate.m_174023_(Modelbloodsucker.LAYER_LOCATION)), 1.0F);
    }

    /**
     * Returns the same texture for every bloodsucker.
     */
    @Override
    public ResourceLocation m_5478_(BloodsuckerEntity entity) {
        return LOCATION;
    }

}
