/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/** A water mob on the ground out of water moves to a water block within 2 blocks around and below it. */
public class TryFindWaterGoal extends net.minecraft.world.entity.ai.goal.Goal {
    private final net.minecraft.world.entity.PathfinderMob mob;
    public TryFindWaterGoal() { this(null); }
    public TryFindWaterGoal(net.minecraft.world.entity.animal.AbstractFish a0) { this.mob = a0; }
    @Override
    public boolean m_8036_() { return this.mob.m_20096_() && !this.mob.m_9236_().m_6425_(this.mob.m_20183_()).m_205070_(net.minecraft.tags.FluidTags.f_13131_); }
    @Override
    public void m_8056_() {
        net.minecraft.core.BlockPos here = this.mob.m_20183_();
        // The game's scan varies x fastest, so may pick another block.
        for (int dx = -2; dx <= 2; dx++) for (int dy = -2; dy <= 0; dy++) for (int dz = -2; dz <= 2; dz++) {
            net.minecraft.core.BlockPos pos = here.m_7918_(dx, dy, dz);
            if (this.mob.m_9236_().m_6425_(pos).m_205070_(net.minecraft.tags.FluidTags.f_13131_)) {
                this.mob.m_21566_().m_6849_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 1.0D);
                return;
            }
        }
    }
}
