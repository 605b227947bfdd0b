/*
 * Gives a player corrosiver corrosion at amplifier 3 for 41 ticks and ticks the player 41 times.
 * Health must then be exactly 2 below where it started.
 */
package com.braviren.jerotesvillage.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The corrosiver's corrosion takes one point of health a second, whatever its level. */
class CorrosiverCorrosionMobEffectTest {
    @Test
    void corrodesOnePointASecond() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        float before = player.m_21223_();
        // Amplifier 3 is high on purpose: any loss that grew with level would exceed 2 and fail
        // the equality check.
        player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVER_CORROSION.get(), 41, 3));

        for (int i = 0; i < 41; i++) {
            player.m_8119_();
        }

        // 41 ticks pass the 20- and 40-tick marks, giving two one-point losses, so before minus 2.
        assertEquals(before - 2.0F, player.m_21223_(), 0.001F);
    }
}
