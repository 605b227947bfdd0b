/*
 * Stone-like block that needs the correct tool to drop. It has hardness 3.5, blast resistance 10
 * and cannot be pushed by pistons, and its item shows a gray description line taken from a
 * translation key.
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class CarvedLodestone extends Block {

    public CarvedLodestone() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60999_().m_60913_(3.5F, 10.0F).m_60918_(SoundType.f_56727_).m_278166_(PushReaction.BLOCK));
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName(){
        return Component.m_237115_((this.m_7705_() + ".desc"));
    }
}
