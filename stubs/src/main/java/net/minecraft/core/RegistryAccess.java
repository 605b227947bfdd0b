/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class RegistryAccess {
    public RegistryAccess() { }
    public net.minecraft.core.Registry m_175515_(net.minecraft.resources.ResourceKey a0) { return null; }
}
