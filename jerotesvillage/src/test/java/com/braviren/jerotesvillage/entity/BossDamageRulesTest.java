/*
 * Spawns a bright land beast and a player and records the beast's health. It adds the beast's id
 * to the OtherMainConfig.BossHasDamageCap list only for the span of one 300-point hit from the
 * player. It then checks that the health lost equals OtherMainConfig.BrightLandBeastDamageCap
 * within 0.001.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Boss.Biome.BrightLandBeastEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * The library's boss damage rules hold when a boss is hurt: a bright land beast listed in the
 * config's BossHasDamageCap, hit for 300, loses only its damage cap.
 */
class BossDamageRulesTest {
    @Test
    void listedBeastLosesOnlyItsDamageCapOfAHugeHit() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BrightLandBeastEntity beast = BravirenVillageEntityType.BRIGHT_LAND_BEAST.get().m_20615_(level);
        beast.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(beast);
        Player player = new Player();
        player.m_6034_(4.0D, 64.0D, 0.0D);
        level.m_7967_(player);
        float before = beast.m_21223_();

        // The config list is shared static state, so the entry is added only around the one hit.
        OtherMainConfig.BossHasDamageCap.add("jerotesvillage:bright_land_beast");
        try {
            beast.m_6469_(player.m_269291_().m_269075_(player), 300.0F);
        } finally {
            // Removing the entry in finally restores the list even if the hurt call throws, so
            // later tests never see the beast listed.
            OtherMainConfig.BossHasDamageCap.remove("jerotesvillage:bright_land_beast");
        }

        // The loss is before minus after: if the cap were 20 and the beast had 500 before, it must
        // have 480 after.
        assertEquals(OtherMainConfig.BrightLandBeastDamageCap, before - beast.m_21223_(), 1.0E-3D);
    }
}
