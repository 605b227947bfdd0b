package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.PrancedDolphinEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A pranced dolphin in a one-deep pool (17 by 17), its eyes above the water, loses air by its own rule; short
 * of air (under 140), its breath air goal takes it up out of the water to the air above.
 */
class PrancedDolphinBreathAirTest {
    @Test
    void aDolphinShortOfAirRisesToTheAir() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) level.m_46597_(new BlockPos(x, 64, z), Blocks.f_49990_.m_49966_());
        PrancedDolphinEntity dolphin = BravirenVillageEntityType.PRANCED_DOLPHIN.get().m_20615_(level);
        dolphin.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(dolphin);
        dolphin.f_19796_ = RandomSource.m_216335_(1L);

        for (int i = 0; i < 200; i++) level.tickEntities();
        double low = Double.MAX_VALUE;
        for (int i = 0; i < 60; i++) { level.tickEntities(); low = Math.min(low, dolphin.m_20186_()); }

        assertTrue(dolphin.m_20146_() < 140, "air " + dolphin.m_20146_());
        assertTrue(low > 64.5D, "the dolphin stayed in the water, down to y " + low);
    }
}
