/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class HolderLookup {
    public HolderLookup() { }
    public static class RegistryLookup<T> { public RegistryLookup() { } 
    /** The registry's entries (the stand-in's lookups hold none). */
    public java.util.stream.Stream<Holder<T>> m_214062_() { return java.util.stream.Stream.empty(); }
    }
    /** Finds the lookup of a registry; the stand-in has none, so it is empty. */
    public interface Provider {
        default <T> java.util.Optional<RegistryLookup<T>> m_254861_(net.minecraft.resources.ResourceKey<? extends Registry<? extends T>> key) { return java.util.Optional.empty(); }
    }
}
