/*
 * Mirrors the plain boat item but extends ItemBaseChestBoat, keeping the same BRIGHT_GLOW type and
 * m_41487_(1) properties.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Other.ABaseBoatType;

import net.minecraft.world.item.Item;

public class BrightGlowChestBoat extends ItemBaseChestBoat {
    public BrightGlowChestBoat()
    {
        super(new Item.Properties().m_41487_(1), ABaseBoatType.BRIGHT_GLOW);
    }
}
