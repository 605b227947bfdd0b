/*
 * Draws the boss show entity as the corrosiver, enlarged and with no extra layers. Every entity
 * gets one texture and a fixed light value of 9.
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
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/corrosiver.png");

    public BossShowEntityCorrosiverRenderer(EntityRendererProvider.Context context) {
        // Only the base model is set up, with a shadow radius of 0.5F.
        super(context, new Modelcorrosiver(context.m_174023_(Modelcorrosiver.LAYER_LOCATION)), 0.5F);
    }

    protected void m_7546_(BossShowEntity corrosiverEntity, PoseStack poseStack, float partialTick) {
        // A factor of 1.4 makes the corrosiver 40% larger than its model on each axis. The
        // inherited transform is applied after it.
        float f = 1.4F;
        poseStack.m_85841_(f, f, f);
        super.m_7546_(corrosiverEntity, poseStack, partialTick);
    }

    @Override
    protected int m_6086_(BossShowEntity entity, BlockPos blockPos) {
        // Returns 9 for every entity and position, ignoring both arguments.
        return 9;
    }

    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
