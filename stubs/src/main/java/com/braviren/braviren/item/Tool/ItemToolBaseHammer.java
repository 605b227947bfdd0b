/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

/** A hammer of the library's older tool set: a sword-like tool of a tier, an attack damage and an attack speed modifier. */
public class ItemToolBaseHammer extends net.minecraft.world.item.SwordItem {
    public ItemToolBaseHammer(net.minecraft.world.item.Tier tier, float attackDamage, java.lang.Object attackSpeed, net.minecraft.world.item.Item.Properties properties) {
        super(tier, (int) attackDamage, ((Number) attackSpeed).floatValue(), properties);
    }
}
