/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class SlabBlock extends net.minecraft.world.level.block.Block implements net.minecraft.world.level.block.SimpleWaterloggedBlock {
    public SlabBlock() { }
    public SlabBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0) { super(a0); }
}
