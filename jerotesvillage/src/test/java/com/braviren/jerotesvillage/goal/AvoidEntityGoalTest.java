/*
 * Spawns a snowy ape at x 0 and a corrosiver 8 blocks away at x 8, both at height 64 and both with
 * random sources seeded 1. It ticks the level 20 times, one second of game time, and checks that
 * the ape ends more than 12 blocks from the corrosiver, so it gained at least 4 blocks of
 * distance.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.SnowyApeEntity;
import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A snowy ape flees from a corrosiver near it. */
class AvoidEntityGoalTest {
    @Test
    void aSnowyApeFleesFromACorrosiver() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SnowyApeEntity ape = BravirenVillageEntityType.SNOWY_APE.get().m_20615_(level);
        ape.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // Fixed seeds: the two mobs' chances come out the same on every run.
        ape.f_19796_ = RandomSource.m_216335_(1L);
        level.m_7967_(ape);
        CorrosiverEntity corrosiver = BravirenVillageEntityType.CORROSIVER.get().m_20615_(level);
        corrosiver.m_7678_(8.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        corrosiver.f_19796_ = RandomSource.m_216335_(1L);
        level.m_7967_(corrosiver);

        // The 20 ticks are the whole time allowed; an ape that flees too slowly fails, and the
        // message reports the distance it reached.
        for (int i = 0; i < 20; i++) {
            level.tickEntities();
        }

        assertTrue(ape.m_20270_(corrosiver) > 12.0F, "the ape stayed " + ape.m_20270_(corrosiver) + " blocks from the corrosiver");
    }
}
