/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class OpenDoorGoal extends net.minecraft.world.entity.ai.goal.DoorInteractGoal {
    public OpenDoorGoal() { }
    /**
     * Arguments are ignored; the game's goal opens doors on the mob's path.
     */
    public OpenDoorGoal(java.lang.Object a0, boolean a1) { }
}
