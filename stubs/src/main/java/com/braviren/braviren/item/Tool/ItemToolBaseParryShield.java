/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

/**
 * A parrying shield of the library's older tool set, also a weapon with effects of its own (attackUse, blockUse):
 * held in the main hand it hits for its attack damage at its attack speed (totals, counting the holder's 1 and 4).
 */
public class ItemToolBaseParryShield extends net.minecraft.world.item.ShieldItem implements com.braviren.braviren.item.ItemSpecialEffect {
    private final float attackDamage, attackSpeed;
    public ItemToolBaseParryShield(net.minecraft.world.item.Item.Properties a0, float a1, float a2, int a3, java.lang.Object a4, int a5, int a6, float a7, float a8, float a9) { super(a0); this.attackDamage = a1; this.attackSpeed = a2; }

    @Override
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot slot) {
        return slot == net.minecraft.world.entity.EquipmentSlot.MAINHAND ? com.braviren.braviren.item.tool.ItemToolBaseJavelin.mainHandFigures(this, this.attackDamage, this.attackSpeed) : super.m_7167_(slot);
    }
}
