/*
 * Defines a base equipable item bound to the HEAD slot through m_40402_ that reports 72000 from
 * m_8105_; callers supply every other property.
 */
package com.braviren.jerotesvillage.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BaseHagEye extends Item implements Equipable {
    public BaseHagEye(Item.Properties properties) {
        super(properties);
    }
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }
}
