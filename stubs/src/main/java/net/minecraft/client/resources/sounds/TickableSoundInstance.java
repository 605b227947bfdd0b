/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends net.minecraft.client.resources.sounds.SoundInstance {
}
