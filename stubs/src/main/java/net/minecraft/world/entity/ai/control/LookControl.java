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
    public void m_24950_(double x, double y, double z, float yMax, float xMax) { this.wantedX = x; this.wantedY = y; this.wantedZ = z; this.yMaxRotSpeed = yMax; this.xMaxRotAngle = xMax; this.lookAtCooldown = true; }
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
        if (dx * dx + dz * dz > 1.0E-6D) this.f_24937_.m_5616_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
    }
}
