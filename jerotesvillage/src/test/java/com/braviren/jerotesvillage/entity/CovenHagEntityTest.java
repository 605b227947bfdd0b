package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.Elite.CovenHagEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A coven hag takes a nearby player as its target and casts its spell rotation at it (HagAttackGoal), hurting it. */
class CovenHagEntityTest {
    @Test
    void covenHagTargetsAPlayerAndCastsAtIt() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        CovenHagEntity hag = BravirenVillageEntityType.COVEN_HAG_ONE.get().m_20615_(level);
        hag.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // A fixed seed: its goals' chances come out the same on every run.
        hag.f_19796_ = RandomSource.m_216335_(1L);
        level.m_7967_(hag);
        Player player = new Player();
        player.m_6034_(6.0D, 64.0D, 0.0D);
        level.m_7967_(player);
        float before = player.m_21223_();

        // Up to 60 ticks, stopping at the first damage to the player.
        for (int i = 0; i < 60 && player.m_21223_() >= before; i++) {
            level.tickEntities();
        }

        // The target is read after the loop, so the hag must still hold the player once it has
        // cast.
        assertSame(player, hag.m_5448_());
        assertTrue(player.m_21223_() < before, "the hag's spells did not hurt: health " + player.m_21223_());
    }
}
