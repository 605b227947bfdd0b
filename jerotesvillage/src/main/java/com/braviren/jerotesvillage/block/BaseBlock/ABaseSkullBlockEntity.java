package com.braviren.jerotesvillage.block.BaseBlock;

import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Head and skull entity of the mod's mob heads, reporting this mod's registered type in place of the game's.
 */
public class ABaseSkullBlockEntity extends SkullBlockEntity {
    public ABaseSkullBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(blockPos, blockState);
    }

    /**
     * SkullBlockEntity's constructor stores the game's skull type. This override reports the mod's
     * type, which saving and client updates rely on.
     */
    @Override
    public BlockEntityType<? extends ABaseSkullBlockEntity> m_58903_() {
        return BravirenVillageBlockEntities.ABASE_SKULL_BLOCK.get();
    }
}
