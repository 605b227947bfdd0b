/*
 * Builds a second round world biome source from eleven mod biomes that all share one climate
 * point, then asks it for the biome above and below ground in one column and checks the answers
 * against RegionBiomeMap. A second test looks up the region_bias density function type among the
 * registered entries.
 */
package com.braviren.jerotesvillage.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.world.biome.SecondRoundWorldBiomeSource;
import com.braviren.jerotesvillage.world.region.RegionBiomeMap;
import com.braviren.jerotesvillage.world.region.WorldSeedHolder;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraftforge.fml.loading.StandInModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The second round world's biome source picks each place's biome from the region maps. */
class SecondRoundWorldBiomeSourceTest {
    /**
     * Eleven mod biome ids, each given a holder below; the cave check expects unknown_deep or
     * virtual_cave from among them.
     */
    private static final String[] IDS = {"bitter_cold", "purple_desert", "bright_grassland", "drought_fire",
            "harmonious_wonderland", "damaged_ruins", "wilderness_woodland", "sand_beach", "endless_ocean",
            "unknown_deep", "virtual_cave"};

    @BeforeAll
    static void load() {
        StandInModLoader.load(false);
    }

    @Test
    void picksTheSurfaceBiomeAboveAndTheCaveBiomeBelow() {
        // The seed is set before the source is built and queried, and the surface assert compares
        // against RegionBiomeMap.decide with that seed in place.
        WorldSeedHolder.set(12345L);
        ResourceKey<Registry<Biome>> biomes = ResourceKey.registryKey(new ResourceLocation("worldgen/biome"));
        // Every climate parameter spans -10000 to 10000 and all entries share this one point with
        // offset 0, so the climate values cannot tell the biomes apart and the pick has to come
        // from the region maps.
        Climate.Parameter any = new Climate.Parameter(-10000L, 10000L);
        Climate.ParameterPoint point = new Climate.ParameterPoint(any, any, any, any, any, any, 0L);
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> list = new ArrayList<>();
        for (String id : IDS) {
            list.add(Pair.of(point, new Holder<>(ResourceKey.m_135785_(biomes, new ResourceLocation("jerotesvillage", id)), new Biome())));
        }
        SecondRoundWorldBiomeSource source = SecondRoundWorldBiomeSource.createFromList(new Climate.ParameterList<>(list));

        // One column, x 1000 and z -2000, is queried at y 64 for the surface and y -60 for the
        // cave, each coordinate passed through QuartPos before the call.
        int x = 1000, z = -2000;
        Holder<Biome> surface = source.m_203407_(QuartPos.m_175400_(x), QuartPos.m_175400_(64), QuartPos.m_175400_(z), null);
        Holder<Biome> cave = source.m_203407_(QuartPos.m_175400_(x), QuartPos.m_175400_(-60), QuartPos.m_175400_(z), null);

        String surfaceId = surface.m_203543_().orElseThrow().m_135782_().toString();
        String caveId = cave.m_203543_().orElseThrow().m_135782_().toString();
        assertEquals(RegionBiomeMap.decide(x, z).biomeId(), surfaceId);
        // The two heights must give different biomes, and the lower one must be one of the two
        // underground ids.
        assertNotEquals(surfaceId, caveId);
        assertTrue(caveId.equals("jerotesvillage:unknown_deep") || caveId.equals("jerotesvillage:virtual_cave"), caveId);
    }

    @Test
    void theDensityFunctionTypesAreRegistered() {
        // The entry registered as jerotesvillage:region_bias in the density function type registry
        // must be a Codec.
        Object regionBias = StandInModLoader.entries("minecraft:worldgen/density_function_type").get(new ResourceLocation("jerotesvillage", "region_bias"));
        assertInstanceOf(Codec.class, regionBias);
    }
}
