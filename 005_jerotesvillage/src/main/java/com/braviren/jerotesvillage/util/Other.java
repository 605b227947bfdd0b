/*
 * Three static helpers that share no state: a scoping test for an entity, a raid-boss summon count
 * scaled by nearby players under config control, and a launcher that throws a world block upward
 * as an earthquake falling block.
 */
package com.braviren.jerotesvillage.util;

import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Other.EarthquakeFallingBlock;
import com.braviren.jerotesvillage.item.AAExplorationEye;
import com.braviren.jerotesvillage.item.HagEye;
import com.braviren.jerotesvillage.item.MerorShotgun;
import com.braviren.jerotesvillage.item.PurpleSandHagEye;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class Other {
     public static boolean isOtherScoping(LivingEntity player){
         Minecraft minecraft = Minecraft.m_91087_();
         // True when the entity is using one of the three eye items, or when it is sneaking with
         // the shotgun in its main hand while the local client camera is first person. The second
         // case reads the client instance, so this can only run where client classes exist.
         return player.m_6117_()&&(player.m_21211_().m_41720_() instanceof HagEye||player.m_21211_().m_41720_() instanceof PurpleSandHagEye||player.m_21211_().m_41720_() instanceof AAExplorationEye)
         ||player.m_6144_()&&player.m_21205_().m_41720_() instanceof MerorShotgun&&minecraft.f_91066_.m_92176_().m_90612_();
     }
     public static int getRaidBossCount(LivingEntity boss){
         if(OtherMainConfig.RaidBossCanIncreaseSummonCountBasedOnPlayerCount){
             if(OtherMainConfig.RaidBossCanIncreaseSummonCountBasedOnPlayerCountContainAllBoss||OtherMainConfig.RaidBossCanIncreaseSummonCountBasedOnPlayerCountContainBoss.contains(boss.m_20078_())){
                 double reach = OtherMainConfig.RaidBossCanIncreaseSummonCountBasedOnPlayerCountFindReach;
                 List<Player> listTeam = boss.m_9236_().m_45976_(Player.class,boss.m_20191_().m_82377_(reach, reach, reach));
                 if(listTeam.isEmpty()){
                     return 1;
                 }
                 // Caps the nearby player count at the configured maximum: 3 players in reach with
                 // a max of 2 gives 2. The empty check above keeps the result at 1 when nobody is
                 // near.
                 return Math.min(listTeam.size(), OtherMainConfig.RaidBossCanIncreaseSummonCountBasedOnPlayerCountMaxCount);
             }
         }
         return 1;
     }
    public static void spawnEarthquakeFallingBlockByPos(ServerLevel level, BlockPos pos){
        RandomSource random = RandomSource.m_216327_();
        BlockPos abovePos = new BlockPos(pos).m_7494_();
        BlockState block = level.m_8055_(pos);
        BlockState blockAbove = level.m_8055_(abovePos);

        // Only a non-air block that passes the level-and-position state check and has no block
        // entity is launched, and only while the block above fails its own check; otherwise
        // nothing spawns.
        if (!block.m_60795_() && block.m_60796_(level, pos) && !block.m_155947_() && !blockAbove.m_280555_()){

            // The entity starts centred on the block in x and z and one block higher, carrying the
            // original block state.
            EarthquakeFallingBlock fallingBlock = new EarthquakeFallingBlock(level, (double)pos.m_123341_() + 0.5d, pos.m_123342_()+1, (double)pos.m_123343_() + 0.5d, block,10);

            // Upward speed is 0.2 plus 0.2 times a Gaussian sample: a sample of 1 gives 0.4, and
            // any sample below -1 gives a downward push.
            fallingBlock.m_5997_(0.0, 0.2d+random.m_188583_()*0.2d, 0.0);
            level.m_7967_(fallingBlock);
        }
    }
}
