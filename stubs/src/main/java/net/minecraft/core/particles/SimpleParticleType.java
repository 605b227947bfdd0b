/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core.particles;

public class SimpleParticleType extends net.minecraft.core.particles.ParticleType implements net.minecraft.core.particles.ParticleOptions {
    public SimpleParticleType() { }
    /**
     * The flag is ignored.
     */
    public SimpleParticleType(boolean a0) { }
}
