/*
 * Defines a boat item bound to ABaseBoatType.WONDERLAND, with m_41487_ set to 1.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Other.ABaseBoatType;

import net.minecraft.world.item.Item;

public class WonderlandBoat extends ItemBaseBoat {
    public WonderlandBoat() {
        super(new Item.Properties().m_41487_(1), ABaseBoatType.WONDERLAND);
    }
}
