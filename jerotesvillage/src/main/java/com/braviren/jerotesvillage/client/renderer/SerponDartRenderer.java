/*
 * Draws the serpon dart with the stock arrow renderer and geometry, swapping only the texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.SerponDartEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class SerponDartRenderer extends ArrowRenderer<SerponDartEntity> {

    /**
     * Public, so other code can refer to the same dart texture.
     */
    public static final ResourceLocation ARROW_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_dart.png");

    public SerponDartRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(SerponDartEntity entity) {
        return ARROW_LOCATION;
    }
}
