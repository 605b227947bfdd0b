package com.braviren.jerotesvillage.block.BitterCold;

import com.braviren.jerotesvillage.block.Other.VillagerLetterBox;
import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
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
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The torch of firm ice: a two-block-tall torch whose lower half holds the offering slot
 * (TorchOfFirmIceEntity). Its menu picks an elite by code (ELITE; 0 is none) and summons it; while
 * OPEN the torch is burning for a summoned elite and its menu stays closed, until the entity's
 * timer closes it again. FACING is the letter box's property, which the entity's sounds read.
 */
public class TorchOfFirmIce extends BaseEntityBlock {
	/**
	 * This is the same property object as the letter box's. The entity's playSound reads
	 * VillagerLetterBox.FACING, so this block's states must carry it.
	 */
	public static final DirectionProperty FACING = VillagerLetterBox.FACING;
	public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;
	public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
	/** The elite codes of the menu: 1 to 4 and 19, 0 for none. */
	public static final IntegerProperty ELITE = IntegerProperty.m_61631_("elite", 0, 19);

	public TorchOfFirmIce() {
		// The lambda ignores the state, so the torch gives light 15 whether OPEN is set or not.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_).m_60918_(SoundType.f_56742_).m_60913_(3F, 6F).m_60953_(state -> 15).m_60999_());
		// By default the torch is the lower half, faces north, is not burning and has no elite
		// chosen (0).
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(HALF, DoubleBlockHalf.LOWER).m_61124_(OPEN, false).m_61124_(ELITE, 0));
	}

	@Override
	public MapCodec<? extends TorchOfFirmIce> m_304657_() {
		return null;
	}

	/** The elite code chosen on this torch. */
	public int getElite(BlockState state) {
		return state.m_61143_(ELITE);
	}

	/** Chooses the elite code on both halves. */
	public void setElite(Level level, BlockPos pos, BlockState state, int elite) {
		// Either half may be passed in. The lower one is found first, so both halves end up with
		// the same ELITE.
		BlockPos lower = state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
		setBoth(level, lower, level.m_8055_(lower).m_61124_(ELITE, elite));
	}

	/** Lights (open) or puts out the torch, on both halves; entity is who did it, or null. */
	public void setOpen(@Nullable Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
		// The entity argument is not read here. The change lands on both halves, the same way
		// setElite does.
		BlockPos lower = state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
		setBoth(level, lower, level.m_8055_(lower).m_61124_(OPEN, open));
	}

	/**
	 * The lower state is written first and then copied upward with HALF switched. This keeps
	 * FACING, OPEN and ELITE equal on both halves.
	 */
	private void setBoth(Level level, BlockPos lower, BlockState lowerState) {
		// Nothing is written if the lower position no longer holds this block, for example after
		// it was broken.
		if (!lowerState.m_60713_(this)) {
			return;
		}
		// Flag 3 updates neighbours and sends the change to clients.
		level.m_7731_(lower, lowerState.m_61124_(HALF, DoubleBlockHalf.LOWER), 3);
		BlockPos upper = lower.m_7494_();
		// The upper half is written only if it is still this block. A missing upper half is not
		// recreated.
		if (level.m_8055_(upper).m_60713_(this)) {
			level.m_7731_(upper, lowerState.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
		}
	}

	/**
	 * The upper state copies FACING, OPEN and ELITE from the lower state just placed.
	 */
	@Override
	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity livingEntity, ItemStack stack) {
		// The upper half is placed above the lower one.
		level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a change to a different block counts. setOpen and setElite change the state of this
		// same block, and they must not drop the slot or break the other half.
		if (!state.m_60713_(newState.m_60734_())) {
			BlockEntity blockEntity = level.m_7702_(pos);
			// Only the lower half holds the slot, so its items drop once even though both halves
			// pass through here.
			if (blockEntity instanceof Container container && state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
				Containers.m_19002_(level, pos, container);
				level.m_46717_(pos, this);
			}
			// Breaking either half removes the other.
			BlockPos other = state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
			if (level.m_8055_(other).m_60713_(this)) {
				// false means the other half drops nothing. Its removal comes back through this
				// method, which then finds this position already replaced and stops.
				level.m_46961_(other, false);
			}
			super.m_6810_(state, level, pos, newState, isMoving);
		}
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource randomSource) {
		// This tick is scheduled by ContainerOpenersCounter. It recounts viewers so the open and
		// close sound stays in step with the players really viewing.
		if (level.m_7702_(pos) instanceof TorchOfFirmIceEntity torchEntity) {
			torchEntity.recheckOpen();
		}
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
		// On the client, success is reported straight away. The menu is opened only on the server.
		if (level.f_46443_) {
			return InteractionResult.SUCCESS;
		}
		// The menu belongs to the lower half; a burning torch does not open it.
		BlockPos lower = state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
		// OPEN is read from the clicked half. It matches the lower half's value because setBoth
		// keeps the two in step.
		if (!state.m_61143_(OPEN) && level.m_7702_(lower) instanceof TorchOfFirmIceEntity torchEntity) {
			player.m_5893_(torchEntity);
		}
		// CONSUME is returned even when no menu opened because the torch is burning.
		return InteractionResult.CONSUME;
	}

	/** Only the lower half has the torch's entity (its menu, slot and offerings). */
	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		// The upper half has no entity, so any lookup there gets null.
		return blockState.m_61143_(HALF) == DoubleBlockHalf.UPPER ? null : new TorchOfFirmIceEntity(blockPos, blockState);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// This returns null unless the requested type is the torch's own registered type.
		return TorchOfFirmIceEntity.createTableTicker(level, type, BravirenVillageBlockEntities.TORCH_OF_FIRM_ICE.get());
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// All four properties must be listed here, or setting them in the constructor's default
		// state fails.
		builder.m_61104_(FACING, HALF, OPEN, ELITE);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Needs room for the upper half; faces the placer.
		BlockPos pos = context.m_8083_();
		// Placement fails (null) unless the block above is air. m_6402_ then fills that space with
		// the upper half.
		if (!context.m_43725_().m_8055_(pos.m_7494_()).m_60795_()) {
			return null;
		}
		// OPEN and ELITE keep their defaults, so a new torch is not burning and has no elite
		// chosen.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(HALF, DoubleBlockHalf.LOWER);
	}
}
