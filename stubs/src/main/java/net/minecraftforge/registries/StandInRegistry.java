// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.registries;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * The one registry implementation: a map from id to value in insertion order, with the reverse
 * lookup by identity. There is one per registry key, made on first use; ForgeRegistries makes
 * its registries first, so RegisterEvent follows its order, then the others in order of use.
 * A second value under a taken id, or one value under two ids, is refused.
 */
public final class StandInRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, StandInRegistry<?>> ALL = new LinkedHashMap<>();

    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<V, Holder<V>> holders = new IdentityHashMap<>();

    private StandInRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    /** The registry for a registry key, made on first use. */
    @SuppressWarnings("unchecked")
    public static <V> StandInRegistry<V> of(ResourceKey<? extends Registry<V>> registryKey) {
        synchronized (ALL) {
            return (StandInRegistry<V>) ALL.computeIfAbsent(registryKey.m_135782_(),
                    id -> new StandInRegistry<>((ResourceKey<Registry<V>>) registryKey));
        }
    }

    /** The registry whose key has this id, or null. */
    public static StandInRegistry<?> byName(ResourceLocation registryName) {
        synchronized (ALL) {
            return ALL.get(registryName);
        }
    }

    /** Every registry made so far, in the order they were made. */
    public static List<StandInRegistry<?>> all() {
        synchronized (ALL) {
            return List.copyOf(ALL.values());
        }
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return key.m_135782_();
    }

    @Override
    public void register(String id, V value) {
        ResourceLocation rl = id.indexOf(':') >= 0 ? new ResourceLocation(id)
                : new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), id);
        register(rl, value);
    }

    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (id == null || value == null) {
            throw new NullPointerException("registry " + getRegistryName() + ": null id or value (" + id + ")");
        }
        if (byId.containsKey(id)) {
            throw new IllegalStateException("registry " + getRegistryName() + " already holds " + id);
        }
        ResourceLocation old = byValue.get(value);
        if (old != null) {
            throw new IllegalStateException("registry " + getRegistryName() + ": " + id + " is already registered as " + old);
        }
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public synchronized boolean containsValue(V value) {
        return byValue.containsKey(value);
    }

    @Override
    public synchronized boolean isEmpty() {
        return byId.isEmpty();
    }

    @Override
    public synchronized V getValue(ResourceLocation id) {
        return byId.get(id);
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public Optional<ResourceKey<V>> getResourceKey(V value) {
        ResourceLocation id = getKey(value);
        return id == null ? Optional.empty() : Optional.of(ResourceKey.m_135785_(key, id));
    }

    @Override
    public synchronized Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(byId.keySet()));
    }

    @Override
    public synchronized Collection<V> getValues() {
        return Collections.unmodifiableList(new ArrayList<>(byId.values()));
    }

    @Override
    public synchronized Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        Set<Map.Entry<ResourceKey<V>, V>> out = new LinkedHashSet<>();
        byId.forEach((id, v) -> out.add(Map.entry(ResourceKey.m_135785_(key, id), v)));
        return Collections.unmodifiableSet(out);
    }

    /** Stand-in helper: the entries, id to value, in registration order. */
    public synchronized Map<ResourceLocation, V> entries() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(byId));
    }

    public synchronized int size() {
        return byId.size();
    }

    /**
     * A holder made by the game's Holder.m_205709_ (a direct holder of the value), kept per
     * value. Empty if the value is not registered or Holder has no such factory.
     */
    @Override
    public synchronized Optional<Holder<V>> getHolder(V value) {
        if (value == null || !byValue.containsKey(value)) {
            return Optional.empty();
        }
        Holder<V> h = holders.get(value);
        if (h == null) {
            h = directHolder(value);
            if (h == null) {
                return Optional.empty();
            }
            holders.put(value, h);
        }
        return Optional.of(h);
    }

    @SuppressWarnings("unchecked")
    private static <V> Holder<V> directHolder(V value) {
        for (Method m : Holder.class.getMethods()) {
            if (m.getName().equals("m_205709_") && m.getParameterCount() == 1
                    && java.lang.reflect.Modifier.isStatic(m.getModifiers())) {
                try {
                    return (Holder<V>) m.invoke(null, value);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Holder.m_205709_ failed", e);
                }
            }
        }
        return null;
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public String toString() {
        return "StandInRegistry[" + getRegistryName() + ", " + size() + " entries]";
    }
}
