/*
 * Grows a sapling into a tree of BITTER_COLD_LOG and BITTER_COLD_LEAVES in two steps. m_214148_
 * only forwards to m_222000_. If f_55973_ is 0, a call just writes back the state with that value
 * changed; a later call builds the tree. The trunk climbs one cell per pass from the sapling's own
 * position while cells are open: in tag f_278411_, equal to Blocks.f_50016_, or the sapling
 * itself. The first blocked cell, or the last pass, switches to a crown whose size depends on how
 * high the trunk got. Leaves go only into open cells, except at the crown's centre.
 */
package com.braviren.jerotesvillage.block.BitterCold;

import com.braviren.jerotesvillage.block.BaseBlock.ABaseSapling;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Takes its block setup from ABaseSapling and overrides only the two growth methods below, both
 * driven by the f_55973_ value in the state.
 */
public class BitterColdSapling extends ABaseSapling {

    /**
     * Passes everything to m_222000_ with the arguments reordered, so both entry points use the
     * same two-step growth.
     */
    @Override
    public void m_214148_(ServerLevel serverLevel, RandomSource randomSource, BlockPos blockPos, BlockState blockState) {
        m_222000_(serverLevel, blockPos, blockState, randomSource);
    }

    @Override
    public void m_222000_(ServerLevel serverLevel, BlockPos blockPos, BlockState blockState, RandomSource randomSource) {
        // At 0 the block is only rewritten with f_55973_ changed, using flag 4, and no tree
        // appears; the tree is built only by a later call that finds a non-zero value.
        if (blockState.m_61143_(f_55973_) == 0) {
            serverLevel.m_7731_(blockPos, blockState.m_61122_(f_55973_), 4);
        } else {
            int x = blockPos.m_123341_();
            int y = blockPos.m_123342_();
            int z = blockPos.m_123343_();
            // The target height comes from the level's own RandomSource, not the randomSource
            // parameter; n runs from 0 up to random - 1 unless the loop stops early.
            int random = serverLevel.m_213780_().m_188503_(12) + 12;
            for (int n = 0; n < random; ++n) {
                BlockPos pos = new BlockPos(x, y + n, z);
                // At n = 0 this reads the sapling's own cell, which is why the sapling counts as
                // open in the test below and is replaced by the first log.
                BlockState state = serverLevel.m_8055_(pos);
                // Grow the trunk upward until blocked or the target height is reached, then place the crown
                if ((state.m_204336_(BlockTags.f_278411_)
                        || state.m_60734_() == Blocks.f_50016_
                        || state.m_60734_() == BravirenVillageBlocks.BITTER_COLD_SAPLING.get())
                        && n < random - 1){
                    // Each pass that lands here raises the trunk by one. For example, with random
                    // = 15 and an open column, logs fill y to y + 13, and n = 14 falls to the else
                    // branch because n < random - 1 fails.
                    serverLevel.m_7731_(pos, BravirenVillageBlocks.BITTER_COLD_LOG.get().m_49966_(), 3);
                }else{
                    // The crown depends on n when the trunk stopped: 0 to 4 places no crown and
                    // only ends the loop, 5 to 7 gives the small crown, and 8 or more the large
                    // one. A full-height trunk arrives at n = random - 1, so it gets the large
                    // crown whenever random is 9 or more.
                    if (n > 4 && n < 8) {
                        // Crown layers sit at y + n - 1, which is the topmost log just placed;
                        // this write replaces that log with leaves without checking what is there.
                        serverLevel.m_7731_(new BlockPos(x, y + n - 1, z), BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        // Small crown: a 3x3 square around the trunk at y + n - 1, filling open
                        // cells only.
                        for (int i = -1; i < 2; i++) {
                            for (int j = -1; j < 2; j++) {
                                BlockPos pos1 = new BlockPos((x + i), (y + n - 1), (z + j));
                                BlockState state1 = serverLevel.m_8055_(pos1);
                                if (state1.m_204336_(BlockTags.f_278411_) || state1.m_60734_() == Blocks.f_50016_) {
                                    serverLevel.m_7731_(pos1, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                                }
                            }
                        }
                        // Four single leaves two cells out along each axis extend the 3x3 square
                        // into a plus shape.
                        BlockPos pos2 = new BlockPos(x, y + n - 1, z - 2);
                        BlockPos pos3 = new BlockPos(x, y + n - 1, z + 2);
                        BlockPos pos4 = new BlockPos(x + 2, y + n - 1, z);
                        BlockPos pos5 = new BlockPos(x - 2, y + n - 1, z);
                        BlockState state2 = serverLevel.m_8055_(pos2);
                        BlockState state3 = serverLevel.m_8055_(pos3);
                        BlockState state4 = serverLevel.m_8055_(pos4);
                        BlockState state5 = serverLevel.m_8055_(pos5);
                        if (state2.m_204336_(BlockTags.f_278411_) || state2.m_60734_() == Blocks.f_50016_)
                            serverLevel.m_7731_(pos2, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        if (state3.m_204336_(BlockTags.f_278411_) || state3.m_60734_() == Blocks.f_50016_)
                            serverLevel.m_7731_(pos3, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        if (state4.m_204336_(BlockTags.f_278411_) || state4.m_60734_() == Blocks.f_50016_)
                            serverLevel.m_7731_(pos4, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        if (state5.m_204336_(BlockTags.f_278411_) || state5.m_60734_() == Blocks.f_50016_)
                            serverLevel.m_7731_(pos5, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                    } else if (n >= 8) {
                        // Large crown, top layer: the same unchecked centre replacement, then a
                        // 5x5 square and four points three cells out on each axis, all at y + n -
                        // 1.
                        serverLevel.m_7731_(new BlockPos(x, y + n - 1, z), BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        for (int i = -2; i < 3; i++) {
                            for (int j = -2; j < 3; j++) {
                                BlockPos pos1 = new BlockPos((x + i), (y + n - 1), (z + j));
                                BlockState state1 = serverLevel.m_8055_(pos1);
                                if (state1.m_204336_(BlockTags.f_278411_) || state1.m_60734_() == Blocks.f_50016_) {
                                    serverLevel.m_7731_(pos1, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                                }
                            }
                        }
                        BlockPos pos2 = new BlockPos(x, y + n - 1, z - 3);
                        BlockPos pos3 = new BlockPos(x, y + n - 1, z + 3);
                        BlockPos pos4 = new BlockPos(x + 3, y + n - 1, z);
                        BlockPos pos5 = new BlockPos(x - 3, y + n - 1, z);
                        BlockState state2 = serverLevel.m_8055_(pos2);
                        BlockState state3 = serverLevel.m_8055_(pos3);
                        BlockState state4 = serverLevel.m_8055_(pos4);
                        BlockState state5 = serverLevel.m_8055_(pos5);
                        if (state2.m_204336_(BlockTags.f_278411_) || state2.m_60734_() == Blocks.f_50016_)
                            serverLevel.m_7731_(pos2, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        if (state3.m_204336_(BlockTags.f_278411_) || state3.m_60734_() == Blocks.f_50016_)
                            serverLevel.m_7731_(pos3, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        if (state4.m_204336_(BlockTags.f_278411_) || state4.m_60734_() == Blocks.f_50016_)
                            serverLevel.m_7731_(pos4, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        if (state5.m_204336_(BlockTags.f_278411_) || state5.m_60734_() == Blocks.f_50016_)
                            serverLevel.m_7731_(pos5, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        // The lower layer, at y + n - 2, is a 7x7 square of open cells; the trunk
                        // log at its centre is not open, so it stays.
                        for (int i = -3; i < 4; i++) {
                            for (int j = -3; j < 4; j++) {
                                BlockPos pos6 = new BlockPos((x + i), (y + n - 2), (z + j));
                                BlockState state6 = serverLevel.m_8055_(pos6);
                                if (state6.m_204336_(BlockTags.f_278411_) || state6.m_60734_() == Blocks.f_50016_) {
                                    serverLevel.m_7731_(pos6, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                                }
                            }
                        }
                        // These are the four corners at (±3, ±3) of that 7x7 square and four
                        // points four cells out along each axis; the corners are trimmed and the
                        // axis points added below.
                        BlockPos pos7 = new BlockPos(x + 3, y + n - 2, z - 3);
                        BlockPos pos8 = new BlockPos(x - 3, y + n - 2, z + 3);
                        BlockPos pos9 = new BlockPos(x + 3, y + n - 2, z + 3);
                        BlockPos pos10 = new BlockPos(x - 3, y + n - 2, z - 3);
                        BlockPos pos11 = new BlockPos(x, y + n - 2, z - 4);
                        BlockPos pos12 = new BlockPos(x, y + n - 2, z + 4);
                        BlockPos pos13 = new BlockPos(x + 4, y + n - 2, z);
                        BlockPos pos14 = new BlockPos(x - 4, y + n - 2, z);
                        BlockState state7 = serverLevel.m_8055_(pos7);
                        BlockState state8 = serverLevel.m_8055_(pos8);
                        BlockState state9 = serverLevel.m_8055_(pos9);
                        BlockState state10 = serverLevel.m_8055_(pos10);
                        BlockState state11 = serverLevel.m_8055_(pos11);
                        BlockState state12 = serverLevel.m_8055_(pos12);
                        BlockState state13 = serverLevel.m_8055_(pos13);
                        BlockState state14 = serverLevel.m_8055_(pos14);
                        // Corners are turned into Blocks.f_50016_ only when they hold
                        // BITTER_COLD_LEAVES, so a corner holding any other block keeps it.
                        if (state7.m_60734_() == BravirenVillageBlocks.BITTER_COLD_LEAVES.get())
                            serverLevel.m_7731_(pos7, Blocks.f_50016_.m_49966_(), 3);
                        if (state8.m_60734_() == BravirenVillageBlocks.BITTER_COLD_LEAVES.get())
                            serverLevel.m_7731_(pos8, Blocks.f_50016_.m_49966_(), 3);
                        if (state9.m_60734_() == BravirenVillageBlocks.BITTER_COLD_LEAVES.get())
                            serverLevel.m_7731_(pos9, Blocks.f_50016_.m_49966_(), 3);
                        if (state10.m_60734_() == BravirenVillageBlocks.BITTER_COLD_LEAVES.get())
                            serverLevel.m_7731_(pos10, Blocks.f_50016_.m_49966_(), 3);
                        // The distance-4 axis points push the lower layer one cell past each edge
                        // of the 7x7 square, for example at (x + 4, y + n - 2, z).
                        if (state11.m_204336_(BlockTags.f_278411_) || state11.m_60734_() == Blocks.f_50016_)
                            serverLevel.m_7731_(pos11, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        if (state12.m_204336_(BlockTags.f_278411_) || state12.m_60734_() == Blocks.f_50016_)
                            serverLevel.m_7731_(pos12, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        if (state13.m_204336_(BlockTags.f_278411_) || state13.m_60734_() == Blocks.f_50016_)
                            serverLevel.m_7731_(pos13, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        if (state14.m_204336_(BlockTags.f_278411_) || state14.m_60734_() == Blocks.f_50016_)
                            serverLevel.m_7731_(pos14, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                    }
                    // Ends the loop once the crown is placed
                    n = 100;
                }
            }
        }
    }

}
