/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class RandomStandGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public RandomStandGoal() { }
    public RandomStandGoal(net.minecraft.world.entity.animal.horse.Horse a0) { }
    /**
     * The horse is ignored; the game's goal makes it rear now and then.
     */
    public RandomStandGoal(net.minecraft.world.entity.animal.horse.AbstractHorse a0) { }
}
