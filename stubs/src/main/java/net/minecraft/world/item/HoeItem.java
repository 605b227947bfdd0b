/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class HoeItem extends net.minecraft.world.item.DiggerItem {
    public HoeItem() { }
    public HoeItem(java.lang.Object a0, int a1, float a2, java.lang.Object a3) { }
    public java.lang.Object truesBy;
}
