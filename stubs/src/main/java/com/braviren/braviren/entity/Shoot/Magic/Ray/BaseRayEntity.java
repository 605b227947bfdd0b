/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Magic.Ray;

/**
 * A magic ray between its caster and what it strikes: a fast driven projectile that is "useful"
 * until it has struck (hitEntity) or run out its reach (afterHasLineOfSight); a subclass clears
 * the flag so a ray strikes once. summonTod* keep the direction it was cast along so getRay()
 * can cast a copy.
 */
public class BaseRayEntity extends com.braviren.braviren.entity.magic.MagicAbstractHurtingProjectile {
    public int spellLevelDamage;
    public double summonTod;
    public double summonTod2;
    public double summonTod3;
    private boolean useful = true;
    private net.minecraft.world.phys.Vec3 start;

    public BaseRayEntity(net.minecraft.world.entity.EntityType<? extends BaseRayEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    public BaseRayEntity() { }
    /** Cast by living from its eyes along (x, y, z). */
    public BaseRayEntity(net.minecraft.world.entity.EntityType<? extends BaseRayEntity> type, net.minecraft.world.entity.LivingEntity living, double x, double y, double z, net.minecraft.world.level.Level level) {
        super(type, living, x, y, z, level);
    }

    public boolean isUseful() { return this.useful; }
    public void setUseful(boolean useful) { this.useful = useful; }

    /** A fresh ray cast the same way (null when it cannot be cast again). */
    public BaseRayEntity getRay() { return null; }
    /** How far it reaches from where it started, in blocks. */
    public int getMaxReach() { return 32; }
    @Override
    public int getMaxLife() { return 100; }
    public boolean showHitParticle() { return true; }
    public boolean isForceBlast() { return false; }
    public int forceShadowColor() { return 0; }
    public int beamLightI() { return 0xFFFFFF; }
    public int beamLightII() { return 0xFFFFFF; }
    public int beamLightIII() { return 0xFFFFFF; }
    public int beamLightIV() { return 0xFFFFFF; }
    @Override
    protected float getInertia() { return 1.0F; }
    @Override
    protected float getLiquidInertia() { return 1.0F; }

    /** The ray struck target. */
    protected void hitEntity(net.minecraft.world.entity.Entity target) { }
    /** The ray ran its whole reach without striking. */
    protected void afterHasLineOfSight() { }

    @Override
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult result) {
        super.m_5790_(result);
        if (this.isUseful()) this.hitEntity(result.m_82443_());
    }

    @Override
    protected void beforeMove() {
        if (this.start == null) this.start = this.m_20182_();
        if (!this.m_9236_().f_46443_ && this.m_20182_().m_82554_(this.start) >= this.getMaxReach()) {
            if (this.isUseful()) this.afterHasLineOfSight();
            this.m_146870_();
        }
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        tag.m_128379_("Useful", this.useful);
    }

    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        this.spellLevelDamage = tag.m_128451_("SpellLevelDamage");
        if (tag.m_128441_("Useful")) this.useful = tag.m_128471_("Useful");
    }
}
