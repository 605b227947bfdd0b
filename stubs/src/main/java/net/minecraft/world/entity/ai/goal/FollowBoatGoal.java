/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/** A mob follows a player within 5 blocks who steers the boat he rides, while he steers it. */
public class FollowBoatGoal extends net.minecraft.world.entity.ai.goal.Goal {
    private final net.minecraft.world.entity.PathfinderMob mob;
    private net.minecraft.world.entity.player.Player following;
    private int timeToRecalcPath;
    public FollowBoatGoal() { this(null); }
    public FollowBoatGoal(java.lang.Object a0) { this.mob = (net.minecraft.world.entity.PathfinderMob) a0; }
    /** Whether the player rides a boat and steers. */
    private static boolean steersBoat(net.minecraft.world.entity.player.Player player) {
        // A passenger counts here even if he is not the boat's driver; the game takes only the
        // controlling passenger.
        return player != null && player.m_20202_() instanceof net.minecraft.world.entity.vehicle.Boat && (Math.abs(player.f_20900_) > 0.0F || Math.abs(player.f_20902_) > 0.0F);
    }
    @Override
    public boolean m_8036_() {
        for (net.minecraft.world.entity.player.Player player : this.mob.m_9236_().m_6443_(net.minecraft.world.entity.player.Player.class, this.mob.m_20191_().m_82400_(5.0D), FollowBoatGoal::steersBoat)) {
            this.following = player;
            return true;
        }
        return false;
    }
    @Override
    public boolean m_8045_() { return steersBoat(this.following); }
    @Override
    public void m_8056_() { this.timeToRecalcPath = 0; }
    @Override
    public void m_8041_() { this.following = null; }
    @Override
    public void m_8037_() {
        if (--this.timeToRecalcPath > 0) return;
        this.timeToRecalcPath = this.m_183277_(10);
        this.mob.m_21573_().m_5624_(this.following.m_20202_(), 1.0D);
    }
}
