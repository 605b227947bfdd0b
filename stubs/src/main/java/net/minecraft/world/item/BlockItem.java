/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class BlockItem extends net.minecraft.world.item.Item {
    public BlockItem() { }
    public static net.minecraft.nbt.CompoundTag m_186336_(java.lang.Object a0) { return null; }
    public BlockItem(java.lang.Object a0, java.lang.Object a1) { super(a1); }
    public static void m_186338_(java.lang.Object a0, java.lang.Object a1, net.minecraft.nbt.CompoundTag a2) { }
    public java.lang.Object m_40614_() { return null; }
}
