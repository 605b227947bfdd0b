/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
    static java.lang.Object m_235150_() { return null; }
    public static enum Attenuation { NONE, ;  }
}
