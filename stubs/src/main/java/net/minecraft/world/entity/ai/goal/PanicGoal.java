/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * A mob that should panic (hurt by a mob lately, or burning) runs at its speed to a spot up to
 * 5 blocks off, away from the one that hurt it, and keeps running while it has a path.
 */
public class PanicGoal extends net.minecraft.world.entity.ai.goal.Goal {
    protected final net.minecraft.world.entity.PathfinderMob f_25684_;
    protected final double f_25685_;
    protected double f_25686_, f_25687_, f_25688_;
    protected boolean f_25689_;
    public PanicGoal() { this(null, 1.0D); }
    public PanicGoal(net.minecraft.world.entity.PathfinderMob mob, double speedModifier) {
        this.f_25684_ = mob;
        this.f_25685_ = speedModifier;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE));
    }
    @Override
    public boolean m_8036_() {
        // The game also panics a freezing mob and sends a burning one to water within 5 blocks;
        // this stub does neither.
        if (!this.m_202729_()) return false;
        return this.m_25702_();
    }
    /** Whether it should panic: a mob hurt it lately, or it burns. */
    protected boolean m_202729_() { return this.f_25684_.m_21188_() != null || this.f_25684_.m_6060_(); }
    /** Picks where to run: a spot up to 5 blocks off (4 up or down), away from the one that hurt it. */
    protected boolean m_25702_() {
        net.minecraft.world.entity.LivingEntity from = this.f_25684_.m_21188_();
        net.minecraft.world.phys.Vec3 pos = from == null ? net.minecraft.world.entity.ai.util.DefaultRandomPos.m_148403_(this.f_25684_, 5, 4)
                : net.minecraft.world.entity.ai.util.DefaultRandomPos.m_148407_(this.f_25684_, 5, 4, from.m_20182_());
        if (pos == null) return false;
        this.f_25686_ = pos.f_82479_; this.f_25687_ = pos.f_82480_; this.f_25688_ = pos.f_82481_;
        return true;
    }
    public boolean m_25703_() { return this.f_25689_; }
    @Override
    public void m_8056_() {
        this.f_25684_.m_21573_().m_26519_(this.f_25686_, this.f_25687_, this.f_25688_, this.f_25685_);
        this.f_25689_ = true;
    }
    @Override
    public void m_8041_() { this.f_25689_ = false; }
    @Override
    public boolean m_8045_() { return !this.f_25684_.m_21573_().m_26571_(); }
}
