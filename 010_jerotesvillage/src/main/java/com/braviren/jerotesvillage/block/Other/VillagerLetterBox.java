/*
 * Defines a horizontally facing block whose stored items, menu and ticking all belong to a
 * VillagerLetterBoxEntity at the same position. Placement sets FACING from the placement context.
 * Right-clicking on the server opens that entity as a menu. A scheduled tick asks the entity to
 * recheck its open state, and a server-only ticker forwards each tick to the entity's static
 * itemsTick. When the block is replaced by a different block, the entity's contents are scattered
 * first. Tooltip lines come from two translation keys built on m_7705_.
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public class VillagerLetterBox extends BaseEntityBlock {
    /**
     * FACING is the only property registered for this block. Placement, rotation and mirroring all
     * read or write it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public MapCodec<? extends VillagerLetterBox> m_304657_() {
        return null;
    }

    public VillagerLetterBox() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_).m_60918_(SoundType.f_56743_).m_60913_(6F, 9F).m_60999_());
        // Every new state starts facing NORTH. This works only because m_7926_ registers FACING in
        // the state definition.
        this.m_49959_((BlockState) ((BlockState) this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH));
    }

    //Custom Name To Block Entity
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack itemStack) {
        // The name is copied only when this item-stack check passes and the entity at pos is a
        // VillagerLetterBoxEntity. In every other case nothing happens.
        if (itemStack.m_41788_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof VillagerLetterBoxEntity) {
                ((VillagerLetterBoxEntity)blockEntity).m_58638_(itemStack.m_41786_());
            }
        }
    }

    //Item Drops
    public void m_6810_(BlockState blockState, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // This compares blocks, not full states. A change that keeps this block, such as a new
        // FACING, keeps the inventory and also skips the super call.
        if (!blockState.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof Container) {
                // Contents are spilled only when the block entity implements Container. A missing
                // or different entity drops nothing.
                Containers.m_19002_(level, pos, (Container)blockEntity);
                level.m_46717_(pos, this);
            }

            super.m_6810_(blockState, level, pos, newState, isMoving);
        }
    }

    //Entity Block Check Open
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        BlockEntity blockEntity = level.m_7702_(pos);
        // A missing entity, or one of another type, makes the scheduled tick do nothing.
        if (blockEntity instanceof VillagerLetterBoxEntity) {
            ((VillagerLetterBoxEntity)blockEntity).recheckOpen();
        }
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        super.m_6227_(state, level, pos, player, hand, result);
        // The client reports SUCCESS without touching the entity. Only the server opens the menu,
        // records the stat and calls PiglinAi.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof VillagerLetterBoxEntity) {
                player.m_5893_((VillagerLetterBoxEntity)blockEntity);
                player.m_36220_(Stats.f_12968_);
                PiglinAi.m_34873_(player, true);
            }

            // CONSUME is returned on the server even when no letter box entity was found at pos.
            return InteractionResult.CONSUME;
        }
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new VillagerLetterBoxEntity(pos, state);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // On the client the result is null, so no ticker runs there. m_152132_ returns the lambda
        // only when the requested type is VILLAGER_LETTER_BOX, which is what makes the cast inside
        // the lambda hold.
        return level.f_46443_ ? null : m_152132_(blockEntityType, (BlockEntityType) BravirenVillageBlockEntities.VILLAGER_LETTER_BOX.get(), (levelx, posx, statex, blockEntity) -> {
            VillagerLetterBoxEntity.itemsTick(levelx, posx, statex, (VillagerLetterBoxEntity)blockEntity);
        });
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public boolean m_7278_(BlockState state) {
        return true;
    }

    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        // The int comes from a static AbstractContainerMenu helper applied to the block entity at
        // pos, so it is only as meaningful as that entity's contents.
        return AbstractContainerMenu.m_38918_(level.m_7702_(pos));
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING changes. The rotation maps the current facing to a new one, and the rest of
        // the state is kept.
        return (BlockState)state.m_61124_(FACING, rotation.m_55954_((Direction)state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror is turned into a rotation for the current facing, and that rotation is
        // applied to the whole state.
        return state.m_60717_(mirror.m_54846_((Direction)state.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING});
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        // The placed facing is the placement context's direction passed through m_122424_, not the
        // context direction itself.
        return this.m_49966_().m_61124_(FACING, blockPlaceContext.m_8125_().m_122424_());
    }

    public void m_5871_(ItemStack itemStack, @Nullable BlockGetter blockGetter, List<Component> tooltip, TooltipFlag tooltipFlag) {
        // The two gray description lines are added ahead of whatever lines super adds.
        tooltip.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        tooltip.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        super.m_5871_(itemStack, blockGetter, tooltip, tooltipFlag);
    }

    //Description
    public MutableComponent getDisplayName_0() {
        // The key is the m_7705_ string plus a suffix. For example, "block.x.box" becomes
        // "block.x.box.desc_0". getDisplayName_1 follows the same pattern with ".desc_1".
        return Component.m_237115_(this.m_7705_() + ".desc_0");
    }

    //Description
    public MutableComponent getDisplayName_1() {
        return Component.m_237115_(this.m_7705_() + ".desc_1");
    }
}
