// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A registry entry by id, looked up when asked: get() answers once the registry holds the id
 * (after its RegisterEvent) and throws before.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<?>> registryKey;
    private T value;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<?>> registryKey) {
        this.id = id;
        this.registryKey = registryKey;
    }

    /** A reference to the entry id of a registry, e.g. something another mod registers. */
    public static <T, U extends T> RegistryObject<U> create(ResourceLocation id, IForgeRegistry<T> registry) {
        return new RegistryObject<>(id, registry.getRegistryKey());
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation id, ResourceKey<? extends Registry<T>> registryKey) {
        return new RegistryObject<>(id, registryKey);
    }

    @SuppressWarnings("unchecked")
    private T lookup() {
        if (value == null) {
            StandInRegistry<?> registry = StandInRegistry.byName(registryKey.m_135782_());
            // Once a value is found it is kept for good. Forge's RegistryObject instead refreshes
            // its value whenever the registry's contents change.
            value = registry == null ? null : (T) registry.getValue(id);
        }
        return value;
    }

    @Override
    public T get() {
        T v = lookup();
        if (v == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return v;
    }

    public boolean isPresent() {
        return lookup() != null;
    }

    public ResourceLocation getId() {
        return id;
    }

    public ResourceKey<T> getKey() {
        @SuppressWarnings("unchecked")
        ResourceKey<? extends Registry<T>> k = (ResourceKey<? extends Registry<T>>) registryKey;
        return ResourceKey.m_135785_(k, id);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof RegistryObject<?> r && id.equals(r.id) && registryKey.equals(r.registryKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, registryKey);
    }

    @Override
    public String toString() {
        return "RegistryObject[" + registryKey.m_135782_() + " / " + id + "]";
    }
}
