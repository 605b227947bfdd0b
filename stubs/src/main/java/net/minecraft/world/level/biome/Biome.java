/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.biome;

public class Biome {
    public Biome() { }
    /** The codec of biome holders. */
    public static com.mojang.serialization.Codec<net.minecraft.core.Holder<Biome>> f_47431_ = new com.mojang.serialization.Codec<>();
}
