/*
 * Slab block that only forwards its properties to SlabBlock, with no overrides.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABaseSlab extends SlabBlock {
    public ABaseSlab(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
