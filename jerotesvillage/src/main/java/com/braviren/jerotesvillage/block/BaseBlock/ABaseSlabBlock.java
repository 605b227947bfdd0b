/*
 * Slab block that inherits placing as a bottom, top or double slab.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABaseSlabBlock extends SlabBlock {
    public ABaseSlabBlock(BlockBehaviour.Properties properties){
        super(properties);
    }
}
