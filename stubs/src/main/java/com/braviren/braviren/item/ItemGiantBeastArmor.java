/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

public class ItemGiantBeastArmor {
    public ItemGiantBeastArmor() { }
    public int getColor() { return 0; }
}
