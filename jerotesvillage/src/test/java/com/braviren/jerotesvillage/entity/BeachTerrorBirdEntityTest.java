/*
 * Spawns a beach terror bird and a carved hound four blocks apart in a fresh ServerLevel. It ticks
 * only the bird until m_5448_ on it returns something, then checks that the value is that same
 * hound instance.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.entity.Animal.BeachTerrorBirdEntity;
import com.braviren.jerotesvillage.entity.Animal.CarvedHoundEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** An untamed beach terror bird hunts the wolves near it (its prey goal for wolves): a carved hound becomes its target. */
class BeachTerrorBirdEntityTest {
    @Test
    void huntsAWolfNearby() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BeachTerrorBirdEntity bird = BravirenVillageEntityType.BEACH_TERROR_BIRD.get().m_20615_(level);
        bird.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(bird);
        CarvedHoundEntity hound = BravirenVillageEntityType.CARVED_HOUND.get().m_20615_(level);
        hound.m_7678_(4.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(hound);

        // Caps the wait at 200 bird ticks. The loop also stops on the first tick m_5448_ is
        // non-null, so the assertion sees the first value picked rather than a later one.
        for (int i = 0; i < 200 && bird.m_5448_() == null; i++) {
            bird.m_8119_();
        }

        assertSame(hound, bird.m_5448_());
    }
}
