/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

/**
 * A driven projectile (a fireball): each tick it hits what is in its way, then flies on by its
 * motion, pushed by its power and slowed by its inertia; it burns unless it says otherwise.
 */
public class AbstractHurtingProjectile extends net.minecraft.world.entity.projectile.Projectile {
    /** The power pushing it along each tick. */
    public double f_36813_, f_36814_, f_36815_;
    public AbstractHurtingProjectile(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public AbstractHurtingProjectile() { }
    /** At x, y, z, powered along (dx, dy, dz) scaled to a length of 0.1. */
    public AbstractHurtingProjectile(java.lang.Object a0, double x, double y, double z, double dx, double dy, double dz, net.minecraft.world.level.Level a1) {
        this(a0, a1);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0.0D) { this.f_36813_ = dx / d * 0.1D; this.f_36814_ = dy / d * 0.1D; this.f_36815_ = dz / d * 0.1D; }
    }
    /** Shot by the shooter from where it stands, powered along (dx, dy, dz). */
    public AbstractHurtingProjectile(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double dx, double dy, double dz, net.minecraft.world.level.Level a2) {
        this(a0, a1.m_20185_(), a1.m_20186_(), a1.m_20189_(), dx, dy, dz, a2);
        this.m_5602_(a1);
        this.m_146922_(a1.m_146908_());
        this.m_146926_(a1.m_146909_());
    }
    /** Whether it burns. */
    protected boolean m_5931_() { return true; }
    /** How much of its motion it keeps each tick. */
    protected float m_6884_() { return 0.95F; }
    /** The particle it leaves behind (none in the stand-in's default). */
    protected net.minecraft.core.particles.ParticleOptions m_5967_() { return null; }
    /** One tick: hit what is in the way, then move on, pushed by the power and slowed by the inertia. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_5931_()) this.m_20254_(1);
        net.minecraft.world.phys.HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != net.minecraft.world.phys.HitResult.Type.MISS && !this.m_9236_().f_46443_) {
            this.m_6532_(hit);
            if (this.m_213877_()) return;
        }
        net.minecraft.world.phys.Vec3 motion = this.m_20184_();
        double x = this.m_20185_() + motion.f_82479_, y = this.m_20186_() + motion.f_82480_, z = this.m_20189_() + motion.f_82481_;
        ProjectileUtil.m_37284_(this, 0.2F);
        float inertia = this.m_20069_() ? 0.8F : this.m_6884_();
        this.m_20256_(motion.m_82520_(this.f_36813_, this.f_36814_, this.f_36815_).m_82490_(inertia));
        net.minecraft.core.particles.ParticleOptions trail = this.m_5967_();
        // The game's default trail is smoke, while this stub's null default draws none.
        if (trail != null) this.m_9236_().m_7106_(trail, x, y + 0.5D, z, 0.0D, 0.0D, 0.0D);
        this.m_6034_(x, y, z);
        if (this.belowLevel()) this.m_146870_();
    }
    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        // The power is saved as floats under three keys here, while the game stores doubles in one
        // list named power.
        tag.m_128350_("XPower", (float) this.f_36813_); tag.m_128350_("YPower", (float) this.f_36814_); tag.m_128350_("ZPower", (float) this.f_36815_);
    }
    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        this.f_36813_ = tag.m_128457_("XPower"); this.f_36814_ = tag.m_128457_("YPower"); this.f_36815_ = tag.m_128457_("ZPower");
    }
}
