/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class HorseArmorItem extends net.minecraft.world.item.Item {
    public HorseArmorItem() { }
    public net.minecraft.resources.ResourceLocation m_41367_() { return null; }
    public int m_41368_() { return 0; }
}
