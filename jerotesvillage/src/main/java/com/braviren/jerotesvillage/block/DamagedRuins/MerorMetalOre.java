/*
 * Metal ore with base-drum note sound, strength 30 and blast resistance 1200, which yields 5 to 15
 * experience when broken, both bounds included.
 */
package com.braviren.jerotesvillage.block.DamagedRuins;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class MerorMetalOre extends DropExperienceBlock {
	public MerorMetalOre() {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_)
				.m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(30f, 1200f),
				UniformInt.m_146622_(5, 15));
	}
}
