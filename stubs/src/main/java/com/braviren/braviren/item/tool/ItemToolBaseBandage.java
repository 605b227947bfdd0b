/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

public class ItemToolBaseBandage {
    public ItemToolBaseBandage() { }
    public ItemToolBaseBandage(java.lang.Object a0) { }
}
