/*
 * After loading, checks that the shield-breaking game rule key is not null and that a newly built
 * ServerLevel reads that rule as true.
 */
package com.braviren.jerotesvillage.init;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Common setup registers the mod's game rules; a level reads their defaults from MainConfig. */
class BravirenVillageGameRulesTest {
    @Test
    void shieldBreakingRuleIsOnByDefault() {
        StandInModLoader.load(false);
        // The key is checked before any level is built, so a rule that was never registered fails
        // here with a clear assert rather than in the read below.
        assertNotNull(BravirenVillageGameRules.BRAVIREN_VILLAGER_SHIELD_CAN_BREAK);
        ServerLevel level = new ServerLevel();
        assertTrue(level.m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_SHIELD_CAN_BREAK));
    }
}
