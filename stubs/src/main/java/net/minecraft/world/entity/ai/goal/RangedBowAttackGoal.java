/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * A monster holding a bow walks toward its target until it has seen it 20 ticks within the
 * attack radius, draws the bow 20 ticks with the target in sight, shoots at full draw
 * (performRangedAttack), then waits the attack interval before drawing again.
 */
public class RangedBowAttackGoal<T extends net.minecraft.world.entity.monster.Monster & net.minecraft.world.entity.monster.RangedAttackMob> extends net.minecraft.world.entity.ai.goal.Goal {
    private final T mob;
    private final double speedModifier;
    private int attackIntervalMin;
    private final float attackRadiusSqr;
    private int attackTime = -1;
    private int seeTime;
    private int drawTime;
    public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackRadiusSqr = attackRadius * attackRadius;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE, net.minecraft.world.entity.ai.goal.Goal.Flag.LOOK));
    }
    public void m_25797_(int attackIntervalMin) { this.attackIntervalMin = attackIntervalMin; }
    @Override
    public boolean m_8036_() { return this.mob.m_5448_() != null && this.m_25803_(); }
    /** Whether the mob holds a bow in either hand. */
    protected boolean m_25803_() { return this.mob.m_21205_().m_41720_() instanceof net.minecraft.world.item.BowItem || this.mob.m_21206_().m_41720_() instanceof net.minecraft.world.item.BowItem; }
    @Override
    public boolean m_8045_() { return (this.m_8036_() || !this.mob.m_21573_().m_26571_()) && this.m_25803_(); }
    @Override
    public void m_8056_() { this.mob.m_21561_(true); }
    @Override
    public void m_8041_() { this.mob.m_21561_(false); this.seeTime = 0; this.attackTime = -1; this.drawTime = 0; }
    @Override
    public boolean m_183429_() { return true; }
    @Override
    public void m_8037_() {
        net.minecraft.world.entity.LivingEntity target = this.mob.m_5448_();
        if (target == null) return;
        double d = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        boolean seen = this.mob.m_21574_().m_148306_(target);
        this.seeTime = seen ? this.seeTime + 1 : 0;
        if (d <= (double) this.attackRadiusSqr && this.seeTime >= 20) this.mob.m_21573_().m_26573_();
        else this.mob.m_21573_().m_5624_(target, this.speedModifier);
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // The game draws by using the bow item and strafes meanwhile; this stub only counts
        // drawTime and never strafes.
        if (this.drawTime > 0) {
            if (!seen && this.seeTime < -60) { this.drawTime = 0; return; }
            if (seen && ++this.drawTime > 20) {
                this.drawTime = 0;
                this.mob.m_6504_(target, 1.0F);
                this.attackTime = this.attackIntervalMin;
            }
        } else if (--this.attackTime <= 0 && this.seeTime >= -60) {
            this.drawTime = 1;
        }
    }
}
