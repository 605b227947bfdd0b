/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen.feature;

public class ConfiguredFeature<T, U> {
    public ConfiguredFeature() { }
}
