/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

public class ItemBeastArmor {
    public ItemBeastArmor() { }
    public java.lang.Object getKnockbackResistance() { return null; }
    public double getToughness() { return 0.0D; }
    public int getProtection() { return 0; }
}
