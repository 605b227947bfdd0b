/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class TemptGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public TemptGoal() { }
    public TemptGoal(net.minecraft.world.entity.animal.Animal a0, double a1, java.lang.Object a2, boolean a3) { }
}
