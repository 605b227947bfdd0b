package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Neutral.CleaningRobotEntity;

/**
 * Sends the cleaning robot back to its home block while it is told to go home; when it gets there
 * the order is done (isGoingHome is cleared).
 */
public class CleaningRobotGoHomeGoal extends BaseTamableAnimalGoHomeGoal {
    public CleaningRobotGoHomeGoal(CleaningRobotEntity robot, double speedModifier) {
        super(robot, speedModifier);
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        if (!this.farFromHome()) {
            this.home().setGoingHome(false);
        }
    }
}
