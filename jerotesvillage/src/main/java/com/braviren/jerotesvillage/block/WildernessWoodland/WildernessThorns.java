/*
 * Low bush block that calls m_7601_ on qualifying living entities that touch it and hurts them
 * when they move horizontally. An entity qualifies when m_21033_ is false for its FEET slot, Main
 * reports it as small or medium, and it is not one of two excluded entity types. m_7357_ returns
 * false for every path computation type.
 */
package com.braviren.jerotesvillage.block.WildernessWoodland;

import com.braviren.braviren.util.Main;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class WildernessThorns extends BushBlock {
    public MapCodec<? extends WildernessThorns> codec() {
        return null;
    }


    /**
     * Box from 2 to 14 on x and z and from 0 to 4 on y, returned by m_5940_ for every state.
     */
    private static final VoxelShape AABB = Block.m_49796_((double)2.0F, (double)0.0F, (double)2.0F, (double)14.0F, (double)4.0F, (double)14.0F);

    public WildernessThorns() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60977_().m_60910_().m_60918_(SoundType.f_56757_).m_278166_(PushReaction.DESTROY));
    }

    public VoxelShape m_5940_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return AABB;
    }

    public boolean m_7357_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, PathComputationType pathComputationType) {
        return false;
    }

    /**
     * Returns DAMAGE_OTHER for every state and for any mob, including a null mob.
     */
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter level, BlockPos pos, @Nullable Mob mob) {
        return BlockPathTypes.DAMAGE_OTHER;
    }

    public void m_7892_(BlockState blockState, Level level, BlockPos blockPos, Entity entity) {
        if (entity instanceof LivingEntity livingEntity && !livingEntity.m_21033_(EquipmentSlot.FEET)) {
            if (Main.mobSizeSmall(livingEntity) || Main.mobSizeMedium(livingEntity)) {
                if (entity.m_6095_() != EntityType.f_20452_
                        && entity.m_6095_() != EntityType.f_20550_){
                    // This runs before the side check, so m_7601_ is applied whatever f_46443_ is,
                    // while the damage below only happens where f_46443_ is false.
                    entity.m_7601_(blockState, new Vec3((double) 0.8F, 0.75, (double) 0.8F));
                    // Only hurt entities that actually moved horizontally
                    if (!level.f_46443_ && (entity.f_19790_ != entity.m_20185_() || entity.f_19792_ != entity.m_20189_())) {
                        double d0 = Math.abs(entity.m_20185_() - entity.f_19790_);
                        double d1 = Math.abs(entity.m_20189_() - entity.f_19792_);
                        // Either axis alone is enough: a move of 0.002 on x and 0.004 on z passes
                        // on z, while 0.002 and 0.001 deals no damage.
                        if (d0 >= (double) 0.003F || d1 >= (double) 0.003F) {
                            // Deals 1.0 from the m_269555_ damage source each time contact comes
                            // with enough movement.
                            entity.m_6469_(level.m_269111_().m_269555_(), 1.0F);
                        }
                    }
                }
            }
        }
    }

}
