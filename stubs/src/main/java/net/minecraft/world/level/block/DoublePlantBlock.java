/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class DoublePlantBlock extends net.minecraft.world.level.block.BushBlock {
    public DoublePlantBlock() { }
    public DoublePlantBlock(java.lang.Object a0) { super(a0); }
    /** Its states are of its lower or upper half (the shared half property). */
    @Override
    protected void m_7926_(net.minecraft.world.level.block.state.StateDefinition.Builder<net.minecraft.world.level.block.Block, net.minecraft.world.level.block.state.BlockState> a0) { a0.m_61104_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61401_); }
    /** Sets the plant at the position, its lower half there and its upper half above, with the flags. */
    @SuppressWarnings("unchecked")
    public static void m_153173_(net.minecraft.server.level.ServerLevel a0, java.lang.Object a1, net.minecraft.core.BlockPos a2, int a3) {
        net.minecraft.world.level.block.state.BlockState state = (net.minecraft.world.level.block.state.BlockState) a1;
        // Unlike the game, water at either spot does not make the new halves waterlogged.
        a0.m_7731_(a2, state.m_61124_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61401_, net.minecraft.world.level.block.state.properties.DoubleBlockHalf.LOWER), a3);
        a0.m_7731_(a2.m_7494_(), state.m_61124_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61401_, net.minecraft.world.level.block.state.properties.DoubleBlockHalf.UPPER), a3);
    }
}
