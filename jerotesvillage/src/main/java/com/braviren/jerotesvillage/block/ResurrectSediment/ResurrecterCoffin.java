/*
 * A block that checks its surroundings every game tick and, when something sets it off, spawns a
 * sediment mob and becomes an empty coffin whose LEVEL is one higher. Placement, neighbour
 * updates, random ticks and every scheduled tick each schedule another tick one game tick ahead,
 * so the check in m_213897_ keeps running while the block is present. A trigger calls
 * spawnInfestationTrue, which asks spawnInfestation to pick and spawn a mob weighted by LEVEL and
 * then swaps the block for RESURRECTER_EMPTY_COFFIN. The m_213646_ override calls spawnInfestation
 * directly, so that path spawns a mob without placing an empty coffin or raising the level.
 */
package com.braviren.jerotesvillage.block.ResurrectSediment;

import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Boss.SedimentLordEntity;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.ResurrecterEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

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
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ResurrecterCoffin extends Block  {

    /**
     * Counts successful spawns and is capped at 10 by spawnInfestationTrue. ResurrecterEmptyCoffin
     * declares the same property object, so the value carries over when one block replaces the
     * other.
     */
    public static final IntegerProperty LEVEL = BlockStateProperties.f_61410_;
    public ResurrecterCoffin() {
        // m_60977_ enables random ticks, which is what lets m_213898_ restart the scheduled-tick
        // loop.
        super(Properties.m_284310_().m_284180_(MapColor.f_283772_).m_60918_(SoundType.f_56743_).m_60913_(6.0F, 9.0F) .m_60999_().m_60977_() );
        // A fresh coffin starts at LEVEL 0, so spawnInfestation uses only the base config weights.
        m_49959_(((BlockState) (Object) this.f_49792_.m_61090_()).m_61124_(LEVEL, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LEVEL);
    }

    public int getLevel(BlockState blockState){
        return blockState.m_61143_(LEVEL);
    }


    //region tick
    @Override
    public void m_213898_(BlockState blockState, ServerLevel level, BlockPos pos, RandomSource randomSource) {
        super.m_213898_(blockState, level, pos, randomSource);
        // Random ticks only re-arm the one-tick schedule; the actual check lives in m_213897_.
        level.m_186460_(pos,this,1);
    }
    @Override
    public void m_213897_(BlockState blockState, ServerLevel level, BlockPos pos, RandomSource randomSource) {
        super.m_213897_(blockState, level, pos, randomSource);
        // The tick is rescheduled before any early return, so the loop stays alive whether or not
        // something triggers.
        level.m_186460_(pos,this,1);
        BlockState blockState1 = level.m_8055_(pos.m_7494_());
        // Triggers are checked only when the block above fails m_60796_; otherwise this tick does
        // nothing more.
        if(!blockState1.m_60796_(level,pos)){
            // AABB.m_165882_ builds a box of 12 centred on the block's corner, so it reaches 6
            // blocks each way. The first player who passes the m_6144_ and m_20145_ checks and
            // lacks the f_35937_ ability flag triggers one spawn and ends the tick.
            List<Player> listPlayer = level.m_45976_(Player.class, AABB.m_165882_(new Vec3(pos.m_123341_(),pos.m_123342_(),pos.m_123343_()),12,12,12));
            for(Player players : listPlayer){
                if(players!=null&&!players.m_6144_()&&!players.m_20145_()){
                    if(!players.m_150110_().f_35937_){
                        spawnInfestationTrue(level,blockState,pos);
                        return;
                    }
                }
            }
            List<ResurrecterEntity> listResurrect = level.m_45976_(ResurrecterEntity.class, AABB.m_165882_(new Vec3(pos.m_123341_(),pos.m_123342_(),pos.m_123343_()),12,12,12));
            // Only resurrecters with angryTick of at least 500 count, and a single one is enough.
            listResurrect.removeIf((ResurrecterEntity resurrecter) -> resurrecter.angryTick<500);
            if(!listResurrect.isEmpty()){
                spawnInfestationTrue(level,blockState,pos);
                return;
            }
            // Sediment lords are searched in a wider 32 box, 16 blocks each way, with the same
            // angryTick threshold.
            List<SedimentLordEntity> listLord = level.m_45976_(SedimentLordEntity.class, AABB.m_165882_(new Vec3(pos.m_123341_(),pos.m_123342_(),pos.m_123343_()),32,32,32));
            listLord.removeIf((SedimentLordEntity resurrecter) -> resurrecter.angryTick<500);
            if(!listLord.isEmpty()){
                spawnInfestationTrue(level,blockState,pos);
                return;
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

    private boolean spawnInfestation(ServerLevel serverLevel,BlockState blockState, BlockPos blockPos){
        // Spawns one of three mob types at the block, angers nearby resurrecters and clears the
        // block to air. If the spawn call yields null, it returns false and leaves the block
        // untouched, so the next tick tries again.
        ResurrecterEntity resurrecter = null;
        int level = getLevel(blockState);
        // The clamp keeps the blend factors below within 0 to 10 tenths.
        if(level>10){level=10;}else if(level<0){level=0;}
        int max = level;
        int min = 10- level;
        // Each weight blends linearly from its base config value at LEVEL 0 to its after-ten value
        // at LEVEL 10. For example, LEVEL 3 with a base of 6 and an after-ten of 2 gives (3*2 +
        // 7*6)/10 = 4.8.
        double guard = (max*(OtherMainConfig.ResurrectCoffinSedimentGuardWeightAfterTenResurrections)+ min*(OtherMainConfig.ResurrectCoffinSedimentGuardWeight))/10.0;
        double soulStabilizer = (max*(OtherMainConfig.ResurrectCoffinSedimentSoulStabilizerWeightAfterTenResurrections)+ min*(OtherMainConfig.ResurrectCoffinSedimentSoulStabilizerWeight))/10.0;
        double heavyGuard = (max*(OtherMainConfig.ResurrectCoffinHeavyArmoredSedimentGuardWeightAfterTenResurrections)+ min*(OtherMainConfig.ResurrectCoffinHeavyArmoredSedimentGuardWeight))/10.0;
        // The total turns each weight into a fraction. If all three weights are 0, the fractions
        // are NaN, both comparisons below are false and the plain sediment guard is chosen.
        double maxDouble = guard+soulStabilizer+heavyGuard;
        // The first random draw picks the heavy armoured guard with chance heavyGuard/maxDouble.
        if(serverLevel.f_46441_.m_188501_() < heavyGuard/maxDouble){
            resurrecter = BravirenVillageEntityType.HEAVY_ARMORED_SEDIMENT_GUARD.get().m_262496_(serverLevel, BlockPos.m_274561_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()), MobSpawnType.MOB_SUMMONED);
        }else if( serverLevel.f_46441_.m_188501_() > 1-soulStabilizer/maxDouble){
            // This runs only after the heavy check fails. A second, independent draw above 1 -
            // soulStabilizer/maxDouble picks the soul stabilizer, and anything else falls through
            // to the sediment guard.
            resurrecter = BravirenVillageEntityType.SEDIMENT_SOUL_STABILIZER.get().m_262496_(serverLevel, BlockPos.m_274561_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()), MobSpawnType.MOB_SUMMONED);
        }else {
            resurrecter = BravirenVillageEntityType.SEDIMENT_GUARD.get().m_262496_(serverLevel, BlockPos.m_274561_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()), MobSpawnType.MOB_SUMMONED);
        }
        if (resurrecter != null) {
            // Resurrecters inside a box grown 32 blocks each way around the new mob, and within 64
            // blocks of it, get angryTick 3600. That is far above the 500 needed to trigger
            // coffins in m_213897_.
            List<ResurrecterEntity> list = serverLevel.m_45976_(ResurrecterEntity.class, resurrecter.m_20191_().m_82377_(32,32,32));
            for (ResurrecterEntity resurrecters : list){
                if(resurrecters!=null&&resurrecter.m_20270_(resurrecters)<=64F){
                    resurrecters.angryTick=3600;
                }
            }
            // This centres the mob on the block in x and z.
            resurrecter.m_7678_(blockPos.m_123341_() + 0.5, blockPos.m_123342_(), blockPos.m_123343_() + 0.5,0,0);
            serverLevel.m_7967_( resurrecter);
            resurrecter.m_21373_();
            // Flag 2 updates clients without notifying neighbours. On the tick path,
            // spawnInfestationTrue immediately overwrites this air with the empty coffin.
            serverLevel.m_7731_(blockPos, Blocks.f_50016_.m_49966_(),2);
            return true;
        }
        return false;
    }

    /**
     * Only after a successful spawn is the air replaced with an empty coffin one LEVEL higher,
     * capped at 10. For example, 4 becomes 5 and 10 stays 10.
     */
    private void spawnInfestationTrue(ServerLevel serverLevel,BlockState blockState, BlockPos blockPos){
        boolean spawned = spawnInfestation(serverLevel,blockState,blockPos);
        if(spawned){
            int level = getLevel(blockState);
            if(getLevel(blockState)<10){
                level = getLevel(blockState)+1;
            }
            serverLevel.m_7731_(blockPos, BravirenVillageBlocks.RESURRECTER_EMPTY_COFFIN.get().m_49966_().m_61124_(LEVEL, level),2);
        }
    }

    @Override
    public void m_213646_(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, ItemStack itemStack, boolean flag) {
        super.m_213646_(blockState, serverLevel, blockPos, itemStack, flag);
        // This spawns a mob but, unlike the tick path, leaves no empty coffin and no level
        // increase.
        spawnInfestation(serverLevel,blockState,blockPos);
    }

}
