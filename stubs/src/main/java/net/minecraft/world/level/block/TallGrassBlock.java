/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class TallGrassBlock extends net.minecraft.world.level.block.BushBlock implements net.minecraft.world.level.block.BonemealableBlock {
    public TallGrassBlock() { }
    public int getFireSpreadSpeed(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.BlockGetter a1, net.minecraft.core.BlockPos a2, java.lang.Object a3) { return 0; }
    public int getFlammability(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.BlockGetter a1, net.minecraft.core.BlockPos a2, java.lang.Object a3) { return 0; }
    public void m_214148_(net.minecraft.server.level.ServerLevel a0, net.minecraft.util.RandomSource a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3) { }
    public TallGrassBlock(java.lang.Object a0) { super(a0); }
}
