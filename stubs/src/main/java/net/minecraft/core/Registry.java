/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class Registry<T> {
    public Registry() { }
    /** The holder of the entry under that key (the stand-in knows the keys of data registries, not their values). */
    public net.minecraft.core.Holder.Reference<T> m_246971_(net.minecraft.resources.ResourceKey<T> a0) { return new Holder.Reference<>(a0, null); }
    /** The holder of the entry under that key, if any (the stand-in has one for every key). */
    public java.util.Optional<net.minecraft.core.Holder.Reference<T>> m_203636_(net.minecraft.resources.ResourceKey<T> a0) { return java.util.Optional.of(new Holder.Reference<>(a0, null)); }
}
