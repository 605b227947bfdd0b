package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.ThornyTortoiseEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A thorny tortoise short of air at the bottom of a pool rises through its BreathAirGoal until its
 * eyes are out (its own rule spares it from drowning in water, so its air is set low here).
 */
class BreathingTest {
    @Test
    void aThornyTortoiseShortOfAirRises() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        // Fills a 5 by 4 by 5 pool from y 64 to 67, centred on the tortoise's spot.
        for (int x = -2; x <= 2; x++) for (int y = 64; y <= 67; y++) for (int z = -2; z <= 2; z++)
            level.m_46597_(new BlockPos(x, y, z), Blocks.f_49990_.m_49966_());
        ThornyTortoiseEntity tortoise = BravirenVillageEntityType.THORNY_TORTOISE.get().m_20615_(level);
        tortoise.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(tortoise);
        tortoise.m_20301_(100);

        double top = 64.0D;
        // Keeps the highest y over 40 ticks, so sinking back afterwards does not fail the test.
        // Above 67 means it rose past the pool's top layer.
        for (int i = 0; i < 40; i++) { level.tickEntities(); top = Math.max(top, tortoise.m_20186_()); }

        assertTrue(top > 67.0D, "the tortoise rose only to " + top);
    }
}
