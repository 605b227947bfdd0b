/*
 * Defines a pressure plate on the VILLAGER_METAL block set type that passes entity contact to its
 * base class only for villagers, and whose tooltip is a single gray description line.
 */
package com.braviren.jerotesvillage.block.Other;

import com.braviren.jerotesvillage.block.BaseBlock.ABaseBlock;
import com.braviren.jerotesvillage.init.BravirenVillageBlockSetTypes;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.PushReaction;

public class VillagerMetalPressurePlate extends com.braviren.jerotesvillage.block.BaseBlock.ABasePressurePlateBlock {

    public VillagerMetalPressurePlate() {
        // VILLAGER_METAL_BLOCK.get() runs during construction, so that block must already be
        // available; its m_284356_() value is copied into these properties.
        super(BravirenVillageBlockSetTypes.VILLAGER_METAL, Properties.m_284310_()
                .m_284180_(BravirenVillageBlocks.VILLAGER_METAL_BLOCK.get().m_284356_())
                .m_280606_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60999_()
                .m_60910_()
                .m_60978_(1.0F)
                .m_278166_(PushReaction.DESTROY)
        );
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Anything that is not an AbstractVillager, players included, is dropped here and never
        // reaches the base plate's handling.
        if (entity instanceof AbstractVillager) {
            super.m_7892_(state, level, pos, entity);
        }
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter world, List<Component> tooltip, TooltipFlag flag) {
        // No super call, so this description line is the tooltip's only added entry.
        tooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        // The key is m_7705_() followed by ".desc".
        return Component.m_237115_(this.m_7705_() + ".desc");
    }
}
