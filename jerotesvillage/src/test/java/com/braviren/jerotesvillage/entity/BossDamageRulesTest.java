package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Boss.Biome.SecondRounderGolemEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * The library's boss damage rules hold when a boss is hurt: a legend second rounder golem (its
 * rules all on) hit for 300 loses only its attack percentage of its maximum health, under its
 * damage cap.
 */
class BossDamageRulesTest {
    @Test
    void legendGolemLosesOnlyItsPercentageOfAHugeHit() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SecondRounderGolemEntity golem = BravirenVillageEntityType.SECOND_ROUNDER_GOLEM.get().m_20615_(level);
        golem.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(golem);
        Player player = new Player();
        player.m_6034_(2.0D, 64.0D, 0.0D);
        level.m_7967_(player);
        float before = golem.m_21223_();

        golem.m_6469_(player.m_269291_().m_269075_(player), 300.0F);

        assertEquals(golem.m_21233_() * OtherMainConfig.SecondRounderGolemAttackPercentage, before - golem.m_21223_(), 1.0E-3D);
    }
}
