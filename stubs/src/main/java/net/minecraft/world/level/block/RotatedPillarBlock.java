/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class RotatedPillarBlock extends net.minecraft.world.level.block.Block {
    public RotatedPillarBlock() { }
    public RotatedPillarBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0) { super(a0); }
    /** The log's axis. */
    public static final net.minecraft.world.level.block.state.properties.EnumProperty<net.minecraft.core.Direction.Axis> f_55923_ = new net.minecraft.world.level.block.state.properties.EnumProperty<>();
}
