/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen;

/**
 * Terrain from the noise settings' router: solid (the default block) where the final density is
 * above 0; below the sea level, where the fluid level floodedness is above 0, the default fluid;
 * air elsewhere.
 */
public class NoiseBasedChunkGenerator extends net.minecraft.world.level.chunk.ChunkGenerator {
    private final net.minecraft.core.Holder<NoiseGeneratorSettings> settings;
    public NoiseBasedChunkGenerator() { this(null, null); }
    public NoiseBasedChunkGenerator(net.minecraft.world.level.biome.BiomeSource a0, net.minecraft.core.Holder<NoiseGeneratorSettings> a1) { super(a0); this.settings = a1; }
    /** The noise settings. */
    public net.minecraft.core.Holder<NoiseGeneratorSettings> m_224341_() { return settings; }
    @Override
    public net.minecraft.world.level.block.state.BlockState standInBlockAt(net.minecraft.core.BlockPos pos) {
        NoiseGeneratorSettings s = settings == null ? null : settings.m_203334_();
        if (s == null || s.f_209353_() == null) return super.standInBlockAt(pos);
        // no terrain outside the noise's span (its min_y and height)
        if (s.f_64439_() instanceof com.google.gson.JsonObject noise && noise.has("min_y") && noise.has("height")
                && (pos.m_123342_() < noise.get("min_y").getAsInt() || pos.m_123342_() >= noise.get("min_y").getAsInt() + noise.get("height").getAsInt())) return super.standInBlockAt(pos);
        DensityFunction.FunctionContext at = new DensityFunction.FunctionContext() {
            public int m_207115_() { return pos.m_123341_(); }
            public int m_207114_() { return pos.m_123342_(); }
            public int m_207113_() { return pos.m_123343_(); }
        };
        NoiseRouter router = s.f_209353_();
        if (router.f_209391_() != null && router.f_209391_().m_207386_(at) > 0.0D) return s.f_64440_();
        if (pos.m_123342_() < s.f_64444_() && router.f_209379_() != null && router.f_209379_().m_207386_(at) > 0.0D) return s.f_64441_();
        return super.standInBlockAt(pos);
    }
}
