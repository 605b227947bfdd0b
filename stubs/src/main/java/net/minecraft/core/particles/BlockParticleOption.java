/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core.particles;

public class BlockParticleOption implements net.minecraft.core.particles.ParticleOptions {
    public BlockParticleOption() { }
    /**
     * Arguments are ignored.
     */
    public BlockParticleOption(java.lang.Object a0, net.minecraft.world.level.block.state.BlockState a1) { }
}
