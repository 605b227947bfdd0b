/*
 * Sets a villager's health to 2.5, ticks a zsiein sonic placed on it once, and checks the
 * villager's health against 2.5, less 1, less a twentieth of its maximum. The owner stands 5
 * blocks away at x 5.
 */
package com.braviren.jerotesvillage.entity.Shoot.Other;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A zsiein sonic cuts a mob near it to its health before the hit, less the damage and a twentieth of its maximum. */
class ZsieinSonicEntityTest {
    @Test
    void aWoundedMobLeftAboveZeroSurvives() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player owner = new Player();
        owner.m_6034_(5.0D, 64.0D, 0.0D);
        level.m_7967_(owner);
        Villager villager = EntityType.f_20492_.m_20615_(level);
        villager.m_6034_(0.0D, 64.0D, 0.0D);
        level.m_7967_(villager);
        // The low starting health keeps the expected result small. For a maximum of 20 it is 2.5 -
        // 1 - 1 = 0.5, still above zero, as the test name requires.
        villager.m_21153_(2.5F);
        ZsieinSonicEntity sonic = new ZsieinSonicEntity(BravirenVillageEntityType.ZSIEIN_SONIC.get(), owner, 0.0D, 0.0D, 0.0D, level);
        sonic.m_6034_(0.0D, 64.0D, 0.0D);
        level.m_7967_(sonic);

        sonic.m_8119_();

        // The expected value uses the villager's own maximum, read at assertion time, and the
        // tolerance of 1.0E-4 allows for float rounding in the subtraction.
        assertEquals(2.5F - 1.0F - villager.m_21233_() / 20.0F, villager.m_21223_(), 1.0E-4F);
    }
}
