/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public interface Shearable {
    /** Shears it, playing the sound from that source. */
    default void m_5851_(net.minecraft.sounds.SoundSource a0) { }
}
