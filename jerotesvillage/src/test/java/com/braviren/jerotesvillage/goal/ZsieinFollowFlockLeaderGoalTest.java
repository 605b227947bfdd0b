/*
 * Spawns a rigider at x 0 and a scavenger 20 blocks off at x 20, both at height 64 and both with
 * random sources seeded 1. It ticks the level 60 times, three seconds of game time, and checks
 * that the scavenger ends within 8 blocks, so it closed at least 12 blocks.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Neutral.Zsiein.RigiderEntity;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.ScavengerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A scavenger 20 blocks from a rigider takes it as its flock's leader and walks up to it. */
class ZsieinFollowFlockLeaderGoalTest {
    @Test
    void aScavengerFollowsARigider() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        RigiderEntity rigider = BravirenVillageEntityType.RIGIDER.get().m_20615_(level);
        rigider.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // Seeding both random sources with 1 makes the scavenger's moves come out the same on
        // every run.
        rigider.f_19796_ = RandomSource.m_216335_(1L);
        level.m_7967_(rigider);
        ScavengerEntity scavenger = BravirenVillageEntityType.SCAVENGER.get().m_20615_(level);
        scavenger.m_7678_(20.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        scavenger.f_19796_ = RandomSource.m_216335_(1L);
        level.m_7967_(scavenger);

        // Level ticks move both mobs, so the check is on the distance between them, not on the
        // scavenger reaching x 0.
        for (int i = 0; i < 60; i++) {
            level.tickEntities();
        }

        assertTrue(scavenger.m_20270_(rigider) < 8.0F, "the scavenger stayed " + scavenger.m_20270_(rigider) + " blocks from the rigider");
    }
}
