/*
 * Raises an UncleanTentacleEntity owned by the sorcerer at its target's position once
 * spellCooldown has run out and a living target is within SPELL_RANGE. It then sets spellTick to
 * 20 for the casting pose and restarts the cooldown.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.braviren.jerotesvillage.entity.Other.UncleanTentacleEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * The necromancy sorcerer: an illager spellcaster that raises unclean tentacles (whose sounds bear
 * its name) under its target: every SPELL_INTERVAL ticks, at a target within SPELL_RANGE blocks.
 */
public class NecromancySorcererEntity extends SpellIllagerEntity implements BravirenVillageEntity {
    public static final int SPELL_INTERVAL = 100;
    public static final double SPELL_RANGE = 16.0D;
    private int spellCooldown;

    public NecromancySorcererEntity(EntityType<? extends NecromancySorcererEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_9236_().f_46443_) {
            return;
        }
        // After a cast, the next 100 calls only count down, so the earliest following cast comes
        // on the 101st call; with no target in range the count stays at 0 and every call checks
        // again.
        if (this.spellCooldown > 0) {
            --this.spellCooldown;
            return;
        }
        LivingEntity target = this.m_5448_();
        // The distance is compared with <=, so a target exactly 16.0 blocks away still counts.
        if (target != null && target.m_6084_() && this.m_20270_(target) <= SPELL_RANGE) {
            UncleanTentacleEntity tentacle = new UncleanTentacleEntity(BravirenVillageEntityType.UNCLEAN_TENTACLE.get(), this.m_9236_());
            tentacle.m_7678_(target.m_20185_(), target.m_20186_(), target.m_20189_(), this.m_146908_(), 0.0F);
            tentacle.setOwner(this);
            this.m_9236_().m_7967_(tentacle);
            this.spellTick = 20;
            this.spellCooldown = SPELL_INTERVAL;
        }
    }
}
