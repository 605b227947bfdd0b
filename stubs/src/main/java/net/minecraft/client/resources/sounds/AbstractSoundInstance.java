/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.resources.sounds;

public class AbstractSoundInstance implements net.minecraft.client.resources.sounds.SoundInstance {
    public AbstractSoundInstance() { }
}
