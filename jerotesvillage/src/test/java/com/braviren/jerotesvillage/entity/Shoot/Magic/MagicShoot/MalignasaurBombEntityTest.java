package com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A flying malignasaur bomb leaves a trail for its renderer: one point a tick, none older than 20 ticks of its life. */
class MalignasaurBombEntityTest {
    @Test
    void trailKeepsTheLastTwentyTicks() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        MalignasaurBombEntity bomb = BravirenVillageEntityType.MALIGNASAUR_BOMB.get().m_20615_(level);
        level.m_7967_(bomb);

        for (int i = 0; i < 30; i++) {
            bomb.m_8119_();
        }

        assertTrue(bomb.getTrailPoints().size() <= 20, "trail points: " + bomb.getTrailPoints().size());
        assertTrue(bomb.getTrailPoints().size() >= 10, "trail points: " + bomb.getTrailPoints().size());
        assertEquals(bomb.life, bomb.getTrailPoints().get(bomb.getTrailPoints().size() - 1).createdAt);
    }
}
