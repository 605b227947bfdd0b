/*
 * Builds an insect-net item from Item.Properties with m_41487_(1), Rarity.COMMON and m_41503_(59),
 * and passes 2.0F and 1.0F to ItemToolBaseInsectNet.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseInsectNet;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class SpirveInsectNet extends ItemToolBaseInsectNet {
    public SpirveInsectNet() {
        super((new Item.Properties()).m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(59), 2.0F, 1.0F);
    }

    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // The check short-circuits on Items.f_42401_, so super.m_6832_ is asked only about other
        // repair stacks.
        return repair.m_150930_(Items.f_42401_) || super.m_6832_(toRepair, repair);
    }
    public boolean isMeleeWeapon()
    {
        return true;
    }
    public int m_6473_() {
        return 15;
    }
}
