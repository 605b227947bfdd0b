/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class WallTorchBlock extends net.minecraft.world.level.block.TorchBlock {
    public WallTorchBlock() { }
    public WallTorchBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, net.minecraft.core.particles.SimpleParticleType a1) { super(a0, a1); }
}
