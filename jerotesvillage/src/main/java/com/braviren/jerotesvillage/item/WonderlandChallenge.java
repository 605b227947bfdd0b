/*
 * Defines a RARE item that has no behaviour of its own apart from two extra gray tooltip lines.
 * The translation keys for those lines come from the item's m_5524_() string.
 */
package com.braviren.jerotesvillage.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class WonderlandChallenge extends Item {
    public WonderlandChallenge() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        // The superclass lines are added first, so the two description lines always follow them.
        super.m_7373_(itemStack, level, list, tooltipFlag);
        list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Builds a translatable component from the key m_5524_() + ".desc_0". For example, an
     * m_5524_() of "x" gives the key "x.desc_0". getDisplayName_1 uses the same pattern with
     * ".desc_1".
     */
    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(m_5524_() + ".desc_1");
    }
}
