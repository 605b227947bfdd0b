package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Neutral.CleaningRobotEntity;

import net.minecraft.world.entity.ai.goal.RandomStrollGoal;

/** The cleaning robot wanders only while it is switched on and not on its way home. */
public class CleaningRobotRandomStrollGoal extends RandomStrollGoal {
    private final CleaningRobotEntity robot;

    public CleaningRobotRandomStrollGoal(CleaningRobotEntity robot, double speedModifier) {
        super(robot, speedModifier);
        this.robot = robot;
    }

    @Override
    public boolean m_8036_() {
        return this.robot.isOn() && !this.robot.isGoingHome() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        // Checked while running too, so a go-home order or switching off stops a stroll already
        // under way.
        return this.robot.isOn() && !this.robot.isGoingHome() && super.m_8045_();
    }
}
