/*
 * Standing torch with a thin 4-by-15-pixel outline. Each client animation tick it puts out one
 * fixed vanilla particle plus the particle type handed to the constructor. Both are drawn at the
 * same point just above the top of the shape and have no velocity.
 */
package com.braviren.jerotesvillage.block.Other;

import com.braviren.jerotesvillage.block.BaseBlock.ABaseBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class OminousTorch extends com.braviren.jerotesvillage.block.BaseBlock.ABaseTorch {
    /**
     * Taller than a standard torch: 15 of 16 pixels.
     */
    protected static final VoxelShape AABB = Block.m_49796_(6.0D, 0.0D, 6.0D, 10.0D, 15.0D, 10.0D);

    public OminousTorch(SimpleParticleType particle, BlockBehaviour.Properties properties) {
        super(particle, properties);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return AABB;
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        double d0 = (double)pos.m_123341_() + 0.5D;
        // 1.05 sits just above the shape's top at 15/16 (about 0.94), so the particles appear over
        // the tip.
        double d1 = (double)pos.m_123342_() + 1.05D;
        double d2 = (double)pos.m_123343_() + 0.5D;
        level.m_7106_(ParticleTypes.f_123762_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
        // This is the particle type given to the constructor and stored by the base torch.
        level.m_7106_(this.f_57488_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
    }
}
