/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class MeleeAttackGoal extends net.minecraft.world.entity.ai.goal.Goal {
    /** The mob that attacks. */
    public final net.minecraft.world.entity.PathfinderMob f_25540_;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;
    public MeleeAttackGoal() { this(null, 1.0D, false); }
    /** Walks to the mob's target at the speed and hits it once in reach, every 20 ticks at most. */
    public MeleeAttackGoal(net.minecraft.world.entity.PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.f_25540_ = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE, net.minecraft.world.entity.ai.goal.Goal.Flag.LOOK));
    }
    @Override
    public boolean m_8036_() {
        // The target only needs to be alive here, unlike the game, which also needs a path to it
        // or the target in reach, and checks at most every 20 ticks.
        net.minecraft.world.entity.LivingEntity target = this.f_25540_.m_5448_();
        return target != null && target.m_6084_();
    }
    @Override
    public boolean m_8045_() {
        net.minecraft.world.entity.LivingEntity target = this.f_25540_.m_5448_();
        // Unlike the game, this stub does not stop the goal when the mob leaves its home area, or
        // when the target is a player in spectator or creative mode.
        return target != null && target.m_6084_() && (this.followingTargetEvenIfNotSeen || this.f_25540_.m_21574_().m_148306_(target));
    }
    @Override
    public void m_8056_() {
        this.f_25540_.m_21573_().m_5624_(this.f_25540_.m_5448_(), this.speedModifier);
        this.f_25540_.m_21561_(true);
        this.ticksUntilNextPathRecalculation = 0;
        this.ticksUntilNextAttack = 0;
    }
    @Override
    public void m_8041_() {
        this.f_25540_.m_21561_(false);
        this.f_25540_.m_21573_().m_26573_();
    }
    @Override
    public boolean m_183429_() {
        return true;
    }
    @Override
    public void m_8037_() {
        net.minecraft.world.entity.LivingEntity target = this.f_25540_.m_5448_();
        if (target == null) return;
        this.f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // Unlike the game, the path is always recomputed here: the game does so only when the
        // target is in sight or followed unseen, and waits 5 or 10 ticks longer when the target is
        // far.
        if (--this.ticksUntilNextPathRecalculation <= 0) {
            this.ticksUntilNextPathRecalculation = 4 + this.f_25540_.m_217043_().m_188503_(7);
            this.f_25540_.m_21573_().m_5624_(target, this.speedModifier);
        }
        this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        this.m_6739_(target, this.f_25540_.m_20280_(target));
    }
    /** Hits the target when it is in reach and the cooldown is over. */
    protected void m_6739_(net.minecraft.world.entity.LivingEntity target, double distanceSqr) {
        if (distanceSqr <= this.m_6639_(target) && this.ticksUntilNextAttack <= 0) {
            this.m_25563_();
            this.f_25540_.m_6674_(net.minecraft.world.InteractionHand.MAIN_HAND);
            this.f_25540_.m_7327_(target);
        }
    }
    /** The squared reach: twice the mob's width, squared, plus the target's width. */
    protected double m_6639_(net.minecraft.world.entity.LivingEntity target) {
        return this.f_25540_.m_20205_() * 2.0F * this.f_25540_.m_20205_() * 2.0F + target.m_20205_();
    }
    protected void m_25563_() { this.ticksUntilNextAttack = this.m_183277_(20); }
    protected boolean m_25564_() { return this.ticksUntilNextAttack <= 0; }
    protected int m_25565_() { return this.ticksUntilNextAttack; }
    protected int m_25566_() { return this.m_183277_(20); }
}
