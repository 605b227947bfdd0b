/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class BannerItem extends net.minecraft.world.item.BlockItem {
    public BannerItem() { }
}
