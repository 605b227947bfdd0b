/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class AxeItem extends net.minecraft.world.item.DiggerItem {
    public AxeItem() { }
    public AxeItem(java.lang.Object a0, float a1, float a2, java.lang.Object a3) { }
}
