/*
 * Door block that hands its block set type and properties unchanged to DoorBlock, adding no
 * behaviour of its own.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ABaseDoorBlock extends DoorBlock {
    public ABaseDoorBlock(BlockSetType blockSetType, BlockBehaviour.Properties properties) {
        super(blockSetType, properties);
    }
}
