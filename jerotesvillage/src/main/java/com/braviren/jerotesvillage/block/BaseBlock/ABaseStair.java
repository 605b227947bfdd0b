/*
 * Stair block built from a base block state and properties, with no behaviour of its own.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ABaseStair extends StairBlock {
    public ABaseStair(BlockState blockState, BlockBehaviour.Properties properties) {
        // StairBlock takes the base state first and the properties second.
        super(blockState, properties);
    }
}
