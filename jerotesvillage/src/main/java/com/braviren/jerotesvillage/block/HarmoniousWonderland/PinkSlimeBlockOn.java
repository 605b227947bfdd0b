/*
 * Defines the active pink slime block that PinkSlimeBlock turns into under power. Redstone can
 * connect to it on any side, it scales up fall damage for entities that land without suppressing
 * the bounce, and it turns back into the inactive block once power is lost.
 */
package com.braviren.jerotesvillage.block.HarmoniousWonderland;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlimeBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class PinkSlimeBlockOn extends SlimeBlock {
    public PinkSlimeBlockOn() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283765_).m_60911_(0.8F).m_60918_(SoundType.f_56750_).m_60955_());
    }

    @Override
    public void m_142072_(Level worldIn, BlockState state, BlockPos pos, Entity entityIn, float fallDistance) {
        // Entities that suppress the bounce get the parent's fall handling.
        if (entityIn.m_20162_()) {
            super.m_142072_(worldIn, state, pos, entityIn, fallDistance);
        } else {
            // All other entities take fall damage scaled by a multiplier of 3.5, so landing here
            // hurts more than a plain fall.
            entityIn.m_142535_(fallDistance, 3.5f, worldIn.m_269111_().m_268989_());
        }
    }

    public boolean canConnectRedstone(BlockState state, BlockGetter world, BlockPos pos, Direction side) {
        // This always returns true, so redstone dust links to this block on every side.
        return true;
    }

    // Reverts to the inactive variant once the redstone signal is gone
    public void m_6861_(BlockState blockstate, Level level, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        // Unlike the inactive block, this handler runs the parent first and swaps afterwards.
        super.m_6861_(blockstate, level, pos, neighborBlock, fromPos, moving);
        // With no neighbor signal, the server reverts the block to the inactive default state, and
        // flag 2 updates clients only.
        if (!level.m_276867_(pos) && level instanceof ServerLevel serverLevel) {
            serverLevel.m_7731_(pos, BravirenVillageBlocks.PINK_SLIME_BLOCK.get().m_49966_(), 2);
        }
    }
}
