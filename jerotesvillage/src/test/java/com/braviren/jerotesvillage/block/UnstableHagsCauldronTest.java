package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.block.PurpleDesert.UnstableHagsCauldron;
import com.braviren.jerotesvillage.entity.Boss.biome.PurpleSandHagEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** After 160 ticks of its own (another cauldron counts apart) the unstable hag's cauldron bursts: it turns dirty and the purple sand hag climbs out. */
class UnstableHagsCauldronTest {
    /**
     * Two cauldrons of the same block check that the tick count is kept per position, not shared
     * by the block.
     */
    @Test
    void burstsAndReleasesTheHag() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        UnstableHagsCauldron cauldron = BravirenVillageBlocks.UNSTABLE_HAGS_CAULDRON.get();
        BlockPos pos = new BlockPos(3, 64, 3);
        // Both cauldrons share the default state; only the number of ticks each receives differs.
        level.m_7731_(pos, cauldron.m_49966_(), 2);
        BlockPos other = new BlockPos(8, 64, 3);
        level.m_7731_(other, cauldron.m_49966_(), 2);

        // The loop is inclusive, so pos receives 161 ticks, one past the 160 it needs.
        for (int i = 0; i <= 160; i++) {
            cauldron.m_213897_(cauldron.m_49966_(), level, pos, level.f_46441_);
            // another cauldron ticking beside it keeps its own count
            if (i < 100) cauldron.m_213897_(cauldron.m_49966_(), level, other, level.f_46441_);
        }

        // The burst turns the first cauldron into the dirty cauldron.
        assertSame(BravirenVillageBlocks.DIRTY_HAGS_CAULDRON.get(), level.m_8055_(pos).m_60734_());
        // With only 100 ticks, short of 160, the second cauldron is still unstable.
        assertSame(cauldron, level.m_8055_(other).m_60734_());
        // Exactly one hag: only the cauldron that burst releases one.
        assertEquals(1, level.entities().stream().filter(e -> e instanceof PurpleSandHagEntity).count());
    }
}
