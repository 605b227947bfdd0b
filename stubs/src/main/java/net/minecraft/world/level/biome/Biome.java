/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.biome;

public class Biome {
    public Biome() { }
    /** The biomes read so far, by id (one holder each). */
    private static final java.util.Map<net.minecraft.resources.ResourceLocation, net.minecraft.core.Holder<Biome>> HOLDERS = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * The codec of biome holders: a biome's id, whose data (data/<namespace>/worldgen/biome/<path>.json)
     * a data pack holds; the holder knows the biome by its key.
     */
    public static com.mojang.serialization.Codec<net.minecraft.core.Holder<Biome>> f_47431_ = new com.mojang.serialization.Codec<>(json -> {
        // Only ids are read here; the game also takes an inline biome object.
        if (!json.isJsonPrimitive()) return com.mojang.serialization.DataResult.error(() -> "Not a biome id: " + json);
        net.minecraft.resources.ResourceLocation id = new net.minecraft.resources.ResourceLocation(json.getAsString());
        net.minecraft.core.Holder<Biome> holder = HOLDERS.computeIfAbsent(id, k -> net.minecraft.server.packs.StandInDataPacks.read("worldgen/biome", k) == null ? null
                : new net.minecraft.core.Holder.Reference<>(net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256952_, k), new Biome()));
        return holder != null ? com.mojang.serialization.DataResult.success(holder) : com.mojang.serialization.DataResult.error(() -> "Unknown registry key in worldgen/biome: " + id);
    });
}
