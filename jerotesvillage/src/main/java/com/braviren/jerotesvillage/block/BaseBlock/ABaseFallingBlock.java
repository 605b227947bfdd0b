/*
 * Block that falls when it has nothing under it, with all falling behaviour inherited.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABaseFallingBlock extends FallingBlock
{
    public ABaseFallingBlock(int colorRGBA, BlockBehaviour.Properties properties)
    {
        // Only the properties are passed to the superclass.
        super(properties);
    }

}
