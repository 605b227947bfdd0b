/*
 * Ammunition item whose tooltip states the base damage of 4.0 returned by getBaseDamage.
 */
package com.braviren.jerotesvillage.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SerponDart extends ItemDesc {

    public SerponDart(){
        super(new Properties().m_41487_(64).m_41486_().m_41497_(Rarity.COMMON), 1);
    }

    /**
     * Read only by the tooltip in this class; nothing here applies it to a projectile.
     */
    public float getBaseDamage(){
        return 4.0F;
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag tooltipFlag) {
        // Added before super's lines, so the yellow damage line is listed first.
        list.add(Component.m_237110_("item.braviren.arrow", Float.valueOf(getBaseDamage())).m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

}
