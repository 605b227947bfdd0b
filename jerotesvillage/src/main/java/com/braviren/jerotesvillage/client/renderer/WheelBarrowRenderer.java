/*
 * Renders the wheelbarrow as a mob with its baked model, a half-block shadow and a fixed texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelwheel_barrow;
import com.braviren.jerotesvillage.entity.Neutral.WheelBarrowEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WheelBarrowRenderer extends MobRenderer<WheelBarrowEntity, Modelwheel_barrow<WheelBarrowEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wheel_barrow.png");

    public WheelBarrowRenderer(EntityRendererProvider.Context context){
        super(context, new Modelwheel_barrow<>(context.m_174023_(Modelwheel_barrow.LAYER_LOCATION)), 0.5F);
    }

    @Override
    protected float m_6441_(WheelBarrowEntity entity) {
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(WheelBarrowEntity entity) {
        return LOCATION;
    }
}
