/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * A mob follows a visible mob of another class within areaSize blocks, walking to it at its speed
 * until within stopDistance (the path is renewed every 10 ticks).
 */
public class FollowMobGoal extends net.minecraft.world.entity.ai.goal.Goal {
    private final net.minecraft.world.entity.PathfinderMob mob;
    private final double speedModifier;
    private final float stopDistance, areaSize;
    private net.minecraft.world.entity.Mob followingMob;
    private int timeToRecalcPath;
    public FollowMobGoal() { this(null, 1.0D, 3.0F, 7.0F); }
    public FollowMobGoal(net.minecraft.world.entity.animal.ShoulderRidingEntity a0, double a1, float a2, float a3) {
        this.mob = a0;
        this.speedModifier = a1;
        this.stopDistance = a2;
        this.areaSize = a3;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE, net.minecraft.world.entity.ai.goal.Goal.Flag.LOOK));
    }
    @Override
    public boolean m_8036_() {
        for (net.minecraft.world.entity.Mob other : this.mob.m_9236_().m_6443_(net.minecraft.world.entity.Mob.class, this.mob.m_20191_().m_82400_(this.areaSize), m -> m.getClass() != this.mob.getClass())) {
            if (!other.m_20145_()) { this.followingMob = other; return true; }
        }
        return false;
    }
    @Override
    public boolean m_8045_() { return this.followingMob != null && !this.mob.m_21573_().m_26571_() && this.mob.m_20280_(this.followingMob) > (double) (this.stopDistance * this.stopDistance); }
    /**
     * The game also zeroes the water pathfinding penalty until stop; this stub leaves it.
     */
    @Override
    public void m_8056_() { this.timeToRecalcPath = 0; }
    @Override
    public void m_8041_() { this.followingMob = null; this.mob.m_21573_().m_26573_(); }
    @Override
    public void m_8037_() {
        if (this.followingMob == null || this.mob.m_21523_()) return;
        this.mob.m_21563_().m_24960_(this.followingMob, 10.0F, (float) this.mob.m_8132_());
        if (--this.timeToRecalcPath > 0) return;
        this.timeToRecalcPath = this.m_183277_(10);
        // Within stopDistance the game also paths the mob a step back; this stub only stops.
        if (this.mob.m_20280_(this.followingMob) > (double) (this.stopDistance * this.stopDistance)) this.mob.m_21573_().m_5624_(this.followingMob, this.speedModifier);
        else this.mob.m_21573_().m_26573_();
    }
}
