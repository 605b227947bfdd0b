/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.color.item;

public class ItemColor {
    public ItemColor() { }
}
