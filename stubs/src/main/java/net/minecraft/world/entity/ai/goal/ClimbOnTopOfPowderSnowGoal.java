/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class ClimbOnTopOfPowderSnowGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public ClimbOnTopOfPowderSnowGoal() { }
    /**
     * Never starts here, unlike the game's goal, which climbs powder snow.
     */
    public ClimbOnTopOfPowderSnowGoal(net.minecraft.world.entity.animal.Animal a0, java.lang.Object a1) { }
}
