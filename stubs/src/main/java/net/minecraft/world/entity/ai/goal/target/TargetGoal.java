/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal.target;

public class TargetGoal extends net.minecraft.world.entity.ai.goal.Goal {
    /** The mob that targets. */
    protected final net.minecraft.world.entity.Mob f_26135_;
    /** Whether the target must stay in sight. */
    protected final boolean f_26136_;
    /** The target this goal chose. */
    protected net.minecraft.world.entity.LivingEntity f_26137_;
    public TargetGoal() { this(null, false); }
    public TargetGoal(java.lang.Object mob, boolean mustSee) { this(mob, mustSee, false); }
    /**
     * mustReach is dropped here, unlike the game.
     */
    public TargetGoal(java.lang.Object mob, boolean mustSee, boolean mustReach) { this.f_26135_ = (net.minecraft.world.entity.Mob) mob; this.f_26136_ = mustSee; }
    /** The range targets are looked for in: the follow range. */
    protected double m_7623_() { return this.f_26135_.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22277_); }
    /** Whether the mob may target the entity under the conditions. */
    protected boolean m_26150_(net.minecraft.world.entity.LivingEntity target, net.minecraft.world.entity.ai.targeting.TargetingConditions conditions) {
        return target != null && (conditions == null ? target.m_6084_() && target != this.f_26135_ : conditions.m_26885_(this.f_26135_, target));
    }
    /** Continues while the target is alive, in the same level and within range. */
    @Override
    public boolean m_8045_() {
        net.minecraft.world.entity.LivingEntity target = this.f_26135_.m_5448_();
        if (target == null) target = this.f_26137_;
        // Unlike the game, this ignores alliance, time out of sight and player invulnerability.
        if (target == null || !target.m_6084_() || target.m_9236_() != this.f_26135_.m_9236_()) return false;
        double range = m_7623_();
        if (this.f_26135_.m_20280_(target) > range * range) return false;
        this.f_26135_.m_6710_(target);
        return true;
    }
    @Override
    public void m_8041_() {
        this.f_26135_.m_6710_(null);
        this.f_26137_ = null;
    }
}
