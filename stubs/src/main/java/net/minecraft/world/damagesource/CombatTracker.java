/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.damagesource;

/**
 * The death message is always the generic one here. The game builds it from the combat entries.
 */
public class CombatTracker {
    /** The death message. */
    public net.minecraft.network.chat.Component m_19293_() { return net.minecraft.network.chat.Component.m_237115_("death.attack.generic"); }
}
