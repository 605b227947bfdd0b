/*
 * Draws the celestial coilvine flower as an ordinary mob: the base renderer poses and draws a
 * Modelcelestial_coilvine_flower, textured by one fixed image.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelcelestial_coilvine_flower;
import com.braviren.jerotesvillage.entity.Other.CelestialCoilvineFlowerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the CelestialCoilvineFlowerEntity with the Modelcelestial_coilvine_flower model and its own texture.
 */
public class CelestialCoilvineFlowerRenderer extends MobRenderer<CelestialCoilvineFlowerEntity, Modelcelestial_coilvine_flower<CelestialCoilvineFlowerEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/celestial_coilvine_flower.png");

    public CelestialCoilvineFlowerRenderer(EntityRendererProvider.Context context) {
        // The model is baked from the layer key its own class defines, so that layer needs a
        // registered definition by the time this constructor runs; 0.5F is the shadow radius.
        super(context, new Modelcelestial_coilvine_flower<>(context.m_174023_(Modelcelestial_coilvine_flower.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(CelestialCoilvineFlowerEntity entity) {
        return LOCATION;
    }
}
