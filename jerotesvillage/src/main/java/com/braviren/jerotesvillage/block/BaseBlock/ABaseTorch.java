/*
 * Standing torch whose flame particle is chosen by the caller.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABaseTorch extends TorchBlock {
    public ABaseTorch(SimpleParticleType particle, BlockBehaviour.Properties properties) {
        // The particle is shown above the torch as its flame.
        super(properties, particle);
    }
}
