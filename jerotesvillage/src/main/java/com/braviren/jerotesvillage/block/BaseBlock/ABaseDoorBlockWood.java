/*
 * Builds a door from a block set type and properties; its constructor is the same as
 * ABaseDoorBlock's.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ABaseDoorBlockWood extends net.minecraft.world.level.block.DoorBlock
{
    public ABaseDoorBlockWood(BlockSetType blockSetType, BlockBehaviour.Properties properties){
        // Sounds and hand opening come from the block set type passed in.
        super(properties, blockSetType);
    }
}
