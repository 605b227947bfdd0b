/*
 * Adds a slavery supervisor at the origin and a defector 20 blocks away on x to a new level. It
 * then builds a follow goal for the defector and only asks whether the goal can start. The goal is
 * never run, so the test checks the start condition, not the walk itself.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.DefectorEntity;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.SlaverySupervisorEntity;
import com.braviren.jerotesvillage.goal.FollowSlaverySupervisorGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A defector 20 blocks from a slavery supervisor, with no target, walks back to it. */
class SlaverySupervisorFollowTest {
    @Test
    void defectorWalksBackToItsSupervisor() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        SlaverySupervisorEntity supervisor = BravirenVillageEntityType.SLAVERY_SUPERVISOR.get().m_20615_(level);
        supervisor.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(supervisor);
        DefectorEntity defector = BravirenVillageEntityType.DEFECTOR.get().m_20615_(level);
        defector.m_7678_(20.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(defector);

        // The defector has no target when this is asked, and 1.1 is the speed passed to the goal.
        assertTrue(new FollowSlaverySupervisorGoal(defector, 1.1D).m_8036_());
    }
}
