/*
 * Hanging sign for ceilings that takes a wood type and properties and creates an
 * ABaseHangingSignEntity in place of the vanilla one. The block entity therefore reports this
 * mod's hanging sign type.
 */
package com.braviren.jerotesvillage.block.BaseBlock.Sign;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ABaseCeilingHangingSign extends CeilingHangingSignBlock {
    public ABaseCeilingHangingSign(WoodType woodType, BlockBehaviour.Properties properties) {
        super(properties, woodType);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placement gets a new entity. ABaseWallHangingSign creates the same class, so both
        // hanging variants report one entity type.
        return new ABaseHangingSignEntity(pos, state);
    }
}
