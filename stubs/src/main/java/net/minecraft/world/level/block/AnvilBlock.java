/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class AnvilBlock extends net.minecraft.world.level.block.FallingBlock {
    public AnvilBlock() { }
    public AnvilBlock(java.lang.Object a0) { super((net.minecraft.world.level.block.state.BlockBehaviour.Properties) a0); }
}
