/*
 * Renders the benthict from its own baked model and texture, shrunk to 0.8 on each axis, with a
 * 0.3 shadow radius.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelbenthict;
import com.braviren.jerotesvillage.entity.Animal.BenthictEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BenthictRenderer extends MobRenderer<BenthictEntity, Modelbenthict<BenthictEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/benthict.png");

    public BenthictRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelbenthict(context.m_174023_(Modelbenthict.LAYER_LOCATION)), 0.3f);
    }

    @Override
    protected void m_7546_(BenthictEntity entity, PoseStack poseStack, float partialTickTime) {
        // Scales by 0.8 before the base call, so a model 10 units long ends up 8 units long.
        poseStack.m_85841_(0.8f, 0.8f, 0.8f);
        super.m_7546_(entity, poseStack, partialTickTime);
    }

    @Override
    public ResourceLocation m_5478_(BenthictEntity benthict) {
        return LOCATION;
    }
}
