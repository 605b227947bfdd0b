/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class CarpetBlock extends net.minecraft.world.level.block.Block {
    public CarpetBlock() { }
    public CarpetBlock(java.lang.Object a0) { super((net.minecraft.world.level.block.state.BlockBehaviour.Properties) a0); }
}
