/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal.target;

public class NonTameRandomTargetGoal<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<T> {
    public NonTameRandomTargetGoal() { }
    /** Targets the nearest entity of the class that the selector accepts, while the mob is not tame. */
    public NonTameRandomTargetGoal(java.lang.Object a0, java.lang.Class<T> a1, boolean a2, java.util.function.Predicate<net.minecraft.world.entity.LivingEntity> a3) { super(a0, a1, 10, a2, false, a3); }
    @Override
    public boolean m_8036_() { return !(this.f_26135_ instanceof net.minecraft.world.entity.TamableAnimal t && t.m_21824_()) && super.m_8036_(); }
}
