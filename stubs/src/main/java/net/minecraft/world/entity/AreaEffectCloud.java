/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

/**
 * A cloud of effects: after its wait time it gives its effects to each living entity within its
 * radius (again once the reapplication delay has passed for it), its radius changes by its radius
 * per tick, and it is gone when its duration has run out or its radius falls to 0 or below.
 */
public class AreaEffectCloud extends net.minecraft.world.entity.Entity implements net.minecraft.world.entity.TraceableEntity {
    /** The game's clouds' entity type, minecraft:area_effect_cloud. */
    public static final net.minecraft.world.entity.EntityType<AreaEffectCloud> TYPE = net.minecraft.world.entity.EntityType.register("area_effect_cloud", net.minecraft.world.entity.EntityType.Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, net.minecraft.world.entity.MobCategory.MISC).m_20699_(6.0F, 0.5F));
    private final java.util.List<net.minecraft.world.effect.MobEffectInstance> effects = new java.util.ArrayList<>();
    private final java.util.Map<net.minecraft.world.entity.Entity, Integer> victims = new java.util.HashMap<>();
    private float radius = 3.0F, radiusPerTick;
    private int duration = 600, waitTime = 20, reapplicationDelay = 20;
    private net.minecraft.world.entity.LivingEntity owner;
    public AreaEffectCloud() { this(TYPE, null); }
    public AreaEffectCloud(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { super(a0, a1); }
    /** A cloud at the position. */
    public AreaEffectCloud(net.minecraft.world.level.Level a0, double a1, double a2, double a3) { this(TYPE, a0); this.m_6034_(a1, a2, a3); }
    /** Adds an effect it gives. */
    public void m_19716_(net.minecraft.world.effect.MobEffectInstance a0) { this.effects.add(a0); }
    /** Sets how much its radius changes each tick. */
    public void m_19738_(float a0) { this.radiusPerTick = a0; }
    public int m_19748_() { return this.duration; }
    public float m_19743_() { return this.radius; }
    public void m_19734_(int a0) { this.duration = a0; }
    /**
     * No clamp here; the game keeps the radius between 0 and 32.
     */
    public void m_19712_(float a0) { this.radius = a0; }
    /** Sets the particle it shows (nothing is shown in the stand-in). */
    public void m_19724_(java.lang.Object a0) { }
    public void m_19718_(net.minecraft.world.entity.LivingEntity a0) { this.owner = a0; }
    @Override
    public net.minecraft.world.entity.Entity m_19749_() { return this.owner; }
    /** One tick on the server: expire, wait, change radius, then every 5 ticks give its effects. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return;
        if (this.f_19797_ >= this.waitTime + this.duration) { this.m_146870_(); return; }
        if (this.f_19797_ < this.waitTime) return;
        this.radius += this.radiusPerTick;
        // The game discards it below a radius of 0.5, not at 0.
        if (this.radius <= 0.0F) { this.m_146870_(); return; }
        if (this.f_19797_ % 5 != 0) return;
        this.victims.values().removeIf(until -> this.f_19797_ >= until);
        net.minecraft.world.phys.AABB box = new net.minecraft.world.phys.AABB(this.m_20185_() - this.radius, this.m_20186_(), this.m_20189_() - this.radius, this.m_20185_() + this.radius, this.m_20186_() + 0.5D, this.m_20189_() + this.radius);
        for (net.minecraft.world.entity.LivingEntity living : this.m_9236_().m_45976_(net.minecraft.world.entity.LivingEntity.class, box)) {
            double dx = living.m_20185_() - this.m_20185_(), dz = living.m_20189_() - this.m_20189_();
            if (this.victims.containsKey(living) || dx * dx + dz * dz > this.radius * this.radius) continue;
            this.victims.put(living, this.f_19797_ + this.reapplicationDelay);
            // The game skips entities unaffected by potions; this stub affects every living one.
            for (net.minecraft.world.effect.MobEffectInstance e : this.effects) living.m_147207_(new net.minecraft.world.effect.MobEffectInstance(e), this);
        }
    }
}
