/*
 * Runs a melee boss on top of ResurrecterEntity whose attacks are timed by synced integer
 * counters. Entry points such as m_7327_, m_6731_ and m_6469_ load those counters, and m_8107_
 * steps them down once per call and fires hits, spells and shield bashes when they reach fixed
 * values. Animations follow the same path: the server writes an ANIM_STATE code and an ANIM_TICK
 * length, and the client starts the matching AnimationState in m_7350_. A BravirenBossEvent bar
 * tracks health, name and nearby players. Byte messages 67 and 68 start and stop boss music on the
 * client.
 */
package com.braviren.jerotesvillage.entity.Boss;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.BossEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.jerotesvillage.item.tool.ItemSpecialEffect;
import com.braviren.braviren.item.ItemTwoHanded;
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

import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Most tuning numbers (health, damage, drop chance, damage caps, lead cooldown) come from
 * OtherMainConfig. They are read at construction, at data definition, or at each query, so config
 * changes made after spawn reach only the query-time paths.
 */
public class SedimentLordEntity extends ResurrecterEntity implements BossEntity, SpellUseEntity {

    /**
     * Client-side clip handles, one for each ANIM_STATE code from 1 to 25 plus idle. m_7350_
     * starts the clip matching the synced code. getAllAnimations leaves out idleAnimationState, so
     * stopMostAnimation and stopAllAnimation never stop the idle clip.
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
    public AnimationState pushingAttackAnimationState = new AnimationState();
    public AnimationState tripAttackAnimationState = new AnimationState();
    public AnimationState precisionAttackAnimationState = new AnimationState();
    public AnimationState sweepingAttackAnimationState = new AnimationState();
    public AnimationState menacingAttackAnimationState = new AnimationState();
    public AnimationState maneuveringAttackAnimationState = new AnimationState();
    public AnimationState lungingAttackAnimationState = new AnimationState();
    public AnimationState goadingAttackAnimationState = new AnimationState();
    public AnimationState feintingAttackAnimationState = new AnimationState();
    public AnimationState disarmingAttackAnimationState = new AnimationState();
    public AnimationState distractingStrikeAnimationState = new AnimationState();


    /**
     * Boss bar owned by this entity and keyed by its m_20148_(). Players are added and removed in
     * m_6457_ and m_6452_. m_8024_ writes its progress, m_6593_ and m_7378_ write its name, and
     * m_8107_ calls update on it.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.BLUE, false);


    /**
     * Synced clip code produced by getAnimationState(String): 0 means no clip, 1 to 25 name one
     * clip. Only the server writes it. The client reacts to each change in m_7350_.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Frames left in the current clip. m_8107_ lowers it to a floor of -1 rather than 0, so the
     * reset of ANIM_STATE to 0 at exactly 0 happens on a single call and is not repeated while
     * idle.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Blend level held between 0 and 10. It moves one step per m_8107_ call toward 10 or toward 0.
     */
    private static final EntityDataAccessor<Integer> ATTACK_WALK_ANIM = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Length of the current chain of extra swings. While it is positive, m_7327_ may start a new
     * swing once ATTACK_TICK has dropped to 5 or below, instead of waiting for 0.
     */
    private static final EntityDataAccessor<Integer> ACTION_SURGE = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Swing timer, set to 20 when a swing starts. m_8107_ lowers it by one per call. The plain hit
     * lands when it reads 15, and the boss snaps to face its target while it is above 18.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Shared cooldown between special attacks, set to 120 whenever one starts. Both the special
     * roll in m_7327_ and the lunge in m_8107_ require it to be 0.
     */
    private static final EntityDataAccessor<Integer> SPECIAL_ATTACK_COOLDOWN = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Special attack timer, set to 20, or 25 for goading and feinting. trueHurtSpecial fires when
     * it reads 10. While it is positive, the plain hit at ATTACK_TICK 15 is skipped.
     */
    private static final EntityDataAccessor<Integer> SPECIAL_ATTACK_TICK = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Selects the special attack for trueHurtSpecial: 1 to 6 and 8 to 11 come from m_7327_, and 7
     * is the lunge started in m_8107_.
     */
    private static final EntityDataAccessor<Integer> SPECIAL_ATTACK_USE = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Charge for the lead spell. It rises by one per call up to SedimentLordLeadCooldown * 20, and
     * the spell may start only once it sits at that cap.
     */
    private static final EntityDataAccessor<Integer> LEAD_TICK = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Lead cast timer from 25 down to 0. Reading 25 starts the clip and resets the charge. Reading
     * 15 casts OtherSpellFind.SedimentOrder.
     */
    private static final EntityDataAccessor<Integer> LEAD_USE_TICK = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Shield combo timer running from 60 down to a floor of -20. Bashes happen on multiples of 5
     * between 1 and 59. m_6731_ re-arms it only at -20, which leaves a 20-call gap after the combo
     * ends.
     */
    private static final EntityDataAccessor<Integer> SHIELD_ATTACK_TICK = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Parry window. m_6469_ sets it to 5 after a successful block; while it is positive, blockable
     * damage is halved and no new parry is rolled.
     */
    private static final EntityDataAccessor<Integer> SPECIAL_BLOCK_TICK = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Legend flag. When set, hasPercentageDamage, hasDamageCap and hasDamageCooldownTick all
     * return true regardless of the config lists.
     */
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(SedimentLordEntity.class, EntityDataSerializers.f_135035_);

    public SedimentLordEntity(EntityType<? extends SedimentLordEntity> type, Level worldIn) {
        super(type, worldIn);
        this.m_274367_(1.1F);
        this.f_21364_ = 300;
        this.m_21553_(true);
        // Armour slots use the f_21348_ array and hand slots use f_21347_, both indexed by the
        // slot's m_20749_(). All six slots get the same configured chance.
        this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21348_[EquipmentSlot.CHEST.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21348_[EquipmentSlot.LEGS.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21348_[EquipmentSlot.FEET.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21347_[EquipmentSlot.OFFHAND.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;

        // When BossBaseAttributeCanUseConfig is set, config values replace the defaults from
        // createAttributes. For example, SedimentLordMaxHealth 400 replaces the base 170.
        if (OtherMainConfig.BossBaseAttributeCanUseConfig) {
            this.m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.SedimentLordMaxHealth);
            // Health is reset from m_21233_() right after the max-health base changes, so a boss
            // whose maximum was raised starts full instead of keeping the old value.
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.SedimentLordMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.SedimentLordArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.SedimentLordMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.SedimentLordAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.SedimentLordKnockbackResistance);
        }

        // Only when the level's f_46443_ flag is set is the boss added to BossBarEvent.BOSSES.
        // Server-side instances are not registered there.
        if(worldIn.f_46443_){
            BossBarEvent.BOSSES.add(this);
        }
    }

    @Override
    public boolean hasPercentageDamage(){
        // True when this entity's m_20078_() value appears in either config list, or when the
        // legend flag is set.
        return MainConfig.HasPercentageDamage.contains(this.m_20078_()) || OtherMainConfig.BossHasPercentageDamage.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Chooses between two config percentages. Sources for which EntityAndItemFind.MagicResistance
     * answers true use SedimentLordMagicAttackPercentage; all others use
     * SedimentLordAttackPercentage.
     */
    public float PercentageDamage(DamageSource source) {
        if(EntityAndItemFind.MagicResistance(source)){
            return (float) OtherMainConfig.SedimentLordMagicAttackPercentage;
        }
        return (float) OtherMainConfig.SedimentLordAttackPercentage;
    }

    @Override
    public boolean hasDamageCap(){
        return MainConfig.HasDamageCap.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCap.contains(this.m_20078_()) || isLegend();
    }

    /**
     * The cap is the same configured value for every source and attacker; both arguments are
     * ignored.
     */
    public float DamageCap(DamageSource source,Entity sourceEntity) {
        return (float) OtherMainConfig.SedimentLordDamageCap;
    }

    @Override
    public boolean hasDamageCooldownTick(){
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCooldownTick.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Scales the configured cooldown by 0.5 for sources tagged DamageTypeTags.f_273918_. For
     * example, a config value of 10 gives 10 for ordinary sources and 5 for tagged ones.
     */
    public float DamageCooldownTick(DamageSource source,Entity sourceEntity) {
        float base = 1.0F;
        if(source.m_269533_(DamageTypeTags.f_273918_)){
            base *= 0.5F;
        }
        return (float) OtherMainConfig.SedimentLordDamageCooldownTick * base;
    }

    @Override
    public boolean m_7243_(ItemStack stack) {
        if(stack.canEquip(EquipmentSlot.HEAD,this)){
            return false;
        }
        if(stack.canEquip(EquipmentSlot.CHEST,this)){
            return false;
        }
        if(stack.canEquip(EquipmentSlot.LEGS,this)){
            return false;
        }
        if(stack.canEquip(EquipmentSlot.FEET,this)){
            return false;
        }
        return super.m_7243_(stack);
    }


    @Override
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        if(newItem.m_41720_() instanceof BowItem){
            return false;
        }
        if(newItem.m_41720_() instanceof CrossbowItem){
            return false;
        }
        if(newItem.m_41720_() instanceof ShieldItem){
            return false;
        }
        return super.m_7808_(newItem, oldItem);
    }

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

    @Override
    public void m_8024_() {
        super.m_8024_();
        // Bar progress is the health ratio; 85 health out of 170 shows 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }
    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {

        this.maybeWearArmor(EquipmentSlot.HEAD,new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_HELMET.get()),randomSource);
        this.maybeWearArmor(EquipmentSlot.CHEST,new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_CHESTPLATE.get()),randomSource);
        this.maybeWearArmor(EquipmentSlot.LEGS,new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_LEGGINGS.get()),randomSource);
        this.maybeWearArmor(EquipmentSlot.FEET,new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_BOOTS.get()),randomSource);

    }

