/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class BlockEntity {
    public BlockEntity() { }
    public net.minecraft.world.level.block.state.BlockState m_58900_() { return null; }
    public <R> R getCapability(java.lang.Object a0, java.lang.Object a1) { return null; }
    public net.minecraft.server.level.ServerLevel f_58857_;
    protected void m_183515_(net.minecraft.nbt.CompoundTag a0) { }
    public void m_142466_(net.minecraft.nbt.CompoundTag a0) { }
    public net.minecraft.core.BlockPos m_58899_() { return null; }
    public BlockEntity(java.lang.Object a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2) { }
}
