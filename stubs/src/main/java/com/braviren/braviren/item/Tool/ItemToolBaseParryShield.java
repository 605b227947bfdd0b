/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

/** A parrying shield of the library's older tool set. */
public class ItemToolBaseParryShield extends net.minecraft.world.item.ShieldItem {
    public ItemToolBaseParryShield(net.minecraft.world.item.Item.Properties a0, float a1, float a2, int a3, java.lang.Object a4, int a5, int a6, float a7, float a8, float a9) { super(a0); }
    
    
    
    
    
    
    
    }
