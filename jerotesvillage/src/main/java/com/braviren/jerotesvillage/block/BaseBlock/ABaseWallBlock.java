/*
 * Wall block that only forwards its properties to WallBlock, with no overrides.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABaseWallBlock extends WallBlock {
    public ABaseWallBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
