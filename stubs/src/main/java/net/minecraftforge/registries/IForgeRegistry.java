// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry: ids mapped to values, in the order they were registered. */
public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    ResourceLocation getRegistryName();

    /** Registers under the active mod's namespace (ModLoadingContext) unless key has one. */
    void register(String key, V value);

    void register(ResourceLocation key, V value);

    boolean containsKey(ResourceLocation key);

    boolean containsValue(V value);

    boolean isEmpty();

    /** The value registered under key, or null. */
    V getValue(ResourceLocation key);

    /** The id value is registered under, or null. */
    ResourceLocation getKey(V value);

    Optional<ResourceKey<V>> getResourceKey(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();

    Set<Map.Entry<ResourceKey<V>, V>> getEntries();

    /** A holder of a registered value; empty if the value is not registered. */
    Optional<Holder<V>> getHolder(V value);
}
