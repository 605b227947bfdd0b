/*
 * A block that adds no behaviour to ABaseBlock; its no-argument constructor fixes every instance's
 * properties: the BASEDRUM instrument, SoundType.f_56742_ and m_60913_(5, 6).
 */
package com.braviren.jerotesvillage.block.DroughtFire;

import com.braviren.jerotesvillage.block.BaseBlock.ABaseBlock;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SerponConnectionPoint extends ABaseBlock {

    public SerponConnectionPoint() {
        super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56742_).m_60913_(5, 6));
    }
}
