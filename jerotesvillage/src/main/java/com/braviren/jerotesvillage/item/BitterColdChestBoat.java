/*
 * Defines the chest-boat item for ABaseBoatType.BITTER_COLD, handing that type and m_41487_(1)
 * properties to ItemBaseChestBoat.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Other.ABaseBoatType;

import net.minecraft.world.item.Item;

public class BitterColdChestBoat extends ItemBaseChestBoat{
    public BitterColdChestBoat() {
        super(new Item.Properties().m_41487_(1), ABaseBoatType.BITTER_COLD);
    }
}
