/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class DiggerItem extends net.minecraft.world.item.TieredItem {
    public DiggerItem() { }
    private float attackDamage;
    /** A tool of a tier: its attack damage is the modifier plus the tier's bonus. */
    public DiggerItem(float attackDamageModifier, float attackSpeedModifier, net.minecraft.world.item.Tier tier, net.minecraft.world.item.Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamageModifier + tier.m_6631_();
    }
    public float m_43299_() { return attackDamage; }
}
