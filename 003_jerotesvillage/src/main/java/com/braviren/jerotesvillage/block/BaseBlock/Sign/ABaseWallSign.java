/*
 * Wall sign block that keeps the vanilla behaviour but creates ABaseSignEntity as its block
 * entity, so each placed sign is backed by that type.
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
    /**
     * Runs whenever a block entity is needed at blockPos; it returns the same type that
     * ABaseStandingSign creates.
     */
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new ABaseSignEntity(blockPos, blockState);
    }
}
