/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

public class ItemToolBasePike { public ItemToolBasePike() { } 
    public ItemToolBasePike(java.lang.Object a0, java.lang.Object a1, float a2, java.lang.Object a3, java.lang.Object a4, float a5, float a6, float a7, float a8, java.lang.Object a9, java.lang.Object a10, java.lang.Object a11, float a12, float a13, float a14, float a15, float a16, float a17) { }
    }
