/*
 * Draws the viewer as a humanoid mob at slightly under normal size, with an extra body layer and a
 * standard armor layer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ViewerOtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Other.ViewerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class ViewerRenderer extends HumanoidMobRenderer<ViewerEntity, Modelhumanoid<ViewerEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/viewer.png");
    public ViewerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        // The extra layer gets its own humanoid model baked from the same layer as the main one,
        // rather than sharing it.
        this.m_115326_(new ViewerOtherBodyLayer<>(this, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_))));
        // Added after the body layer, so armor draws over it; the two armor models come from two
        // separate layer locations.
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }
    @Override
    protected void m_7546_(ViewerEntity entity, PoseStack poseStack, float f) {
        // 0.9375 is 15/16, so a two-block-tall body renders at 1.875 blocks; armor shrinks with it
        // because the scale is applied before the parent call.
        poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
        super.m_7546_(entity, poseStack, f);
    }

    @Override
    public ResourceLocation m_5478_(ViewerEntity entity) {
        return LOCATION;
    }
}
