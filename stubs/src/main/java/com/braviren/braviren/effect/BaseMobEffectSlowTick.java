/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.effect;

import net.minecraft.world.entity.LivingEntity;

/** A mob effect whose tick hook runs every two seconds (every 40 ticks of its remaining duration). */
public class BaseMobEffectSlowTick extends BaseMobEffectTick {
    public BaseMobEffectSlowTick(net.minecraft.world.effect.MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean m_19443_(int duration, int amplifier) {
        return duration % 40 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        super.m_6742_(entity, amplifier);
    }
}
