/*
 * Renders the platform with its own model and one texture, with no added layers. For every entity,
 * m_6086_ returns 6 and m_6441_ returns 0, in place of the inherited values.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelserpon_combat_platform;
import com.braviren.jerotesvillage.entity.Neutral.SerponCombatPlatformEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class SerponCombatPlatformRenderer extends MobRenderer<SerponCombatPlatformEntity, Modelserpon_combat_platform<SerponCombatPlatformEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/serpon_combat_platform.png");
    public SerponCombatPlatformRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelserpon_combat_platform(context.m_174023_(Modelserpon_combat_platform.LAYER_LOCATION)), 0.5f);
    }

    /**
     * The BlockPos is not read, so the platform gets 6 in any position.
     */
    protected int m_6086_(SerponCombatPlatformEntity entityLivingBaseIn, BlockPos partialtick) {
        return 6;
    }

    @Override
    protected float m_6441_(SerponCombatPlatformEntity SerponCombatPlatformEntity) {
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SerponCombatPlatformEntity entity) {
        return LOCATION;
    }
}
