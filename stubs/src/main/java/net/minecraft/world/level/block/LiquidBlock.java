/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class LiquidBlock extends net.minecraft.world.level.block.Block {
    public LiquidBlock() { }
}
