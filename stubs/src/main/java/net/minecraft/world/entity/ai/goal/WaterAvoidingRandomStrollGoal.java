/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/** Wandering on land (see RandomStrollGoal). */
public class WaterAvoidingRandomStrollGoal extends net.minecraft.world.entity.ai.goal.RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal() { }
    /**
     * The chance is ignored here; the game keeps it.
     */
    public WaterAvoidingRandomStrollGoal(net.minecraft.world.entity.PathfinderMob a0, double a1, float a2) { super(a0, a1, 120); }
    public WaterAvoidingRandomStrollGoal(java.lang.Object a0, double a1) { super(a0, a1); }
    public WaterAvoidingRandomStrollGoal(java.lang.Object a0, double a1, float a2) { super(a0, a1); }
}
