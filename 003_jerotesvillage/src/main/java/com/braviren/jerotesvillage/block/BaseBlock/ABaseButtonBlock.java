/*
 * Builds a button from a block set type, a press duration and block properties, passing them
 * straight to the vanilla button.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ABaseButtonBlock extends net.minecraft.world.level.block.ButtonBlock {
    public ABaseButtonBlock(BlockSetType blockSetType, int ticksToStayPressed, BlockBehaviour.Properties properties){
        // The superclass takes properties first; the final false means arrows cannot press this
        // button.
        super(properties, blockSetType, ticksToStayPressed, false);
    }
}
