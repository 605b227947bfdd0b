/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class RotatedPillarBlock extends net.minecraft.world.level.block.Block {
    public RotatedPillarBlock() { }
    public RotatedPillarBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0) { }
    public static java.lang.Object f_55923_;
}
