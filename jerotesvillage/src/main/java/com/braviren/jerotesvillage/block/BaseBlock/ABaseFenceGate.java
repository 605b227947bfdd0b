/*
 * Fence gate built from a wood type and properties, with nothing added beyond the FenceGateBlock
 * behaviour.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ABaseFenceGate extends FenceGateBlock {
    public ABaseFenceGate(WoodType woodType, BlockBehaviour.Properties properties) {
        // FenceGateBlock takes properties first, so the two arguments swap places relative to this
        // constructor.
        super(properties, woodType);
    }
}
