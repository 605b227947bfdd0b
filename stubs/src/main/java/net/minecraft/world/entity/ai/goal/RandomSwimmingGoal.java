/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class RandomSwimmingGoal extends net.minecraft.world.entity.ai.goal.RandomStrollGoal {
    public RandomSwimmingGoal() { }
    public RandomSwimmingGoal(net.minecraft.world.entity.PathfinderMob a0, double a1, int a2) { }
    public RandomSwimmingGoal(java.lang.Object a0, double a1, int a2) { }
}
