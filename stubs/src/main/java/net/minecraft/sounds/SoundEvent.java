/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.sounds;

public class SoundEvent {
    public SoundEvent() { }
    private net.minecraft.resources.ResourceLocation location;
    /** A sound event heard at a variable range, named by its id. */
    public static SoundEvent m_262824_(net.minecraft.resources.ResourceLocation location) {
        SoundEvent sound = new SoundEvent();
        sound.location = location;
        return sound;
    }
    @Override
    public String toString() { return "SoundEvent[" + location + "]"; }
}
