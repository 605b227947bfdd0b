/*
 * Falling block that takes its colour as a plain int and passes it to ColoredFallingBlock.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.util.ColorRGBA;
import net.minecraft.world.level.block.ColoredFallingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABaseFallingBlock extends ColoredFallingBlock {
    public ABaseFallingBlock(int colorRGBA, BlockBehaviour.Properties properties) {
        // The int is wrapped as-is in a ColorRGBA, with no range check or channel reordering.
        super(new ColorRGBA(colorRGBA), properties);
    }
}
