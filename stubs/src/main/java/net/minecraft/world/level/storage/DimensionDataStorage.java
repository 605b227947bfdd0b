/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.storage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * A level's saved data by name. What m_78151_ saves stays here as CompoundTags (the stand-in's
 * files); after a reload the next lookup loads the data from its saved tag.
 */
public class DimensionDataStorage {
    private final Map<String, SavedData> live = new LinkedHashMap<>();
    private final Map<String, CompoundTag> saved = new LinkedHashMap<>();

    /** The data named name: the live one, else loaded from its saved tag, else made new. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData data = live.get(name);
        if (data == null) {
            CompoundTag tag = saved.get(name);
            data = tag != null ? load.apply(tag) : create.get();
            live.put(name, data);
        }
        return (T) data;
    }

    /** Saves every changed data. */
    public void m_78151_() {
        live.forEach((name, data) -> {
            // Unlike the game, data never saved before is written even when not marked changed.
            if (data.m_77764_() || !saved.containsKey(name)) {
                saved.put(name, data.m_7176_(new CompoundTag()));
                data.setDirtyStandIn(false);
            }
        });
    }

    /** Stand-in helper: what was saved, by name. */
    public Map<String, CompoundTag> savedStandIn() {
        return java.util.Collections.unmodifiableMap(saved);
    }

    /** Stand-in helper: forgets the live data, as a restart does; lookups then load what was saved. */
    public void reloadStandIn() {
        live.clear();
    }
}
