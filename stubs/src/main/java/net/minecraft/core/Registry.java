/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class Registry<T> {
    public Registry() { }
    public net.minecraft.core.Holder m_246971_(net.minecraft.resources.ResourceKey a0) { return null; }
}
