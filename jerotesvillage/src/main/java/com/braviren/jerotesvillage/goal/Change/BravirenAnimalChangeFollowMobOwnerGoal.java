package com.braviren.jerotesvillage.goal.Change;

import com.braviren.braviren.entity.ChangePoseAbout;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A tamed animal that belongs to another mob (its owner is a mob, not a player) follows that owner
 * at speedModifier while farther than 5 blocks, and stops within 2; an animal told to stay (change
 * type 1, or 3 to wander about its home) stays.
 */
public class BravirenAnimalChangeFollowMobOwnerGoal extends Goal {
    private final TamableAnimal animal;
    private final double speedModifier;
    private Mob owner;

    public BravirenAnimalChangeFollowMobOwnerGoal(TamableAnimal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    protected boolean toldToStay() {
        return this.animal instanceof ChangePoseAbout change && (change.getChangeType() == 1 || change.getChangeType() == 3);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = this.animal.m_269323_();
        if (!(owner instanceof Mob mobOwner) || !owner.m_6084_() || this.toldToStay()) return false;
        if (this.animal.m_20280_(owner) < 25.0D) return false;
        this.owner = mobOwner;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return this.owner != null && this.owner.m_6084_() && !this.toldToStay() && this.animal.m_20280_(this.owner) > 4.0D;
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        this.animal.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (this.owner != null) this.animal.m_21573_().m_5624_(this.owner, this.speedModifier);
    }
}
