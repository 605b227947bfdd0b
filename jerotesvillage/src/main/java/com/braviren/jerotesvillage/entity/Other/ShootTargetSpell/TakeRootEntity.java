/*
 * A spell ball whose explosion damages nearby non-allied creatures it can see, may knock them
 * prone, and shakes every one of them with quake; it also tosses common dropped items upward. It
 * gives the fireball base class it extends its blast, a life-bomb sound, and trail and beam
 * settings. The owner set by the two-argument constructor decides who counts as an ally and is
 * credited with the damage and the first two effects. The life-bomb sounds play only on a server
 * level, and only at tick 0.
 */
package com.braviren.jerotesvillage.entity.Other.ShootTargetSpell;

import com.braviren.braviren.entity.Other.ShootTargetSpell.AbstractFireballEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class TakeRootEntity extends AbstractFireballEntity {
    public TakeRootEntity(EntityType<? extends TakeRootEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The owner stored here is what performExplosion later reads to skip allies and to credit
     * damage and effects. With no owner, the ally check is skipped and every visible entity in
     * range is hit.
     */
    public TakeRootEntity(Level level, LivingEntity livingEntity) {
        this((EntityType<? extends TakeRootEntity>) BravirenVillageEntityType.TAKE_ROOT.get(), level);
        this.setOwner(livingEntity);
    }

    protected void performExplosion() {
        this.m_9236_().m_7605_(this, (byte) 3);
        // The ball is the direct cause and the owner the attacker, so kill credit and ally rules
        // follow the owner.
        DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_MELEE, this, this.m_269323_());
        float distance = 6;
        // The box reaches 8 blocks each way, wider than the 6-block radius; the distance check
        // below trims its corners so only entities within 6 blocks go on.
        List<Entity> nearbyEntities = this.m_9236_().m_45976_(Entity.class, this.m_20191_().m_82377_(distance + 2, distance + 2, distance + 2));

        for (Entity hurt : nearbyEntities) {
            if (hurt.m_20270_(this) > distance) continue;
            // Strength falls as distance grows: 12 at the centre, (24 - 6) / 2 = 9 at the edge.
            // Here it only sets how high items are thrown.
            float strength = (distance * 4 - this.m_20270_(hurt)) / 2;
            if (this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), hurt)) continue;

            float visibility = this.getSeenPercent(hurt, this);
            float damageMultiplier = Math.max(0.0F, visibility);
            // Visibility only gates the hit, dropping targets seen at 1% or less; it never scales
            // the damage.
            if (damageMultiplier <= 0.01F) continue;

            if (hurt instanceof LivingEntity livingHurt) {
                // The first dice argument grows by one for each spell level above 5, so level 5
                // passes 8 and level 7 passes 10.
                boolean hurtApplied = hurt.m_6469_(damageSource, Main.rollDice(8 + (this.getSpellLevel() - 5), 8, this.f_19796_));
                
                // Both effects last 6 * 20 = 120 ticks and need the hit to have landed and the
                // target's saving throw to have failed.
                if (hurtApplied && !EntityAndItemFind.savingSpellThrow(livingHurt)) {
                    if (!this.m_9236_().m_5776_()) {
                        livingHurt.m_147207_(new MobEffectInstance(BravirenMobEffects.ENSLAVEMENT.get(), 6 * 20, 0), this.m_269323_());
                    }
                    if (!this.m_9236_().m_5776_()) {
                        livingHurt.m_147207_(new MobEffectInstance(BravirenMobEffects.BLEEDING.get(), 6 * 20, 0), this.m_269323_());
                    }
                }
            }
            
            // A common item at the 6-block edge gets an upward speed of 9 / 6 = 1.5, and at the
            // centre 2. Its old motion is replaced.
            if (hurt instanceof ItemEntity itemEntity && itemEntity.m_32055_().m_41791_() == Rarity.COMMON) {
                itemEntity.m_20334_(0.0, strength / 6, 0.0);
            }

            // Quake is applied outside the damage branch, so it still lands when the hurt was
            // refused or the save succeeded. Its ambient and visible flags are off, and the ball,
            // not the owner, is the source.
            if (hurt instanceof LivingEntity livingHurt) {
                if (!livingHurt.m_9236_().f_46443_) {
                    livingHurt.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 6 * 20, 0, false, false), this);
                }
            }
        }
        // Zeroes the ball's own motion once the blast is done.
        this.m_20334_(0.0, 0.0, 0.0);
    }

    protected void onLifeBomb(int tick) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // The four sounds form a low and a high pitch of two events, all played at once on
            // tick 0.
            if (tick == 0) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11991_, this.m_5720_(), 4.0F, 0.5F);
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11991_, this.m_5720_(), 4.0F, 2.5F);
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12274_, this.m_5720_(), 4.0F, 0.5F);
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12274_, this.m_5720_(), 4.0F, 2.5F);
            }
        }
    }

    protected int trailMaxLife() {
        return 12;
    }

    protected int trailMaxPoints() {
        return 12;
    }

    public int beamLightI() {
        return 6663718;
    }

    public int beamLightII() {
        return 9429298;
    }
}
