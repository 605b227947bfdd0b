/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

/** Armour an animal wears: what it protects with. */
public interface ItemBeastArmor {
    default double getKnockbackResistance() { return 0.0D; }
    default double getToughness() { return 0.0D; }
    default int getProtection() { return 0; }
}
