/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class BaseCoralWallFanBlock extends net.minecraft.world.level.block.Block {
    public BaseCoralWallFanBlock() { }
    public static net.minecraft.world.level.block.state.properties.Property f_49192_;
}
