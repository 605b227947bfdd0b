/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class TryFindWaterGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public TryFindWaterGoal() { }
    public TryFindWaterGoal(net.minecraft.world.entity.animal.AbstractFish a0) { }
}
