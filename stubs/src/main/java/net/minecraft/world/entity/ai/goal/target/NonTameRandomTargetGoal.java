/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal.target;

public class NonTameRandomTargetGoal extends net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal {
    public NonTameRandomTargetGoal() { }
    public NonTameRandomTargetGoal(java.lang.Object a0, java.lang.Class a1, boolean a2, java.util.function.Function a3) { }
}
