/*
 * Defines a plain item with no behaviour of its own, set up only through m_41487_(64) and common
 * rarity.
 */
package com.braviren.jerotesvillage.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class VirtualCaveEvilCrystal extends Item {
    public VirtualCaveEvilCrystal() {
        super(new Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }
}
