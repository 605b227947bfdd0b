/*
 * A VILLAGER_METAL door whose entity hook m_153165_, which carries a pIsOpening flag, is filtered
 * by entity type before the parent runs. It also adds a gray tooltip line whose text comes from
 * getDisplayName.
 */
package com.braviren.jerotesvillage.block.Other;

import com.braviren.jerotesvillage.block.BaseBlock.ABaseDoorBlock;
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
import net.minecraft.world.level.material.PushReaction;

public class VillagerMetalDoor extends ABaseDoorBlock {
    public VillagerMetalDoor() {
        // Like the matching pressure plate, this reads VILLAGER_METAL_BLOCK.get() during
        // construction and sets PushReaction.DESTROY, so pistons break the door instead of pushing
        // it.
        super(BravirenVillageBlockSetTypes.VILLAGER_METAL, BlockBehaviour.Properties.m_284310_()
                .m_284180_(BravirenVillageBlocks.VILLAGER_METAL_BLOCK.get().m_284356_()).m_60999_().m_60913_(6.0F, 9.0F)
                .m_60955_().m_278166_(PushReaction.DESTROY));
    }

    public void m_153165_(@Nullable Entity pEntity, Level pLevel, BlockState pState, BlockPos pPos, boolean pIsOpening) {
        // A null entity passes through to the parent, as does any AbstractVillager; only a
        // non-null entity of another type returns early, and for it the door is left as it was.
        if (pEntity != null && !(pEntity instanceof AbstractVillager)) {
            return;
        }
        super.m_153165_(pEntity, pLevel, pState, pPos, pIsOpening);
    }

    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        pTooltip.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        // Translation key is m_7705_() followed by ".desc".
        return Component.m_237115_(m_7705_() + ".desc");
    }
}
