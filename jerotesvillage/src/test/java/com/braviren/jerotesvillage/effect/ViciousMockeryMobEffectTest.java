/*
 * Gives a player vicious mockery for 41 ticks, ticks the player 41 times and checks that m_146909_
 * reads 2.
 */
package com.braviren.jerotesvillage.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Vicious mockery bows its bearer's head one degree each time it ticks, once a second. */
class ViciousMockeryMobEffectTest {
    @Test
    void bowsTheHeadOnceASecond() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        level.m_7967_(player);
        player.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.VICIOUS_MOCKERY.get(), 41, 0));

        for (int i = 0; i < 41; i++) {
            player.m_8119_();
        }

        // 41 ticks pass the 20- and 40-tick marks, and two one-degree steps give 2.
        assertEquals(2.0F, player.m_146909_(), 0.001F);
    }
}
