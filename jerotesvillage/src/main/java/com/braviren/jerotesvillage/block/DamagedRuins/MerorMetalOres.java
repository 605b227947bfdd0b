/*
 * Defines two ore blocks as nested classes that drop experience. Each one passes
 * DropExperienceBlock an experience range built from 5 and 15, together with its block properties.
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

    public static class DeepslateMerorMetalOre extends DropExperienceBlock {

        public DeepslateMerorMetalOre() {
            // Properties start as a copy of the registered MEROR_METAL_ORE block, so that block
            // must be registered before this constructor runs. Map color, strength (35 and 1200)
            // and sound then override the copied values.
            super(UniformInt.m_146622_(5, 15),BlockBehaviour.Properties.m_306071_((BlockBehaviour) BravirenVillageBlocks.MEROR_METAL_ORE.get()).m_284180_(MapColor.f_283875_).m_60913_(35F,1200F).m_60918_(SoundType.f_154677_));
        }

    }

    public static class MerorMetalOre extends DropExperienceBlock {

        public MerorMetalOre() {
            // Built from fresh properties rather than a copy, with strength 30 and 1200.
            super(UniformInt.m_146622_(5, 15), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(30F,1200F));
        }

    }

}
