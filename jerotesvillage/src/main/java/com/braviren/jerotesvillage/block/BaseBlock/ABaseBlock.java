/*
 * Plain block that only forwards its properties to Block, with no overrides.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABaseBlock extends Block {
    public ABaseBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
