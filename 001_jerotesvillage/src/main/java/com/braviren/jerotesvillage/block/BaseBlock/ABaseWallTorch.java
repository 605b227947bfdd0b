/*
 * Wall-mounted torch that passes its particle type and properties directly to WallTorchBlock,
 * adding no behaviour.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABaseWallTorch extends WallTorchBlock {
    public ABaseWallTorch(SimpleParticleType simpleParticleType, BlockBehaviour.Properties properties) {
        super(simpleParticleType, properties);
    }
}
