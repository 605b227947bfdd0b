package com.braviren.jerotesvillage.block.Other;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The portal to the second round world. The second round world key lights one: the portal fills
 * the clicked air block and the air straight above it (two blocks high).
 */
public class SecondRoundWorldPortalBlock extends Block {
    public SecondRoundWorldPortalBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(-1.0F).m_60953_(state -> 11));
    }

    /** Lights a portal at pos (and above it) where there is air; returns whether one formed. */
    public static boolean portalSpawn(Level level, BlockPos pos) {
        if (level == null || pos == null || !level.m_46859_(pos)) return false;
        BlockState portal = BravirenVillageBlocks.SECOND_ROUND_WORLD_PORTAL_BLOCK.get().m_49966_();
        level.m_7731_(pos, portal, 3);
        if (level.m_46859_(pos.m_7494_())) level.m_7731_(pos.m_7494_(), portal, 3);
        return true;
    }
}
