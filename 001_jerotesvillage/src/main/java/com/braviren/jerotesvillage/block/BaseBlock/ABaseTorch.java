/*
 * Standing torch that passes its particle type and properties directly to TorchBlock, adding no
 * behaviour.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABaseTorch extends TorchBlock {
    public ABaseTorch(SimpleParticleType simpleParticleType, BlockBehaviour.Properties properties) {
        super(simpleParticleType, properties);
    }
}
