/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.damagesource;

/**
 * This stub gives null; the game's damage effects each give a hurt sound.
 */
public class DamageEffects {
    /** The hurt sound. */
    public net.minecraft.sounds.SoundEvent m_269402_() { return null; }
}
