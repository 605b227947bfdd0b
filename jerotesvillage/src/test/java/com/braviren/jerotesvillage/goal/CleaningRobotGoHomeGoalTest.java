/*
 * Places a cleaning robot 12 blocks along x from home block 0,64,0, sets that home, and switches
 * going home on. It then ticks only the robot 40 times through m_8119_ and checks that m_20275_ to
 * the block's centre has dropped.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Neutral.CleaningRobotEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A cleaning robot told to go home walks back towards its home block (CleaningRobotGoHomeGoal). */
class CleaningRobotGoHomeGoalTest {
    @Test
    void robotSentHomeWalksBack() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        CleaningRobotEntity robot = BravirenVillageEntityType.CLEANING_ROBOT.get().m_20615_(level);
        robot.m_7678_(12.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(robot);
        // Home is set after the robot joins the level, and going home is switched on only after
        // that, so the flag is never on while no home is set.
        robot.setHomePos(new BlockPos(0, 64, 0));
        robot.setGoingHome(true);
        // Both the before and after values are measured to the same point, 0.5, 64, 0.5, the
        // centre of the home block, so the two can be compared.
        double before = robot.m_20275_(0.5D, 64.0D, 0.5D);

        // Only the robot is ticked, not the whole level, so any change in the value comes from the
        // robot's own movement.
        for (int i = 0; i < 40; i++) {
            robot.m_8119_();
        }

        assertTrue(robot.m_20275_(0.5D, 64.0D, 0.5D) < before, "the robot did not come closer to home: " + robot.m_20182_());
    }
}
