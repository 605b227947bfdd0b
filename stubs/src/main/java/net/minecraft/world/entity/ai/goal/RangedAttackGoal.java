/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class RangedAttackGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public RangedAttackGoal() { }
    public RangedAttackGoal(net.minecraft.world.entity.PathfinderMob a0, double a1, int a2, float a3) { }
    public RangedAttackGoal(java.lang.Object a0, double a1, int a2, float a3) { }
}
