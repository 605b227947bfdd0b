/*
 * Defines a thin carpet block with a horizontal facing that points back at the placer and breaks
 * when a piston pushes it. On the server, it gives three timed status effects to each living
 * entity inside its space. The effects are reapplied on every contact, so their short duration
 * works as a buff that fades soon after the entity steps off.
 */
package com.braviren.jerotesvillage.block.HarmoniousWonderland;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class CelestialCoilvineCarpet extends CarpetBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public CelestialCoilvineCarpet () {
        // Strength 0.1 makes the carpet break almost instantly, and the DESTROY push reaction
        // makes a piston break it instead of moving it.
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283784_).m_60978_(0.1f).m_60918_(SoundType.f_154668_).m_278166_(PushReaction.DESTROY));
        // North is the default facing for states not set by placement.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_6843_(BlockState blockState, Rotation rotation) {
        // This class overrides rotation but not mirroring, so a mirrored carpet keeps whatever its
        // parent does with the state.
        return blockState.m_61124_(FACING, rotation.m_55954_(blockState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public void m_7892_(BlockState blockState, Level worldIn, BlockPos pos, Entity entityIn) {
        // The client check keeps the effects from being applied to the client copy of the world,
        // and entities that are not living, such as dropped items, are ignored.
        if (!worldIn.f_46443_ && entityIn instanceof LivingEntity) {
            ((LivingEntity)entityIn).m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, 0));
            ((LivingEntity)entityIn).m_7292_(new MobEffectInstance(MobEffects.f_19596_, 40, 0));
            ((LivingEntity)entityIn).m_7292_(new MobEffectInstance(MobEffects.f_19603_, 40, 1));
        }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        // Faces the opposite of the placer's horizontal direction, so the carpet points back
        // toward the player.
        return this.m_49966_().m_61124_(FACING, blockPlaceContext.m_8125_().m_122424_());
    }

}
