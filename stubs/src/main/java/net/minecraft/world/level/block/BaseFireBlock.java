/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class BaseFireBlock extends net.minecraft.world.level.block.Block {
    public BaseFireBlock() { }
    public static net.minecraft.world.level.block.state.BlockState m_49245_(java.lang.Object a0, net.minecraft.core.BlockPos a1) { return null; }
}
