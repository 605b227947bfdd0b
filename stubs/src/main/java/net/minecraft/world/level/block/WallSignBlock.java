/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class WallSignBlock extends net.minecraft.world.level.block.SignBlock {
    public WallSignBlock() { }
    public WallSignBlock(java.lang.Object a0, net.minecraft.world.level.block.state.BlockBehaviour.Properties a1) { this.standInProperties = a1; }
}
