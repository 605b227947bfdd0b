/*
 * Defines a stone block with fixed settings, a light function returning 8, an enchant power bonus
 * of 30, and a gray description line at the top of its tooltip.
 */
package com.braviren.jerotesvillage.block.PurpleDesert;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class EnchantedStone extends Block {

    public EnchantedStone() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56742_)
                .m_60953_((state) -> {
                    return 8;
                })
                .m_60913_(35, 1800)
        );
    }

    /**
     * Returns 30 whatever the state, world or position, so every placed block gives the same
     * bonus.
     */
    public float getEnchantPowerBonus(BlockState state, LevelReader world, BlockPos pos) {
        return 30;
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter world, List<Component> tooltip, TooltipFlag flag) {
        // The description line comes first, then whatever Block adds.
        tooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_5871_(stack, world, tooltip, flag);
    }

    public MutableComponent getDisplayName() {
        // The key is m_7705_() followed by ".desc", so it follows the block's own key prefix.
        return Component.m_237115_(this.m_7705_() + ".desc");
    }

}
