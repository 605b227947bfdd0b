package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.BulgeEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A bulge takes a nearby player as its target and its ranged attack goal shoots it. */
class BulgeEntityTest {
    @Test
    void shootsANearbyPlayer() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        player.m_6034_(4.0D, 64.0D, 0.0D);
        level.m_7967_(player);
        BulgeEntity bulge = BravirenVillageEntityType.BULGE.get().m_20615_(level);
        bulge.m_6034_(0.0D, 64.0D, 0.0D);
        // A fixed seed: its goals' chances come out the same on every run.
        bulge.f_19796_ = RandomSource.m_216335_(1L);
        level.m_7967_(bulge);
        float before = player.m_21223_();

        // Sixty ticks with no early exit. The target check and the damage check both read the
        // state left after all of them.
        for (int i = 0; i < 60; i++) {
            level.tickEntities();
        }

        assertSame(player, bulge.m_5448_());
        assertTrue(player.m_21223_() < before, "health " + player.m_21223_());
    }
}
