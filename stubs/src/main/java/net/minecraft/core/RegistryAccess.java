/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class RegistryAccess {
    public RegistryAccess() { }
    /** The registry of that key. */
    public <T> net.minecraft.core.Registry<T> m_175515_(net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<? extends T>> a0) { return new Registry<>(); }
}
