/*
 * Defines the common-rarity bandage, an ItemToolBaseBandage whose getHealth returns 8, against 14
 * for AwnHerbBandage.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseBandage;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Bandage extends ItemToolBaseBandage {
    public Bandage() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }
    public float getHealth(){
        return 8;
    }
}
