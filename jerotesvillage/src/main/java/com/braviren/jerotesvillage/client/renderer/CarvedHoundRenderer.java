/*
 * Draws the carved hound through the stock mob pipeline on a vanilla wolf model; only the texture
 * is its own.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Animal.CarvedHoundEntity;
import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Wolf-shaped renderer built on the stock wolf model, with its own texture.
 */
public class CarvedHoundRenderer extends MobRenderer<CarvedHoundEntity, WolfModel<CarvedHoundEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/carved_hound.png");

    public CarvedHoundRenderer(EntityRendererProvider.Context context) {
        // Bakes the ModelLayers.f_171221_ layer into a new WolfModel, once per renderer; 0.5F is
        // the shadow radius, as for the humanoids here.
        super(context, new WolfModel<>(context.m_174023_(ModelLayers.f_171221_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(CarvedHoundEntity entity) {
        return LOCATION;
    }
}
