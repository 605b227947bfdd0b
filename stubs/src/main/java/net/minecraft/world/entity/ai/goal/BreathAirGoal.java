/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/** A mob short of air (under 140) heads up to the first spot without fluid up to 8 blocks above it, and cannot be interrupted. */
public class BreathAirGoal extends net.minecraft.world.entity.ai.goal.Goal {
    private final net.minecraft.world.entity.PathfinderMob mob;
    public BreathAirGoal() { this(null); }
    public BreathAirGoal(java.lang.Object a0) {
        this.mob = (net.minecraft.world.entity.PathfinderMob) a0;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE, net.minecraft.world.entity.ai.goal.Goal.Flag.LOOK));
    }
    @Override
    public boolean m_8036_() { return this.mob.m_20146_() < 140; }
    @Override
    public boolean m_6767_() { return false; }
    @Override
    public void m_8056_() { this.findAirPosition(); }
    @Override
    public void m_8037_() { this.findAirPosition(); }
    private void findAirPosition() {
        net.minecraft.core.BlockPos pos = this.mob.m_20183_();
        // Only straight up here; the game also checks the blocks one to each side.
        for (int i = 0; i < 8 && !this.mob.m_9236_().m_6425_(pos).m_76178_(); i++) pos = pos.m_7494_();
        this.mob.m_21573_().m_26519_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 1.0D);
        // the path ends once it is above the spot; its move control still takes it up to it
        this.mob.m_21566_().m_6849_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 1.0D);
    }
}
