/*
 * A waterloggable container block whose storage lives in a SedimentUrnEntity created by m_142194_.
 * On the server, right-clicking opens that entity as a menu. The OPEN and WATERLOGGED properties
 * are registered in m_7926_ and start false in the constructor. OPEN is then rewritten by the
 * entity, and WATERLOGGED drives the fluid methods at the bottom. Scheduled ticks hand off to the
 * entity's recheckOpen, removal ejects the entity's items, and the comparator reads the entity's
 * container.
 */
package com.braviren.jerotesvillage.block.ResurrectSediment;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SedimentUrn extends BaseEntityBlock implements SimpleWaterloggedBlock {
   /**
    * Written by SedimentUrnEntity.updateBlockState from its openers counter's hooks, which also
    * play the urn's open and close sounds.
    */
   public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
   public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

   public MapCodec<? extends SedimentUrn> m_304657_() {
      return null;
   }

   /**
    * Used as the shape for every state, whatever OPEN or WATERLOGGED hold; the arguments leave a
    * margin of 1 on the first and third axes and span 0 to 16 on the second.
    */
   private static final VoxelShape BOUNDING_BOX = Block.m_49796_(1, 0D, 1, 15, 16, 15);


   public SedimentUrn() {
      super(Properties.m_284310_()
              .m_284180_(MapColor.f_283772_)
              .m_60918_(SoundType.f_56742_)
              .m_60913_(1.0f, 2f)
              .m_60955_());
      // Both properties start false, and every property set here must also be added in m_7926_.
      this.m_49959_(this.f_49792_.m_61090_().m_61124_(OPEN, false).m_61124_(WATERLOGGED, Boolean.valueOf(false)));


   }
   @Override
   public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
      // Returns the same shape for all states, so opening or waterlogging never changes it.
      return BOUNDING_BOX;
   }

   /**
    * Called by ItemBlocks after a block is set in the world, to allow post-place logic
    */
   @Override
   public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, LivingEntity pPlacer, ItemStack pStack) {
      // Only stacks passing m_41788_ copy their m_41786_ value onto the entity; the instanceof
      // check skips the call if the position holds some other entity or none.
      if (pStack.m_41788_()) {
         BlockEntity blockentity = pLevel.m_7702_(pPos);
         if (blockentity instanceof SedimentUrnEntity) {
        	 ((SedimentUrnEntity)blockentity).m_58638_(pStack.m_41786_());
         }
      }
   }

   /**
    * ejects contained items into the world, and notifies neighbours of an update, as appropriate
    */
   @SuppressWarnings("deprecation")
@Override
   public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
      // The drop and the super call both sit inside this guard, so when pState passes m_60713_ for
      // the new state's m_60734_ this method does nothing at all.
      if (!pState.m_60713_(pNewState.m_60734_())) {
         BlockEntity blockentity = pLevel.m_7702_(pPos);
         // Any Container entity here is emptied, not only a SedimentUrnEntity, and m_46717_ is
         // then called with this block before super runs.
         if (blockentity instanceof Container) {
            Containers.m_19002_(pLevel, pPos, (Container)blockentity);
            pLevel.m_46717_(pPos, this);
         }

         super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
      }
   }

   /**
    * Scheduled tick: rechecks whether anyone still has the urn open.
    */
   public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRand) {
      BlockEntity blockentity = pLevel.m_7702_(pPos);
      // If the entity is missing or of another type, the tick does nothing.
      if (blockentity instanceof SedimentUrnEntity) {
         ((SedimentUrnEntity)blockentity).recheckOpen();
      }

   }

   /**
    * Called upon block activation (right click on the block.)
    */
   public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
      // The super result is discarded; what this method returns depends only on which branch runs.
      super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
      // When pLevel.f_46443_ is true, SUCCESS comes back without touching the entity; opening the
      // menu happens only in the other branch.
      if (pLevel.f_46443_) {
         return InteractionResult.SUCCESS;
      } else {
         BlockEntity blockentity = pLevel.m_7702_(pPos);
         if (blockentity instanceof SedimentUrnEntity) {
            // The entity acts as the menu provider, so the menu itself comes from
            // SedimentUrnEntity.m_6555_, a three-row BravirenChestMenu.
            pPlayer.m_5893_((SedimentUrnEntity)blockentity);
            pPlayer.m_36220_(Stats.f_12968_);
            PiglinAi.m_34873_(pPlayer, true);
            
         }

         // CONSUME is returned even when no SedimentUrnEntity is found at pPos.
         return InteractionResult.CONSUME;
      }
   }

   /**
    * Returns a new instance of a block's tile entity class. Called on placing the block.
    */
   public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
      // Each placed urn gets its own entity holding the 27-slot inventory.
      return new SedimentUrnEntity(pPos, pState);
   }

   /**
    * The type of render function called. MODEL for mixed tesr and static model, MODELBLOCK_ANIMATED for TESR-only,
    * LIQUID for vanilla liquids, INVISIBLE to skip all rendering
    */
   
   public RenderShape m_7514_(BlockState pState) {
      return RenderShape.MODEL;
   }

   /**
    * This block gives off a comparator signal.
    */
   @SuppressWarnings("deprecation")
@Override
   public boolean m_7278_(BlockState pState) {
      return true;
   }

   /**
    * Comparator signal strength from how full the urn's container is.
    */
   @SuppressWarnings("deprecation")
@Override
   public int m_6782_(BlockState pBlockState, Level pLevel, BlockPos pPos) {
      // The entity at pPos is passed straight to m_38918_ with no type check.
      return AbstractContainerMenu.m_38918_(pLevel.m_7702_(pPos));
   }

   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      // Registering both here is what lets the constructor, updateBlockState and the fluid methods
      // read and write OPEN and WATERLOGGED.
      builder.m_61104_(OPEN,WATERLOGGED);

   }
   @SuppressWarnings("deprecation")
@Override
   public FluidState m_5888_(BlockState state) {
      // A waterlogged urn reports the state from m_76068_(false) on Fluids.f_76193_; otherwise it
      // falls back to super.
      return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
   }
   public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
      if (state.m_61143_(WATERLOGGED)) {
         // While waterlogged, each neighbour update schedules a tick for that same fluid at
         // currentPos with its m_6718_ delay, before the usual super handling.
         world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
      }

      return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
   }
}
