/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class WallBlock extends net.minecraft.world.level.block.Block implements net.minecraft.world.level.block.SimpleWaterloggedBlock {
    public WallBlock() { }
    public WallBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0) { super(a0); }
}
