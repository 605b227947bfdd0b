/*
 * Gives a smart entity a target, then moves the smart entity one block and takes 6 from the
 * target's health before calling resetKnow. The test reads two fields that this call refreshes:
 * selfMoveState, which must be 1, and targetHealthTrendLong, which must be -6.
 */
package com.braviren.jerotesvillage.entity.Smart;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Monster.SpirveEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The smart's report, refreshed twice while it fights: its own movement and its target's long-term health trend. */
class SmartEntityTest {
    @Test
    void reportSeesItsOwnMoveAndTheTargetsLongTrend() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SmartEntity smart = BravirenVillageEntityType.SMART.get().m_20615_(level);
        SpirveEntity target = BravirenVillageEntityType.SPIRVE.get().m_20615_(level);
        smart.m_6034_(0.0D, 64.0D, 0.0D);
        target.m_6034_(6.0D, 64.0D, 0.0D);
        level.m_7967_(smart);
        level.m_7967_(target);
        smart.m_6710_(target);

        // Moving from x 0 to x 1 before the refresh gives the report a one-block change to see.
        smart.m_6034_(1.0D, 64.0D, 0.0D);
        target.m_21153_(target.m_21223_() - 6.0F);
        smart.resetKnow();

        assertEquals(1.0F, smart.selfMoveState, "its own move was reported as idle");
        // Worked number: the target's health drops by 6 between being targeted and the refresh, so
        // the long trend is -6, within 1.0E-4.
        assertEquals(-6.0F, smart.targetHealthTrendLong, 1.0E-4F);
    }
}
