/*
 * Dirt-coloured block with a destroy time of -1, so players cannot break it in survival, and an
 * explosion resistance of 3600000.
 */
package com.braviren.jerotesvillage.block.Other;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class AAStrongDirt extends Block {
    public AAStrongDirt() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283762_).m_60918_(SoundType.f_56739_).m_60913_(-1.0F, 3600000F));
    }
}
