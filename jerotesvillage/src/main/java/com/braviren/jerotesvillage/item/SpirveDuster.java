/*
 * Builds a brush-based item with 32 through m_41503_ and 3.5F and 1.2F for ItemToolBaseBrush;
 * unlike SpirveMop, it does not implement Vanishable.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseBrush;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class SpirveDuster extends ItemToolBaseBrush {
    public SpirveDuster() {
        super(new Item.Properties().m_41503_(32), 3.5F, 1.2F);
    }
    public int m_6473_() {
        return 15;
    }
    public boolean isMeleeWeapon()
    {
        return true;
    }

    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Items.f_42402_ is accepted outright, unlike the Items.f_42401_ that SpirveMop accepts;
        // other stacks go to super.m_6832_.
        return repair.m_150930_(Items.f_42402_) || super.m_6832_(toRepair, repair);
    }
}
