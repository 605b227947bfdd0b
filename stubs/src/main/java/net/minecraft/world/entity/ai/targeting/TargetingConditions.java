/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.targeting;

public class TargetingConditions {
    public TargetingConditions() { }
    public static <R> R m_148352_() { return null; }
    public boolean m_26885_(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1) { return false; }
    public static java.lang.Object f_26872_;
}
