/*
 * Builds a pincer item from properties set by m_41503_(250), plus superclass arguments 5.5F and
 * 1.0F.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.Tool.ItemToolBasePincer;

import net.minecraft.world.item.Item;

public class AncientSecondRounderPincer extends ItemToolBasePincer {
    public AncientSecondRounderPincer()
    {
        super(new Item.Properties().m_41503_(250), 5.5F, 1.0F);
    }
}
