package com.braviren.jerotesvillage.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * The meror shotgun, one to a stack. Held in the main hand while sneaking in first person it is
 * aimed through its scope: CameraEvent narrows the view, slows the mouse and draws the scope, and
 * Other.isOtherScoping counts it as scoping.
 */
public class MerorShotgun extends Item {
    /**
     * Nothing is overridden here, so all the scope behaviour described above lives outside this
     * class.
     */
    public MerorShotgun() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }
}
