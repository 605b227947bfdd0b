/*
 * Creates the chest-boat item for ABaseBoatType.BLACK_YELLOW, using properties built with
 * m_41487_(1).
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Other.ABaseBoatType;

import net.minecraft.world.item.Item;

public class BlackYellowChestBoat extends ItemBaseChestBoat {
    public BlackYellowChestBoat() {
        super(new Item.Properties().m_41487_(1), ABaseBoatType.BLACK_YELLOW);
    }
}
