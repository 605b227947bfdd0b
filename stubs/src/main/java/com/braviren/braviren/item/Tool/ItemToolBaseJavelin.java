/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.Tool;

/** A javelin of the library's other tool set: raised and thrown as the library's javelin, throwing its own javelin entity. */
public class ItemToolBaseJavelin extends com.braviren.braviren.item.tool.ItemToolBaseJavelin {
    public ItemToolBaseJavelin(net.minecraft.world.item.Item.Properties a0, float a1, float a2) { super(a0, a1, a2); }

    /** The javelin entity thrown from the stack; each javelin makes its own. */
    @Override
    public com.braviren.braviren.entity.Shoot.Arrow.BaseJavelinEntity BravirenThrownJavelin(net.minecraft.world.entity.LivingEntity a0, net.minecraft.world.item.ItemStack a1) { return null; }
}
