/*
 * Renders the boss-show entity as a plain Modelhag with the purple_sand_hag.png texture and a 0.5
 * shadow radius, with no extra layers.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelhag;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class BossShowEntityPurpleSandHagRenderer extends LivingEntityRenderer<BossShowEntity, Modelhag<BossShowEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/purple_sand_hag.png");

    public BossShowEntityPurpleSandHagRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhag<>(context.m_174023_(Modelhag.LAYER_LOCATION)), 0.5f);
    }

    /**
     * Returns 9 for every entity and position and ignores blockPos.
     */
    @Override
    protected int m_6086_(BossShowEntity entity, BlockPos blockPos) {
        return 9;
    }
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
