/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class TorchBlock extends net.minecraft.world.level.block.Block {
    public TorchBlock() { }
    public TorchBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, net.minecraft.core.particles.SimpleParticleType a1) { }
}
