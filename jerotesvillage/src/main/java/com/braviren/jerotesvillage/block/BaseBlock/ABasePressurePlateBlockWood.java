/*
 * Pressure plate built from a block set type and properties, with a constructor the same as
 * ABasePressurePlateBlock's.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ABasePressurePlateBlockWood extends PressurePlateBlock {
    public ABasePressurePlateBlockWood(BlockSetType blockSetType, BlockBehaviour.Properties properties){
        // EVERYTHING means any entity on the plate triggers it, items included.
        super(Sensitivity.EVERYTHING, properties, blockSetType);
    }
}
