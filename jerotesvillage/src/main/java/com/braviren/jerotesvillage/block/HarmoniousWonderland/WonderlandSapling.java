/*
 * Grows a sapling into a tall tree of WONDERLAND_LOG and WONDERLAND_LEAVES, writing the trunk,
 * branches and crowns into the level one position at a time. m_214148_ hands its call straight to
 * m_222000_. That method checks f_55973_ on the sapling state and, on a call where it is not 0,
 * raises a vertical trunk from the sapling's own position. The height at which the trunk stops
 * picks the top: no leaves, a small leaf tuft, or one or two bent branches whose tips, and
 * possibly the trunk top, each get a hanging crown from addLeaves. Branch logs and addLeaves only
 * write into positions whose state is in BlockTags.f_278411_ or is Blocks.f_50016_, so other
 * blocks in the way keep their place.
 */
package com.braviren.jerotesvillage.block.HarmoniousWonderland;

import com.braviren.jerotesvillage.block.BaseBlock.ABaseBlock;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Has no fields of its own. Every length, height and direction is drawn from pLevel.m_213780_()
 * during the call, so nothing carries over from one growth to the next.
 */
public class WonderlandSapling extends com.braviren.jerotesvillage.block.BaseBlock.ABaseSapling {
    /**
     * Forwards to m_222000_ with the arguments reordered, so both entry points share one growth
     * routine.
     */
    @Override
    public void m_214148_(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        this.m_222000_(pLevel, pPos, pState, pRandom);
    }
    /**
     * Works in two steps. While f_55973_ reads 0, the sapling state is only written back with
     * m_61122_ applied. A later call, once the value differs, builds the whole tree. Throughout,
     * X, Y and Z are the sapling position and i is the height at which the trunk stopped.
     */
    @Override
    public void m_222000_(ServerLevel pLevel, BlockPos pPos, BlockState pState, RandomSource pRandom) {
        if (pState.m_61143_(f_55973_) == 0) {
            // Only the sapling's own state changes on this call; no logs or leaves are placed.
            pLevel.m_7731_(pPos, pState.m_61122_(f_55973_), 3);
        } else {

            // The sapling coordinates are the base of every offset below, so the trunk column is
            // always (X, Z).
            int X = pPos.m_123341_();
            int Y = pPos.m_123342_();
            int Z = pPos.m_123343_();
            // H caps the trunk loop. If the draw gives 2, H is 16, so i runs from 0 to 15, and the
            // pass at i = 15 ends the trunk even in open space.
            int H = pLevel.m_213780_().m_188503_(4) + 14;
            // Each pass either places one trunk log at Y + i or, once the guard below fires,
            // builds the top and forces the loop to end. At i = 0 the position is the sapling
            // itself; the guard exempts WONDERLAND_SAPLING, so the first log overwrites the
            // sapling.
            for (int i = 0; i < H; ++i) {
                BlockPos Pos0 = new BlockPos(X, Y + i, Z);
                // The guard reads as (not in BlockTags.f_278411_ and not Blocks.f_50016_ and not
                // the sapling) or i >= H - 1, because && binds tighter than ||. Any other block
                // therefore stops the trunk, and the last index stops it whatever stands there, so
                // no log is placed at Y + H - 1.
                BlockState BlockState0 = pLevel.m_8055_(Pos0);
                // the trunk grows upward until it hits an obstacle or reaches its height, then the crown is built
                if ((!BlockState0.m_204336_(BlockTags.f_278411_)) && (!BlockState0.m_60713_(Blocks.f_50016_)) && (BlockState0.m_60734_() != BravirenVillageBlocks.WONDERLAND_SAPLING.get()) || i >= H - 1) {
                    // A trunk stopped at i = 5, 6 or 7 gets only a small tuft. For i of 4 or less,
                    // neither branch here runs and the bare log column is left without leaves.
                    if (i > 4 && i < 8) {
                        // The highest log, at Y + i - 1, becomes a leaf. A trunk stopped at i = 6
                        // keeps logs from Y to Y + 4 with a leaf at Y + 5.
                        pLevel.m_7731_(new BlockPos(X, Y + i - 1, Z), BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                        // Fills the 3 by 3 square around the trunk on the two layers Y + i - 2 and
                        // Y + i - 3 (j takes -2 and -3). The centre holds trunk logs and is
                        // written only if it passes the same test as the other cells.
                        for (int k = -1; k < 2; ++k) {
                            for (int l = -1; l < 2; ++l) {
                                for (int j = -2; j > -4; --j) {
                                    BlockPos Pos1 = new BlockPos(X + k, Y + i + j, Z + l);
                                    BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                    // Only replaceable or Blocks.f_50016_ positions take leaves,
                                    // so a neighbouring block that stopped nothing still survives
                                    // the tuft.
                                    if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                    }
                                }
                            }
                        }
                    } else if (i >= 8) {
                        // firstAbout is how far below the stop level the first branch leaves the
                        // trunk. If the draw gives 1, firstAbout is 6; for Y = 64 and i = 15 the
                        // branch starts at firstHeight = 73, while the top trunk log sits at 78.
                        int firstAbout = pLevel.m_213780_().m_188503_(3) + 5;
                        int firstHeight = Y + i - firstAbout;
                        // chance picks the direction of the first branch: above 0.75 toward +X,
                        // above 0.5 toward -X, above 0.25 toward +Z, otherwise toward -Z. The same
                        // value later sends the optional second branch the opposite way.
                        float chance = pLevel.m_213780_().m_188501_();
                        // howLong sets the first horizontal run. Logs go at offsets 1 to howLong -
                        // 1 from the trunk, so the branch's tip column is howLong - 1 out.
                        // secondAbout and howLongTwo only matter for the stepped shape chosen
                        // below.
                        int howLong = pLevel.m_213780_().m_216339_(3, 6);
                        int secondAbout = pLevel.m_213780_().m_216339_(1, 3) + 1;
                        int howLongTwo = pLevel.m_213780_().m_216339_(2, 3);
                        // Inside each direction, a second draw chooses the shape. Above 0.5 the
                        // branch is a single L made of a horizontal run plus a riser; otherwise it
                        // is a stepped branch with a second horizontal run further out.
                        if (chance > 0.75F) {
                            if (pLevel.m_213780_().m_188501_() > 0.5F) {
                                // Horizontal logs get RotatedPillarBlock.f_55923_ set to the axis
                                // they run along (X here), so the log lies along the branch;
                                // risers keep the default state.
                                for (int k = 1; k < howLong; ++k) {
                                    BlockPos Pos1 = new BlockPos(X + k, firstHeight, Z);
                                    BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                    if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), 3);
                                    }
                                }
                                // The riser runs from firstHeight + 1 to firstHeight + firstAbout
                                // - 2, which equals Y + i - 2. In the example (firstHeight 73,
                                // firstAbout 6, howLong 4), logs fill column X + 3 at heights 74
                                // to 77.
                                for (int j = 1; j < firstAbout - 1; ++j) {
                                    BlockPos Pos2 = new BlockPos(X + howLong - 1, firstHeight + j, Z);
                                    BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                    if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                    }
                                }
                                // The tip leaf at Y + i - 1 sits directly above the riser, level
                                // with the top trunk log, and is written without the
                                // replaceability check.
                                BlockPos Pos2 = new BlockPos(X + howLong - 1, Y + i - 1, Z);
                                pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                // addLeaves hangs its crown downward from this tip, so the crown
                                // surrounds the upper part of the riser.
                                addLeaves(pLevel, Pos2);
                            } else {
                                // Stepped shape: the first run goes out, then a short rise of
                                // secondAbout - 1 logs, then a second run of howLongTwo - 1 logs
                                // further out, and finally a riser up to the crown.
                                for (int k = 1; k < howLong; ++k) {
                                    BlockPos Pos1 = new BlockPos(X + k, firstHeight, Z);
                                    BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                    if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), 3);
                                    }
                                }
                                // With secondAbout = 1 this loop places nothing and the second run
                                // starts at firstHeight itself. With secondAbout = 3 the rise
                                // covers firstHeight + 1 and firstHeight + 2.
                                for (int j = 1; j < secondAbout; ++j) {
                                    BlockPos Pos2 = new BlockPos(X + howLong - 1, firstHeight + j, Z);
                                    BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                    if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                    }
                                }
                                // The second run continues from column X + howLong at the top of
                                // the short rise, so the elbow forms one unbroken line. For
                                // howLong 4 and howLongTwo 3 it fills X + 4 and X + 5.
                                for (int k = 1; k < howLongTwo; ++k) {
                                    BlockPos Pos1 = new BlockPos(X + howLong - 1 + k, firstHeight + secondAbout - 1, Z);
                                    BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                    if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), 3);
                                    }
                                }
                                // The bound makes the last riser log land at Y + i - 1. j stops
                                // one short of Y + i - (firstHeight + secondAbout - 1), so
                                // firstHeight + secondAbout - 1 + j tops out at Y + i - 1. The tip
                                // column X + howLong + howLongTwo - 2 is the end of the second
                                // run.
                                for (int j = 1; j < Y + i - (firstHeight + secondAbout - 1); ++j) {
                                    BlockPos Pos2 = new BlockPos(X + howLong + howLongTwo - 2, firstHeight + secondAbout - 1 + j, Z);
                                    BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                    if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                    }
                                }
                                // The tip leaf overwrites the top riser log at Y + i - 1 without a
                                // check, and addLeaves then builds the crown beneath it.
                                BlockPos Pos2 = new BlockPos(X + howLong + howLongTwo - 2, Y + i - 1, Z);
                                pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                addLeaves(pLevel, Pos2);
                            }
                        } else if (chance > 0.5F) {
                            // Mirror of the +X case toward -X: each offset from X is negated,
                            // while lengths and heights are unchanged.
                            if (pLevel.m_213780_().m_188501_() > 0.5F) {
                                for (int k = 1; k < howLong; ++k) {
                                    BlockPos Pos1 = new BlockPos(X - k, firstHeight, Z);
                                    BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                    if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), 3);
                                    }
                                }
                                for (int j = 1; j < firstAbout - 1; ++j) {
                                    BlockPos Pos2 = new BlockPos(X - howLong + 1, firstHeight + j, Z);
                                    BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                    if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                    }
                                }
                                BlockPos Pos2 = new BlockPos(X - howLong + 1, Y + i - 1, Z);
                                pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                addLeaves(pLevel, Pos2);
                            } else {
                                // The stepped -X branch uses the same height arithmetic as the +X
                                // one, so its final riser also ends at Y + i - 1.
                                for (int k = 1; k < howLong; ++k) {
                                    BlockPos Pos1 = new BlockPos(X - k, firstHeight, Z);
                                    BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                    if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), 3);
                                    }
                                }
                                for (int j = 1; j < secondAbout; ++j) {
                                    BlockPos Pos2 = new BlockPos(X - howLong + 1, firstHeight + j, Z);
                                    BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                    if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                    }
                                }
                                for (int k = 1; k < howLongTwo; ++k) {
                                    BlockPos Pos1 = new BlockPos(X - howLong + 1 - k, firstHeight + secondAbout - 1, Z);
                                    BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                    if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), 3);
                                    }
                                }
                                for (int j = 1; j < Y + i - (firstHeight + secondAbout - 1); ++j) {
                                    BlockPos Pos2 = new BlockPos(X - howLong - howLongTwo + 2, firstHeight + secondAbout - 1 + j, Z);
                                    BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                    if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                    }
                                }
                                BlockPos Pos2 = new BlockPos(X - howLong - howLongTwo + 2, Y + i - 1, Z);
                                pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                addLeaves(pLevel, Pos2);
                            }
                        } else if (chance > 0.25F) {
                            // The same two shapes along +Z. X stays fixed and horizontal logs take
                            // Direction.Axis.Z.
                            if (pLevel.m_213780_().m_188501_() > 0.5F) {
                                for (int k = 1; k < howLong; ++k) {
                                    BlockPos Pos1 = new BlockPos(X, firstHeight, Z + k);
                                    BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                    if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z), 3);
                                    }
                                }
                                for (int j = 1; j < firstAbout - 1; ++j) {
                                    BlockPos Pos2 = new BlockPos(X, firstHeight + j, Z + howLong - 1);
                                    BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                    if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                    }
                                }
                                BlockPos Pos2 = new BlockPos(X, Y + i - 1, Z + howLong - 1);
                                pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                addLeaves(pLevel, Pos2);
                            } else {
                                for (int k = 1; k < howLong; ++k) {
                                    BlockPos Pos1 = new BlockPos(X, firstHeight, Z + k);
                                    BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                    if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z), 3);
                                    }
                                }
                                for (int j = 1; j < secondAbout; ++j) {
                                    BlockPos Pos2 = new BlockPos(X, firstHeight + j, Z + howLong - 1);
                                    BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                    if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                    }
                                }
                                for (int k = 1; k < howLongTwo; ++k) {
                                    BlockPos Pos1 = new BlockPos(X, firstHeight + secondAbout - 1, Z + howLong - 1 + k);
                                    BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                    if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z), 3);
                                    }
                                }
                                for (int j = 1; j < Y + i - (firstHeight + secondAbout - 1); ++j) {
                                    BlockPos Pos2 = new BlockPos(X, firstHeight + secondAbout - 1 + j, Z + howLong + howLongTwo - 2);
                                    BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                    if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                    }
                                }
                                BlockPos Pos2 = new BlockPos(X, Y + i - 1, Z + howLong + howLongTwo - 2);
                                pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                addLeaves(pLevel, Pos2);
                            }
                        } else {
                            // Fallback direction -Z, reached when chance is 0.25 or below; the
                            // offsets are the +Z case negated.
                            if (pLevel.m_213780_().m_188501_() > 0.5F) {
                                for (int k = 1; k < howLong; ++k) {
                                    BlockPos Pos1 = new BlockPos(X, firstHeight, Z - k);
                                    BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                    if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z), 3);
                                    }
                                }
                                for (int j = 1; j < firstAbout - 1; ++j) {
                                    BlockPos Pos2 = new BlockPos(X, firstHeight + j, Z - howLong + 1);
                                    BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                    if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                    }
                                }
                                BlockPos Pos2 = new BlockPos(X, Y + i - 1, Z - howLong + 1);
                                pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                addLeaves(pLevel, Pos2);
                            } else {
                                for (int k = 1; k < howLong; ++k) {
                                    BlockPos Pos1 = new BlockPos(X, firstHeight, Z - k);
                                    BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                    if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z), 3);
                                    }
                                }
                                for (int j = 1; j < secondAbout; ++j) {
                                    BlockPos Pos2 = new BlockPos(X, firstHeight + j, Z - howLong + 1);
                                    BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                    if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                    }
                                }
                                for (int k = 1; k < howLongTwo; ++k) {
                                    BlockPos Pos1 = new BlockPos(X, firstHeight + secondAbout - 1, Z - howLong + 1 - k);
                                    BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                    if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z), 3);
                                    }
                                }
                                for (int j = 1; j < Y + i - (firstHeight + secondAbout - 1); ++j) {
                                    BlockPos Pos2 = new BlockPos(X, firstHeight + secondAbout - 1 + j, Z - howLong - howLongTwo + 2);
                                    BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                    if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                        pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                    }
                                }
                                BlockPos Pos2 = new BlockPos(X, Y + i - 1, Z - howLong - howLongTwo + 2);
                                pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                addLeaves(pLevel, Pos2);
                            }
                        }
                        // optional second branch, one block lower and on the opposite side
                        boolean haveSecond = pLevel.m_213780_().m_188501_() > 0.5F;
                        if (haveSecond) {
                            // The second branch leaves the trunk one block lower than the first,
                            // so its first horizontal run lies on a different layer from the first
                            // branch's.
                            int secondHeight = firstHeight - 1;
                            // Fresh lengths are drawn for this branch, but its straight shape
                            // still sizes the riser with firstAbout from the first branch.
                            int howLongSecond = pLevel.m_213780_().m_216339_(3, 6);
                            int secondAboutSecond = pLevel.m_213780_().m_216339_(1, 3) + 1;
                            int howLongSecondTwo = pLevel.m_213780_().m_216339_(2, 3);
                            // Reusing chance makes this branch point opposite the first: +X
                            // becomes -X, -X becomes +X, +Z becomes -Z and -Z becomes +Z.
                            if (chance > 0.75F) {
                                if (pLevel.m_213780_().m_188501_() > 0.5F) {
                                    for (int k = 1; k < howLongSecond; ++k) {
                                        BlockPos Pos1 = new BlockPos(X - k, secondHeight, Z);
                                        BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                        if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), 3);
                                        }
                                    }
                                    for (int j = 1; j < firstAbout - 1; ++j) {
                                        BlockPos Pos2 = new BlockPos(X - howLongSecond + 1, secondHeight + j, Z);
                                        BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                        if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                        }
                                    }
                                    // As with the first branch, the tip leaf goes at Y + i - 1,
                                    // level with the trunk top, and addLeaves hangs a crown from
                                    // it.
                                    BlockPos Pos2 = new BlockPos(X - howLongSecond + 1, Y + i - 1, Z);
                                    pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                    addLeaves(pLevel, Pos2);
                                } else {
                                    for (int k = 1; k < howLongSecond; ++k) {
                                        BlockPos Pos1 = new BlockPos(X - k, secondHeight, Z);
                                        BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                        if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), 3);
                                        }
                                    }
                                    for (int j = 1; j < secondAboutSecond; ++j) {
                                        BlockPos Pos2 = new BlockPos(X - howLongSecond + 1, secondHeight + j, Z);
                                        BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                        if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                        }
                                    }
                                    for (int k = 1; k < howLongSecondTwo; ++k) {
                                        BlockPos Pos1 = new BlockPos(X - howLongSecond + 1 - k, secondHeight + secondAboutSecond - 1, Z);
                                        BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                        if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), 3);
                                        }
                                    }
                                    // The bound is computed from secondHeight, so this riser still
                                    // tops out at Y + i - 1 even though the branch starts one
                                    // block lower.
                                    for (int j = 1; j < Y + i - (secondHeight + secondAboutSecond - 1); ++j) {
                                        BlockPos Pos2 = new BlockPos(X - howLongSecond - howLongSecondTwo + 2, secondHeight + secondAboutSecond - 1 + j, Z);
                                        BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                        if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                        }
                                    }
                                    BlockPos Pos2 = new BlockPos(X - howLongSecond - howLongSecondTwo + 2, Y + i - 1, Z);
                                    pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                    addLeaves(pLevel, Pos2);
                                }
                            } else if (chance > 0.5F) {
                                // Opposite of the -X first branch: the runs go toward +X, using
                                // the second branch's own lengths.
                                if (pLevel.m_213780_().m_188501_() > 0.5F) {
                                    for (int k = 1; k < howLongSecond; ++k) {
                                        BlockPos Pos1 = new BlockPos(X + k, secondHeight, Z);
                                        BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                        if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), 3);
                                        }
                                    }
                                    for (int j = 1; j < firstAbout - 1; ++j) {
                                        BlockPos Pos2 = new BlockPos(X + howLongSecond - 1, secondHeight + j, Z);
                                        BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                        if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                        }
                                    }
                                    BlockPos Pos2 = new BlockPos(X + howLongSecond - 1, Y + i - 1, Z);
                                    pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                    addLeaves(pLevel, Pos2);
                                } else {
                                    for (int k = 1; k < howLongSecond; ++k) {
                                        BlockPos Pos1 = new BlockPos(X + k, secondHeight, Z);
                                        BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                        if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), 3);
                                        }
                                    }
                                    for (int j = 1; j < secondAboutSecond; ++j) {
                                        BlockPos Pos2 = new BlockPos(X + howLongSecond - 1, secondHeight + j, Z);
                                        BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                        if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                        }
                                    }
                                    for (int k = 1; k < howLongSecondTwo; ++k) {
                                        BlockPos Pos1 = new BlockPos(X + howLongSecond - 1 + k, secondHeight + secondAboutSecond - 1, Z);
                                        BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                        if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), 3);
                                        }
                                    }
                                    for (int j = 1; j < Y + i - (secondHeight + secondAboutSecond - 1); ++j) {
                                        BlockPos Pos2 = new BlockPos(X + howLongSecond + howLongSecondTwo - 2, secondHeight + secondAboutSecond - 1 + j, Z);
                                        BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                        if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                        }
                                    }
                                    BlockPos Pos2 = new BlockPos(X + howLongSecond + howLongSecondTwo - 2, Y + i - 1, Z);
                                    pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                    addLeaves(pLevel, Pos2);
                                }
                            } else if (chance > 0.25F) {
                                // Opposite of the +Z first branch, so Z offsets are subtracted
                                // here.
                                if (pLevel.m_213780_().m_188501_() > 0.5F) {
                                    for (int k = 1; k < howLongSecond; ++k) {
                                        BlockPos Pos1 = new BlockPos(X, secondHeight, Z - k);
                                        BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                        if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z), 3);
                                        }
                                    }
                                    for (int j = 1; j < firstAbout - 1; ++j) {
                                        BlockPos Pos2 = new BlockPos(X, secondHeight + j, Z - howLongSecond + 1);
                                        BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                        if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                        }
                                    }
                                    BlockPos Pos2 = new BlockPos(X, Y + i - 1, Z - howLongSecond + 1);
                                    pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                    addLeaves(pLevel, Pos2);
                                } else {
                                    for (int k = 1; k < howLongSecond; ++k) {
                                        BlockPos Pos1 = new BlockPos(X, secondHeight, Z - k);
                                        BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                        if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z), 3);
                                        }
                                    }
                                    for (int j = 1; j < secondAboutSecond; ++j) {
                                        BlockPos Pos2 = new BlockPos(X, secondHeight + j, Z - howLongSecond + 1);
                                        BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                        if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                        }
                                    }
                                    for (int k = 1; k < howLongSecondTwo; ++k) {
                                        BlockPos Pos1 = new BlockPos(X, secondHeight + secondAboutSecond - 1, Z - howLongSecond + 1 - k);
                                        BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                        if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z), 3);
                                        }
                                    }
                                    for (int j = 1; j < Y + i - (secondHeight + secondAboutSecond - 1); ++j) {
                                        BlockPos Pos2 = new BlockPos(X, secondHeight + secondAboutSecond - 1 + j, Z - howLongSecond - howLongSecondTwo + 2);
                                        BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                        if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                        }
                                    }
                                    BlockPos Pos2 = new BlockPos(X, Y + i - 1, Z - howLongSecond - howLongSecondTwo + 2);
                                    pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                    addLeaves(pLevel, Pos2);
                                }
                            } else {
                                // Fallback opposite of the -Z first branch, running toward +Z.
                                if (pLevel.m_213780_().m_188501_() > 0.5F) {
                                    for (int k = 1; k < howLongSecond; ++k) {
                                        BlockPos Pos1 = new BlockPos(X, secondHeight, Z + k);
                                        BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                        if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z), 3);
                                        }
                                    }
                                    for (int j = 1; j < firstAbout - 1; ++j) {
                                        BlockPos Pos2 = new BlockPos(X, secondHeight + j, Z + howLongSecond - 1);
                                        BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                        if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                        }
                                    }
                                    BlockPos Pos2 = new BlockPos(X, Y + i - 1, Z + howLongSecond - 1);
                                    pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                    addLeaves(pLevel, Pos2);
                                } else {
                                    for (int k = 1; k < howLongSecond; ++k) {
                                        BlockPos Pos1 = new BlockPos(X, secondHeight, Z + k);
                                        BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                        if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z), 3);
                                        }
                                    }
                                    for (int j = 1; j < secondAboutSecond; ++j) {
                                        BlockPos Pos2 = new BlockPos(X, secondHeight + j, Z + howLongSecond - 1);
                                        BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                        if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                        }
                                    }
                                    for (int k = 1; k < howLongSecondTwo; ++k) {
                                        BlockPos Pos1 = new BlockPos(X, secondHeight + secondAboutSecond - 1, Z + howLongSecond - 1 + k);
                                        BlockState BlockState1 = pLevel.m_8055_(Pos1);
                                        if (BlockState1.m_204336_(BlockTags.f_278411_) || BlockState1.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos1, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z), 3);
                                        }
                                    }
                                    for (int j = 1; j < Y + i - (secondHeight + secondAboutSecond - 1); ++j) {
                                        BlockPos Pos2 = new BlockPos(X, secondHeight + secondAboutSecond - 1 + j, Z + howLongSecond + howLongSecondTwo - 2);
                                        BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                        if (BlockState2.m_204336_(BlockTags.f_278411_) || BlockState2.m_60713_(Blocks.f_50016_)) {
                                            pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                                        }
                                    }
                                    BlockPos Pos2 = new BlockPos(X, Y + i - 1, Z + howLongSecond + howLongSecondTwo - 2);
                                    pLevel.m_7731_(Pos2, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                                    addLeaves(pLevel, Pos2);
                                }
                            }
                        }
                        // either crown the main trunk or cut it back above the branches
                        if (pLevel.m_213780_().m_188501_() > 0.75F) {
                            // With a draw above 0.75, the trunk top at Y + i - 1 becomes a leaf
                            // and gets its own crown next to the branch crowns.
                            pLevel.m_7731_(new BlockPos(X, Y + i - 1, Z), BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                            addLeaves(pLevel, new BlockPos(X, Y + i - 1, Z));
                        } else {
                            // Otherwise the trunk above the fork is cut away. j from 1 to
                            // firstAbout - 1 covers firstHeight + 1 up to Y + i - 1, so the trunk
                            // ends exactly at the junction with the first branch. In the example,
                            // heights 74 to 78 at (X, Z) are cleared.
                            for (int j = 1; j < firstAbout; ++j) {
                                BlockPos Pos2 = new BlockPos(X, firstHeight + j, Z);
                                BlockState BlockState2 = pLevel.m_8055_(Pos2);
                                // Only positions still holding WONDERLAND_LOG are set to
                                // Blocks.f_50016_, so leaves a crown may have put into the trunk
                                // column stay.
                                if (BlockState2.m_60713_(BravirenVillageBlocks.WONDERLAND_LOG.get())) {
                                    pLevel.m_7731_(Pos2, Blocks.f_50016_.m_49966_(), 3);
                                }
                            }
                        }
                    }
                    // ends the trunk loop
                    i = 100;
                } else {
                    // The trunk log is written without a further check, because the guard has
                    // already shown this spot passed the test or held the sapling.
                    pLevel.m_7731_(Pos0, BravirenVillageBlocks.WONDERLAND_LOG.get().m_49966_(), 3);
                }
            }
        }
    }
    /**
     * Builds a crown that hangs down from pPos. Y is pPos's height plus 2, so the loops' Y - 2 to
     * Y - 7 are pPos.y down to pPos.y - 5. Each write requires the position to be in
     * BlockTags.f_278411_ or be Blocks.f_50016_; positions that fail keep their block.
     */
    public void addLeaves(ServerLevel pLevel, BlockPos pPos) {
        int X = pPos.m_123341_();
        int Y = pPos.m_123342_() + 2;
        int Z = pPos.m_123343_();
        // Top layer, at pPos height: a 3 by 3 square. The centre and the edge middles (j or l
        // zero) always qualify, while each corner depends on its own m_188501_ draw being above
        // 0.5, giving a plus shape with random corners.
        for (int j = -1; j < 2; ++j) {
            for (int l = -1; l < 2; ++l) {
                BlockPos Pos5 = new BlockPos(X + j, Y - 2, Z + l);
                BlockState BlockState5 = pLevel.m_8055_(Pos5);
                if ((BlockState5.m_204336_(BlockTags.f_278411_) || BlockState5.m_60713_(Blocks.f_50016_)) && (j == 0 || l == 0 || pLevel.m_213780_().m_188501_() > 0.5)) {
                    pLevel.m_7731_(Pos5, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                }
            }
        }
        // Solid 5 by 5 layers from pPos.y - 1 down to pPos.y - 4 (k = 3 to 6). They form the body
        // of the crown that the following loops widen.
        for (int k = 3; k < 7; ++k) {
            for (int i = -2; i < 3; ++i) {
                for (int j = -2; j < 3; ++j) {
                    BlockPos Pos6 = new BlockPos(X + i, Y - k, Z + j);
                    BlockState BlockState6 = pLevel.m_8055_(Pos6);
                    if (BlockState6.m_204336_(BlockTags.f_278411_) || BlockState6.m_60713_(Blocks.f_50016_)) {
                        pLevel.m_7731_(Pos6, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                    }
                }
            }
        }
        // Widens layers pPos.y - 2 and pPos.y - 3 to 5 cells in X and 7 in Z. The upper one (k =
        // 4) is filled fully; the lower one fills cell by cell on draws above 0.25.
        for (int k = 4; k < 6; ++k) {
            for (int i = -2; i < 3; ++i) {
                for (int j = -3; j < 4; ++j) {
                    BlockPos Pos6 = new BlockPos(X + i, Y - k, Z + j);
                    BlockState BlockState6 = pLevel.m_8055_(Pos6);
                    if ((BlockState6.m_204336_(BlockTags.f_278411_) || BlockState6.m_60713_(Blocks.f_50016_)) && (k == 4 || pLevel.m_213780_().m_188501_() > 0.25F)) {
                        pLevel.m_7731_(Pos6, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                    }
                }
            }
        }
        // The same widening turned a quarter turn, 7 cells in X and 5 in Z, so the two bulges
        // together form a cross-shaped outline. Cells both loops reach are tried twice, giving the
        // lower layer a second chance at them.
        for (int k = 4; k < 6; ++k) {
            for (int i = -3; i < 4; ++i) {
                for (int j = -2; j < 3; ++j) {
                    BlockPos Pos6 = new BlockPos(X + i, Y - k, Z + j);
                    BlockState BlockState6 = pLevel.m_8055_(Pos6);
                    if ((BlockState6.m_204336_(BlockTags.f_278411_) || BlockState6.m_60713_(Blocks.f_50016_)) && (k == 4 || pLevel.m_213780_().m_188501_() > 0.25F)) {
                        pLevel.m_7731_(Pos6, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                    }
                }
            }
        }
        // Bottom layer, pPos.y - 5. Excluding -1, 0 and 1 on both axes leaves only the four
        // corners at (±2, ±2).
        for (int i = -2; i < 3; ++i) {
            for (int j = -2; j < 3; ++j) {
                BlockPos Pos6 = new BlockPos(X + i, Y - 7, Z + j);
                BlockState BlockState6 = pLevel.m_8055_(Pos6);
                // Each of those four corners is placed only on a draw above 0.75, so this layer is
                // usually sparse or empty.
                if ((BlockState6.m_204336_(BlockTags.f_278411_) || BlockState6.m_60713_(Blocks.f_50016_)) && i != 0 && j != 0 && i != -1 && j != -1 && i != 1 && j != 1 && pLevel.m_213780_().m_188501_() > 0.75F) {
                    pLevel.m_7731_(Pos6, BravirenVillageBlocks.WONDERLAND_LEAVES.get().m_49966_(), 3);
                }
            }
        }
    }
}
