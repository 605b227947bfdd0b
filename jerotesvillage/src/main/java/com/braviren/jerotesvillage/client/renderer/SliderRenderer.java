/*
 * Draws the slider with a Modelslider base textured by LOCATION and a SliderBodyLayer that reuses
 * the same model class with BODY_LOCATION. Every slider gets a constant 1.2 factor and a fixed 6
 * from m_6086_.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SliderBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelslider;
import com.braviren.jerotesvillage.entity.Monster.SliderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class SliderRenderer extends MobRenderer<SliderEntity, Modelslider<SliderEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/slider.png");
    private static final ResourceLocation BODY_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/slider_body.png");

    public SliderRenderer(EntityRendererProvider.Context context) {
        // 0.3f shadow radius. The layer below gets its own Modelslider built from the same
        // LAYER_LOCATION, not this instance.
        super(context, new Modelslider<>(context.m_174023_(Modelslider.LAYER_LOCATION)), 0.3f);
        this.m_115326_(new SliderBodyLayer<>(this, new Modelslider<>(context.m_174023_(Modelslider.LAYER_LOCATION)), BODY_LOCATION));
    }

    @Override
    protected void m_7546_(SliderEntity entity, PoseStack poseStack, float ticks) {
        float f = 1.2F;
        // 1.2 on each axis, applied before super.m_7546_ so the superclass step works on the
        // already-adjusted stack.
        poseStack.m_85841_(f, f, f);
        super.m_7546_(entity, poseStack, ticks);
    }

    @Override
    protected int m_6086_(SliderEntity entity, BlockPos blockPos) {
        // Returns 6 for any entity and ignores blockPos entirely.
        return 6;
    }

    @Override
    public ResourceLocation m_5478_(SliderEntity entity) {
        return LOCATION;
    }
}
