package com.braviren.jerotesvillage.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Monster.FlowingDustEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * Anesthetized hold ticks on its bearer every tick: the head sinks one degree a tick (amplifier
 * 0) and the mob's move goals are switched off, so a held dust stays put beside a player.
 */
class AnesthetizedHoldTest {
    /**
     * The player eight blocks away is what the dust would otherwise walk toward.
     */
    @Test
    void heldDustLowersItsHeadAndStaysPut() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        FlowingDustEntity dust = BravirenVillageEntityType.FLOWING_DUST.get().m_20615_(level);
        dust.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(dust);
        Player player = new Player();
        player.m_7678_(8.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(player);
        // Duration 100 outlasts the 20 ticks below, so the effect holds for the whole loop.
        dust.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.ANESTHETIZED_HOLD.get(), 100, 0));

        for (int i = 0; i < 20; i++) {
            level.tickEntities();
        }

        // 20 ticks × 1 degree at amplifier 0 = 20 degrees.
        assertEquals(20.0F, dust.m_146909_(), 0.001F);
        // Still at x 0: its move goals did not carry it toward the player.
        assertEquals(0.0D, dust.m_20185_(), 0.001D);
    }
}
