/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/** A head or skull on a wall. */
public class WallSkullBlock extends net.minecraft.world.level.block.AbstractSkullBlock {
    public WallSkullBlock(net.minecraft.world.level.block.SkullBlock.Type a0, net.minecraft.world.level.block.state.BlockBehaviour.Properties a1) { super(a0, a1); }
}
