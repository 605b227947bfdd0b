/*
 * Makes an eye disc at height 64 at the origin with 1.0 as its first of three values after the
 * position, and ticks the level 10 times. It checks that the disc moved past x 0.5 and is not
 * removed. It then ticks 50 more times and checks that m_213877_ is true.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.EyeDiscShootEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A shot eye disc flies on along its power and is gone once its life (50 ticks) is spent. */
class EyeDiscShootEntityTest {
    @Test
    void eyeDiscFliesAndExpires() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        EyeDiscShootEntity disc = new EyeDiscShootEntity(BravirenVillageEntityType.EYE_DISC_SHOOT.get(), 0.0D, 64.0D, 0.0D, 1.0D, 0.0D, 0.0D, level);
        level.m_7967_(disc);

        for (int i = 0; i < 10; i++) {
            level.tickEntities();
        }
        // Ten ticks must carry the disc beyond x 0.5 from its start at 0.
        assertTrue(disc.m_20185_() > 0.5D, "the disc did not fly: x " + disc.m_20185_());
        assertFalse(disc.m_213877_());

        // After these 50 the disc has existed for 60 ticks, beyond the 50-tick life, so it must be
        // removed by then.
        for (int i = 0; i < 50; i++) {
            level.tickEntities();
        }
        assertTrue(disc.m_213877_(), "the disc outlived its life");
    }
}
