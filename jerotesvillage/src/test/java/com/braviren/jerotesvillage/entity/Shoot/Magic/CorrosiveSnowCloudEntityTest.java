/*
 * Puts one player under a corrosive snow cloud and another 10 blocks aside at the same height. It
 * then runs the level for one rain interval and checks that only the player under the cloud has
 * the corrosive effect.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A corrosive snow cloud rains corrosion on who stands under it, not on who stands aside. */
class CorrosiveSnowCloudEntityTest {
    @Test
    void cloudCorrodesWhatIsUnderIt() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player under = new Player();
        under.m_6034_(0.0D, 64.0D, 0.0D);
        Player aside = new Player();
        aside.m_6034_(10.0D, 64.0D, 0.0D);
        level.m_7967_(under);
        level.m_7967_(aside);

        // The first two arguments, 100 and 0, are passed as given. The last three put the cloud at
        // y 68, 4 above the player at the origin and straight over it.
        CorrosiveSnowCloudEntity cloud = new CorrosiveSnowCloudEntity(100, 0, level, 0.0D, 68.0D, 0.0D);
        level.m_7967_(cloud);
        // Running exactly RAIN_INTERVAL ticks ties the test to that constant: if rain fell less
        // than once per interval, the player under the cloud would get no effect within this loop.
        for (int i = 0; i < RainEffectCloudEntity.RAIN_INTERVAL; i++) {
            level.tickEntities();
        }

        MobEffect corrosive = BravirenVillageMobEffects.CORROSIVE.get();
        assertTrue(under.m_21023_(corrosive), "no corrosion under the cloud");
        assertFalse(aside.m_21023_(corrosive));
    }
}
