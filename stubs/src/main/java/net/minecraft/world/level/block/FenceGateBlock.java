/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class FenceGateBlock extends net.minecraft.world.level.block.HorizontalDirectionalBlock {
    public FenceGateBlock() { }
    public FenceGateBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, net.minecraft.world.level.block.state.BlockBehaviour.Properties a1) { }
    public FenceGateBlock(java.lang.Object a0, java.lang.Object a1) { this.standInProperties = a1 instanceof net.minecraft.world.level.block.state.BlockBehaviour.Properties p ? p : (net.minecraft.world.level.block.state.BlockBehaviour.Properties) a0; }
}
