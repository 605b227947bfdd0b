/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class BlockEntity {
    public BlockEntity() { }
    /** Its type, position and block state, as made. */
    public net.minecraft.world.level.block.entity.BlockEntityType<?> type;
    public net.minecraft.core.BlockPos f_58858_;
    public net.minecraft.world.level.block.state.BlockState blockState;
    public net.minecraft.world.level.block.state.BlockState m_58900_() { return this.blockState; }
    /** A capability it offers on that side (none unless a subclass offers it). */
    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> a0, net.minecraft.core.Direction a1) { return net.minecraftforge.common.util.LazyOptional.empty(); }
    public net.minecraft.world.level.Level f_58857_;
    /** The level it is in. */
    public net.minecraft.world.level.Level m_58904_() { return this.f_58857_; }
    protected void m_183515_(net.minecraft.nbt.CompoundTag a0) { }
    public void m_142466_(net.minecraft.nbt.CompoundTag a0) { }
    public net.minecraft.core.BlockPos m_58899_() { return this.f_58858_; }
    public BlockEntity(java.lang.Object a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2) { this.type = (net.minecraft.world.level.block.entity.BlockEntityType<?>) a0; this.f_58858_ = a1; this.blockState = a2; }
}
