/*
 * Draws the boss show entity as the gemstone malignasaur. It uses only the base model and texture,
 * at model size, with a shadow radius of 0.5F.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelgemstone_malignasaur;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class BossShowEntityGemstoneMalignasaurRenderer extends LivingEntityRenderer<BossShowEntity, Modelgemstone_malignasaur<BossShowEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/gemstone_malignasaur.png");

    public BossShowEntityGemstoneMalignasaurRenderer(EntityRendererProvider.Context context) {
        // No layers are added, so only the base texture is drawn.
        super(context, new Modelgemstone_malignasaur(context.m_174023_(Modelgemstone_malignasaur.LAYER_LOCATION)), 0.5F);
    }

    @Override
    protected int m_6086_(BossShowEntity entity, BlockPos blockPos) {
        // Always 9; neither the entity nor the block position is read.
        return 9;
    }
    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
