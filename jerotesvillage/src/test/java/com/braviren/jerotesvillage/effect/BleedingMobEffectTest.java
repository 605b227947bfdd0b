/*
 * Gives a player bleeding at amplifier 1 for 41 ticks and ticks the player 41 times with m_8119_.
 * Health from m_21223_ must then be below its starting value.
 */
package com.braviren.jerotesvillage.effect;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Bleeding takes a share of its bearer's maximum health every two seconds. */
class BleedingMobEffectTest {
    @Test
    void bleedsEveryTwoSeconds() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        float before = player.m_21223_();
        // A 41-tick duration run for 41 ticks passes the 40-tick mark, so at least one two-second
        // bleed falls inside the run.
        player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.BLEEDING.get(), 41, 1));

        for (int i = 0; i < 41; i++) {
            player.m_8119_();
        }

        assertTrue(player.m_21223_() < before, "health " + player.m_21223_());
    }
}
