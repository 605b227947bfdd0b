package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Boss.Biome.CelestialCoilvineEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * The celestial coilvine's fight: rooted where it grows, it keeps facing its living target while
 * it is not hidden; its swings and spells go off in its own tick once the target is in reach.
 */
public class CelestialCoilvineAttackGoal extends Goal {
    private final CelestialCoilvineEntity coilvine;

    public CelestialCoilvineAttackGoal(CelestialCoilvineEntity coilvine) {
        this.coilvine = coilvine;
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.coilvine.m_5448_();
        // False while the coilvine isHide, so a hidden coilvine neither starts nor keeps facing
        // its target.
        return target != null && target.m_6084_() && !this.coilvine.isHide();
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public boolean m_6767_() {
        return true;
    }

    @Override
    public void m_8037_() {
        // Reads the target afresh each tick, so a changed target is faced at once.
        LivingEntity target = this.coilvine.m_5448_();
        if (target != null) {
            this.coilvine.m_21563_().m_24960_(target, 30.0F, 30.0F);
        }
    }
}
