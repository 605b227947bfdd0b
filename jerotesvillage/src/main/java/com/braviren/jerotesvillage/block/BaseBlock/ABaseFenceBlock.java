/*
 * Fence built from block properties alone, with connections to neighbours inherited.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABaseFenceBlock extends net.minecraft.world.level.block.FenceBlock {
    public ABaseFenceBlock(BlockBehaviour.Properties properties){
        super(properties);
    }
}
