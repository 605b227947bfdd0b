/*
 * Defines a low plant block that applies m_7601_ and m_6469_ to living entities inside it.
 * Placement and survival read the block below: the flower's own state defers to that block's
 * canSustainPlant, and any other state goes to mayPlaceOn. When m_60710_ reports false, the
 * neighbour-update hook swaps the flower for the default state of Blocks.f_50016_. Damage in the
 * entity hook needs horizontal movement between the f_19790_/f_19792_ fields and the values from
 * m_20185_/m_20189_.
 */
package com.braviren.jerotesvillage.block.VirtualCave;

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

public class PredationToothedFlowerBlock extends Block implements IPlantable {
    /**
     * The box spans the full 0 to 16 in both horizontal axes but only 0 to 6 vertically. It is
     * built once and shared by every flower state.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 6.0D, 16.0D);
    public PredationToothedFlowerBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60966_()
                .m_60910_()
                .m_60918_(SoundType.f_154665_)
                .m_278166_(PushReaction.DESTROY)
        );
    }

    @Override
    public VoxelShape m_5940_(BlockState p_48666_, BlockGetter p_48667_, BlockPos p_48668_, CollisionContext p_48669_) {
        return SHAPE;
    }

    /**
     * Placement rule used only by m_7898_, for states whose block is not this flower. Either the
     * tag f_144274_ or the single block Blocks.f_50093_ qualifies.
     */
    protected boolean mayPlaceOn(BlockState p_50788_, BlockGetter p_50789_, BlockPos p_50790_) {
        return p_50788_.m_204336_(BlockTags.f_144274_) || p_50788_.m_60713_(Blocks.f_50093_);
    }

    @Override
    public boolean m_7898_(BlockState p_51737_, LevelReader p_51738_, BlockPos p_51739_) {
        // The position from m_7495_ is read in both branches. Either way the decision depends only
        // on the block found there.
        BlockPos blockpos = p_51739_.m_7495_();
        // An existing flower state asks the supporting block through canSustainPlant with
        // Direction.UP and this block as the plant. Any other state falls back to the fixed
        // mayPlaceOn rule.
        if (p_51737_.m_60734_() == this) {
            return p_51738_.m_8055_(blockpos).canSustainPlant(p_51738_, blockpos, Direction.UP, this);
        } else {
            return this.mayPlaceOn(p_51738_.m_8055_(blockpos), p_51738_, blockpos);
        }
    }

    public boolean m_7420_(BlockState p_51743_, BlockGetter p_51744_, BlockPos p_51745_) {
        // The answer comes only from m_76178_ on the state's fluid state. Position and level are
        // ignored.
        return p_51743_.m_60819_().m_76178_();
    }

    public boolean m_7357_(BlockState p_51732_, BlockGetter p_51733_, BlockPos p_51734_, PathComputationType p_51735_) {
        // For AIR path computation the answer is true whenever f_60443_ is false. Every other
        // computation type uses the inherited answer.
        if (p_51735_ == PathComputationType.AIR && !this.f_60443_) {
            return true;
        } else {
            return super.m_7357_(p_51732_, p_51733_, p_51734_, p_51735_);
        }
    }

    @Override
    public BlockState m_7417_(BlockState p_51720_, Direction p_51721_, BlockState p_51722_, LevelAccessor p_51723_, BlockPos p_51724_, BlockPos p_51725_) {
        // If m_60710_ fails after a neighbour changes, the flower becomes the default state of
        // Blocks.f_50016_. Otherwise the inherited update result is kept.
        return !p_51720_.m_60710_(p_51723_, p_51724_) ? Blocks.f_50016_.m_49966_() : super.m_7417_(p_51720_, p_51721_, p_51722_, p_51723_, p_51724_, p_51725_);
    }

    /**
     * Returns the stored state only when the block at pos is this flower. Otherwise it returns
     * this block's default state, so callers never get a foreign block's state.
     */
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        if (state.m_60734_() != this) return m_49966_();
        return state;
    }

    @Override
    public void m_7892_(BlockState p_60495_, Level p_60496_, BlockPos p_60497_, Entity p_60498_) {
        // Only living entities qualify, and entities of the PREDATION_TOOTHED_FLOWER type are
        // skipped.
        if(p_60498_ instanceof LivingEntity && p_60498_.m_6095_() != BravirenVillageEntityType.PREDATION_TOOTHED_FLOWER.get()) {
            // Entities are exempt only when both hold: the biome at pos matches VIRTUAL_CAVE, and
            // the entity implements Enemy. An Enemy outside that biome is still affected, and so
            // is a non-Enemy inside it.
            if((!p_60496_.m_204166_(p_60497_).m_203565_(BravirenVillageBiomes.VIRTUAL_CAVE) || !(p_60498_ instanceof Enemy))) {
                p_60498_.m_7601_(p_60495_, new Vec3(0.8F, 0.75D, 0.8F));
                // Runs only while f_46443_ is false, and only if at least one horizontal
                // coordinate differs from its stored counterpart.
                if (!p_60496_.f_46443_ && (p_60498_.f_19790_ != p_60498_.m_20185_() || p_60498_.f_19792_ != p_60498_.m_20189_())) {
                    double d0 = Math.abs(p_60498_.m_20185_() - p_60498_.f_19790_);
                    double d1 = Math.abs(p_60498_.m_20189_() - p_60498_.f_19792_);
                    // Either axis alone can trigger the damage. For example, X moving 0.002 and Z
                    // moving 0.004 passes because of Z. Movement of 0.002 on both axes deals
                    // nothing.
                    if (d0 >= (double) 0.003F || d1 >= (double) 0.003F) {
                        p_60498_.m_6469_(p_60496_.m_269111_().m_269555_(), 2.0F);
                    }
                }
            }
        }
    }
}
