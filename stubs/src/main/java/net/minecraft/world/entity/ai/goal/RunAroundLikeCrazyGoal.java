/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class RunAroundLikeCrazyGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public RunAroundLikeCrazyGoal() { }
    public RunAroundLikeCrazyGoal(net.minecraft.world.entity.animal.horse.AbstractHorse a0, double a1) { }
}
