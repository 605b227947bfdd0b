/*
 * Renders the carved villager spectral arrow with the stock arrow geometry and a texture of its
 * own.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.CarvedVillagerSpectralArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the thrown CarvedVillagerSpectralArrowEntity as an arrow-shaped projectile with its own texture.
 */
public class CarvedVillagerSpectralArrowRenderer extends ArrowRenderer<CarvedVillagerSpectralArrowEntity> {
    /**
     * Public, unlike the other textures in this package, so code outside the class can read it;
     * built from separate namespace and path arguments.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/entity/carved_villager_spectral_arrow.png");

    public CarvedVillagerSpectralArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(CarvedVillagerSpectralArrowEntity entity) {
        return TEXTURE;
    }
}
