/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.particle;

public interface ParticleProvider<T> {
    default net.minecraft.client.particle.Particle m_6966_(net.minecraft.core.particles.SimpleParticleType a0, net.minecraft.client.multiplayer.ClientLevel a1, double a2, double a3, double a4, double a5, double a6, double a7) { return null; }
}
