/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public class Containers {
    public Containers() { }
    public static void m_19002_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.Container a2) { }
}
