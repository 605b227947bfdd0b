/*
 * Turns a zombie body into a mob that keeps five looks values in synced entity data and fights on
 * its own goal set. The data entries get their defaults when the entity's data is defined, and the
 * getters and setters read and write those entries. Saving and loading copy the entries to and
 * from the entity's tag, together with the plain newSpawn field, which is not synced. Goals are
 * registered without calling the zombie's version, so only the goals listed here drive it.
 */
package com.braviren.jerotesvillage.entity.Monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A spirve: what the purple sand hag makes of the villagers and second rounders it kills. It
 * keeps the looks of whom it was made from (sex, skin, eyes, hair and hair colour) and attacks
 * players and villagers.
 */
public class SpirveEntity extends Zombie {
    /**
     * Each key is created against SpirveEntity; FEMALE holds a boolean and the four keys below
     * hold integers, all read and written only through the getters and setters here.
     */
    private static final EntityDataAccessor<Boolean> FEMALE = SynchedEntityData.m_135353_(SpirveEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SKIN_TYPE = SynchedEntityData.m_135353_(SpirveEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> EYE_TYPE = SynchedEntityData.m_135353_(SpirveEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAIR_TYPE = SynchedEntityData.m_135353_(SpirveEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAIR_COLOR = SynchedEntityData.m_135353_(SpirveEntity.class, EntityDataSerializers.f_135028_);

    /** 1 when this spirve was just made from a victim, whose looks it then keeps. */
    public int newSpawn;

    public SpirveEntity(EntityType<? extends SpirveEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the base mob attribute set, and each call replaces the builder with what the
     * chained call returns.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.23D);
        builder = builder.m_22268_(Attributes.f_22276_, 24.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 4.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 35.0D);
        // The single-argument call adds this attribute without giving it a value here.
        builder = builder.m_22266_(Attributes.f_22287_);
        return builder;
    }

    /**
     * The zombie's goal setup is not called, so none of its goals are added; when goals compete
     * the lower number wins, so floating (0) comes before melee (2) and strolling (5).
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The false flag keeps the attack goal from chasing a target it can no longer see.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Target goals: retaliating against whoever hurt it (1) comes first, then players (2),
        // then villagers (3).
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
    }

    @Override
    protected void m_8097_() {
        // The parent call must come first so the zombie's own entries exist; these five then start
        // as male, with every looks value at 1.
        super.m_8097_();
        this.f_19804_.m_135372_(FEMALE, false);
        this.f_19804_.m_135372_(SKIN_TYPE, 1);
        this.f_19804_.m_135372_(EYE_TYPE, 1);
        this.f_19804_.m_135372_(HAIR_TYPE, 1);
        this.f_19804_.m_135372_(HAIR_COLOR, 1);
    }

    public boolean IsFemale() {
        return this.f_19804_.m_135370_(FEMALE);
    }

    public void setFemale(boolean value) {
        this.f_19804_.m_135381_(FEMALE, value);
    }

    public int SkinType() {
        return this.f_19804_.m_135370_(SKIN_TYPE);
    }

    public void setSkinType(int value) {
        this.f_19804_.m_135381_(SKIN_TYPE, value);
    }

    public int EyeType() {
        return this.f_19804_.m_135370_(EYE_TYPE);
    }

    public void setEyeType(int value) {
        this.f_19804_.m_135381_(EYE_TYPE, value);
    }

    public int HairType() {
        return this.f_19804_.m_135370_(HAIR_TYPE);
    }

    public void setHairType(int value) {
        this.f_19804_.m_135381_(HAIR_TYPE, value);
    }

    public int HairColor() {
        return this.f_19804_.m_135370_(HAIR_COLOR);
    }

    public void setHairColor(int value) {
        this.f_19804_.m_135381_(HAIR_COLOR, value);
    }

    /**
     * Writes the parent's data first, then the five looks values and newSpawn under fixed keys
     * that loading reads back.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Female", this.IsFemale());
        tag.m_128405_("SkinType", this.SkinType());
        tag.m_128405_("EyeType", this.EyeType());
        tag.m_128405_("HairType", this.HairType());
        tag.m_128405_("HairColor", this.HairColor());
        tag.m_128405_("NewSpawn", this.newSpawn);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Read without a presence check: a missing key gives false, which is the same as the
        // default.
        this.setFemale(tag.m_128471_("Female"));
        // The integer keys are checked first because a missing key would read as 0; with the
        // check, a tag without SkinType keeps the default 1.
        if (tag.m_128441_("SkinType")) this.setSkinType(tag.m_128451_("SkinType"));
        if (tag.m_128441_("EyeType")) this.setEyeType(tag.m_128451_("EyeType"));
        if (tag.m_128441_("HairType")) this.setHairType(tag.m_128451_("HairType"));
        if (tag.m_128441_("HairColor")) this.setHairColor(tag.m_128451_("HairColor"));
        // A missing NewSpawn key reads as 0.
        this.newSpawn = tag.m_128451_("NewSpawn");
    }
}
