/*
 * Puts an executioner at the origin, its target player 3 blocks along x and a second player at
 * 4.2, both facing yaw 90. It sets the target and calls trueHurt once with no ticking, then checks
 * only that the second player's health fell below its maximum.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.ExecutionerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The executioner's blow sweeps: one standing by its target, out of its own reach, is hurt too. */
class ExecutionerSweepTest {
    @Test
    void theBlowSweepsOneBesideTheTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        ExecutionerEntity executioner = BravirenVillageEntityType.EXECUTIONER.get().m_20615_(level);
        executioner.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(executioner);
        Player target = new Player();
        target.m_7678_(3.0D, 64.0D, 0.0D, 90.0F, 0.0F);
        level.m_7967_(target);
        Player beside = new Player();
        // At 4.2 the second player stands 1.2 blocks past the target and 4.2 from the executioner.
        beside.m_7678_(4.2D, 64.0D, 0.0D, 90.0F, 0.0F);
        level.m_7967_(beside);
        executioner.m_6710_(target);

        // trueHurt is called directly instead of ticking, so no goal moves either player before
        // the blow.
        executioner.trueHurt();

        // The target's own health is not asserted, only the bystander's.
        assertTrue(beside.m_21223_() < beside.m_21233_(), "the one beside the target was not swept");
    }
}
