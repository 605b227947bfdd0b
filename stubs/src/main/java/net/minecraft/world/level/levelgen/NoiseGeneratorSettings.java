/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen;

/**
 * How a noise generator makes terrain: its noise shape, default block and fluid, router, surface
 * rule, spawn target, sea level and switches. What the stand-in does not use is kept as read.
 */
public class NoiseGeneratorSettings {
    private final java.lang.Object noise;
    private final net.minecraft.world.level.block.state.BlockState defaultBlock, defaultFluid;
    private final NoiseRouter router;
    private final java.lang.Object surfaceRule, spawnTarget;
    private final int seaLevel;
    private final boolean disableMobGeneration, aquifersEnabled, oreVeinsEnabled, legacyRandomSource;
    public NoiseGeneratorSettings() { this(null, null, null, null, null, null, 0, false, false, false, false); }
    public NoiseGeneratorSettings(java.lang.Object a0, net.minecraft.world.level.block.state.BlockState a1, net.minecraft.world.level.block.state.BlockState a2, NoiseRouter a3, java.lang.Object a4, java.lang.Object a5, int a6, boolean a7, boolean a8, boolean a9, boolean a10) {
        noise = a0; defaultBlock = a1; defaultFluid = a2; router = a3; surfaceRule = a4; spawnTarget = a5; seaLevel = a6;
        disableMobGeneration = a7; aquifersEnabled = a8; oreVeinsEnabled = a9; legacyRandomSource = a10;
    }
    /** The noise shape (min y, height, cell sizes), as read. */
    public java.lang.Object f_64439_() { return noise; }
    public net.minecraft.world.level.block.state.BlockState f_64440_() { return defaultBlock; }
    public net.minecraft.world.level.block.state.BlockState f_64441_() { return defaultFluid; }
    public NoiseRouter f_209353_() { return router; }
    /** The surface rule, as read. */
    public java.lang.Object f_188871_() { return surfaceRule; }
    /** The spawn target, as read. */
    public java.lang.Object f_224370_() { return spawnTarget; }
    public int f_64444_() { return seaLevel; }
    public boolean f_64445_() { return disableMobGeneration; }
    public boolean f_158533_() { return aquifersEnabled; }
    public boolean m_209369_() { return oreVeinsEnabled; }
    public boolean f_209354_() { return legacyRandomSource; }

    /** The settings read from a JSON object (the fields of data/<namespace>/worldgen/noise_settings/<path>.json). */
    private static final com.mojang.serialization.Codec<NoiseGeneratorSettings> DIRECT = new com.mojang.serialization.Codec<>(json -> {
        if (!json.isJsonObject()) return com.mojang.serialization.DataResult.error(() -> "Not a map: " + json);
        com.google.gson.JsonObject o = json.getAsJsonObject();
        // The game's codec requires every field; here only these four do, and a missing flag reads
        // as false.
        for (String key : new String[] {"default_block", "default_fluid", "noise_router", "sea_level"}) {
            if (!o.has(key)) return com.mojang.serialization.DataResult.error(() -> "No key " + key + " in " + o);
        }
        com.mojang.serialization.DataResult<NoiseRouter> router = NoiseRouter.STAND_IN_CODEC.parse(o.get("noise_router"));
        if (router.isError()) return com.mojang.serialization.DataResult.error(router::message);
        return com.mojang.serialization.DataResult.success(new NoiseGeneratorSettings(o.get("noise"), blockState(o.get("default_block")), blockState(o.get("default_fluid")),
                router.result().get(), o.get("surface_rule"), o.get("spawn_target"), o.get("sea_level").getAsInt(), flag(o, "disable_mob_generation"),
                flag(o, "aquifers_enabled"), flag(o, "ore_veins_enabled"), flag(o, "legacy_random_source")));
    });
    /**
     * The codec of settings holders: a settings id, whose data a data pack holds
     * (data/<namespace>/worldgen/noise_settings/<path>.json), or the settings written in place.
     */
    public static final com.mojang.serialization.Codec<net.minecraft.core.Holder<NoiseGeneratorSettings>> f_64432_ = new com.mojang.serialization.Codec<>(json -> {
        if (json.isJsonObject()) return DIRECT.parse(json).map(net.minecraft.core.Holder::m_205709_);
        net.minecraft.resources.ResourceLocation id = new net.minecraft.resources.ResourceLocation(json.getAsString());
        com.google.gson.JsonElement data = net.minecraft.server.packs.StandInDataPacks.read("worldgen/noise_settings", id);
        if (data == null) return com.mojang.serialization.DataResult.error(() -> "Unknown registry key in worldgen/noise_settings: " + id);
        return DIRECT.parse(data).map(s -> new net.minecraft.core.Holder.Reference<>(net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.resources.ResourceKey.registryKey(new net.minecraft.resources.ResourceLocation("worldgen/noise_settings")), id), s));
    });

    private static boolean flag(com.google.gson.JsonObject o, String key) { return o.has(key) && o.get(key).getAsBoolean(); }

    /** A block state written as {"Name": id}: the registered block's default state, else a plain block standing for the game's. */
    private static final java.util.Map<net.minecraft.resources.ResourceLocation, net.minecraft.world.level.block.Block> GAME_BLOCKS = new java.util.concurrent.ConcurrentHashMap<>();
    private static net.minecraft.world.level.block.state.BlockState blockState(com.google.gson.JsonElement json) {
        // Properties are ignored, so the block's default state is used; the game reads them.
        net.minecraft.resources.ResourceLocation id = new net.minecraft.resources.ResourceLocation(json.getAsJsonObject().get("Name").getAsString());
        if (id.equals(new net.minecraft.resources.ResourceLocation("minecraft", "air"))) return net.minecraft.world.level.block.Blocks.f_50016_.m_49966_();
        net.minecraft.world.level.block.Block block = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getValue(id);
        // An unknown id gives a plain block, one per id; the game rejects it.
        if (block == null) block = GAME_BLOCKS.computeIfAbsent(id, k -> new net.minecraft.world.level.block.Block());
        return block.m_49966_();
    }
}
