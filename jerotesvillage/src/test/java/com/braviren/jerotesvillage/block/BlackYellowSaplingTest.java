/*
 * Puts a black yellow sapling at stage 1 in a new server level and grows it once with the level's
 * random source. It then checks that the four blocks from the sapling's spot upward are black
 * yellow logs.
 */
package com.braviren.jerotesvillage.block;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.block.WildernessWoodland.BlackYellowSapling;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A black yellow sapling past its first stage grows a trunk of black yellow logs upward. */
class BlackYellowSaplingTest {
    @Test
    void grownSaplingBecomesALogTrunk() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BlackYellowSapling sapling = BravirenVillageBlocks.BLACK_YELLOW_SAPLING.get();
        BlockPos pos = new BlockPos(0, 64, 0);
        // Stage 1 is set because the test covers a sapling past its first stage.
        BlockState grown = sapling.m_49966_().m_61124_(SaplingBlock.f_55973_, 1);
        // Flag 3 is the usual block update that notifies neighbours and clients.
        level.m_7731_(pos, grown, 3);

        sapling.m_222000_(level, pos, grown, level.m_213780_());

        // The loop starts at zero, so the sapling's own spot must be a log too.
        for (int y = 0; y < 4; y++) {
            assertSame(BravirenVillageBlocks.BLACK_YELLOW_LOG.get(), level.m_8055_(pos.m_7918_(0, y, 0)).m_60734_());
        }
    }
}
