/*
 * Adds grey, translated description lines below the parent's tooltip lines. The number of lines is
 * fixed for each item when it is constructed, and that count decides whether the item uses one
 * unsuffixed key or a run of numbered keys.
 */
package com.braviren.jerotesvillage.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * An item with description lines in its tooltip: one line keyed "<item key>.desc", or for more
 * lines "<item key>.desc_0", "<item key>.desc_1", ...
 */
public class ItemDesc extends Item {
    /**
     * How many description lines the tooltip shows; it is set once in the constructor and read on
     * every tooltip build.
     */
    private final int descCount;

    public ItemDesc(Item.Properties properties, int descCount) {
        super(properties);
        this.descCount = descCount;
    }

    public int getDescCount() {
        return this.descCount;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemStack, level, list, flag);
        // A count of exactly 1 uses the unsuffixed key. Any other count takes the loop, so a count
        // of 3 adds desc_0, desc_1 and desc_2, and 0 or a negative count adds no line.
        if (this.descCount == 1) {
            list.add(Component.m_237115_(this.m_5524_() + ".desc").m_130940_(ChatFormatting.GRAY));
        } else {
            for (int i = 0; i < this.descCount; i++) {
                list.add(Component.m_237115_(this.m_5524_() + ".desc_" + i).m_130940_(ChatFormatting.GRAY));
            }
        }
    }
}
