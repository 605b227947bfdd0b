/*
 * Plant block whose m_214148_ places the block registered as LARGE_STONE_LEAVES_FERN at its own
 * position, and which returns fixed fire values for any state, position and face.
 */
package com.braviren.jerotesvillage.block.WildernessWoodland;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class StoneLeavesFern extends TallGrassBlock
{
    public StoneLeavesFern()
    {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_280170_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XYZ).m_278183_().m_278166_(PushReaction.DESTROY));
    }

    public void m_214148_(ServerLevel serverLevel, RandomSource randomSource, BlockPos blockPos, BlockState blockState) {
        // The cast assumes the registered entry is a DoublePlantBlock; any other block type throws
        // a ClassCastException here.
        DoublePlantBlock doublePlantBlock = (DoublePlantBlock) BravirenVillageBlocks.LARGE_STONE_LEAVES_FERN.get();
        // Two checks must both pass before anything is placed: the large plant's default state
        // must pass m_60710_ at this position, and m_46859_ must hold for the position above
        // (m_7494_), because a DoublePlantBlock takes up two blocks.
        if (doublePlantBlock.m_49966_().m_60710_(serverLevel, blockPos) && serverLevel.m_46859_(blockPos.m_7494_())) {
            DoublePlantBlock.m_153173_(serverLevel, doublePlantBlock.m_49966_(), blockPos, 2);
        }
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face){
        return 60;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face){
        return 100;
    }
}
