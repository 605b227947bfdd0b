/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class RestrictSunGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public RestrictSunGoal() { }
    /**
     * The mob is ignored; the game's goal keeps its path out of sunlight by day.
     */
    public RestrictSunGoal(java.lang.Object a0) { }
}
