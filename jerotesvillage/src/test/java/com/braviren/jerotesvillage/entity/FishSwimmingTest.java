package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.LakeLoachEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A lake loach in a pool swims about (a fish's random swimming, by its fish move control) and stays in the water. */
class FishSwimmingTest {
    @Test
    void aLakeLoachSwimsAboutInAPool() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        for (int x = -3; x <= 3; x++) for (int y = 64; y <= 66; y++) for (int z = -3; z <= 3; z++)
            level.m_46597_(new BlockPos(x, y, z), Blocks.f_49990_.m_49966_());
        LakeLoachEntity loach = BravirenVillageEntityType.LAKE_LOACH.get().m_20615_(level);
        loach.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        // A fixed seed: its goals' chances come out the same on every run.
        loach.f_19796_ = RandomSource.m_216335_(1L);
        level.m_7967_(loach);

        double farthest = 0.0D;
        for (int i = 0; i < 200; i++) {
            level.tickEntities();
            assertTrue(loach.m_20069_(), "the loach left the water at " + loach.m_20182_());
            farthest = Math.max(farthest, Math.sqrt(loach.m_20275_(0.5D, 64.0D, 0.5D)));
        }

        assertTrue(farthest > 2.0D, "the loach swam only " + farthest + " blocks");
    }
}
