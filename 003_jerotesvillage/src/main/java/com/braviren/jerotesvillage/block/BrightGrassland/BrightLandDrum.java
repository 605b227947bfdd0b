/*
 * Plays BravirenVillageSounds.BRIGHT_LAND_DRUM, sends a particle and raises a game event whenever
 * m_6861_ runs while pLevel.m_276867_(pPos) is true. The drum's volume is 10, or 20 when the block
 * at pPos.m_7495_() is Blocks.f_50616_. Block state carries FACING, FACE and the f_61362_ flag,
 * all registered in m_7926_ and given defaults in the constructor. Placement takes FACE from the
 * context's m_7820_ direction through faceForDirection. The rotation and mirror overrides only
 * work on FACING.
 */
package com.braviren.jerotesvillage.block.BrightGrassland;

import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

@SuppressWarnings("deprecation")
public class BrightLandDrum extends Block implements SimpleWaterloggedBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<AttachFace> FACE = FaceAttachedHorizontalDirectionalBlock.f_53179_;

    public BrightLandDrum() {
        super(Properties.m_284310_()
                .m_284180_(MapColor.f_283748_).m_60918_(SoundType.f_56743_).m_60913_(10, 10)
                .m_60999_()
                .m_60955_());
        // These defaults only work because m_7926_ adds the same three properties; setting a
        // property that was not added there would fail when the state is built.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(FACE, AttachFace.WALL)
                .m_61124_(BlockStateProperties.f_61362_, false));
    }


    @Override
    public void m_6861_(BlockState state, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        int x = pPos.m_123341_();
        int y = pPos.m_123342_();
        int z = pPos.m_123343_();
        // The volume is passed to m_6263_ below together with a fixed pitch of 0.5.
        float d = 10.0f;
        if (pLevel.m_8055_(pPos.m_7495_()).m_60734_() == Blocks.f_50616_) {
            d = 20.0f;
        }
        // Nothing is played unless m_276867_ holds for this position, but the super call at the
        // end runs in either case.
        if (pLevel.m_276867_(pPos)) {
            // Only the ServerLevel side sends particles; the sound and game event calls run on
            // whichever level this is.
            if (pLevel instanceof ServerLevel serverLevel) {
                // The particle is centred on the block and 1.2 above its base, e.g. pos (4, 64,
                // -2) gives (4.5, 65.2, -1.5).
                serverLevel.m_8767_(ParticleTypes.f_123758_, x + 0.5, y + 1.2, z + 0.5, 0, 0.5, 0.0, 0, 0);
            }
            // The sound uses the integer corner coordinates, not the +0.5 centre used for the
            // particle.
            pLevel.m_6263_(null, x, y, z, BravirenVillageSounds.BRIGHT_LAND_DRUM, SoundSource.BLOCKS, d, 0.5f);
            pLevel.m_142346_(null, GameEvent.f_157792_, pPos);
        }
        super.m_6861_(state, pLevel, pPos, pBlock, pFromPos, pIsMoving);
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The same shape is returned for every state, position and context, so FACE and FACING
        // never change it.
        return Shapes.m_83040_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING, FACE, BlockStateProperties.f_61362_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_()
                .m_61124_(FACE, faceForDirection(pContext.m_7820_())).m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is changed; FACE and f_61362_ are kept, so a CEILING drum stays on the
        // ceiling after rotation.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // Unlike the rotation override, which sets FACING itself, this passes the mirror's result
        // for the current FACING to state.m_60717_.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }
    /**
     * UP maps to CEILING, DOWN maps to FLOOR, and any horizontal direction maps to WALL.
     */
    private AttachFace faceForDirection(Direction direction) {
        if (direction.m_122434_() == Direction.Axis.Y) {
            return direction == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR;
        }
        return AttachFace.WALL;
    }

}
