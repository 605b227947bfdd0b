package com.braviren.jerotesvillage.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * The copper carved company's flag: a single held item; used on a carved mob it tells whether the
 * mob trusts the player (ItemEvent), and carved mobs answer it with their race's sound.
 */
public class CarvedFlag extends Item {
    public CarvedFlag() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemStack, level, list, flag);
        // The key is this item's key plus ".desc", built on each call. The line is appended after
        // the base tooltip lines.
        list.add(Component.m_237115_(this.m_5524_() + ".desc").m_130940_(ChatFormatting.GRAY));
    }
}
