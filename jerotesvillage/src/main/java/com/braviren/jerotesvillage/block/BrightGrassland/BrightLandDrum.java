package com.braviren.jerotesvillage.block.BrightGrassland;

import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Noteblock-like drum: a rising redstone signal plays a block event, which emits the sound and a
 * note particle.
 */
public class BrightLandDrum extends Block implements SimpleWaterloggedBlock{
	public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final EnumProperty<AttachFace> FACE = FaceAttachedHorizontalDirectionalBlock.f_53179_;

	public BrightLandDrum() {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60918_(SoundType.f_56743_).m_60913_(10,10).m_60999_().m_60955_());
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(FACE, AttachFace.WALL).m_61124_(POWERED, false).m_61124_(WATERLOGGED, false));
	}

	/**
	 * Queues block event 0 for the given block, not this drum, so that block's handler runs at the
	 * position.
	 */
	public static void playNote(Entity pEntity, BlockState pState, ServerLevel pLevel, BlockPos pPos, Block pState2){
		pLevel.m_7696_(pPos, pState2, 0, 0);
		pLevel.m_142346_(pEntity, GameEvent.f_223699_, pPos);
	}

	public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
		boolean flag = pLevel.m_276867_(pPos);
		// Plays only on the unpowered to powered edge; POWERED is stored so a steady signal does
		// not repeat the sound.
		if (flag != pState.m_61143_(POWERED)) {
			if (flag) {
				this.playNote((Entity)null, pState, pLevel, pPos);
				pLevel.m_142346_((Entity)null, GameEvent.f_157792_, pPos);
			}

			pLevel.m_7731_(pPos, pState.m_61124_(POWERED, Boolean.valueOf(flag)), 3);
		}

		super.m_6861_(pState, pLevel, pPos, pBlock, pFromPos, pIsMoving);
	}

	public void playNote(@javax.annotation.Nullable Entity pEntity, BlockState pState, Level pLevel, BlockPos pPos) {
			pLevel.m_7696_(pPos, this, 0, 0);
			pLevel.m_142346_(pEntity, GameEvent.f_223699_, pPos);
	}

	public boolean m_8133_(BlockState pState, Level pLevel, BlockPos pPos, int pId, int pParam) {
		// Pitch falls as signal strength rises: signal 15 gives 0.1 and signal 0 gives 7.6.
		float voice = 0.1f + (15 - pLevel.m_277086_(pPos)) * 0.5f;
		int posX = pPos.m_123341_();
		int posY = pPos.m_123342_();
		int posZ = pPos.m_123343_();
		float voiceDistance = 10f;
		// When the block below is the one checked here, volume doubles from 10 to 20, which widens
		// how far the sound carries.
		if (pLevel.m_8055_(pPos.m_7495_()).m_60734_() == Blocks.f_50616_){
			voiceDistance = 20f;
		}
		pLevel.m_6263_(null, posX, posY, posZ, BravirenVillageSounds.BRIGHT_LAND_DRUM, SoundSource.BLOCKS, voiceDistance, voice);
		// The pitch value is passed as the particle's x speed. For note particles this sets the
		// colour.
		pLevel.m_7106_(ParticleTypes.f_123758_, (double)posX + 0.5D, (double)posY + 1.2D, (double)posZ + 0.5D, voice, 0.0D, 0.0D);
		return true;
	}

	public VoxelShape m_5909_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
		// Full cube shape whatever the state.
		return Shapes.m_83040_();
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
		pBuilder.m_61104_(FACING,FACE,POWERED,WATERLOGGED);
	}

	@Nullable
	public BlockState m_5573_(BlockPlaceContext pContext) {
		// Clicking the top or bottom of a block gives CEILING or FLOOR, and a side gives WALL.
		// FACING is set opposite to the placer's horizontal look.
		return this.m_49966_().m_61124_(FACE, this.faceForDirection(pContext.m_7820_())).m_61124_(FACING, pContext.m_8125_().m_122424_());
	}

	public BlockState m_6843_(BlockState pState, Rotation pRot) {
		return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
	}

	public BlockState m_6943_(BlockState pState, Mirror pMirrorIn) {
		// Mirroring is done as the rotation that maps the current FACING, so only FACING changes.
		return pState.m_60717_(pMirrorIn.m_54846_(pState.m_61143_(FACING)));
	}

	private AttachFace faceForDirection(Direction pDirection) {
		if (pDirection.m_122434_() == Direction.Axis.Y) {
			return pDirection == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR;
		}
		return AttachFace.WALL;
	}

}
