package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.WallSkullBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Head or skull of the mod's mobs on a wall.
 */
public class ABaseWallSkullBlock extends WallSkullBlock {
    public ABaseWallSkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }

    /**
     * Supplies the mod's skull entity so it carries its registered type.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // This shares ABaseSkullBlockEntity with the standing skull. The ABASE_SKULL_BLOCK type
        // must therefore list both blocks as valid.
        return new ABaseSkullBlockEntity(pos, state);
    }
}
