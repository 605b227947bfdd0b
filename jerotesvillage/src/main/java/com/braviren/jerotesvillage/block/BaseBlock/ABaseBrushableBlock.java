package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Suspicious block of the mod that a brush uncovers, turning into the given block once brushed.
 */
public class ABaseBrushableBlock extends BrushableBlock {
    /**
     * The block passed in is what remains once brushing finishes. The first sound plays while
     * brushing and the second on completion.
     */
    public ABaseBrushableBlock(Block block, BlockBehaviour.Properties properties, SoundEvent brushSound, SoundEvent brushCompletedSound) {
        super(block, properties, brushSound, brushCompletedSound);
    }

    /**
     * Supplies the mod's brushable entity so it carries its registered type.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // A plain game entity here would carry the game's own brushable type, not the one
        // registered for this block.
        return new ABaseBrushableBlockEntity(pos, state);
    }
}
