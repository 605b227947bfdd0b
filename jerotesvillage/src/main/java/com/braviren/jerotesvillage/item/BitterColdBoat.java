/*
 * Defines the boat item for ABaseBoatType.BITTER_COLD, passing that type and m_41487_(1)
 * properties to ItemBaseBoat.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Other.ABaseBoatType;

import net.minecraft.world.item.Item;

public class BitterColdBoat extends ItemBaseBoat{
    public BitterColdBoat() {
        super(new Item.Properties().m_41487_(1), ABaseBoatType.BITTER_COLD);
    }
}
