/*
 * This empty boss coffin can be refilled with item f_42747_. On the server, the use handler
 * consumes one item unless the player has the f_35937_ ability flag, then calls resurrect.
 * resurrect succeeds when a random float is above 0.8 and turns the block into
 * SEDIMENT_LORD_COFFIN. A failed attempt still spends the item and only plays a different sound
 * and particles.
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
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public class SedimentLordEmptyCoffin extends Block  {

    public SedimentLordEmptyCoffin() {
        // Strength matches the resurrecter coffins rather than the full lord coffin, and there are
        // no random ticks.
        super(Properties.m_284310_().m_284180_(MapColor.f_283772_).m_60918_(SoundType.f_56743_).m_60913_(6.0F, 9.0F) .m_60999_());
    }

    @Override
    public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        entity.m_21120_(hand);
        if(entity.m_21120_(hand).m_41720_()!= Items.f_42747_){
            return super.m_6227_(blockstate, world, pos, entity, hand, hit);
        }else if (world.f_46443_) {
            return InteractionResult.SUCCESS;
        }else {
            if(entity.m_21120_(hand).m_41720_()== Items.f_42747_){
                ItemStack hands = entity.m_21120_(hand);
                if (!entity.m_150110_().f_35937_) {
                    hands.m_41774_(1);
                }
                resurrect(world,pos);
            }
        }
        return InteractionResult.SUCCESS;
    }

    public static void resurrect(Level level, BlockPos blockPos) {
        // The float is in [0,1), so values above 0.8 give about a one-in-five chance per use.
        if(level.f_46441_.m_188501_()>0.8F){
            level.m_7731_(blockPos, BravirenVillageBlocks.SEDIMENT_LORD_COFFIN.get().m_49966_(),2);
            // resurrect is public and static, so it checks the side itself before playing the
            // sound.
            if(!level.m_5776_()){
                level.m_5594_(null,blockPos, SoundEvents.f_12513_, SoundSource.BLOCKS,5,1);
            }
        if (level instanceof ServerLevel serverLevel) {
            for(int i = 0; i < 60; ++i) {
                // Here the half-block offset is on y, so each particle lands in [y+0.5, y+1.5).
                serverLevel.m_8767_(ParticleTypes.f_123767_, blockPos.m_123341_()+ serverLevel.f_46441_.m_188501_(), blockPos.m_123342_() + (double) 0.5F + serverLevel.f_46441_.m_188501_(), blockPos.m_123343_() + serverLevel.f_46441_.m_188501_(), 0, (double)0.0F, (double)0.0F, (double)0.0F, (double)0.0F);
            }
        }
        }else {
            // On failure the block stays empty, while the item was already taken in m_6227_.
            if(!level.m_5776_()){
                level.m_5594_(null,blockPos, SoundEvents.f_12472_, SoundSource.BLOCKS,5,1);
            }
            if (level instanceof ServerLevel serverLevel) {
                for(int i = 0; i < 60; ++i) {
                    serverLevel.m_8767_(ParticleTypes.f_123762_, blockPos.m_123341_()+ serverLevel.f_46441_.m_188501_(), blockPos.m_123342_() + (double) 0.5F + serverLevel.f_46441_.m_188501_(), blockPos.m_123343_() + serverLevel.f_46441_.m_188501_(), 0, (double)0.0F, (double)0.0F, (double)0.0F, (double)0.0F);
                }
            }
        }
    }

}
