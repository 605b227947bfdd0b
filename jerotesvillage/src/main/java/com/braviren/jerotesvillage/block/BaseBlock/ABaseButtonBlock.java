package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * Passes press duration and block set type straight to ButtonBlock, which sets sounds; arrows do
 * not press it.
 */
public class ABaseButtonBlock extends ButtonBlock {
    public ABaseButtonBlock(BlockSetType blockSetType, int ticksToStayPressed, BlockBehaviour.Properties properties) {
        super(properties, blockSetType, ticksToStayPressed, false);
    }
}
