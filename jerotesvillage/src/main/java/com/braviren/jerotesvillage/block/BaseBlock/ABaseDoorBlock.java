/*
 * Builds a door from a block set type and block properties, with opening and two-part placement
 * inherited.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ABaseDoorBlock extends net.minecraft.world.level.block.DoorBlock
{
    public ABaseDoorBlock(BlockSetType blockSetType, BlockBehaviour.Properties properties) {
        // The block set type supplies the door's sounds and whether a hand can open it.
        super(properties, blockSetType);
    }

}
