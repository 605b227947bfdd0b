/*
 * Sets a player's m_20260_ flag to true, gives cloaking at amplifier 0 for 100 ticks and ticks the
 * player once. MobEffects.f_19609_ must then be present on the player.
 */
package com.braviren.jerotesvillage.effect;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Cloaking makes its bearer invisible while it sneaks. */
class CloakingMobEffectTest {
    @Test
    void sneakingBearerTurnsInvisible() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        // The flag is set before the effect is added and before the tick, so the single m_8119_
        // call already sees it.
        player.m_20260_(true);
        player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.CLOAKING.get(), 100, 0));

        player.m_8119_();

        assertTrue(player.m_21023_(MobEffects.f_19609_));
    }
}
