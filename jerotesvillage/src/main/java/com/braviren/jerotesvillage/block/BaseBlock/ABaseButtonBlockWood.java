/*
 * Builds a button from a block set type, a press duration and block properties, as
 * ABaseButtonBlock does.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ABaseButtonBlockWood extends net.minecraft.world.level.block.ButtonBlock {
    public ABaseButtonBlockWood(BlockSetType blockSetType, int ticksToStayPressed, BlockBehaviour.Properties properties){
        // Unlike ABaseButtonBlock, the final true lets arrows press this button.
        super(properties, blockSetType, ticksToStayPressed, true);
    }
}
