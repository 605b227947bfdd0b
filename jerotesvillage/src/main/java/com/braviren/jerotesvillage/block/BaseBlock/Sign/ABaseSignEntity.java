/*
 * Sign block entity that keeps SignBlockEntity behaviour but reports ABASE_SIGN as its type.
 * ABaseStandingSign and ABaseWallSign create it.
 */
package com.braviren.jerotesvillage.block.BaseBlock.Sign;

import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class ABaseSignEntity extends SignBlockEntity {
    public ABaseSignEntity(BlockPos blockPos, BlockState blockState) {
        super(blockPos, blockState);
    }

    @NotNull
    @Override
    public BlockEntityType<? extends ABaseSignEntity> m_58903_() {
        // The super constructor receives only position and state, so this override supplies the
        // type, looked up through get() each call.
        return BravirenVillageBlockEntities.ABASE_SIGN.get();
    }
}
