/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level;

public class NaturalSpawner {
    public NaturalSpawner() { }
    /**
     * Whether a mob of the type may spawn at the position: on the ground, the spot and the one above
     * it are free (air, no fluid) and the block below is neither air nor fluid; in water, the spot
     * holds water.
     */
    public static boolean m_47051_(java.lang.Object a0, net.minecraft.world.level.LevelReader a1, net.minecraft.core.BlockPos a2, java.lang.Object a3) {
        if (a1 == null || a2 == null) return false;
        net.minecraft.world.level.block.state.BlockState at = a1.m_8055_(a2);
        if (at == null) return false;
        if (a0 == net.minecraft.world.entity.SpawnPlacements.Type.IN_WATER) return at.m_60819_().m_205070_(net.minecraft.tags.FluidTags.f_13131_);
        net.minecraft.world.level.block.state.BlockState above = a1.m_8055_(a2.m_7494_()), below = a1.m_8055_(a2.m_7495_());
        // The game also checks the world border and each block's own spawn rules.
        return at.m_60795_() && above != null && above.m_60795_() && below != null && !below.m_60795_() && below.m_60819_().m_76178_();
    }
}
