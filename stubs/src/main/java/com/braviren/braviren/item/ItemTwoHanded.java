/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

/** A weapon held in both hands; most can block a blow while raised. */
public interface ItemTwoHanded {
    default boolean canBlock() { return true; }
}
