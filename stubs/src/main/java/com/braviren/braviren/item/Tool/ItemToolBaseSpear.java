/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

/**
 * A spear of the library's older tool set: its attack damage is its tier's damage with its first
 * figure, its attack speed its second figure; the other numbers, that tune its thrust and throw,
 * are given by the maker of each spear.
 */
public class ItemToolBaseSpear extends net.minecraft.world.item.TieredItem {
    public ItemToolBaseSpear(net.minecraft.world.item.Tier tier, net.minecraft.world.item.Item.Properties properties, float a2, float a3, float a4, float a5, float a6, float a7, float a8, float a9, float a10, float a11, float a12) {
        super(tier, properties);
        this.attackDamage = a2 + tier.m_6631_();
        this.attackSpeed = a3;
    }
    private final float attackDamage;
    private final float attackSpeed;
    /** Held in the main hand, it adds its attack damage and attack speed. */
    @Override
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot slot) {
        if (slot != net.minecraft.world.entity.EquipmentSlot.MAINHAND) return super.m_7167_(slot);
        return com.google.common.collect.ImmutableMultimap.of(
                net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(this.f_41374_, "Tool modifier", this.attackDamage, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION),
                net.minecraft.world.entity.ai.attributes.Attributes.f_22283_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(this.f_41375_, "Tool modifier", this.attackSpeed, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
    }
}
