/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class PickaxeItem extends net.minecraft.world.item.DiggerItem {
    public PickaxeItem() { }
    public PickaxeItem(net.minecraft.world.item.Tier a0, int a1, float a2, net.minecraft.world.item.Item.Properties a3) { super((float) a1, a2, a0, net.minecraft.tags.BlockTags.f_144282_, a3); }
    /** Forge: the level of the enchantment on the stack. */
    public int getEnchantmentLevel(java.lang.Object a0, java.lang.Object a1) { return a0 instanceof net.minecraft.world.item.ItemStack s && a1 instanceof net.minecraft.world.item.enchantment.Enchantment e ? net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(e, s) : 0; }
}
