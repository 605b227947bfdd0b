package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * The bitter cold warlock: an illager spellcaster that keeps its bitter cold altar going (an
 * altar with no warlock within 32 blocks wastes away). It casts the cold on its target: every
 * SPELL_INTERVAL ticks, a target within SPELL_RANGE blocks freezes for FREEZE_TICKS more ticks
 * and is slowed for three seconds.
 */
public class BitterColdWarlockEntity extends SpellIllagerEntity implements BravirenVillageEntity {
    public static final int SPELL_INTERVAL = 60;
    public static final double SPELL_RANGE = 16.0D;
    public static final int FREEZE_TICKS = 140;
    private int spellCooldown;

    public BitterColdWarlockEntity(EntityType<? extends BitterColdWarlockEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Only the server counts down the cooldown and casts, so the client never advances it.
        if (this.m_9236_().f_46443_) {
            return;
        }
        // While cooling down, no target check runs. With no target in range the cooldown stays 0,
        // so the check repeats every tick until a cast lands.
        if (this.spellCooldown > 0) {
            --this.spellCooldown;
            return;
        }
        LivingEntity target = this.m_5448_();
        if (target != null && target.m_6084_() && this.m_20270_(target) <= SPELL_RANGE) {
            // The freeze is added to the target's current value, not set, so each cast extends any
            // freeze already present.
            target.m_146917_(target.m_146888_() + FREEZE_TICKS);
            target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 0), this);
            // spellTick and the cooldown are set only when a cast lands.
            this.spellTick = 20;
            this.spellCooldown = SPELL_INTERVAL;
        }
    }
}
