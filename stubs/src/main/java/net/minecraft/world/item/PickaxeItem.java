/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class PickaxeItem extends net.minecraft.world.item.DiggerItem {
    public PickaxeItem() { }
    public PickaxeItem(java.lang.Object a0, int a1, float a2, java.lang.Object a3) { }
    public int getEnchantmentLevel(java.lang.Object a0, java.lang.Object a1) { return 0; }
    public <R> R m_43314_() { return null; }
}
