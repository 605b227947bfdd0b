/*
 * Deepslate form of the metal ore: it copies the properties of MEROR_METAL_ORE and then overrides
 * the map colour, strength and sound.
 */
package com.braviren.jerotesvillage.block.DamagedRuins;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class DeepslateMerorMetalOre extends DropExperienceBlock {
	public DeepslateMerorMetalOre() {
		// Strength 35 with blast resistance 1200; breaking it yields 5 to 15 experience, both
		// bounds included.
		super(BlockBehaviour.Properties.m_60926_(BravirenVillageBlocks.MEROR_METAL_ORE.get()).m_284180_(MapColor.f_283875_).m_60913_(35f, 1200f)
				.m_60918_(SoundType.f_154677_), UniformInt.m_146622_(5, 15));
	}
}
