/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class WaterAvoidingRandomFlyingGoal extends net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal {
    public WaterAvoidingRandomFlyingGoal() { }
    /**
     * The speed is ignored here, unlike the game.
     */
    public WaterAvoidingRandomFlyingGoal(net.minecraft.world.entity.PathfinderMob a0, double a1) { this.f_25725_ = a0; }
    /** The chance to stroll away from water. */
    public float f_25985_ = 0.001F;
    /** The mob that strolls. */
    public net.minecraft.world.entity.PathfinderMob f_25725_;
    public WaterAvoidingRandomFlyingGoal(java.lang.Object a0, double a1) { }
}
