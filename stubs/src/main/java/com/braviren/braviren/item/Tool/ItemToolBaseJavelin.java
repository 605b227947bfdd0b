/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

/** A javelin of the library's older tool set. */
public class ItemToolBaseJavelin extends net.minecraft.world.item.Item implements com.braviren.braviren.item.BravirenItemThrownJavelinUse {
    public ItemToolBaseJavelin(net.minecraft.world.item.Item.Properties a0, float a1, float a2) { super(a0); }
    
    
    
    
    /** The javelin entity thrown from the stack; each javelin makes its own. */
    public com.braviren.braviren.entity.Shoot.Arrow.BaseJavelinEntity BravirenThrownJavelin(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1) { return null; }
    
    }
