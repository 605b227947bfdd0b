package com.braviren.jerotesvillage.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.CloudFurDeerEntity;
import com.braviren.jerotesvillage.entity.Monster.PredationToothedFlowerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The game's poison, as the predation toothed flower's bite gives it, keeps hurting the bitten. */
class GameMobEffectsTest {
    @Test
    void flowersBitePoisonsItsTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        PredationToothedFlowerEntity flower = BravirenVillageEntityType.PREDATION_TOOTHED_FLOWER.get().m_20615_(level);
        CloudFurDeerEntity deer = BravirenVillageEntityType.CLOUD_FUR_DEER.get().m_20615_(level);
        deer.f_19796_ = net.minecraft.util.RandomSource.m_216335_(1L); // its random heal (1 in 900 a tick) stays out of the 40 ticks
        level.m_7967_(flower);
        level.m_7967_(deer);

        // The bite must land, or no poison is given and the health check proves nothing.
        assertTrue(flower.m_7327_(deer));
        // Health is read after the bite, so the bite's own damage is left out of the count.
        float bitten = deer.m_21223_();
        for (int i = 0; i < 40; i++) {
            deer.m_8119_();
        }

        // normal difficulty: poison II for 40 ticks hurts every 12 ticks, the first while the bite's invulnerability lasts
        assertEquals(bitten - 2.0F, deer.m_21223_(), 0.001F);
        // Forty passes use up all 40 ticks of the poison, so none is left.
        assertTrue(!deer.m_21023_(MobEffects.f_19614_));
    }
}
