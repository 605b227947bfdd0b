/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.sounds;

/** Plays the background music. */
public class MusicManager {
    public MusicManager() { }
    /** Stops the music playing now. */
    public void m_120186_() { }
}
