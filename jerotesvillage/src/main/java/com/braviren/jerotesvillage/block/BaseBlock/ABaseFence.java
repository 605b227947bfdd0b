/*
 * Fence block that only forwards its properties to FenceBlock, with no overrides.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABaseFence extends FenceBlock {
    public ABaseFence(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
