/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class AirBlock extends net.minecraft.world.level.block.Block {
    public AirBlock() { }
}
