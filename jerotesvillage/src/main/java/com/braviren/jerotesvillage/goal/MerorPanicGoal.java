package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.PanicGoal;

/**
 * The Meror merchant's panic: it runs when hurt (as any panicking mob does) and also while a
 * hostile mob within its follow range has it as its target.
 */
public class MerorPanicGoal extends PanicGoal {
    private final PathfinderMob merchant;

    public MerorPanicGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
        this.merchant = mob;
    }

    @Override
    protected boolean m_202729_() {
        return super.m_202729_() || !this.merchant.m_9236_().m_6443_(Mob.class, this.merchant.m_20191_().m_82400_(this.merchant.m_21133_(Attributes.f_22277_)), mob -> mob.m_5448_() == this.merchant).isEmpty();
    }
}
