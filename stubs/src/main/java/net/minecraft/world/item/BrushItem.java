/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class BrushItem extends net.minecraft.world.item.Item {
    public BrushItem() { }
    public BrushItem(java.lang.Object a0) { super(a0); }
}
