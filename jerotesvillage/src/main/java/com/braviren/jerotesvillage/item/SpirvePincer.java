/*
 * A sword-based tool that returns fixed mining speeds for a chosen list of blocks and tags and
 * returns true from m_8096_ for the same entries. It charges durability only on blocks whose
 * m_60800_ value is nonzero. m_8102_ and m_8096_ walk the same ordered list, so an entry added to
 * one usually belongs in the other; the m_8102_-only BlockTags.f_278398_ case is the exception.
 * m_6777_ returns true unconditionally, and the tooltip gains a gray description line.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSword;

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
    public SpirvePincer()
    {
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 250;
            }

            @Override
            public float m_6624_() {
                return 6.0f;
            }

            @Override
            public float m_6631_() {
                return 5.0f;
            }

            @Override
            public int m_6604_() {
                return 2;
            }

            @Override
            public int m_6601_() {
                return 14;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(Items.f_42416_));
            }
        }, -1, -3.0f, new Item.Properties());


    }

    @Override
    public float m_8102_(ItemStack itemStack, BlockState blockState) {
        // The checks run top to bottom and the first match wins, so order matters only where a
        // block matches more than one entry. The two mod blocks come first, at 35 and 25.
        if(blockState.m_60713_(BravirenVillageBlocks.CARVED_VILLAGER_CONCERTINA_WIRE.get()))
        {
            return 35f;
        }
        else if(blockState.m_60713_(BravirenVillageBlocks.VIRTUAL_CAVE_FISHING_NET_BLOCK.get()))
        {
            return 25f;
        }
        else if(blockState.m_60713_(Blocks.f_50184_))
        {
            return 25f;
        }
        else if(blockState.m_60713_(Blocks.f_50033_))
        {
            return 25f;
        }
        else if(blockState.m_60713_(Blocks.f_50183_))
        {
            return 25f;
        }
        else if(blockState.m_204336_(BlockTags.f_13036_))
        {
            return 15f;
        }
        else if(blockState.m_204336_(BlockTags.f_13103_))
        {
            return 15f;
        }
        else if(blockState.m_204336_(BlockTags.f_13034_))
        {
            return 15f;
        }
        else if(blockState.m_60713_(Blocks.f_50155_))
        {
            return 15f;
        }
        else if(blockState.m_204336_(BlockTags.f_13039_))
        {
            return 15f;
        }
        else if(blockState.m_204336_(BlockTags.f_13055_))
        {
            return 15f;
        }
        else if(blockState.m_60713_(Blocks.f_50680_))
        {
            return 15f;
        }
        else if(blockState.m_60713_(Blocks.f_50616_))
        {
            return 15f;
        }
        else if(blockState.m_60713_(Blocks.f_50085_))
        {
            return 15f;
        }
        else if(blockState.m_204336_(BlockTags.f_278398_))
        {
            return 1.5f;
        }

        // Any unlisted block mines at 1f. Because super is never called, the tier's m_6624_ of
        // 6.0f plays no part in this method.
        return 1f;
    }

    /**
     * Returns true for the same fourteen entries that give m_8102_ a value of 15 or more, and asks
     * ItemToolBaseSword about everything else.
     */
    public boolean m_8096_(BlockState blockState) {
        if(blockState.m_60713_(BravirenVillageBlocks.CARVED_VILLAGER_CONCERTINA_WIRE.get()))
        {
            return true;
        }
        else if(blockState.m_60713_(BravirenVillageBlocks.VIRTUAL_CAVE_FISHING_NET_BLOCK.get()))
        {
            return true;
        }
        else if(blockState.m_60713_(Blocks.f_50184_))
        {
            return true;
        }
        else if(blockState.m_60713_(Blocks.f_50033_))
        {
            return true;
        }
        else if(blockState.m_60713_(Blocks.f_50183_))
        {
            return true;
        }
        else if(blockState.m_204336_(BlockTags.f_13036_))
        {
            return true;
        }
        else if(blockState.m_204336_(BlockTags.f_13103_))
        {
            return true;
        }
        else if(blockState.m_204336_(BlockTags.f_13034_))
        {
            return true;
        }
        else if(blockState.m_60713_(Blocks.f_50155_))
        {
            return true;
        }
        else if(blockState.m_204336_(BlockTags.f_13039_))
        {
            return true;
        }
        else if(blockState.m_204336_(BlockTags.f_13055_))
        {
            return true;
        }
        else if(blockState.m_60713_(Blocks.f_50680_))
        {
            return true;
        }
        else if(blockState.m_60713_(Blocks.f_50616_))
        {
            return true;
        }
        else if(blockState.m_60713_(Blocks.f_50085_))
        {
            return true;
        }


        return super.m_8096_(blockState);
    }

    public boolean m_6813_(ItemStack itemStack, Level level, BlockState blockState, BlockPos blockPos, LivingEntity livingEntity) {
        // Any nonzero m_60800_ value, including a negative one, costs 1 durability; exactly 0.0
        // costs nothing. The method returns true in every case.
        if (!((double)blockState.m_60800_(level, blockPos) == 0.0D)) {
            itemStack.m_41622_(1, livingEntity, (entity) -> {
                entity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

        return true;
    }

    /**
     * Returns true for every block, position and player, ignoring all of its arguments.
     */
    public boolean m_6777_(BlockState blockState, Level level, BlockPos blockPos, Player player) {
        return true;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flagIn) {
        // Same tooltip code as SpirveHorseWhip: a gray line keyed on m_5524_() plus ".desc",
        // placed before the base class's lines.
        tooltip.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flagIn);
    }

    public MutableComponent getDisplayName(){
        return  Component.m_237115_(m_5524_() + ".desc");
    }
}
