/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class TorchBlock extends net.minecraft.world.level.block.Block {
    /** The particle the torch gives off. */
    protected net.minecraft.core.particles.SimpleParticleType f_57488_;
    public TorchBlock() { }
    public TorchBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, net.minecraft.core.particles.SimpleParticleType a1) { super(a0); this.f_57488_ = a1; }
}
