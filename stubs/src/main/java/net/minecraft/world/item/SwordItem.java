/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class SwordItem extends net.minecraft.world.item.TieredItem {
    public SwordItem() { }
}
