/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

public class NaturalSpawner {
    public NaturalSpawner() { }
    public static boolean m_47051_(java.lang.Object a0, net.minecraft.world.level.LevelReader a1, net.minecraft.core.BlockPos a2, java.lang.Object a3) { return false; }
}
