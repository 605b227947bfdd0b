/*
 * Defines a low bush-type block that slows and hurts some living entities. The fixed AABB shape is
 * returned for every state. m_7892_ filters the entity by foot slot, by size through FindEntity's
 * checks and by type. It then hands the entity a slowing vector. When the level's f_46443_ flag is
 * false and the entity has moved far enough sideways, it also deals 1.0 damage.
 */
package com.braviren.jerotesvillage.block.WildernessWoodland;

import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WildernessThorns extends BushBlock implements FindEntity {
    public static final MapCodec<SweetBerryBushBlock> CODEC = m_306223_(SweetBerryBushBlock::new);
    /**
     * The box spans 2 to 14 on both horizontal axes and 0 to 4 vertically, on the 0 to 16 unit
     * scale of one block, so the shape is 12 by 4 by 12 units.
     */
    private static final VoxelShape AABB = Block.m_49796_(2.0d, 0.0d, 2.0d, 14.0d, 4.0d, 14.0d);

    @Override
    public MapCodec<SweetBerryBushBlock> m_304657_() {
        return CODEC;
    }

    public WildernessThorns() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60977_().m_60910_().m_60918_(SoundType.f_56757_).m_278166_(PushReaction.DESTROY));
    }

    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return AABB;
    }

    @Override
    public void m_7892_(BlockState blockState, Level level, BlockPos blockPos, Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            // All four checks must pass: m_21033_ is false for the FEET slot, FindEntity reports a
            // small or medium size, and the type is neither of the two excluded EntityType
            // constants.
            if (!livingEntity.m_21033_(EquipmentSlot.FEET) && (mobSizeSmall(livingEntity) || mobSizeMedium(livingEntity)) && entity.m_6095_() != EntityType.f_20452_  && entity.m_6095_() != EntityType.f_20550_) {
                entity.m_7601_(blockState, new Vec3(0.800000011920929D, 0.75D, 0.800000011920929D));
                if (!level.f_46443_ && (entity.f_19790_ != entity.m_20185_() || entity.f_19792_ != entity.m_20189_())) {
                    double d0 = Math.abs(entity.m_20185_() - entity.f_19790_);
                    double d1 = Math.abs(entity.m_20189_() - entity.f_19792_);
                    // For example, a move of 0.002 in x and 0.001 in z deals no damage, while
                    // 0.004 in x alone deals 1.0F. The stored-coordinate check above has already
                    // ruled out zero movement.
                    if (d0 >= (double)0.003F || d1 >= (double)0.003F) {
                        entity.m_6469_(level.m_269111_().m_269555_(), 1.0F);
                    }
                }
            }
        }
    }
}
