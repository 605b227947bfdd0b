/*
 * Defines a decorative altar block that keeps a horizontal facing. The block turns to face whoever
 * places it, and the facing stays consistent when the block is rotated or mirrored. Its shape is
 * one fixed box, narrower and lower than a full cube. It renders as an ordinary model, and mobs
 * treat it as not pathfindable.
 */
package com.braviren.jerotesvillage.block.HarmoniousWonderland;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BotanizeAltar extends BaseEntityBlock {
    /**
     * Horizontal facing property. It is registered in the state definition below and defaults to
     * north in the constructor.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Box in sixteenth-of-a-block units: 2 to 14 on X and Z leaves a two-pixel gap on each side,
     * and 0 to 15 stops one pixel short of the top, giving a 12 by 15 by 12 pixel shape.
     */
    private static final VoxelShape BOUNDING_BOX = Block.m_49796_(2.0, 0.0, 2.0, 14.0, 15.0, 14.0);

    @Override
    public MapCodec<? extends BotanizeAltar> m_304657_() {
        return null;
    }

    public BotanizeAltar() {
        // Destroy time 6 and explosion resistance 9 come from the strength call, and the map color
        // and sound are the same for every altar.
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283784_).m_60918_(SoundType.f_56736_).m_60913_(6.0f, 9.0f));
        // The default state must carry a FACING value because the property is added in the state
        // definition. North is used for any state not produced by placement.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public BlockState m_6843_(BlockState blockState, Rotation rotation) {
        // Rotation maps the stored direction, so NORTH under a clockwise quarter turn becomes
        // EAST.
        return blockState.m_61124_(FACING, rotation.m_55954_(blockState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState blockState, Mirror mirror) {
        // Mirroring is converted into the equivalent rotation of the current facing, and that
        // rotation is applied to the whole state, so it ends up going through the rotate method
        // above.
        return blockState.m_60717_(mirror.m_54846_(blockState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this registration, every attempt in this class to set FACING would fail, because
        // the state would have no such property.
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        // Takes the placer's horizontal direction and reverses it, so a player looking north gets
        // an altar facing south, back toward them.
        return this.m_49966_().m_61124_(FACING, blockPlaceContext.m_8125_().m_122424_());
    }

    @Override
    public RenderShape m_7514_(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    public boolean m_7357_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, PathComputationType pathComputationType) {
        // Returning false for every path type keeps mobs from planning routes through the altar.
        return false;
    }

    public VoxelShape m_5940_(BlockState iBlockState, BlockGetter access, BlockPos pos, CollisionContext context) {
        // The same box is returned for every state, so the shape does not turn with FACING.
        return BOUNDING_BOX;
    }
}
