/*
 * Grows a fixed-shape tree from a sapling when it is advanced. The first advance only moves the
 * sapling's f_55973_ value off zero. The next advance builds a log column and tops it with three
 * leaf layers and a cross. Leaves are only written into air or blocks tagged BlockTags.f_278411_,
 * so they never replace the trunk they surround.
 */
package com.braviren.jerotesvillage.block.BrightGrassland;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.grower.OakTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class BrightGlowSapling extends SaplingBlock {

    /**
     * The per-state function passed to m_60953_ returns 3 for every state, so all states of this
     * block share that value.
     */
    public BrightGlowSapling() {
        super(new OakTreeGrower(),
                BlockBehaviour.Properties.m_284310_().m_60953_((state) -> {
                    return 3;
                }).m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_).m_278166_(PushReaction.DESTROY));
    }
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        m_222000_(level, pos, state, random);
    }

    public void m_222000_(ServerLevel world, BlockPos pos, BlockState state, RandomSource random) {
        // At zero the state is cycled and stored with flag 4 only, and no tree is built until a
        // later call finds the value non-zero.
        if (state.m_61143_(f_55973_) == 0) {
            world.m_7731_(pos, state.m_61122_(f_55973_), 4);
        } else {
            int x = pos.m_123341_();
            int y = pos.m_123342_();
            int z = pos.m_123343_();
            // Height is 7 to 9, and the loop writes trunkHeight-1 logs. With height 7, logs fill y
            // to y+5, leaf layers sit on y+3 to y+5, and the cross caps the tree at y+6.
            int trunkHeight = world.m_213780_().m_188503_(3) + 7;
            int leafBase = y + trunkHeight;
            for (int i = 0; i < trunkHeight-1; i++) {
                BlockPos trunkPos = new BlockPos(x,y + i,z);
                BlockState trunkState = world.m_8055_(trunkPos);
                // Growth stops at the first block that is not air, not tagged, and not this
                // sapling; logs already written stay and no leaves are added. At i = 0 the
                // sapling's own block passes the check.
                if (!trunkState.m_204336_(BlockTags.f_278411_)
                        && !trunkState.m_60713_(Blocks.f_50016_)
                        && trunkState.m_60734_()!= BravirenVillageBlocks.BRIGHT_GLOW_SAPLING.get())
                    return;
                world.m_7731_(trunkPos,BravirenVillageBlocks.BRIGHT_GLOW_LOG.get().m_49966_(),3);
            }
            placeLeafLayer(world, x, leafBase - 4, z, 2, true);
            placeLeafLayer(world, x, leafBase - 3, z, 2, true);
            placeLeafLayer(world, x, leafBase - 2, z, 1, false);
            placeLeafCross(world, x, leafBase - 1, z);
        }
    }

    private void placeLeafLayer(ServerLevel level, int cx, int y, int cz, int radius, boolean cutCorners) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // With cutCorners the four corner cells are skipped, so radius 2 fills 21 of 25
                // cells, while radius 1 without it fills the whole 3 by 3.
                if (cutCorners && Math.abs(dx) == radius && Math.abs(dz) == radius) {
                    continue;
                }
                BlockPos pos = new BlockPos(cx + dx, y, cz + dz);
                BlockState current = level.m_8055_(pos);
                if (current.m_204336_(BlockTags.f_278411_) || current.m_60713_(Blocks.f_50016_)) {
                    level.m_7731_(pos, BravirenVillageBlocks.BRIGHT_GLOW_LEAVES.get().m_49966_(), 3);
                }
            }
        }
    }

    private void placeLeafCross(ServerLevel level, int cx, int y, int cz) {
        // The centre plus its four side neighbours form a plus shape of five cells.
        BlockPos[] offsets = {
                new BlockPos(cx, y, cz),
                new BlockPos(cx + 1, y, cz),
                new BlockPos(cx - 1, y, cz),
                new BlockPos(cx, y, cz + 1),
                new BlockPos(cx, y, cz - 1)
        };
        for (BlockPos pos : offsets) {
            BlockState current = level.m_8055_(pos);
            if (current.m_204336_(BlockTags.f_278411_) || current.m_60713_(Blocks.f_50016_)) {
                level.m_7731_(pos, BravirenVillageBlocks.BRIGHT_GLOW_LEAVES.get().m_49966_(), 3);
            }
        }
    }
}
