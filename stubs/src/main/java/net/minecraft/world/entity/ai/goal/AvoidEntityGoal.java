/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * A mob flees from the nearest entity of the class within the distance that both predicates accept:
 * it walks to a spot up to 16 blocks off, away from it (at sprint speed while it is nearer than 7
 * blocks), until it gets there.
 */
public class AvoidEntityGoal<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.world.entity.ai.goal.Goal {
    private final net.minecraft.world.entity.PathfinderMob mob;
    private final java.lang.Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeedModifier, sprintSpeedModifier;
    private final net.minecraft.world.entity.ai.targeting.TargetingConditions avoidEntityTargeting;
    /** The entity it flees from. */
    private T toAvoid;
    private net.minecraft.world.phys.Vec3 away;
    public AvoidEntityGoal() { this(null, null, 0.0F, 1.0D, 1.0D); }
    public AvoidEntityGoal(java.lang.Object a0, java.lang.Class<T> a1, float a2, double a3, double a4, java.util.function.Predicate<net.minecraft.world.entity.LivingEntity> a5) { this((net.minecraft.world.entity.PathfinderMob) a0, a1, e -> true, a2, a3, a4, a5); }
    /**
     * The last predicate here accepts every entity, whereas the game's five-argument constructor
     * passes one that rejects creative and spectator players.
     */
    public AvoidEntityGoal(net.minecraft.world.entity.PathfinderMob a0, java.lang.Class a1, float a2, double a3, double a4) { this(a0, a1, e -> true, a2, a3, a4, e -> true); }
    public AvoidEntityGoal(net.minecraft.world.entity.PathfinderMob a0, java.lang.Class<T> a1, java.util.function.Predicate<net.minecraft.world.entity.LivingEntity> a2, float a3, double a4, double a5, java.util.function.Predicate<net.minecraft.world.entity.LivingEntity> a6) {
        this.mob = a0;
        this.avoidClass = a1;
        this.maxDist = a3;
        this.walkSpeedModifier = a4;
        this.sprintSpeedModifier = a5;
        this.avoidEntityTargeting = net.minecraft.world.entity.ai.targeting.TargetingConditions.m_148352_().m_26883_(a3).m_26888_(a2.and(a6));
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE));
    }
    @Override
    public boolean m_8036_() {
        this.toAvoid = this.mob.m_9236_().m_45963_(this.avoidClass, this.avoidEntityTargeting, this.mob, this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_(), this.mob.m_20191_().m_82377_(this.maxDist, 3.0D, this.maxDist));
        if (this.toAvoid == null) return false;
        this.away = net.minecraft.world.entity.ai.util.DefaultRandomPos.m_148407_(this.mob, 16, 7, this.toAvoid.m_20182_());
        // The game also requires a path to the spot before the goal may start; this stub accepts
        // any spot found and sets the path only in m_8056_.
        return this.away != null && this.toAvoid.m_20275_(this.away.f_82479_, this.away.f_82480_, this.away.f_82481_) >= this.toAvoid.m_20280_(this.mob);
    }
    @Override
    public boolean m_8045_() { return !this.mob.m_21573_().m_26571_(); }
    @Override
    public void m_8056_() { this.mob.m_21573_().m_26519_(this.away.f_82479_, this.away.f_82480_, this.away.f_82481_, this.walkSpeedModifier); }
    @Override
    public void m_8041_() { this.toAvoid = null; }
    @Override
    public void m_8037_() { this.mob.m_21573_().m_26517_(this.mob.m_20280_(this.toAvoid) < 49.0D ? this.sprintSpeedModifier : this.walkSpeedModifier); }
    public java.lang.Object darisorder;
}
