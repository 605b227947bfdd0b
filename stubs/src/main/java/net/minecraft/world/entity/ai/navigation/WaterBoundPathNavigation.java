/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.navigation;

public class WaterBoundPathNavigation extends net.minecraft.world.entity.ai.navigation.PathNavigation {
    public WaterBoundPathNavigation() { }
    public WaterBoundPathNavigation(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
    /** A way leads only to a spot in water. */
    @Override
    public net.minecraft.world.level.pathfinder.Path m_7864_(net.minecraft.core.BlockPos pos, int accuracy) {
        return pos != null && this.f_26495_ != null && this.f_26495_.m_6425_(pos).m_205070_(net.minecraft.tags.FluidTags.f_13131_) ? super.m_7864_(pos, accuracy) : null;
    }
}
