/*
 * Gates the look-at goal on the robot's isOn flag in both checks, so switching it off ends a look
 * already under way at the next check.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Neutral.CleaningRobotEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;

/** The cleaning robot looks at what is near only while it is switched on. */
public class CleaningRobotLookAtPlayerGoal extends LookAtPlayerGoal {
    private final CleaningRobotEntity robot;

    public CleaningRobotLookAtPlayerGoal(CleaningRobotEntity robot, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        super(robot, lookAtType, lookDistance);
        this.robot = robot;
    }

    @Override
    public boolean m_8036_() {
        // isOn is tested first, so the search for something to look at is skipped while off.
        return this.robot.isOn() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return this.robot.isOn() && super.m_8045_();
    }
}
