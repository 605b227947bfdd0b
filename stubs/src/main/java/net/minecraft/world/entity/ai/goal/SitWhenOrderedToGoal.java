/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class SitWhenOrderedToGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public SitWhenOrderedToGoal() { }
    public SitWhenOrderedToGoal(net.minecraft.world.entity.TamableAnimal a0) { }
}
