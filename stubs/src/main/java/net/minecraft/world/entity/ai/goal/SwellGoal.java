/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class SwellGoal extends net.minecraft.world.entity.ai.goal.Goal {
    private final net.minecraft.world.entity.monster.Creeper creeper;
    private net.minecraft.world.entity.LivingEntity target;
    /** Holds the creeper's moves while it runs. */
    public SwellGoal(net.minecraft.world.entity.monster.Creeper a0) { this.creeper = a0; this.m_7021_(java.util.EnumSet.of(Goal.Flag.MOVE)); }
    /** Runs while the fuse swells, or once its target is within 3 blocks. */
    @Override public boolean m_8036_() { net.minecraft.world.entity.LivingEntity t = this.creeper.m_5448_(); return this.creeper.m_32310_() > 0 || t != null && this.creeper.m_20280_(t) < 9.0D; }
    /** Stops walking and fixes on its target. */
    @Override public void m_8056_() { this.creeper.m_21573_().m_26573_(); this.target = this.creeper.m_5448_(); }
    @Override public void m_8041_() { this.target = null; }
    /** Swells while that target is within 7 blocks and in sight, else shrinks. */
    @Override public void m_8037_() { this.creeper.m_32283_(this.target == null || this.creeper.m_20280_(this.target) > 49.0D || !this.creeper.m_21574_().m_148306_(this.target) ? -1 : 1); }
}
