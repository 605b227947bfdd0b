/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class Registry<T> implements java.lang.Iterable<T> {
    public Registry() { this(null); }
    /** Stand-in: the Forge registry that holds this registry's entries (none for most). */
    private final java.util.function.Supplier<net.minecraftforge.registries.IForgeRegistry<T>> entries;
    public Registry(java.util.function.Supplier<net.minecraftforge.registries.IForgeRegistry<T>> entries) { this.entries = entries; }
    /** The entry under that id (none in the stand-in's built-in registries). */
    public T m_7745_(net.minecraft.resources.ResourceLocation a0) { return null; }
    /** The id of the entry (none in the stand-in's built-in registries). */
    public net.minecraft.resources.ResourceLocation m_7981_(T a0) { return null; }
    /** The holders under the tag (a registry with Forge's entries: those its tag's data lists), none if the tag is unknown. */
    public java.lang.Iterable<net.minecraft.core.Holder<T>> m_206058_(net.minecraft.tags.TagKey<T> a0) {
        if (this.entries == null) return java.util.Collections.emptyList();
        java.util.List<net.minecraft.core.Holder<T>> out = new java.util.ArrayList<>();
        for (java.util.Map.Entry<net.minecraft.resources.ResourceKey<T>, T> e : this.entries.get().getEntries()) if (a0.standInHolds(e.getKey().m_135782_())) out.add(new Holder.Reference<>(e.getKey(), e.getValue()));
        return out;
    }
    /** The entries under the tag, if the tag is known (the stand-in knows no tags). */
    public java.util.Optional<net.minecraft.core.HolderSet.Named<T>> m_203431_(net.minecraft.tags.TagKey<T> a0) { return java.util.Optional.empty(); }
    /** The entries (the stand-in holds no values of data registries). */
    public java.util.Iterator<T> iterator() { return java.util.Collections.emptyIterator(); }
    /** The holder of the entry under that key (its value where Forge's registry holds it; the stand-in knows the keys of data registries, not their values). */
    public net.minecraft.core.Holder.Reference<T> m_246971_(net.minecraft.resources.ResourceKey<T> a0) { return new Holder.Reference<>(a0, this.entries == null || a0 == null ? null : this.entries.get().getValue(a0.m_135782_())); }
    /** The holder of the entry under that key, if any (the stand-in has one for every key). */
    public java.util.Optional<net.minecraft.core.Holder.Reference<T>> m_203636_(net.minecraft.resources.ResourceKey<T> a0) { return java.util.Optional.of(new Holder.Reference<>(a0, null)); }
}
