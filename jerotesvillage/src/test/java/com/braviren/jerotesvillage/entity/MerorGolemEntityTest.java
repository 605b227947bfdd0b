/*
 * Builds a level with a meror golem at 0, 64, 0 and a scavenger two blocks away in x. It ticks
 * until the golem's sendTick is 90 or below, or until a hundred ticks pass. It then checks the
 * golem's m_5448_, that standTick is above 20, and that sendTick is at most 90 with specialAction
 * true.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorGolemEntity;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.ScavengerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A summoned meror golem takes a nearby zsiein as its target, wakes from its stand pose and starts its send attack on it. */
class MerorGolemEntityTest {
    @Test
    void golemTargetsANearbyZsieinAndStartsItsSendAttack() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        MerorGolemEntity golem = BravirenVillageEntityType.MEROR_GOLEM.get().m_20615_(level);
        golem.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(golem);
        ScavengerEntity scavenger = BravirenVillageEntityType.SCAVENGER.get().m_20615_(level);
        scavenger.m_7678_(2.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(scavenger);

        // The loop stops as soon as sendTick is 90 or less; if it never gets there, the asserts
        // still run after 100 ticks and the last one fails.
        for (int i = 0; i < 100 && golem.sendTick > 90; i++) {
            level.tickEntities();
        }

        assertSame(scavenger, golem.m_5448_());
        assertTrue(golem.standTick > 20, "the golem did not wake: standTick " + golem.standTick);
        assertTrue(golem.sendTick <= 90 && golem.specialAction(), "the send attack did not start: sendTick " + golem.sendTick);
    }
}
