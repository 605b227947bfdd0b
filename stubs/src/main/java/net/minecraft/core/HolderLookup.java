/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class HolderLookup {
    public HolderLookup() { }
    public static class RegistryLookup<T> { public RegistryLookup() { } 
    public <R> R m_214062_() { return null; }
    }
}
