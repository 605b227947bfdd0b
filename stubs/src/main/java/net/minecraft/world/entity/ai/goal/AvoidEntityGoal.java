/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class AvoidEntityGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public AvoidEntityGoal() { }
    public AvoidEntityGoal(net.minecraft.world.entity.animal.Animal a0, java.lang.Class a1, float a2, double a3, double a4) { }
    public AvoidEntityGoal(java.lang.Object a0, java.lang.Class a1, float a2, double a3, double a4, java.lang.Object a5) { }
}
