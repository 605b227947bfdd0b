/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.targeting;

public class TargetingConditions {
    /** Whether the target must be one that can be attacked (not a non-combat check). */
    private final boolean combat;
    private double range = -1.0D;
    private java.util.function.Predicate<net.minecraft.world.entity.LivingEntity> selector;
    private boolean checkLineOfSight = true;
    public TargetingConditions() { this(true); }
    private TargetingConditions(boolean combat) { this.combat = combat; }
    public static final net.minecraft.world.entity.ai.targeting.TargetingConditions f_26872_ = m_148352_();
    public static net.minecraft.world.entity.ai.targeting.TargetingConditions m_148352_() { return new TargetingConditions(true); }
    public static net.minecraft.world.entity.ai.targeting.TargetingConditions m_148353_() { return new TargetingConditions(false); }
    /** Only targets within the range (none: no limit). */
    public net.minecraft.world.entity.ai.targeting.TargetingConditions m_26883_(double range) { this.range = range; return this; }
    public net.minecraft.world.entity.ai.targeting.TargetingConditions m_26888_(java.util.function.Predicate<net.minecraft.world.entity.LivingEntity> selector) { this.selector = selector; return this; }
    public net.minecraft.world.entity.ai.targeting.TargetingConditions m_148355_() { this.checkLineOfSight = false; return this; }
    public net.minecraft.world.entity.ai.targeting.TargetingConditions m_26893_() { return this; }
    /**
     * Whether the looker may target the target: alive, not itself, accepted by the selector; for
     * combat, one the looker may attack (its canAttack and canAttackType) and not allied; in range.
     */
    public boolean m_26885_(net.minecraft.world.entity.LivingEntity looker, net.minecraft.world.entity.LivingEntity target) {
        if (target == null || looker == target || !target.m_6084_()) return false;
        if (this.selector != null && !this.selector.test(target)) return false;
        if (looker != null) {
            if (this.combat && (!looker.m_6779_(target) || !looker.m_6549_(target.m_6095_()) || looker.m_7307_(target))) return false;
            // The game scales the range by how visible the target is and also checks line of
            // sight; this stub does neither.
            if (this.range > 0.0D && looker.m_20280_(target) > this.range * this.range) return false;
        }
        return true;
    }
}
