/*
 * Wall-mounted torch that emits two particles each client animation tick: one fixed vanilla type
 * and the type handed to the constructor. Both appear at the same point, set by the FACING state.
 */
package com.braviren.jerotesvillage.block.Other;

import com.braviren.jerotesvillage.block.BaseBlock.ABaseBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class OminousWallTorch extends com.braviren.jerotesvillage.block.BaseBlock.ABaseWallTorch {
   /**
    * Reuses the shared horizontal facing property; the particle offset below depends on it.
    */
   public static final DirectionProperty FACING;

   public OminousWallTorch(SimpleParticleType particle, BlockBehaviour.Properties properties) {
      super(particle, properties);
   }

   public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
      Direction direction = state.m_61143_(FACING);
      double d0 = (double)pos.m_123341_() + 0.5D;
      double d1 = (double)pos.m_123342_() + 0.9D;
      double d2 = (double)pos.m_123343_() + 0.5D;
      double d3 = 0.22D;
      double d4 = 0.27D;
      Direction direction1 = direction.m_122424_();
      // Both particles sit 0.27 toward the opposite of FACING and 1.12 above the base; for
      // example, FACING north gives an opposite of south, so z becomes 0.5 + 0.27 = 0.77 and x
      // stays 0.5.
      level.m_7106_(ParticleTypes.f_123762_, d0 + 0.27D * (double)direction1.m_122429_(), d1 + 0.22D, d2 + 0.27D * (double)direction1.m_122431_(), 0.0D, 0.0D, 0.0D);
      level.m_7106_(this.f_57488_, d0 + 0.27D * (double)direction1.m_122429_(), d1 + 0.22D, d2 + 0.27D * (double)direction1.m_122431_(), 0.0D, 0.0D, 0.0D);
   }

   static {
      FACING = HorizontalDirectionalBlock.f_54117_;
   }
}
