/*
 * Pressure plate built from a block set type and properties, with the set type supplying its
 * sounds.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ABasePressurePlateBlock extends PressurePlateBlock {
    public ABasePressurePlateBlock(BlockSetType blockSetType, BlockBehaviour.Properties properties){
        // EVERYTHING means any entity on the plate triggers it, not only mobs.
        super(Sensitivity.EVERYTHING, properties, blockSetType);
    }
}
