/*
 * Three unrelated static helpers: a scoping check that reads client input state, a raid boss
 * summon count driven by OtherMainConfig and nearby players, and two overloads that launch a block
 * upward as an EarthquakeFallingBlock, the second also setting an owner and push tick.
 */
package com.braviren.jerotesvillage.util;

import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Other.EarthquakeFallingBlock;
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
    /**
     * True in either of two cases. In the first, m_6117_ holds and the item from m_21211_ is a
     * HagEye or PurpleSandHagEye. In the second, m_6144_ holds, the m_21205_ item is a
     * MerorShotgun and a key mapping from the client options reports true. That key state comes
     * from the local Minecraft instance, not from the entity passed in.
     */
    public static boolean isOtherScoping(LivingEntity player){
        Minecraft minecraft = Minecraft.m_91087_();
        return (player.m_6117_() && (player.m_21211_().m_41720_() instanceof HagEye || player.m_21211_().m_41720_() instanceof PurpleSandHagEye)) || (player.m_6144_() && player.m_21205_().m_41720_() instanceof MerorShotgun && minecraft.f_91066_.m_92176_().m_90612_());
    }
    public static int getRaidBossCount(LivingEntity e){
        // Scaling applies only when it is enabled and either all bosses count or e.m_20078_() is
        // in the configured list. The player search box is e's box grown by FindReach on each
        // axis. For example, three players found with MaxCount 2 give 2, and none found gives 1.
        // When players are found, a MaxCount of 0 or below is returned as is.
        if(OtherMainConfig.RaidBossCanIncreaseSummonCountBasedOnPlayerCount && (OtherMainConfig.RaidBossCanIncreaseSummonCountBasedOnPlayerCountContainAllBoss || OtherMainConfig.RaidBossCanIncreaseSummonCountBasedOnPlayerCountContainBoss.contains(e.m_20078_()))){
            double i = OtherMainConfig.RaidBossCanIncreaseSummonCountBasedOnPlayerCountFindReach;
            List<Player> listTeam = e.m_9236_().m_45976_(Player.class, e.m_20191_().m_82377_(i, i, i));
            if(listTeam.isEmpty()){
                return 1;
            }
            else{
                return Math.min(listTeam.size(), OtherMainConfig.RaidBossCanIncreaseSummonCountBasedOnPlayerCountMaxCount);
            }
        }
        else {
            return 1;
        }
    }
    /**
     * The block at bp must pass three nested checks, and the block at bp2 (from m_7494_ on a copy
     * of bp) a fourth, before anything spawns. The falling block starts at the centre of bp in x
     * and z, one block higher, and gets a y value of 0.2 plus 0.2 times random.m_188583_(); a draw
     * of 0.5 gives 0.3. This method places no block at bp.
     */
    public static void spawnEarthquakeFallingBlockByPos(ServerLevel sl, BlockPos bp) {
        RandomSource random = RandomSource.m_216327_();
        BlockState blockstate = sl.m_8055_(bp);
        BlockPos bp2 = new BlockPos(bp).m_7494_();
        BlockState blockstate2 = sl.m_8055_(bp2);
        if(!blockstate.m_60795_()){
            if(blockstate.m_60796_(sl, bp)){
                if(!blockstate.m_155947_()){
                    if(!blockstate2.m_280555_()){
                        EarthquakeFallingBlock fallingBlock = new EarthquakeFallingBlock(sl, bp.m_123341_() + 0.5d, bp.m_123342_() + 1.0d, bp.m_123343_() + 0.5d, blockstate, 10);
                        fallingBlock.m_5997_(0.0d, 0.2d + random.m_188583_() * 0.2d, 0.0d);
                        sl.m_7967_(fallingBlock);
                    }
                }
            }
        }
    }
    public static void spawnEarthquakeFallingBlockByPos(ServerLevel sl, BlockPos bp, LivingEntity caster) {
        RandomSource random = RandomSource.m_216327_();
        BlockState blockstate = sl.m_8055_(bp);
        BlockPos bp2 = new BlockPos(bp).m_7494_();
        BlockState blockstate2 = sl.m_8055_(bp2);
        if(!blockstate.m_60795_()){
            if(blockstate.m_60796_(sl, bp)){
                if(!blockstate.m_155947_()){
                    if(!blockstate2.m_280555_()){
                        EarthquakeFallingBlock fallingBlock = new EarthquakeFallingBlock(sl, bp.m_123341_() + 0.5d, bp.m_123342_() + 1.0d, bp.m_123343_() + 0.5d, blockstate, 10);
                        // Owner and push tick 1800 are set before m_7967_ adds the entity to the
                        // level; otherwise this matches the overload above.
                        fallingBlock.setOwner(caster);
                        fallingBlock.setPushTick(1800);
                        fallingBlock.m_5997_(0.0d, 0.2d + random.m_188583_() * 0.2d, 0.0d);
                        sl.m_7967_(fallingBlock);
                    }
                }
            }
        }
    }
}
