/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class BlockEntity {
    public BlockEntity() { }
    /** Its type, position and block state, as made. */
    public net.minecraft.world.level.block.entity.BlockEntityType<?> type;
    public net.minecraft.core.BlockPos f_58858_;
    public net.minecraft.world.level.block.state.BlockState blockState;
    public net.minecraft.world.level.block.state.BlockState m_58900_() { return this.blockState; }
    /** Its type. */
    public net.minecraft.world.level.block.entity.BlockEntityType<?> m_58903_() { return this.type; }
    /** A capability it offers on that side (none unless a subclass offers it). */
    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> a0, net.minecraft.core.Direction a1) { return net.minecraftforge.common.util.LazyOptional.empty(); }
    public net.minecraft.world.level.Level f_58857_;
    /** The level it is in. */
    public net.minecraft.world.level.Level m_58904_() { return this.f_58857_; }
    protected void m_183515_(net.minecraft.nbt.CompoundTag a0) { }
    public void m_142466_(net.minecraft.nbt.CompoundTag a0) { }
    /** Its save: its type's id, its position (x, y, z) and what its own saveAdditional writes. */
    public net.minecraft.nbt.CompoundTag m_187480_() {
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        this.m_183515_(tag);
        net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(this.m_58903_());
        // An unregistered type just leaves out the id here; the game throws instead.
        if (id != null) tag.m_128359_("id", id.toString());
        tag.m_128405_("x", this.f_58858_.m_123341_());
        tag.m_128405_("y", this.f_58858_.m_123342_());
        tag.m_128405_("z", this.f_58858_.m_123343_());
        return tag;
    }
    public net.minecraft.core.BlockPos m_58899_() { return this.f_58858_; }
    public BlockEntity(java.lang.Object a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2) { this.type = (net.minecraft.world.level.block.entity.BlockEntityType<?>) a0; this.f_58858_ = a1; this.blockState = a2; }
}
