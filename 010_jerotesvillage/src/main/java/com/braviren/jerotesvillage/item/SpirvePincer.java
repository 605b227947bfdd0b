/*
 * Builds a sword-based item from an inline Tier, with block handling driven by two parallel
 * if-chains. m_8102_ returns a value per block or per tag, and the first match wins. m_8096_
 * answers true for the same blocks and tags before deferring to the superclass. m_6813_ charges 1
 * through m_41622_ only when the block's m_60800_ is non-zero, and the tooltip appends one gray
 * line keyed from m_5524_.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.item.tool.ItemToolBaseSword;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class SpirvePincer extends ItemToolBaseSword {
    public SpirvePincer() {
        // The Tier values are fixed constants, so every SpirvePincer gets a new tier with the same
        // numbers; -1 and -3F pass to ItemToolBaseSword.
        super(new Tier()
        {
            @Override
            public int m_6609_()
            {
                return 250;
            }

            @Override
            public float m_6624_()
            {
                return 6;
            }

            @Override
            public float m_6631_()
            {
                return 5;
            }

            @Override
            public int m_6604_()
            {
                return 2;
            }

            @Override
            public int m_6601_()
            {
                return 14;
            }

            @Override
            public Ingredient m_6282_()
            {
                return Ingredient.m_43927_(
                        new ItemStack(Items.f_42416_));
            }
        }, -1, -3F, new Item.Properties());
    }

    /**
     * Checks run top to bottom and the first hit returns, so order settles overlaps: a state of
     * Blocks.f_50184_ returns 25 there even if it also belongs to a later tag. Only states that
     * match no earlier check can reach 1.5F for the tag f_278398_ or the 1.0F default.
     */
    public float m_8102_(ItemStack itemStack, BlockState blockState) {
        if (blockState.m_60713_(BravirenVillageBlocks.CARVED_VILLAGER_CONCERTINA_WIRE.get()))
            return 35F;
        if (blockState.m_60713_(BravirenVillageBlocks.VIRTUAL_CAVE_FISHING_NET_BLOCK.get()))
            return 25F;
        if (blockState.m_60713_(Blocks.f_50184_))
            return 25F;
        if (blockState.m_60713_(Blocks.f_50033_))
            return 25F;
        if (blockState.m_60713_(Blocks.f_50183_))
            return 25F;
        if (blockState.m_204336_(BlockTags.f_13036_))
            return 15F;
        if (blockState.m_204336_(BlockTags.f_13103_))
            return 15F;
        if (blockState.m_204336_(BlockTags.f_13034_))
            return 15F;
        if (blockState.m_60713_(Blocks.f_50155_))
            return 15F;
        if (blockState.m_204336_(BlockTags.f_13039_))
            return 15F;
        if (blockState.m_204336_(BlockTags.f_13055_))
            return 15F;
        if (blockState.m_60713_(Blocks.f_50680_))
            return 15F;
        if (blockState.m_60713_(Blocks.f_50616_))
            return 15F;
        if (blockState.m_60713_(Blocks.f_50085_))
            return 15F;
        // This tag is the only entry here with no matching case in m_8096_.
        if (blockState.m_204336_(BlockTags.f_278398_))
            return 1.5F;
        return 1.0F;
    }

    /**
     * Lists the same blocks and tags as m_8102_, from CARVED_VILLAGER_CONCERTINA_WIRE through
     * Blocks.f_50085_; adding an entry to one chain but not the other makes the two methods
     * disagree.
     */
    public boolean m_8096_(BlockState blockState) {
        if (blockState.m_60713_(BravirenVillageBlocks.CARVED_VILLAGER_CONCERTINA_WIRE.get()))
            return true;
        if (blockState.m_60713_(BravirenVillageBlocks.VIRTUAL_CAVE_FISHING_NET_BLOCK.get()))
            return true;
        if (blockState.m_60713_(Blocks.f_50184_))
            return true;
        if (blockState.m_60713_(Blocks.f_50033_))
            return true;
        if (blockState.m_60713_(Blocks.f_50183_))
            return true;
        if (blockState.m_204336_(BlockTags.f_13036_))
            return true;
        if (blockState.m_204336_(BlockTags.f_13103_))
            return true;
        if (blockState.m_204336_(BlockTags.f_13034_))
            return true;
        if (blockState.m_60713_(Blocks.f_50155_))
            return true;
        if (blockState.m_204336_(BlockTags.f_13039_))
            return true;
        if (blockState.m_204336_(BlockTags.f_13055_))
            return true;
        if (blockState.m_60713_(Blocks.f_50680_))
            return true;
        if (blockState.m_60713_(Blocks.f_50616_))
            return true;
        if (blockState.m_60713_(Blocks.f_50085_))
            return true;
        // Everything else, including the tag f_278398_, is decided by the superclass.
        return super.m_8096_(blockState);
    }

    public boolean m_6813_(ItemStack itemStack, Level level, BlockState blockState, BlockPos blockPos, LivingEntity livingEntity) {
        // A block whose m_60800_ is exactly 0.0F costs nothing; any other value costs 1, and the
        // method returns true either way.
        if (blockState.m_60800_(level, blockPos) != 0.0F) {
            itemStack.m_41622_(1, livingEntity, (entity) -> {
                entity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

        return true;
    }

    public boolean m_6777_(BlockState blockState, Level level, BlockPos blockPos, Player player)
    {
        // Returns true for every state, position and player, without inspecting them.
        return true;
    }
    public void m_7373_(ItemStack itemStack, Level level, List<Component> tooltip, TooltipFlag flag)
    {
        super.m_7373_(itemStack, level, tooltip, flag);
        tooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }
    public MutableComponent getDisplayName()
    {
        return Component.m_237115_(m_5524_() + ".desc");
    }
}
