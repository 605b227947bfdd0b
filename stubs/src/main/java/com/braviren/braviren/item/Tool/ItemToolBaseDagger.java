/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

public class ItemToolBaseDagger { public ItemToolBaseDagger() { } 
    public ItemToolBaseDagger(java.lang.Object a0, float a1, java.lang.Object a2, java.lang.Object a3) { }
    }
