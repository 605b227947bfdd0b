/*
 * Turns a sapling into a black-yellow tree by writing BLACK_YELLOW_LOG and BLACK_YELLOW_LEAVES
 * blocks directly into the level. m_214148_ forwards to m_222000_, which only advances the
 * f_55973_ property when it is 0 and builds the tree on a later call. Four isTwoByTwoSapling
 * checks decide between a single small trunk and a big tree, in which every BLACK_YELLOW_SAPLING
 * in the 3x3 around the origin grows its own trunk. Each trunk climbs one block per step until it
 * meets a blocking block or its height, and then a crown is stacked downward from the top. Leaves
 * other than the top one only go into cells that are in BlockTags.f_278411_ or are
 * Blocks.f_50016_.
 */
package com.braviren.jerotesvillage.block.WildernessWoodland;

import com.braviren.jerotesvillage.block.BaseBlock.ABaseSapling;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlackYellowSapling extends ABaseSapling {

    /**
     * Forwards the four arguments unchanged in m_222000_'s order; every check and all growth
     * happen there.
     */
    public void m_214148_(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        this.m_222000_(pLevel, pPos, pState, pRandom);
    }

    /**
     * True when all four cells of a 2x2 square at pPos's height hold the same block as pState. The
     * square's lowest-x, lowest-z corner is pPos offset by (pX, pZ). For example, pX = -1, pZ = 0
     * tests x-1..x by z..z+1, a square that contains pPos.
     */
    private static boolean isTwoByTwoSapling(BlockState pState, Level pLevel, BlockPos pPos, int pX, int pZ) {
        Block block = pState.m_60734_();
        return pLevel.m_8055_(pPos.m_7918_(pX, 0, pZ)).m_60713_(block)
                && pLevel.m_8055_(pPos.m_7918_(pX + 1, 0, pZ)).m_60713_(block)
                && pLevel.m_8055_(pPos.m_7918_(pX, 0, pZ + 1)).m_60713_(block)
                && pLevel.m_8055_(pPos.m_7918_(pX + 1, 0, pZ + 1)).m_60713_(block);
    }


    public void m_222000_(ServerLevel pLevel, BlockPos pPos, BlockState pState, RandomSource pRandom) {
        // With f_55973_ at 0, the only effect is writing pState.m_61122_(f_55973_) back with flag
        // 4 and returning, so a sapling needs at least two growth calls before any log appears;
        // every other value goes straight to tree building.
        if (pState.m_61143_(f_55973_) == 0) {
            pLevel.m_7731_(pPos, pState.m_61122_(f_55973_), 4);
        } else {
            boolean isbigTree = false;
            pState.m_60734_();
            // x and z each take 0 then -1, testing the four 2x2 squares that have pPos as a
            // corner, and one match is enough to choose the big tree; saplings at pPos and at its
            // -x, -z and -x-z neighbours match at x = -1, z = -1.
            for (int x = 0; x >= -1; --x) {
                for (int z = 0; z >= -1; --z) {
                    if (isTwoByTwoSapling(pState, pLevel, pPos, x, z))
                        isbigTree = true;
                }
            }
            if (!isbigTree) {
                int i = pPos.m_123341_();
                int j = pPos.m_123342_();
                int k = pPos.m_123343_();
                // pRandom is not used here; the height is m_188503_(6) + 6, drawn from the level's
                // own random source each time the tree is built.
                int height = pLevel.m_213780_().m_188503_(6) + 6;
                // Trunk grows upward through replaceable blocks; the crown is placed when blocked or at full height
                for (int a = 0; a < height; a++) {
                    BlockPos blockpos = new BlockPos(i, j + a, k);
                    BlockState sapling = pLevel.m_8055_(blockpos);
                    // Because && binds tighter than ||, this reads as (block is not in f_278411_,
                    // not f_50016_ and not BLACK_YELLOW_SAPLING) or (last step). The sapling's own
                    // cell therefore counts as free, so a = 0 overwrites it with a log, and the
                    // last step never gets a log even when its cell is free.
                    if (!sapling.m_204336_(BlockTags.f_278411_) && sapling.m_60734_() != Blocks.f_50016_ && sapling.m_60734_() != BravirenVillageBlocks.BLACK_YELLOW_SAPLING.get() || a >= height - 1) {
                        // A crown is only built if at least five logs were laid below (a > 4); a
                        // trunk stopped earlier stays bare. For example, being blocked at a = 3
                        // leaves logs at j, j+1 and j+2 and no leaves.
                        if (a > 4) {
                            // This top leaf is written without the free-space test, so it replaces
                            // the log laid at j + a - 1 on the previous step.
                            pLevel.m_7731_(new BlockPos(i, j + a - 1, k), BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                            BlockPos blockpos1 = new BlockPos(i - 1, j + a - 1, k);
                            BlockState sapling1 = pLevel.m_8055_(blockpos1);
                            if (sapling1.m_204336_(BlockTags.f_278411_) || sapling1.m_60734_() == Blocks.f_50016_) {
                                pLevel.m_7731_(blockpos1, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                            }
                            BlockPos blockpos2 = new BlockPos(i + 1, j + a - 1, k);
                            BlockState sapling2 = pLevel.m_8055_(blockpos2);
                            if (sapling2.m_204336_(BlockTags.f_278411_) || sapling2.m_60734_() == Blocks.f_50016_) {
                                pLevel.m_7731_(blockpos2, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                            }
                            BlockPos blockpos3 = new BlockPos(i, j + a - 1, k + 1);
                            BlockState sapling3 = pLevel.m_8055_(blockpos3);
                            if (sapling3.m_204336_(BlockTags.f_278411_) || sapling3.m_60734_() == Blocks.f_50016_) {
                                pLevel.m_7731_(blockpos3, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                            }
                            BlockPos blockpos4 = new BlockPos(i, j + a - 1, k - 1);
                            BlockState sapling4 = pLevel.m_8055_(blockpos4);
                            if (sapling4.m_204336_(BlockTags.f_278411_) || sapling4.m_60734_() == Blocks.f_50016_) {
                                pLevel.m_7731_(blockpos4, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                            }

                            // Layer two below the top is a 3x3 square centred on the trunk; the
                            // centre cell holds a log and only changes if that log passes the same
                            // free-space test.
                            for (int l = -1; l < 2; l++) {
                                for (int m = -1; m < 2; m++) {
                                    BlockPos blockpos5 = new BlockPos(i + l, j + a - 2, k + m);
                                    BlockState sapling5 = pLevel.m_8055_(blockpos5);
                                    if (sapling5.m_204336_(BlockTags.f_278411_) || sapling5.m_60734_() == Blocks.f_50016_) {
                                        pLevel.m_7731_(blockpos5, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                    }
                                }
                            }
                            // The third and fourth layers below the top (j + a - 3 and j + a - 4)
                            // are 5x5 squares. Worked example with height 8 and nothing in the
                            // way: logs go at j..j+6, then at a = 7 the top leaf lands on j+6, the
                            // plus shape at j+6, the 3x3 at j+5 and the 5x5 squares at j+4 and
                            // j+3.
                            for (int l = -2; l < 3; l++) {
                                for (int m = -2; m < 3; m++) {
                                    BlockPos blockpos7 = new BlockPos(i + l, j + a - 3, k + m);
                                    BlockState sapling7 = pLevel.m_8055_(blockpos7);
                                    if (sapling7.m_204336_(BlockTags.f_278411_) || sapling7.m_60734_() == Blocks.f_50016_) {
                                        pLevel.m_7731_(blockpos7, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                    }
                                }
                            }

                            for (int l = -2; l < 3; l++) {
                                for (int m = -2; m < 3; m++) {
                                    BlockPos blockpos8 = new BlockPos(i + l, j + a - 4, k + m);
                                    BlockState sapling8 = pLevel.m_8055_(blockpos8);
                                    if (sapling8.m_204336_(BlockTags.f_278411_) || sapling8.m_60734_() == Blocks.f_50016_) {
                                        pLevel.m_7731_(blockpos8, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                    }
                                }
                            }
                        }
                        // Setting a to 100 ends the loop after the crown, acting as a break as
                        // long as height stays under 100.
                        a = 100;
                    } else {
                        // A free cell below the last step gets one trunk log, and the trunk keeps
                        // climbing.
                        pLevel.m_7731_(blockpos, BravirenVillageBlocks.BLACK_YELLOW_LOG.get().m_49966_(), 3);
                    }
                }
            } else {
                int originX = pPos.m_123341_();
                int originY = pPos.m_123342_();
                int originZ = pPos.m_123343_();
                // One height, m_188503_(24) + 12 from the level's random source, is shared by
                // every trunk of this big tree, so unobstructed trunks all reach the same top.
                int height = pLevel.m_213780_().m_188503_(24) + 12;
                // Every sapling in the 3x3 area around the origin grows its own trunk and crown
                for (int ox = -1; ox < 2; ox++) {
                    for (int oz = -1; oz < 2; oz++) {
                        // Every cell of a matching 2x2 square lies within one block of pPos, so
                        // all four of its saplings are found here, along with any other
                        // BLACK_YELLOW_SAPLING in the 3x3. Trunks grow one after another in
                        // x-then-z order. A later trunk stops at any earlier neighbour's leaf that
                        // fails its free-space test, so the order can decide which crowns end up
                        // lower.
                        BlockPos saplingPos = new BlockPos(originX + ox, originY, originZ + oz);
                        BlockState saplingState = pLevel.m_8055_(saplingPos);
                        if (saplingState.m_60734_() == BravirenVillageBlocks.BLACK_YELLOW_SAPLING.get()) {
                            int i = saplingPos.m_123341_();
                            int j = saplingPos.m_123342_();
                            int k = saplingPos.m_123343_();
                            for (int a = 0; a < height; a++) {
                                BlockPos blockpos = new BlockPos(i, j + a, k);
                                BlockState sapling = pLevel.m_8055_(blockpos);
                                // This is the same free-or-last-step test as in the small tree,
                                // applied per sapling column; a = 0 again overwrites the sapling
                                // with a log.
                                if (!sapling.m_204336_(BlockTags.f_278411_) && sapling.m_60734_() != Blocks.f_50016_ && sapling.m_60734_() != BravirenVillageBlocks.BLACK_YELLOW_SAPLING.get() || a >= height - 1) {
                                    // A trunk stopped with 7 to 11 logs below the stop (6 < a <
                                    // 12) gets a small crown: the top leaf plus 3x3 layers at j +
                                    // a - 2 and j + a - 3, with no plus shape. A trunk stopped at
                                    // a = 6 or lower gets no leaves at all.
                                    if (a > 6 && a < 12) {
                                        pLevel.m_7731_(new BlockPos(i, j + a - 1, k), BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                        for (int m = -1; m < 2; m++) {
                                            for (int n = -1; n < 2; n++) {
                                                BlockPos blockpos3 = new BlockPos(i + m, j + a - 2, k + n);
                                                BlockState sapling3 = pLevel.m_8055_(blockpos3);
                                                if (sapling3.m_204336_(BlockTags.f_278411_) || sapling3.m_60734_() == Blocks.f_50016_) {
                                                    pLevel.m_7731_(blockpos3, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                                }
                                            }
                                        }
                                        for (int m = -1; m < 2; m++) {
                                            for (int n = -1; n < 2; n++) {
                                                BlockPos blockpos4 = new BlockPos(i + m, j + a - 3, k + n);
                                                BlockState sapling4 = pLevel.m_8055_(blockpos4);
                                                if (sapling4.m_204336_(BlockTags.f_278411_) || sapling4.m_60734_() == Blocks.f_50016_) {
                                                    pLevel.m_7731_(blockpos4, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                                }
                                            }
                                        }
                                    } else {
                                        // A trunk reaching a = 12 or more gets the full crown, six
                                        // layers deep. Example with height 20 and nothing in the
                                        // way: logs go at j..j+18, then at a = 19 come the top
                                        // leaf on j+18, plus shapes at j+18 and j+17, 5x5 squares
                                        // at j+16 and j+15, and 7x7 squares at j+14 and j+13.
                                        if (a >= 12) {
                                            // As in the small tree, this is unchecked, so the top
                                            // log at j + a - 1 becomes a leaf.
                                            pLevel.m_7731_(new BlockPos(i, j + a - 1, k), BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                            BlockPos blockpos1 = new BlockPos(i - 1, j + a - 1, k);
                                            BlockState sapling1 = pLevel.m_8055_(blockpos1);
                                            if (sapling1.m_204336_(BlockTags.f_278411_) || sapling1.m_60734_() == Blocks.f_50016_) {
                                                pLevel.m_7731_(blockpos1, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                            }
                                            BlockPos blockpos2 = new BlockPos(i + 1, j + a - 1, k);
                                            BlockState sapling2 = pLevel.m_8055_(blockpos2);
                                            if (sapling2.m_204336_(BlockTags.f_278411_) || sapling2.m_60734_() == Blocks.f_50016_) {
                                                pLevel.m_7731_(blockpos2, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                            }
                                            BlockPos blockpos3 = new BlockPos(i, j + a - 1, k + 1);
                                            BlockState sapling3 = pLevel.m_8055_(blockpos3);
                                            if (sapling3.m_204336_(BlockTags.f_278411_) || sapling3.m_60734_() == Blocks.f_50016_) {
                                                pLevel.m_7731_(blockpos3, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                            }
                                            BlockPos blockpos4 = new BlockPos(i, j + a - 1, k - 1);
                                            BlockState sapling4 = pLevel.m_8055_(blockpos4);
                                            if (sapling4.m_204336_(BlockTags.f_278411_) || sapling4.m_60734_() == Blocks.f_50016_) {
                                                pLevel.m_7731_(blockpos4, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                            }
                                            // The second plus shape sits one block lower at j + a
                                            // - 2; only the four side cells are tried, so the
                                            // trunk log in the middle stays.
                                            BlockPos blockpos5 = new BlockPos(i - 1, j + a - 2, k);
                                            BlockState sapling5 = pLevel.m_8055_(blockpos5);
                                            if (sapling5.m_204336_(BlockTags.f_278411_) || sapling5.m_60734_() == Blocks.f_50016_) {
                                                pLevel.m_7731_(blockpos5, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                            }
                                            BlockPos blockpos6 = new BlockPos(i + 1, j + a - 2, k);
                                            BlockState sapling6 = pLevel.m_8055_(blockpos6);
                                            if (sapling6.m_204336_(BlockTags.f_278411_) || sapling6.m_60734_() == Blocks.f_50016_) {
                                                pLevel.m_7731_(blockpos6, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                            }
                                            BlockPos blockpos7 = new BlockPos(i, j + a - 2, k + 1);
                                            BlockState sapling7 = pLevel.m_8055_(blockpos7);
                                            if (sapling7.m_204336_(BlockTags.f_278411_) || sapling7.m_60734_() == Blocks.f_50016_) {
                                                pLevel.m_7731_(blockpos7, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                            }
                                            BlockPos blockpos8 = new BlockPos(i, j + a - 2, k - 1);
                                            BlockState sapling8 = pLevel.m_8055_(blockpos8);
                                            if (sapling8.m_204336_(BlockTags.f_278411_) || sapling8.m_60734_() == Blocks.f_50016_) {
                                                pLevel.m_7731_(blockpos8, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                            }

                                            // The 5x5 squares at j + a - 3 and j + a - 4 have
                                            // trunk logs in their centre cells, which follow the
                                            // same free-space test.
                                            for (int m = -2; m < 3; m++) {
                                                for (int n = -2; n < 3; n++) {
                                                    BlockPos blockpos11 = new BlockPos(i + m, j + a - 3, k + n);
                                                    BlockState sapling11 = pLevel.m_8055_(blockpos11);
                                                    if (sapling11.m_204336_(BlockTags.f_278411_) || sapling11.m_60734_() == Blocks.f_50016_) {
                                                        pLevel.m_7731_(blockpos11, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                                    }
                                                }
                                            }
                                            for (int m = -2; m < 3; m++) {
                                                for (int n = -2; n < 3; n++) {
                                                    BlockPos blockpos12 = new BlockPos(i + m, j + a - 4, k + n);
                                                    BlockState sapling12 = pLevel.m_8055_(blockpos12);
                                                    if (sapling12.m_204336_(BlockTags.f_278411_) || sapling12.m_60734_() == Blocks.f_50016_) {
                                                        pLevel.m_7731_(blockpos12, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                                    }
                                                }
                                            }
                                            // The widest layers, 7x7 at j + a - 5 and j + a - 6,
                                            // reach three blocks out in x and z, so the crowns of
                                            // adjacent trunks cover shared cells here.
                                            for (int m = -3; m < 4; m++) {
                                                for (int n = -3; n < 4; n++) {
                                                    BlockPos blockpos13 = new BlockPos(i + m, j + a - 5, k + n);
                                                    BlockState sapling13 = pLevel.m_8055_(blockpos13);
                                                    if (sapling13.m_204336_(BlockTags.f_278411_) || sapling13.m_60734_() == Blocks.f_50016_) {
                                                        pLevel.m_7731_(blockpos13, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                                    }
                                                }
                                            }
                                            for (int m = -3; m < 4; m++) {
                                                for (int n = -3; n < 4; n++) {
                                                    BlockPos blockpos14 = new BlockPos(i + m, j + a - 6, k + n);
                                                    BlockState sapling14 = pLevel.m_8055_(blockpos14);
                                                    if (sapling14.m_204336_(BlockTags.f_278411_) || sapling14.m_60734_() == Blocks.f_50016_) {
                                                        pLevel.m_7731_(blockpos14, BravirenVillageBlocks.BLACK_YELLOW_LEAVES.get().m_49966_(), 3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Ends this sapling's loop; the outer loops move on to the
                                    // next cell of the 3x3.
                                    a = 100;
                                } else {
                                    // As in the small tree, a free cell gets a log and the trunk
                                    // keeps climbing.
                                    pLevel.m_7731_(blockpos, BravirenVillageBlocks.BLACK_YELLOW_LOG.get().m_49966_(), 3);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
