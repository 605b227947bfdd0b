/*
 * Counts down to a burst for each placed cauldron: placing it schedules a tick, and every
 * scheduled tick schedules the next. Each tick sends up particles and a sound while a counter kept
 * per level and position climbs. On the 160th tick the cauldron explodes without breaking blocks,
 * turns into the dirty hag's cauldron and spawns a purple sand hag pushed upward. Random ticks
 * only schedule another tick.
 */
package com.braviren.jerotesvillage.block.PurpleDesert;

import com.braviren.jerotesvillage.entity.Boss.biome.PurpleSandHagEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class UnstableHagsCauldron extends Block {
    public UnstableHagsCauldron() {
        // Hardness -1 makes it unbreakable by mining; it also gives light level 10 and cannot be
        // pushed by pistons.
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(-1f, 3600000).m_60953_(state -> 10).m_278166_(PushReaction.BLOCK).m_60955_());
    }
    @Override
    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        super.m_6807_(blockstate, world, pos, oldState,moving);
        world.m_186460_(pos,this,1);
    }

    @Override
    public void m_213898_(BlockState blockState, ServerLevel serverLevel, BlockPos pos, RandomSource randomSource) {
        super.m_213898_(blockState, serverLevel, pos, randomSource);
        serverLevel.m_186460_(pos,this,1);
    }
    // Ticks elapsed before the cauldron bursts and releases the hag
    private int tran = 0;
    // Countdown kept separately for each cauldron, by level and position
    private final Map<ServerLevel, Map<BlockPos, Integer>> trans = new WeakHashMap<>();
    @Override
    public void m_213897_(BlockState blockstate, ServerLevel serverLevel, BlockPos pos, RandomSource random) {
        super.m_213897_(blockstate, serverLevel, pos, random);
        // The per-position counter lives only in this map, in memory; the shared tran field just
        // holds the value for the current tick.
        Map<BlockPos, Integer> levelTrans = trans.computeIfAbsent(serverLevel, l -> new HashMap<>());
        tran = levelTrans.getOrDefault(pos, 0);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // A new cauldron reads 0 and goes 1, 2, … ; on the call that raises 159 to 160 the burst
        // below fires in that same tick.
        if (tran < 160){
            tran++;
            serverLevel.m_8767_(ParticleTypes.f_123795_,x+0.5,y+1,z+0.5,5,0.2,0.1,0.2,0.1);
            serverLevel.m_8767_(ParticleTypes.f_123811_,x+0.5,y+1.5,z+0.5,5,0.4,0.7,0.4,0.3);
            if (!serverLevel.m_5776_()) {
                serverLevel.m_5594_(null, BlockPos.m_274561_(x, y, z), SoundEvents.f_11773_, SoundSource.BLOCKS, 5.0F, 1.0F);
            }
        }
        if (tran >= 160 ){
            tran = 0;
            if (!serverLevel.m_5776_()) {
                // An explosion of power 4 with ExplosionInteraction.NONE, so no blocks are
                // destroyed.
                serverLevel.m_254849_(null, x + 0.5, y + 0.5, z + 0.5, 4, Level.ExplosionInteraction.NONE);
            }
            // Flag 2 sends the block change to clients.
            serverLevel.m_7731_(pos, BravirenVillageBlocks.DIRTY_HAGS_CAULDRON.get().m_49966_(), 2);
            PurpleSandHagEntity 女巫 = (BravirenVillageEntityType.PURPLE_SAND_HAG.get()).m_262496_(serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
            if (女巫 != null) {
                // The hag gets an upward push of 0.5.
                女巫.m_20334_(0,0.5,0);
            }
        }
        // A counter of 0 is removed rather than stored, so finished cauldrons leave no entry and a
        // missing entry reads as 0 again.
        if (tran == 0) {
            levelTrans.remove(pos);
        } else {
            levelTrans.put(pos, tran);
        }
        // Schedules the next tick, which keeps the countdown running one step per tick.
        serverLevel.m_186460_(pos,this,1);
    }
}
