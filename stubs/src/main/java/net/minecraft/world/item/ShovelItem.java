/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/**
 * Unlike the game's shovel, this one makes no path when used on grass.
 */
public class ShovelItem extends net.minecraft.world.item.DiggerItem {
    public ShovelItem() { }
    public ShovelItem(net.minecraft.world.item.Tier a0, float a1, float a2, net.minecraft.world.item.Item.Properties a3) { super(a1, a2, a0, net.minecraft.tags.BlockTags.f_144283_, a3); }
}
