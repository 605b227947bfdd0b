/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal.target;

public class ResetUniversalAngerTargetGoal<T> extends net.minecraft.world.entity.ai.goal.Goal {
    public ResetUniversalAngerTargetGoal() { }
    /**
     * Does nothing here, unlike the game's goal.
     */
    public ResetUniversalAngerTargetGoal(java.lang.Object a0, boolean a1) { }
}
