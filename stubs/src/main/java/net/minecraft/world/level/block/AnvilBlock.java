/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/**
 * Holds only an anvil's horizontal facing and placement, which faces the placer's horizontal
 * direction turned clockwise, as the game's anvil does.
 */
public class AnvilBlock extends net.minecraft.world.level.block.FallingBlock {
    public AnvilBlock() { }
    public AnvilBlock(java.lang.Object a0) { super((net.minecraft.world.level.block.state.BlockBehaviour.Properties) a0); }
    /** Its facing (the horizontal facing property). */
    public static final net.minecraft.world.level.block.state.properties.DirectionProperty f_48764_ = net.minecraft.world.level.block.HorizontalDirectionalBlock.f_54117_;
    @Override
    protected void m_7926_(net.minecraft.world.level.block.state.StateDefinition.Builder<net.minecraft.world.level.block.Block, net.minecraft.world.level.block.state.BlockState> a0) { a0.m_61104_(f_48764_); }
    /** Placed facing the placer's horizontal facing turned clockwise. */
    @Override
    public net.minecraft.world.level.block.state.BlockState m_5573_(net.minecraft.world.item.context.BlockPlaceContext a0) {
        net.minecraft.core.Direction d = a0.m_8125_();
        return m_49966_().m_61124_(f_48764_, d == net.minecraft.core.Direction.NORTH ? net.minecraft.core.Direction.EAST : d == net.minecraft.core.Direction.EAST ? net.minecraft.core.Direction.SOUTH : d == net.minecraft.core.Direction.SOUTH ? net.minecraft.core.Direction.WEST : net.minecraft.core.Direction.NORTH);
    }
}
