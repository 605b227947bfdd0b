/*
 * Pillar block that is placed along the axis of the face it is set against, as a log is.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABaseRotatedPillarBlock extends RotatedPillarBlock {
    public ABaseRotatedPillarBlock(BlockBehaviour.Properties properties){
        super(properties);
    }
}
