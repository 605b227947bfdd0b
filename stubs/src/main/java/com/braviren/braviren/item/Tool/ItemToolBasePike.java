/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

/** A pike: a long sword-like tool of a tier, an attack damage and an attack speed modifier (then its reach and sounds). */
public class ItemToolBasePike extends net.minecraft.world.item.SwordItem { public ItemToolBasePike() { } 
    public ItemToolBasePike(net.minecraft.world.item.Tier a0, net.minecraft.world.item.Item.Properties a1, float a2, float a3, java.lang.Object a4, float a5, float a6, float a7, float a8, java.lang.Object a9, java.lang.Object a10, java.lang.Object a11, float a12, float a13, float a14, float a15, float a16, float a17) { super(a0, (int) a2, a3, a1); }
    }
