/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class SwordItem extends net.minecraft.world.item.TieredItem {
    public SwordItem() { }
    private float attackDamage;
    public SwordItem(net.minecraft.world.item.Tier tier, int attackDamageModifier, float attackSpeedModifier, net.minecraft.world.item.Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = (float) attackDamageModifier + tier.m_6631_();
    }
    public float m_43299_() { return attackDamage; }
}
