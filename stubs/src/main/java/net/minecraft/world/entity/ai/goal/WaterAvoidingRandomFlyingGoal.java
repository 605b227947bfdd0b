/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class WaterAvoidingRandomFlyingGoal extends net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal {
    public WaterAvoidingRandomFlyingGoal() { }
    public WaterAvoidingRandomFlyingGoal(net.minecraft.world.entity.PathfinderMob a0, double a1) { }
    public int f_25985_;
    public com.braviren.braviren.entity.Shoot.Magic.MagicAboutThrowEntity f_25725_;
    public WaterAvoidingRandomFlyingGoal(java.lang.Object a0, double a1) { }
}
