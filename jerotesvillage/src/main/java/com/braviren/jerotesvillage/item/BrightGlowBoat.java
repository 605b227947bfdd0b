/*
 * Creates a boat item that hands ItemBaseBoat properties with m_41487_(1) and the BRIGHT_GLOW boat
 * type.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Other.ABaseBoatType;

import net.minecraft.world.item.Item;

public class BrightGlowBoat extends ItemBaseBoat {
    public BrightGlowBoat()
    {
        super(new Item.Properties().m_41487_(1), ABaseBoatType.BRIGHT_GLOW);
    }
}
