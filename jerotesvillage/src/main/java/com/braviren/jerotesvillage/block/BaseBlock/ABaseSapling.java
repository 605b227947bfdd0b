package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * Base of the mod's saplings. No tree grower is given: each sapling writes its own tree in
 * m_222000_, which bone meal (m_214148_) and random growth both call.
 */
public class ABaseSapling extends SaplingBlock {
    public ABaseSapling() {
        // The null grower is never used when subclasses override m_222000_. With
        // PushReaction.DESTROY, a pushing piston breaks the sapling instead of moving it.
        super(null, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_).m_278166_(PushReaction.DESTROY));
    }
}
