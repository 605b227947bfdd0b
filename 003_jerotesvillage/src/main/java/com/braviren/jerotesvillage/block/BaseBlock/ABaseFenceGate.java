/*
 * Builds a fence gate from a wood type and block properties, with all opening and connecting
 * behaviour inherited from the vanilla gate.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ABaseFenceGate extends net.minecraft.world.level.block.FenceGateBlock {
    public ABaseFenceGate(WoodType woodType, BlockBehaviour.Properties properties){
        // The superclass takes the properties before the wood type.
        super(properties, woodType);
    }
}
