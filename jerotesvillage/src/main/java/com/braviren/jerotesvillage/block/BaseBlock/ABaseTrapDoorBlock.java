/*
 * Trapdoor built from a block set type and properties, with opening and placement inherited.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ABaseTrapDoorBlock extends TrapDoorBlock {
    public ABaseTrapDoorBlock(BlockSetType blockSetType, BlockBehaviour.Properties properties){
        // The block set type supplies the trapdoor's sounds and whether a hand can open it.
        super(properties, blockSetType);
    }
}
