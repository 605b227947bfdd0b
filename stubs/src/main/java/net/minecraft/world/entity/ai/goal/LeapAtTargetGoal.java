/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class LeapAtTargetGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public LeapAtTargetGoal() { }
    /**
     * Both arguments are ignored; the game's goal keeps them and leaps at the target.
     */
    public LeapAtTargetGoal(net.minecraft.world.entity.animal.Animal a0, float a1) { }
}
