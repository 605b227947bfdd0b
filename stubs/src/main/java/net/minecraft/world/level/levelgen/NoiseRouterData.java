/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.levelgen;

public class NoiseRouterData {
    public NoiseRouterData() { }
    public static double m_224435_(float a0) { return 0.0D; }
}
