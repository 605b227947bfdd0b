/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class DiggerItem extends net.minecraft.world.item.TieredItem {
    public DiggerItem() { }
}
