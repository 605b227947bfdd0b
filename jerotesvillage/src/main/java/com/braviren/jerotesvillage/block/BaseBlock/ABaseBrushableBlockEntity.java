package com.braviren.jerotesvillage.block.BaseBlock;

import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Brushable entity of the suspicious sun sand, reporting this mod's registered type in place of the game's.
 */
public class ABaseBrushableBlockEntity extends BrushableBlockEntity {
    /**
     * The game's constructor stores its own brushable type. The override below reports the mod's
     * type instead.
     */
    public ABaseBrushableBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(blockPos, blockState);
    }

    /**
     * Saving and client sync read the type from here, so it must match the type registered for
     * this block.
     */
    @Override
    public BlockEntityType<? extends ABaseBrushableBlockEntity> m_58903_() {
        return BravirenVillageBlockEntities.ABASE_BRUSHABLE_BLOCK.get();
    }
}
