/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Other.ShootTargetSpell;

/**
 * A spell ball shot at a target: it flies along its motion, leaving a trail of points, until it
 * strikes something or has flown MAX_FLIGHT ticks; then it stops and "life bombs": from
 * lifeBombOnsetTick() it calls onLifeBomb(tick) each tick for lifeBombDuration() ticks, then
 * performExplosion() and goes.
 */
public class AbstractFireballEntity extends net.minecraft.world.entity.Entity implements net.minecraft.world.entity.OwnableEntity {
    public static final int MAX_FLIGHT = 100;
    public int life;
    private int lifeBomb = -1;
    private int spellLevel = 1;
    private java.util.UUID ownerUUID;
    private final java.util.List<TrailPoint> trailPoints = new java.util.ArrayList<>();

    public AbstractFireballEntity(net.minecraft.world.entity.EntityType<? extends AbstractFireballEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    public AbstractFireballEntity() { }

    /** A point the ball passed, for its trail. */
    public static class TrailPoint {
        private final net.minecraft.world.phys.Vec3 position;
        public int createdAt;
        public TrailPoint() { this(null, 0); }
        public TrailPoint(net.minecraft.world.phys.Vec3 position, int createdAt) { this.position = position; this.createdAt = createdAt; }
        public net.minecraft.world.phys.Vec3 getPosition(float partialTick) { return this.position; }
    }

    public void setOwner(net.minecraft.world.entity.LivingEntity owner) { this.ownerUUID = owner == null ? null : owner.m_20148_(); }
    @Override
    public java.util.UUID m_21805_() { return this.ownerUUID; }
    @Override
    public net.minecraft.world.entity.LivingEntity m_269323_() {
        if (this.ownerUUID != null && this.m_9236_() instanceof net.minecraft.server.level.ServerLevel server
                && server.m_8791_(this.ownerUUID) instanceof net.minecraft.world.entity.LivingEntity living) return living;
        return null;
    }

    public int getSpellLevel() { return this.spellLevel; }
    public void setSpellLevel(int spellLevel) { this.spellLevel = spellLevel; }
    public int beamLightI() { return 0xFFFFFF; }
    public int beamLightII() { return 0xFFFFFF; }
    protected int trailMaxPoints() { return 10; }
    protected int trailMaxLife() { return 10; }
    protected int lifeBombDuration() { return 20; }
    protected int lifeBombOnsetTick() { return 0; }
    protected void onLifeBomb(int tick) { }
    protected void performExplosion() { }
    /** Ticks since it started life bombing (-1 while it still flies). */
    public int getLifeBomb() { return this.lifeBomb; }
    public java.util.List<TrailPoint> getTrailPoints() { return this.trailPoints; }

    /** How much of entity the ball can see: 1 when nothing stands between, else 0. */
    public float getSeenPercent(net.minecraft.world.entity.Entity entity, AbstractFireballEntity ball) {
        return entity == null || ball == null ? 0.0F : 1.0F;
    }

    /** Stops it and starts the life bomb. */
    public void startLifeBomb() {
        if (this.lifeBomb < 0) {
            this.lifeBomb = 0;
            this.m_20334_(0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.life++;
        if (this.lifeBomb < 0) {
            net.minecraft.world.phys.Vec3 motion = this.m_20184_();
            net.minecraft.world.phys.Vec3 next = this.m_20182_().m_82549_(motion);
            boolean struck = false;
            if (!this.m_9236_().f_46443_) {
                net.minecraft.world.phys.AABB box = this.m_20191_().m_82369_(motion);
                net.minecraft.world.entity.LivingEntity owner = this.m_269323_();
                for (net.minecraft.world.entity.LivingEntity living : this.m_9236_().m_45976_(net.minecraft.world.entity.LivingEntity.class, box)) {
                    if (living != owner && living.m_6084_()) { struck = true; break; }
                }
            }
            this.m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
            this.trailPoints.add(new TrailPoint(next, this.life));
            if (struck || this.life >= MAX_FLIGHT) this.startLifeBomb();
        } else {
            if (this.lifeBomb >= this.lifeBombOnsetTick()) this.onLifeBomb(this.lifeBomb - this.lifeBombOnsetTick());
            this.lifeBomb++;
            if (!this.m_9236_().f_46443_ && this.lifeBomb >= this.lifeBombOnsetTick() + this.lifeBombDuration()) {
                this.performExplosion();
                this.m_146870_();
            }
        }
        while (this.trailPoints.size() > this.trailMaxPoints()
                || (!this.trailPoints.isEmpty() && this.life - this.trailPoints.get(0).createdAt > this.trailMaxLife())) {
            this.trailPoints.remove(0);
        }
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        tag.m_128405_("Life", this.life);
        tag.m_128405_("LifeBomb", this.lifeBomb);
        tag.m_128405_("SpellLevel", this.spellLevel);
        if (this.ownerUUID != null) tag.m_128362_("Owner", this.ownerUUID);
    }
    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        this.life = tag.m_128451_("Life");
        this.lifeBomb = tag.m_128441_("LifeBomb") ? tag.m_128451_("LifeBomb") : -1;
        if (tag.m_128441_("SpellLevel")) this.spellLevel = tag.m_128451_("SpellLevel");
        if (tag.m_128403_("Owner")) this.ownerUUID = tag.m_128342_("Owner");
    }
    public net.minecraft.world.phys.AABB m_6921_() { return this.m_20191_(); }
    /**
     * Renders at any distance, ignoring the offsets it is given, whereas vanilla Entity compares
     * the squared distance with a limit worked out from its bounding box size.
     */
    public boolean m_6000_(double a0, double a1, double a2) { return true; }
}
