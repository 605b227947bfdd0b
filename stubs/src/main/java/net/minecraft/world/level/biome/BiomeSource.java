/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.biome;

public abstract class BiomeSource {
    public BiomeSource() { }
    /** The codec of biome sources: a JSON object whose "type" names the registered codec that reads it. */
    public static final com.mojang.serialization.Codec<BiomeSource> f_47888_ = net.minecraft.util.KeyDispatchDataCodec.standInDispatch(new net.minecraft.resources.ResourceLocation("worldgen/biome_source"));
    /** The biome at a quart position. */
    public abstract net.minecraft.core.Holder<Biome> m_203407_(int a0, int a1, int a2, Climate.Sampler a3);
    /** Adds lines for the debug screen. */
    public void m_207301_(java.util.List<String> a0, net.minecraft.core.BlockPos a1, Climate.Sampler a2) { }
    protected abstract com.mojang.serialization.Codec<? extends BiomeSource> m_5820_();
    /** Every biome this source can give. */
    protected abstract java.util.stream.Stream<net.minecraft.core.Holder<Biome>> m_274359_();
}
