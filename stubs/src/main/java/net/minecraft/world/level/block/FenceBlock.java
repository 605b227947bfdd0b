/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class FenceBlock extends net.minecraft.world.level.block.CrossCollisionBlock {
    public FenceBlock() { }
    public FenceBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0) { this.standInProperties = a0; }
}
