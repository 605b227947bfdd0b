package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

/**
 * An untamed horse bucks its rider off by running around; an angry one does so even once tamed.
 */
public class AngryRunAroundLikeCrazyGoal extends RunAroundLikeCrazyGoal {
    private final AbstractHorse horse;

    public AngryRunAroundLikeCrazyGoal(AbstractHorse horse, double speedModifier) {
        super(horse, speedModifier);
        this.horse = horse;
    }

    @Override
    public boolean m_8036_() {
        // A tamed horse starts the goal too, but only if it is an angry neutral mob that has a
        // rider. In every other case the base rule applies.
        if (this.horse.m_30614_() && this.horse instanceof NeutralMob neutral && neutral.m_21660_() && this.horse.m_20160_()) {
            return true;
        }
        return super.m_8036_();
    }
}
