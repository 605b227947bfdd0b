/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class SnowLayerBlock extends net.minecraft.world.level.block.Block {
    public SnowLayerBlock() { }
}
