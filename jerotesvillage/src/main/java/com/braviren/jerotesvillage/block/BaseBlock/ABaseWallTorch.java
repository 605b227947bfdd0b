/*
 * Wall-mounted torch whose flame particle is chosen by the caller.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ABaseWallTorch extends WallTorchBlock {
    public ABaseWallTorch(SimpleParticleType particle, BlockBehaviour.Properties properties) {
        // The particle appears at the flame, offset to match the wall it hangs on.
        super(properties, particle);
    }
}
