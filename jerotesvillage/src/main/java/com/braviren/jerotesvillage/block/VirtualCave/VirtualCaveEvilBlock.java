/*
 * Defines a block whose drop hook may pass a randomised amount to m_49805_. It also adds one grey
 * description line to the item tooltip. The amount is computed only when the drop flag is true and
 * the tool has no level of Enchantments.f_44985_.
 */
package com.braviren.jerotesvillage.block.VirtualCave;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class VirtualCaveEvilBlock extends Block {
    public VirtualCaveEvilBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56742_)
                .m_60913_(6.0F, 120.0F)
                .m_60999_()
        );
    }

    @Override
    public void m_213646_(BlockState p_222011_, ServerLevel p_222012_, BlockPos p_222013_, ItemStack p_222014_, boolean p_222015_) {
        // The inherited drop logic runs first and unconditionally. The extra amount is only added
        // on top of it.
        super.m_213646_(p_222011_, p_222012_, p_222013_, p_222014_, p_222015_);
        if (p_222015_ && EnchantmentHelper.m_44843_(Enchantments.f_44985_, p_222014_) == 0) {
            // The base value is 15 plus two separate m_188503_(15) draws. For example, draws of 4
            // and 9 give i = 28.
            int i = 15 + p_222012_.f_46441_.m_188503_(15) + p_222012_.f_46441_.m_188503_(15);
            this.m_49805_(p_222012_, p_222013_, i);
        }
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // The description line is added before the inherited tooltip lines, so it appears above
        // them.
        pTooltip.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_5871_(pStack, pLevel, pTooltip, pFlag);
    }

    public MutableComponent getDisplayName() {
        // The translation key is this block's m_7705_ value with ".desc" appended.
        return Component.m_237115_(this.m_7705_() + ".desc");
    }
}
