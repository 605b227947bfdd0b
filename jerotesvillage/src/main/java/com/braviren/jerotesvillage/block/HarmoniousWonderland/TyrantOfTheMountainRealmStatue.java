/*
 * Handles the block side of the statue. Its state holds only the facing, which rotation and
 * mirroring remap. Everything else is in the block entity, which this block creates for every
 * state, ticks only on the server and opens as the menu. Comparators read a signal from that
 * entity's contents. When the statue is replaced by a different block, its contents are spilled
 * before the default removal runs.
 */
package com.braviren.jerotesvillage.block.HarmoniousWonderland;

import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The statue of the tyrant of the mountain realm: a horizontal block whose entity keeps a statue
 * figure (TyrantOfTheMountainRealmStatueEntity) standing on it, turned the way FACING points (the
 * placer's side). Using it opens its nine-slot store; breaking it drops the contents, and the
 * figure, no longer on its block, goes away.
 */
public class TyrantOfTheMountainRealmStatue extends BaseEntityBlock {
	/**
	 * The game's horizontal facing property; placement, rotation and mirroring all set it.
	 */
	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

	public TyrantOfTheMountainRealmStatue() {
		// Strength 50 to break and 1200 blast resistance, and breaking it drops items only with
		// the correct tool.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_).m_60918_(SoundType.f_56743_).m_60913_(50F, 1200F).m_60999_());
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public MapCodec<? extends TyrantOfTheMountainRealmStatue> m_304657_() {
		return null;
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// Runs only when the block itself changes; a state change on the same block, such as a new
		// facing, keeps the entity and its contents.
		if (!state.m_60713_(newState.m_60734_())) {
			BlockEntity blockEntity = level.m_7702_(pos);
			if (blockEntity instanceof Container container) {
				// Drops each stored stack at the block, then tells neighbours such as comparators
				// that the output changed.
				Containers.m_19002_(level, pos, container);
				level.m_46717_(pos, this);
			}
			// The default removal comes after the drop so the entity still exists while its items
			// are read.
			super.m_6810_(state, level, pos, newState, isMoving);
		}
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
		// The client only reports success so the hand swings; the menu is opened on the server.
		if (level.f_46443_) {
			return InteractionResult.SUCCESS;
		}
		// If the entity is missing or of another type, no menu opens but the click is still
		// consumed.
		if (level.m_7702_(pos) instanceof TyrantOfTheMountainRealmStatueBlockEntity statue) {
			player.m_5893_(statue);
		}
		return InteractionResult.CONSUME;
	}

	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		return new TyrantOfTheMountainRealmStatueBlockEntity(blockPos, blockState);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// m_152132_ gives the ticker only when the type matches the statue's registered type,
		// otherwise null.
		return level.f_46443_ ? null : m_152132_(type, BravirenVillageBlockEntities.TYRANT_OF_THE_MOUNTAIN_REALM_STATUE.get(), TyrantOfTheMountainRealmStatueBlockEntity::serverTick);
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public boolean m_7278_(BlockState state) {
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level level, BlockPos pos) {
		// For example, nine slots holding one full stack give 1/9 × 14 = 1.56, which floors to 1,
		// plus 1 because the store is not empty, for a signal of 2.
		return AbstractContainerMenu.m_38918_(level.m_7702_(pos));
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rotation) {
		return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror) {
		// Mirroring turns the facing by the rotation the mirror gives for it; FRONT_BACK turns an
		// east-facing statue to west.
		return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Faces opposite the placer's horizontal look, so a player looking north places a statue
		// facing south, toward them.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}
}
