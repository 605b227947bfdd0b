/*
 * Defines a dyeable item that is equipped in the HEAD slot and shows one gray description line.
 * The colour lives as an integer under "color" inside the stack's "display" compound. When that
 * entry is missing, m_41121_ returns -1, and callers must treat -1 as "no colour set".
 */
package com.braviren.jerotesvillage.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class WonderlinFakeEars extends Item implements Equipable, DyeableLeatherItem {
    public WonderlinFakeEars() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }

    @Override
    public int m_41121_(ItemStack itemStack) {
        // m_41737_ may return null when the stack has no "display" compound, so the null check
        // must come before reading the colour.
        CompoundTag compoundtag = itemStack.m_41737_("display");
        // The colour is read only when m_128425_ accepts "color" with the type argument 99. Any
        // other stored form falls through to -1.
        if (compoundtag != null && compoundtag.m_128425_("color", 99)) {
            return compoundtag.m_128451_("color");
        }
        return -1;
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    /**
     * The key is m_5524_() + ".desc", the same pattern that WonderlandChallenge uses.
     */
    public MutableComponent getDisplayName() {
        return Component.m_237115_(m_5524_() + ".desc");
    }

    @Override
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }
}
