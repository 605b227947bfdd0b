/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ShovelItem extends net.minecraft.world.item.DiggerItem {
    public ShovelItem() { }
    public ShovelItem(java.lang.Object a0, float a1, float a2, java.lang.Object a3) { }
}
