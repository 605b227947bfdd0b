package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A log that burns: a pillar block (placed along an axis) that fire can catch and spread from.
 */
public class ABaseLogCanFire extends ABaseRotatedPillarBlock {
    public ABaseLogCanFire(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Forge reads this per face. Returning true makes the log catch and carry fire from every
     * side.
     */
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return true;
    }

    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // The same 5 is returned for every face, state and position. The spread speed below uses
        // the same value.
        return 5;
    }

    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 5;
    }
}
