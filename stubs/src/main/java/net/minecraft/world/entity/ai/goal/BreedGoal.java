/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class BreedGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public BreedGoal() { }
    public BreedGoal(net.minecraft.world.entity.animal.Animal a0, double a1) { }
}
