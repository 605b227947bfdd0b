/*
 * This is the idle stage of the resurrecter coffin: it keeps the LEVEL it was given and turns back
 * into a RESURRECTER_COFFIN with that same LEVEL when a player uses item f_42747_ on it. The use
 * handler consumes the item on the server and calls resurrect, which swaps the block, plays a
 * sound and, on a server level, sends 60 particles. resurrects and getLevels are static copies of
 * resurrect and getLevel that need no block instance.
 */
package com.braviren.jerotesvillage.block.ResurrectSediment;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public class ResurrecterEmptyCoffin extends Block  {

    /**
     * This is the same property object as ResurrecterCoffin.LEVEL, so a value written by either
     * class reads correctly in the other.
     */
    public static final IntegerProperty LEVEL = BlockStateProperties.f_61410_;
    public ResurrecterEmptyCoffin() {
        // Unlike the full coffin, there are no random ticks, so this block never acts on its own.
        super(Properties.m_284310_().m_284180_(MapColor.f_283772_).m_60918_(SoundType.f_56743_).m_60913_(6.0F, 9.0F) .m_60999_());
        m_49959_(((BlockState) (Object) this.f_49792_.m_61090_()).m_61124_(LEVEL, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LEVEL);
    }

    public int getLevel(BlockState blockState){
        return blockState.m_61143_(LEVEL);
    }

    @Override
    public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        entity.m_21120_(hand);
        // Any other item falls back to the default use handling.
        if(entity.m_21120_(hand).m_41720_()!= Items.f_42747_){
            return super.m_6227_(blockstate, world, pos, entity, hand, hit);
        }else if (world.f_46443_) {
            return InteractionResult.SUCCESS;
        }else {
            if(entity.m_21120_(hand).m_41720_()== Items.f_42747_){
                ItemStack hands = entity.m_21120_(hand);
                // Players with the f_35937_ ability flag keep the item; everyone else loses one.
                if (!entity.m_150110_().f_35937_) {
                    hands.m_41774_(1);
                }
                resurrect(world,blockstate,pos);
            }
        }
        return InteractionResult.SUCCESS;
    }

    public void resurrect(Level level, BlockState blockState, BlockPos blockPos) {
        // LEVEL carries over unchanged, so the rebuilt coffin spawns using the level it was raised
        // to when it emptied.
        level.m_7731_(blockPos, BravirenVillageBlocks.RESURRECTER_COFFIN.get().m_49966_().m_61124_(LEVEL,getLevel(blockState)),2);
        level.m_5594_(null,blockPos, SoundEvents.f_12513_, SoundSource.BLOCKS,5,1);
        if (level instanceof ServerLevel serverLevel) {
            for(int i = 0; i < 60; ++i) {
                // The half-block offset is on x, so each particle lands in [x+0.5, x+1.5), [y,
                // y+1), [z, z+1).
                serverLevel.m_8767_(ParticleTypes.f_123767_, blockPos.m_123341_() + (double) 0.5F + serverLevel.f_46441_.m_188501_(), blockPos.m_123342_() + serverLevel.f_46441_.m_188501_(), blockPos.m_123343_() + serverLevel.f_46441_.m_188501_(), 0, (double)0.0F, (double)0.0F, (double)0.0F, (double)0.0F);
            }
        }
    }

    public static void resurrects(Level level, BlockState blockState, BlockPos blockPos) {
        // This matches resurrect but is static, reading LEVEL through getLevels.
        level.m_7731_(blockPos, BravirenVillageBlocks.RESURRECTER_COFFIN.get().m_49966_().m_61124_(LEVEL,getLevels(blockState)),2);
        level.m_5594_(null,blockPos, SoundEvents.f_12513_, SoundSource.BLOCKS,5,1);
        if (level instanceof ServerLevel serverLevel) {
            for(int i = 0; i < 60; ++i) {
                serverLevel.m_8767_(ParticleTypes.f_123767_, blockPos.m_123341_() + (double) 0.5F + serverLevel.f_46441_.m_188501_(), blockPos.m_123342_() + serverLevel.f_46441_.m_188501_(), blockPos.m_123343_() + serverLevel.f_46441_.m_188501_(), 0, (double)0.0F, (double)0.0F, (double)0.0F, (double)0.0F);
            }
        }
    }

    static int getLevels(BlockState blockState){
        return blockState.m_61143_(LEVEL);
    }

}
