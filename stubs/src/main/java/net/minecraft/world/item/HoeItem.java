/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/**
 * Unlike the game's hoe, it never tills soil.
 */
public class HoeItem extends net.minecraft.world.item.DiggerItem {
    public HoeItem() { }
    public HoeItem(net.minecraft.world.item.Tier a0, int a1, float a2, net.minecraft.world.item.Item.Properties a3) { super((float) a1, a2, a0, net.minecraft.tags.BlockTags.f_144281_, a3); }
    public java.lang.Object truesBy;
}
