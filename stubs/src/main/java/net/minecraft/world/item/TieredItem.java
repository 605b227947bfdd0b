/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

/**
 * Unlike the game's, this class does not repair from the tier's ingredient.
 */
public class TieredItem extends net.minecraft.world.item.Item {
    public TieredItem() { }
    private net.minecraft.world.item.Tier tier;
    public TieredItem(net.minecraft.world.item.Tier tier, net.minecraft.world.item.Item.Properties properties) { super(properties.m_41499_(tier.m_6609_())); this.tier = tier; }
    public net.minecraft.world.item.Tier m_43314_() { return tier; }
    /** Its enchantability: its tier's. */
    @Override
    public int m_6473_() { return tier.m_6601_(); }
}
