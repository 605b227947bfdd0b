/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class DoorInteractGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public DoorInteractGoal() { }
}
