/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.core;

public class BlockSource {
    public BlockSource() { }
    /**
     * Getters give only null or zero here.
     */
    public net.minecraft.core.BlockPos m_7961_() { return null; }
    public double m_7094_() { return 0.0D; }
    public double m_7098_() { return 0.0D; }
    public double m_7096_() { return 0.0D; }
    public net.minecraft.world.level.Level m_7727_() { return null; }
    public net.minecraft.world.level.block.state.BlockState m_6414_() { return null; }
}
