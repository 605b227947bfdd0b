/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.util;

public class GoalUtils {
    public GoalUtils() { }
    public static boolean m_26894_(net.minecraft.world.entity.PathfinderMob a0) { return false; }
}
