/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class MoveTowardsRestrictionGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public MoveTowardsRestrictionGoal() { }
    /**
     * Arguments are ignored; the game's goal walks the mob back toward its restriction.
     */
    public MoveTowardsRestrictionGoal(java.lang.Object a0, double a1) { }
}
