/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class DyeItem extends net.minecraft.world.item.Item {
    public DyeItem() { }
}
