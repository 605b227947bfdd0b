/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * Wandering: about once every interval ticks (120 unless given), a mob with nothing else to do
 * picks a spot (m_7037_: up to 10 blocks around and 7 up or down) and walks there at the speed
 * modifier, until it gets there.
 */
public class RandomStrollGoal extends net.minecraft.world.entity.ai.goal.Goal {
    protected net.minecraft.world.entity.PathfinderMob f_25725_;
    protected double f_25726_, f_25727_, f_25728_;
    protected final double f_25729_;
    protected int f_25730_;

    public RandomStrollGoal() { this(null, 1.0D, 120); }
    public RandomStrollGoal(net.minecraft.world.entity.monster.Monster a0, double a1, int a2) { this((net.minecraft.world.entity.PathfinderMob) a0, a1, a2); }
    public RandomStrollGoal(java.lang.Object a0, double a1) { this((net.minecraft.world.entity.PathfinderMob) a0, a1, 120); }
    public RandomStrollGoal(net.minecraft.world.entity.PathfinderMob a0, double a1, int a2) {
        this.f_25725_ = a0;
        this.f_25729_ = a1;
        this.f_25730_ = a2;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE));
    }
    /** Where to walk: a random spot around the mob (null for nowhere). */
    protected net.minecraft.world.phys.Vec3 m_7037_() { return net.minecraft.world.entity.ai.util.DefaultRandomPos.m_148403_(this.f_25725_, 10, 7); }
    @Override
    public boolean m_8036_() {
        // The game also refuses once the mob has idled 100 ticks, unless built not to; this stub
        // never does.
        if (this.f_25725_ == null || this.f_25725_.m_20160_() || this.f_25725_.m_217043_().m_188503_(m_186073_(this.f_25730_)) != 0) return false;
        net.minecraft.world.phys.Vec3 pos = this.m_7037_();
        if (pos == null) return false;
        this.f_25726_ = pos.f_82479_;
        this.f_25727_ = pos.f_82480_;
        this.f_25728_ = pos.f_82481_;
        return true;
    }
    @Override
    public boolean m_8045_() { return !this.f_25725_.m_21573_().m_26571_() && !this.f_25725_.m_20160_(); }
    @Override
    public void m_8056_() { this.f_25725_.m_21573_().m_26519_(this.f_25726_, this.f_25727_, this.f_25728_, this.f_25729_); }
    @Override
    public void m_8041_() { this.f_25725_.m_21573_().m_26573_(); }
}
