/*
 * Standing sign that takes a wood type and properties and creates an ABaseSignEntity instead of
 * the vanilla sign entity. This gives its entity this mod's sign type.
 */
package com.braviren.jerotesvillage.block.BaseBlock.Sign;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ABaseStandingSign extends StandingSignBlock {
    public ABaseStandingSign(WoodType woodType, BlockBehaviour.Properties properties) {
        super(properties, woodType);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placement gets a new entity; ABaseWallSign creates the same class, so both flat
        // sign variants share a type.
        return new ABaseSignEntity(pos, state);
    }
}
