/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class DoublePlantBlock extends net.minecraft.world.level.block.BushBlock {
    public DoublePlantBlock() { }
    public static void m_153173_(net.minecraft.server.level.ServerLevel a0, java.lang.Object a1, net.minecraft.core.BlockPos a2, int a3) { }
}
