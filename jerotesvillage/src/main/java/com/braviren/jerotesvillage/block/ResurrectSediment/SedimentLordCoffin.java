/*
 * This block is checked every game tick like ResurrecterCoffin, and it spawns a SEDIMENT_LORD
 * before becoming SEDIMENT_LORD_EMPTY_COFFIN. It triggers on a nearby qualifying player or on more
 * than six angered resurrecters, and only when SpawnRules.BossSpawnFind allows a boss at this
 * position. The trigger decides who is told: a triggering player gets BossSpawnEvent.SedimentLord,
 * otherwise each player near the new boss gets SedimentLordNoPlayer. Unlike the resurrecter
 * coffin, it has no LEVEL state.
 */
package com.braviren.jerotesvillage.block.ResurrectSediment;

import com.braviren.jerotesvillage.entity.Boss.SedimentLordEntity;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.ResurrecterEntity;
import com.braviren.jerotesvillage.event.BossSpawnEvent;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.util.SpawnRules;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SedimentLordCoffin extends Block  {
    public SedimentLordCoffin() {
        // Hardness and resistance are double those of the other coffins, and random ticks are on
        // so m_213898_ can restart the loop.
        super(Properties.m_284310_().m_284180_(MapColor.f_283772_).m_60918_(SoundType.f_56743_).m_60913_(12.0F, 24.0F) .m_60999_().m_60977_() );
    }

    //region 刷新检测
    @Override
    public void m_213898_(BlockState blockState, ServerLevel level, BlockPos pos, RandomSource randomSource) {
        super.m_213898_(blockState, level, pos, randomSource);
        level.m_186460_(pos,this,1);
    }
    @Override
    public void m_213897_(BlockState blockState, ServerLevel level, BlockPos pos, RandomSource randomSource) {
        super.m_213897_(blockState, level, pos, randomSource);
        // The tick is rescheduled first so the check repeats even when nothing triggers.
        level.m_186460_(pos,this,1);
        BlockState blockState1 = level.m_8055_(pos.m_7494_());
        if(!blockState1.m_60796_(level,pos)){
            // The player trigger uses the same 12 box and checks as ResurrecterCoffin. The player
            // found is passed along so only they get the SedimentLord notice.
            List<Player> listPlayer = level.m_45976_(Player.class, AABB.m_165882_(new Vec3(pos.m_123341_(),pos.m_123342_(),pos.m_123343_()),12,12,12));
            for(Player players : listPlayer){
                if(players!=null&&!players.m_6144_()&&!players.m_20145_()){
                    if(!players.m_150110_().f_35937_){
                        spawnInfestationTrue(level,pos,players);
                        return;
                    }
                }
            }
            List<ResurrecterEntity> listResurrect = level.m_45976_(ResurrecterEntity.class, AABB.m_165882_(new Vec3(pos.m_123341_(),pos.m_123342_(),pos.m_123343_()),12,12,12));
            listResurrect.removeIf((ResurrecterEntity resurrecter) -> resurrecter.angryTick<500);
            // This needs at least seven resurrecters with angryTick of 500 or more, not the single
            // one that wakes a ResurrecterCoffin. Passing null means nearby players are notified
            // instead.
            if(listResurrect.size()>6){
                spawnInfestationTrue(level,pos,null);
            }
        }
    }

    @Override
    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        super.m_6807_(blockstate, world, pos, oldState, moving);
        world.m_186460_(pos,this,1);
    }

    @Override
    public void m_6861_(BlockState blockState, Level level, BlockPos blockPos, Block block, BlockPos blockPos2, boolean moving) {
        super.m_6861_(blockState, level, blockPos, block, blockPos2, moving);
        level.m_186460_(blockPos, this, 1);
    }
    //endregion

    private boolean spawnInfestation(ServerLevel serverLevel, BlockPos blockPos, Player player){
        // Everything depends on BossSpawnFind; when it returns false nothing spawns, the method
        // returns false and the block stays for the next tick.
        if(SpawnRules.BossSpawnFind(BravirenVillageEntityType.SEDIMENT_LORD.get(),serverLevel,blockPos)){
        SedimentLordEntity resurrecter = BravirenVillageEntityType.SEDIMENT_LORD.get().m_262496_(serverLevel, BlockPos.m_274561_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()), MobSpawnType.MOB_SUMMONED);
        if (resurrecter != null) {
        // Resurrecters inside a box grown 32 each way and within 64 blocks of the boss get
        // angryTick 3600.
        List<ResurrecterEntity> listResurrecter  = serverLevel.m_45976_(ResurrecterEntity.class, resurrecter.m_20191_().m_82377_(32,32,32));
        for (ResurrecterEntity resurrecters : listResurrecter){
            if(resurrecters!=null&& resurrecter.m_20270_(resurrecters)<=64F){
                resurrecters.angryTick=3600;
            }
        }
        resurrecter.m_7678_(blockPos.m_123341_() + 0.5, blockPos.m_123342_(), blockPos.m_123343_() + 0.5,0,0);
        serverLevel.m_7967_( resurrecter);
        resurrecter.m_21373_();
        // Every boss spawned from this coffin starts with startTick 40.
        resurrecter.startTick = 40;
        if(player!=null){
            BossSpawnEvent.SedimentLord(player);
        }else {
            // With no triggering player, every player in a box grown 32 each way around the boss
            // and within 64 blocks of it gets the no-player notice.
            List<Player> player1 = serverLevel.m_45976_(Player.class, resurrecter.m_20191_().m_82377_(32,32,32));
            for (Player players :player1){
                if(players!=null&& resurrecter.m_20270_(players)<=64F){
                    BossSpawnEvent.SedimentLordNoPlayer(players);
                }
            }
        }
        // The tick path replaces this air with the empty lord coffin right afterwards.
        serverLevel.m_7731_(blockPos, Blocks.f_50016_.m_49966_(),2);
        return true;}
        }
        return false;
    }

    private void spawnInfestationTrue(ServerLevel serverLevel, BlockPos blockPos, Player player){
        boolean spawned = spawnInfestation(serverLevel, blockPos,player);
        if(spawned){
            // Only a successful spawn leaves an empty lord coffin, and that coffin carries no
            // state.
            serverLevel.m_7731_(blockPos,BravirenVillageBlocks.SEDIMENT_LORD_EMPTY_COFFIN.get().m_49966_(),2);
        }

    }

    @Override
    public void m_213646_(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, ItemStack itemStack, boolean flag) {
        super.m_213646_(blockState, serverLevel, blockPos, itemStack, flag);
        // Passing null means players near the boss get the no-player notice, and no empty coffin
        // is placed.
        spawnInfestation(serverLevel,blockPos,null);
    }

}
