/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.sounds;

public class SoundEvent {
    public SoundEvent() { }
}
