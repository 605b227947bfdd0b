/*
 * Sets up two players with m_6853_(false) and velocity Vec3.f_82478_, and gives one of them
 * fairness. It then calls the dazzling light effect's m_6742_ once on each at amplifier 0. The lit
 * player's f_82480_ velocity component must become -0.5, while the fair player's must stay 0.
 */
package com.braviren.jerotesvillage.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Dazzling light pulls an airborne bearer down by 0.5 a tick; fairness shields it. */
class DazzlingLightMobEffectTest {
    @Test
    void pullsAirborneDownUnlessFair() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player lit = new Player();
        Player fair = new Player();
        level.m_7967_(lit);
        level.m_7967_(fair);
        MobEffect effect = BravirenVillageMobEffects.DAZZLING_LIGHT.get();
        lit.m_6853_(false);
        fair.m_6853_(false);
        // Both players start from the same velocity, so any difference in the result comes only
        // from fairness.
        lit.m_20256_(Vec3.f_82478_);
        fair.m_20256_(Vec3.f_82478_);
        fair.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.FAIRNESS.get(), 100, 0));

        // Direct calls with no tick loop, so each player receives exactly one application.
        effect.m_6742_(lit, 0);
        effect.m_6742_(fair, 0);

        assertEquals(-0.5, lit.m_20184_().f_82480_, 1e-9);
        assertEquals(0.0, fair.m_20184_().f_82480_, 1e-9);
    }
}
