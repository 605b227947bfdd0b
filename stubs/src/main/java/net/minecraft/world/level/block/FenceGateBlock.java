/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class FenceGateBlock extends net.minecraft.world.level.block.HorizontalDirectionalBlock {
    public FenceGateBlock() { }
    public FenceGateBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, net.minecraft.world.level.block.state.BlockBehaviour.Properties a1) { }
    public FenceGateBlock(java.lang.Object a0, java.lang.Object a1) { }
}
