/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core.particles;

public class ItemParticleOption implements net.minecraft.core.particles.ParticleOptions {
    public ItemParticleOption() { }
    /**
     * Arguments are ignored.
     */
    public ItemParticleOption(java.lang.Object a0, java.lang.Object a1) { }
}
