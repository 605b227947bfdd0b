/*
 * Frogspawn block that sits on water and, after a random delay, hatches into one to three giant
 * frog tadpoles. Placing the block schedules one block tick. When that tick fires, the block
 * checks that a water source is still below it. If not, it breaks without hatching. If so, it
 * hatches and copies its FROG_TYPE state value onto every tadpole it spawns. Contact with one
 * particular entity type breaks it, and the hatch delay bounds are static values shared by all
 * instances.
 */
package com.braviren.jerotesvillage.block.HarmoniousWonderland;

import com.braviren.jerotesvillage.entity.Animal.WonderlandGiantFrogTadpoleEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WonderlandGiantFrogFrogspawnBlock extends Block implements SimpleWaterloggedBlock {
   public static final BooleanProperty WATERLOGGED;
   public static final IntegerProperty FROG_TYPE;
   protected static final VoxelShape SHAPE;
   private static int minHatchTickDelay;
   private static int maxHatchTickDelay;

   public WonderlandGiantFrogFrogspawnBlock() {
      // A thin, instantly breakable layer with no collision, which pistons destroy rather than
      // push; the default state starts not waterlogged.
      super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283864_).m_60966_().m_60955_().m_60910_().m_60918_(SoundType.f_222466_).m_278166_(PushReaction.DESTROY));
      this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false));
   }

   public WonderlandGiantFrogFrogspawnBlock(BlockBehaviour.Properties properties) {
      super(properties);
   }

   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      // FROG_TYPE is registered so getFrogType can read it, but placement never sets it, so a
      // newly placed block carries the property's default value.
      builder.m_61104_(new Property[]{FROG_TYPE, WATERLOGGED});
   }

   public static int getFrogType(BlockState state){
      return state.m_61143_(FROG_TYPE);
   }

   public FluidState m_5888_(BlockState state) {
      if (state.m_61143_(WATERLOGGED)) {
         // While waterlogged, the block reports a still water source as its fluid.
         return Fluids.f_76193_.m_76068_(false);
      } else {
         return super.m_5888_(state);
      }
   }

   @Nullable
   public BlockState m_5573_(BlockPlaceContext context) {
      Level level = context.m_43725_();
      BlockPos blockpos = context.m_8083_();
      // Waterlogged only when the target position already holds water of the source type; flowing
      // water does not count.
      return this.m_49966_().m_61124_(WATERLOGGED, level.m_6425_(blockpos).m_76152_() == Fluids.f_76193_);
   }

   public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
      // The same 1.5-pixel-high slab is used for every state.
      return SHAPE;
   }

   public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
      // Survives only while the position directly below holds a water source; the scheduled tick
      // checks this again before hatching.
      return mayPlaceOn(level, pos.m_7495_());
   }

   public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
      // This scheduled tick is the only path to hatching; without it the block would sit forever.
      level.m_186460_(pos, this, getFrogspawnHatchDelay(level.m_213780_()));
   }

   /**
    * The upper bound of the two-argument nextInt is exclusive, so delays run from 3600 to 11999
    * ticks.
    */
   private static int getFrogspawnHatchDelay(RandomSource random) {
      return random.m_216339_(minHatchTickDelay, maxHatchTickDelay);
   }

   public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
      if (state.m_61143_(WATERLOGGED)) {
         // Schedules a water tick so the water around a waterlogged block keeps updating.
         level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
      }

      return super.m_7417_(state, direction, neighborState, level, currentPos, neighborPos);
   }

   public void m_213897_(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource randomSource) {
      // The water below may have gone since placement; in that case the spawn breaks without
      // producing tadpoles.
      if (!this.m_7898_(blockState, serverLevel, blockPos)) {
         this.destroyBlock(serverLevel, blockPos);
      } else {
         this.hatchFrogspawn(serverLevel, blockPos, randomSource);
      }

   }

   public void m_7892_(BlockState blockState, Level level, BlockPos blockPos, Entity entity) {
      // Only entities of this one exact type break the spawn on contact; every other entity passes
      // through it.
      if (entity.m_6095_().equals(EntityType.f_20450_)) {
         this.destroyBlock(level, blockPos);
      }

   }

   public static boolean mayPlaceOn(BlockGetter level, BlockPos pos) {
      FluidState fluidstate = level.m_6425_(pos);
      return fluidstate.m_76152_() == Fluids.f_76193_;
   }

   private void hatchFrogspawn(ServerLevel serverLevel, BlockPos pos, RandomSource random) {
      // Read before the block is removed
      int frogType = getFrogType(serverLevel.m_8055_(pos));
      // Removes the block without drops, then plays the hatch sound and spawns the tadpoles at the
      // same position.
      this.destroyBlock(serverLevel, pos);
      serverLevel.m_5594_(null, pos, SoundEvents.f_215687_, SoundSource.BLOCKS, 1.0F, 1.0F);
      this.spawnTadpoles(serverLevel, pos, random, frogType);
   }

   private void destroyBlock(Level level, BlockPos pos) {
      // false means no item drops.
      level.m_46961_(pos, false);
   }

   private void spawnTadpoles(ServerLevel serverLevel, BlockPos pos, RandomSource random, int frogType) {
      // Between 1 and 3 tadpoles, because the upper bound 4 is exclusive.
      int i = random.m_216339_(1,4);

      for(int j = 1; j <= i; ++j) {
         WonderlandGiantFrogTadpoleEntity tadpole = BravirenVillageEntityType.WONDERLAND_GIANT_FROG_TADPOLE.get().m_20615_(serverLevel);
         if (tadpole != null) {
            double d0 = (double)pos.m_123341_() + this.getRandomTadpolePositionOffset(random);
            double d1 = (double)pos.m_123343_() + this.getRandomTadpolePositionOffset(random);
            // A random yaw between 1 and 360 degrees.
            int k = random.m_216339_(1, 361);
            tadpole.setFrogType(frogType);
            // Y is half a block below the block's base, which puts the tadpole in the water the
            // block rests on.
            tadpole.m_7678_(d0, (double)pos.m_123342_() - 0.5D, d1, (float)k, 0.0F);
            // Marked persistent so that hatched tadpoles are not despawned.
            tadpole.m_21530_();
            serverLevel.m_7967_(tadpole);
         }
      }

   }

   private double getRandomTadpolePositionOffset(RandomSource random) {
      double d0 = (double)(Tadpole.f_218681_ / 2.0F);
      // Clamps a random value in 0..1 to the range [w/2, 1 - w/2], where w is the vanilla tadpole
      // hitbox width, so the tadpole's box stays inside the block column; for example, with w =
      // 0.4 a roll of 0.05 becomes 0.2.
      return Mth.m_14008_(random.m_188500_(), d0, 1.0D - d0);
   }

   static {
      WATERLOGGED = BlockStateProperties.f_61362_;
      FROG_TYPE = BlockStateProperties.f_61411_;
      // Full width and 1.5 of 16 pixels tall.
      SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 1.5D, 16.0D);
      minHatchTickDelay = 3600;
      maxHatchTickDelay = 12000;
   }
}
