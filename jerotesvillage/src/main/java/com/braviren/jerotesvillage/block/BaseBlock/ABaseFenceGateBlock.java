/*
 * Builds a fence gate from a wood type and block properties, matching ABaseFenceGate.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ABaseFenceGateBlock extends net.minecraft.world.level.block.FenceGateBlock {
    public ABaseFenceGateBlock(WoodType woodType, BlockBehaviour.Properties properties){
        // The superclass takes the properties first.
        super(properties, woodType);
    }
}
