/*
 * Defines an uncommon bandage whose getHealth of 14 sets it apart from Bandage, which returns 8.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseBandage;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class AwnHerbBandage extends ItemToolBaseBandage {
    public AwnHerbBandage() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON));
    }
    public float getHealth(){
        return 14;
    }
}