    /**
     * Equips the given stack in the slot through m_8061_.
     */
    private void maybeWearArmor(EquipmentSlot slot, ItemStack stack, RandomSource random) {
        this.m_8061_(slot,stack);
    }


    /**
     * Base attribute set before any config override: 170 health, 6 melee damage, 3 armour, 0.2
     * speed, 0.4 knockback, 0.5 knockback resistance, and 128 for f_22277_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 170);
        builder = builder.m_22268_(Attributes.f_22281_, 6);
        builder = builder.m_22268_(Attributes.f_22284_, 3);
        builder = builder.m_22268_(Attributes.f_22279_, 0.2);
        builder = builder.m_22268_(Attributes.f_22282_, 0.4);
        builder = builder.m_22268_(Attributes.f_22278_, 0.5);
        builder = builder.m_22268_(Attributes.f_22277_, 128);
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

    @Override
    public boolean canUseCrossbow() {
        return false;
    }

    @Override
    public boolean canUseThrow() {
        return false;
    }
    public boolean canUseRangeJavelin() {
        return false;
    }
    public boolean canUseBow() {
        return false;
    }

    @Override
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB axisAlignedBB;
        if (entity != null) {
            AABB axisalignedbb1 = entity.m_20191_();
            AABB axisalignedbb = this.m_20191_();
            axisAlignedBB = new AABB(Math.min(axisalignedbb.f_82288_, axisalignedbb1.f_82288_), axisalignedbb.f_82289_, Math.min(axisalignedbb.f_82290_, axisalignedbb1.f_82290_), Math.max(axisalignedbb.f_82291_, axisalignedbb1.f_82291_), axisalignedbb.f_82292_, Math.max(axisalignedbb.f_82293_, axisalignedbb1.f_82293_));
        } else {
            axisAlignedBB = this.m_20191_();
        }
        // Adds sqrt(2.04) - 0.6, about 0.828, on each horizontal side and nothing vertically.
        AABB axisAlignedBB2 = axisAlignedBB.m_82377_(
                Math.sqrt(2.04F) - 0.6F,
                0,
            Math.sqrt(2.04F) - 0.6F);
        // A held item adds another 0.75 on every axis, giving about 1.578 horizontally and 0.75
        // vertically. Bare hands add 0.5, giving about 1.328 and 0.5.
        if(!m_21205_().m_41619_()){
            return axisAlignedBB2.m_82377_(0.75, 0.75, 0.75);
        }
        return axisAlignedBB2.m_82377_(0.5, 0.5, 0.5);
    }
    @Override
    public boolean m_217066_(LivingEntity entity) {
        AABB axisAlignedBB = this.m_292684_();

        return axisAlignedBB.m_82381_(entity.m_20191_());
    }

    @Override
    protected float m_6121_() {
        return 5.0F;
    }
    @Override
    public void m_7023_(Vec3 travelVector) {
        super.m_7023_(travelVector);
        if(this.specialAction()){
            this.m_20256_(this.m_20184_().m_82542_(0.05D, 1.0D, 0.05D));
        }
    }

    @Override
    public boolean m_21254_() {
        if(getSpecialBlockTick() > 4){
            return true;
        }
        return super.m_21254_();
    }

    /**
     * The returned sound is non-null, so m_8119_ sends a music message on each server call.
     */
    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.BOSS_MUSIC_1;
    }

    /**
     * Base spell level. It also sets effect lengths in trueHurtSpecial through a
     * difficulty-adjusted copy: on Hard, 4 becomes 5.
     */
    public int spellLevel = 4;
    /**
     * Intro countdown, not synced and set from outside this file. At 40 it starts the start clip,
     * and while positive it counts as a special action.
     */
    public int startTick;
    @Override
    public int getSpellLevel() {
        return spellLevel;
    }

    public int getActionSurge(){
        return this.f_19804_.m_135370_(ACTION_SURGE);
    }

    public void setActionSurge(int set){
        this.f_19804_.m_135381_(ACTION_SURGE, set);
    }

    public void setAttackTick(int set){
        this.f_19804_.m_135381_(ATTACK_TICK, set);
    }

    public int getAttackTick(){
        return this.f_19804_.m_135370_(ATTACK_TICK);
    }

    public void setSpecialAttackCooldown(int set){
        this.f_19804_.m_135381_(SPECIAL_ATTACK_COOLDOWN, set);
    }

    public int getSpecialAttackCooldown(){
        return this.f_19804_.m_135370_(SPECIAL_ATTACK_COOLDOWN);
    }

    public void setSpecialAttackTick(int set){
        this.f_19804_.m_135381_(SPECIAL_ATTACK_TICK, set);
    }

    public int getSpecialAttackTick(){
        return this.f_19804_.m_135370_(SPECIAL_ATTACK_TICK);
    }

    public void setSpecialAttackUse(int set){
        this.f_19804_.m_135381_(SPECIAL_ATTACK_USE, set);
    }

    public int getSpecialAttackUse(){
        return this.f_19804_.m_135370_(SPECIAL_ATTACK_USE);
    }
    public void setLeadTick(int set){
        this.f_19804_.m_135381_(LEAD_TICK, set);
    }

    public int getLeadTick(){
        return this.f_19804_.m_135370_(LEAD_TICK);
    }

    public void setLeadUseTick(int set){
        this.f_19804_.m_135381_(LEAD_USE_TICK, set);
    }

    public int getLeadUseTick(){
        return this.f_19804_.m_135370_(LEAD_USE_TICK);
    }

    public void setShieldAttackTick(int set){
        this.f_19804_.m_135381_(SHIELD_ATTACK_TICK, set);
    }

    public int getShieldAttackTick(){
        return this.f_19804_.m_135370_(SHIELD_ATTACK_TICK);
    }
    public void setSpecialBlockTick(int set){
        this.f_19804_.m_135381_(SPECIAL_BLOCK_TICK, set);
    }

    public int getSpecialBlockTick(){
        return this.f_19804_.m_135370_(SPECIAL_BLOCK_TICK);
    }

    /**
     * True while any of the lead cast, shield combo, special attack or intro timers is running.
     * Callers use it to block new swings, spells and parries, and to pin movement.
     */
    public boolean specialAction(){
        return getLeadUseTick() > 0 || getShieldAttackTick() > 0 || getSpecialAttackTick() > 0 || startTick > 0;
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public void setAttackWalkAnim(int set){
        this.f_19804_.m_135381_(ATTACK_WALK_ANIM, set);
    }

    public int getAttackWalkAnim(){
        return this.f_19804_.m_135370_(ATTACK_WALK_ANIM);
    }


    public void setAnimTick(int set){
        this.f_19804_.m_135381_(ANIM_TICK, set);
    }

    public int getAnimTick(){
        return this.f_19804_.m_135370_(ANIM_TICK);
    }



    /**
     * Converts a clip name to its code and writes it. An unknown name writes 0, which makes the
     * client stop every clip except idle.
     */
    public void setAnimationState(String set){
        this.setAnimationState(this.getAnimationState(set));
    }

    public void setAnimationState(int set){
        this.f_19804_.m_135381_(ANIM_STATE, set);
    }

    /**
     * Fixed name-to-code table whose order matches the switch in m_7350_ and the list in
     * getAllAnimations. Changing a code here requires changing both.
     */
    public int getAnimationState(String set){
        if(Objects.equals(set, "start")){
            return 1;
        }
        else if(Objects.equals(set, "attack1")){
            return 2;
        }
        else if(Objects.equals(set, "attack2")){
            return 3;
        }
        else if(Objects.equals(set, "swordAttack1")){
            return 4;
        }
        else if(Objects.equals(set, "swordAttack2")){
            return 5;
        }
        else if(Objects.equals(set, "swordAttack3")){
            return 6;
        }
        else if(Objects.equals(set, "swordAttack4")){
            return 7;
        }
        else if(Objects.equals(set, "lead")){
            return 8;
        }
        else if(Objects.equals(set, "block1")){
            return 9;
        }
        else if(Objects.equals(set, "block2")){
            return 10;
        }
        else if(Objects.equals(set, "block3")){
            return 11;
        }
        else if(Objects.equals(set, "shieldAttack")){
            return 12;
        }
        else if(Objects.equals(set, "dead1")){
            return 13;
        }
        else if(Objects.equals(set, "dead2")){
            return 14;
        }
        else if(Objects.equals(set, "pushingAttack")){
            return 15;
        }
        else if(Objects.equals(set, "tripAttack")){
            return 16;
        }
        else if(Objects.equals(set, "precisionAttack")){
            return 17;
        }
        else if(Objects.equals(set, "sweepingAttack")){
            return 18;
        }
        else if(Objects.equals(set, "menacingAttack")){
            return 19;
        }
        else if(Objects.equals(set, "maneuveringAttack")){
            return 20;
        }
        else if(Objects.equals(set, "lungingAttack")){
            return 21;
        }
        else if(Objects.equals(set, "goadingAttack")){
            return 22;
        }
        else if(Objects.equals(set, "feintingAttack")){
            return 23;
        }
        else if(Objects.equals(set, "disarmingAttack")){
            return 24;
        }
        else if(Objects.equals(set, "distractingStrike")){
            return 25;
        }
        // Falls back to 0 for any unmatched name, including null, since Objects.equals tolerates
        // null.
        return 0;
    }

    /**
     * Builds a new list on each call, in code order 1 to 25. idleAnimationState is left out on
     * purpose, so stopping clips never interrupts idle.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        list.add(this.startAnimationState);
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.swordAttack1AnimationState);
        list.add(this.swordAttack2AnimationState);
        list.add(this.swordAttack3AnimationState);
        list.add(this.swordAttack4AnimationState);
        list.add(this.leadAnimationState);
        list.add(this.block1AnimationState);
        list.add(this.block2AnimationState);
        list.add(this.block3AnimationState);
        list.add(this.shieldAttackAnimationState);
        list.add(this.dead1AnimationState);
        list.add(this.dead2AnimationState);
        list.add(this.pushingAttackAnimationState);
        list.add(this.tripAttackAnimationState);
        list.add(this.precisionAttackAnimationState);
        list.add(this.sweepingAttackAnimationState);
        list.add(this.menacingAttackAnimationState);
        list.add(this.maneuveringAttackAnimationState);
        list.add(this.lungingAttackAnimationState);
        list.add(this.goadingAttackAnimationState);
        list.add(this.feintingAttackAnimationState);
        list.add(this.disarmingAttackAnimationState);
        list.add(this.distractingStrikeAnimationState);
        return list;
    }

    /**
     * Stops every listed clip except the one passed in, so the clip just started keeps playing
     * alone.
     */
    public void stopMostAnimation(AnimationState animationState){
        for(AnimationState animationStates : this.getAllAnimations()){
            if(animationStates != animationState){
                animationStates.m_216973_();
            }
        }
    }

    public void stopAllAnimation(){
        for(AnimationState animationStates : this.getAllAnimations()){
            animationStates.m_216973_();
        }
    }

    /**
     * Reads the synced flag, so client and server agree on whether the forced damage rules apply.
     */
    public boolean isLegend(){
        return this.f_19804_.m_135370_(IS_LEGEND);
    }
    public void setLegend(boolean set){
        this.f_19804_.m_135381_(IS_LEGEND, set);
    }

    @Override
    public boolean isLegendary(){
        return this.isLegend() || (this.hasPercentageDamage() && this.hasDamageCap() && this.hasDamageCooldownTick());
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("IsLegend", this.isLegend());
        compound.m_128405_("AnimTick", this.getAnimTick());
        compound.m_128405_("AttackWalkAnim", this.getAttackWalkAnim());
        compound.m_128405_("ActionSurge", this.getActionSurge());
        compound.m_128405_("SpellLevel",this.spellLevel);
        compound.m_128405_("StartTick",this.startTick);
        compound.m_128405_("AttackTick", this.getAttackTick());
        compound.m_128405_("SpecialAttackCooldown",this.getSpecialAttackCooldown());
        compound.m_128405_("SpecialAttackTick",this.getSpecialAttackTick());
        compound.m_128405_("SpecialAttackUse",this.getSpecialAttackUse());
        compound.m_128405_("LeadTick",this.getLeadTick());
        compound.m_128405_("LeadUseTick",this.getLeadUseTick());
        compound.m_128405_("SpecialBlockTick",this.getSpecialBlockTick());
        compound.m_128405_("ShieldAttackTick",this.getShieldAttackTick());
    }
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Restores the bar title only when a custom name exists; otherwise the bar keeps its
        // default title.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setLegend(compound.m_128471_("IsLegend"));
        this.spellLevel = compound.m_128451_("SpellLevel");
        this.startTick = compound.m_128451_("StartTick");
        this.setAnimTick(compound.m_128451_("AnimTick"));
        this.setActionSurge(compound.m_128451_("ActionSurge"));
        this.setAttackTick(compound.m_128451_("AttackTick"));
        this.setAttackWalkAnim(compound.m_128451_("AttackWalkAnim"));
        this.setSpecialAttackCooldown(compound.m_128451_("SpecialAttackCooldown"));
        this.setSpecialAttackTick(compound.m_128451_("SpecialAttackTick"));
        this.setSpecialAttackUse(compound.m_128451_("SpecialAttackUse"));
        this.setLeadTick(compound.m_128451_("LeadTick"));
        this.setLeadUseTick(compound.m_128451_("LeadUseTick"));
        this.setSpecialBlockTick(compound.m_128451_("SpecialBlockTick"));
        this.setShieldAttackTick(compound.m_128451_("ShieldAttackTick"));
        // Re-keys the bar with the id from m_20148_() after the parent load, since the bar was
        // built in a field initialiser before the saved data was read.
        this.bossEvent.setId(this.m_20148_());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ANIM_STATE, 0);
        this.f_19804_.m_135372_(ANIM_TICK, 0);
        this.f_19804_.m_135372_(ATTACK_WALK_ANIM, 0);
        this.f_19804_.m_135372_(ACTION_SURGE, 0);
        this.f_19804_.m_135372_(ATTACK_TICK, 0);
        this.f_19804_.m_135372_(SPECIAL_ATTACK_COOLDOWN, 0);
        this.f_19804_.m_135372_(SPECIAL_ATTACK_TICK, 0);
        this.f_19804_.m_135372_(SPECIAL_ATTACK_USE, 0);
        // Lead charge starts at 90% of the cap of SedimentLordLeadCooldown * 20. For example, a
        // cooldown of 10 starts at 180 against a cap of 200, so the first lead is possible after
        // about 20 calls.
        this.f_19804_.m_135372_(LEAD_TICK, (int) (OtherMainConfig.SedimentLordLeadCooldown * 18.0));
        this.f_19804_.m_135372_(LEAD_USE_TICK, 0);
        this.f_19804_.m_135372_(SPECIAL_BLOCK_TICK, 0);
        // Starting at the floor of -20 lets m_6731_ arm the first shield combo without waiting.
        this.f_19804_.m_135372_(SHIELD_ATTACK_TICK, -20);
        this.f_19804_.m_135372_(IS_LEGEND,false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        if (ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                // Code 0, written when ANIM_TICK reaches 0, stops every listed clip.
                case 0 -> stopAllAnimation();
                case 1 -> {
                    this.startAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.startAnimationState);
                }
                case 2 -> {
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack1AnimationState);
                }
                case 3 -> {
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack2AnimationState);
                }
                case 4 -> {
                    this.swordAttack1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.swordAttack1AnimationState);
                }
                case 5 -> {
                    this.swordAttack2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.swordAttack2AnimationState);
                }
                case 6 -> {
                    this.swordAttack3AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.swordAttack3AnimationState);
                }
                case 7 -> {
                    this.swordAttack4AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.swordAttack4AnimationState);
                }
                case 8 -> {
                    this.leadAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.leadAnimationState);
                }
                // Codes 9 to 11 start a block clip without stopping the others, so a parry plays
                // over whatever swing is running.
                case 9 -> {
                    this.block1AnimationState.m_216982_(this.f_19797_);
                }
                case 10 -> {
                    this.block2AnimationState.m_216982_(this.f_19797_);
                }
                case 11 -> {
                    this.block3AnimationState.m_216982_(this.f_19797_);
                }
                case 12 -> {
                    this.shieldAttackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.shieldAttackAnimationState);
                }
                case 13 -> {
                    this.dead1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.dead1AnimationState);
                }
                case 14 -> {
                    this.dead2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.dead2AnimationState);
                }
                case 15 -> {
                    this.pushingAttackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.pushingAttackAnimationState);
                }
                case 16 -> {
                    this.tripAttackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.tripAttackAnimationState);
                }
                case 17 -> {
                    this.precisionAttackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.precisionAttackAnimationState);
                }
                case 18 -> {
                    this.sweepingAttackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.sweepingAttackAnimationState);
                }
                case 19 -> {
                    this.menacingAttackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.menacingAttackAnimationState);
                }
                case 20 -> {
                    this.maneuveringAttackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.maneuveringAttackAnimationState);
                }
                case 21 -> {
                    this.lungingAttackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.lungingAttackAnimationState);
                }
                case 22 -> {
                    this.goadingAttackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.goadingAttackAnimationState);
                }
                case 23 -> {
                    this.feintingAttackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.feintingAttackAnimationState);
                }
                case 24 -> {
                    this.disarmingAttackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.disarmingAttackAnimationState);
                }
                case 25 -> {
                    this.distractingStrikeAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.distractingStrikeAnimationState);
                }
            }
        }
        // The parent is still notified for every key, including ANIM_STATE.
        super.m_7350_(key);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_() && this.getBossMusic() != null) {
            if(!this.m_20067_() && this.m_5448_() instanceof Player player && player.m_6084_()){
                this.m_9236_().m_7605_(this, (byte) 67);
            } else {
                this.m_9236_().m_7605_(this, (byte) 68);
            }
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Refreshes the bar each call, in addition to the progress write in m_8024_.
        this.bossEvent.update();

        // Stops navigation through m_21573_() during any special action, which works with the
        // velocity damping in m_7023_.
        if(this.specialAction()){
            this.m_21573_().m_26573_();
        }

        if(startTick > 0){
            // The start clip is chosen on the call that sees 40, the value the counter is expected
            // to be set to, and lasts 40 frames.
            if(startTick == 40){
                this.setAnimTick(40);
                this.setAnimationState("start");
            }
            startTick--;
        }

        if(!this.m_9236_().m_5776_()){
            // Only the server lowers the swing timer. m_7327_ sets it to 20, so the next call
            // reads 19, and the hit below comes on the fifth call.
            this.setAttackTick(Math.max(0, this.getAttackTick() - 1));
        }

        // The plain hit is skipped when a special attack owns the swing. Special attacks also set
        // ATTACK_TICK to 20 and would otherwise hit twice.
        if(this.getAttackTick() == 15 && this.m_6084_() && this.getSpecialAttackTick() <= 0){
            this.trueHurt();
        }

        // Special attacks resolve on the call that reads 10. That is ten calls after being set to
        // 20, or fifteen after 25.
        if(this.getSpecialAttackTick() == 10 && this.m_6084_()){
            this.trueHurtSpecial(this.getSpecialAttackUse());
        }

        // During the first frames of a swing (ATTACK_TICK 19 or above) or of a special (timer 16
        // or above), head and body snap to the target with no turn limit.
        if((this.getAttackTick() > 18 || this.getSpecialAttackTick() > 15) && this.m_5448_() != null){
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
            this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
        }

        if(!this.m_9236_().m_5776_()){

            // The floor is -1, not 0, so the check below sees 0 for just one call.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));

        }
        // When the clip length runs out, the server clears the code, and the client then stops all
        // clips.
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()){
            this.setAnimationState(0);
        }

        // The blend rises while m_5912_() holds, a weapon is in hand, and no swing or special is
        // running. Otherwise it falls, moving one step per call within 0 to 10.
        if((this.m_5912_() && !this.m_21205_().m_41619_() && !this.specialAction()&& this.getAttackTick() <= 0&& this.getSpecialAttackTick() <= 0)){
            if(!this.m_9236_().m_5776_()){
                this.setAttackWalkAnim(Math.min(this.getAttackWalkAnim() + 1, 10));
            }
        } else {
            if(!this.m_9236_().m_5776_()){
                this.setAttackWalkAnim(Math.max(this.getAttackWalkAnim() - 1, 0));
            }
        }

        // The idle clip is restarted each call while m_6084_() holds.
        if(this.m_6084_()){
            idleAnimationState.m_216982_(this.f_19797_);
        }

        if(this.m_6084_()) {
            // Counts lords within 64 blocks that are not fighting this one. The filter drops any
            // lord that is this boss's target, any lord targeting this boss, and, when either side
            // has a team, any lord not allied with it.
            List<SedimentLordEntity> listLord = this.m_9236_().m_45976_(SedimentLordEntity.class, this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
            listLord.removeIf(entity1 -> this.m_5448_() == entity1 || entity1.m_5448_() == this || (this.m_5647_() != null || entity1.m_5647_() != null) && !entity1.m_7307_(this));
            // The same filter applied to ResurrecterEntity instances. Lords are ResurrecterEntity
            // subclasses, so they can count here too.
            List<ResurrecterEntity> listResurrect = this.m_9236_().m_45976_(ResurrecterEntity.class, this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
            listResurrect.removeIf(entity1 -> this.m_5448_() == entity1 || entity1.m_5448_() == this || (this.m_5647_() != null || entity1.m_5647_() != null) && !entity1.m_7307_(this));
            // Starts a lead cast when the charge is full and spellNeed passes: target between 2
            // and 32 blocks away, roughly a 1-in-20 roll. Resurrecters must number fewer than
            // eight per counted lord, so a lone lord stops casting at eight.
            if(this.getLeadTick() >= (int) (OtherMainConfig.SedimentLordLeadCooldown * 20.0) && this.spellNeed(2.0F, 32.0F, 1) && listResurrect.size() < listLord.size() * 8 && !this.m_9236_().m_5776_()){
                this.setLeadUseTick(25);
                if(this.m_5448_() != null){
                    this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
                    this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
                }
            }
            // Reading 25 in the same call the cast was armed lets the clip start before the
            // decrement at the end. Checking after the decrement would miss the value.
            if(this.getLeadUseTick() == 25 && !this.m_9236_().m_5776_()){
                this.setLeadTick(0);
                this.setAnimTick(25);
                this.setAnimationState("lead");
                if(this.m_5448_() != null){
                    this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
                    this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
                }
            }
            // Ten calls into the cast, SedimentOrder runs with spell level, spell level + 2, 4 and
            // 32, and the lead sound plays.
            if(this.getLeadUseTick() == 15){
                OtherSpellFind.SedimentOrder(this, this.m_5448_(),this.getSpellLevel(), this.getSpellLevel() + 2, 4,32);
                if(!this.m_20067_()){
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SEDIMENT_LORD_LEAD, this.m_5720_(), 10F, 1.0F);
                }
            }
            // Shield bashes land when the combo timer is on a multiple of 5 below 60. Starting
            // from 60, that gives hits at 55, 50 and so on down to 5, eleven in all.
            if(this.getShieldAttackTick() < 60 && this.getShieldAttackTick() > 0 && this.getShieldAttackTick() % 5 == 0){
                this.shieldAttack();
            }

            // Lunge roll: the target must be visible and 3 to 6 blocks away, no swing, surge or
            // cooldown may be active, and spellNeed rolls roughly 1 in 120. It is set up with the
            // same 20-call timers as the other specials and code 7.
            if(this.spellNeed(3.0F,6.0F, 6) && this.m_5448_() != null && this.m_142582_(this.m_5448_()) && this.getAttackTick() <= 0 && this.getActionSurge() <= 0 && this.getSpecialAttackCooldown() <= 0 && !this.m_9236_().m_5776_()){
                this.setAttackTick(20);
                this.setSpecialAttackCooldown(120);
                this.setSpecialAttackTick(20);
                this.setAnimTick(20);
                this.setSpecialAttackUse(7);
                this.setAnimationState("lungingAttack");
                if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                    serverLevel.m_8767_(BravirenVillageParticleTypes.LUNGING_ATTACK_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                }
            }
            // At special timer 13, three calls into the lunge, the target's m_20318_(0.0F)
            // position is passed to m_20219_, provided the target is still in sight.
            if(this.getSpecialAttackTick() == 13 && this.getSpecialAttackUse() == 7 && this.m_5448_() != null && this.m_142582_(this.m_5448_())){
                this.m_20219_(this.m_5448_().m_20318_(0.0F));
            }
            // Throughout the lunge, twenty particles per call are spawned around the boss, offset
            // against its velocity and given that velocity as their motion.
            if(this.getSpecialAttackTick() > 0 && this.getSpecialAttackUse() == 7 && this.m_9236_() instanceof ServerLevel serverLevel){

                for(int i = 0; i < 20; i++){
                    serverLevel.m_8767_(ParticleTypes.f_123760_,this.m_20208_(0.25D) - this.m_20184_().f_82479_, this.m_20187_() - 0.5D - this.m_20184_().f_82480_, this.m_20262_(0.25D) - this.m_20184_().f_82481_, 0, this.m_20184_().f_82479_, this.m_20184_().f_82480_, this.m_20184_().f_82481_, -0.5D);
                }

            }
            // Only the server advances the timers; clients read the synced results. The lead
            // charge climbs toward its cap while the others fall to their floors.
            if(!this.m_9236_().m_5776_()){

                this.setSpecialAttackTick(Math.max(0, this.getSpecialAttackTick() - 1));
                this.setSpecialAttackCooldown(Math.max(0, this.getSpecialAttackCooldown() - 1));
                this.setLeadTick(Math.min((int) (OtherMainConfig.SedimentLordLeadCooldown * 20.0), this.getLeadTick() + 1));
                this.setLeadUseTick(Math.max(0, this.getLeadUseTick() - 1));
                this.setSpecialBlockTick(Math.max(0, this.getSpecialBlockTick() - 1));
                // The shield timer keeps falling past 0 to -20, which is the re-arm point checked
                // in m_6731_.
                this.setShieldAttackTick(Math.max(-20, this.getShieldAttackTick() - 1));
            }
        }

    }
    /**
     * Shared gate for random spells. The boss must be idle and alive, not m_21525_(), and have a
     * live target strictly between nearFloat and farFloat blocks away. m_188503_(randomLevel * 20)
     * must then return 1, so randomLevel 1 passes about once in 20 calls.
     */
    public boolean spellNeed(float nearFloat,float farFloat,int randomLevel){
        return !this.specialAction() && this.m_6084_() && !this.m_21525_() && this.getAttackTick() <= 0 && this.m_5448_() != null && this.m_5448_().m_6084_() && this.m_5448_().m_20270_(this) > nearFloat && this.m_5448_().m_20270_(this) < farFloat && this.m_217043_().m_188503_(randomLevel * 20) == 1;
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        // With no surge active, a swing needs ATTACK_TICK at 0. With a surge active, a new swing
        // may begin once it reaches 5, cutting the gap between chained swings.
        if(!this.specialAction() && (this.getAttackTick() <= 0 || this.getActionSurge() > 0) && this.getAttackTick() <= 5){
            if(!this.m_9236_().m_5776_()) {
                this.setAttackTick(20);
                // One roll, drawn by Main.randomReach with bounds 1 and 40, selects both the
                // special attack band and the plain swing clip.
                int attackRandom = Main.randomReach(this.m_217043_(),1,40);
                // A special is tried only with no surge and no cooldown, and then only on half the
                // rolls of m_188501_(). A special does not start a surge chain.
                if(this.getActionSurge() <= 0 && this.getSpecialAttackCooldown() <= 0 && this.m_217043_().m_188501_() > 0.5F){
                    this.setSpecialAttackCooldown(120);
                    this.setSpecialAttackTick(20);
                    this.setAnimTick(20);
                    // Bands of four values each, checked from the top. For example, 30 is above 28
                    // but not 32, so it gives precision.
                    if(attackRandom > 36){
                        this.setSpecialAttackUse(1);
                        this.setAnimationState("pushingAttack");
                        if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                            serverLevel.m_8767_(BravirenVillageParticleTypes.PUSHING_ATTACK_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                        }
                    } else if(attackRandom > 32) {
                        this.setSpecialAttackUse(2);
                        this.setAnimationState("tripAttack");
                        if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                            serverLevel.m_8767_(BravirenVillageParticleTypes.TRIP_ATTACK_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                        }
                    } else if(attackRandom > 28) {
                        this.setSpecialAttackUse(3);
                        this.setAnimationState("precisionAttack");
                        if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                            serverLevel.m_8767_(BravirenVillageParticleTypes.PRECISION_ATTACK_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                        }
                    } else if(attackRandom > 24) {
                        this.setSpecialAttackUse(4);
                        this.setAnimationState("sweepingAttack");
                        if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                            serverLevel.m_8767_(BravirenVillageParticleTypes.SWEEPING_ATTACK_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                        }
                    } else if(attackRandom > 20) {
                        this.setSpecialAttackUse(5);
                        this.setAnimationState("menacingAttack");
                        if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                            serverLevel.m_8767_(BravirenVillageParticleTypes.MENACING_ATTACK_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                        }
                    } else if(attackRandom > 16) {
                        this.setSpecialAttackUse(6);
                        this.setAnimationState("maneuveringAttack");
                        if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                            serverLevel.m_8767_(BravirenVillageParticleTypes.MANEUVERING_ATTACK_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                        }
                    } else if(attackRandom > 12) {
                        // Goading and feinting run 25 calls instead of 20, so their effect lands
                        // 15 calls after the start instead of 10.
                        this.setSpecialAttackTick(25);
                        this.setAnimTick(25);
                        this.setSpecialAttackUse(8);
                        this.setAnimationState("goadingAttack");
                        if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                            serverLevel.m_8767_(BravirenVillageParticleTypes.GOADING_ATTACK_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                        }
                    } else if(attackRandom > 8) {
                        this.setSpecialAttackTick(25);
                        this.setAnimTick(25);
                        this.setSpecialAttackUse(9);
                        this.setAnimationState("feintingAttack");
                        if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                            serverLevel.m_8767_(BravirenVillageParticleTypes.FEINTING_ATTACK_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                        }
                    } else if(attackRandom > 4) {
                        this.setSpecialAttackUse(10);
                        this.setAnimationState("disarmingAttack");
                        if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                            serverLevel.m_8767_(BravirenVillageParticleTypes.DISARMING_ATTACK_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                        }
                    } else {
                        this.setSpecialAttackUse(11);
                        this.setAnimationState("distractingStrike");
                        if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                            serverLevel.m_8767_(BravirenVillageParticleTypes.DISTRACTING_STRIKE_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                        }
                    }
                } else {
                    // Surge chain: 0 to 1 on 25% of rolls, 1 to 2 on 75%, 2 to 3 on 25%, then one
                    // more step on 10% up to 10. Any failed roll, or reaching 10, drops it back to
                    // 0.
                    float actionRandom = this.m_217043_().m_188501_();
                    if(this.getActionSurge() <= 0){

                        if(actionRandom <= 0.25F){
                            this.setActionSurge(1);
                            if(!this.m_20067_()){
                                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_ACTION, 5F, 1.0F);
                            }
                            if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                                serverLevel.m_8767_(BravirenVillageParticleTypes.ACTION_SURGE_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                            }
                        } else {
                            this.setActionSurge(0);
                        }
                    } else if (this.getActionSurge() == 1){

                        if(actionRandom <= 0.75F){
                            this.setActionSurge(2);
                            if(!this.m_20067_()){
                                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_ACTION, 5F, 1.0F);
                            }
                            if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                                serverLevel.m_8767_(BravirenVillageParticleTypes.ACTION_SURGE_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                            }
                        } else {
                            this.setActionSurge(0);
                        }

                    } else if (this.getActionSurge() == 2){

                        if(actionRandom <= 0.25F){
                            this.setActionSurge(3);
                            if(!this.m_20067_()){
                                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_ACTION, 5F, 1.0F);
                            }
                            if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                                serverLevel.m_8767_(BravirenVillageParticleTypes.ACTION_SURGE_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                            }
                        } else {
                            this.setActionSurge(0);
                        }

                    } else if (this.getActionSurge() < 10) {

                        if(actionRandom <= 0.1F){
                            this.setActionSurge(this.getActionSurge() + 1);
                            if(!this.m_20067_()){
                                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_ACTION, 5F, 1.0F);
                            }
                            if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                                serverLevel.m_8767_(BravirenVillageParticleTypes.ACTION_SURGE_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
                            }
                        } else {
                            this.setActionSurge(0);
                        }

                    } else {
                        this.setActionSurge(0);
                    }

                    // Bare hands play a 5-frame clip: roll 30 or less gives attack1, higher gives
                    // attack2. With a weapon, a 10-frame clip is picked in bands of ten, where 30
                    // and up gives swordAttack1 and below 10 gives swordAttack4.
                    if(this.m_21205_().m_41619_()){
                        this.setAnimTick(5);
                        if(attackRandom <= 30){
                            this.setAnimationState("attack1");
                        } else {
                            this.setAnimationState("attack2");
                        }
                    } else {
                        this.setAnimTick(10);
                        if(attackRandom >= 30){
                            this.setAnimationState("swordAttack1");
                        } else if(attackRandom >= 20){
                            this.setAnimationState("swordAttack2");
                        } else if(attackRandom >= 10){
                            this.setAnimationState("swordAttack3");
                        } else {
                            this.setAnimationState("swordAttack4");
                        }
                    }
                }

            }
            // True means the swing was accepted. Damage is dealt later, from m_8107_, when the
            // timers reach their trigger values.
            return true;
        }
        return false;
    }

    /**
     * Plain swing hit. It strikes every attackable living entity in range at base power, triggers
     * the sweep, may wear the weapon, and nudges the boss sideways.
     */
    public boolean trueHurt() {
        if(!this.m_20067_()){
            this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_ATTACK, 5F, 1.0F);
        }

        // Searches the reach box from m_292684_ grown by 0.5 on each side.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(0.5D));
        for(LivingEntity entity3 : list) {
            // Each victim must be within 8 blocks, measured as squared distance against 64. It
            // must also not be excluded by AttackFind.FindCanNotAttack, and the sight checks must
            // pass both ways.
            if (entity3 != null && this.m_20280_(entity3) <= 8.0D *  8.0D && !AttackFind.FindCanNotAttack(this, entity3) && this.m_142582_(entity3) && Main.canSee(entity3, this)) {
                AttackFind.attackBegin(this,entity3);
                AttackFind.attackAfter(this,entity3,1.0F, 1.0F, false, 0.0F);
            }
        }
        Main.sweepAttack(this);
        // When the game rule exists and is on, each hit costs the main-hand stack 1 durability.
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
            ItemStack stack = this.m_21205_();
            stack.m_41622_(1, this, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        }
        // Adds a random sideways push from two m_188501_() values. For values in 0 to 1, each axis
        // gets between -0.25 and 0.25.
        this.m_20256_(this.m_20184_().m_82520_(((this.m_217043_().m_188501_() - 0.5F) * 0.5F), (0), ((this.m_217043_().m_188501_() - 0.5F) * 0.5F)));
        return true;
    }


    /**
     * Resolves a special attack by code: it plays its sound, hits with per-code power and reach,
     * and applies extra effects to victims that were hit. Maneuvering and distracting strike then
     * buff allies only if at least one hit landed.
     */
    public boolean trueHurtSpecial(int attackUse) {
        if(!this.m_20067_()){
            if(attackUse == 1){
                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_PUSHING, 5F, 1.0F);
            } else if(attackUse == 2){
                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_TRIP, 5F, 1.0F);
            } else if(attackUse == 3){
                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_PRECISION, 5F, 1.0F);
            } else if(attackUse == 4){
                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_SWEEPING, 5F, 1.0F);
            } else if(attackUse == 5){
                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_MENACING, 5F, 1.0F);
            } else if(attackUse == 6){
                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_MANEUVERING, 5F, 1.0F);
            } else if(attackUse == 7){
                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_LUNGING, 5F, 1.0F);
            } else if(attackUse == 8){
                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_GOADING, 5F, 1.0F);
            } else if(attackUse == 9){
                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_FEINTING, 5F, 1.0F);
            } else if(attackUse == 10){
                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_DISARMING, 5F, 1.0F);
            } else if(attackUse == 11){
                this.m_5496_(BravirenVillageSounds.SEDIMENT_LORD_DISTRACTING, 5F, 1.0F);
            }
        }
        // Local level derived from difficulty. It is one below the base by default, equal on
        // Normal, and one above on Hard, so base 4 gives 3, 4 or 5. It sets effect lengths and
        // amplifiers below.
        int spellLevel = this.getSpellLevel() - 1;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            spellLevel = this.getSpellLevel();
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            spellLevel = this.getSpellLevel() + 1;
        }

        // Default multipliers are 1.25 damage, 1.25 knockback and 0.75 extra reach. Pushing uses
        // 1.5 and 2.0, trip cuts knockback to 0.05, precision uses 2.0 damage and 1.0 reach, and
        // sweeping uses 1.5 reach.
        float damageBase = 1.25F;
        float knockbackBase = 1.25F;
        float reach = 0.75F;
        if(attackUse == 1){
            damageBase = 1.5F;
            knockbackBase = 2.0F;
        } else if(attackUse == 2){
            knockbackBase = 0.05F;
        } else if(attackUse == 3){
            damageBase = 2.0F;
            reach = 1.0F;
        } else if(attackUse == 4){
            reach = 1.5F;
        }

        // Set when any victim reports a landed hit from attackAfter. It gates the ally buffs after
        // the loop.
        boolean success = false;
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(reach));
        for(LivingEntity entity3 : list) {
            if (entity3 != null && this.m_20280_(entity3) <= 8.0D *  8.0D && !AttackFind.FindCanNotAttack(this, entity3) && this.m_142582_(entity3) && Main.canSee(entity3, this)) {
                AttackFind.attackBegin(this,entity3);
                boolean suc = AttackFind.attackAfter(this,entity3,damageBase, knockbackBase, false, 0.0F);

                if(suc){
                    success = true;
                    // Pushing adds velocity away from the boss to small, medium or large mobs
                    // whose type does not opt out of special knockback.
                    if(attackUse == 1 && (Main.mobSizeSmall(entity3) || Main.mobSizeMedium(entity3) || Main.mobSizeLarge(entity3)) && !EntityAndItemFind.isNoSpecialKnockback(entity3.m_6095_())){
                        // f5 is the target's knockback resistance, raised to at least 1. It stays
                        // 0 only when the target has no such attribute instance.
                        double f5 = 0.0D;
                        if (entity3.m_21051_(Attributes.f_22278_) != null) {
                            f5 = Math.max(entity3.m_21133_(Attributes.f_22278_), 1.0D);
                        }
                        // With the attribute present, f5 is at least 1, so f6 is 0.5. Without it,
                        // f6 is 1.5.
                        double f6 = Math.max(0.0D, 1.0D - f5) + 0.5D;
                        entity3.m_6853_(false);
                        // Each horizontal axis adds the offset times f6 / 1.5, and the vertical
                        // axis adds it times f6, all scaled by 0.7 + knockbackBase / 3, which is
                        // about 1.367 at 2.0. A target 2 blocks east with the attribute gains
                        // about 0.91 east.
                        entity3.m_20256_(entity3.m_20184_().m_82520_(-((this.m_20185_() - entity3.m_20185_()) * f6 / 1.5D) * (0.7D + (knockbackBase / 3.0F)), -((this.m_20186_() - entity3.m_20186_()) * f6) * (0.7D + (knockbackBase / 3.0F)), -((this.m_20189_() - entity3.m_20189_()) * f6 / 1.5D) * (0.7D + (knockbackBase / 3.0F))));
                    }
                    // Trip gives ENSLAVEMENT for spellLevel * 20 ticks at amplifier 0, which is
                    // 100 on Hard. It also passes a position half a block lower to m_6027_.
                    if(attackUse == 2 && (Main.mobSizeSmall(entity3) || Main.mobSizeMedium(entity3) || Main.mobSizeLarge(entity3)) && !EntityAndItemFind.isNoSpecialKnockback(entity3.m_6095_())){
                        if(!entity3.m_9236_().m_5776_()){
                            entity3.m_7292_(new MobEffectInstance(BravirenMobEffects.ENSLAVEMENT.get(), spellLevel * 20,0));
                            entity3.m_6027_(entity3.m_20185_(),entity3.m_20186_()-0.5D,entity3.m_20189_());
                        }

                    }
                    // Menacing gives ABACK for spellLevel * 40 ticks at amplifier spellLevel / 2.
                    // On Hard that is 200 ticks at amplifier 2.
                    if(attackUse == 5){
                        if(!entity3.m_9236_().m_5776_()){
                            entity3.m_7292_(new MobEffectInstance(BravirenMobEffects.ABACK.get(), spellLevel * 40,spellLevel / 2));
                            // The move-off only applies to targets whose health is below five
                            // times the boss's. For example, a boss at 100 affects targets under
                            // 500, unless the type is listed as immune.
                            if(!EntityAndItemFind.isAbackAwayImmune(entity3.m_6095_()) && entity3.m_21223_() < this.m_21223_() * 5.0F){
                                if(entity3 instanceof PathfinderMob pathfinderMob){
                                    boolean flag = false;
                                    // Navigation is stopped first, so the m_26571_() check that
                                    // follows passes and a new path can be set.
                                    pathfinderMob.m_21573_().m_26573_();
                                    if(pathfinderMob.m_21573_().m_26571_()){
                                        flag = true;
                                    }
                                    if(flag){
                                        // Picks a land position with LandRandomPos.m_148521_ from
                                        // 16, 7 and the boss position, then paths there at speed
                                        // 1.2. If no position is found, the mob is left standing.
                                        Vec3 vec3 = LandRandomPos.m_148521_(pathfinderMob, 16, 7, this.m_20182_());
                                        if(vec3 != null){
                                            pathfinderMob.m_21573_().m_26536_(pathfinderMob.m_21573_().m_26524_(vec3.f_82479_,vec3.f_82480_,vec3.f_82481_,0), 1.2F);
                                        }
                                    }

                                }
                            }
                        }
                    }
                    // Feinting applies MobEffects.f_19613_ only to Mob victims whose current
                    // target is something other than this boss.
                    if(attackUse == 9 && entity3 instanceof Mob mob && mob.m_5448_() != this){
                        if(!entity3.m_9236_().m_5776_()){
                            entity3.m_7292_(new MobEffectInstance(MobEffects.f_19613_, spellLevel * 20,spellLevel / 2));
                        }
                    }
                    // Disarming needs the f_46132_ game rule on, and a held item whose rarity is
                    // not EPIC. Players are disarmed only when f_46133_ is off and their abilities
                    // flag f_35937_ is false.
                    if(attackUse == 10){
                        boolean bl2 = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                        boolean bl3 = this.m_9236_().m_46469_().m_46207_(GameRules.f_46133_);
                        // The held stack is dropped through m_19983_ and the hand is then set to a
                        // new Items.f_41852_ stack.
                        if(bl2 && entity3.m_21205_().m_41720_().m_41460_(entity3.m_21205_()) != Rarity.EPIC && (!(entity3 instanceof Player) || !bl3 && !((Player) entity3).m_150110_().f_35937_)){
                            entity3.m_19983_(entity3.m_21205_());
                            entity3.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_41852_));
                        }
                    }
                }
            }
        }
        if(success){
            // Maneuvering buffs the first entity within 32 blocks that FindCanNotAttack marks as
            // off-limits and that passes EntitySelector.f_20406_, other than the boss itself.
            if(attackUse == 6){
                List<LivingEntity> listTeam = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
                for (LivingEntity entityTeam : listTeam) {
                    if (entityTeam != null && AttackFind.FindCanNotAttack(this,entityTeam) && EntitySelector.f_20406_.test(entityTeam)) {
                        if(this != entityTeam){
                            if(!entityTeam.m_9236_().m_5776_()){
                                entityTeam.m_7292_(new MobEffectInstance(MobEffects.f_19596_, spellLevel * 20,spellLevel / 2));
                            }
                            // The break sits inside the self check, so finding the boss first does
                            // not end the search, but the first other ally does.
                            break;
                        }
                    }
                }
            }
            // Distracting strike buffs every such ally within 16 blocks with MobEffects.f_19600_.
            // There is no break here.
            if(attackUse == 11){
                List<LivingEntity> listTeam = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16.0D, 16.0D, 16.0D));
                for (LivingEntity entityTeam : listTeam) {
                    if (entityTeam != null && AttackFind.FindCanNotAttack(this,entityTeam) && EntitySelector.f_20406_.test(entityTeam)) {
                        if(this != entityTeam){
                            if(!entityTeam.m_9236_().m_5776_()){
                                entityTeam.m_7292_(new MobEffectInstance(MobEffects.f_19600_, spellLevel * 20,spellLevel / 2));
                            }
                        }
                    }
                }
            }

        }
        // Sweep and weapon wear run even when nothing was hit.
        Main.sweepAttack(this);
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
            ItemStack stack = this.m_21205_();
            stack.m_41622_(1, this, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        }
        this.m_20256_(this.m_20184_().m_82520_(((this.m_217043_().m_188501_() - 0.5F) * 0.5F), (0), ((this.m_217043_().m_188501_() - 0.5F) * 0.5F)));
        return true;
    }

    /**
     * One bash of the shield combo. It swings the main hand, damages everything attackable within
     * 2 blocks at knockback 0.5, disables shields held by victims, and sprays particles toward
     * each victim.
     */
    public boolean shieldAttack() {
        this.m_6674_(InteractionHand.MAIN_HAND);
        if(!this.m_20067_()){
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12313_, this.m_5720_(), 10F, 1.0F);
        }
        // Uses the plain bounding box grown by 2, not the weapon reach box, so the bash range does
        // not depend on what is held.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(2D, 2D, 2D));
        for(LivingEntity entity3 : list) {
            if (entity3 != null) {
                if(!AttackFind.FindCanNotAttack(this,entity3)){
                    AttackFind.attackBegin(this,entity3);
                    AttackFind.attackAfter(this,entity3,1.0F, 0.5F, false, 0.0F);
                    // Shields are checked through the victim's m_21211_() stack. Players go
                    // through m_36384_(true); UseShieldEntity mobs use disableShield. Other shield
                    // users are unaffected.
                    if (entity3.m_21211_().m_41720_() instanceof ShieldItem){
                        if(entity3 instanceof Player player){
                            player.m_36384_(true);
                        } else if(entity3 instanceof UseShieldEntity useShieldEntity) {
                            useShieldEntity.disableShield();
                        }
                    }
                    // Unit facing vector from the yaw. At yaw 0, d is 0 and d2 is 1.
                    double d = -Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F));
                    double d2 = Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));
                    if(this.m_9236_() instanceof ServerLevel serverLevel){
                        int i = 0;
                        while (i < 15) {
                            // Fifteen points per victim, placed ahead along the facing vector with
                            // random spread of up to 1 block. They are pulled halfway toward the
                            // victim, so the spray lands between boss and target.
                            double d5 = this.m_20185_() + d + (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20185_() - entity3.m_20185_()) / 2.0F;
                            double d6 = this.m_20227_(0.5D) + this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - entity3.m_20186_()) / 2.0D;
                            double d7 = this.m_20189_() + d2 + (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20189_() - entity3.m_20189_()) / 2.0F;
                            serverLevel.m_8767_(ParticleTypes.f_123766_, d5, d6, d7, 0, d, 0.0D, d2, 0.0D);
                            ++i;
                        }
                    }
                }

            }
        }
        Main.sweepAttack(this);
        return true;
    }
    @Override
    public boolean m_6673_(DamageSource source) {
        if(!(source.m_7640_() instanceof AncientSecondRounderArrowEntity) && !(source.m_7639_() instanceof AncientSecondRounderArrowEntity)){
            if(source.m_276093_(DamageTypes.f_268585_) || source.m_276093_(DamageTypes.f_268469_)){
                return true;
            }
            return super.m_6673_(source);
        }
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returns the parent's result for sources marked invulnerable above, skipping every
        // reduction and the parry.
        if(this.m_6673_(source)){
            return super.m_6469_(source, amount);
        }
        // Damage tagged DamageTypeTags.f_268549_ is cut to a third before any other step. For
        // example, 9 becomes 3.
        if(source.m_269533_(DamageTypeTags.f_268549_)){
            amount = amount / 3.0F;
        }
        // During the five calls after a parry, blockable damage is halved. This cannot stack with
        // a new parry, which needs the window closed.
        if(this.isDamageSourceBlocks(source) && this.getSpecialBlockTick() > 0){
            amount = amount / 2.0F;
        }

        // A parry needs a weapon in hand and no shield in the off hand. The source must be
        // blockable, and the boss must have a target, be isAngryTick() and alive, with no special
        // action and no open window.
        if(!this.m_21525_() && this.m_5448_() != null && !this.m_6673_(source) && this.isDamageSourceBlocks(source) && !this.m_21205_().m_41619_() && !(this.m_21206_().m_41720_() instanceof ShieldItem) && this.isAngryTick() && this.m_6084_() && !this.specialAction() && this.getSpecialBlockTick() <= 0){

            if(!this.specialAction() && !this.m_9236_().m_5776_()) {
                // Block clip roll from m_188503_(30): above 20 gives block1, 11 to 20 gives
                // block2, and lower gives block3.
                int blockRandom = this.m_217043_().m_188503_(30);
                if(blockRandom > 20){
                    this.setAnimationState("block1");
                } else if(blockRandom > 10){
                    this.setAnimationState("block2");
                } else {
                    this.setAnimationState("block3");
                }
            }
            // A two-handed weapon that can block, held with an empty off hand, also runs its own
            // blockUse effect when it implements ItemSpecialEffect.
            if(this.m_21206_().m_41619_() && this.m_21205_().m_41720_() instanceof ItemTwoHanded itemTwoHanded && itemTwoHanded.canBlock() && this.m_21205_().m_41720_() instanceof ItemSpecialEffect specialEffect){
                specialEffect.blockUse(this,source.m_7639_(), source);
            }
            // The cast applies to the attribute before the multiply, so 6.9 becomes 6 and then 60.
            // The floor of 2 keeps the random range valid.
            int attackDamage = (int) this.m_21133_(Attributes.f_22281_) * 10;
            if(attackDamage < 2){
                attackDamage = 2;
            }
            // The hit is parried when m_216339_(1, attackDamage) exceeds amount * 3.5. With a 60
            // bound, a hit of 8 needs above 28, while a hit of 20 needs above 70 and cannot be
            // parried.
            if(this.m_217043_().m_216339_(1,attackDamage) > amount * 3.5D){
                if(!this.m_9236_().m_5776_()){
                    this.setSpecialBlockTick(5);
                }
                if(!this.m_20067_()){
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SEDIMENT_LORD_BLOCK, this.m_5720_(), 10F, 1.0F);
                }
                if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                    ItemStack stack = this.m_21205_();
                    // A parry costs the weapon (int) amount / 3 durability, with the cast done
                    // before the division, so a hit of 8.9 costs 2.
                    stack.m_41622_((int) amount / 3, this, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
                }
                return false;
            }

        }
        // Any hit that gets past the parry ends a running shield combo and clears its clips. The
        // timer then has to fall from 0 to -20 before the combo can re-arm.
        if(this.getShieldAttackTick() > 0 && !this.m_9236_().m_5776_()){
            this.setShieldAttackTick(0);
            this.shieldAttackAnimationState.m_216973_();
            this.stopAllAnimation();
        }
        // Damage tagged DamageTypeTags.f_268490_ is halved on top of the earlier cuts.
        if(source.m_269533_(DamageTypeTags.f_268490_)){
            return super.m_6469_(source, amount / 2.0F);
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Arms the shield combo when the timer sits at its -20 floor. It sets 60 combo calls with a
     * 70-frame clip, and shows the display particle and sound.
     */
    protected void m_6731_(LivingEntity entity) {
        // Calls made while the combo or its 20-call recovery is running do nothing. From arming to
        // the next possible arming is 80 calls.
        if(this.getShieldAttackTick() <= -20){
            if(!this.m_9236_().m_5776_()){
                this.setShieldAttackTick(60);
                this.setAnimTick(70);
                this.setAnimationState("shieldAttack");
            }
            if(this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                serverLevel.m_8767_(BravirenVillageParticleTypes.SHIELD_PIERCING_COMBO_DISPLAY.get(),this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0.0D);
            }
            if(!this.m_20067_()){
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SEDIMENT_LORD_SPECIAL, this.m_5720_(), 10F, 1.0F);
            }
        }

    }

    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        if (effect.m_19544_() == MobEffects.f_19620_) {
            return false;
        }
        return super.m_7301_(effect);
    }

    @Override
    public void m_7822_(byte id) {
        if (id == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if(id == 68){
            BossMusicPlayer.stopBossMusic(this);
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    public ItemStack createSpawnWeapon(float weaponRandom) {
        if(weaponRandom > 0.65){
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_GREATSWORD.get());
        } else if(weaponRandom > 0.35){
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_BATTLE_AXE.get());
        } else {
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_WARHAMMER.get());
        }
    }

    /**
     * Death sequence. The first call picks the clip: dead1 for bare hands, dead2 with a weapon.
     * The body is removed after 40 calls.
     */
    public void m_6153_() {
        // Only the call with f_20919_ at 0 or below picks the clip, so later calls do not restart
        // it.
        if (this.f_20919_ <= 0) {
            if (this.m_21205_().m_41619_()) {
                if(!this.m_9236_().m_5776_()){
                    this.setAnimTick(40);
                    this.setAnimationState("dead1");
                }
            } else {
                if(!this.m_9236_().m_5776_()){
                    this.setAnimTick(40);
                    this.setAnimationState("dead2");
                }
            }
        }
        ++this.f_20919_;
        // At 40 the server sends event 60 and removes the entity with RemovalReason.KILLED. The
        // m_213877_() check keeps this from repeating once removal has started.
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }

    }
}
