/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class BookItem extends net.minecraft.world.item.Item {
    public BookItem() { }
}
