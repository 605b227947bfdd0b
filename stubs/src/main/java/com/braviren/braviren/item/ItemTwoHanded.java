/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

public class ItemTwoHanded {
    public ItemTwoHanded() { }
    public boolean canBlock() { return false; }
}
