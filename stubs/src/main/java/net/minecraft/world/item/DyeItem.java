/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class DyeItem extends net.minecraft.world.item.Item {
    public DyeItem() { }
    public static java.lang.Object m_41082_(net.minecraft.world.item.DyeColor a0) { return null; }
    public net.minecraft.world.item.DyeColor m_41089_() { return null; }
}
