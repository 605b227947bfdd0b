/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

/** A hammer of the library's older tool set: a plain item here (tier, damage, speed, properties). */
public class ItemToolBaseHammer extends net.minecraft.world.item.Item {
    public ItemToolBaseHammer(net.minecraft.world.item.Tier tier, float attackDamage, java.lang.Object attackSpeed, net.minecraft.world.item.Item.Properties properties) {
        super(properties);
    }
}
