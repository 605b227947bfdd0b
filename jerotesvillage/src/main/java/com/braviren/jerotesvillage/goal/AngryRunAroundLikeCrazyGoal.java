package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.phys.Vec3;

/**
 * An untamed horse bucks its rider off by running around; an angry one does so even once tamed.
 * The parent picks its spot, keeps running and bucks only for an untamed horse, so an angry tamed
 * one runs to a spot of its own (angryPos, null otherwise) and is bucked here.
 */
public class AngryRunAroundLikeCrazyGoal extends RunAroundLikeCrazyGoal {
    private final AbstractHorse horse;
    private final double speedModifier;
    private Vec3 angryPos;

    public AngryRunAroundLikeCrazyGoal(AbstractHorse horse, double speedModifier) {
        super(horse, speedModifier);
        this.horse = horse;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if (this.horse.m_30614_() && this.horse instanceof NeutralMob neutral && neutral.m_21660_() && this.horse.m_20160_()) {
            this.angryPos = DefaultRandomPos.m_148403_(this.horse, 5, 4);
            return this.angryPos != null;
        }
        this.angryPos = null;
        return super.m_8036_();
    }

    @Override
    public void m_8056_() {
        if (this.angryPos == null) {
            super.m_8056_();
            return;
        }
        this.horse.m_21573_().m_26519_(this.angryPos.f_82479_, this.angryPos.f_82480_, this.angryPos.f_82481_, this.speedModifier);
    }

    @Override
    public boolean m_8045_() {
        return this.angryPos == null ? super.m_8045_() : !this.horse.m_21573_().m_26571_() && this.horse.m_20160_();
    }

    @Override
    public void m_8037_() {
        if (this.angryPos == null) {
            super.m_8037_();
        } else if (this.horse.m_217043_().m_188503_(this.m_183277_(50)) == 0) {
            this.horse.m_20153_();
            this.horse.m_7564_();
        }
    }
}
