/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.context;

public class BlockPlaceContext {
    public BlockPlaceContext() { }
    public net.minecraft.core.BlockPos m_8083_() { return null; }
    public net.minecraft.world.level.Level m_43725_() { return null; }
    public net.minecraft.core.Direction m_8125_() { return net.minecraft.core.Direction.NORTH; }
    public net.minecraft.core.Direction m_7820_() { return null; }
}
