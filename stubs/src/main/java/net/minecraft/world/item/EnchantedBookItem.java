/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class EnchantedBookItem extends net.minecraft.world.item.Item {
    public EnchantedBookItem() { }
    public EnchantedBookItem(net.minecraft.world.item.Item.Properties a0) { super(a0); }
    /** The enchantments the book stores: its tag's StoredEnchantments list (of id and lvl), empty if it has none. */
    public static net.minecraft.nbt.ListTag m_41163_(net.minecraft.world.item.ItemStack a0) { return a0.m_41783_() != null ? a0.m_41783_().m_128437_("StoredEnchantments", 10) : new net.minecraft.nbt.ListTag(); }
}
