/*
 * Draws the lightning worm entity with the same texture file and the same factor of 2 on each axis
 * as LightningWormPartRenderer. Its light level is fixed at 15 wherever it stands, and m_6441_
 * returns 0 for every entity.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modellightning_worm;
import com.braviren.jerotesvillage.entity.Monster.Elite.LightningWormEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class LightningWormRenderer extends MobRenderer<LightningWormEntity,Modellightning_worm<LightningWormEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/lightning_worm.png");

    public LightningWormRenderer(EntityRendererProvider.Context context) {
        super(context, new Modellightning_worm<>(context.m_174023_(Modellightning_worm.LAYER_LOCATION)), 1F);
    }

    @Override
    protected void m_7546_(LightningWormEntity entity, PoseStack poseStack, float f) {
        // This scale is applied before super.m_7546_ in the same way as in the segment renderer,
        // so both parts keep matching sizes.
        poseStack.m_85841_(2,2,2);
        super.m_7546_(entity, poseStack, f);
    }

    @Override
    protected float m_6441_(LightningWormEntity livingEntity) {
        return 0;
    }
    @Override
    protected int m_6086_(LightningWormEntity p_114507_, BlockPos p_114508_) {
        return 15;
    }

    @Override
    public ResourceLocation m_5478_(LightningWormEntity entity) {
        return LOCATION;
    }
}
