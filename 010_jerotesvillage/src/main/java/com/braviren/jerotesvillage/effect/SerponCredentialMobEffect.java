/*
 * A beneficial effect on BaseMobEffectAllTick. After the superclass step on each m_6742_ call, it
 * sets field f_35935_ of a player's m_150110_ object to true when the amplifier is at least 1.
 */
package com.braviren.jerotesvillage.effect;

import com.braviren.jerotesvillage.effect.BaseMobEffectAllTick;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class SerponCredentialMobEffect extends BaseMobEffectAllTick {

    public SerponCredentialMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFE28A00);
    }

    @Override
    public String m_19481_() {
        return "effect.jerotesvillage.serpon_credential";
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        int arr = pAmplifier + 1;
        // arr of 2 or more means pAmplifier is at least 1. Level-one instances, and any entity
        // that is not a Player, are left alone.
        if (arr >= 2) {
            if (pLivingEntity instanceof Player player) {
                player.m_150110_().f_35935_ = true;
            }
        }
    }

}
