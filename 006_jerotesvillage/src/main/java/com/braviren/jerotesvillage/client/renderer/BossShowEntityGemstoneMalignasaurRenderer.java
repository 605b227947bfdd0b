/*
 * Draws a BossShowEntity with the gemstone malignasaur model and texture at its modelled size,
 * since no scale is applied, and with a 0.5 shadow radius.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelgemstone_malignasaur;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class BossShowEntityGemstoneMalignasaurRenderer extends LivingEntityRenderer<BossShowEntity, Modelgemstone_malignasaur<BossShowEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/gemstone_malignasaur.png");

    public BossShowEntityGemstoneMalignasaurRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelgemstone_malignasaur(context.m_174023_(Modelgemstone_malignasaur.LAYER_LOCATION)), 0.5f);
    }

    @Override
    protected int m_6086_(BossShowEntity entity, BlockPos pos) {
        // Block light is fixed at 9 of 15 and pos is ignored, so the model stays equally lit in
        // dark and bright spots.
        return 9;
    }

    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
