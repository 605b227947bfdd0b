/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class BrushableBlock extends net.minecraft.world.level.block.BaseEntityBlock {
    public BrushableBlock() { }
}
