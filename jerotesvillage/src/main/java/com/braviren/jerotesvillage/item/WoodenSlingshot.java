/*
 * Defines a throwing-ball-glove item. Its superclass receives properties with the values 1, COMMON
 * and 128, and the number 1.4. It adds a fixed m_6473_ value of 15 and a repair check based on an
 * item tag.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseThrowingBallGlove;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class WoodenSlingshot extends ItemToolBaseThrowingBallGlove {
    public WoodenSlingshot() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(128), 1.4f);
    }

    public int m_6473_() {
        return 15;
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Stacks in ItemTags.f_13168_ are accepted first. Anything else is accepted only if the
        // superclass check passes.
        return repair.m_204117_(ItemTags.f_13168_) || super.m_6832_(toRepair, repair);
    }
}
