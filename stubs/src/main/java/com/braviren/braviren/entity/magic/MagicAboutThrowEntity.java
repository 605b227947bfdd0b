/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.magic;

/**
 * A thrown magic projectile: it flies along its motion, pulled down by its gravity (m_7139_)
 * and leaving its trail particle, hits what is in its way, and goes after getMaxLife() ticks.
 */
public class MagicAboutThrowEntity extends net.minecraft.world.entity.projectile.Projectile {
    public int life;
    public float spellLevelExplode;
    public int spellLevelMainEffectLevel;
    public int spellLevelMainEffectTime;
    public int spellLevelFreezeTime;
    public int spellLevelDamage;

    public MagicAboutThrowEntity(net.minecraft.world.entity.EntityType<? extends MagicAboutThrowEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    public MagicAboutThrowEntity() { }
    /** At x, y, z. */
    public MagicAboutThrowEntity(net.minecraft.world.entity.EntityType<? extends MagicAboutThrowEntity> type, double x, double y, double z, net.minecraft.world.level.Level level) {
        this(type, level);
        this.m_6034_(x, y, z);
    }
    /** Thrown by shooter from its eyes. */
    public MagicAboutThrowEntity(net.minecraft.world.entity.EntityType<? extends MagicAboutThrowEntity> type, net.minecraft.world.entity.LivingEntity shooter, net.minecraft.world.level.Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        this.m_5602_(shooter);
    }

    protected net.minecraft.world.item.Item getDefaultItem() { return null; }
    protected net.minecraft.core.particles.ParticleOptions getTrailParticle() { return null; }
    /** Ticks it lasts. */
    public int getMaxLife() { return 200; }
    /** Whether it can hit entity. */
    public boolean m_7337_(net.minecraft.world.entity.Entity entity) { return entity != this.m_19749_(); }
    /** Its gravity: how much it falls each tick. */
    protected float m_7139_() { return 0.03F; }

    @Override
    protected boolean m_5603_(net.minecraft.world.entity.Entity entity) {
        return entity != this && !entity.m_213877_() && entity instanceof net.minecraft.world.entity.LivingEntity && this.m_7337_(entity);
    }

    @Override
    protected void m_6532_(net.minecraft.world.phys.HitResult result) {
        if (result instanceof net.minecraft.world.phys.EntityHitResult entityHit) this.m_5790_(entityHit);
        else if (result instanceof net.minecraft.world.phys.BlockHitResult blockHit) this.m_8060_(blockHit);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && ++this.life >= this.getMaxLife()) {
            this.m_146870_();
            return;
        }
        net.minecraft.world.phys.HitResult hit = net.minecraft.world.entity.projectile.ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit != null && hit.m_6662_() != net.minecraft.world.phys.HitResult.Type.MISS) {
            this.m_6532_(hit);
            if (this.m_213877_()) return;
        }
        net.minecraft.world.phys.Vec3 motion = this.m_20184_();
        double x = this.m_20185_() + motion.f_82479_, y = this.m_20186_() + motion.f_82480_, z = this.m_20189_() + motion.f_82481_;
        float inertia = this.m_20069_() ? 0.8F : 0.99F;
        this.m_20256_(motion.m_82490_(inertia).m_82520_(0.0D, -this.m_7139_(), 0.0D));
        net.minecraft.core.particles.ParticleOptions trail = this.getTrailParticle();
        if (trail != null) this.m_9236_().m_7106_(trail, x, y, z, 0.0D, 0.0D, 0.0D);
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Life", this.life);
        tag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
    }
    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        this.life = tag.m_128451_("Life");
        this.spellLevelDamage = tag.m_128451_("SpellLevelDamage");
    }
}
