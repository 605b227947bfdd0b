/*
 * Common enchantment in the VANISHABLE category for the given slots, with m_6586_ capped at 4 and
 * a fixed list of enchantments it refuses to combine with.
 */
package com.braviren.jerotesvillage.enchantment;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class BaneOfHumanoidsEnchantment extends Enchantment {
    public BaneOfHumanoidsEnchantment(EquipmentSlot... slots) {
        super(Rarity.COMMON, EnchantmentCategory.VANISHABLE, slots);
    }

    public int m_6586_() {
        return 4;
    }

    /**
     * Rejects itself and the three listed Enchantments constants, so it never combines with any of
     * them; every other enchantment passes.
     */
    protected boolean m_5975_(Enchantment ench) {
        return this != ench && !List.of(Enchantments.f_44979_
        , Enchantments.f_44977_
        , Enchantments.f_44978_).contains(ench);
    }

    public boolean m_6591_() {
        return true;
    }

    public boolean m_6594_() {
        return false;
    }

}
