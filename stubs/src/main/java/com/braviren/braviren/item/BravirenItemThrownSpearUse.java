/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item;

/** An item thrown like a spear; one with a special throwing pose says so. */
public interface BravirenItemThrownSpearUse {
    default boolean BravirenUseSpecialThrownSpearAnim() { return false; }
}
