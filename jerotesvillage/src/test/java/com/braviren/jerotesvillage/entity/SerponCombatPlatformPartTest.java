/*
 * Spawns a serpon combat platform at the origin and a player two blocks along x. It builds one
 * SerponCombatPlatformPart directly, with the platform as its first argument, and never adds that
 * part to the level. It then hits the part with 4 player damage and checks that the platform, not
 * the part, lost health.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Other.SerponCombatPlatformEntity;
import com.braviren.jerotesvillage.entity.Part.SerponCombatPlatformPart;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A player's hit on a part of the serpon combat platform hurts the platform. */
class SerponCombatPlatformPartTest {
    @Test
    void aHitOnAPartHurtsThePlatform() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SerponCombatPlatformEntity platform = BravirenVillageEntityType.SERPON_COMBAT_PLATFORM.get().m_20615_(level);
        platform.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(platform);
        Player player = new Player();
        player.m_7678_(2.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(player);
        // The part is created by the test with the name "part" and the sizes 1.0F and 2.0F,
        // instead of being fetched from the platform.
        SerponCombatPlatformPart part = new SerponCombatPlatformPart(platform, "part", 1.0F, 2.0F);

        assertTrue(part.m_6469_(player.m_269291_().m_269075_(player), 4.0F), "the hit on the part was refused");
        // Health is compared against m_21233_, so the check relies on the platform starting at
        // that value.
        assertTrue(platform.m_21223_() < platform.m_21233_(), "the platform was not hurt");
    }
}
