/*
 * Builds a brush-based item given 32 through m_41503_ and 4.0F and 1.0F for ItemToolBaseBrush;
 * Vanishable is implemented but adds no methods here.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseBrush;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Vanishable;

public class SpirveMop extends ItemToolBaseBrush implements Vanishable {
    public SpirveMop() {
        super(new Item.Properties().m_41503_(32), 4.0F, 1.0F);
    }

    public int m_6473_() {
        return 15;
    }
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Items.f_42401_ always qualifies; any other repair stack falls through to super.m_6832_.
        return repair.m_150930_(Items.f_42401_) || super.m_6832_(toRepair, repair);
    }
    public boolean isMeleeWeapon()
    {
        return true;
    }
}
