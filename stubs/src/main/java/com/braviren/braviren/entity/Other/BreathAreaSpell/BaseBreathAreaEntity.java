/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Other.BreathAreaSpell;

/**
 * The area a breath spell fills: a cone from its position along its facing, getMaxReach() long and
 * getSpellAngle() degrees wide. On its first server tick it hands each living entity in the cone
 * to dealDamageTo once, then it lingers a few ticks (the client draws getParticleCount()
 * particles) and removes itself.
 */
public class BaseBreathAreaEntity extends net.minecraft.world.entity.Entity implements net.minecraft.world.entity.OwnableEntity {
    /** Ticks the area lasts. */
    public static final int LIFE = 10;
    private java.util.UUID ownerUUID;
    private net.minecraft.world.entity.LivingEntity cachedOwner;
    private int spellLevel = 1;
    private boolean dealt;
    private final java.util.Set<java.util.UUID> hit = new java.util.HashSet<>();

    public BaseBreathAreaEntity(net.minecraft.world.entity.EntityType<? extends BaseBreathAreaEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    public BaseBreathAreaEntity() { }

    public void setOwnerUUID(java.util.UUID uuid) { this.ownerUUID = uuid; this.cachedOwner = null; }
    public java.util.UUID getOwnerUUID() { return this.ownerUUID; }
    @Override
    public java.util.UUID m_21805_() { return this.ownerUUID; }
    /** The caster, found by its id in a server level. */
    @Override
    public net.minecraft.world.entity.LivingEntity m_269323_() {
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) return this.cachedOwner;
        if (this.ownerUUID != null && this.m_9236_() instanceof net.minecraft.server.level.ServerLevel server
                && server.m_8791_(this.ownerUUID) instanceof net.minecraft.world.entity.LivingEntity living) {
            this.cachedOwner = living;
            return living;
        }
        return null;
    }

    public int getSpellLevel() { return this.spellLevel; }
    public void setSpellLevel(int level) { this.spellLevel = level; }
    /** The level a spell of this kind is cast at by default. */
    public int getBaseSpellLevelDamage() { return 1; }
    public net.minecraft.util.RandomSource getRandom() { return this.f_19796_; }

    public float getMaxReach() { return 6.0F; }
    public float getSpellAngle() { return 30.0F; }
    public int getParticleCount() { return 40; }
    public net.minecraft.core.particles.ParticleOptions getParticle() { return null; }
    public net.minecraft.world.damagesource.DamageSource getDamageSource() { return null; }
    /** Colours of the breath (outer, middle, core). */
    public int beamLightI() { return 0xFFFFFF; }
    public int beamLightII() { return 0xFFFFFF; }
    public int beamLightIII() { return 0xFFFFFF; }
    /** Hurts one entity in the cone; true when it was dealt with. */
    public boolean dealDamageTo(net.minecraft.world.entity.LivingEntity livingEntity) { return false; }

    /** Whether the point lies in the cone. */
    public boolean inCone(net.minecraft.world.phys.Vec3 point) {
        net.minecraft.world.phys.Vec3 from = this.m_20182_();
        double dx = point.f_82479_ - from.f_82479_, dy = point.f_82480_ - from.f_82480_, dz = point.f_82481_ - from.f_82481_;
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist > this.getMaxReach()) return false;
        if (dist < 1.0E-6) return true;
        net.minecraft.world.phys.Vec3 look = this.m_20154_();
        double len = Math.sqrt(look.f_82479_ * look.f_82479_ + look.f_82480_ * look.f_82480_ + look.f_82481_ * look.f_82481_);
        if (len < 1.0E-6) return true;
        double cos = (dx * look.f_82479_ + dy * look.f_82480_ + dz * look.f_82481_) / (dist * len);
        return cos >= Math.cos(Math.toRadians(this.getSpellAngle()));
    }

    /** Deals with every living entity in the cone once; returns how many were dealt with. */
    public int breathe() {
        int count = 0;
        double r = this.getMaxReach();
        net.minecraft.world.phys.AABB box = this.m_20191_().m_82377_(r, r, r);
        for (net.minecraft.world.entity.LivingEntity living : this.m_9236_().m_45976_(net.minecraft.world.entity.LivingEntity.class, box)) {
            if (living == this.m_269323_() || this.hit.contains(living.m_20148_())) continue;
            if (!this.inCone(living.m_20182_())) continue;
            if (this.dealDamageTo(living)) {
                this.hit.add(living.m_20148_());
                count++;
            }
        }
        return count;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) {
            if (!this.dealt) {
                this.dealt = true;
                this.breathe();
            }
            if (this.f_19797_ >= LIFE) this.m_146870_();
        }
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        if (this.ownerUUID != null) tag.m_128362_("Owner", this.ownerUUID);
        tag.m_128405_("SpellLevel", this.spellLevel);
    }
    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        if (tag.m_128403_("Owner")) this.ownerUUID = tag.m_128342_("Owner");
        if (tag.m_128441_("SpellLevel")) this.spellLevel = tag.m_128451_("SpellLevel");
    }
}
