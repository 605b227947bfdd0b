/*
 * Grows a sapling into a tree in two calls: while f_55973_ is 0, a call only advances that
 * property, and a later call builds the tree. m_214148_ just forwards to m_222000_ with its
 * arguments reordered. Growth walks straight up from the sapling and places BITTER_COLD_LOG until
 * it meets a blocking block or reaches a random height j. It then builds a leaf canopy around the
 * top log, and the canopy's size depends on how tall the trunk got. Apart from the canopy centre
 * and the corner trimming, new blocks only replace blocks in BlockTags.f_278411_ or
 * Blocks.f_50016_, or the sapling itself.
 */
package com.braviren.jerotesvillage.block.BitterCold;

import com.braviren.jerotesvillage.block.BaseBlock.ABaseSapling;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BitterColdSapling extends ABaseSapling {
    @Override
    public void m_214148_(ServerLevel pLevel, RandomSource pRand, BlockPos pPos, BlockState pState) {
        this.m_222000_(pLevel, pPos, pState, pRand);
    }

    public void m_222000_(ServerLevel pLevel, BlockPos pPos, BlockState pState, RandomSource pRandom) {
        // First stage only: m_61122_ moves f_55973_ on from 0 and the block is stored with flag 4,
        // so no tree is built on this call.
        if (pState.m_61143_(f_55973_) == 0) {
            pLevel.m_7731_(pPos, pState.m_61122_(f_55973_), 4);
        } else {
            int x = pPos.m_123341_();
            int y = pPos.m_123342_();
            int z = pPos.m_123343_();
            // j is the number of levels checked: 12 plus m_188503_(12) from the level's own random
            // source. The last level, k = j - 1, always ends the trunk.
            int j = pLevel.m_213780_().m_188503_(12) + 12;

            for (int k = 0; k < j; k++) {
                // Each pass looks one block higher. At k = 0 this is the sapling's own position,
                // which the check below lets through, so the sapling becomes the first log.
                BlockPos pos = new BlockPos(x, y + k, z);
                BlockState state = pLevel.m_8055_(pos);
                // Because && binds tighter than ||, this reads as (block not in f_278411_, not
                // f_50016_ and not the sapling) or (k is the last level). Either a blocker or the
                // height limit ends the trunk here, and the canopy goes one below, at y + k - 1,
                // on the top log.
                if (!state.m_204336_(BlockTags.f_278411_) && state.m_60734_() != Blocks.f_50016_ && state.m_60734_() != BravirenVillageBlocks.BITTER_COLD_SAPLING.get() || !(k < j - 1)) {
                    // Trunks ending at k of 4 or less get no leaves; k of 5 to 7 gives the small
                    // canopy and k of 8 or more the large one. E.g. a blocker at k = 6 leaves logs
                    // at y to y + 5 and puts the canopy at y + 5.
                    if (k > 4 && k < 8) {
                        // This replaces the top log with leaves without any check, unlike the
                        // other leaf placements here.
                        pLevel.m_7731_(new BlockPos(x, y + k - 1, z), BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);

                        // A 3x3 square at the canopy level, filling only replaceable spots so that
                        // neighbouring solid blocks survive.
                        for(int i = -1;i < 2;i++) {
                            for(int i1 = -1;i1 < 2;i1++) {
                                BlockPos pos1 = new BlockPos(x + i, y + k - 1, z + i1);
                                BlockState state1 = pLevel.m_8055_(pos1);
                                if (state1.m_204336_(BlockTags.f_278411_) || state1.m_60734_() == Blocks.f_50016_) {
                                    pLevel.m_7731_(pos1, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                                }
                            }
                        }

                        // One extra leaf two blocks out on each side of the trunk gives the small
                        // canopy a plus-shaped outline.
                        BlockPos pos2 = new BlockPos(x, y + k - 1, z - 2);
                        BlockPos pos3 = new BlockPos(x, y + k - 1, z + 2);
                        BlockPos pos4 = new BlockPos(x + 2, y + k - 1, z);
                        BlockPos pos5 = new BlockPos(x - 2, y + k - 1, z);
                        BlockState state2 = pLevel.m_8055_(pos2);
                        BlockState state3 = pLevel.m_8055_(pos3);
                        BlockState state4 = pLevel.m_8055_(pos4);
                        BlockState state5 = pLevel.m_8055_(pos5);

                        if (state2.m_204336_(BlockTags.f_278411_) || state2.m_60734_() == Blocks.f_50016_) {
                            pLevel.m_7731_(pos2, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        }
                        if (state3.m_204336_(BlockTags.f_278411_) || state3.m_60734_() == Blocks.f_50016_) {
                            pLevel.m_7731_(pos3, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        }
                        if (state4.m_204336_(BlockTags.f_278411_) || state4.m_60734_() == Blocks.f_50016_) {
                            pLevel.m_7731_(pos4, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        }
                        if (state5.m_204336_(BlockTags.f_278411_) || state5.m_60734_() == Blocks.f_50016_) {
                            pLevel.m_7731_(pos5, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        }
                    } else if (k >= 8) {
                        // Example: j = 15 with open space gives logs at y to y + 13 and stops at k
                        // = 14, so the top layer is at y + 13 and the second layer at y + 12.
                        pLevel.m_7731_(new BlockPos(x, y + k - 1, z), BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);

                        // The top layer of the large canopy is a 5x5 square, followed by single
                        // leaves three blocks out on each side.
                        for(int i = -2;i < 3;i++) {
                            for(int i1 = -2;i1 < 3;i1++) {
                                BlockPos pos1 = new BlockPos(x + i, y + k - 1, z + i1);
                                BlockState state1 = pLevel.m_8055_(pos1);
                                if (state1.m_204336_(BlockTags.f_278411_) || state1.m_60734_() == Blocks.f_50016_) {
                                    pLevel.m_7731_(pos1, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                                }
                            }
                        }

                        BlockPos pos2 = new BlockPos(x, y + k - 1, z - 3);
                        BlockPos pos3 = new BlockPos(x, y + k - 1, z + 3);
                        BlockPos pos4 = new BlockPos(x + 3, y + k - 1, z);
                        BlockPos pos5 = new BlockPos(x - 3, y + k - 1, z);
                        BlockState state2 = pLevel.m_8055_(pos2);
                        BlockState state3 = pLevel.m_8055_(pos3);
                        BlockState state4 = pLevel.m_8055_(pos4);
                        BlockState state5 = pLevel.m_8055_(pos5);

                        if (state2.m_204336_(BlockTags.f_278411_) || state2.m_60734_() == Blocks.f_50016_) {
                            pLevel.m_7731_(pos2, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        }
                        if (state3.m_204336_(BlockTags.f_278411_) || state3.m_60734_() == Blocks.f_50016_) {
                            pLevel.m_7731_(pos3, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        }
                        if (state4.m_204336_(BlockTags.f_278411_) || state4.m_60734_() == Blocks.f_50016_) {
                            pLevel.m_7731_(pos4, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        }
                        if (state5.m_204336_(BlockTags.f_278411_) || state5.m_60734_() == Blocks.f_50016_) {
                            pLevel.m_7731_(pos5, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        }

                        // The second layer, one block lower, is a 7x7 square using the same
                        // replaceable-only fill.
                        for(int i = -3;i < 4;i++) {
                            for(int i1 = -3;i1 < 4;i1++) {
                                BlockPos pos6 = new BlockPos(x + i, y + k - 2, z + i1);
                                BlockState state6 = pLevel.m_8055_(pos6);
                                if (state6.m_204336_(BlockTags.f_278411_) || state6.m_60734_() == Blocks.f_50016_) {
                                    pLevel.m_7731_(pos6, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                                }
                            }
                        }

                        // These are the corners (±3, ±3) of the 7x7 layer and the tips four blocks
                        // out along each axis.
                        BlockPos pos7 = new BlockPos(x + 3, y + k - 2, z - 3);
                        BlockPos pos8 = new BlockPos(x - 3, y + k - 2, z + 3);
                        BlockPos pos9 = new BlockPos(x + 3, y + k - 2, z + 3);
                        BlockPos pos10 = new BlockPos(x - 3, y + k - 2, z - 3);
                        BlockPos pos11 = new BlockPos(x, y + k - 2, z - 4);
                        BlockPos pos12 = new BlockPos(x, y + k - 2, z + 4);
                        BlockPos pos13 = new BlockPos(x + 4, y + k - 2, z);
                        BlockPos pos14 = new BlockPos(x - 4, y + k - 2, z);

                        BlockState state7 = pLevel.m_8055_(pos7);
                        BlockState state8 = pLevel.m_8055_(pos8);
                        BlockState state9 = pLevel.m_8055_(pos9);
                        BlockState state10 = pLevel.m_8055_(pos10);
                        BlockState state11 = pLevel.m_8055_(pos11);
                        BlockState state12 = pLevel.m_8055_(pos12);
                        BlockState state13 = pLevel.m_8055_(pos13);
                        BlockState state14 = pLevel.m_8055_(pos14);

                        // A corner is set to f_50016_ only if it now holds BITTER_COLD_LEAVES,
                        // which rounds off the 7x7 square. A corner leaf that was there before
                        // growth is removed as well, since only the block type is checked.
                        if (state7.m_60734_() == BravirenVillageBlocks.BITTER_COLD_LEAVES.get()) {
                            pLevel.m_7731_(pos7, Blocks.f_50016_.m_49966_(), 3);
                        }
                        if (state8.m_60734_() == BravirenVillageBlocks.BITTER_COLD_LEAVES.get()) {
                            pLevel.m_7731_(pos8, Blocks.f_50016_.m_49966_(), 3);
                        }
                        if (state9.m_60734_() == BravirenVillageBlocks.BITTER_COLD_LEAVES.get()) {
                            pLevel.m_7731_(pos9, Blocks.f_50016_.m_49966_(), 3);
                        }
                        if (state10.m_60734_() == BravirenVillageBlocks.BITTER_COLD_LEAVES.get()) {
                            pLevel.m_7731_(pos10, Blocks.f_50016_.m_49966_(), 3);
                        }
                        // The tips at distance 4 extend the rounded layer, e.g. a trunk at x = 0,
                        // z = 0 puts them at x = ±4 and z = ±4.
                        if (state11.m_204336_(BlockTags.f_278411_) || state11.m_60734_() == Blocks.f_50016_) {
                            pLevel.m_7731_(pos11, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        }
                        if (state12.m_204336_(BlockTags.f_278411_) || state12.m_60734_() == Blocks.f_50016_) {
                            pLevel.m_7731_(pos12, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        }
                        if (state13.m_204336_(BlockTags.f_278411_) || state13.m_60734_() == Blocks.f_50016_) {
                            pLevel.m_7731_(pos13, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        }
                        if (state14.m_204336_(BlockTags.f_278411_) || state14.m_60734_() == Blocks.f_50016_) {
                            pLevel.m_7731_(pos14, BravirenVillageBlocks.BITTER_COLD_LEAVES.get().m_49966_(), 3);
                        }
                    }
                    // stops the trunk from growing any further
                    k = 100;
                } else {
                    // An allowed position below the stopping level becomes a log, and the loop
                    // moves up one level.
                    pLevel.m_7731_(pos, BravirenVillageBlocks.BITTER_COLD_LOG.get().m_49966_(), 3);
                }
            }
        }
    }
}
