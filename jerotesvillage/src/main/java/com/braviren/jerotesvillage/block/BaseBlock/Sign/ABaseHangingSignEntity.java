/*
 * Hanging sign block entity that keeps all HangingSignBlockEntity behaviour but reports
 * ABASE_HANGING_SIGN as its type. ABaseCeilingHangingSign and ABaseWallHangingSign create it.
 */
package com.braviren.jerotesvillage.block.BaseBlock.Sign;

import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class ABaseHangingSignEntity extends HangingSignBlockEntity {
    public ABaseHangingSignEntity(BlockPos blockPos, BlockState blockState) {
        super(blockPos, blockState);
    }

    @NotNull
    @Override
    public BlockEntityType<? extends ABaseHangingSignEntity> m_58903_() {
        // The super constructor receives only position and state, so this override supplies the
        // type, looked up through get() on each call.
        return BravirenVillageBlockEntities.ABASE_HANGING_SIGN.get();
    }
}
