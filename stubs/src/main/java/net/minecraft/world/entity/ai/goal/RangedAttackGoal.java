/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * A ranged mob walks toward its target until it has seen it 5 ticks within the attack radius,
 * and each time its attack time runs out with the target in sight it shoots (performRangedAttack,
 * stronger the nearer the target), then waits between the interval's min and max ticks by distance.
 */
public class RangedAttackGoal extends net.minecraft.world.entity.ai.goal.Goal {
    private final net.minecraft.world.entity.Mob mob;
    private final net.minecraft.world.entity.monster.RangedAttackMob rangedAttackMob;
    private net.minecraft.world.entity.LivingEntity target;
    private int attackTime = -1;
    private final double speedModifier;
    private int seeTime;
    private final int attackIntervalMin, attackIntervalMax;
    private final float attackRadius, attackRadiusSqr;
    public RangedAttackGoal() { this(null, 1.0D, 20, 10.0F); }
    public RangedAttackGoal(net.minecraft.world.entity.monster.RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) { this(mob, speedModifier, attackInterval, attackInterval, attackRadius); }
    public RangedAttackGoal(net.minecraft.world.entity.monster.RangedAttackMob mob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
        this.rangedAttackMob = mob;
        // A null mob is accepted here, and one that is not a Mob fails the cast, unlike the game,
        // which throws IllegalArgumentException for both.
        this.mob = (net.minecraft.world.entity.Mob) mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackIntervalMax = attackIntervalMax;
        this.attackRadius = attackRadius;
        this.attackRadiusSqr = attackRadius * attackRadius;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE, net.minecraft.world.entity.ai.goal.Goal.Flag.LOOK));
    }
    @Override
    public boolean m_8036_() {
        net.minecraft.world.entity.LivingEntity t = this.mob.m_5448_();
        if (t == null || !t.m_6084_()) return false;
        this.target = t;
        return true;
    }
    @Override
    public boolean m_8045_() { return this.m_8036_() || this.target != null && this.target.m_6084_() && !this.mob.m_21573_().m_26571_(); }
    @Override
    public void m_8041_() { this.target = null; this.seeTime = 0; this.attackTime = -1; }
    @Override
    public boolean m_183429_() { return true; }
    @Override
    public void m_8037_() {
        if (this.target == null) return;
        double d = this.mob.m_20275_(this.target.m_20185_(), this.target.m_20186_(), this.target.m_20189_());
        boolean seen = this.mob.m_21574_().m_148306_(this.target);
        this.seeTime = seen ? this.seeTime + 1 : 0;
        if (d <= (double) this.attackRadiusSqr && this.seeTime >= 5) this.mob.m_21573_().m_26573_();
        else this.mob.m_21573_().m_5624_(this.target, this.speedModifier);
        this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
        float f = (float) Math.sqrt(d) / this.attackRadius;
        if (--this.attackTime == 0) {
            if (!seen) return;
            this.rangedAttackMob.m_6504_(this.target, Math.max(0.1F, Math.min(1.0F, f)));
            this.attackTime = (int) Math.floor(f * (float) (this.attackIntervalMax - this.attackIntervalMin) + (float) this.attackIntervalMin);
        } else if (this.attackTime < 0) {
            this.attackTime = (int) Math.floor(f * (float) (this.attackIntervalMax - this.attackIntervalMin) + (float) this.attackIntervalMin);
        }
    }
}
