/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core.particles;

public class DustParticleOptions implements net.minecraft.core.particles.ParticleOptions {
    public DustParticleOptions() { }
    /**
     * Arguments are ignored.
     */
    public DustParticleOptions(org.joml.Vector3f a0, float a1) { }
}
