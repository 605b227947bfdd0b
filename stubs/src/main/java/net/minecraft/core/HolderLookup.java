/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class HolderLookup {
    public HolderLookup() { }
    public static class RegistryLookup<T> { public RegistryLookup() { this(java.util.List.of()); }
    /** Its entries. */
    private final java.util.List<Holder<T>> entries;
    /** Stand-in helper: a lookup of those entries. */
    public RegistryLookup(java.util.List<Holder<T>> entries) { this.entries = entries; }
    /** The registry's entries, in registration order. */
    public java.util.stream.Stream<Holder<T>> m_214062_() { return this.entries.stream(); }
    }
    /** Finds the lookup of a registry: its registered entries, each held under its key (empty for no registry). */
    public interface Provider {
        @SuppressWarnings({"unchecked", "rawtypes"})
        default <T> java.util.Optional<RegistryLookup<T>> m_254861_(net.minecraft.resources.ResourceKey<? extends Registry<? extends T>> key) {
            net.minecraftforge.registries.StandInRegistry<?> registry = net.minecraftforge.registries.StandInRegistry.byName(key.m_135782_());
            if (registry == null) return java.util.Optional.empty();
            java.util.List<Holder<T>> entries = new java.util.ArrayList<>();
            registry.entries().forEach((id, value) -> entries.add(new Holder.Reference<>(net.minecraft.resources.ResourceKey.m_135785_((net.minecraft.resources.ResourceKey) key, id), (T) value)));
            return java.util.Optional.of(new RegistryLookup<>(entries));
        }
    }
}
