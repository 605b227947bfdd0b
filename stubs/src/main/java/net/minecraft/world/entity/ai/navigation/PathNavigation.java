/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    /** The mob that moves. */
    protected final net.minecraft.world.entity.Mob f_26494_;
    protected final net.minecraft.world.level.Level f_26495_;
    private net.minecraft.world.level.pathfinder.Path path;
    private net.minecraft.world.entity.Entity following;
    private double targetX, targetY, targetZ;
    private double speedModifier;
    /** How paths are planned. */
    protected final net.minecraft.world.level.pathfinder.NodeEvaluator f_26508_ = new net.minecraft.world.level.pathfinder.NodeEvaluator();
    public PathNavigation() { this(null, null); }
    /** The mob is taken as a Mob; callers pass their mob under various static types. */
    public PathNavigation(java.lang.Object mob, net.minecraft.world.level.Level level) { this.f_26494_ = (net.minecraft.world.entity.Mob) mob; this.f_26495_ = level; }
    /** A straight path to the entity's block. */
    public net.minecraft.world.level.pathfinder.Path m_6570_(net.minecraft.world.entity.Entity e, int accuracy) { return e == null ? null : new net.minecraft.world.level.pathfinder.Path(e.m_20183_(), true); }
    /**
     * Makes a one-spot path straight to the block and never fails on terrain, while the game plans
     * a route and may find none.
     */
    public net.minecraft.world.level.pathfinder.Path m_7864_(net.minecraft.core.BlockPos pos, int accuracy) { return pos == null ? null : new net.minecraft.world.level.pathfinder.Path(pos, true); }
    public net.minecraft.world.level.pathfinder.Path m_26524_(double x, double y, double z, int accuracy) { return m_7864_(net.minecraft.core.BlockPos.m_274561_(x, y, z), accuracy); }
    /** Follows a path; false for none. */
    public boolean m_26536_(net.minecraft.world.level.pathfinder.Path path, double speed) {
        if (path == null) { this.path = null; return false; }
        this.path = path; this.following = null; this.speedModifier = speed;
        net.minecraft.core.BlockPos t = path.m_77406_();
        this.targetX = t.m_123341_() + 0.5D; this.targetY = t.m_123342_(); this.targetZ = t.m_123343_() + 0.5D;
        return true;
    }
    /** Walks to an entity, following it as it moves. */
    public boolean m_5624_(net.minecraft.world.entity.Entity e, double speed) {
        if (!m_26536_(m_6570_(e, 1), speed)) return false;
        this.following = e; this.targetX = e.m_20185_(); this.targetY = e.m_20186_(); this.targetZ = e.m_20189_();
        return true;
    }
    /** Walks to a point. */
    public boolean m_26519_(double x, double y, double z, double speed) {
        if (!m_26536_(m_26524_(x, y, z, 1), speed)) return false;
        this.targetX = x; this.targetY = y; this.targetZ = z;
        return true;
    }
    public void m_26573_() { this.path = null; this.following = null; }
    public boolean m_26571_() { return this.path == null; }
    public boolean m_26572_() { return this.path != null; }
    public net.minecraft.world.level.pathfinder.Path m_26570_() { return this.path; }
    public net.minecraft.core.BlockPos m_26567_() { return this.path == null ? null : this.path.m_77406_(); }
    public void m_26517_(double speed) { this.speedModifier = speed; }
    public net.minecraft.world.level.pathfinder.NodeEvaluator m_26575_() { return this.f_26508_; }
    /** One tick: steers the mob's move control toward the target; done once within a block. */
    public void m_7638_() {
        if (this.path == null || this.f_26494_ == null) return;
        // Keeps retargeting the moving entity each tick, while the game's path to an entity stays
        // fixed once it is made.
        if (this.following != null) {
            if (!this.following.m_6084_()) { m_26573_(); return; }
            this.targetX = this.following.m_20185_(); this.targetY = this.following.m_20186_(); this.targetZ = this.following.m_20189_();
        }
        double dx = this.targetX - this.f_26494_.m_20185_(), dz = this.targetZ - this.f_26494_.m_20189_();
        if (this.following == null) {
            if (dx * dx + dz * dz < 0.25D) { m_26573_(); return; }
        } else {
            double reach = (this.f_26494_.m_20205_() + this.following.m_20205_()) / 2.0D + 0.5D;
            if (dx * dx + dz * dz < reach * reach) return;
        }
        // Steers straight at the target every tick, instead of walking node by node along the path
        // as the game does.
        this.f_26494_.m_21566_().m_6849_(this.targetX, this.targetY, this.targetZ, this.speedModifier);
    }
    public void m_26477_(boolean a0) { }
}
