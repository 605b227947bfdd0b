/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class ShearsItem extends net.minecraft.world.item.Item {
    public ShearsItem() { }
    public ShearsItem(java.lang.Object a0) { super(a0); }
}
