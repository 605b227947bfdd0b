/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.vehicle;

public class DismountHelper {
    public DismountHelper() { }
    public static boolean m_38456_(net.minecraft.world.level.Level a0, net.minecraft.world.entity.LivingEntity a1, java.lang.Object a2) { return false; }
    public static boolean m_38439_(double a0) { return false; }
    public static int[][] m_38467_(net.minecraft.core.Direction a0) { return null; }
}
