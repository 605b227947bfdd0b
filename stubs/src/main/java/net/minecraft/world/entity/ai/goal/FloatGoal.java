/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class FloatGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public FloatGoal() { }
    public FloatGoal(java.lang.Object a0) { }
}
