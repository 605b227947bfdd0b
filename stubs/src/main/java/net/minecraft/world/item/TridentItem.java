/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class TridentItem extends net.minecraft.world.item.Item {
    public TridentItem() { }
}
