/*
 * A pressure plate of the VILLAGER_METAL set type that only AbstractVillager entities can act on:
 * the entity hook m_7892_ hands a villager to the inherited plate logic and drops every other
 * entity, while m_5871_ adds one gray tooltip line built by getDisplayName.
 */
package com.braviren.jerotesvillage.block.Other;

import com.braviren.jerotesvillage.block.BaseBlock.ABasePressurePlateBlock;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.PushReaction;

public class VillagerMetalPressurePlate extends ABasePressurePlateBlock {
    public VillagerMetalPressurePlate() {
        // Calls VILLAGER_METAL_BLOCK.get() while constructing, so that block must already be
        // available when this plate is created; PushReaction.DESTROY makes pistons break the plate
        // rather than move it.
        super(BravirenVillageBlockSetTypes.VILLAGER_METAL, BlockBehaviour.Properties.m_284310_()
                .m_284180_(BravirenVillageBlocks.VILLAGER_METAL_BLOCK.get().m_284356_()).m_280606_()
                .m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60910_().m_60978_(1.0F)
                .m_278166_(PushReaction.DESTROY));
    }

    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Any entity that is not an AbstractVillager returns here without reaching the parent, so
        // it leaves the plate's state untouched.
        if (pEntity instanceof AbstractVillager) {
            super.m_7892_(pState, pLevel, pPos, pEntity);
        }

    }

    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        pTooltip.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        // The key is m_7705_() with ".desc" appended; m_5871_ shows the same text in gray.
        return Component.m_237115_(m_7705_() + ".desc");
    }

}
