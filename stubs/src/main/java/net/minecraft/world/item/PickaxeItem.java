/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class PickaxeItem extends net.minecraft.world.item.DiggerItem {
    public PickaxeItem() { }
    public PickaxeItem(net.minecraft.world.item.Tier a0, int a1, float a2, net.minecraft.world.item.Item.Properties a3) { super((float) a1, a2, a0, a3); }
    public int getEnchantmentLevel(java.lang.Object a0, java.lang.Object a1) { return 0; }
}
