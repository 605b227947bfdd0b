/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class SaplingBlock extends net.minecraft.world.level.block.BushBlock implements net.minecraft.world.level.block.BonemealableBlock {
    public SaplingBlock() { }
    public void m_222000_(net.minecraft.server.level.ServerLevel a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.util.RandomSource a3) { }
    public static net.minecraft.world.level.block.state.properties.IntegerProperty f_55973_ = new net.minecraft.world.level.block.state.properties.IntegerProperty();
    public void m_214148_(net.minecraft.server.level.ServerLevel a0, net.minecraft.util.RandomSource a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3) { }
    public SaplingBlock(java.lang.Object a0, java.lang.Object a1) { }
}
