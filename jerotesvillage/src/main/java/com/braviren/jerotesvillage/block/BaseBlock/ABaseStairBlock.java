/*
 * Stairs built from a base block state and properties, with shape and placement inherited.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ABaseStairBlock extends StairBlock {
    public ABaseStairBlock(BlockState blockState, BlockBehaviour.Properties properties){
        // The superclass takes the base state first and draws some of the stairs' behaviour from
        // it.
        super(blockState, properties);
    }
}
