/*
 * Draws the celestial coilvine as an ordinary mob with the Modelcelestial_coilvine model and one
 * fixed texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelcelestial_coilvine;
import com.braviren.jerotesvillage.entity.Boss.Biome.CelestialCoilvineEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the CelestialCoilvineEntity with the Modelcelestial_coilvine model and its own texture.
 */
public class CelestialCoilvineRenderer extends MobRenderer<CelestialCoilvineEntity, Modelcelestial_coilvine<CelestialCoilvineEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/celestial_coilvine.png");

    public CelestialCoilvineRenderer(EntityRendererProvider.Context context) {
        // Shadow radius 1.0F, twice the 0.5F of the smaller mobs here, as for the other large
        // models in this package such as the frost yeti and dracognathus.
        super(context, new Modelcelestial_coilvine<>(context.m_174023_(Modelcelestial_coilvine.LAYER_LOCATION)), 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(CelestialCoilvineEntity entity) {
        // The texture never varies with the entity's state.
        return LOCATION;
    }
}
