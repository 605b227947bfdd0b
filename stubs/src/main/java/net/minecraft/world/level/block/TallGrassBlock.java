/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class TallGrassBlock extends net.minecraft.world.level.block.BushBlock implements net.minecraft.world.level.block.BonemealableBlock {
    public TallGrassBlock() { }
    /**
     * Fixed 0 here and below; the game's tall grass burns.
     */
    public int getFireSpreadSpeed(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.BlockGetter a1, net.minecraft.core.BlockPos a2, java.lang.Object a3) { return 0; }
    public int getFlammability(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.BlockGetter a1, net.minecraft.core.BlockPos a2, java.lang.Object a3) { return 0; }
    /**
     * Empty; the game's grows it into two-block tall grass.
     */
    public void m_214148_(net.minecraft.server.level.ServerLevel a0, net.minecraft.util.RandomSource a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3) { }
    public TallGrassBlock(java.lang.Object a0) { super(a0); }
    /** Bone meal may grow it while the space above it is air; every try succeeds. */
    public boolean m_7370_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2, java.lang.Object a3) { return a0.m_8055_(a1.m_7494_()).m_60795_(); }
    public boolean m_214167_(net.minecraft.world.level.Level a0, net.minecraft.util.RandomSource a1, net.minecraft.core.BlockPos a2, net.minecraft.world.level.block.state.BlockState a3) { return true; }
}
