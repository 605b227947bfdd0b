package com.braviren.jerotesvillage.entity.Shoot.Magic;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The mod's own driven projectile, base of the magic shots: each tick it keeps going with its
 * motion, pushed on by its power (xPower, yPower, zPower) and slowed by its inertia (another in
 * liquid), may burn, and hits what is in its way.
 */
public abstract class MagicAbstractHurtingProjectile extends Projectile {
    public double xPower;
    public double yPower;
    public double zPower;

    protected MagicAbstractHurtingProjectile(EntityType<? extends MagicAbstractHurtingProjectile> entityType, Level level) {
        super(entityType, level);
    }

    /** At x, y, z, powered along (dx, dy, dz) scaled to a length of 0.1. */
    public MagicAbstractHurtingProjectile(EntityType<? extends MagicAbstractHurtingProjectile> entityType, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // The powers always have length 0.1 whatever the input size. For example, (3, 0, 4) has
        // length 5 and gives (0.06, 0, 0.08). A zero vector leaves them at 0, so the shot gets no
        // push.
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length != 0.0D) {
            this.xPower = dx / length * 0.1D;
            this.yPower = dy / length * 0.1D;
            this.zPower = dz / length * 0.1D;
        }
    }

    /** Shot by owner from its position, powered along (dx, dy, dz). */
    public MagicAbstractHurtingProjectile(EntityType<? extends MagicAbstractHurtingProjectile> entityType, LivingEntity owner, double dx, double dy, double dz, Level level) {
        this(entityType, owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), dx, dy, dz, level);
        this.m_5602_(owner);
        this.m_19915_(owner.m_146908_(), owner.m_146909_());
    }

    @Override
    public void m_8119_() {
        Entity owner = this.m_19749_();
        if (!this.m_9236_().f_46443_ && owner != null && owner.m_213877_()) {
            // a shot whose owner is gone goes too
            this.m_146870_();
            // Returning before super.m_8119_ keeps a removed shot from hitting or moving on this
            // tick.
            return;
        }
        super.m_8119_();
        if (this.shouldBurn()) {
            this.m_20254_(1);
        }
        // The hit test runs before the motion changes, and m_5603_ filters the candidates, so
        // subclasses decide what can be hit by overriding it.
        HitResult hit = ProjectileUtil.m_278158_(this, (java.util.function.Predicate<Entity>) this::m_5603_);
        if (hit != null && hit.m_6662_() != HitResult.Type.MISS) {
            this.m_6532_(hit);
        }
        // The new position uses the old motion, and power and inertia only take effect on the next
        // tick. From rest with power 0.1 and inertia 0.95, the shot moves 0, then 0.095, then
        // 0.185, and levels off near 0.1 × 0.95 / 0.05 = 1.9 per tick. With inertia 1 it gains 0.1
        // every tick without limit.
        Vec3 motion = this.m_20184_();
        double x = this.m_20185_() + motion.f_82479_;
        double y = this.m_20186_() + motion.f_82480_;
        double z = this.m_20189_() + motion.f_82481_;
        float inertia = this.m_20069_() ? this.getLiquidInertia() : this.getInertia();
        this.m_20256_(motion.m_82520_(this.xPower, this.yPower, this.zPower).m_82490_(inertia));
        ParticleOptions trail = this.getTrailParticle();
        if (trail != null) {
            this.m_9236_().m_7106_(trail, x, y + 0.5D, z, 0.0D, 0.0D, 0.0D);
        }
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Powers are saved as floats, so a reload can shift them slightly. Missing keys load as 0.
        compoundTag.m_128350_("XPower", (float) this.xPower);
        compoundTag.m_128350_("YPower", (float) this.yPower);
        compoundTag.m_128350_("ZPower", (float) this.zPower);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.xPower = compoundTag.m_128457_("XPower");
        this.yPower = compoundTag.m_128457_("YPower");
        this.zPower = compoundTag.m_128457_("ZPower");
    }

    /** The particle left behind each tick; null for none. */
    protected ParticleOptions getTrailParticle() {
        return null;
    }

    /** Whether it burns (is set on fire) while flying. */
    protected boolean shouldBurn() {
        return true;
    }

    /** How much of its motion it keeps each tick in air. */
    protected float getInertia() {
        return 0.95F;
    }

    /** How much of its motion it keeps each tick in liquid. */
    protected float getLiquidInertia() {
        return 0.8F;
    }
}
