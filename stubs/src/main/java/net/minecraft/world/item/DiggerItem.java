/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item;

public class DiggerItem extends net.minecraft.world.item.TieredItem {
    public DiggerItem() { }
    private float attackDamage;
    private float attackSpeed;
    /** A tool of a tier: its attack damage is the modifier plus the tier's bonus. */
    public DiggerItem(float attackDamageModifier, float attackSpeedModifier, net.minecraft.world.item.Tier tier, net.minecraft.world.item.Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamageModifier + tier.m_6631_();
        this.attackSpeed = attackSpeedModifier;
    }
    /** Held in the main hand, it adds its attack damage and attack speed. */
    @Override
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot slot) {
        if (slot != net.minecraft.world.entity.EquipmentSlot.MAINHAND) return super.m_7167_(slot);
        return com.google.common.collect.ImmutableMultimap.of(
                net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(this.f_41374_, "Tool modifier", this.attackDamage, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION),
                net.minecraft.world.entity.ai.attributes.Attributes.f_22283_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(this.f_41375_, "Tool modifier", this.attackSpeed, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
    }
    public float m_43299_() { return attackDamage; }
}
