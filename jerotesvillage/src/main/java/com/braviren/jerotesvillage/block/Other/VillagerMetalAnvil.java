/*
 * Defines an anvil block whose item tooltip begins with two gray description lines ahead of
 * whatever AnvilBlock itself adds.
 */
package com.braviren.jerotesvillage.block.Other;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class VillagerMetalAnvil extends AnvilBlock {

    public VillagerMetalAnvil() {
        // Every instance is built with these same settings, including PushReaction.BLOCK.
        super(Properties.m_284310_().m_284180_(MapColor.f_283748_)
                .m_60913_(6, 1200)
                .m_60918_(SoundType.f_56749_)
                .m_278166_(PushReaction.BLOCK)
                .m_60999_()
        );
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter world, List<Component> tooltip, TooltipFlag flag) {
        // The two custom lines go in first, then the superclass appends its own entries after
        // them.
        tooltip.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        tooltip.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        super.m_5871_(stack, world, tooltip, flag);
    }

    public MutableComponent getDisplayName_0() {
        // The key is m_7705_() with ".desc_0" appended: a prefix of block.a.b yields
        // block.a.b.desc_0.
        return Component.m_237115_(this.m_7705_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        // Same scheme as getDisplayName_0, with the ".desc_1" suffix.
        return Component.m_237115_(this.m_7705_() + ".desc_1");
    }

}
