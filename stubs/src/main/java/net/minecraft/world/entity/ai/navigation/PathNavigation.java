/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public PathNavigation() { }
    public boolean m_5624_(net.minecraft.world.entity.LivingEntity a0, double a1) { return false; }
    public void m_26573_() { }
    public void m_26536_(net.minecraft.world.level.pathfinder.Path a0, double a1) { }
    public boolean m_26571_() { return false; }
    public net.minecraft.world.level.pathfinder.Path m_6570_(net.minecraft.world.entity.LivingEntity a0, int a1) { return null; }
}
