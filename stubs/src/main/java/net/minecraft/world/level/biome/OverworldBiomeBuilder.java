/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.biome;

public class OverworldBiomeBuilder {
    public OverworldBiomeBuilder() { }
}
