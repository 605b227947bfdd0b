package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Standing head or skull of the mod's mobs.
 */
public class ABaseSkullBlock extends SkullBlock {
    public ABaseSkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }

    /**
     * Supplies the mod's skull entity so it carries its registered type.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The wall variant returns the same entity class, so the type registered as
        // ABASE_SKULL_BLOCK has to accept both blocks.
        return new ABaseSkullBlockEntity(pos, state);
    }
}
