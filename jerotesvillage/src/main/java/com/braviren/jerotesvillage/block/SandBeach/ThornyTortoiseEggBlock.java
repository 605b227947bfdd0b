/*
 * A block that raises its HATCH property by one on each scheduled tick. Once HATCH is 2, the next
 * tick removes the block and spawns a ThornyTortoiseEntity at its centre. m_6807_ starts the cycle
 * by sending a game event and scheduling a tick about a third of 12000 ticks away. m_213897_ plays
 * a crack sound for each step and a hatch sound for the last. All states share one shape, and
 * m_7357_ returns false for every path type.
 */
package com.braviren.jerotesvillage.block.SandBeach;

import com.braviren.jerotesvillage.entity.Animal.ThornyTortoiseEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ThornyTortoiseEggBlock extends Block {
    /**
     * Collision uses this one shape whatever the HATCH value is.
     */
    protected static final VoxelShape SHAPE = m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 16, 15.0D);

    /**
     * Read through getHatchLevel; the value 2 triggers hatching.
     */
    public static final IntegerProperty HATCH = BlockStateProperties.f_61416_;

    public ThornyTortoiseEggBlock() {
        super(Properties.m_284310_()
                .m_284180_(MapColor.f_283869_)
                .m_60913_(2.0F, 0.5F)
                .m_60918_(SoundType.f_56743_)
                .m_60955_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{HATCH});
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public int getHatchLevel(BlockState state) {
        return state.m_61143_(HATCH);
    }

    private boolean isReadyToHatch(BlockState state) {
        // Only the exact value 2 hatches; starting from 0 this takes two cracking ticks and then
        // the hatching one, the three stages that stageTicks divides 12000 into.
        return this.getHatchLevel(state) == 2;
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Not ready: crack sound, then HATCH rises by one with flag 2; this method schedules no
        // further tick itself.
        if (!isReadyToHatch(state)) {
            level.m_5594_((Player)null, pos, BravirenVillageSounds.THORNY_TORTOISE_EGG_CRACK, SoundSource.BLOCKS, 0.7F, 0.9F + random.m_188501_() * 0.2F);
            level.m_7731_(pos, state.m_61124_(HATCH, this.getHatchLevel(state) + 1), 2);
        } else {
            level.m_5594_((Player)null, pos, BravirenVillageSounds.THORNY_TORTOISE_EGG_HATCH, SoundSource.BLOCKS, 0.7F, 0.9F + random.m_188501_() * 0.2F);
            // The block is removed first; the tortoise is created afterwards and spawned only if
            // m_20615_ returned non-null.
            level.m_46961_(pos, false);
            ThornyTortoiseEntity thornyTortoiseEntity = BravirenVillageEntityType.THORNY_TORTOISE.get().m_20615_(level);
            if (thornyTortoiseEntity != null) {
                // The centre of pos gives the spawn coordinates; the entity gets m_6863_(true) and
                // an angle of a random fraction times 360 passed through Mth.m_14177_, with 0 as
                // the last argument.
                Vec3 center = pos.m_252807_();
            	thornyTortoiseEntity.m_6863_(true);
            	thornyTortoiseEntity.m_7678_(center.m_7096_(), center.m_7098_(), center.m_7094_(), Mth.m_14177_(level.f_46441_.m_188501_() * 360.0F), 0.0F);
                level.m_7967_(thornyTortoiseEntity);
            }
        }

    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // m_46796_ runs only when level.f_46443_ is false; the game event and tick scheduling
        // below run either way.
        if (!level.f_46443_) {
            level.m_46796_(3009, pos, 0);
        }

        // Schedules the next hatch stage
        int hatchTicks = 12000;
        // 12000 / 3 = 4000 ticks per stage; the scheduled delay is 4000 plus m_188503_(300), so a
        // roll of 120 gives 4120.
        int stageTicks = hatchTicks / 3;
        level.m_220407_(GameEvent.f_157797_, pos, GameEvent.Context.m_223722_(state));
        level.m_186460_(pos, this, stageTicks + level.f_46441_.m_188503_(300));
    }

    public boolean m_7357_(BlockState state, BlockGetter blockGetter, BlockPos pos, PathComputationType type) {
        // Returns false for every PathComputationType, whatever the state.
        return false;
    }
}
