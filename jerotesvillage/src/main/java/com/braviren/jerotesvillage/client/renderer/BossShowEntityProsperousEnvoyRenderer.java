/*
 * Draws the boss show entity as the prosperous envoy, scaled down and with a wide shadow. Texture
 * and light value are fixed for every entity.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelprosperous_envoy;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class BossShowEntityProsperousEnvoyRenderer extends LivingEntityRenderer<BossShowEntity, Modelprosperous_envoy<BossShowEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/prosperous_envoy.png");

    public BossShowEntityProsperousEnvoyRenderer(EntityRendererProvider.Context context) {
        // The shadow radius is 1.2F. It is set here independently of the 0.6 size factor below, so
        // that factor does not shrink it.
        super(context, new Modelprosperous_envoy(context.m_174023_(Modelprosperous_envoy.LAYER_LOCATION)), 1.2F);
    }

    @Override
    protected int m_6086_(BossShowEntity entity, BlockPos blockPos) {
        // Always 9, whatever the arguments.
        return 9;
    }

    @Override
    protected void m_7546_(BossShowEntity prosperousEnvoyEntity, PoseStack poseStack, float partialTick) {
        // 0.6 on each axis draws the envoy at 60% of model size, with the inherited transform
        // applied after it.
        poseStack.m_85841_(0.6F, 0.6F, 0.6F);
        super.m_7546_(prosperousEnvoyEntity, poseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
