/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class EnchantedBookItem extends net.minecraft.world.item.Item {
    public EnchantedBookItem() { }
    public EnchantedBookItem(net.minecraft.world.item.Item.Properties a0) { super(a0); }
    public static net.minecraft.nbt.ListTag m_41163_(net.minecraft.world.item.ItemStack a0) { return null; }
}
