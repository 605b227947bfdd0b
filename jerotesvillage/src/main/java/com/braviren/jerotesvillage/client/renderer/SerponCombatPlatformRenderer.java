/*
 * Renders the serpon combat platform with its own model, at a fixed block light of 6, and with no
 * death flip.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelserpon_combat_platform;
import com.braviren.jerotesvillage.entity.Other.SerponCombatPlatformEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class SerponCombatPlatformRenderer extends MobRenderer<SerponCombatPlatformEntity, Modelserpon_combat_platform<SerponCombatPlatformEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_combat_platform.png");
    /**
     * Baked from the platform's own model layer, with a 0.5 shadow radius.
     */
    public SerponCombatPlatformRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelserpon_combat_platform<>(context.m_174023_(Modelserpon_combat_platform.LAYER_LOCATION)), 0.5F);
    }

    @Override
    protected int m_6086_(SerponCombatPlatformEntity entity, BlockPos blockPos) {
        // Always level 6, whatever the block light where the platform stands.
        return 6;
    }

    @Override
    protected float m_6441_(SerponCombatPlatformEntity entity) {
        // Zero degrees means it stays level while dying instead of rolling onto its side.
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SerponCombatPlatformEntity entity) {
        return LOCATION;
    }
}
