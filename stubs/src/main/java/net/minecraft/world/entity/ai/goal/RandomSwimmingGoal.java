/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/** Wandering in water: the spot it swims to is one of up to 10 random spots around it that is water. */
public class RandomSwimmingGoal extends net.minecraft.world.entity.ai.goal.RandomStrollGoal {
    public RandomSwimmingGoal() { }
    public RandomSwimmingGoal(net.minecraft.world.entity.PathfinderMob a0, double a1, int a2) { super(a0, a1, a2); }
    public RandomSwimmingGoal(java.lang.Object a0, double a1, int a2) { this((net.minecraft.world.entity.PathfinderMob) a0, a1, a2); }
    @Override
    protected net.minecraft.world.phys.Vec3 m_7037_() {
        for (int i = 0; i < 10; i++) {
            net.minecraft.world.phys.Vec3 pos = super.m_7037_();
            if (pos != null && this.f_25725_.m_9236_().m_6425_(net.minecraft.core.BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_)).m_205070_(net.minecraft.tags.FluidTags.f_13131_)) return pos;
        }
        return null;
    }
}
