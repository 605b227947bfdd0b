/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * Every constructor ignores its arguments; the game's goal turns the mob toward nearby entities.
 */
public class LookAtPlayerGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public LookAtPlayerGoal() { }
    public LookAtPlayerGoal(java.lang.Object a0, java.lang.Class a1, float a2, float a3) { }
    public LookAtPlayerGoal(java.lang.Object a0, java.lang.Class a1, float a2) { }
    public LookAtPlayerGoal(net.minecraft.world.entity.Mob a0, java.lang.Class a1, float a2, float a3, boolean a4) { }
}
