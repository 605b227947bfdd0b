/*
 * A door built from a caller-supplied set type and properties that overrides m_7898_ to return
 * true for every state, level and position, so whatever condition the parent would check there is
 * never applied.
 */
package com.braviren.jerotesvillage.block.WildernessWoodland;

import com.braviren.jerotesvillage.block.BaseBlock.ABaseDoorBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class BlackYellowDoor extends ABaseDoorBlock {
    public BlackYellowDoor(BlockSetType pType, BlockBehaviour.Properties pProperties) {
        super(pType, pProperties);
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        return true;
    }

}
