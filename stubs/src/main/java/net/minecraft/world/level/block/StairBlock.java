/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class StairBlock extends net.minecraft.world.level.block.Block implements net.minecraft.world.level.block.SimpleWaterloggedBlock {
    public StairBlock() { }
    /**
     * The base state a0 is ignored here; the game keeps it.
     */
    public StairBlock(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.block.state.BlockBehaviour.Properties a1) { super(a1); }
}
