/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class FallingBlock extends net.minecraft.world.level.block.Block {
    public FallingBlock() { }
    public FallingBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0) { super(a0); }
}
