/*
 * Metal block with strength 60 and blast resistance 1400; breaking it never yields an empty drop
 * list.
 */
package com.braviren.jerotesvillage.block.DamagedRuins;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;

public class MerorMetalBlock extends Block {
	public MerorMetalBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_)
				.m_60918_(SoundType.f_56743_).m_60913_(60f, 1400f).m_60999_());
	}
	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// The loot-table drops are used when there are any. An empty result is replaced by a
		// single item of this block, so at least one stack always drops.
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}
}
