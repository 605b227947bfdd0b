/*
 * A low plant block that slows and hurts living entities in it, and whose support depends on the
 * block beneath. m_7898_ holds the placement rule. m_7417_ swaps in the default state of
 * Blocks.f_50016_ whenever the state fails m_60710_, and getPlant serves the IPlantable side.
 * m_7892_ holds the contact behaviour: it filters entities by kind, type and a biome/Enemy test,
 * applies a 0.8/0.75/0.8 factor, and deals 2.0 damage when the entity has moved sideways.
 */
package com.braviren.jerotesvillage.block.VirtualCave;

import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

public class PredationToothedFlowerBlock extends Block implements FindEntity, IPlantable {
    /**
     * Built once and returned by m_5940_ for every state and position, so all instances share one
     * shape.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 6.0, 16.0);
    public PredationToothedFlowerBlock() {
        // PushReaction.DESTROY makes a piston push break this block rather than move it.
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60966_().m_60910_().m_60918_(SoundType.f_154665_).m_278166_(PushReaction.DESTROY));
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    /**
     * Used only by m_7898_ when the state being checked is not already this block; accepts ground
     * that matches the BlockTags entry or is the single Blocks entry named here.
     */
    protected boolean mayPlaceOn(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return pState.m_204336_(BlockTags.f_144274_) || pState.m_60713_(Blocks.f_50093_);
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Both branches test blockpos, not the plant's own position; canSustainPlant is asked
        // about its UP face, so it is the block beneath.
        BlockPos blockpos = pPos.m_7495_();
        if (pState.m_60734_() == this) // already this block: let the ground below decide
            return pLevel.m_8055_(blockpos).canSustainPlant(pLevel, blockpos, Direction.UP, this);
        return this.mayPlaceOn(pLevel.m_8055_(blockpos), pLevel, blockpos);
    }

    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Depends only on the fluid state carried by the given state, never on the position.
        return pState.m_60819_().m_76178_();
    }

    @Override
    public boolean m_7357_(BlockState pState, BlockGetter pLevel, BlockPos pPos, PathComputationType pPathComputationType) {
        // For AIR path computation the answer is true whenever f_60443_ is false; every other
        // case, including AIR with the flag set, goes to the parent.
        return pPathComputationType == PathComputationType.AIR && !f_60443_ ? true : super.m_7357_(pState, pLevel, pPos, pPathComputationType);
    }

    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // Any neighbour change re-runs the placement rule: a state that no longer passes m_60710_
        // is replaced, otherwise the parent's result is kept.
        return !pState.m_60710_(pLevel, pCurrentPos) ? net.minecraft.world.level.block.Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        // A position holding some other block yields this block's default state, so callers always
        // get a state of this block.
        if(state.m_60734_() != this) return m_49966_();
        return state;
    }

    @Override
    public void m_7892_(BlockState pState, net.minecraft.world.level.Level pLevel, BlockPos pPos, Entity pEntity) {
        // Filters run in order: living entity, not the flower's own entity type, then the
        // biome/Enemy test; failing any one leaves the entity untouched.
        if(pEntity instanceof LivingEntity entity) {
            if(pEntity.m_6095_() != BravirenVillageEntityType.PREDATION_TOOTHED_FLOWER.get()) {
                // The entity is skipped only when the biome lookup equals VIRTUAL_CAVE and it also
                // implements Enemy; when the lookup differs, enemies are affected too.
                if(pLevel.m_204166_(pPos) != BravirenVillageBiomes.VIRTUAL_CAVE || !(pEntity instanceof Enemy)) {
                    // 0.800000011920929D is 0.8F widened to double, so the factor is 0.8 on both
                    // sideways axes and 0.75 vertically.
                    pEntity.m_7601_(pState, new Vec3(0.800000011920929D, 0.75D, 0.800000011920929D));
                    // Damage is only considered when f_46443_ is false and m_20185_ or m_20189_
                    // differs from f_19790_ or f_19792_ respectively.
                    if (!pLevel.f_46443_ && (pEntity.f_19790_ != pEntity.m_20185_() || pEntity.f_19792_ != pEntity.m_20189_())) {
                        double d0 = Math.abs(pEntity.m_20185_() - pEntity.f_19790_);
                        double d1 = Math.abs(pEntity.m_20189_() - pEntity.f_19792_);
                        // Small jitter is ignored: a move of 0.002 on one axis and 0.001 on the
                        // other deals nothing, while 0.004 on either axis deals 2.0 damage each
                        // time this runs.
                        if (d0 >= (double) 0.003F || d1 >= (double) 0.003F) {
                            pEntity.m_6469_(pLevel.m_269111_().m_269555_(), 2.0F);
                        }
                    }
                }
            }
        }
    }

}
