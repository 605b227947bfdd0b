/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class HorizontalDirectionalBlock extends net.minecraft.world.level.block.Block {
    public HorizontalDirectionalBlock() { }
    /** The horizontal facing (a property of its own). */
    public static net.minecraft.world.level.block.state.properties.DirectionProperty f_54117_ = new net.minecraft.world.level.block.state.properties.DirectionProperty("facing", net.minecraft.core.Direction.NORTH, net.minecraft.core.Direction.EAST, net.minecraft.core.Direction.SOUTH, net.minecraft.core.Direction.WEST);
}
