/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class BreathAirGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public BreathAirGoal() { }
    public BreathAirGoal(java.lang.Object a0) { }
}
