/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.item;

public class FallingBlockEntity {
    public FallingBlockEntity() { }
    /**
     * Does nothing in this stub; the game turns the block into a falling block entity.
     */
    public static void m_201971_(net.minecraft.server.level.ServerLevel a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2) { }
}
