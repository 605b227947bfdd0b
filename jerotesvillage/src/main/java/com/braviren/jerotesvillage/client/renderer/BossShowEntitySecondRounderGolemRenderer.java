/*
 * Draws the boss show entity as the second rounder golem. It uses only its base model and texture,
 * with a shadow radius of 0.5F and a fixed light value of 9.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelsecond_rounder_golem;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class BossShowEntitySecondRounderGolemRenderer extends LivingEntityRenderer<BossShowEntity, Modelsecond_rounder_golem<BossShowEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/second_rounder_golem.png");

    public BossShowEntitySecondRounderGolemRenderer(EntityRendererProvider.Context context) {
        // No layers are added, so only the base texture is drawn at model size.
        super(context, new Modelsecond_rounder_golem(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), 0.5F);
    }

    @Override
    protected int m_6086_(BossShowEntity entity, BlockPos blockPos) {
        // Returns 9 for every entity and position, reading neither argument.
        return 9;
    }

    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
