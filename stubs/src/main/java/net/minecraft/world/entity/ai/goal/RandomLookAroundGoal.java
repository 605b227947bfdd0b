/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class RandomLookAroundGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public RandomLookAroundGoal() { }
    /**
     * The mob is ignored; the game's goal makes it look around at random.
     */
    public RandomLookAroundGoal(java.lang.Object a0) { }
}
