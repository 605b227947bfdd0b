/*
 * Defines the inactive pink slime block, a slime variant that swaps itself on the server for the
 * active variant as soon as a neighbor powers it. It also adds a gray description line to its item
 * tooltip. Together with the active variant's neighbor handler, it forms a two-state toggle driven
 * by the redstone signal at its position.
 */
package com.braviren.jerotesvillage.block.HarmoniousWonderland;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlimeBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class PinkSlimeBlock extends SlimeBlock {
    public PinkSlimeBlock() {
        // The no-occlusion flag lets faces of neighboring blocks render through this translucent
        // block.
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283765_).m_60911_(0.8F).m_60918_(SoundType.f_56750_).m_60955_());
    }

    // Powered pink slime turns into its active variant
    public void m_6861_(BlockState blockstate, Level level, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        // Block swaps happen only on the server, and clients learn of them through the block
        // update.
        if (level.f_46443_)
            return;
        if (level.m_276867_(pos) && level instanceof ServerLevel serverLevel) {
            // Flag 2 sends the new state to clients without notifying neighbors, so the swap
            // itself does not start another round of neighbor updates.
            serverLevel.m_7731_(pos, BravirenVillageBlocks.PINK_SLIME_BLOCK_ON.get().m_49966_(), 2);
        }
        // The parent handler still runs after a swap, and it receives the old inactive state.
        super.m_6861_(blockstate, level, pos, neighborBlock, fromPos, moving);
    }

    public void m_5871_(ItemStack pStack, @javax.annotation.Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // The tooltip key is the description id plus .desc, so an id of block.example.pink reads
        // the translation block.example.pink.desc.
        pTooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_5871_(pStack, pLevel, pTooltip, pFlag);
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_7705_() + ".desc");
    }
}
