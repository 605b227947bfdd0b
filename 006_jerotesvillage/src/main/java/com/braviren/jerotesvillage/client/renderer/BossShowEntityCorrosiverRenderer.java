/*
 * Draws a BossShowEntity with the corrosiver model and texture, enlarged to 1.4 times on each
 * axis. It has a 0.5 shadow radius and a constant block light of 9.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelcorrosiver;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class BossShowEntityCorrosiverRenderer extends LivingEntityRenderer<BossShowEntity, Modelcorrosiver<BossShowEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/corrosiver.png");

    public BossShowEntityCorrosiverRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelcorrosiver(context.m_174023_(Modelcorrosiver.LAYER_LOCATION)), 0.5f);
    }

    @Override
    protected void m_7546_(BossShowEntity entity, PoseStack poseStack, float partialTickTime) {
        // Scaling runs before the base call, so a model 2 units wide is drawn 2.8 units wide.
        poseStack.m_85841_(1.4f, 1.4f, 1.4f);
        super.m_7546_(entity, poseStack, partialTickTime);
    }

    @Override
    protected int m_6086_(BossShowEntity entity, BlockPos pos) {
        // A constant block light of 9 whatever pos is, so the model looks equally lit in dark and
        // bright places.
        return 9;
    }

    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
