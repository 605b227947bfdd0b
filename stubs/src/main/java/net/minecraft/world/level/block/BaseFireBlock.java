/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/**
 * m_49245_ never gives soul fire here, unlike the game.
 */
public class BaseFireBlock extends net.minecraft.world.level.block.Block {
    public BaseFireBlock() { }
    public BaseFireBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0) { super(a0); }
    /** The fire to set at the position: the game's fire. */
    public static net.minecraft.world.level.block.state.BlockState m_49245_(java.lang.Object a0, net.minecraft.core.BlockPos a1) { return net.minecraft.world.level.block.Blocks.f_50083_.m_49966_(); }
    /** An entity in the fire catches fire (8 seconds, the game's). */
    @Override
    public void m_7892_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.entity.Entity a3) { a3.m_20254_(8); }
}
