/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.chunk;

/** Makes a level's terrain and picks its biomes through its biome source. */
public class ChunkGenerator {
    /** Stand-in helper: the codec of chunk generators, a JSON object whose "type" names the registered codec that reads it. */
    public static final com.mojang.serialization.Codec<ChunkGenerator> STAND_IN_CODEC = net.minecraft.util.KeyDispatchDataCodec.standInDispatch(new net.minecraft.resources.ResourceLocation("worldgen/chunk_generator"));
    private final net.minecraft.world.level.biome.BiomeSource biomeSource;
    public ChunkGenerator() { this(null); }
    public ChunkGenerator(net.minecraft.world.level.biome.BiomeSource biomeSource) { this.biomeSource = biomeSource; }
    /** The biome source. */
    public net.minecraft.world.level.biome.BiomeSource m_62218_() { return biomeSource; }
    /** Stand-in helper: the block state its terrain has at the position (air where it makes none). */
    public net.minecraft.world.level.block.state.BlockState standInBlockAt(net.minecraft.core.BlockPos pos) { return net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(); }
}
