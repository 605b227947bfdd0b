/*
 * Renders the dart with all geometry and placement taken from ArrowRenderer. Its only override,
 * m_5478_, returns the single serpon_dart texture for every entity.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.SerponDartEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class SerponDartRenderer extends ArrowRenderer<SerponDartEntity> {
    public static final ResourceLocation ARROW_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/serpon_dart.png");

    public SerponDartRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    public ResourceLocation m_5478_(SerponDartEntity entity) {
        return ARROW_LOCATION;
    }
}
