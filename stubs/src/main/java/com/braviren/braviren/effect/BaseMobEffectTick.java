/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

/**
 * A mob effect whose tick hook runs once a second (every 20 ticks of its remaining duration),
 * whatever its amplifier; subclasses give the translation key and what the tick does.
 */
public class BaseMobEffectTick extends MobEffect {
    public BaseMobEffectTick(net.minecraft.world.effect.MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean m_19443_(int duration, int amplifier) {
        return duration % 20 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        super.m_6742_(entity, amplifier);
    }

    @Override
    public String m_19481_() {
        return this.m_19477_();
    }

    @Override
    public BaseMobEffectTick m_19472_(net.minecraft.world.entity.ai.attributes.Attribute attribute, java.lang.String uuid, double amount, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation operation) {
        super.m_19472_(attribute, uuid, amount, operation);
        return this;
    }
}
