/*
 * Adds a player at x 1.5 first, then a sediment lord at the origin, and sets the player as the
 * lord's target. After a fixed 80 ticks the player's health must have dropped. The failure message
 * reports that health and the lord's getAttackTick value.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Boss.SedimentLordEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The sediment lord, summoned with a player as its target, swings at and hurts the player. */
class SedimentLordEntityTest {
    @Test
    void attacksItsTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        player.m_6034_(1.5D, 64.0D, 0.0D);
        level.m_7967_(player);
        SedimentLordEntity lord = BravirenVillageEntityType.SEDIMENT_LORD.get().m_20615_(level);
        // The lord is placed with m_6034_ rather than the m_7678_ used elsewhere, so it is given
        // no rotation here.
        lord.m_6034_(0.0D, 64.0D, 0.0D);
        level.m_7967_(lord);
        lord.m_6710_(player);
        float before = player.m_21223_();

        // There is no early exit, so all 80 ticks always run, even after the first hit lands.
        for (int i = 0; i < 80; i++) {
            level.tickEntities();
        }

        assertTrue(player.m_21223_() < before, "health " + player.m_21223_() + ", attack tick " + lord.getAttackTick());
    }
}
