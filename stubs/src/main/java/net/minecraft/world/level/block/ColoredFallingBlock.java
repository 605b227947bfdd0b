/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class ColoredFallingBlock extends net.minecraft.world.level.block.FallingBlock {
    public ColoredFallingBlock() { }
}
