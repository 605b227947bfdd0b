/*
 * Defines a plain building block with fixed properties whose drop list falls back to one copy of
 * itself when the loot lookup yields nothing.
 */
package com.braviren.jerotesvillage.block.Other;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;

public class VillagerBlock extends Block {

    public VillagerBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60918_(SoundType.f_56743_).m_60913_(6F, 9F).m_60999_());
    }

    //Block Drops
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) {
        // Drops from the loot lookup take priority. The single-item fallback is used only when
        // that list is empty.
        List<ItemStack> dropsOriginal = super.m_49635_(state, params);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;

        return Collections.singletonList(new ItemStack(this, 1));
    }
}
