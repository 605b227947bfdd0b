/*
 * A Witch with its own attribute set and extra goals layered onto Witch's. It attacks at range,
 * strolls while avoiding water, and targets whoever hurt it and then visible players.
 */
package com.braviren.jerotesvillage.entity.Monster.Elite;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The big witch that a new hag's cauldron summons: a witch with more health that throws its
 * potions at players and at whoever hurt it.
 */
public class BigWitchEntity extends Witch {
    public BigWitchEntity(EntityType<? extends BigWitchEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base Mob builder rather than a Witch builder, and each m_22268_ below
        // overrides one value on it.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.25D);
        builder = builder.m_22268_(Attributes.f_22276_, 60.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 4.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 24.0D);
        return builder;
    }

    @Override
    protected void m_8099_() {
        // Super runs first, so the goals below are added alongside whatever Witch registers rather
        // than replacing it.
        super.m_8099_();
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // RangedAttackGoal gets speed 1.0, 60 ticks between attacks (three seconds) and a radius
        // of 10.0F blocks.
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0D, 60, 10.0F));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The true flag makes visibility a requirement for picking a player.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
