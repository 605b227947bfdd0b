/*
 * Wall-mounted hanging sign that takes a wood type and properties and creates an
 * ABaseHangingSignEntity. Its block entity therefore reports this mod's hanging sign type.
 */
package com.braviren.jerotesvillage.block.BaseBlock.Sign;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ABaseWallHangingSign extends WallHangingSignBlock {
    public ABaseWallHangingSign(WoodType woodType, BlockBehaviour.Properties properties) {
        super(properties, woodType);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Uses the same entity class as ABaseCeilingHangingSign, so ceiling and wall hanging signs
        // report one entity type.
        return new ABaseHangingSignEntity(pos, state);
    }
}
