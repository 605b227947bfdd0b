/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class FollowMobGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public FollowMobGoal() { }
    public FollowMobGoal(net.minecraft.world.entity.animal.ShoulderRidingEntity a0, double a1, float a2, float a3) { }
}
