/*
 * Draws the gemstone malignasaur as an ordinary mob with the Modelgemstone_malignasaur model and
 * one fixed texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelgemstone_malignasaur;
import com.braviren.jerotesvillage.entity.Boss.Biome.GemstoneMalignasaurEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the GemstoneMalignasaurEntity with the Modelgemstone_malignasaur model and its own texture.
 */
public class GemstoneMalignasaurRenderer extends MobRenderer<GemstoneMalignasaurEntity, Modelgemstone_malignasaur<GemstoneMalignasaurEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/gemstone_malignasaur.png");

    public GemstoneMalignasaurRenderer(EntityRendererProvider.Context context) {
        // The model is baked once from the layer key its own class defines, so that layer must be
        // registered before this runs; 1.0F gives the large shadow used by the other big models
        // here.
        super(context, new Modelgemstone_malignasaur<>(context.m_174023_(Modelgemstone_malignasaur.LAYER_LOCATION)), 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(GemstoneMalignasaurEntity entity) {
        return LOCATION;
    }
}
