/*
 * Runs a melee boss mob built on ResurrecterEntity, tracked by a BravirenBossEvent boss bar with
 * client-side boss music. Server-side code chooses animations by writing an ID into synced data,
 * and m_7350_ turns that ID into one running AnimationState on the client. Synced counters for
 * attack, lead, shield attack and special block each count down in m_8107_; gates throughout the
 * class compare them against thresholds, and specialAction() combines them to freeze movement. The
 * counters drive melee swings with splash hits, the lead spell, a block roll when hit, and a timed
 * area shield attack. Stats, drop chances and damage limits come from OtherMainConfig.
 */
package com.braviren.jerotesvillage.entity.Boss;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.BossEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.ResurrecterEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.AncientSecondRounderArrowEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SedimentLordEntity extends ResurrecterEntity implements BossEntity, SpellUseEntity {
    /**
     * Each animation has its own AnimationState; idleAnimationState is left out of
     * getAllAnimations, so the stop loops leave it running.
     */
    public AnimationState startAnimationState = new AnimationState();
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState swordAttack1AnimationState = new AnimationState();
    public AnimationState swordAttack2AnimationState = new AnimationState();
    public AnimationState swordAttack3AnimationState = new AnimationState();
    public AnimationState swordAttack4AnimationState = new AnimationState();
    public AnimationState leadAnimationState = new AnimationState();
    public AnimationState block1AnimationState = new AnimationState();
    public AnimationState block2AnimationState = new AnimationState();
    public AnimationState block3AnimationState = new AnimationState();
    public AnimationState shieldAttackAnimationState = new AnimationState();
    public AnimationState dead1AnimationState = new AnimationState();
    public AnimationState dead2AnimationState = new AnimationState();

    /**
     * Built with m_20148_() when the field initialises; m_7378_ calls setId with m_20148_() again
     * after reading the tag.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, m_20148_(), BossEvent.BossBarColor.BLUE, false);

    /**
     * ANIM_STATE holds an ID from getAnimationState(String), where 0 stops every listed animation.
     * ANIM_TICK counts down on the server, and when it reaches 0 m_8107_ writes ID 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);

    /**
     * ATTACK_TICK is set to 0 on a melee swing and counts down to a floor of -20; swings and the
     * lead spell need it at -20, so swings are spaced by at least 20 ticks.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * LEAD_TICK is set to SedimentLordLeadCooldown * 20 when the spell fires. It drops by 1 per
     * tick while above 1, then, while there is a target, on down to -30; a new spell needs -30.
     */
    private static final EntityDataAccessor<Integer> LEAD_TICK = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * SHIELD_ATTACK_TICK starts at -20 (see m_8097_), is set to 60 by m_6731_ and counts down to
     * -20; hits land while it is between 0 and 60.
     */
    private static final EntityDataAccessor<Integer> SHIELD_ATTACK_TICK = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * SPECIAL_BLOCK_TICK is set to 5 by a successful block roll and counts down to 0; m_21254_
     * reports true only while it is above 4.
     */
    private static final EntityDataAccessor<Integer> SPECIAL_BLOCK_TICK = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);


    /**
     * Applies per-slot drop chances and, if enabled, config attribute values over the defaults
     * from createAttributes.
     */
    public SedimentLordEntity(EntityType<? extends SedimentLordEntity> type, Level level) {
        super(type, level);
        this.m_274367_(1.1F);
        this.f_21364_ = 300;
        this.m_21553_(true);
        // The four armour slots use the f_21348_ array and both hands use f_21347_, all with the
        // same configured chance.
        this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21348_[EquipmentSlot.CHEST.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21348_[EquipmentSlot.LEGS.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21348_[EquipmentSlot.FEET.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21347_[EquipmentSlot.OFFHAND.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;

        // m_21153_(m_21233_()) comes right after the first attribute is overwritten, so it reads
        // the value just set from SedimentLordMaxHealth.
        if (OtherMainConfig.BossBaseAttributeCanUseConfig) {
            m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.SedimentLordMaxHealth);
            m_21153_(m_21233_());
            m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.SedimentLordMeleeDamage);
            m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.SedimentLordArmor);
            m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.SedimentLordMovementSpeed);
            m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.SedimentLordAttackKnockback);
            m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.SedimentLordKnockbackResistance);
        }

        // Only when level.f_46443_ is true does the entity join BossBarEvent.BOSSES.
        if (level.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
    }

    /**
     * True when either config list names this entity type's m_20078_() id, or when the entity is
     * marked legend.
     */
    @Override
    public boolean hasPercentageDamage() {
        return MainConfig.HasPercentageDamage.contains(this.m_20078_()) || OtherMainConfig.BossHasPercentageDamage.contains(this.m_20078_()) || isLegend();
    }
    /**
     * EntityAndItemFind.MagicResistance(source) picks between the magic and the plain percentage
     * from config.
     */
    public float PercentageDamage(DamageSource source) {
        if (EntityAndItemFind.MagicResistance(source)) {
            return (float) OtherMainConfig.SedimentLordMagicAttackPercentage;
        }
        return (float) OtherMainConfig.SedimentLordAttackPercentage;
    }
    @Override
    public boolean hasDamageCap() {
        return MainConfig.HasDamageCap.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCap.contains(this.m_20078_()) || isLegend();
    }
    /**
     * The cap is one config value, whatever the source or attacker.
     */
    public float DamageCap(DamageSource source, Entity attacker) {
        return (float) OtherMainConfig.SedimentLordDamageCap;
    }
    @Override
    public boolean hasDamageCooldownTick() {
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCooldownTick.contains(this.m_20078_()) || isLegend();
    }
    /**
     * Sources in the DamageTypeTags.f_273918_ tag get half the configured value; with a config
     * value of 10 such a source yields 5.0 and any other yields 10.0.
     */
    public float DamageCooldownTick(DamageSource source, Entity attacker) {
        float base = 1.0F;
        if (source.m_269533_(DamageTypeTags.f_273918_)) {
            base *= 0.5F;
        }
        return (float) OtherMainConfig.SedimentLordDamageCooldownTick * base;
    }

    /**
     * Any stack that can go in one of the four armour slots is refused outright, so worn armour is
     * not swapped for picked-up pieces; other stacks fall through to super.
     */
    @Override
    public boolean m_7243_(ItemStack stack) {
        if (stack.canEquip(EquipmentSlot.HEAD, this)) {
            return false;
        }
        if (stack.canEquip(EquipmentSlot.CHEST, this)) {
            return false;
        }
        if (stack.canEquip(EquipmentSlot.LEGS, this)) {
            return false;
        }
        if (stack.canEquip(EquipmentSlot.FEET, this)) {
            return false;
        }
        return super.m_7243_(stack);
    }
    /**
     * A new bow, crossbow or shield is never preferred over the current item; every other pair is
     * decided by super.
     */
    @Override
    protected boolean m_7808_(ItemStack newItem,ItemStack oldItem) {
        if (newItem.m_41720_() instanceof BowItem) {
            return false;
        }
        if (newItem.m_41720_() instanceof CrossbowItem) {
            return false;
        }
        if (newItem.m_41720_() instanceof ShieldItem) {
            return false;
        }
        return super.m_7808_(newItem, oldItem);
    }

    /**
     * The player is added to this boss's bar alongside super's handling; m_6452_ below removes
     * them the same way.
     */
    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }
    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }
    /**
     * Passes m_21223_() / m_21233_() to the boss bar each time this runs.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();
        this.bossEvent.m_142711_(m_21223_() / m_21233_());
    }
    /**
     * Puts the full ancient second rounder noble armour set into the four armour slots through
     * maybeWearArmor, which calls m_8061_ for each slot.
     */
    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_HELMET.get()), randomSource);
        maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_CHESTPLATE.get()), randomSource);
        maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_LEGGINGS.get()), randomSource);
        maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_BOOTS.get()), randomSource);
    }
    private void maybeWearArmor(EquipmentSlot slot, ItemStack stack, RandomSource randomSource) {
        m_8061_(slot, stack);
    }
    /**
     * Default base values; the first six attributes are the ones the constructor can overwrite
     * from OtherMainConfig, while f_22277_ is set to 128 here only.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 170.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 6.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22279_, 0.2D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.4D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.5D);
        builder = builder.m_22268_(Attributes.f_22277_, 128.0D);
        return builder;
    }
    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.SEDIMENT_LORD_AMBIENT;
    }
    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SEDIMENT_LORD_DEATH;
    }
    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return BravirenVillageSounds.SEDIMENT_LORD_HURT;
    }
    @Override
    public boolean m_21526_() {
        return false;
    }
    /**
     * These four ranged-mode flags all return false.
     */
    @Override
    public boolean canUseCrossbow() {
        return false;
    }
    @Override
    public boolean canUseThrow() {
        return false;
    }
    public boolean canUseRangeSpear() {
        return false;
    }
    public boolean canUseBow() {
        return false;
    }

    /**
     * Builds the melee reach box. When riding, the horizontal extent is the union of this box and
     * the vehicle's box, while the vertical extent stays this entity's own.
     */
    @Override
    protected AABB m_292684_() {
        Entity vehicle = this.m_20202_();
        AABB aabb;
        if (vehicle != null) {
            AABB aabb1 = vehicle.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(
                    Math.min(aabb2.f_82288_, aabb1.f_82288_),
                    aabb2.f_82289_,
                    Math.min(aabb2.f_82290_, aabb1.f_82290_),
                    Math.max(aabb2.f_82291_, aabb1.f_82291_),
                    aabb2.f_82292_,
                    Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        // Grows only horizontally by sqrt(2.04) - 0.6, about 0.828, before the extra margin is
        // added.
        AABB aabb1 = aabb.m_82377_(Math.sqrt(2.04f) - 0.6f,0.0,Math.sqrt(2.04f) - 0.6f);
        // With m_21205_().m_41619_() false the box grows by 0.85 more on every axis, otherwise by
        // 0.5; a held item thus extends each horizontal side by about 0.828 + 0.85 = 1.68.
        if (!this.m_21205_().m_41619_()) {
            return aabb1.m_82377_(0.85,0.85,0.85);
        }
        return aabb1.m_82377_(0.5,0.5,0.5);
    }


    /**
     * A target is in reach when its box intersects the reach box built by m_292684_.
     */
    @Override
    public boolean m_217066_(LivingEntity entity) {
        return this.m_292684_().m_82381_(entity.m_20191_());
    }

    @Override
    protected float m_6121_() {
        return 5.0F;
    }
    /**
     * While specialAction() holds, horizontal motion is scaled to 5% after super moves the entity,
     * and vertical motion is left as is, so falling still works.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        super.m_7023_(travelVector);
        if (this.specialAction()) {
            this.m_20256_(this.m_20184_().m_82542_(0.05,1.0,0.05));
        }
    }
    /**
     * Reports true while SPECIAL_BLOCK_TICK is above 4; since a block sets it to 5 and the next
     * server tick lowers it to 4, this covers the rest of the tick the block happened in.
     */
    @Override
    public boolean m_21254_() {
        if (getSpecialBlockTick() > 4) {
            return true;
        }
        return super.m_21254_();
    }

    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.BOSS_MUSIC_1;
    }


    /**
     * spellLevel is passed to OtherSpellFind.SedimentOrder as two arguments (level and level + 2)
     * and is saved under SpellLevel.
     */
    public int spellLevel = 4;
    /**
     * startTick is a plain field, not synced data; m_8107_ counts it down on both sides and starts
     * the start animation when it equals 40.
     */
    public int startTick;

    @Override
    public int getSpellLevel() {
        return this.spellLevel;
    }
    /**
     * These accessors go through synced entity data, so values set on the server reach clients;
     * the countdowns in m_8107_ only run where m_5776_() is false.
     */
    public void setAttackTick(int tick) {
        this.f_19804_.m_135381_(ATTACK_TICK, tick);
    }
    public int getAttackTick() {
        return this.f_19804_.m_135370_(ATTACK_TICK);
    }
    public void setLeadTick(int tick) {
        this.f_19804_.m_135381_(LEAD_TICK, tick);
    }
    public int getLeadTick() {
        return this.f_19804_.m_135370_(LEAD_TICK);
    }
    public void setShieldAttackTick(int tick) {
        this.f_19804_.m_135381_(SHIELD_ATTACK_TICK, tick);
    }
    public int getShieldAttackTick() {
        return this.f_19804_.m_135370_(SHIELD_ATTACK_TICK);
    }
    public void setSpecialBlockTick(int tick) {
        this.f_19804_.m_135381_(SPECIAL_BLOCK_TICK, tick);
    }
    public int getSpecialBlockTick() {
        return this.f_19804_.m_135370_(SPECIAL_BLOCK_TICK);
    }
    /**
     * The lead part is true only for the first 20 ticks after the spell: with a 10-second cooldown
     * LEAD_TICK is set to 200 and this holds while it is above 180. Shield attack ticks above 0
     * and any remaining startTick also count.
     */
    public boolean specialAction() {
        return getLeadTick() > (int)(OtherMainConfig.SedimentLordLeadCooldown * 20D - 20D) || getShieldAttackTick() > 0 || startTick > 0;
    }

    /**
     * Mirrors the new m_5446_() into the boss bar title after super applies the name.
     */
    @Override
    public void m_6593_(@Nullable Component pName) {
        super.m_6593_(pName);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public void setAnimTick(int tick) {
        this.f_19804_.m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.f_19804_.m_135370_(ANIM_TICK);
    }

    /**
     * Unknown names map to ID 0, so passing one stops all listed animations on the client.
     */
    public void setAnimationState(String animation) {
        setAnimationState(getAnimationState(animation));
    }

    public void setAnimationState(int ID) {
        this.f_19804_.m_135381_(ANIM_STATE, ID);
    }

    /**
     * These IDs must match the cases in m_7350_; adding an animation means adding a state, an ID
     * here, an entry in getAllAnimations and a switch case.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "start")) {
            return 1;
        }
        if (Objects.equals(animation, "attack1")) {
            return 2;
        }
        if (Objects.equals(animation, "attack2")) {
            return 3;
        }
        if (Objects.equals(animation, "swordAttack1")) {
            return 4;
        }
        if (Objects.equals(animation, "swordAttack2")) {
            return 5;
        }
        if (Objects.equals(animation, "swordAttack3")) {
            return 6;
        }
        if (Objects.equals(animation, "swordAttack4")) {
            return 7;
        }
        if (Objects.equals(animation, "lead")) {
            return 8;
        }
        if (Objects.equals(animation, "block1")) {
            return 9;
        }
        if (Objects.equals(animation, "block2")) {
            return 10;
        }
        if (Objects.equals(animation, "block3")) {
            return 11;
        }
        if (Objects.equals(animation, "shieldAttack")) {
            return 12;
        }
        if (Objects.equals(animation, "dead1")) {
            return 13;
        }
        if (Objects.equals(animation, "dead2")) {
            return 14;
        }

        return 0;
    }
    /**
     * Builds a new list on each call in the same order as the IDs 1 to 14; idleAnimationState is
     * not in it.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(startAnimationState);
        list.add(attack1AnimationState);
        list.add(attack2AnimationState);
        list.add(swordAttack1AnimationState);
        list.add(swordAttack2AnimationState);
        list.add(swordAttack3AnimationState);
        list.add(swordAttack4AnimationState);
        list.add(leadAnimationState);
        list.add(block1AnimationState);
        list.add(block2AnimationState);
        list.add(block3AnimationState);
        list.add(shieldAttackAnimationState);
        list.add(dead1AnimationState);
        list.add(dead2AnimationState);
        return list;
    }
    /**
     * Compares by identity, so only the exact instance passed in keeps running.
     */
    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState animationState:getAllAnimations()) {
            if (animationState != exception) {
                animationState.m_216973_();
            }
        }
    }
    public void stopAllAnimation() {
        for (AnimationState animationState:getAllAnimations()) {
            animationState.m_216973_();
        }
    }


    /**
     * Synced so clients see the legend flag; it also feeds hasPercentageDamage, hasDamageCap and
     * hasDamageCooldownTick.
     */
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135035_);
    public boolean isLegend() {
        return this.f_19804_.m_135370_(IS_LEGEND);
    }

    public void setLegend(boolean legend) {
        this.f_19804_.m_135381_(IS_LEGEND, legend);
    }

    /**
     * True when marked legend, or when all three damage-limit features are enabled by config for
     * this type.
     */
    @Override
    public boolean isLegendary() {
        return this.isLegend() || (this.hasPercentageDamage() && this.hasDamageCap() && this.hasDamageCooldownTick());
    }

    /**
     * Writes the legend flag, spell level and every tick counter; ANIM_STATE itself is not
     * written.
     */
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128379_("IsLegend", this.isLegend());
        pCompound.m_128405_("AnimTick", this.getAnimTick());
        pCompound.m_128405_("SpellLevel", this.spellLevel);
        pCompound.m_128405_("StartTick", this.startTick);
        pCompound.m_128405_("AttackTick", this.getAttackTick());
        pCompound.m_128405_("LeadTick", this.getLeadTick());
        pCompound.m_128405_("SpecialBlockTick", this.getSpecialBlockTick());
        pCompound.m_128405_("ShieldAttackTick", this.getShieldAttackTick());
    }

    /**
     * The boss bar title is refreshed only when m_8077_() is true, after super has read the tag.
     */
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setLegend(pCompound.m_128471_("IsLegend"));
        // SpellLevel is read only when the key exists, so tags without it keep the default of 4;
        // the other values are read unconditionally.
        if (pCompound.m_128441_("SpellLevel")) {
            this.spellLevel = pCompound.m_128451_("SpellLevel");
        }
        this.startTick = pCompound.m_128451_("StartTick");
        this.setAttackTick(pCompound.m_128451_("AttackTick"));
        this.setLeadTick(pCompound.m_128451_("LeadTick"));
        this.setSpecialBlockTick(pCompound.m_128451_("SpecialBlockTick"));
        this.setShieldAttackTick(pCompound.m_128451_("ShieldAttackTick"));
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Defaults: SHIELD_ATTACK_TICK starts at -20, so the first shield attack can start at once,
     * while ATTACK_TICK at 0 makes the first swing wait 20 ticks of countdown.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ANIM_STATE, 0);
        this.f_19804_.m_135372_(ANIM_TICK, 0);

        this.f_19804_.m_135372_(ATTACK_TICK, 0);
        this.f_19804_.m_135372_(LEAD_TICK, 0);
        this.f_19804_.m_135372_(SPECIAL_BLOCK_TICK, 0);
        this.f_19804_.m_135372_(SHIELD_ATTACK_TICK, -20);
        this.f_19804_.m_135372_(IS_LEGEND, false);
    }
    /**
     * Reacts only when ANIM_STATE changes and m_5776_() is true. The chosen state is started at
     * the current f_19797_ before the others are stopped, so at most one listed animation runs;
     * IDs outside 0 to 14 change nothing, and super is called for every key.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        if (ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                default -> {}
                case 0 -> {
                    this.stopAllAnimation();
                }
                case 1 -> {
                    this.startAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(startAnimationState);
                }
                case 2 -> {
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(attack1AnimationState);
                }
                case 3 -> {
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(attack2AnimationState);
                }
                case 4 -> {
                    this.swordAttack1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(swordAttack1AnimationState);
                }
                case 5 -> {
                    this.swordAttack2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(swordAttack2AnimationState);
                }
                case 6 -> {
                    this.swordAttack3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(swordAttack3AnimationState);
                }
                case 7 -> {
                    this.swordAttack4AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(swordAttack4AnimationState);
                }
                case 8 -> {
                    this.leadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(leadAnimationState);
                }
                case 9 -> {
                    this.block1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(block1AnimationState);
                }
                case 10 -> {
                    this.block2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(block2AnimationState);
                }
                case 11 -> {
                    this.block3AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(block3AnimationState);
                }
                case 12 -> {
                    this.shieldAttackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(shieldAttackAnimationState);
                }
                case 13 -> {
                    this.dead1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(dead1AnimationState);
                }
                case 14 -> {
                    this.dead2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(dead2AnimationState);
                }
            }
        }
        super.m_7350_(key);
    }
    /**
     * Where m_5776_() is false this broadcasts an entity event every tick: 67 when the entity is
     * not m_20067_() and its m_5448_() is a Player passing m_6084_(), otherwise 68. m_7822_ turns
     * these into starting or stopping the boss music.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) {
            if (this.getBossMusic() != null) {
                if (!this.m_20067_() && this.m_5448_() instanceof Player ply && ply.m_6084_()) {
                    this.m_9236_().m_7605_(this, (byte)67);
                } else {
                    this.m_9236_().m_7605_(this, (byte)68);
                }
            }
        }
    }
    /**
     * Per-tick order: boss bar update, movement stop, start countdown, counter countdowns,
     * animation reset, lead spell check, shield hits, idle animation.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        this.bossEvent.update();
        // Navigation is halted through m_21573_().m_26573_() each tick a special action runs,
        // which together with m_7023_ keeps the boss in place.
        if (this.specialAction()) {
            this.m_21573_().m_26573_();
        }
        if (startTick > 0) {
            if (startTick == 40) {
                this.setAnimTick(40);
                this.setAnimationState("start");
            }
            this.startTick--;
        }
        // Counters stop at their floors (-20, 0, -20) so the gates that test for exactly those
        // values keep passing while the boss is idle.
        if (!m_9236_().m_5776_()) {
            this.setAttackTick(Math.max(-20, this.getAttackTick() - 1));
            this.setSpecialBlockTick(Math.max(0, this.getSpecialBlockTick() - 1));
            this.setShieldAttackTick(Math.max(-20, this.getShieldAttackTick() - 1));
            // Above 1 LEAD_TICK counts down unconditionally; below that it only moves further
            // while there is a target (see the block at 603).
            if (this.getLeadTick() > 1) {
                this.setLeadTick(this.getLeadTick() - 1);
            }
        }
        // ANIM_TICK stops at -1, so the reset to ID 0 below fires once, on the tick it reaches 0,
        // and not again until a new animation sets it.
        if (!m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1,this.getAnimTick() - 1));
        }
        if (getAnimTick() == 0 && !m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        // A nearby lord is dropped when it and this boss target each other, or when either has a
        // team (m_5647_) and m_7307_ fails. The boss itself is in the box and stays unless it
        // fails m_7307_ against itself.
        List<SedimentLordEntity> listLord = this.m_9236_().m_45976_(SedimentLordEntity.class, m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
        listLord.removeIf(friendly -> this.m_5448_() == friendly || friendly.m_5448_() == this || (this.m_5647_() != null || friendly.m_5647_() != null) && !friendly.m_7307_(this));
        // SedimentLordEntity extends ResurrecterEntity, so every lord counted above is also
        // counted here. A lone lord gives listLord 1 and a cap of 16 resurrecters, itself
        // included; with two lords the cap is 32.
        List<ResurrecterEntity> listResurrect = this.m_9236_().m_45976_(ResurrecterEntity.class, m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
        listResurrect.removeIf(friendly -> this.m_5448_() == friendly || friendly.m_5448_() == this || (this.m_5647_() != null || friendly.m_5647_() != null) && !friendly.m_7307_(this));
        // With a target and LEAD_TICK at or below 1, the counter keeps sinking to -30 before a
        // cast is possible.
        if (this.m_5448_() != null && getLeadTick() <= 1) {
            if (getLeadTick() > -30 && !this.m_9236_().m_5776_()) {
                this.setLeadTick(this.getLeadTick() - 1);
            }

            // A cast also needs an idle swing counter, m_21525_() false, no running shield attack,
            // room under the resurrecter cap, a 1-in-120 roll, a target under 32 blocks away and
            // f_20919_ at 0.
            if (this.getAttackTick() <= -20 && !this.m_21525_() && this.getShieldAttackTick() <= 0 && this.getLeadTick() <= -30 && listResurrect.size() < listLord.size() * 16 && this.f_19796_.m_216339_(1, 120) == 1 && this.m_20270_(this.m_5448_()) < 32.0F && this.f_20919_ == 0) {
                if (!m_9236_().m_5776_()) {
                    this.setLeadTick((int)(OtherMainConfig.SedimentLordLeadCooldown * 20D));
                    this.setAnimTick(25);
                    this.setAnimationState("lead");
                }
                // The spell call and sound are not limited to one side; only the counter and
                // animation writes are.
                OtherSpellFind.SedimentOrder(this, this.m_5448_(), this.getSpellLevel(), this.getSpellLevel() + 2, 4, 32);
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SEDIMENT_LORD_LEAD, this.m_5720_(), 10.0F, 1.0F);
                }
            }
        }

        // The shield attack ticks down from 60, so hits land at 55, 50, ... 5, eleven in all,
        // unless damage interrupts it.
        if (getShieldAttackTick() < 60 && getShieldAttackTick() > 0 && getShieldAttackTick() % 5 == 0) {
            this.shieldAttack();
        }

        // Idle is started every tick while m_6084_() holds; the stop loops never touch it.
        if (m_6084_()) {
            idleAnimationState.m_216982_(f_19797_);
        }
    }
    /**
     * A swing goes ahead only with no special action running and ATTACK_TICK at -20; otherwise it
     * returns false without calling super.
     */
    @Override
    public boolean m_7327_(Entity entity) {
        if (!this.specialAction() && getAttackTick() <= -20) {
            if (!m_9236_().m_5776_()) {
                this.setAttackTick(0);
                // Empty hand: a roll up to 30 plays attack1, above 30 attack2. With an item the
                // roll is bucketed by 10s, so 25 plays swordAttack2 and 5 plays swordAttack4.
                int attackRandom = m_217043_().m_188503_(40);
                if (this.m_21205_().m_41619_()) {
                    this.setAnimTick(5);
                    if (attackRandom <= 30) {
                        this.setAnimationState("attack1");
                    } else {
                        this.setAnimationState("attack2");
                    }
                } else {
                    this.setAnimTick(10);
                    if (attackRandom >= 30) {
                        this.setAnimationState("swordAttack1");
                    } else if (attackRandom >= 20) {
                        this.setAnimationState("swordAttack2");
                    } else if (attackRandom >= 10) {
                        this.setAnimationState("swordAttack3");
                    } else {
                        this.setAnimationState("swordAttack4");
                    }
                }
            }


            // Splash and sweep only follow a hit that super reports as landed.
            boolean flag = super.m_7327_(entity);
            if (flag) {
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12317_, this.m_5720_(), 1.0F, 1.0F);
                }
                // Splash targets are taken around the struck entity's box, 1.5 blocks horizontally
                // and 1 vertically. They are hit only when this boss is m_20096_() and holds a
                // main-hand item; the struck entity and targets failing either FindCanNotAttack
                // check or m_142582_ are skipped.
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(1.5D, 1.0, 1.5D));
                if (this.m_20096_() && !this.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
                    for (LivingEntity mob:list) {
                        if (mob == null || AttackFind.FindCanNotAttack(this, mob, entity)) {
                            continue;
                        }
                        if (AttackFind.FindCanNotAttack(this, mob)) {
                            continue;
                        }
                        if (!m_142582_(mob)) {
                            continue;
                        }
                        AttackFind.attackBegin(this, mob);
                        AttackFind.attackAfter(this, mob, 0.5F, 0.5F, false, 0.0F);
                    }
                    Main.sweepAttack(this);
                }
            }
            return flag;
        }
        return false;
    }

    /**
     * Swings the main hand and hits every living entity within 2 blocks that passes
     * AttackFind.FindCanNotAttack, with no m_142582_ check unlike the melee splash, then sweeps;
     * it returns true every time.
     */
    public boolean shieldAttack() {
        this.m_6674_(InteractionHand.MAIN_HAND);
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12317_, this.m_5720_(), 10.0F, 1.0F);
        }
        // The box surrounds this boss, not a target, so anything close by on all sides is struck.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(2.0, 2.0, 2.0));
        for (LivingEntity mob:list) {
            if (mob == null || AttackFind.FindCanNotAttack(this, mob)) {
                continue;
            }
            AttackFind.attackBegin(this, mob);
            AttackFind.attackAfter(this, mob, 1.0F, 0.5F, false, 0.0F);
        }
        Main.sweepAttack(this);
        return true;
    }

    /**
     * Returns true for damage whose m_7639_() or m_7640_() is an AncientSecondRounderArrowEntity,
     * and for the two listed damage types; the rest goes to super.
     */
    @Override
    public boolean m_6673_(DamageSource source) {
        if (source.m_7639_() instanceof AncientSecondRounderArrowEntity || source.m_7640_() instanceof AncientSecondRounderArrowEntity) {
            return true;
        }
        if (source.m_276093_(DamageTypes.f_268585_) || source.m_276093_(DamageTypes.f_268469_)) {
            return true;
        }
        return super.m_6673_(source);
    }

    /**
     * Damage passes through in order: early pass-through, tag-based third, block roll,
     * shield-attack interrupt, tag-based half, full amount. The early returns for the m_6673_ case
     * and the f_268549_ tag skip the block roll and do not interrupt a running shield attack.
     */
    @Override
    public boolean m_6469_(DamageSource source, float pAmount) {
        if (this.m_6673_(source)) {
            return super.m_6469_(source, pAmount);
        }
        // Sources in the DamageTypeTags.f_268549_ tag deal a third, so 9 becomes 3.
        if (source.m_269533_(DamageTypeTags.f_268549_)) {
            return super.m_6469_(source, pAmount / 3);
        }
        // A block needs every listed condition, including a held item, isAngryTick(), no special
        // action and SPECIAL_BLOCK_TICK at 0; the block animation is chosen before the roll, so it
        // plays even when the roll fails.
        if (!this.m_21525_() && this.m_5912_() && !this.m_6673_(source) && this.isDamageSourceBlocks(source) && !this.m_21205_().m_41619_() && isAngryTick() && m_6084_() && !specialAction() && getSpecialBlockTick() <= 0) {
            if (!specialAction() && !m_9236_().m_5776_()) {
                this.setAnimTick(5);
                int blockRandom = m_217043_().m_188503_(30);
                if (blockRandom > 20) {
                    this.setAnimationState("block1");
                } else if (blockRandom > 10) {
                    this.setAnimationState("block2");
                } else {
                    this.setAnimationState("block3");
                }
            }
            // The cast applies before the multiply, so a damage attribute of 6.0 gives 60 and 6.9
            // also gives 60; the minimum is 2.
            int attackDamage = (int)this.m_21133_(Attributes.f_22281_) * 10;
            if (attackDamage < 2) {
                attackDamage = 2;
            }
            // The hit is blocked when the roll beats 3.5 times the damage: with attackDamage 60, a
            // hit of 10 needs a roll above 35. A blocked hit returns false and deals nothing.
            if (this.m_217043_().m_216339_(1, attackDamage) > pAmount * 3.5D) {
                if (!this.m_9236_().m_5776_()) {
                    this.setSpecialBlockTick(5);
                }
                if (!m_20067_()) {
                    m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), BravirenVillageSounds.SEDIMENT_LORD_BLOCK, m_5720_(), 10.0F, 1.0F);
                }
                // When the BRAVIREN_MELEE_CAN_BREAK game rule is registered and on, the held item
                // takes (int)pAmount / 3 wear; the callback m_21166_ runs on MAINHAND.
                if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                    ItemStack hand = this.m_21205_();
                    hand.m_41622_((int)pAmount / 3,this,(livingEntity) -> {
                        livingEntity.m_21166_(EquipmentSlot.MAINHAND);
                    });
                }
                return false;
            }
        }
        // Unblocked damage cancels a running shield attack: the counter drops to 0, so the next
        // one can start only after it sinks to -20, 20 ticks later.
        if (this.getShieldAttackTick() > 0 && !m_9236_().m_5776_()) {
            this.setShieldAttackTick(0);
            this.shieldAttackAnimationState.m_216973_();
            this.stopAllAnimation();
        }
        // Sources in the DamageTypeTags.f_268490_ tag deal half.
        if (source.m_269533_(DamageTypeTags.f_268490_)) {
            return super.m_6469_(source, pAmount/2);
        }
        return super.m_6469_(source, pAmount);
    }

    /**
     * Starts the shield attack only when the counter has reached -20; it sets 60 ticks of hits and
     * a 70-tick animation, which also makes specialAction() true.
     */
    protected void m_6731_(LivingEntity entity) {
        if (this.getShieldAttackTick() <= -20) {
            if (!m_9236_().m_5776_()) {
                this.setShieldAttackTick(60);
                this.setAnimTick(70);
                this.setAnimationState("shieldAttack");
            }

            // The combo particle is sent from a ServerLevel only and is skipped while m_20145_()
            // is true; the sound is guarded only by m_20067_().
            if (m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                serverLevel.m_8767_(BravirenVillageParticleTypes.SHIELD_PIERCING_COMBO_DISPLAY.get(), this.m_20185_(), m_20191_().f_82292_ + 0.5,this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
            }
            if (!m_20067_()) {
                m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), BravirenVillageSounds.SEDIMENT_LORD_SPECIAL, m_5720_(), 10.0F, 1.0F);
            }
        }
    }

    /**
     * MobEffects.f_19620_ is refused; every other effect is left to super.
     */
    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        if (effect.m_19544_() == MobEffects.f_19620_) {
            return false;
        }
        return super.m_7301_(effect);
    }
    /**
     * Event 67 starts and 68 stops the boss music through BossMusicPlayer; other IDs go to super.
     */
    @Override
    public void m_7822_(byte pId) {
        if (pId == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if (pId == 68) {
            BossMusicPlayer.stopBossMusic(this);
        } else {
            super.m_7822_(pId);
        }
    }
    /**
     * A roll above 0.65 gives the greatsword, above 0.35 the battle axe, otherwise the warhammer;
     * 0.5 gives the battle axe.
     */
    @Override
    public ItemStack createSpawnWeapon(float spawnRandom) {
        if (spawnRandom > 0.65) {
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_GREATSWORD.get());
        } else if (spawnRandom > 0.35) {
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_BATTLE_AXE.get());
        }
        return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_WARHAMMER.get());
    }

    /**
     * Runs while dying, with f_20919_ as the tick counter.
     */
    public void m_6153_() {
        // On the first call the death animation is picked by hand: dead1 if m_21205_() is
        // m_41619_(), dead2 otherwise, each running 40 ticks.
        if (this.f_20919_ <= 0) {
            if (this.m_21205_().m_41619_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setAnimTick(40);
                    this.setAnimationState("dead1");
                }
            } else {
                if (!this.m_9236_().m_5776_()) {
                    this.setAnimTick(40);
                    this.setAnimationState("dead2");
                }
            }
        }
        ++this.f_20919_;
        // After 40 ticks the server broadcasts event 60 once and removes the entity with KILLED;
        // the m_213877_() check keeps this from repeating.
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }
}
