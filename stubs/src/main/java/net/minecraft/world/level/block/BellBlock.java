/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class BellBlock extends net.minecraft.world.level.block.BaseEntityBlock {
    public BellBlock() { }
    public void m_152188_(net.minecraft.world.entity.item.PrimedTnt a0, net.minecraft.server.level.ServerLevel a1, net.minecraft.core.BlockPos a2, java.lang.Object a3) { }
}
