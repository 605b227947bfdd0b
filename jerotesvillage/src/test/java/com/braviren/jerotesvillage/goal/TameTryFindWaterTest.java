package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.PrancedDolphinEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A tamed pranced dolphin (which does not flop about) left on the ground beside a water block moves into it (the library's tame try find water goal it takes). */
class TameTryFindWaterTest {
    @Test
    void tamedDolphinOnLandMovesIntoWater() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        // A single water block sits two blocks along x, level with the dolphin.
        level.m_46597_(new BlockPos(2, 64, 0), Blocks.f_49990_.m_49966_());
        PrancedDolphinEntity dolphin = BravirenVillageEntityType.PRANCED_DOLPHIN.get().m_20615_(level);
        dolphin.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        level.m_7967_(dolphin);
        // This is called with true after the dolphin is in the level, so the goal sees a tamed
        // dolphin.
        dolphin.m_7105_(true);
        for (int i = 0; i < 20; i++) level.tickEntities();
        // An x above 1.5 means the dolphin left its start at 0.5 and moved at least a block
        // towards the water.
        assertTrue(dolphin.m_20185_() > 1.5D);
    }
}
