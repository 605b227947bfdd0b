/*
 * Trapdoor that forwards its block set type and properties unchanged to TrapDoorBlock, with no
 * overrides or extra fields.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ABaseTrapDoorBlock extends TrapDoorBlock {
    public ABaseTrapDoorBlock(BlockSetType blockSetType, BlockBehaviour.Properties properties) {
        super(blockSetType, properties);
    }
}
