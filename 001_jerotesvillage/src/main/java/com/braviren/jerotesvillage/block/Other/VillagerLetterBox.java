/*
 * Block side of a letter box backed by a VillagerLetterBoxEntity. The block creates that entity,
 * opens it for players on the server, supplies its itemsTick ticker only when level.f_46443_ is
 * unset, and asks it to recheckOpen from m_213897_. The block state holds one FACING property, set
 * at placement and updated by rotation and mirroring. When the block is replaced by a different
 * block, an entity that is a Container is passed to Containers.m_19002_ first. The item tooltip
 * adds two translated gray lines.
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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public class VillagerLetterBox extends BaseEntityBlock {
    /**
     * Built from the one-argument constructor; m_304657_ returns this same instance.
     */
    public static final MapCodec<VillagerLetterBox> CODEC = m_306223_(VillagerLetterBox::new);
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public MapCodec<? extends VillagerLetterBox> m_304657_() {
        return CODEC;
    }

    public VillagerLetterBox(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH, which works only because m_7926_ registers FACING.
        this.m_49959_(((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)));
    }


    /**
     * When the placing stack reports m_41788_(), its m_41786_() value is copied into the new block
     * entity; a block entity of any other type at that position is ignored.
     */
    public void m_6402_(Level level, BlockPos blockPos, BlockState blockState, LivingEntity livingEntity, ItemStack itemStack) {
        if (itemStack.m_41788_()) {
            BlockEntity blockentity = level.m_7702_(blockPos);
            if (blockentity instanceof VillagerLetterBoxEntity) {
                ((VillagerLetterBoxEntity)blockentity).m_58638_(itemStack.m_41786_());
            }
        }

    }

    public void m_6810_(BlockState blockState, Level level, BlockPos blockPos, BlockState newState, boolean moved) {
        // Runs only when the block type changes, so a state-only change such as a new FACING keeps
        // the entity and its items; the entity is looked up before super runs.
        if (!blockState.m_60713_(newState.m_60734_())) {
            BlockEntity blockentity = level.m_7702_(blockPos);
            if (blockentity instanceof Container) {
                Containers.m_19002_(level, blockPos, (Container)blockentity);
                level.m_46717_(blockPos, this);
            }

            // Sits inside the type-change branch, so changes within the same block skip the super
            // call as well.
            super.m_6810_(blockState, level, blockPos, newState, moved);
        }
    }

    /**
     * Forwards to recheckOpen when the entity is a VillagerLetterBoxEntity; with any other entity,
     * or none, nothing happens.
     */
    public void m_213897_(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource randomSource) {
        BlockEntity blockentity = serverLevel.m_7702_(blockPos);
        if (blockentity instanceof VillagerLetterBoxEntity) {
            VillagerLetterBoxEntity letterBox = (VillagerLetterBoxEntity)blockentity;
            letterBox.recheckOpen();
        }

    }


    public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult) {
        // The super result is discarded; the return value depends only on the side check below.
        super.m_6227_(blockState, level, blockPos, player, interactionHand, blockHitResult);
        // With level.f_46443_ set, returns SUCCESS without touching the block entity; the menu,
        // the stat and the PiglinAi call happen only on the other branch.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            BlockEntity blockEntity = level.m_7702_(blockPos);
            if (blockEntity instanceof VillagerLetterBoxEntity) {
                VillagerLetterBoxEntity letterBox = (VillagerLetterBoxEntity) blockEntity;
                player.m_5893_(letterBox);
                player.m_36220_(Stats.f_12968_);
                PiglinAi.m_34873_(player, true);
            }
            // CONSUME is returned even when no VillagerLetterBoxEntity was found and nothing
            // opened.
            return InteractionResult.CONSUME;
        }
    }



    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new VillagerLetterBoxEntity(blockPos, blockState);
    }

    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
        // No ticker when level.f_46443_ is set; otherwise m_152132_ supplies one only if
        // blockEntityType matches VILLAGER_LETTER_BOX, which is what makes the cast in the lambda
        // hold.
        return level.f_46443_ ? null : m_152132_(blockEntityType, BravirenVillageBlockEntities.VILLAGER_LETTER_BOX.get(),
                (level1, pos, state, entity) -> VillagerLetterBoxEntity.itemsTick(level1, pos, state, (VillagerLetterBoxEntity) entity));
    }


    public RenderShape m_7514_(BlockState blockState) {
        return RenderShape.MODEL;
    }

    /**
     * Returning true pairs with m_6782_ below, which derives its int from the block entity at
     * blockPos through AbstractContainerMenu.m_38918_.
     */
    public boolean m_7278_(BlockState blockState) {
        return true;
    }

    public int m_6782_(BlockState blockState, Level level, BlockPos blockPos) {
        return AbstractContainerMenu.m_38918_(level.m_7702_(blockPos));
    }

    /**
     * Rotation maps the stored FACING to a new direction, while mirroring turns the mirror into a
     * Rotation and applies it to the whole state.
     */
    public BlockState m_6843_(BlockState blockState, Rotation rotation) {
        return blockState.m_61124_(FACING, rotation.m_55954_(blockState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState blockState, Mirror mirror) {
        return blockState.m_60717_(mirror.m_54846_(blockState.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        return this.m_49966_().m_61124_(FACING, blockPlaceContext.m_8125_().m_122424_());
    }

    /**
     * Two gray lines, keyed by m_7705_() plus ".desc_0" and ".desc_1", come before whatever super
     * adds.
     */
    public void m_5871_(ItemStack itemStack, @Nullable BlockGetter blockGetter, List<Component> list, TooltipFlag tooltipFlag) {
        list.add(getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        super.m_5871_(itemStack, blockGetter, list, tooltipFlag);
    }

    public MutableComponent getDisplayName_0() {
        return Component.m_237115_(this.m_7705_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(this.m_7705_() + ".desc_1");
    }
}
