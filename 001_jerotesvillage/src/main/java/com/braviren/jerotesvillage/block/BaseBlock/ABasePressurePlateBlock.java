/*
 * Pressure plate that forwards its block set type and properties straight to PressurePlateBlock,
 * with no overrides or extra state.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ABasePressurePlateBlock extends PressurePlateBlock {
    public ABasePressurePlateBlock(BlockSetType blockSetType, BlockBehaviour.Properties properties) {
        super(blockSetType, properties);
    }
}
