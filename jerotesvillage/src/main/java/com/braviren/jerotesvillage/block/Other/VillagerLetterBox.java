/*
 * Defines a placeable, rotatable box block whose block entity holds nine item slots and is opened
 * as a one-row menu on the server. Placement sets FACING to the inverse of the context's
 * direction, and rotation and mirroring keep it in step. Each tick, the registered ticker hands
 * the block entity to VillagerLetterBoxEntity.itemsTick. When the block turns into a different
 * block, the stored items are passed to Containers before removal. Scheduled ticks call
 * recheckOpen so the viewer count is refreshed, and the item tooltip gains two gray lines read
 * from translation keys.
 */
package com.braviren.jerotesvillage.block.Other;

import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;
import com.mojang.serialization.MapCodec;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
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

public class VillagerLetterBox extends BaseEntityBlock{
	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

	@Override
	public MapCodec<? extends VillagerLetterBox> m_304657_() {
		return null;
	}

	/**
	 * Default state faces NORTH; m_5573_ replaces it when the block is actually placed.
	 */
	public VillagerLetterBox() {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_).m_60918_(SoundType.f_56743_).m_60913_(6F, 9F).m_60999_());
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity livingEntity, ItemStack stack) {
		// Only a stack that passes m_41788_ has its m_41786_ component copied onto the block
		// entity; any other stack leaves the entity unchanged.
		if (stack.m_41788_()) {
			BlockEntity blockEntity = level.m_7702_(pos);
			if (blockEntity instanceof VillagerLetterBoxEntity) {
				((VillagerLetterBoxEntity) blockEntity).m_58638_(stack.m_41786_());
			}
		}
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState states, boolean isMoving) {
		// The comparison is against the new state's block, so a state change that keeps this same
		// block skips the whole removal path and keeps the contents.
		if (!state.m_60713_(states.m_60734_())) {
			BlockEntity blockEntity = level.m_7702_(pos);
			// The Container check means items are handed to Containers.m_19002_ only when a
			// container entity is really present at pos.
			if (blockEntity instanceof Container) {
				Containers.m_19002_(level, pos, (Container) blockEntity);
				level.m_46717_(pos, this);
			}

			// The superclass call stays inside the block-change branch, so it is skipped when only
			// the state changes.
			super.m_6810_(state, level, pos, states, isMoving);
		}
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource randomSource) {
		// A scheduled tick does no work of its own here; it delegates to recheckOpen, which
		// recounts viewers through the entity's opener counter.
		BlockEntity blockEntity = level.m_7702_(pos);
		if (blockEntity instanceof VillagerLetterBoxEntity) {
			((VillagerLetterBoxEntity) blockEntity).recheckOpen();
		}
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
		super.m_6227_(state, level, pos, player, hand, result);
		// On the client the method reports SUCCESS without looking up the entity; the menu is
		// opened only by the server branch.
		if (level.f_46443_) {
			return InteractionResult.SUCCESS;
		} else {
			BlockEntity blockEntity = level.m_7702_(pos);
			if (blockEntity instanceof VillagerLetterBoxEntity) {
				// The entity itself is passed as the menu provider, so the menu comes from its
				// m_6555_ and holds its nine slots.
				player.m_5893_((VillagerLetterBoxEntity) blockEntity);
				player.m_36220_(Stats.f_12968_);
				PiglinAi.m_34873_(player, true);
			}

			// CONSUME is returned even when no matching entity is found at pos.
			return InteractionResult.CONSUME;
		}
	}

	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		return new VillagerLetterBoxEntity(blockPos, blockState);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> tileEntityType) {
		// The world argument is not checked, so itemsTick is given for any level whenever the
		// requested type is VILLAGER_LETTER_BOX; m_152132_ returns null for other types.
		return m_152132_(tileEntityType, BravirenVillageBlockEntities.VILLAGER_LETTER_BOX.get(), VillagerLetterBoxEntity::itemsTick);
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Paired with m_6782_, which derives the signal from the block entity's contents through
		// AbstractContainerMenu.m_38918_.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level level, BlockPos pos) {
		return AbstractContainerMenu.m_38918_(level.m_7702_(pos));
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rotation) {
		// The rotation maps the stored FACING, for example a box facing NORTH given a quarter turn
		// gets that turn's mapped direction.
		return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror) {
		return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
		// The direction from the placement context is reversed with m_122424_ before it is stored.
		return this.m_49966_().m_61124_(FACING, blockPlaceContext.m_8125_().m_122424_());
	}

	@Override
	public void m_5871_(ItemStack stack, @Nullable BlockGetter blockGetter, List<Component> tooltip, TooltipFlag tooltipFlag) {
		tooltip.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
		tooltip.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
		// The two description lines are added before the superclass adds its own, so they appear
		// first.
		super.m_5871_(stack, blockGetter, tooltip, tooltipFlag);
	}

	public MutableComponent getDisplayName_0() {
		// The key is the block's description id with ".desc_0" appended; getDisplayName_1 uses
		// ".desc_1" the same way.
		return Component.m_237115_(this.m_7705_() + ".desc_0");
	}

	public MutableComponent getDisplayName_1() {
		return Component.m_237115_(this.m_7705_() + ".desc_1");
	}

}
