/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal.target;

public class NearestAttackableTargetGoal<T> extends net.minecraft.world.entity.ai.goal.target.TargetGoal {
    public java.lang.Object owner;
    /** The class of targets looked for. */
    protected final java.lang.Class<T> f_26048_;
    /** One chance in this many ticks to look (0 or less: every tick). */
    protected final int f_26049_;
    /** The target found. */
    protected net.minecraft.world.entity.LivingEntity f_26050_;
    protected net.minecraft.world.entity.ai.targeting.TargetingConditions f_26051_;
    public NearestAttackableTargetGoal() { this(null, null, false); }
    public NearestAttackableTargetGoal(java.lang.Object mob, java.lang.Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, false, null); }
    public NearestAttackableTargetGoal(java.lang.Object mob, java.lang.Class<T> targetType, boolean mustSee, boolean mustReach) { this(mob, targetType, 10, mustSee, mustReach, null); }
    public NearestAttackableTargetGoal(java.lang.Object mob, java.lang.Class<T> targetType, boolean mustSee, java.util.function.Predicate<net.minecraft.world.entity.LivingEntity> selector) { this(mob, targetType, 10, mustSee, false, selector); }
    public NearestAttackableTargetGoal(java.lang.Object mob, java.lang.Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, java.util.function.Predicate<net.minecraft.world.entity.LivingEntity> selector) {
        super(mob, mustSee, mustReach);
        this.f_26048_ = targetType;
        this.f_26049_ = randomInterval <= 0 ? 0 : m_186073_(randomInterval);
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.TARGET));
        // A null mob gets a 16-block range here, while the game reads the mob's follow range and
        // has no null case.
        this.f_26051_ = net.minecraft.world.entity.ai.targeting.TargetingConditions.m_148352_().m_26883_(this.f_26135_ == null ? 16.0D : this.m_7623_()).m_26888_(selector);
    }
    /** Looks (now and then) for the nearest target of the class. */
    @Override
    public boolean m_8036_() {
        if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) return false;
        this.m_26073_();
        return this.f_26050_ != null;
    }
    /** The box targets are looked for in. */
    protected net.minecraft.world.phys.AABB m_7255_(double range) { return this.f_26135_.m_20191_().m_82377_(range, 4.0D, range); }
    /** Finds the nearest entity of the class that the conditions accept. */
    protected void m_26073_() {
        this.f_26050_ = null;
        if (this.f_26048_ == null || this.f_26135_.m_9236_() == null) return;
        double best = Double.MAX_VALUE;
        this.f_26051_.m_26883_(this.m_7623_());
        for (net.minecraft.world.entity.LivingEntity living : this.f_26135_.m_9236_().m_6443_(net.minecraft.world.entity.LivingEntity.class, this.m_7255_(this.m_7623_()), x -> true)) {
            if (!this.f_26048_.isInstance(living) || !this.f_26051_.m_26885_(this.f_26135_, living)) continue;
            // Distances here are measured from the mob's position, and players are found only
            // inside this box. The game measures from the mob's eye height and searches for
            // players across the whole level.
            double d = this.f_26135_.m_20280_(living);
            if (d < best) { best = d; this.f_26050_ = living; }
        }
    }
    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26050_);
        this.f_26137_ = this.f_26050_;
        super.m_8056_();
    }
    public void m_26070_(net.minecraft.world.entity.LivingEntity target) { this.f_26050_ = target; }
}
