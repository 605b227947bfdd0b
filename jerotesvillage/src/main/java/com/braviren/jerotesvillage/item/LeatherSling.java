/*
 * Sling built on ItemToolBaseThrowingBallGlove: one per stack, COMMON rarity, 64 passed to
 * m_41503_ and 1.5F handed to the superclass, with m_6473_ returning 15.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseThrowingBallGlove;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class LeatherSling extends ItemToolBaseThrowingBallGlove {
    public LeatherSling(){
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(64), 1.5F);
    }

    @Override
    public int m_6473_() {
        return 15;
    }

    @Override
    public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
        // Items.f_42454_ is accepted first; any other repair stack is left to the superclass's
        // rule.
        return repairStack.m_150930_(Items.f_42454_) || super.m_6832_(itemStack, repairStack);
    }
}
