/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core.particles;

public interface ParticleOptions {
}
