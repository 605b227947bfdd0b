/*
 * Defines the boat item for ABaseBoatType.BLACK_YELLOW, passing that type and m_41487_(1)
 * properties to ItemBaseBoat.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Other.ABaseBoatType;

import net.minecraft.world.item.Item;

public class BlackYellowBoat extends ItemBaseBoat{
    public BlackYellowBoat() {
        super(new Item.Properties().m_41487_(1), ABaseBoatType.BLACK_YELLOW);
    }
}
