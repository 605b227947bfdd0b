package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Neutral.CleaningRobotEntity;

/**
 * Sends the cleaning robot back to its home block while it is told to go home; when it gets there
 * the order is done (isGoingHome is cleared).
 */
public class CleaningRobotGoHomeGoal extends BaseTamableAnimalGoHomeGoal {
    private final CleaningRobotEntity robot;

    public CleaningRobotGoHomeGoal(CleaningRobotEntity robot, double speedModifier) {
        super(robot, speedModifier);
        this.robot = robot;
    }

    @Override
    protected boolean hasHome() {
        // Always true, so the robot's getHomePos is always used as its home.
        return true;
    }

    @Override
    protected net.minecraft.core.BlockPos homePos() {
        return this.robot.getHomePos();
    }

    @Override
    protected boolean goingHome() {
        return this.robot.isGoingHome();
    }

    @Override
    protected void setGoingHome(boolean goingHome) {
        this.robot.setGoingHome(goingHome);
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        // The order is cleared only when the goal ends near home; stopped while still far away, it
        // stays set and the goal can start again.
        if (!this.farFromHome()) {
            this.setGoingHome(false);
        }
    }
}
