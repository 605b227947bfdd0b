/*
 * Defines two ore blocks for meror metal that drop experience. Each block gets an experience
 * provider built by UniformInt from the bounds 5 and 15.
 */
package com.braviren.jerotesvillage.block.DamagedRuins;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class MerorMetalOres {
    public static class MerorMetalOre extends DropExperienceBlock {
        public MerorMetalOre() {
            super(UniformInt.m_146622_(5, 15), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(30.0F, 1200.0F));
        }
    }

    public static class DeepslateMerorMetalOre extends DropExperienceBlock {
        public DeepslateMerorMetalOre() {
            // Starts from properties taken from the registered MEROR_METAL_ORE block, so that
            // block must be registered and return a value from get() before this constructor runs.
            // It then overrides the map color, the 35 and 1200 values and the sound type.
            super(UniformInt.m_146622_(5, 15), BlockBehaviour.Properties.m_306071_(BravirenVillageBlocks.MEROR_METAL_ORE.get()).m_284180_(MapColor.f_283875_).m_60913_(35.0F, 1200.0F).m_60918_(SoundType.f_154677_));
        }
    }


}
