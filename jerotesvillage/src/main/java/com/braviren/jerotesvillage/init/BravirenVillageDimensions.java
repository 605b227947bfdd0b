package com.braviren.jerotesvillage.init;

import com.braviren.jerotesvillage.world.biome.SecondRoundWorldBiomeSource;
import com.braviren.jerotesvillage.world.chunkgenerator.CustomChunkGenerator;
import com.braviren.jerotesvillage.world.region.WorldSeedHolder;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's dimensions, by level key jerotesvillage:<field name in lower case>, and what their
 * data names: the second round world's biome source and chunk generator types (their codecs, as
 * Forge registers them), whose dimension, dimension type, noise settings and biomes are in the
 * mod's data.
 */
@Mod.EventBusSubscriber(modid = "jerotesvillage")
public class BravirenVillageDimensions {
    /**
     * This is only a level key. The level exists only if the data defines a dimension with this
     * id, and looking it up otherwise gives null.
     */
    public static final ResourceKey<Level> SECOND_ROUND_WORLD = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("jerotesvillage", "second_round_world"));

    /**
     * These registers are created from vanilla worldgen registry names, not Forge registry
     * objects. Data can then name the codecs as jerotesvillage:<entry name>.
     */
    public static final DeferredRegister<Codec<? extends BiomeSource>> BIOME_SOURCES = DeferredRegister.create(new ResourceLocation("worldgen/biome_source"), "jerotesvillage");
    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATORS = DeferredRegister.create(new ResourceLocation("worldgen/chunk_generator"), "jerotesvillage");

    public static final RegistryObject<Codec<SecondRoundWorldBiomeSource>> SECOND_ROUND_WORLD_BIOME_SOURCE = BIOME_SOURCES.register("second_round_world_biome_source", () -> SecondRoundWorldBiomeSource.CODEC);
    /**
     * The codec reads "biome_source" and "settings" (the settings as a holder) and passes both to
     * the CustomChunkGenerator constructor. The getters write the same two fields back, so saving
     * and loading give the same generator.
     */
    public static final RegistryObject<Codec<CustomChunkGenerator>> CUSTOM_CHUNK_GENERATOR = CHUNK_GENERATORS.register("custom_chunk_generator", () -> RecordCodecBuilder.create(instance -> instance.group(
            BiomeSource.f_47888_.fieldOf("biome_source").forGetter(ChunkGenerator::m_62218_),
            NoiseGeneratorSettings.f_64432_.fieldOf("settings").forGetter(NoiseBasedChunkGenerator::m_224341_)
    ).apply(instance, CustomChunkGenerator::new)));

    /** The world-gen helpers read the world's seed: set it from each server level as it loads. */
    @SubscribeEvent
    public static void setWorldSeed(LevelEvent.Load event) {
        // Client levels are skipped. Every loaded server level writes the same holder, so the last
        // one loaded wins, and all of a server's levels share one seed.
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            WorldSeedHolder.set(serverLevel.m_7328_());
        }
    }
}
