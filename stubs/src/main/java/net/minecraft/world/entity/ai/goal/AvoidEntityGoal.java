/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class AvoidEntityGoal<T> extends net.minecraft.world.entity.ai.goal.Goal {
    public AvoidEntityGoal() { }
    public AvoidEntityGoal(java.lang.Object a0, java.lang.Class<T> a1, float a2, double a3, double a4, java.util.function.Predicate<net.minecraft.world.entity.LivingEntity> a5) { }
    public AvoidEntityGoal(net.minecraft.world.entity.PathfinderMob a0, java.lang.Class a1, float a2, double a3, double a4) { }
    public AvoidEntityGoal(net.minecraft.world.entity.PathfinderMob a0, java.lang.Class<T> a1, java.util.function.Predicate<net.minecraft.world.entity.LivingEntity> a2, float a3, double a4, double a5, java.util.function.Predicate<net.minecraft.world.entity.LivingEntity> a6) { }
    public java.lang.Object darisorder;
}
