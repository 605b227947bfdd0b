/*
 * Wall sign that takes a wood type and properties and creates an ABaseSignEntity instead of the
 * vanilla sign entity, giving it this mod's sign type.
 */
package com.braviren.jerotesvillage.block.BaseBlock.Sign;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ABaseWallSign extends WallSignBlock {
    public ABaseWallSign(WoodType woodType, BlockBehaviour.Properties properties) {
        super(properties, woodType);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Uses the same entity class as ABaseStandingSign, so standing and wall signs report one
        // entity type.
        return new ABaseSignEntity(pos, state);
    }
}
