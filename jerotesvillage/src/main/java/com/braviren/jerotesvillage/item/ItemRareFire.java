/*
 * Plain item built with stack size 64, m_41486_ and RARE rarity; it adds no behaviour of its own.
 */
package com.braviren.jerotesvillage.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ItemRareFire extends Item {
    public ItemRareFire(){
        super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.RARE));
    }
}
