/*
 * Builds a shears-based item given 250 through m_41503_ and 4.0F and 1.3F for ItemToolBaseShears,
 * with m_6473_ returning 14.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseShears;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class SpirveScissors extends ItemToolBaseShears {
    public SpirveScissors() {
        super(new Item.Properties().m_41503_(250), 4.0F, 1.3F);
    }

    public int m_6473_() {
        return 14;
    }
    public boolean isMeleeWeapon()
    {
        return true;
    }
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Items.f_42416_ is accepted before super.m_6832_ is consulted.
        return repair.m_150930_(Items.f_42416_) || super.m_6832_(toRepair, repair);
    }
}
