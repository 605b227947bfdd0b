/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.init;

public class BravirenItems {
    public BravirenItems() { }
    public static java.lang.Object STONE_SPEAR;
    public static java.lang.Object GOLDEN_SPEAR;
    public static java.lang.Object IRON_SPEAR;
    public static java.lang.Object SIMPLE_SPEAR;
}
