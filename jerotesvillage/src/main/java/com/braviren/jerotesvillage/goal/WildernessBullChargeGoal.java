package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * An unridden wilderness bull with a target more than 6 blocks off charges it: it runs straight at
 * the target at double speed and keeps its rush counter fed (RushAddTick), so the charge builds up
 * until it reaches the target (within 2 blocks) or loses it.
 */
public class WildernessBullChargeGoal extends Goal {
    private final WildernessBullEntity bull;

    public WildernessBullChargeGoal(WildernessBullEntity bull) {
        this.bull = bull;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.bull.m_5448_();
        // 36 is 6 squared, so a charge starts only beyond 6 blocks.
        return target != null && target.m_6084_() && !this.bull.m_20160_() && this.bull.m_20280_(target) > 36.0D;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.bull.m_5448_();
        // 4 is 2 squared, so the charge runs until the bull is within 2 blocks, the target dies or
        // the bull is ridden.
        return target != null && target.m_6084_() && !this.bull.m_20160_() && this.bull.m_20280_(target) > 4.0D;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.bull.m_5448_();
        if (target == null) {
            return;
        }
        this.bull.m_21563_().m_24960_(target, 30.0F, 30.0F);
        this.bull.m_21573_().m_5624_(target, 2.0D);
        // This is refreshed every tick, so the rush counter stays at 20 for as long as the charge
        // lasts.
        this.bull.setRushAddTick(20);
    }

    @Override
    public void m_8041_() {
        this.bull.m_21573_().m_26573_();
    }
}
