/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen;

public class NoiseBasedChunkGenerator extends net.minecraft.world.level.chunk.ChunkGenerator {
    public NoiseBasedChunkGenerator() { }
    public NoiseBasedChunkGenerator(net.minecraft.world.level.biome.BiomeSource a0, java.lang.Object a1) { }
}
