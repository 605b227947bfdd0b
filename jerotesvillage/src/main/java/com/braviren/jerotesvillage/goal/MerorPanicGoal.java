package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.PanicGoal;

/**
 * The Meror merchant's panic: it runs when hurt (as any panicking mob does) and also while a
 * hostile mob is after it.
 */
public class MerorPanicGoal extends PanicGoal {
    private final PathfinderMob merchant;

    public MerorPanicGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
        this.merchant = mob;
    }

    @Override
    protected boolean m_202729_() {
        // Panic also holds for as long as m_21188_ is non-null, not only after taking damage.
        return super.m_202729_() || this.merchant.m_21188_() != null;
    }
}
