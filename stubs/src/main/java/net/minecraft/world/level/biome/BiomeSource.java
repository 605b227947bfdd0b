/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.biome;

public class BiomeSource {
    public BiomeSource() { }
    public net.minecraft.core.Holder m_203407_(int a0, int a1, int a2, java.lang.Object a3) { return null; }
}
