/*
 * A ranged monster: BravirenRangedAttackGoal sits at the top of its goals, and the RangedAttackMob
 * override fires a bulge bullet through SpellEvent. It targets whoever hurt it first, then players
 * in sight.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.braviren.goal.BravirenRangedAttackGoal;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.event.SpellEvent;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The bulge: a swollen monster that keeps its distance and shoots bulge bullets at its target
 * every two seconds.
 */
public class BulgeEntity extends Monster implements RangedAttackMob, BravirenVillageEntity {
    public BulgeEntity(EntityType<? extends BulgeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 24.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Registered at priority 1, so it is tried before the look and stroll goals at 2 to 4.
        this.f_21345_.m_25352_(1, new BravirenRangedAttackGoal(this, 1.0D, 40, 12.0F));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        // Strolls at 0.6, slower than the 1.0 passed to the attack goal.
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.6D));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The true flag means a player must be visible to be chosen.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /** Shoots a bulge bullet (damage level 1) at the target. */
    @Override
    public void m_6504_(LivingEntity target, float power) {
        // Neither target nor power is passed on: the call gets only this entity and fixed numbers,
        // so every shot uses the same arguments whatever the distance.
        SpellEvent.BulgeBullet(this, 1, 1.0F, 1, 0.0F, 1);
    }
}
