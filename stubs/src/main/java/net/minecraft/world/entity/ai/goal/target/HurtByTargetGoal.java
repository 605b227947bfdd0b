/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal.target;

public class HurtByTargetGoal extends net.minecraft.world.entity.ai.goal.target.TargetGoal {
    private final java.lang.Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private java.lang.Class<?>[] toIgnoreAlert = new java.lang.Class<?>[0];
    private int timestamp = Integer.MIN_VALUE;
    public HurtByTargetGoal() { this(null, new java.lang.Class<?>[0]); }
    /** Targets whoever last hurt the mob. */
    public HurtByTargetGoal(java.lang.Object a0) { this(a0, new java.lang.Class<?>[0]); }
    /** Targets whoever last hurt the mob, unless of one of the given classes. */
    public HurtByTargetGoal(java.lang.Object mob, java.lang.Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.TARGET));
    }
    @Override
    public boolean m_8036_() {
        net.minecraft.world.entity.LivingEntity attacker = this.f_26135_.m_21188_();
        // The game also refuses a player attacker under universal anger; this stub does not.
        if (attacker == null || this.f_26135_.m_21213_() == this.timestamp) return false;
        for (java.lang.Class<?> c : this.toIgnoreDamage) if (c.isInstance(attacker)) return false;
        return this.m_26150_(attacker, net.minecraft.world.entity.ai.targeting.TargetingConditions.m_148352_().m_148355_());
    }
    /** Also makes the nearby mobs of its own class target the attacker. */
    public net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal m_26044_(java.lang.Class<?>... toIgnoreAlert) { this.alertSameType = true; this.toIgnoreAlert = toIgnoreAlert; return this; }
    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26135_.m_21188_());
        this.f_26137_ = this.f_26135_.m_5448_();
        this.timestamp = this.f_26135_.m_21213_();
        if (this.alertSameType) this.m_26047_();
        super.m_8056_();
    }
    /** Alerts the mobs of the same class within follow range. */
    protected void m_26047_() {
        double range = this.m_7623_();
        for (net.minecraft.world.entity.Mob other : this.f_26135_.m_9236_().m_6443_(this.f_26135_.getClass(), this.f_26135_.m_20191_().m_82377_(range, 10.0D, range), x -> true)) {
            // The game also skips mobs with another owner or allied to the attacker; this stub
            // does not.
            if (other == this.f_26135_ || other.m_5448_() != null) continue;
            boolean ignored = false;
            for (java.lang.Class<?> c : this.toIgnoreAlert) if (c.isInstance(other)) ignored = true;
            if (!ignored) this.m_5766_(other, this.f_26135_.m_21188_());
        }
    }
    /** Gives one alerted mob the target. */
    protected void m_5766_(net.minecraft.world.entity.Mob mob, net.minecraft.world.entity.LivingEntity target) { mob.m_6710_(target); }
}
