/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.magic;

/**
 * The library's driven magic projectile: each tick it keeps going with its motion, pushed on by
 * its power (xPower, yPower, zPower) and slowed by its inertia (another in liquid), and hits what
 * is in its way. It goes after getMaxLife() ticks, or when its owner is gone.
 */
public abstract class MagicAbstractHurtingProjectile extends net.minecraft.world.entity.projectile.Projectile {
    public double xPower;
    public double yPower;
    public double zPower;
    private net.minecraft.world.item.ItemStack item = net.minecraft.world.item.ItemStack.f_41583_;

    protected MagicAbstractHurtingProjectile(net.minecraft.world.entity.EntityType<? extends MagicAbstractHurtingProjectile> type, net.minecraft.world.level.Level level) { super(type, level); }
    protected MagicAbstractHurtingProjectile() { }

    /** At x, y, z, powered along (dx, dy, dz) scaled to a length of 0.1. */
    protected MagicAbstractHurtingProjectile(net.minecraft.world.entity.EntityType<? extends MagicAbstractHurtingProjectile> type, double x, double y, double z, double dx, double dy, double dz, net.minecraft.world.level.Level level) {
        this(type, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.setPower(dx, dy, dz);
    }

    /** Shot by owner from its eyes, powered along (dx, dy, dz). */
    protected MagicAbstractHurtingProjectile(net.minecraft.world.entity.EntityType<? extends MagicAbstractHurtingProjectile> type, net.minecraft.world.entity.LivingEntity owner, double dx, double dy, double dz, net.minecraft.world.level.Level level) {
        this(type, owner.m_20185_(), owner.m_20188_() - 0.1D, owner.m_20189_(), dx, dy, dz, level);
        this.m_5602_(owner);
        this.m_146922_(owner.m_146908_());
        this.m_146926_(owner.m_146909_());
    }

    /** Sets the power along (dx, dy, dz), 0.1 long. */
    public void setPower(double dx, double dy, double dz) {
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length != 0.0D) {
            this.xPower = dx / length * 0.1D;
            this.yPower = dy / length * 0.1D;
            this.zPower = dz / length * 0.1D;
        }
    }

    /** The item it shows (empty: the subclass's default). */
    public net.minecraft.world.item.ItemStack getItemRaw() { return this.item; }
    public void setItem(net.minecraft.world.item.ItemStack stack) { this.item = stack == null ? net.minecraft.world.item.ItemStack.f_41583_ : stack; }
    @Override
    public net.minecraft.world.item.ItemStack m_7846_() { return this.getItemRaw(); }

    /** Ticks it lasts. */
    public int getMaxLife() { return 200; }
    /** The particle left behind each tick; null for none. */
    protected net.minecraft.core.particles.ParticleOptions getTrailParticle() { return null; }
    protected float getInertia() { return 0.95F; }
    protected float getLiquidInertia() { return 0.8F; }

    /** Called each tick before it moves; a subclass may steer here. */
    protected void beforeMove() { }

    @Override
    public void m_8119_() {
        net.minecraft.world.entity.Entity owner = this.m_19749_();
        if (!this.m_9236_().f_46443_ && ((owner != null && owner.m_213877_()) || this.f_19797_ >= this.getMaxLife())) {
            this.m_146870_();
            return;
        }
        super.m_8119_();
        this.beforeMove();
        net.minecraft.world.phys.HitResult hit = net.minecraft.world.entity.projectile.ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit != null && hit.m_6662_() != net.minecraft.world.phys.HitResult.Type.MISS) {
            this.m_6532_(hit);
            if (this.m_213877_()) return;
        }
        net.minecraft.world.phys.Vec3 motion = this.m_20184_();
        double x = this.m_20185_() + motion.f_82479_;
        double y = this.m_20186_() + motion.f_82480_;
        double z = this.m_20189_() + motion.f_82481_;
        float inertia = this.m_20069_() ? this.getLiquidInertia() : this.getInertia();
        this.m_20256_(motion.m_82520_(this.xPower, this.yPower, this.zPower).m_82490_(inertia));
        net.minecraft.core.particles.ParticleOptions trail = this.getTrailParticle();
        if (trail != null) {
            this.m_9236_().m_7106_(trail, x, y + 0.5D, z, 0.0D, 0.0D, 0.0D);
        }
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_6532_(net.minecraft.world.phys.HitResult result) {
        if (result instanceof net.minecraft.world.phys.EntityHitResult entityHit) {
            this.m_5790_(entityHit);
        } else if (result instanceof net.minecraft.world.phys.BlockHitResult blockHit) {
            this.m_8060_(blockHit);
        }
    }

    @Override
    protected boolean m_5603_(net.minecraft.world.entity.Entity entity) {
        return entity != this && entity != this.m_19749_() && !entity.m_213877_() && entity instanceof net.minecraft.world.entity.LivingEntity;
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("XPower", (float) this.xPower);
        tag.m_128350_("YPower", (float) this.yPower);
        tag.m_128350_("ZPower", (float) this.zPower);
    }

    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        this.xPower = tag.m_128457_("XPower");
        this.yPower = tag.m_128457_("YPower");
        this.zPower = tag.m_128457_("ZPower");
    }
}
