/*
 * Builds a 7 by 7 roof of ruin stone bricks at height 67, over x 2 to 8 and z -3 to 3. It spawns a
 * darisorder with a seeded random at 0,64,0, just outside the roof, ticks the level 40 times, and
 * checks that m_45527_ is false at the darisorder's block.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.braviren.jerotesvillage.entity.Monster.Elite.DarisorderEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A darisorder standing in the sun by day walks into the shade of a roof beside it (the library's no fire flee sun goal). */
class NoFireFleeSunGoalTest {
    @Test
    void aDarisorderInTheSunWalksIntoShade() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        // The roof begins at x 2, so the spawn at x 0 is outside it and open above. The roof sits
        // at 67, three blocks over the mob's height of 64, which leaves room to stand beneath it.
        for (int x = 2; x <= 8; x++) for (int z = -3; z <= 3; z++) level.m_46597_(new BlockPos(x, 67, z), BravirenVillageBlocks.RUIN_STONE_BRICKS.get().m_49966_());
        DarisorderEntity darisorder = BravirenVillageEntityType.DARISORDER.get().m_20615_(level);
        darisorder.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // Seed 1 makes the darisorder choose the same spot on every run.
        darisorder.f_19796_ = RandomSource.m_216335_(1L);
        level.m_7967_(darisorder);
        // The 40 ticks are the walking time allowed; a darisorder still outside the roof's x and z
        // span fails the assert.
        for (int i = 0; i < 40; i++) level.tickEntities();
        assertFalse(level.m_45527_(darisorder.m_20183_()));
    }
}
