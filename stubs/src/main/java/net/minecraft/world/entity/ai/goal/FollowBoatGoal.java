/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class FollowBoatGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public FollowBoatGoal() { }
    public FollowBoatGoal(java.lang.Object a0) { }
}
