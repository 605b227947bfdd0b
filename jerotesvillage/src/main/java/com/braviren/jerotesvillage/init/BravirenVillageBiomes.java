/*
 * Names twelve biome keys, all built by one helper. Declaring a key registers nothing, so each key
 * resolves only if a biome with that id is in the loaded registry.
 */
package com.braviren.jerotesvillage.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/** The mod's biomes, by key (jerotesvillage:<field name in lower case>); their data comes from the data packs. */
public class BravirenVillageBiomes {
    public static final ResourceKey<Biome> BITTER_COLD = key("bitter_cold");
    public static final ResourceKey<Biome> BRIGHT_GRASSLAND = key("bright_grassland");
    public static final ResourceKey<Biome> DAMAGED_RUINS = key("damaged_ruins");
    public static final ResourceKey<Biome> DROUGHT_FIRE = key("drought_fire");
    public static final ResourceKey<Biome> ENDLESS_OCEAN = key("endless_ocean");
    public static final ResourceKey<Biome> HARMONIOUS_WONDERLAND = key("harmonious_wonderland");
    public static final ResourceKey<Biome> PLAGUE_ZONE = key("plague_zone");
    public static final ResourceKey<Biome> PURPLE_DESERT = key("purple_desert");
    public static final ResourceKey<Biome> SAND_BEACH = key("sand_beach");
    public static final ResourceKey<Biome> UNKNOWN_DEEP = key("unknown_deep");
    public static final ResourceKey<Biome> VIRTUAL_CAVE = key("virtual_cave");
    public static final ResourceKey<Biome> WILDERNESS_WOODLAND = key("wilderness_woodland");

    /**
     * Pairs the biome registry with the jerotesvillage namespace; a mistyped id still builds a key
     * but finds no biome.
     */
    private static ResourceKey<Biome> key(String id) {
        return ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("jerotesvillage", id));
    }
}
