package com.braviren.jerotesvillage.block.DamagedRuins;

import com.braviren.jerotesvillage.init.BravirenVillageBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The meror projection table: its block entity keeps a boss show entity standing on it, the boss
 * picked by the state's main type (0 shows nothing) and other type (1 or 2), facing as the table
 * faces. Using the table with an empty hand steps the main type on, sneaking the other type.
 */
public class MerorProjectionTable extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * BOSS_MAIN spans 0 to 9, but summonBoss maps only some values. Unmapped values still spawn
     * its fallback entity, and 0 spawns nothing.
     */
    public static final IntegerProperty BOSS_MAIN = IntegerProperty.m_61631_("boss_main", 0, 9);
    /**
     * BOSS_OTHER has only the values 1 and 2, which select between the two groups of bosses in
     * summonBoss.
     */
    public static final IntegerProperty BOSS_OTHER = IntegerProperty.m_61631_("boss_other", 1, 2);

    public MerorProjectionTable() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5.0f, 6.0f));
        // A fresh table holds main type 0 and so projects nothing until it is used.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(BOSS_MAIN, 0).m_61124_(BOSS_OTHER, 1));
    }

    /** The state's main boss type; 0 when the state holds none. */
    public static int getBossMainType(BlockState state) {
        Integer value = state.m_61143_(BOSS_MAIN);
        // A null value reads as 0, the same as "no boss".
        return value == null ? 0 : value;
    }

    /** The state's other boss type, 1 or 2; 1 when the state holds none. */
    public static int getBossOtherType(BlockState state) {
        Integer value = state.m_61143_(BOSS_OTHER);
        return value == null ? 1 : value;
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MerorProjectionTableEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Ticks on the server only, where the projection is kept up.
        return level.f_46443_ ? null : m_152132_(blockEntityType, BravirenVillageBlockEntities.MEROR_PROJECTION_TABLE.get(),
                (level1, pos, state1, entity) -> MerorProjectionTableEntity.serverTick(level1, pos, state1, entity));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only an empty hand changes the type. A held item passes, so its own use still happens.
        if (!player.m_21120_(hand).m_41619_()) {
            return InteractionResult.PASS;
        }
        if (!level.f_46443_) {
            // The state is changed only on the server, and flag 3 sends it to clients. Sneaking
            // steps the other type and leaves the main type as it is.
            level.m_7731_(pos, state.m_61122_(player.m_6144_() ? BOSS_OTHER : BOSS_MAIN), 3);
        }
        // SUCCESS is returned on both sides, including the client, where nothing is changed.
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, BOSS_MAIN, BOSS_OTHER);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The table faces opposite the placer's look. serverTick turns this FACING into the
        // projection's yaw.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
}
