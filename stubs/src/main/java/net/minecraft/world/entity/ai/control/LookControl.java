/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.control;

/** Turns a mob's head toward what it looks at. */
public class LookControl {
    protected final net.minecraft.world.entity.Mob f_24937_;
    protected double wantedX, wantedY, wantedZ;
    protected boolean lookAtCooldown;
    protected float yMaxRotSpeed, xMaxRotAngle;

    public LookControl() { this(null); }
    public LookControl(net.minecraft.world.entity.Mob mob) { this.f_24937_ = mob; }

    /** Looks at the entity (its eyes), turning at most yMax and xMax degrees a tick. */
    public void m_24960_(net.minecraft.world.entity.Entity e, float yMax, float xMax) { if (e == null) return; m_24950_(e.m_20185_(), e.m_20188_(), e.m_20189_(), yMax, xMax); }
    public void m_24950_(double x, double y, double z, float yMax, float xMax) { this.wantedX = x; this.wantedY = y; this.wantedZ = z; this.yMaxRotSpeed = yMax; this.xMaxRotAngle = xMax; this.lookAtCooldown = true; this.f_186068_ = 2; this.f_24938_ = yMax; this.f_24939_ = xMax; }
    /** Ticks left in which the mob keeps looking at the wanted point. */
    protected int f_186068_;
    /** The most the head turns a tick (yaw, pitch). */
    protected float f_24938_, f_24939_;
    /** The yaw that faces the wanted point, if the point is not straight above or below. */
    protected java.util.Optional<Float> m_180896_() {
        double dx = this.wantedX - this.f_24937_.m_20185_(), dz = this.wantedZ - this.f_24937_.m_20189_();
        return dx * dx + dz * dz < 1.0E-7D ? java.util.Optional.empty() : java.util.Optional.of((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
    }
    /** The pitch that faces the wanted point from the eyes. */
    protected java.util.Optional<Float> m_180897_() {
        double dx = this.wantedX - this.f_24937_.m_20185_(), dy = this.wantedY - this.f_24937_.m_20188_(), dz = this.wantedZ - this.f_24937_.m_20189_();
        double h = Math.sqrt(dx * dx + dz * dz);
        return Math.abs(dy) < 1.0E-7D && h < 1.0E-7D ? java.util.Optional.empty() : java.util.Optional.of((float) -Math.toDegrees(Math.atan2(dy, h)));
    }
    /** Turns from one angle toward another by at most maxStep degrees, the short way round. */
    protected float m_24956_(float from, float to, float maxStep) {
        float d = net.minecraft.util.Mth.m_14177_(to - from);
        return from + Math.max(-maxStep, Math.min(maxStep, d));
    }
    public void m_24946_(double x, double y, double z) { m_24950_(x, y, z, 10.0F, 40.0F); }
    public void m_148051_(net.minecraft.world.phys.Vec3 v) { m_24946_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public boolean m_186069_() { return this.lookAtCooldown; }
    public double m_24969_() { return this.wantedX; }
    public double m_24970_() { return this.wantedY; }
    public double m_24971_() { return this.wantedZ; }
    /** One tick: turns the head toward the wanted point. */
    public void m_8128_() {
        if (this.f_24937_ == null || !this.lookAtCooldown) return;
        this.lookAtCooldown = false;
        double dx = this.wantedX - this.f_24937_.m_20185_(), dz = this.wantedZ - this.f_24937_.m_20189_();
        // Sets head yaw at once, with no turn limit and no pitch; the game turns the head by at
        // most the max speeds each tick.
        if (dx * dx + dz * dz > 1.0E-6D) this.f_24937_.m_5616_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
    }
}
