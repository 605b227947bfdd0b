package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * The cycloner: an illager spellcaster wrapped in a roll of wind (its renderer draws the roll
 * layer). Every SPELL_INTERVAL ticks it whirls a target within SPELL_RANGE blocks up into the air
 * (LIFT upward speed), showing its cyclones around the target.
 */
public class CyclonerEntity extends SpellIllagerEntity implements BravirenVillageEntity {
    public static final int SPELL_INTERVAL = 80;
    public static final double SPELL_RANGE = 12.0D;
    public static final double LIFT = 0.9D;
    private int spellCooldown;

    public CyclonerEntity(EntityType<? extends CyclonerEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Only the server advances the cooldown and applies the lift.
        if (this.m_9236_().f_46443_) {
            return;
        }
        // The cooldown resets only after a successful cast, so an out-of-range target is rechecked
        // every tick.
        if (this.spellCooldown > 0) {
            --this.spellCooldown;
            return;
        }
        LivingEntity target = this.m_5448_();
        if (target != null && target.m_6084_() && this.m_20270_(target) <= SPELL_RANGE) {
            // LIFT is added to the current motion, not set, so a falling target rises less. For
            // example, a target moving at -0.3 ends at 0.6.
            target.m_20256_(target.m_20184_().m_82520_(0.0D, LIFT, 0.0D));
            // Without this flag the changed motion is not sent to clients, so a player target
            // would not be lifted.
            target.f_19864_ = true;
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // One particle appears at the target's feet, with no spread or speed.
                serverLevel.m_8767_(BravirenVillageParticleTypes.CYCLONER_CYCLONES_DISPLAY.get(), target.m_20185_(), target.m_20186_(), target.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
            this.spellTick = 20;
            this.spellCooldown = SPELL_INTERVAL;
        }
    }
}
