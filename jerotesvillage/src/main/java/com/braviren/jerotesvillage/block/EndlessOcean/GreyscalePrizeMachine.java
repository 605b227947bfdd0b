package com.braviren.jerotesvillage.block.EndlessOcean;

import com.braviren.jerotesvillage.block.Other.VillagerLetterBox;
import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.braviren.jerotesvillage.item.Greyscale;
import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The greyscale prize machine: a horizontal block whose entity (GreyscalePrizeMachineEntity) runs a
 * round of three reels while OPEN and pays out its matches half a block in front of its FACING
 * side. A greyscale fish fed to the closed machine starts a round: the fish is taken (kept in
 * creative), its size becomes the round's fishLevel (bigger fish, likelier matches) and the machine
 * opens; the entity closes it again through setOpen when the round ends. Used otherwise it shows
 * its one slot. FACING is the letter box's property, which the entity's sounds read.
 */
public class GreyscalePrizeMachine extends BaseEntityBlock {
	public static final DirectionProperty FACING = VillagerLetterBox.FACING;
	/**
	 * OPEN marks a round in progress. The entity's tick counts only while it is true.
	 */
	public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

	public GreyscalePrizeMachine() {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_).m_60918_(SoundType.f_56743_).m_60913_(3.5F, 6F).m_60999_());
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(OPEN, false));
	}

	@Override
	public MapCodec<? extends GreyscalePrizeMachine> m_304657_() {
		return null;
	}

	/** Opens (starts a round) or closes the machine; entity is who did it, or null. */
	public void setOpen(@Nullable Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
		// Only OPEN is replaced and FACING is kept from state. state must be the current state at
		// pos, or other changes made since are overwritten.
		level.m_7731_(pos, state.m_61124_(OPEN, open), 3);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
		// The client returns at once. Taking the fish, setting fishLevel and opening all happen on
		// the server.
		if (level.f_46443_) {
			return InteractionResult.SUCCESS;
		}
		if (level.m_7702_(pos) instanceof GreyscalePrizeMachineEntity machine) {
			ItemStack held = player.m_21120_(hand);
			if (held.m_41720_() instanceof Greyscale fish) {
				// A fish used on an open machine is neither taken nor read, so a running round
				// keeps its fishLevel.
				if (!GreyscalePrizeMachineEntity.isOpen(state)) {
					// fishLevel is set before the block opens, so the first tick of the round
					// already uses the larger chance.
					machine.fishLevel = fish.getFishSize(held);
					// A player in creative keeps the fish.
					if (!player.m_150110_().f_35937_) {
						held.m_41774_(1);
					}
					this.setOpen(player, level, state, pos, true);
				}
			} else {
				// Any other held item, including an empty hand, opens the menu instead.
				player.m_5893_(machine);
			}
		}
		// CONSUME is returned even when an open machine ignores the fish.
		return InteractionResult.CONSUME;
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// The contents drop only when the block turns into a different block. Changing OPEN or
		// FACING keeps the entity and its slot.
		if (!state.m_60713_(newState.m_60734_())) {
			BlockEntity blockEntity = level.m_7702_(pos);
			if (blockEntity instanceof Container container) {
				Containers.m_19002_(level, pos, container);
				level.m_46717_(pos, this);
			}
			super.m_6810_(state, level, pos, newState, isMoving);
		}
	}

	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		return new GreyscalePrizeMachineEntity(blockPos, blockState);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// The ticker is returned on both sides; the entity's tick separates client from server
		// work.
		return GreyscalePrizeMachineEntity.createTableTicker(level, type, BravirenVillageBlockEntities.GREYSCALE_PRIZE_MACHINE.get());
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rotation) {
		return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror) {
		return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, OPEN);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The front faces the placer. Prizes and sounds come out of that side.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}
}
