package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Monster.Elite.DarisorderEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;

/**
 * The darisorder shuns what it avoids only while it is unstable and has no target; a stable or
 * fighting darisorder stands its ground.
 */
public class DarisorderAvoidEntityGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {
    private final DarisorderEntity darisorder;

    public DarisorderAvoidEntityGoal(DarisorderEntity mob, Class<T> avoidClass, float maxDistance, double walkSpeedModifier, double sprintSpeedModifier) {
        super(mob, avoidClass, maxDistance, walkSpeedModifier, sprintSpeedModifier);
        this.darisorder = mob;
    }

    @Override
    public boolean m_8036_() {
        // Having no target is needed only to start; once fleeing it keeps on after gaining one and
        // stops when no longer unstable.
        return this.darisorder.isInstability() && this.darisorder.m_5448_() == null && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return this.darisorder.isInstability() && super.m_8045_();
    }
}
