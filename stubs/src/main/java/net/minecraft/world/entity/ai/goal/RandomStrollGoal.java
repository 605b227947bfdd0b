/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class RandomStrollGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public RandomStrollGoal() { }
    protected net.minecraft.world.phys.Vec3 m_7037_() { return null; }
    public RandomStrollGoal(net.minecraft.world.entity.monster.Monster a0, double a1, int a2) { }
    public RandomStrollGoal(java.lang.Object a0, double a1) { }
    public RandomStrollGoal(net.minecraft.world.entity.PathfinderMob a0, double a1, int a2) { }
}
