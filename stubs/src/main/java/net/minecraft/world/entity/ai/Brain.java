/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai;

public class Brain<T> {
    public Brain() { }
    /**
     * Gives null here, where the game gives a provider that makes brains.
     */
    public static net.minecraft.world.entity.ai.Brain.Provider m_21923_(com.google.common.collect.ImmutableList a0, com.google.common.collect.ImmutableList a1) { return null; }
    public static class Provider<T> { public Provider() { } 
    public net.minecraft.world.entity.ai.Brain m_22073_(com.mojang.serialization.Dynamic a0) { return null; }
    }
}
