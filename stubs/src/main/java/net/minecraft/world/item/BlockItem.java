/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class BlockItem extends net.minecraft.world.item.Item {
    public BlockItem() { }
    public static net.minecraft.nbt.CompoundTag m_186336_(java.lang.Object a0) { return null; }
    private net.minecraft.world.level.block.Block block;
    /** The item that places the block. */
    public BlockItem(java.lang.Object a0, java.lang.Object a1) { super(a1); this.block = (net.minecraft.world.level.block.Block) (a0 instanceof java.util.function.Supplier<?> s ? s.get() : a0); }
    /** Gives the stack block entity data: the tag under its BlockEntityTag, which the placed block's entity gets. */
    public static void m_186338_(java.lang.Object a0, java.lang.Object a1, net.minecraft.nbt.CompoundTag a2) { ((net.minecraft.world.item.ItemStack) a0).m_41784_().m_128365_("BlockEntityTag", a2); }
    /** The block it places. */
    public net.minecraft.world.level.block.Block m_40614_() { return this.block; }
}
