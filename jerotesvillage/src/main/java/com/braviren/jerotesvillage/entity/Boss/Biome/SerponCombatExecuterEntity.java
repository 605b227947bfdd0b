/*
 * Runs a two-phase Serpon boss, and the synced IS_TRUE_COME flag decides which phase is active.
 * While the flag is false the entity is held in place and refuses most damage. In that phase
 * m_8119_ steps through up to eight timed rounds, calling summonEntity at 95, 75, 50 and 25
 * percent of each round's timer. While the flag is true the boss fights in person: m_8107_ counts
 * down synced timers and fires slashes, dashes, spell casts, the fury switch and curses, and
 * m_7327_ and m_6469_ start melee swings, blocks and a one-time last stand. Timers live in
 * SynchedEntityData and are written where m_5776_() is false, m_7350_ turns ANIM_STATE changes
 * into AnimationState starts, and serponStrengthBase divides incoming damage and scales slash
 * damage and dash force.
 */
package com.braviren.jerotesvillage.entity.Boss.Biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.BossEntity;
import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.NoRotationControl;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponColonialSoldierEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Serpon.SerponEntity;
import com.braviren.jerotesvillage.entity.Other.SerponChariotEntity;
import com.braviren.jerotesvillage.entity.Other.SerponCombatPlatformEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.goal.SerponAttackTargetPlayerGoal;
import com.braviren.jerotesvillage.init.BravirenVillageBiomeTypeTags;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.network.BravirenVillageLevelData;
import com.braviren.jerotesvillage.spell.OtherSpellFind;
import com.braviren.jerotesvillage.spell.OtherSpellList;
import com.braviren.jerotesvillage.util.Other;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

import org.jetbrains.annotations.NotNull;

/**
 * The three has* checks and their paired value methods below are overrides read elsewhere; each
 * check also returns true whenever isLegend() does, and isLegendary combines them.
 */
public class SerponCombatExecuterEntity extends SerponEntity implements BossEntity, FireAbsorptionEntity, SpellUseEntity {

    /**
     * Fixed ids for the three fury modifiers; setFury removes each one by id before adding it
     * again, so repeated calls, including the one made while loading saved data, never stack a
     * second copy.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("d8d07b34-c419-425c-8cc6-da38d77fd547");
    private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("f07e31dd-a4f8-4ff6-a428-3c5ad54f93fa");
    private static final UUID KNOCKBACK_RESISTANCE_MODIFIER_UUID = UUID.fromString("bccc23e7-90ae-4c19-8d45-a0cd65213ea0");

    /**
     * Synced animation code from getAnimationState, 0 for none and 1 to 16 for the named states; a
     * change makes m_7350_ start the matching AnimationState where m_5776_() is true.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * How long the current animation code stays set; m_8107_ lowers it by one per tick down to a
     * floor of -1 and writes code 0 on the single tick it reads 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Phase flag, registered as true: false means the frozen wave-summoning phase, true the
     * in-person fight; most overrides below branch on it, and m_7350_ calls m_6210_ whenever it
     * changes.
     */
    private static final EntityDataAccessor<Boolean> IS_TRUE_COME = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135035_);
    /**
     * True during the pause between rounds while supplementTick climbs towards 1; the boss bar
     * then shows supplementTick instead of the surviving-troop score, and the round timer does not
     * run.
     */
    private static final EntityDataAccessor<Boolean> IS_SUPPLEMENT = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Fury flag, set once health falls to half of the maximum; it brings the fury attribute
     * modifiers, a 0.25 strength bonus, curse charging and the fury-only block and damage rules.
     */
    private static final EntityDataAccessor<Boolean> IS_FURY = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Spell chosen for the current cast: 1 runs SerponSirocco, 2 the pike rain, 3
     * SerpenperthMeteor, 0 means no cast; it is cleared when the cast window closes.
     */
    private static final EntityDataAccessor<Integer> SPELL_CHANCE = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Melee cooldown: each swing sets 0 and m_8107_ lowers it by one per tick to a floor of -20,
     * while m_7327_ only attacks at -20, so at least 20 ticks pass between swings.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Spell cycle counter: positive values are cooldown ticks counting down to 0; at 0 a cast may
     * start and sets -1, the cast window then counts down to -60, where the value is reset to
     * SerponCombatExecuterSpellCooldown seconds times 20.
     */
    private static final EntityDataAccessor<Integer> USE_SPELL_TICK = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Whirlwind slash countdown, set to 15 by m_7327_ and lowered to 0 by m_8107_; WindAttack runs
     * when it reads 5, ten decrements after the slash began, and any positive value counts as a
     * special action.
     */
    private static final EntityDataAccessor<Integer> WIND_ATTACK_TICK = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Flame slash countdown with the same 15-to-0 timing; FlameAttack runs when it reads 5, and
     * ring particles are drawn while it is positive.
     */
    private static final EntityDataAccessor<Integer> FLAME_ATTACK_TICK = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Curse charge, registered at 400, raised by one per tick only in fury and capped at 800;
     * reaching 800 with a living player target opens a 40-tick curse and sets it back to 0, so the
     * first curse comes 400 fury ticks in and later ones every 800.
     */
    private static final EntityDataAccessor<Integer> CURSE_TICK = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Curse window counting down from 40 to 0; while positive the rotation overrides ignore new
     * angles, goal control flags are turned off, navigation is stopped and the curse particle
     * rings are drawn.
     */
    private static final EntityDataAccessor<Integer> IS_CURSE_TICK = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Last-stand countdown of 160 ticks opened by the first hit that would reach m_21223_(); while
     * positive, hits below 20 times m_21233_() are refused and m_6153_ returns at once.
     */
    private static final EntityDataAccessor<Integer> LAST_TICK = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set together with LAST_TICK and cleared nowhere in this class, so the last-stand window can
     * open only once per entity.
     */
    private static final EntityDataAccessor<Boolean> IS_LAST = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Post-block counter: a successful block sets 5, or 2 in fury, and m_8107_ lowers it to 0; a
     * new block roll needs 0, and m_21254_ reports true only while it is above 4.
     */
    private static final EntityDataAccessor<Integer> SPECIAL_BLOCK_TICK = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ordinary swings still owed before the next flame or whirlwind slash; a special slash sets 3
     * and each ordinary swing lowers it by one, so at least three ordinary swings separate two
     * special slashes.
     */
    private static final EntityDataAccessor<Integer> SPECIAL_MELEE_CHANCE = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Legend flag; when true, hasPercentageDamage, hasDamageCap and hasDamageCooldownTick all
     * answer true regardless of the config lists.
     */
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(SerponCombatExecuterEntity.class, EntityDataSerializers.f_135035_);

    @Override
    public boolean hasPercentageDamage(){
        // True if this entity's m_20078_() id is listed in either config list, or for a legend.
        return MainConfig.HasPercentageDamage.contains(this.m_20078_()) || OtherMainConfig.BossHasPercentageDamage.contains(this.m_20078_()) || this.isLegend();
    }

    /**
     * Sources that EntityAndItemFind.MagicResistance picks out use the magic percentage from
     * config; every other source uses the general one.
     */
    public float PercentageDamage(DamageSource damageSource){
        if (EntityAndItemFind.MagicResistance(damageSource)){
            return (float) OtherMainConfig.SerponCombatExecuterMagicAttackPercentage;
        }
        return (float) OtherMainConfig.SerponCombatExecuterAttackPercentage;
    }

    @Override
    public boolean hasDamageCap(){
        // Same three-way test as hasPercentageDamage, against the two damage-cap lists.
        return MainConfig.HasDamageCap.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCap.contains(this.m_20078_()) || this.isLegend();
    }

    /**
     * One configured cap, whatever the source or attacker.
     */
    public float DamageCap(DamageSource damageSource, Entity attacker){
        return (float) OtherMainConfig.SerponCombatExecuterDamageCap;
    }


    @Override
    public boolean hasDamageCooldownTick(){
        // Same three-way test, against the two cooldown-tick lists.
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCooldownTick.contains(this.m_20078_()) || this.isLegend();
    }

    /**
     * Sources tagged DamageTypeTags.f_273918_ get half the configured cooldown: with a config
     * value of 10, such a source yields 5 and any other yields 10.
     */
    public float DamageCooldownTick(DamageSource damageSource, Entity attacker){
        float base = 1;
        if (damageSource.m_269533_(DamageTypeTags.f_273918_)){
            base *= 0.5f;
        }
        return (float) OtherMainConfig.SerponCombatExecuterDamageCooldownTick * base;
    }

    /**
     * Started every tick while alive in the true phase; it is absent from getAllAnimations, so
     * neither stop helper ever ends it.
     */
    public AnimationState idleAnimationState = new AnimationState();

    public AnimationState attack1AnimationState = new AnimationState();

    public AnimationState attack2AnimationState = new AnimationState();

    public AnimationState swordAttack1AnimationState = new AnimationState();

    public AnimationState swordAttack2AnimationState = new AnimationState();

    public AnimationState swordAttack3AnimationState = new AnimationState();

    public AnimationState swordAttack4AnimationState = new AnimationState();

    public AnimationState windAttackAnimationState = new AnimationState();

    public AnimationState flameAttackAnimationState = new AnimationState();

    public AnimationState block1AnimationState = new AnimationState();

    public AnimationState block2AnimationState = new AnimationState();

    public AnimationState block3AnimationState = new AnimationState();

    public AnimationState pikeSpellAnimationState = new AnimationState();

    public AnimationState hotWindSpellAnimationState = new AnimationState();

    public AnimationState meteorSpellAnimationState = new AnimationState();

    /**
     * Left out of both stop helpers, so a dash animation keeps running when another animation code
     * is set.
     */
    public AnimationState pushAnimationState = new AnimationState();

    public AnimationState deadAnimationState = new AnimationState();

    /**
     * Sets f_21364_ to 700 and calls m_21553_(true), then gives all four armour slots and both
     * hand slots one configured drop chance; with BossBaseAttributeCanUseConfig on, seven base
     * attribute values are replaced from config, overriding the builder defaults in
     * createAttributes.
     */
    public SerponCombatExecuterEntity(EntityType<? extends SerponCombatExecuterEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 700;
        this.m_21553_(true);
        this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = (float) OtherMainConfig.SerponCombatExecuterDropEquipmentChance;

        this.f_21348_[EquipmentSlot.CHEST.m_20749_()] = (float) OtherMainConfig.SerponCombatExecuterDropEquipmentChance;

        this.f_21348_[EquipmentSlot.LEGS.m_20749_()] = (float) OtherMainConfig.SerponCombatExecuterDropEquipmentChance;

        this.f_21348_[EquipmentSlot.FEET.m_20749_()] = (float) OtherMainConfig.SerponCombatExecuterDropEquipmentChance;
        this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = (float) OtherMainConfig.SerponCombatExecuterDropEquipmentChance;

        this.f_21347_[EquipmentSlot.OFFHAND.m_20749_()] = (float) OtherMainConfig.SerponCombatExecuterDropEquipmentChance;
        if (OtherMainConfig.BossBaseAttributeCanUseConfig) {
            this.m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.SerponCombatExecuterMaxHealth);
            // Runs right after the first attribute override so the value copied from m_21233_() is
            // the configured one, not the builder default of 270.
            this.m_21153_(this.m_21233_());

            this.m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.SerponCombatExecuterMeleeDamage);

            this.m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.SerponCombatExecuterArmor);

            this.m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.SerponCombatExecuterMovementSpeed);

            this.m_21051_(Attributes.f_22280_).m_22100_(OtherMainConfig.SerponCombatExecuterFlyingSpeed);

            this.m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.SerponCombatExecuterAttackKnockback);

            this.m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.SerponCombatExecuterKnockbackResistance);

        }
        // Only where level.f_46443_ is set is the entity added to BossBarEvent.BOSSES.
        if (level.f_46443_){
            BossBarEvent.BOSSES.add(this);
        }
    }

    /**
     * Yellow boss bar keyed on the m_20148_() value present at construction; m_7378_ calls setId
     * after the parent load so the bar follows whatever id that load leaves.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.YELLOW, false);

    /**
     * Refuses any stack that could go in a head, chest, legs, feet or offhand slot, and anything
     * at all while the main hand holds an item; only main-hand items offered to an empty hand
     * reach the parent check.
     */
    @Override
    public boolean m_7243_(ItemStack itemStack) {
        if (itemStack.canEquip(EquipmentSlot.HEAD, this)) {
            return false;
        }
        if (itemStack.canEquip(EquipmentSlot.CHEST, this)) {
            return false;
        }
        if (itemStack.canEquip(EquipmentSlot.LEGS, this)) {
            return false;
        }
        if (itemStack.canEquip(EquipmentSlot.FEET, this)) {
            return false;
        }
        if (itemStack.canEquip(EquipmentSlot.OFFHAND, this)) {
            return false;
        }
        if (!this.m_21205_().m_41619_()) {
            return false;
        }
        return super.m_7243_(itemStack);
    }

    @Override
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        // Bows, crossbows and shields are never preferred as a replacement, whatever is held now;
        // other items fall to the parent comparison.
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

    @Override
    public void m_6457_(ServerPlayer player) {
        // Players the parent adds here, or removes in the method below, are mirrored into the boss
        // bar.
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
        // Bar progress per phase: true phase uses m_21223_() over m_21233_(); between rounds it
        // shows supplementTick rising 0 to 1; during a round it shows getHealthOfLivingSerpon over
        // summonMaxHealth, clamped to 0..1, so half the timer left with 4 allies and
        // summonMaxHealth 10 gives 4.5 / 10 = 0.45.
        if (this.isTrueCome()){
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        } else if (this.isSupplement()) {
            this.bossEvent.m_142711_((float) this.supplementTick);
        } else {
            this.bossEvent.m_142711_(Mth.m_14036_(this.getHealthOfLivingSerpon() / this.summonMaxHealth, 0f, 1f));
        }
    }

    /**
     * Score of what is left of the round: the remaining share of the round timer plus one per
     * allied Serpon mob within 64 blocks. With summonAmount 600 of 1200 and three allies it
     * returns 0.5 + 3 = 3.5; the timer share turns negative once summonAmount drops below 0.
     */
    public float getHealthOfLivingSerpon(){
        float mob = (float) (this.summonAmount / this.summonAmountMax);
        List<Mob> listTeam = this.m_9236_().m_45976_(Mob.class, this.m_20191_().m_82377_(64D, 64D, 64D));
        // Drops other executers, mobs whose type is outside the Serpon faction, and mobs that are
        // neither NeutralMob nor Enemy.
        listTeam.removeIf(mobLook -> mobLook instanceof SerponCombatExecuterEntity || !OtherEntityFactionFind.isSerponFaction(mobLook.m_6095_()) || (!(mobLook instanceof NeutralMob) && !(mobLook instanceof Enemy)));
        // When either side has a team from m_5647_(), only mobs that m_7307_ accepts stay; with no
        // teams on either side every remaining faction mob is kept.
        listTeam.removeIf(mobLook -> (mobLook.m_5647_() != null || this.m_5647_() != null) && !this.m_7307_(mobLook));
        return mob + listTeam.size();
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        // Builds the four powerhouse armour pieces, trims each with one material and one pattern
        // looked up by id in the registries, and equips all four through maybeWearArmor.
        ItemStack HELMET = new ItemStack(BravirenVillageItems.SERPON_POWERHOUSE_HELMET.get());
        ItemStack CHESTPLATE = new ItemStack(BravirenVillageItems.SERPON_POWERHOUSE_CHESTPLATE.get());
        ItemStack LEGGINGS = new ItemStack(BravirenVillageItems.SERPON_POWERHOUSE_LEGGINGS.get());
        ItemStack BOOTS = new ItemStack(BravirenVillageItems.SERPON_POWERHOUSE_BOOTS.get());

        Holder<TrimMaterial> trimMaterial = this.m_9236_().m_9598_().m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_, new ResourceLocation("jerotesvillage", "fire_secretor_adhesive"))).get();
        Holder<TrimPattern> trimPattern = this.m_9236_().m_9598_().m_175515_(Registries.f_266063_).m_203636_(ResourceKey.m_135785_(Registries.f_266063_, new ResourceLocation("jerotesvillage", "serpent_dominater"))).get();
        ArmorTrim armorTrim = new ArmorTrim(trimMaterial, trimPattern);

        ArmorTrim.m_266570_(this.m_9236_().m_9598_(), HELMET, armorTrim);
        ArmorTrim.m_266570_(this.m_9236_().m_9598_(), CHESTPLATE, armorTrim);
        ArmorTrim.m_266570_(this.m_9236_().m_9598_(), LEGGINGS, armorTrim);
        ArmorTrim.m_266570_(this.m_9236_().m_9598_(), BOOTS, armorTrim);

        this.maybeWearArmor(EquipmentSlot.HEAD, HELMET, pRandom);
        this.maybeWearArmor(EquipmentSlot.CHEST, CHESTPLATE, pRandom);
        this.maybeWearArmor(EquipmentSlot.LEGS, LEGGINGS, pRandom);
        this.maybeWearArmor(EquipmentSlot.FEET, BOOTS, pRandom);
    }

    private void maybeWearArmor(EquipmentSlot pSlot, ItemStack pStack, RandomSource pRandom) {
        this.m_8061_(pSlot, pStack);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Builder defaults; the constructor replaces seven of them from config when
        // BossBaseAttributeCanUseConfig is on, while f_22277_ at 128 has no config counterpart
        // there.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 270.0);
        builder = builder.m_22268_(Attributes.f_22281_, 8.0);
        builder = builder.m_22268_(Attributes.f_22284_, 5.0);
        builder = builder.m_22268_(Attributes.f_22279_, 0.4);
        builder = builder.m_22268_(Attributes.f_22280_, 0.5);
        builder = builder.m_22268_(Attributes.f_22282_, 0.5);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8);
        builder = builder.m_22268_(Attributes.f_22277_, 128.0);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Adds SerponAttackTargetPlayerGoal at priority 2 after the parent's target goals are
        // registered.
        this.f_21346_.m_25352_(2, new SerponAttackTargetPlayerGoal<>(this, Player.class, true));
    }

    @Override
    protected SoundEvent m_7515_() {
        // No ambient, death or hurt sound while IS_TRUE_COME is false; the two sound methods below
        // repeat this check.
        if (!this.isTrueCome()){
            return null;
        }
        return BravirenVillageSounds.SERPON_COMBAT_EXECUTER_AMBIENT;
    }

    @Override
    public int m_8100_() {
        return 200;
    }

    @Override
    protected SoundEvent m_5592_() {
        if (!this.isTrueCome()){
            return null;
        }
        return BravirenVillageSounds.SERPON_COMBAT_EXECUTER_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        if (!this.isTrueCome()){
            return null;
        }
        return BravirenVillageSounds.SERPON_COMBAT_EXECUTER_HURT;
    }

    //Special Attribute

    public float serponStrengthBase(){
        // Strength multiplier, clamped to 0.25..5, that divides damage taken and scales slash
        // damage and dash force. It starts at 1 and moves in quarter and half steps for biome,
        // world data, what is at the feet, nearby allies, time of day, the target and fury. A
        // SERPON_FIND biome with SerponAway false, six allies, m_46461_ true and fury on gives 1 +
        // 0.5 + 0.5 + 0.25 + 0.25 = 2.5.
        float serponStrengthBase = 1;
        // The three biome branches are exclusive and tried in order: SERPON_FIND with world data
        // present and SerponAway false gives +0.5, else the f_263828_ tag +0.25, else f_263748_
        // with world data present -0.5.
        if (this.m_9236_().m_204166_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_())).m_203656_(BravirenVillageBiomeTypeTags.SERPON_FIND) && BravirenVillageLevelData.get(this.m_9236_()) != null && !BravirenVillageLevelData.get(this.m_9236_()).SerponAway){
            serponStrengthBase += 0.5;
        } else if (this.m_9236_().m_204166_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_())).m_203656_(BiomeTags.f_263828_)){
            serponStrengthBase += 0.25;
        } else if (BravirenVillageLevelData.get(this.m_9236_()) != null && this.m_9236_().m_204166_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_())).m_203656_(BiomeTags.f_263748_)){
            serponStrengthBase -= 0.5;
        }

        // SerponAway costs another 0.5 by itself, so a SERPON_FIND biome with SerponAway true
        // falls through to the other biome tests and then loses 0.5 here as well.
        if ((BravirenVillageLevelData.get(this.m_9236_()) != null && BravirenVillageLevelData.get(this.m_9236_()).SerponAway)){
            serponStrengthBase -= 0.5;
        }

        // +0.25 when the state at m_20097_().m_7494_() has the BlockTags.f_13076_ tag or its fluid
        // is in FluidTags.f_13132_.
        if (this.m_9236_().m_8055_(this.m_20097_().m_7494_()).m_204336_(BlockTags.f_13076_) || this.m_9236_().m_6425_(this.m_20097_().m_7494_()).m_205070_(FluidTags.f_13132_)){
            serponStrengthBase += 0.25;
        }

        // Same ally filter as getHealthOfLivingSerpon; each ally adds one twelfth, capped at +1
        // from twelve allies on.
        List<Mob> listTeam = this.m_9236_().m_45976_(Mob.class, this.m_20191_().m_82377_(64D, 64D, 64D));
        listTeam.removeIf(mobLook -> mobLook instanceof SerponCombatExecuterEntity || !OtherEntityFactionFind.isSerponFaction(mobLook.m_6095_()) || (!(mobLook instanceof NeutralMob) && !(mobLook instanceof Enemy)));
        listTeam.removeIf(mobLook -> (mobLook.m_5647_() != null || this.m_5647_() != null) && !this.m_7307_(mobLook));

        if (!listTeam.isEmpty()) {
            serponStrengthBase += Math.min(1f, listTeam.size() / 12f);
        }

        // +0.25 when either m_46461_ or m_46462_ holds; the else keeps the bonus from counting
        // twice.
        if (this.m_9236_().m_46461_()){
            serponStrengthBase += 0.25;
        } else if (this.m_9236_().m_46462_()){
            serponStrengthBase += 0.25;
        }

        if (this.m_21527_()){
            serponStrengthBase += 0.25f;
        }

        // This bonus applies only to Mob targets and depends on the random roll in
        // otherIsSunBurnTick, so two calls in one tick can return different strengths.
        if (this.m_5448_() != null && this.m_5448_() instanceof Mob mob && otherIsSunBurnTick(mob)){
            serponStrengthBase += 0.25f;
        }

        // A target carrying the SERPON_CREDENTIAL effect lowers strength by 0.25.
        if (this.m_5448_() != null && this.m_5448_().m_21023_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get())){
            serponStrengthBase -= 0.25f;
        }

        if (this.isFury()){
            serponStrengthBase += 0.25f;
        }

        // The lower clamp keeps the result at 0.25 or more even with every penalty, so m_6469_
        // never divides by zero or a negative value.
        return Math.min(Math.max(serponStrengthBase, 0.25f), 5);
    }

    /**
     * True only where m_46461_() holds and f_46443_ is false, and then by chance: with f from
     * m_213856_() above 0.5, a random float times 30 must fall below (f - 0.4) * 2, so f = 1.0
     * passes 1.2 in 30, or 4 percent. The m_20071_/f_146808_/f_146809_ flag must be false and
     * m_45527_ must hold at eye height.
     */
    protected boolean otherIsSunBurnTick(Mob mob) {
        if (this.m_9236_().m_46461_() && !this.m_9236_().f_46443_) {
            float f = this.m_213856_();
            BlockPos blockpos = BlockPos.m_274561_(this.m_20185_(), this.m_20188_(), this.m_20189_());
            boolean flag = this.m_20071_() || this.f_146808_ || this.f_146809_;
            if (f > 0.5F && this.f_19796_.m_188501_() * 30.0F < (f - 0.4F) * 2.0F && !flag && this.m_9236_().m_45527_(blockpos)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean m_21526_() {
        return false;
    }

    @Override
    protected AABB m_292684_() {
        // Melee reach box. When riding, the box spans the vehicle's horizontal extent as well but
        // keeps this entity's own vertical extent. It then grows horizontally by sqrt(2.04) - 0.6,
        // about 0.83, and on every side by 1.6 with an item in the main hand or 0.5 bare-handed,
        // so an armed boss reaches about 2.43 past its horizontal edges.
        Entity vehicle = this.m_20202_();
        AABB aabb;
        if (vehicle != null) {
            AABB vehicleBox = vehicle.m_20191_();
            AABB selfBox = this.m_20191_();
            aabb = new AABB(Math.min(selfBox.f_82288_, vehicleBox.f_82288_), selfBox.f_82289_, Math.min(selfBox.f_82290_, vehicleBox.f_82290_), Math.max(selfBox.f_82291_, vehicleBox.f_82291_), selfBox.f_82292_, Math.max(selfBox.f_82293_, vehicleBox.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        AABB attackBox = aabb.m_82377_(Math.sqrt((double) 2.04F) - (double) 0.6F, 0.0, Math.sqrt((double) 2.04F) - (double) 0.6F);
        if (!this.m_21205_().m_41619_()){
            return attackBox.m_82377_(1.6, 1.6, 1.6);
        }
        return attackBox.m_82377_(0.5, 0.5, 0.5);
    }

    @Override
    public boolean m_217066_(LivingEntity attacks) {
        // Overlap with the reach box above; FlameAttack, WindAttack and the block counter in
        // m_6469_ use that same box.
        return this.m_292684_().m_82381_(attacks.m_20191_());
    }

    @Override
    protected float m_6121_() {
        return 5f;
    }

    public boolean canUseBow() {
        return false;
    }

    @Override
    public boolean canUseCrossbow() {
        return false;
    }

    @Override
    public void m_20256_(Vec3 motion) {
        // While IS_TRUE_COME is false every motion set through this override becomes zero, holding
        // the boss in place; in the true phase motion passes through unchanged.
        if (!this.isTrueCome()) {
            super.m_20256_(new Vec3(0, 0, 0));
        } else {
            super.m_20256_(motion);
        }
    }

    @Override
    public void m_5997_(double x, double y, double z) {
        // Whatever offsets are given, the parent receives zeros, so calls through this method
        // never shift the boss.
        super.m_5997_(0, 0, 0);
    }

    @Override
    public void m_147240_(double strength, double x, double z) {
        // Strength and direction are replaced with zeros before reaching the parent, whatever the
        // caller passes.
        super.m_147240_(0, 0, 0);
    }

    @Override
    public void m_7601_(BlockState blockState, Vec3 motionMultiplier) {
        // The given state and multiplier are not forwarded; only m_183634_ runs.
        this.m_183634_();
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        super.m_7023_(travelVector);

        // After normal travel, horizontal motion is cut to 5 percent per tick during a special
        // action while vertical motion is kept; braking applies at use-spell ticks of 0 or more
        // and of -2 or less, so only -1 is exempt.
        if (this.specialAction() && (this.getUseSpellTick() >= 0 || this.getUseSpellTick() <= -2)){
            this.m_20256_(this.m_20184_().m_82542_(0.05, 1, 0.05));
        }
    }

    @Override
    public boolean m_21254_() {
        // True from a non-fury block until the next countdown step, the only time
        // SPECIAL_BLOCK_TICK exceeds 4, and in fury for the whole spell cooldown while
        // USE_SPELL_TICK is above 1; otherwise the parent decides.
        if (this.getSpecialBlockTick() > 4) {
            return true;
        }
        if (this.isFury() && this.getUseSpellTick() > 1) {
            return true;
        }
        return super.m_21254_();
    }

    @Override
    public boolean m_21275_(DamageSource damageSource) {
        if (this.isFury() && this.getSpecialBlockTick() < 0 && this.m_217043_().m_188501_() > 0.75F) {
            return true;
        }
        return super.m_21275_(damageSource);
    }

    public boolean canUseRangeSpear() {
        return false;
    }

    //Other
    @Override
    public double FireAbsorptionPercentage(){
        // Share of fire damage taken as absorption, straight from config.
        return OtherMainConfig.SerponCombatExecuterFireAbsorptionPercentage;
    }

    @Override
    @NotNull
    protected BodyRotationControl m_7560_() {
        // While IS_TRUE_COME is false a NoRotationControl is handed out in place of the parent's
        // control.
        if (!isTrueCome()) {
            return new NoRotationControl(this);
        }
        return super.m_7560_();
    }

    @Override
    public boolean m_142066_() {
        // False in the wave phase; m_6094_ and m_6063_ below use the same guard, and m_6072_ ANDs
        // the parent's answer with the phase flag.
        if (!isTrueCome()) {
            return false;
        }
        return super.m_142066_();
    }

    @Override
    public Component m_5446_() {
        // Wave phase shows a fixed translated team title; the true phase decorates m_7755_() with
        // the team from m_5647_() through PlayerTeam.m_83348_ and styles it from m_20190_() and
        // m_20149_(). setTrueCome, m_6593_ and m_7378_ copy this into the bar title, which m_8119_
        // rewrites on every wave tick.
        if (!this.isTrueCome()){
            return Component.m_237115_( "entity.jerotesvillage.serpon_combat_team");
        }
        return PlayerTeam.m_83348_(this.m_5647_(), this.m_7755_()).m_130938_((style) -> {
            return style.m_131144_(this.m_20190_()).m_131138_(this.m_20149_());
        });
    }

    @Override
    public boolean m_6094_() {
        if (!isTrueCome()) {
            return false;
        }
        return super.m_6094_();
    }


    @Override
    public boolean m_6063_() {
        if (!isTrueCome()) {
            return false;
        }
        return super.m_6063_();
    }
    @Override
    public boolean m_6072_() {
        return super.m_6072_() && this.isTrueCome();
    }
    public SoundEvent getBossMusic() {
        // m_8119_ sends the music events 67 and 68 only while this is non-null.
        return BravirenVillageSounds.SERPON_COMBAT_EXECUTER_MUSIC;
    }

    // While cursing, the boss keeps its current facing
    @Override
    public void m_21391_(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        // IS_CURSE_TICK starts at 40 and reaches 0 after 40 countdown steps; only at 0 or below do
        // look-at and the three rotation setters below reach the parent.
        if (this.getIsCurseTick() <= 0) {
            super.m_21391_(entity, maxYRotIncrease, maxXRotIncrease);
        }
    }

    @Override
    public void m_146926_(float xRot) {
        if (this.getIsCurseTick() <= 0) {
            super.m_146926_(xRot);
        }
    }

    @Override
    public void m_146922_(float yRot) {
        if (this.getIsCurseTick() <= 0) {
            super.m_146922_(yRot);
        }
    }

    @Override
    public void m_5618_(float yBodyRot) {
        if (this.getIsCurseTick() <= 0) {
            super.m_5618_(yBodyRot);
        }
    }

    /**
     * Base spell level from config, saved as SpellLevel; m_8107_ passes it to SerponSirocco and
     * SerpenperthMeteor and derives spellControl from it by difficulty.
     */
    public int spellLevel = OtherMainConfig.SerponCombatExecuterSpellNormalLevel;

    @Override
    public int getSpellLevel(){
        return spellLevel;
    }

    @Override
    public boolean canUseThrow() {
        return false;
    }

    //SpecialBase
    public boolean isTrueCome() {
        return this.m_20088_().m_135370_(IS_TRUE_COME);
    }

    public void setTrueCome(boolean state) {
        // Writes the phase flag and always clears f_19794_. Switching to true retitles the bar
        // with m_5446_(), now the in-person name, and sets progress to the health ratio; m_7378_
        // calls this too, so loading re-runs these steps.
        this.m_20088_().m_135381_(IS_TRUE_COME, state);
        this.f_19794_ = false;
        if (state){
            this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    public boolean isSupplement() {
        return this.m_20088_().m_135370_(IS_SUPPLEMENT);
    }

    public void setSupplement(boolean state) {
        this.m_20088_().m_135381_(IS_SUPPLEMENT, state);
    }

    /**
     * Intermission progress from 0 to 1, raised by 0.01 per wave tick, so a pause between rounds
     * lasts about 100 ticks; setting it to 0 starts a new pause.
     */
    public double supplementTick;

    /**
     * Round timer start in ticks, RoundTimeMin seconds times 20, so 60 seconds gives 1200; summon
     * stages fire as summonAmount drops below 95, 75, 50 and 25 percent of it.
     */
    public double summonAmountMax = OtherMainConfig.SerponCombatExecuterRoundTimeMin * 20.00;

    /**
     * Total round length in ticks from RoundTimeMax: the countdown runs from summonAmountMax down
     * to summonAmountMax minus this, so with 1200 and 1800 it stops at -600, 1800 ticks after the
     * start, unless the round ends early.
     */
    public double summonAmountStopMax =  OtherMainConfig.SerponCombatExecuterRoundTimeMax * 20.00;

    /**
     * Live round timer, lowered by one per wave tick and by the amount of each player-caused hit
     * in the wave phase; reset to summonAmountMax on every intermission tick.
     */
    public double summonAmount = summonAmountMax;

    /**
     * Denominator of the wave-phase bar: 1 at each intermission, plus 1 per summoned foot unit, 3
     * per chariot and 5 per combat platform, for every raid-count repeat.
     */
    public float summonMaxHealth = 1;

    /**
     * Wave round, 1 to 8 while summoning; a value outside 1..8 switches to the in-person phase,
     * and the final stage of round 8 moves it to 9.
     */
    public int round = 1;

    /**
     * How many of a round's four summon stages have fired, 0 to 4; each stage needs the count to
     * equal its own index, so stages fire once each and in order.
     */
    public int roundSummons;
    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    /**
     * True while the boss is not fully arrived or is busy with a spell, special slash or curse.
     */
    public boolean specialAction() {
        return !this.isTrueCome() || this.getUseSpellTick() < 0 || this.getFlameAttackTick() > 0 || this.getWindAttackTick() > 0 || this.getIsCurseTick() > 0;
    }

    public void setAttackTick(int attackTick) {
        this.m_20088_().m_135381_(ATTACK_TICK, attackTick);
    }

    public int getUseSpellTick() {
        return this.m_20088_().m_135370_(USE_SPELL_TICK);
    }

    public void setUseSpellTick(int useSpellTick) {
        this.m_20088_().m_135381_(USE_SPELL_TICK, useSpellTick);
    }

    public int getSpellChance() {
        return this.m_20088_().m_135370_(SPELL_CHANCE);
    }

    public void setSpellChance(int spellChance) {
        this.m_20088_().m_135381_(SPELL_CHANCE, spellChance);
    }

    public int getWindAttackTick() {
        return this.m_20088_().m_135370_(WIND_ATTACK_TICK);
    }

    public void setWindAttackTick(int windAttackTick) {
        this.m_20088_().m_135381_(WIND_ATTACK_TICK, windAttackTick);
    }

    public int getFlameAttackTick() {
        return this.m_20088_().m_135370_(FLAME_ATTACK_TICK);
    }

    public void setFlameAttackTick(int FlameAttackTick) {
        this.m_20088_().m_135381_(FLAME_ATTACK_TICK, FlameAttackTick);
    }

    public int getCurseTick() {
        return this.m_20088_().m_135370_(CURSE_TICK);
    }

    public void setCurseTick(int curseTick) {
        this.m_20088_().m_135381_(CURSE_TICK, curseTick);
    }

    public int getIsCurseTick() {
        return this.m_20088_().m_135370_(IS_CURSE_TICK);
    }

    public void setIsCurseTick(int isCurseTick) {
        this.m_20088_().m_135381_(IS_CURSE_TICK, isCurseTick);
    }

    public int getLastTick() {
        return this.m_20088_().m_135370_(LAST_TICK);
    }

    public void setLastTick(int lastTick) {
        this.m_20088_().m_135381_(LAST_TICK, lastTick);
    }

    public int getSpecialBlockTick() {
        return this.m_20088_().m_135370_(SPECIAL_BLOCK_TICK);
    }

    public void setSpecialBlockTick(int specialBlockTick) {
        this.m_20088_().m_135381_(SPECIAL_BLOCK_TICK, specialBlockTick);
    }

    public int getSpecialMeleeChance() {
        return this.m_20088_().m_135370_(SPECIAL_MELEE_CHANCE);
    }

    public void setSpecialMeleeChance(int meleeChance) {
        this.m_20088_().m_135381_(SPECIAL_MELEE_CHANCE, meleeChance);
    }

    public boolean isLast() {
        return this.m_20088_().m_135370_(IS_LAST);
    }

    public void setLast(boolean last) {
        this.m_20088_().m_135381_(IS_LAST, last);
    }

    public boolean isFury(){
        return this.m_20088_().m_135370_(IS_FURY);
    }

    public void setFury(boolean state) {
        this.m_20088_().m_135381_(IS_FURY, state);
        // Always strips the three fury modifiers first, so setFury(false) returns to base stats
        // and setFury(true) never stacks them.
        this.m_21051_(Attributes.f_22284_).m_22120_(ARMOR_MODIFIER_UUID);
        this.m_21051_(Attributes.f_22281_).m_22120_(ATTACK_DAMAGE_MODIFIER_UUID);
        this.m_21051_(Attributes.f_22278_).m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_UUID);
        if (state){
            ItemStack helmet = this.m_6844_(EquipmentSlot.HEAD);
            ItemStack chestplate = this.m_6844_(EquipmentSlot.CHEST);
            ItemStack leggings = this.m_6844_(EquipmentSlot.LEGS);
            ItemStack boots = this.m_6844_(EquipmentSlot.FEET);

            // Each worn armour piece gets m_41622_ with 2400 and a callback that calls m_21166_
            // for its slot.
            helmet.m_41622_(2400, this, (entity) -> {
                entity.m_21166_(EquipmentSlot.HEAD);
            });
            chestplate.m_41622_(2400, this, (entity) -> {
                entity.m_21166_(EquipmentSlot.CHEST);
            });
            leggings.m_41622_(2400, this, (entity) -> {
                entity.m_21166_(EquipmentSlot.LEGS);
            });
            boots.m_41622_(2400, this, (entity) -> {
                entity.m_21166_(EquipmentSlot.FEET);
            });
            if (!this.m_20067_()){
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_COMBAT_EXECUTER_FURY,
                        this.m_5720_(), 1.0f, 1.0F);
            }
            // Each modifier adds the fury config value minus the base config value, so when the
            // constructor applied the config bases the total equals the fury value; armour 10 with
            // fury armour 20 adds 10.
            double armor = OtherMainConfig.SerponCombatExecuterArmorFury - OtherMainConfig.SerponCombatExecuterArmor;
            double meleeDamage = OtherMainConfig.SerponCombatExecuterMeleeDamageFury - OtherMainConfig.SerponCombatExecuterMeleeDamage;
            double knockbackResistance = OtherMainConfig.SerponCombatExecuterKnockbackResistanceFury - OtherMainConfig.SerponCombatExecuterKnockbackResistance;
            this.m_21051_(Attributes.f_22284_).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "Fury armor", armor, AttributeModifier.Operation.ADDITION));

            this.m_21051_(Attributes.f_22281_).m_22118_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "Fury movement speed", meleeDamage, AttributeModifier.Operation.ADDITION));

            this.m_21051_(Attributes.f_22278_).m_22118_(new AttributeModifier(KNOCKBACK_RESISTANCE_MODIFIER_UUID, "Fury knockback resistance", knockbackResistance, AttributeModifier.Operation.ADDITION));
        }
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        // A rename also refreshes the bar title through m_5446_(), which in the wave phase shows
        // the team title instead of the custom name.
        super.m_6593_(name);
        this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimTick(int animTick) {
        this.m_20088_().m_135381_(ANIM_TICK, animTick);
    }

    public void setAnimationState(String state){
        // Unknown names map to 0, which m_7350_ handles by stopping every stoppable animation.
        this.setAnimationState(getAnimationState(state));
    }

    public void setAnimationState(int state){
        this.f_19804_.m_135381_(ANIM_STATE, state);
    }

    public int getAnimationState(String state){
        // Code n is the n-th entry of getAllAnimations, so attack1 is 1 and dead is 16; this
        // table, that list and the switch in m_7350_ must stay in the same order.
        if(Objects.equals(state, "attack1")){
            return 1;
        } else if(Objects.equals(state, "attack2")){
            return 2;
        } else if(Objects.equals(state, "swordAttack1")){
            return 3;
        } else if(Objects.equals(state, "swordAttack2")){
            return 4;
        } else if(Objects.equals(state, "swordAttack3")){
            return 5;
        } else if(Objects.equals(state, "swordAttack4")){
            return 6;
        } else if(Objects.equals(state, "windAttack")){
            return 7;
        } else if(Objects.equals(state, "flameAttack")){
            return 8;
        } else if(Objects.equals(state, "block1")){
            return 9;
        } else if(Objects.equals(state, "block2")){
            return 10;
        } else if(Objects.equals(state, "block3")){
            return 11;
        } else if(Objects.equals(state, "pikeSpell")){
            return 12;
        } else if(Objects.equals(state, "hotWindSpell")){
            return 13;
        } else if(Objects.equals(state, "meteorSpell")){
            return 14;
        } else if(Objects.equals(state, "push")){
            return 15;
        } else if(Objects.equals(state, "dead")){
            return 16;
        }
        return 0;
    }


    public List<AnimationState> getAllAnimations(){
        // New list on each call holding the 16 one-shot states in code order; idleAnimationState
        // is left out.
        List<AnimationState> animationStates = new ArrayList<>();
        animationStates.add(attack1AnimationState);
        animationStates.add(attack2AnimationState);
        animationStates.add(swordAttack1AnimationState);
        animationStates.add(swordAttack2AnimationState);
        animationStates.add(swordAttack3AnimationState);
        animationStates.add(swordAttack4AnimationState);
        animationStates.add(windAttackAnimationState);
        animationStates.add(flameAttackAnimationState);
        animationStates.add(block1AnimationState);
        animationStates.add(block2AnimationState);
        animationStates.add(block3AnimationState);
        animationStates.add(pikeSpellAnimationState);
        animationStates.add(hotWindSpellAnimationState);
        animationStates.add(meteorSpellAnimationState);
        animationStates.add(pushAnimationState);
        animationStates.add(deadAnimationState);
        return animationStates;
    }

    public void stopMostAnimation(AnimationState exception){
        // Stops every listed animation except the one just started and the push animation.
        for (AnimationState animation : this.getAllAnimations()){
            if (animation == exception || animation == this.pushAnimationState){
                continue;
            }
            animation.m_216973_();
        }
    }

    public void stopAllAnimation(){
        // Used for code 0; the push animation is spared here as well, so an animation reset does
        // not cut a dash short.
        for (AnimationState animation : this.getAllAnimations()){
            if (animation == this.pushAnimationState){
                continue;
            }
            animation.m_216973_();
        }
    }

    public boolean isLegend(){
        return this.m_20088_().m_135370_(IS_LEGEND);
    }

    public void setLegend(boolean state){
        this.m_20088_().m_135381_(IS_LEGEND, state);
    }

    @Override
    public boolean isLegendary(){
        // && binds tighter than ||, so this is legend OR all three config-driven checks together.
        return this.isLegend() || this.hasPercentageDamage() && this.hasDamageCap() && this.hasDamageCooldownTick();
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        // Saves the synced timers and the plain round fields; ANIM_STATE itself is not written,
        // only AnimTick, and USE_SPELL_TICK goes under the key SpellTick.
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsLegend", this.isLegend());
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128379_("IsTrueCome", this.isTrueCome());
        compoundTag.m_128379_("IsSupplement", this.isSupplement());
        compoundTag.m_128379_("IsFury", isFury());
        compoundTag.m_128379_("IsLast", isLast());
        compoundTag.m_128347_("SupplementTick", this.supplementTick);
        compoundTag.m_128347_("SummonAmount", this.summonAmount);
        compoundTag.m_128347_("SummonAmountMax", this.summonAmountMax);
        compoundTag.m_128347_("SummonAmountStopMax", this.summonAmountStopMax);
        compoundTag.m_128350_("SummonMaxHealth", this.summonMaxHealth);
        compoundTag.m_128405_("Round", this.round);
        compoundTag.m_128405_("RoundSummons", this.roundSummons);
        compoundTag.m_128405_("SpecialBlockTick", this.getSpecialBlockTick());
        compoundTag.m_128405_("AttackTick", this.getAttackTick());
        compoundTag.m_128405_("FlameAttackTick", this.getFlameAttackTick());
        compoundTag.m_128405_("WindAttackTick", this.getWindAttackTick());
        compoundTag.m_128405_("CurseTick", this.getCurseTick());
        compoundTag.m_128405_("IsCurseTick", this.getIsCurseTick());
        compoundTag.m_128405_("LastTick", this.getLastTick());
        compoundTag.m_128405_("SpecialMeleeChance", this.getSpecialMeleeChance());
        compoundTag.m_128405_("SpellTick", this.getUseSpellTick());
        compoundTag.m_128405_("SpellChance", this.getSpellChance());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        // Only SpellLevel, IsTrueCome, IsSupplement and IsFury are read behind an m_128441_
        // presence check; the other keys are read unconditionally, so a tag lacking them replaces
        // registered defaults such as CURSE_TICK's 400 with what the readers return for a missing
        // key.
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
        }
        this.setLegend(compoundTag.m_128471_("IsLegend"));
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        if (compoundTag.m_128441_("SpellLevel")) {
            this.spellLevel = (compoundTag.m_128451_("SpellLevel"));
        }
        if (compoundTag.m_128441_("IsTrueCome")){
            this.setTrueCome(compoundTag.m_128471_("IsTrueCome"));
        }
        if (compoundTag.m_128441_("IsSupplement")){
            this.setSupplement(compoundTag.m_128471_("IsSupplement"));
        }
        if (compoundTag.m_128441_("IsFury")){
            // Goes through setFury rather than the raw flag so the fury attribute modifiers are
            // rebuilt after loading.
            this.setFury(compoundTag.m_128471_("IsFury"));
        }
        this.setLast(compoundTag.m_128471_("IsLast"));
        this.supplementTick = (compoundTag.m_128459_("SupplementTick"));
        this.summonAmount = (compoundTag.m_128459_("SummonAmount"));
        this.summonAmountMax = (compoundTag.m_128459_("SummonAmountMax"));
        this.summonAmountStopMax = (compoundTag.m_128459_("SummonAmountStopMax"));
        this.summonMaxHealth = (compoundTag.m_128457_("SummonMaxHealth"));
        this.round = (compoundTag.m_128451_("Round"));
        this.roundSummons = (compoundTag.m_128451_("RoundSummons"));
        this.setSpecialBlockTick(compoundTag.m_128451_("SpecialBlockTick"));
        this.setAttackTick(compoundTag.m_128451_("AttackTick"));
        this.setFlameAttackTick(compoundTag.m_128451_("FlameAttackTick"));
        this.setWindAttackTick(compoundTag.m_128451_("WindAttackTick"));
        this.setCurseTick(compoundTag.m_128451_("CurseTick"));
        this.setIsCurseTick(compoundTag.m_128451_("IsCurseTick"));
        this.setLastTick(compoundTag.m_128451_("LastTick"));
        this.setSpecialMeleeChance(compoundTag.m_128451_("SpecialMeleeChance"));
        this.setUseSpellTick(compoundTag.m_128451_("SpellTick"));
        this.setSpellChance(compoundTag.m_128451_("SpellChance"));
        // Runs last, after the parent load has set m_20148_(), so the bar id matches the loaded
        // entity.
        this.bossEvent.setId(this.m_20148_());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registered defaults: an entity created without saved data starts in the true phase with
        // IS_SUPPLEMENT also true and a curse charge of 400.
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(IS_TRUE_COME, true);
        this.m_20088_().m_135372_(IS_SUPPLEMENT, true);
        this.m_20088_().m_135372_(IS_FURY, false);
        this.m_20088_().m_135372_(IS_LAST, false);
        this.m_20088_().m_135372_(SPELL_CHANCE, 0);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(USE_SPELL_TICK, 0);
        this.m_20088_().m_135372_(WIND_ATTACK_TICK, 0);
        this.m_20088_().m_135372_(FLAME_ATTACK_TICK, 0);
        this.m_20088_().m_135372_(CURSE_TICK, 400);
        this.m_20088_().m_135372_(IS_CURSE_TICK, 0);
        this.m_20088_().m_135372_(LAST_TICK, 0);
        this.m_20088_().m_135372_(SPECIAL_BLOCK_TICK, 0);
        this.m_20088_().m_135372_(SPECIAL_MELEE_CHANCE, 0);
        this.m_20088_().m_135372_(IS_LEGEND, false);
    }

    /**
     * Called when a entity data is set
     *
     * @param pKey
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        if (IS_TRUE_COME.equals(pKey)){
            this.m_6210_();
        }
        // Animation codes act only where m_5776_() is true. Each code starts its state at the
        // current f_19797_ and stops the others, except code 15, which starts the push animation
        // without stopping anything, so a dash plays alongside an attack.
        if (ANIM_STATE.equals(pKey) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> stopAllAnimation();

                case 1 -> {
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack1AnimationState);
                }
                case 2 -> {
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attack2AnimationState);
                }

                case 3 -> {
                    this.swordAttack1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.swordAttack1AnimationState);
                }

                case 4 -> {
                    this.swordAttack2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.swordAttack2AnimationState);
                }

                case 5 -> {
                    this.swordAttack3AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.swordAttack3AnimationState);
                }

                case 6 -> {
                    this.swordAttack4AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.swordAttack4AnimationState);
                }

                case 7 -> {
                    this.windAttackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.windAttackAnimationState);
                }

                case 8 -> {
                    this.flameAttackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.flameAttackAnimationState);
                }

                case 9 -> {
                    this.block1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.block1AnimationState);
                }

                case 10 -> {
                    this.block2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.block2AnimationState);
                }

                case 11 -> {
                    this.block3AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.block3AnimationState);
                }

                case 12 -> {
                    this.pikeSpellAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.pikeSpellAnimationState);
                }

                case 13 -> {
                    this.hotWindSpellAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.hotWindSpellAnimationState);
                }

                case 14 -> {
                    this.meteorSpellAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.meteorSpellAnimationState);
                }

                case 15 -> {
                    this.pushAnimationState.m_216982_(this.f_19797_);
                }

                case 16 -> {
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.deadAnimationState);
                }

                default -> {
                }
            }
        }

        super.m_7350_(pKey);
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // In the wave phase right-clicks never reach the parent. Holding SERPON_CREDENTIAL off
        // cooldown while round is below 8 puts a 360-tick cooldown on the item and jumps to the
        // next round with a fresh intermission; at round 8 the item does nothing, so it cannot end
        // the wave phase.
        if (!this.isTrueCome()) {
            if (player.m_21120_(hand).m_41720_() == BravirenVillageItems.SERPON_CREDENTIAL.get() && this.round < 8 && !player.m_36335_().m_41519_(BravirenVillageItems.SERPON_CREDENTIAL.get())){
                player.m_36335_().m_41524_(BravirenVillageItems.SERPON_CREDENTIAL.get(), 360);
                this.round += 1;
                this.supplementTick = 0;
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_8119_(){
        // fly is set to 500 on this boss and on each allied SerponEntity in the 64-block box every
        // tick in both phases; the ally filter matches getHealthOfLivingSerpon.
        this.fly = 500;
        List<Mob> listTeam = this.m_9236_().m_45976_(Mob.class, this.m_20191_().m_82377_(64D, 64D, 64D));
        listTeam.removeIf(mobLook -> mobLook instanceof SerponCombatExecuterEntity || !OtherEntityFactionFind.isSerponFaction(mobLook.m_6095_()) || (!(mobLook instanceof NeutralMob) && !(mobLook instanceof Enemy)));
        listTeam.removeIf(mobLook -> (mobLook.m_5647_() != null || this.m_5647_() != null) && !this.m_7307_(mobLook));
        for (Mob serpon : listTeam) {
            if (serpon instanceof SerponEntity serponEntity) {
                serponEntity.fly = 500;
            }
        }
        // Wave-phase branch, taken only while m_6084_() holds; it replaces the parent tick flow
        // with pinning, titling, round timing and summoning.
        if (!this.isTrueCome() && this.m_6084_()){
            // f_19794_ is raised only around the parent tick and lowered right after; setTrueCome
            // also leaves it false.
            this.f_19794_ = true;
            super.m_8119_();
            this.f_19794_ = false;
            this.m_20242_(true);
            this.m_21573_().m_26573_();
            if (!this.m_9236_().f_46443_){
                // Server side turns off the move, jump and look goal flags every tick and
                // refreshes MobEffects.f_19609_ for 10 ticks at amplifier 10, the one effect
                // m_7301_ accepts in this phase.
                this.f_21345_.m_25360_(Goal.Flag.MOVE, false);

                this.f_21345_.m_25360_(Goal.Flag.JUMP, false);

                this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
                this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 10, 10, true, false));
            }

            // time1 is the seconds until summonAmount reaches 0, never below 0, after which the
            // round may end once no allies remain; time2 is the seconds to the hard end. With max
            // 1200, stop 1800 and summonAmount 900: time1 = 45, time2 = (900 + 600) / 20 = 75.
            int time1 = (int) Math.max(this.summonAmount / 20f, 0);
            int time2 = (int) ((this.summonAmount + (summonAmountStopMax - summonAmountMax)) / 20f);

            this.bossEvent.m_6456_(Component.m_237115_( "entity.jerotesvillage.serpon_combat_team").m_7220_(Component.m_237113_(" ")).m_7220_(
                    Component.m_237110_( "entity.jerotesvillage.serpon_combat_team_round", String.valueOf(this.round)
                    )).m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237110_( "entity.jerotesvillage.serpon_combat_team_time", time1, time2)).m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237110_( "entity.jerotesvillage.serpon_combat_team_count", listTeam.size() )));

            if (this.m_9236_().f_46443_) {
                for (int i = 0; i < 5; ++i) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(4D), this.m_20227_(2 * (2 * this.f_19796_.m_188500_() - 1)), this.m_20262_(4D), 0, 0, 0);
                }
            }
            // Intermission: while supplementTick is below 1 it rises by 0.01 and summonMaxHealth,
            // summonAmount and roundSummons are reset each tick, so the round starts fresh once
            // the pause ends; IS_SUPPLEMENT is written only where m_5776_() is false.
            if (this.supplementTick < 1){
                this.supplementTick += 0.01;
                if (!this.m_9236_().m_5776_()){
                    this.setSupplement(true);
                }
                this.summonMaxHealth = 1;
                this.summonAmount = this.summonAmountMax;
                this.roundSummons = 0;
            } else if (!this.m_9236_().m_5776_()){
                this.setSupplement(false);
            }
            // Round timer runs only outside the intermission, counting down while above
            // summonAmountMax minus summonAmountStopMax.
            if (!this.isSupplement()) {
                if (this.summonAmount > (this.summonAmountMax - this.summonAmountStopMax)) {
                    this.summonAmount -= 1;
                    // Early end at 0 or below needs getHealthOfLivingSerpon at 0 or less: with no
                    // allies it passes at once, while with k allies the timer share must have
                    // fallen to -k, i.e. summonAmount down to -k times summonAmountMax.
                    if (this.summonAmount <= 0 && this.getHealthOfLivingSerpon() <= 0){
                        this.round += 1;
                        this.supplementTick = 0;
                        if (!this.m_9236_().m_5776_()) {
                            this.setSupplement(true);
                        }
                    }
                } else {
                    // Hard end of the round: rounds below 8 advance and start an intermission,
                    // while round 8 stays put here and ends only through its last summon stage.
                    if (this.round < 8){
                        this.round += 1;
                        this.supplementTick = 0;
                        if (!this.m_9236_().m_5776_()) {
                            this.setSupplement(true);
                        }
                    }
                }
            }

            // Any round outside 1..8 switches to the in-person phase, retitles the bar, sets it to
            // the health ratio and emits 360 particles through the ServerLevel.
            if (this.round > 8 || this.round < 1) {
                if (!this.m_9236_().m_5776_()) {
                    this.setTrueCome(true);
                }
                this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
                this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 360; ++i) {
                        serverLevel.m_8767_(ParticleTypes.f_123778_, this.m_20208_(1D), this.m_20187_(), this.m_20262_(1D), 4, 0, 0, 0, 0);
                    }
                }
            }

            // Each round's four stages share one shape: a stage fires when summonAmount is below
            // its share of summonAmountMax and roundSummons equals its index. The checks run one
            // after another in a single tick, so a big player hit that drops summonAmount past
            // several thresholds fires all of those stages at once.
            if (round == 1){
                // Round 1 sends SERPON_PIONEER groups of 2, 3, 3 and 4, twelve per raid-count
                // repeat.
                if (this.summonAmount < this.summonAmountMax * 0.95 && this.roundSummons == 0){
                    this.summonEntity(BravirenVillageEntityType.SERPON_PIONEER.get(), 2, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.75 && this.roundSummons == 1){
                    this.summonEntity(BravirenVillageEntityType.SERPON_PIONEER.get(), 3, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.5 && this.roundSummons == 2){
                    this.summonEntity(BravirenVillageEntityType.SERPON_PIONEER.get(), 3, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.25 && this.roundSummons == 3){
                    this.summonEntity(BravirenVillageEntityType.SERPON_PIONEER.get(), 4, 12);
                    this.roundSummons += 1;
                }
            } else if (round == 2){
                // Round 2 sends colonial soldiers in groups of 3, 3, 4 and 5, fifteen per
                // raid-count repeat.
                if (this.summonAmount < this.summonAmountMax * 0.95 && this.roundSummons == 0){
                    this.summonEntity(BravirenVillageEntityType.SERPON_COLONIAL_SOLDIER.get(), 3, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.75 && this.roundSummons == 1){
                    this.summonEntity(BravirenVillageEntityType.SERPON_COLONIAL_SOLDIER.get(), 3, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.5 && this.roundSummons == 2){
                    this.summonEntity(BravirenVillageEntityType.SERPON_COLONIAL_SOLDIER.get(), 4, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.25 && this.roundSummons == 3){
                    this.summonEntity(BravirenVillageEntityType.SERPON_COLONIAL_SOLDIER.get(), 5, 12);
                    this.roundSummons += 1;
                }
            } else  if (round == 3){
                if (this.summonAmount < this.summonAmountMax * 0.95 && this.roundSummons == 0){
                    this.summonEntity(BravirenVillageEntityType.SERPON_COLONIAL_SOLDIER.get(), 3, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.75 && this.roundSummons == 1){
                    this.summonEntity(BravirenVillageEntityType.SERPON_COLONIAL_SOLDIER.get(), 3, 12);
                    this.summonEntity(BravirenVillageEntityType.WAR_PYTHON.get(), 1, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.5 && this.roundSummons == 2){
                    this.summonEntity(BravirenVillageEntityType.SERPON_COLONIAL_SOLDIER.get(), 4, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.25 && this.roundSummons == 3){
                    this.summonEntity(BravirenVillageEntityType.SERPON_COLONIAL_SOLDIER.get(), 5, 12);
                    this.summonEntity(BravirenVillageEntityType.WAR_PYTHON.get(), 2, 12);
                    this.roundSummons += 1;
                }
            } else  if (round == 4){
                if (this.summonAmount < this.summonAmountMax * 0.95 && this.roundSummons == 0){
                    this.summonEntity(BravirenVillageEntityType.SERPON_RIOTER.get(), 2, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.75 && this.roundSummons == 1){
                    this.summonEntity(BravirenVillageEntityType.SERPON_RIOTER.get(), 1, 12);
                    this.summonEntity(BravirenVillageEntityType.WAR_PYTHON.get(), 1, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_FLAME_WIZARD.get(), 1, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.5 && this.roundSummons == 2){
                    this.summonEntity(BravirenVillageEntityType.SERPON_RIOTER.get(), 2, 12);
                    this.summonEntity(BravirenVillageEntityType.WAR_PYTHON.get(), 2, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.25 && this.roundSummons == 3){
                    this.summonEntity(BravirenVillageEntityType.SERPON_RIOTER.get(), 1, 12);
                    this.summonEntity(BravirenVillageEntityType.WAR_PYTHON.get(), 2, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_FLAME_WIZARD.get(), 1, 12);
                    this.roundSummons += 1;
                }
            } else  if (round == 5){
                if (this.summonAmount < this.summonAmountMax * 0.95 && this.roundSummons == 0){
                    this.summonEntity(BravirenVillageEntityType.SERPON_RIOTER.get(), 2, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_FLAME_WIZARD.get(), 2, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.75 && this.roundSummons == 1){
                    // This stage adds 2 for the rioters and 3 for the chariot, so summonMaxHealth
                    // grows by 5 per raid-count repeat.
                    this.summonEntity(BravirenVillageEntityType.SERPON_RIOTER.get(), 2, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_CHARIOT.get(), 1, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.5 && this.roundSummons == 2){
                    this.summonEntity(BravirenVillageEntityType.SERPON_RIOTER.get(), 3, 12);
                    this.summonEntity(BravirenVillageEntityType.WAR_PYTHON.get(), 2, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_FLAME_WIZARD.get(), 2, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.25 && this.roundSummons == 3){
                    this.summonEntity(BravirenVillageEntityType.SERPON_RIOTER.get(), 3, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_FLAME_WIZARD.get(), 2, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_CHARIOT.get(), 1, 12);
                    this.roundSummons += 1;
                }
            } else  if (round == 6){
                if (this.summonAmount < this.summonAmountMax * 0.95 && this.roundSummons == 0){
                    this.summonEntity(BravirenVillageEntityType.SERPON_INTRUDER.get(), 1, 12);
                    this.summonEntity(BravirenVillageEntityType.FLAMOAR.get(), 1, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_CHARIOT.get(), 1, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.75 && this.roundSummons == 1){
                    this.summonEntity(BravirenVillageEntityType.SERPON_INTRUDER.get(), 1, 12);
                    this.summonEntity(BravirenVillageEntityType.ROYAL_WAR_PYTHON.get(), 2, 12);
                    this.summonEntity(BravirenVillageEntityType.FLAMOAR.get(), 1, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.5 && this.roundSummons == 2){
                    this.summonEntity(BravirenVillageEntityType.SERPON_INTRUDER.get(), 1, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_FIRE_APOSTLE.get(), 1, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_CHARIOT.get(), 1, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.25 && this.roundSummons == 3){
                    this.summonEntity(BravirenVillageEntityType.SERPON_INTRUDER.get(), 2, 12);
                    this.summonEntity(BravirenVillageEntityType.ROYAL_WAR_PYTHON.get(), 3, 12);
                    this.summonEntity(BravirenVillageEntityType.FLAMOAR.get(), 3, 12);
                    this.roundSummons += 1;
                }
            } else  if (round == 7){
                if (this.summonAmount < this.summonAmountMax * 0.95 && this.roundSummons == 0){
                    this.summonEntity(BravirenVillageEntityType.SERPON_INTRUDER.get(), 2, 12);
                    this.summonEntity(BravirenVillageEntityType.ROYAL_WAR_PYTHON.get(), 1, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_CHARIOT.get(), 1, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.75 && this.roundSummons == 1){
                    this.summonEntity(BravirenVillageEntityType.SERPON_INTRUDER.get(), 1, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_COMBAT_PLATFORM.get(), 1, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.5 && this.roundSummons == 2){
                    this.summonEntity(BravirenVillageEntityType.ROYAL_WAR_PYTHON.get(), 2, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_COMBAT_PLATFORM.get(), 1, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.25 && this.roundSummons == 3){
                    this.summonEntity(BravirenVillageEntityType.SERPON_FIRE_APOSTLE.get(), 2, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_COMBAT_PLATFORM.get(), 1, 12);
                    this.roundSummons += 1;
                }
            } else  if (round == 8){
                // Round 8 ends through its fourth stage rather than the timer: besides the summons
                // it sets off an explosion of power 5 at the boss, switches to the true phase,
                // sets round to 9 and refreshes the bar.
                if (this.summonAmount < this.summonAmountMax * 0.95 && this.roundSummons == 0){
                    this.summonEntity(BravirenVillageEntityType.SERPON_INTRUDER.get(), 2, 12);
                    this.summonEntity(BravirenVillageEntityType.FLAMOAR.get(), 2, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.75 && this.roundSummons == 1){
                    this.summonEntity(BravirenVillageEntityType.SERPON_INTRUDER.get(), 1, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_COMBAT_PLATFORM.get(), 1, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.5 && this.roundSummons == 2){
                    this.summonEntity(BravirenVillageEntityType.FLAMOAR.get(), 2, 12);
                    this.summonEntity(BravirenVillageEntityType.SERPON_COMBAT_PLATFORM.get(), 1, 12);
                    this.roundSummons += 1;
                }
                if (this.summonAmount < this.summonAmountMax * 0.25 && this.roundSummons == 3){
                    this.summonEntity(BravirenVillageEntityType.SERPON_FIRE_APOSTLE.get(), 3, 12);
                    this.summonEntity(BravirenVillageEntityType.FLAMOAR.get(), 3, 12);
                    this.roundSummons += 1;
                    this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), (float)5, false, Level.ExplosionInteraction.MOB);
                    if (!this.m_9236_().m_5776_()) {
                        this.setTrueCome(true);
                    }
                    this.round += 1;
                    this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
                    this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        for (int i = 0; i < 360; ++i) {
                            serverLevel.m_8767_(ParticleTypes.f_123778_, this.m_20208_(1D), this.m_20187_(), this.m_20262_(1D), 4, 0, 0, 0, 0);
                        }
                    }
                    if (this.m_9236_().f_46443_) {
                        for (int i = 0; i < 64; ++i) {
                            this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(4D), this.m_20227_(2 * (2 * this.f_19796_.m_188500_() - 1)), this.m_20262_(4D), 0, 0, 0);
                        }
                    }
                }
            }
        } else {
            super.m_8119_();
        }
        // Each server tick broadcasts entity event 67 while m_20067_() is false and the target is
        // a living player, and 68 otherwise; m_7822_ turns these into BossMusicPlayer calls.
        if (!this.m_9236_().f_46443_ && this.getBossMusic() != null) {
            if (!this.m_20067_() && this.m_5448_() instanceof Player player && player.m_6084_()) {
                this.m_9236_().m_7605_(this, (byte) 67);
            } else {
                this.m_9236_().m_7605_(this, (byte) 68);
            }
        }
    }


    /**
     * Spawns amount units of the given type around the boss on a ServerLevel, repeated
     * Other.getRaidBossCount(this) times. Each spawn joins the boss's team and raises
     * summonMaxHealth by 1, while chariots and combat platforms add 3 and 5 and bring mounted
     * crews; with a raid count of 2, summonEntity(type, 3, 12) makes six foot units and adds 6.
     */
    public void summonEntity(EntityType<?> serpon, int amount, int radius){
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            for (int j = 0; j < Other.getRaidBossCount(this); j++){
                for (int i = 0; i < amount; i++){
                    // Position comes from Main.findSpawnPositionNearFill within radius; a result
                    // below the boss's own height is replaced by m_20097_().m_7494_().
                    BlockPos blockPos = Main.findSpawnPositionNearFill(this, radius);
                    if (blockPos.m_123342_() < this.m_20186_()){
                        blockPos = this.m_20097_().m_7494_();
                    }
                    // Team join, target and particles each check the result of m_262496_, but
                    // summonMaxHealth is raised whether or not a spawn came back.
                    Entity entity = serpon.m_262496_(serverLevel, BlockPos.m_274561_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()), MobSpawnType.MOB_SUMMONED);
                    PlayerTeam playerTeam = this.m_5647_();

                    if (playerTeam != null && entity != null) {
                        serverLevel.m_6188_().m_6546_(entity.m_20149_(), playerTeam);
                    }

                    // Foot units take the boss's target only when it has one; chariots and
                    // platforms are handed m_5448_() directly.
                    if (serpon != BravirenVillageEntityType.SERPON_CHARIOT.get() && serpon != BravirenVillageEntityType.SERPON_COMBAT_PLATFORM.get()) {
                        if (entity instanceof Mob mob) {
                            for (int i1 = 0; i1 < 12; ++i1) {
                                serverLevel.m_8767_(ParticleTypes.f_123744_, mob.m_20208_(0.5D), mob.m_20187_(), mob.m_20262_(0.5D), 4, 0, 0, 0, 0);
                            }
                            if (this.m_5448_() != null) {
                                mob.m_6710_(this.m_5448_());
                            }
                        }
                        this.summonMaxHealth += 1;
                    } else if (serpon == BravirenVillageEntityType.SERPON_CHARIOT.get()) {
                        if (entity instanceof SerponChariotEntity serponChariot) {
                            for (int i1 = 0; i1 < 12; ++i1) {
                                serverLevel.m_8767_(ParticleTypes.f_123744_, serponChariot.m_20208_(0.5D), serponChariot.m_20187_(), serponChariot.m_20262_(0.5D), 4, 0, 0, 0, 0);
                            }
                            serponChariot.m_6710_(this.m_5448_());
                            // Chariot crew: three colonial soldiers at the same position, the
                            // first with SERPON_SWORD and the other two with SERPON_BLOWPIPE, each
                            // mounted with m_20329_ and joined to the boss's team.
                            for (int i1 = 0; i1 < 3; ++i1) {
                                SerponColonialSoldierEntity soldier = BravirenVillageEntityType.SERPON_COLONIAL_SOLDIER.get().m_262496_(serverLevel, BlockPos.m_274561_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()), MobSpawnType.MOB_SUMMONED);
                                if (soldier != null) {
                                    if (i1 == 0) {
                                        soldier.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.SERPON_SWORD.get()));
                                    } else {
                                        soldier.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.SERPON_BLOWPIPE.get()));
                                    }
                                    if (!this.m_9236_().f_46443_) {
                                        soldier.m_20329_(serponChariot);
                                    }
                                    if (playerTeam != null) {
                                        serverLevel.m_6188_().m_6546_(soldier.m_20149_(), playerTeam);
                                    }
                                }
                            }
                        }
                        this.summonMaxHealth += 3;
                    } else if (serpon == BravirenVillageEntityType.SERPON_COMBAT_PLATFORM.get()) {
                        if (entity instanceof SerponCombatPlatformEntity serponCombatPlatformEntity) {
                            for (int i1 = 0; i1 < 12; ++i1) {
                                serverLevel.m_8767_(ParticleTypes.f_123744_, serponCombatPlatformEntity.m_20208_(0.5D), serponCombatPlatformEntity.m_20187_(), serponCombatPlatformEntity.m_20262_(0.5D), 4, 0, 0, 0, 0);
                            }
                            serponCombatPlatformEntity.m_6710_(this.m_5448_());
                            // Platform crew of five riders: SERPON_RIOTER for indices 0 to 2 and
                            // SERPON_FLAME_WIZARD for 3 and 4.
                            for (int i1 = 0; i1 < 5; ++i1) {
                                if (i1 != 0 && i1 != 1 && i1 != 2) {
                                    SerponEntity soldier = BravirenVillageEntityType.SERPON_FLAME_WIZARD.get().m_262496_(serverLevel, BlockPos.m_274561_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()), MobSpawnType.MOB_SUMMONED);
                                    if (soldier != null) {

                                        if (!this.m_9236_().f_46443_) {
                                            soldier.m_20329_(serponCombatPlatformEntity);
                                        }
                                        if (playerTeam != null) {
                                            serverLevel.m_6188_().m_6546_(soldier.m_20149_(), playerTeam);
                                        }
                                    }
                                } else {
                                    SerponEntity soldier = BravirenVillageEntityType.SERPON_RIOTER.get().m_262496_(serverLevel, BlockPos.m_274561_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()), MobSpawnType.MOB_SUMMONED);
                                    if (soldier != null) {
                                        if (!this.m_9236_().f_46443_) {
                                            soldier.m_20329_(serponCombatPlatformEntity);
                                        }
                                        if (playerTeam != null) {
                                            serverLevel.m_6188_().m_6546_(soldier.m_20149_(), playerTeam);
                                        }
                                    }
                                }
                            }
                        }
                        this.summonMaxHealth += 5;
                    }
                    // A portal particle marks each spawned mob unless m_20145_() holds for it.
                    if (entity instanceof Mob mob && !mob.m_20145_()) {
                        serverLevel.m_8767_(BravirenVillageParticleTypes.SERPON_PORTAL.get(), mob.m_20185_(), mob.m_20227_(0.5D), mob.m_20189_(), 0, 0, 0, 0, 0);
                    }
                }
                // One game event per raid-count repeat, at the boss's truncated position.
                serverLevel.m_220407_(GameEvent.f_157810_, new BlockPos((int) (this.m_20185_()), (int) (this.m_20186_()), (int) (this.m_20189_())), GameEvent.Context.m_223717_(this));
            }
        }
    }

    @Override
    public void m_8107_() {
        // Runs in-person combat after the parent step: slash effects and strikes, random dashes,
        // animation timeout, spell casts, the fury switch, curses, last-stand particles and, where
        // m_5776_() is false, every synced countdown; bossEvent.update() runs in both phases.
        super.m_8107_();
        this.bossEvent.update();

        if (this.isTrueCome()){

            // Flame slash wind-up: five random particles where m_5776_() holds, plus a 24-point
            // ring of radius 5 at foot level, one point every 15 degrees.
            if (this.getFlameAttackTick() > 0){
                if (this.m_9236_().m_5776_()) {
                    for (int i = 0; i < 5; ++i) {
                        this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(4D), this.m_20227_(2 * (2 * this.f_19796_.m_188500_() - 1)), this.m_20262_(4D), 0, 0, 0);
                    }
                }
                for (int i = 0; i < 24; i++) {
                    double angle = (2 * Math.PI * (i) / 24);
                    double radius = 5;
                    double xOffset = Math.cos(angle) * radius;
                    double zOffset = Math.sin(angle) * radius;

                    this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_() + xOffset, this.m_20186_(), this.m_20189_() + zOffset, 0, 0.12, 0);
                }
            }

            // Strikes fire on the pass where the countdown reads 5, before the countdown step at
            // the end of this method lowers it again.
            if (this.getFlameAttackTick() == 5){
                FlameAttack();
            }

            if (this.getWindAttackTick() > 0 && this.m_9236_().m_5776_()) {
                for (int i = 0; i < 5; ++i) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20208_(4D), this.m_20227_(2 * (2 * this.f_19796_.m_188500_() - 1)), this.m_20262_(4D), 0, 0, 0);
                }
            }

            if (this.getWindAttackTick() == 5){
                WindAttack();
            }

            // Gap closer: with a target more than 12 blocks away and no special action running,
            // Main.randomReach(random, 1, 40) returning 1 dashes forward along the facing.
            if (this.m_5448_() != null && !this.specialAction() && this.m_20270_(this.m_5448_()) > 12f && Main.randomReach(this.m_217043_(), 1, 40) == 1){
                RushAttack(true);
            }

            if (!this.m_9236_().m_5776_()) {
                // The floor of -1 lets the reset to code 0 below happen on exactly one tick
                // instead of on every idle tick.
                this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
            }

            if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
                this.setAnimationState(0);
            }

            if (this.m_6084_()){
                this.idleAnimationState.m_216982_(this.f_19797_);
            }

            // Hot-wind cast marker: 40 particles on a sphere of radius 3 around mid-height, each
            // moving inward at speed 0.15.
            if (this.getSpellChance() == 1){
                Vec3 center = this.m_20182_().m_82520_(0, this.m_20227_(0.5) - this.m_20186_(), 0);
                double radius = 3.0;
                int particleCount = 40;
                for (int i = 0; i < particleCount; i++) {
                    double theta = this.m_217043_().m_188500_() * Math.PI * 2;
                    double phi = this.m_217043_().m_188500_() * Math.PI;
                    double xOffset = radius * Math.sin(phi) * Math.cos(theta);
                    double yOffset = radius * Math.cos(phi);
                    double zOffset = radius * Math.sin(phi) * Math.sin(theta);
                    Vec3 particlePos = center.m_82520_(xOffset, yOffset, zOffset);
                    Vec3 velocity = center.m_82546_(particlePos).m_82541_();
                    double speed = 0.15;
                    Vec3 velocityMotion = velocity.m_82490_(speed);
                    this.m_9236_().m_7106_(ParticleTypes.f_123744_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, velocityMotion.f_82479_, velocityMotion.f_82480_, velocityMotion.f_82481_);
                }
            }

            // spellControl is spellLevel - 1 on other difficulties, spellLevel on NORMAL and
            // spellLevel + 1 on HARD; level 2 on HARD gives 3, so the pike rain gets 12 and 24.
            // Only the pike rain uses it.
            int spellControl = this.getSpellLevel() - 1;

            if (this.m_9236_().m_46791_() == Difficulty.NORMAL){
                spellControl = this.getSpellLevel();
            } else if (this.m_9236_().m_46791_() == Difficulty.HARD){
                spellControl = this.getSpellLevel()  + 1;
            }

            // Cast window: USE_SPELL_TICK between -1 and -59, a target, and m_21525_() false.
            // Sirocco and the pike rain fire at -20, -30, -40 and -50, four times per cast; the
            // meteor fires at -30 and -40, twice.
            if (this.getUseSpellTick() < 0 && this.getUseSpellTick() > -60 && this.m_5448_() != null && !this.m_21525_()){
                if (this.getSpellChance() == 1){
                    if (this.getUseSpellTick() == -20 || this.getUseSpellTick() == -30 || this.getUseSpellTick() == -40 || this.getUseSpellTick() == -50){
                        OtherSpellList.SerponSirocco(this.getSpellLevel(), this, this.m_5448_()).spellUse();
                    }
                } else if (this.getSpellChance() == 2){
                    if (this.getUseSpellTick() == -20 || this.getUseSpellTick() == -30 || this.getUseSpellTick() == -40 || this.getUseSpellTick() == -50){
                        OtherSpellFind.RainofSerponPike(this, this.m_5448_(), spellControl * 4, spellControl * 8, 4, 12);
                        if (!this.m_20067_()){
                            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_COMBAT_EXECUTER_PIKE,
                                    this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                        }
                    }
                }  else if (this.getSpellChance() == 3){
                    if (this.getUseSpellTick() == -30 || this.getUseSpellTick() == -40){
                        OtherSpellList.SerpenperthMeteor(this.getSpellLevel(), this, this.m_5448_()).spellUse();
                    }
                }
            }

            // End of the cast: at -60 or below the cooldown becomes
            // SerponCombatExecuterSpellCooldown times 20 ticks, so 5 seconds gives 100, and
            // SPELL_CHANCE is cleared.
            if (this.getUseSpellTick() <= -60 && !this.m_9236_().m_5776_()){
                this.setUseSpellTick((int) (OtherMainConfig.SerponCombatExecuterSpellCooldown * 20));
                this.setSpellChance(0);
            }

            // A cast starts only with the cooldown at exactly 0, a target within 64 blocks and
            // Main.randomReach(random, 1, 120) returning 1. The boss first dashes backwards with
            // RushAttack(false), then moves off 0 so no second cast can begin.
            if (this.getUseSpellTick() == 0 && this.m_5448_() != null && this.m_20270_(this.m_5448_()) < 64f && Main.randomReach(this.m_217043_(), 1, 120) == 1){
                RushAttack(false);
                if (!this.m_9236_().m_5776_()) {
                    this.setUseSpellTick(this.getUseSpellTick() - 1);
                }

                // randomSpell above 60 picks hot wind, above 20 the pike rain, otherwise the
                // meteor; each sets a 60-tick animation covering the cast window.
                int randomSpell = Main.randomReach(this.m_217043_(), 1, 100);

                if (randomSpell > 60){
                    if (!this.m_9236_().m_5776_()) {
                        this.setSpellChance(1);
                        this.setAnimTick(60);
                        this.setAnimationState("hotWindSpell");
                    }
                } else if (randomSpell > 20){
                    if (!this.m_9236_().m_5776_()) {
                        this.setSpellChance(2);
                        this.setAnimTick(60);
                        this.setAnimationState("pikeSpell");
                    }
                    if (!this.m_20067_()){
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_COMBAT_EXECUTER_PIKE,
                                this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                } else {
                    if (!this.m_9236_().m_5776_()) {
                        this.setSpellChance(3);
                        this.setAnimTick(60);
                        this.setAnimationState("meteorSpell");
                    }
                }
            }
            // Fury starts once health is at or below half of m_21233_(); !isFury() makes this a
            // one-time switch, with a display particle where the level is a ServerLevel and
            // m_20145_() is false.
            if (this.isTrueCome() && this.m_21223_() <= this.m_21233_() / 2.0F && this.m_6084_() && !this.isFury()) {

                if (!this.m_9236_().m_5776_()) {
                    this.setFury(true);
                }

                if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                    serverLevel.m_8767_(BravirenVillageParticleTypes.STRIPPED_FURY_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                }
            }

            if (this.m_5448_() instanceof Player player) {
                if (player.m_6084_() && this.getCurseTick() >= 800) {
                    // The pitch is written before IS_CURSE_TICK is raised, since the rotation
                    // overrides ignore new angles while it is positive.
                    this.m_146926_(45f);
                    if (!this.m_9236_().m_5776_()) {
                        this.setIsCurseTick(40);
                        this.setCurseTick(0);
                    }
                }
            }


            // Curse window: goal flags off and navigation stopped each tick, with two particle
            // rings that turn a fortieth of a circle per tick as the countdown falls (four points
            // 90 degrees apart at radius 1.45, eight points 45 degrees apart at radius 4) plus an
            // inward-moving sphere of 40 particles.
            if (this.getIsCurseTick() > 0){

                if (!this.m_9236_().m_5776_()){
                    this.f_21345_.m_25360_(Goal.Flag.MOVE, false);

                    this.f_21345_.m_25360_(Goal.Flag.JUMP, false);

                    this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
                }
                this.m_21573_().m_26573_();

                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 4; i++) {
                        double angle = (2 * Math.PI * (this.getIsCurseTick() + i * 10) / 40);
                        double radius = 1.45;
                        double xOffset = Math.cos(angle) * radius;
                        double zOffset = Math.sin(angle) * radius;


                        serverLevel.m_8767_(ParticleTypes.f_123744_, this.m_20185_() + xOffset, this.m_20227_(1.1f), this.m_20189_() + zOffset, 0, 0, 0.12, 0, 1);

                        serverLevel.m_8767_(ParticleTypes.f_123809_, this.m_20185_() + xOffset * 1.25, this.m_20227_(1.1f), this.m_20189_() + zOffset * 1.25, 0, 0, 0.15, 0, 1);

                    }
                    for (int i = 0; i < 8; i++) {
                        double angle = (2 * Math.PI * (this.getIsCurseTick() + i * 5) / 40);
                        double radius = 4;
                        double xOffset = Math.cos(angle) * radius;
                        double zOffset = Math.sin(angle) * radius;


                        serverLevel.m_8767_(ParticleTypes.f_123744_, this.m_20185_() + xOffset, this.m_20227_(1.1f), this.m_20189_() + zOffset, 0, 0, 0.12, 0, 1);

                        serverLevel.m_8767_(ParticleTypes.f_123809_, this.m_20185_() + xOffset * 1.25, this.m_20227_(1.1f), this.m_20189_() + zOffset * 1.25, 0, 0, 0.15, 0, 1);

                    }

                    Vec3 center = this.m_20182_().m_82520_(0, this.m_20227_(0.5) - this.m_20186_(), 0);
                    double radius = 3.0;
                    int particleCount = 40;

                    for (int i = 0; i < particleCount; i++) {
                        double theta = this.m_217043_().m_188500_() * Math.PI * 2;
                        double phi = this.m_217043_().m_188500_() * Math.PI;

                        double xOffset = radius * Math.sin(phi) * Math.cos(theta);
                        double yOffset = radius * Math.cos(phi);
                        double zOffset = radius * Math.sin(phi) * Math.sin(theta);

                        Vec3 particlePos = center.m_82520_(xOffset, yOffset, zOffset);

                        Vec3 velocity = center.m_82546_(particlePos).m_82541_();
                        double speed = 0.15;

                        Vec3 velocityMotion = velocity.m_82490_(speed);

                        serverLevel.m_8767_(ParticleTypes.f_123808_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, velocityMotion.f_82479_, velocityMotion.f_82480_, velocityMotion.f_82481_, 1);

                    }
                }
            }

            // During the last stand three particles mark points 120 degrees apart at radius 0.45
            // on each tick.
            if (this.getLastTick() > 0) {
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 3; i++) {
                        double angle = (2 * Math.PI * (i) / 3);
                        double radius = 0.45;
                        double xOffset = Math.cos(angle) * radius;
                        double zOffset = Math.sin(angle) * radius;


                        serverLevel.m_8767_(ParticleTypes.f_123744_, this.m_20185_() + xOffset, this.m_20227_(0.65f), this.m_20189_() + zOffset, 0, 0, 0.12, 0, 1);

                    }
                }
            }

            if (!this.m_9236_().m_5776_()) {
                // All synced countdowns move here; floors are -20 for the attack cooldown and 0
                // for block, slashes, curse window and last stand.
                this.setAttackTick(Math.max(-20, this.getAttackTick() - 1));
                this.setSpecialBlockTick(Math.max(0, this.getSpecialBlockTick() - 1));
                this.setFlameAttackTick(Math.max(0, this.getFlameAttackTick() - 1));
                this.setWindAttackTick(Math.max(0, this.getWindAttackTick() - 1));
                // USE_SPELL_TICK moves only while positive or inside the cast window; it rests at
                // 0 until a cast starts and at -60 until the reset near the top of the next pass.
                if (this.getUseSpellTick() > 0 || this.getUseSpellTick() < 0 && this.getUseSpellTick() > -60){
                    this.setUseSpellTick(this.getUseSpellTick() - 1);
                }
                // Curse charge grows only in fury, one per tick up to 800.
                if (this.isFury()){
                    this.setCurseTick(Math.min(800, this.getCurseTick() + 1));
                }
                this.setIsCurseTick(Math.max(0, this.getIsCurseTick() - 1));
                this.setLastTick(Math.max(0, this.getLastTick() - 1));
            }
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Melee entry: false in the wave phase, during special actions and while ATTACK_TICK is
        // above -20. Otherwise it either starts a flame or whirlwind slash and returns true with
        // damage deferred to FlameAttack or WindAttack, or picks a swing animation and lets the
        // parent resolve the hit, adding fire, sound and an area follow-up on success.
        if (!this.isTrueCome()){
            return false;
        }
        if (!this.specialAction() && this.getAttackTick() <= -20){
            // Special slash roll: SPECIAL_MELEE_CHANCE must be 0 or below and a random float below
            // FlameSlashChance + WhirlwindSlashChance; a second float below the flame share picks
            // flame. With 0.2 and 0.1, 30 percent of eligible swings turn special and two thirds
            // of those are flame.
            if (this.getSpecialMeleeChance() <= 0 && !(this.m_217043_().m_188501_() >= OtherMainConfig.SerponCombatExecuterFlameSlashChance + OtherMainConfig.SerponCombatExecuterWhirlwindSlashChance)){
                if (this.m_217043_().m_188501_() < OtherMainConfig.SerponCombatExecuterFlameSlashChance / (OtherMainConfig.SerponCombatExecuterFlameSlashChance + OtherMainConfig.SerponCombatExecuterWhirlwindSlashChance)){
                    if (!this.m_9236_().m_5776_()){
                        this.setAttackTick(0);
                        this.setFlameAttackTick(15);
                        this.setSpecialMeleeChance(3);
                        this.setAnimTick(15);
                        this.setAnimationState("flameAttack");
                    }
                    if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                        serverLevel.m_8767_(BravirenVillageParticleTypes.FLAME_SLASH_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                    }
                } else {
                    if (!this.m_9236_().m_5776_()){
                        this.setAttackTick(0);
                        this.setWindAttackTick(15);
                        this.setSpecialMeleeChance(3);
                        this.setAnimTick(15);
                        this.setAnimationState("windAttack");
                    }
                    if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()) {
                        serverLevel.m_8767_(BravirenVillageParticleTypes.WHIRLWIND_SLASH_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5D, this.m_20189_(), 0, 0, 0, 0, 0);
                    }
                }
                return true;
            }
            if (!this.m_9236_().m_5776_()){
                this.setAttackTick(0);
                if (this.getSpecialMeleeChance() > 0){
                    this.setSpecialMeleeChance(this.getSpecialMeleeChance() - 1);
                }
                // attack is 0 to 39. Bare-handed, below 30 plays attack1 (30 in 40), else attack2.
                // Armed, above 30 swordAttack1, above 20 swordAttack2, above 10 swordAttack3, else
                // swordAttack4, giving 9, 10, 10 and 11 out of 40.
                int attack = this.m_217043_().m_188503_(40);
                if (this.m_21205_().m_41619_()){
                    this.setAnimTick(5);

                    if (attack < 30){
                        this.setAnimationState("attack1");
                    } else {
                        this.setAnimationState("attack2");
                    }
                } else {
                    this.setAnimTick(10);
                    if (attack > 30){
                        this.setAnimationState("swordAttack1");
                    } else if (attack > 20){
                        this.setAnimationState("swordAttack2");
                    } else if (attack > 10){
                        this.setAnimationState("swordAttack3");
                    } else {
                        this.setAnimationState("swordAttack4");
                    }
                }
            }
            // Animation and cooldown are written before the parent resolves the hit, so a missed
            // swing still plays and still restarts the 20-tick cooldown.
            boolean flag = super.m_7327_(target);
            if (flag) {
                if (!this.m_20067_()){
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_COMBAT_EXECUTER_ATTACK,
                            this.m_5720_(), 10.0F, 1.0F);
                }
                target.m_20254_(16);
                // On a hit the target gets m_20254_(16); with an item in the main hand, living
                // entities within 1.5, 1 and 1.5 of the target that pass both AttackFind checks
                // and m_142582_ take a follow-up through AttackFind.attackAfter.
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, target.m_20191_().m_82377_(1.5D, 1D, 1.5D));
                if (!(this.m_21120_(InteractionHand.MAIN_HAND)).m_41619_()){
                    for (LivingEntity hurtEntity : list) {
                        if (hurtEntity != null && !AttackFind.FindCanNotAttack(this, hurtEntity, target) && !AttackFind.FindCanNotAttack(this, hurtEntity) && this.m_142582_(hurtEntity)) {
                            AttackFind.attackBegin(this, hurtEntity);
                            // Follow-up multiplier min(1, 0.5 + strength / 1.5): strength 0.75 or
                            // more reaches the cap of 1, and the floor strength 0.25 gives about
                            // 0.67.
                            boolean flag1 = AttackFind.attackAfter(this, hurtEntity, Math.min(1F, 0.5F + serponStrengthBase() / 1.5F), 0.5F, false, 0f);
                            if (flag1){
                                target.m_20254_(16);
                            }
                        }
                    }

                    Main.sweepAttack(this);

                    // d0 and d1 are the horizontal facing from m_146908_() in degrees; the 15
                    // particles scatter around the midpoint between boss and target, offset along
                    // the facing, and drift along it.
                    double d0 = -Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F));
                    double d1 = Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        for (int i1 = 0; i1 < 15; ++i1) {
                            double d2 = this.m_20185_() + d0 + (this.m_217043_().m_188501_() - 0.5f) * 2 - (this.m_20185_() - target.m_20185_()) / 2;
                            double d4 = this.m_20227_(0.5D) + this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - target.m_20186_()) / 2;
                            double d5 = this.m_20189_() + d1 + (this.m_217043_().m_188501_() - 0.5f) * 2 - (this.m_20189_() - target.m_20189_()) / 2;
                            serverLevel.m_8767_(ParticleTypes.f_123744_, d2, d4, d5, 0, d0, 0, d1, 0);
                        }
                    }
                }
            }
            return flag;
        }
        return false;
    }

    /**
     * Flame slash strike, run from m_8107_ when FLAME_ATTACK_TICK reads 5. It hits each eligible
     * living entity in the reach box grown by 0.75, sets fire on the ground around each one when
     * GameRules.f_46132_ allows, and always returns true.
     */
    public boolean FlameAttack() {
        if (!this.m_20067_()){
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_COMBAT_EXECUTER_FLAME,
                    this.m_5720_(), 10.0F, 1F);
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(0.75D));
        for (LivingEntity hurtEntity : list) {
            // Serpon-faction mobs are spared unless they target this boss or it targets them;
            // entities that AttackFind.FindCanNotAttack rejects or that fail m_142582_ are skipped
            // as well.
            if (!AttackFind.FindCanNotAttack(this, hurtEntity) && this.m_142582_(hurtEntity) && !(hurtEntity instanceof Mob serpon1 && (OtherEntityFactionFind.isSerponFaction(serpon1.m_6095_()) && serpon1.m_5448_() != this && this.m_5448_() != serpon1))) {
                DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268684_), this);
                AttackFind.attackBegin(this, hurtEntity);
                // Multiplier 2.5 * (0.5 + strength / 1.5): strength 1 gives about 2.92, strength
                // 2.5 about 5.42. On success the entity gets m_20254_(32) and an m_147240_ push of
                // 2.0; otherwise the plain attackAfter path runs with 2 * strength.
                boolean flag = AttackFind.attackAfterCustomDamage(this, hurtEntity, damageSource, 2.5F * (0.5F + serponStrengthBase() / 1.5F), 1, false, 0f);
                if (flag){
                    hurtEntity.m_20254_(32);
                    // 0.0175 is close to pi / 180, turning the degrees from m_146908_() into
                    // radians.
                    hurtEntity.m_147240_(2.0D, Mth.m_14031_(this.m_146908_() * 0.0175F), -Mth.m_14089_(this.m_146908_() * 0.0175F));
                } else {
                    AttackFind.attackAfter(this, hurtEntity, 2F * serponStrengthBase(), 1, false, 0f);
                }
                Main.sweepAttack(this);
                double d0 = -Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F));
                double d1 = Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i1 = 0; i1 < 15; ++i1) {
                        double d2 = this.m_20185_() + d0 + (this.m_217043_().m_188501_() - 0.5f) * 2 - (this.m_20185_() - hurtEntity.m_20185_()) / 2;
                        double d4 = this.m_20227_(0.5D) + this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - hurtEntity.m_20186_()) / 2;
                        double d5 = this.m_20189_() + d1 + (this.m_217043_().m_188501_() - 0.5f) * 2 - (this.m_20189_() - hurtEntity.m_20189_()) / 2;
                        serverLevel.m_8767_(ParticleTypes.f_123744_, d2, d4, d5, 0, d0, 0, d1, 0);
                    }
                }

                // Fire box from AABB.m_165882_ around the hit entity with sizes 4, 3 and 4; each
                // position whose state passes m_60795_ while the one below does not receives
                // Blocks.f_50083_ with flag 2.
                AABB fireArea = AABB.m_165882_(new Vec3(hurtEntity.m_20185_(), hurtEntity.m_20186_(), hurtEntity.m_20189_()), 4.0D, 3.0D, 4.0D);
                if (this.m_9236_() instanceof ServerLevel serverlevel1 && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                    for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(fireArea.f_82288_), Mth.m_14107_(fireArea.f_82289_), Mth.m_14107_(fireArea.f_82290_), Mth.m_14107_(fireArea.f_82291_), Mth.m_14107_(fireArea.f_82292_), Mth.m_14107_(fireArea.f_82293_))) {
                        BlockState blockstate2 = serverlevel1.m_8055_(blockPos);
                        if (blockstate2.m_60795_() && !serverlevel1.m_8055_(blockPos.m_7495_()).m_60795_()) {
                            serverlevel1.m_7731_(blockPos, Blocks.f_50083_.m_49966_(), 2);
                        }
                    }
                }
            }
        }
        Main.sweepAttack(this);
        return true;
    }


    /**
     * Whirlwind strike with the same targets and filter as FlameAttack: a push of 5 before the
     * damage, an extra throw away from the boss on success, and falling blocks from a box around
     * the boss; it always returns true.
     */
    public boolean WindAttack(){
        if (!this.m_20067_()){
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_COMBAT_EXECUTER_WIND,
                    this.m_5720_(), 10.0F, 1F);
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(0.75D));
        for (LivingEntity hurtEntity : list) {
            if (!AttackFind.FindCanNotAttack(this, hurtEntity) && this.m_142582_(hurtEntity) && !(hurtEntity instanceof Mob serpon1 && (OtherEntityFactionFind.isSerponFaction(serpon1.m_6095_()) && serpon1.m_5448_() != this && this.m_5448_() != serpon1))) {
                hurtEntity.m_147240_(5.0D, Mth.m_14031_(this.m_146908_() * 0.0175F), -Mth.m_14089_(this.m_146908_() * 0.0175F));
                DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268671_), this);
                AttackFind.attackBegin(this, hurtEntity);
                // Multiplier 2.25 * (0.5 + strength / 1.5), about 2.63 at strength 1; the fallback
                // path uses 2 * strength with 3 where FlameAttack passes 1.
                boolean flag = AttackFind.attackAfterCustomDamage(this, hurtEntity, damageSource, 2.25F * (0.5F + serponStrengthBase() / 1.5F), 3, false, 0f);
                if (flag){
                    double d0 = 0;
                    if (hurtEntity.m_21051_(Attributes.f_22278_) != null) {
                        d0 = Math.min(hurtEntity.m_21133_(Attributes.f_22278_), 1);
                    }

                    // d0 is at most 1, so d1 runs from 2 down to 1 at full knockback resistance.
                    double d1 = Math.max(0.0D, 1.0D - d0) + 1;
                    if (!EntityAndItemFind.isNoSpecialKnockback(hurtEntity.m_6095_())) {
                        // The throw adds the offset from the boss scaled per axis: for an entity 2
                        // blocks east with no resistance, d1 is 2 and x gains 2 * 1.4 * 2.3 =
                        // 6.44; at full resistance 2 * 1.4 * 1.3 = 3.64. Types flagged by
                        // EntityAndItemFind.isNoSpecialKnockback get no throw.
                        hurtEntity.m_20256_(hurtEntity.m_20184_().m_82520_(-(this.m_20185_() - hurtEntity.m_20185_()) * 1.4 * (d1 + 0.3), -(this.m_20186_() - hurtEntity.m_20186_()) * 2 * (d1 + 0.35), -(this.m_20189_() - hurtEntity.m_20189_()) * 1.4 * (d1 + 0.3)));
                    }
                } else {
                    AttackFind.attackAfter(this, hurtEntity, 2F * serponStrengthBase(), 3, false, 0f);
                }
                Main.sweepAttack(this);
                double d0 = -Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F));
                double d1 = Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i1 = 0; i1 < 15; ++i1) {
                        double d2 = this.m_20185_() + d0 + (this.m_217043_().m_188501_() - 0.5f) * 2 - (this.m_20185_() - hurtEntity.m_20185_()) / 2;
                        double d4 = this.m_20227_(0.5D) + this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - hurtEntity.m_20186_()) / 2;
                        double d5 = this.m_20189_() + d1 + (this.m_217043_().m_188501_() - 0.5f) * 2 - (this.m_20189_() - hurtEntity.m_20189_()) / 2;
                        serverLevel.m_8767_(ParticleTypes.f_123766_, d2, d4, d5, 0, d0, 0, d1, 0);
                    }
                }

                // The falling-block pass sits inside the per-entity loop, so it runs once for each
                // entity hit and not at all when nothing is hit.
                AABB blockArea = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_()), 7.0D, 6.0D, 7.0D);
                if (this.m_9236_() instanceof ServerLevel serverlevel1) {
                    for (BlockPos blockPos : BlockPos.m_121976_(Mth.m_14107_(blockArea.f_82288_), Mth.m_14107_(blockArea.f_82289_), Mth.m_14107_(blockArea.f_82290_), Mth.m_14107_(blockArea.f_82291_), Mth.m_14107_(blockArea.f_82292_), Mth.m_14107_(blockArea.f_82293_))) {
                        Main.spawnFallingBlockByPos(serverlevel1, blockPos);
                    }
                }

            }
        }
        Main.sweepAttack(this);
        return true;
    }

    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        // Effect filter: ABACK, MobEffects.f_19614_, MobEffects.f_19613_ and CORROSIVE are always
        // refused; in the wave phase every effect but MobEffects.f_19609_ is refused, leaving the
        // one that m_8119_ reapplies.
        if (mobEffectInstance.m_19544_() == BravirenMobEffects.ABACK.get()) {
            return false;
        }
        if (!this.isTrueCome() && mobEffectInstance.m_19544_() != MobEffects.f_19609_) {
            return false;
        }
        if (mobEffectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }
        if (mobEffectInstance.m_19544_() == MobEffects.f_19613_) {
            return false;
        }
        if (mobEffectInstance.m_19544_() == BravirenMobEffects.CORROSIVE.get()) {
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }


    @Override
    public boolean m_6673_(DamageSource damageSource){
        // Five damage types take this path, one of them only in fury through
        // DamageTypeTags.f_268415_; m_6469_ sends matching sources straight to the parent before
        // any of its own rules.
        if (damageSource.m_276093_(DamageTypes.f_268440_) || damageSource.m_276093_(DamageTypes.f_268585_) || (damageSource.m_269533_(DamageTypeTags.f_268415_) && this.isFury()) || damageSource.m_276093_(DamageTypes.f_268469_) || damageSource.m_276093_(DamageTypes.f_268612_)){
            return true;
        }
        return super.m_6673_(damageSource);
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Damage rules in fixed order: listed types go to the parent; a hit of at least m_21223_()
        // but below 20 times m_21233_() opens the one-time last stand and is refused; during it
        // such hits are refused; the wave phase refuses all but huge hits; the true phase tries a
        // block, then divides damage by serponStrengthBase.
        if (this.m_6673_(damagesource)) {
            return super.m_6469_(damagesource, amount);
        } else if (amount < this.m_21233_() * 20 && amount >= this.m_21223_() && !this.isLast()) {
            if (!this.m_9236_().m_5776_()) {
                this.setLast(true);
                this.setLastTick(160);
            }
            return false;
        } else  if (amount < this.m_21233_() * 20 && this.getLastTick() > 0) {
            return false;
        } else if (!isTrueCome()) {
            if (amount >= 32000) {
                return super.m_6469_(damagesource, amount);
            }
            if (damagesource.m_7639_() instanceof Player){
                this.summonAmount -= amount;
            }
            return false;
        } else {
            // Block eligibility: either m_5912_ together with isDamageSourceBlocks or, in fury,
            // any source without DamageTypeTags.f_268738_; the boss must also hold an item, be
            // idle and alive, not be m_21525_(), and have SPECIAL_BLOCK_TICK back at 0.
            boolean flag5 = this.m_5912_() && this.isDamageSourceBlocks(damagesource);
            boolean flag6 = !damagesource.m_269533_(DamageTypeTags.f_268738_) && this.isFury();
            if (!this.m_21525_() && !this.m_6673_(damagesource) && this.isTrueCome() && (flag5 || flag6) && !this.m_21205_().m_41619_() && !this.specialAction() && this.m_6084_() && this.getSpecialBlockTick() <= 0) {
                if (!this.specialAction() && !this.m_9236_().m_5776_()) {
                    this.setAnimTick(5);
                    int attack = this.m_217043_().m_188503_(30);

                    if (attack > 20){
                        this.setAnimationState("block1");
                    } else if (attack > 10){
                        this.setAnimationState("block2");
                    } else {
                        this.setAnimationState("block3");
                    }
                }
                // Block threshold is chance * amount. Outside fury chance = max(1.5 - (strength /
                // 3 - 1), 0.2), about 2.17 at strength 1; in fury max(0.35 - (strength / 3 - 1),
                // 0.1), about 1.02 at strength 1, so fury blocks far more hits.
                float chance = Math.max(1.5f - (serponStrengthBase() / 3 - 1), 0.2f);
                if (this.isFury()){
                    chance = Math.max(0.35f - (serponStrengthBase() / 3 - 1), 0.1f);
                }
                // The cast applies before the multiply, so an attribute of 8.7 becomes 80;
                // anything under 2 is raised to 2.
                int attackDamage = (int) this.m_21133_(Attributes.f_22281_) * 10;
                if (attackDamage < 2){
                    attackDamage = 2;
                }
                // The block holds when Main.randomReach(random, 0, attackDamage) exceeds chance *
                // amount; with attackDamage 80, chance 2.17 and a 20-point hit the roll must beat
                // about 43, and larger hits raise the bar further.
                if (Main.randomReach(this.m_217043_(), 0, attackDamage) > chance * amount) {
                    if (!this.m_9236_().m_5776_()) {
                        if (!this.isFury()){
                            this.setSpecialBlockTick(5);
                        } else {
                            this.setSpecialBlockTick(2);
                        }
                    }
                    if (!this.m_20067_()){
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_COMBAT_EXECUTER_BLOCK,
                                this.m_5720_(), 10.0F, 1.0F);
                    }
                    // A successful block counters once the attack cooldown has run out: a target
                    // inside the reach box is struck at once through m_7327_, otherwise the boss
                    // turns to it with m_24960_ and dashes forward.
                    if (this.m_5448_() != null && this.getAttackTick() <= -20) {
                        if (this.m_292684_().m_82381_(this.m_5448_().m_20191_())) {
                            this.m_7327_(this.m_5448_());
                        } else {
                            this.m_21563_().m_24960_(this.m_5448_(), 360, 360);
                            RushAttack(true);
                        }
                    }
                    // When the BRAVIREN_MELEE_CAN_BREAK rule is registered and on, the held item
                    // takes (int) amount / 3 through m_41622_, so a 20-point hit costs 6;
                    // GLAIVE_OF_SERPENT_DOMINATER is exempt.
                    if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)){
                        ItemStack itemStack = this.m_21205_();
                        if(itemStack.m_41720_() != BravirenVillageItems.GLAIVE_OF_SERPENT_DOMINATER.get()) {
                            itemStack.m_41622_((int) amount / 3, this, (mobHand) -> {
                                mobHand.m_21166_(EquipmentSlot.MAINHAND);
                            });
                        }
                    }
                    return false;
                }
            }
            if (this.m_6673_(damagesource)) {
                return super.m_6469_(damagesource, amount);
            } else {
                // Damage is divided by strength, and in fury magic-resistant sources are also
                // divided by 3: 30 magic damage at strength 2 in fury lands as 30 / 3 / 2 = 5.
                if (EntityAndItemFind.MagicResistance(damagesource) && this.isFury()){
                    return super.m_6469_(damagesource, amount/3 / this.serponStrengthBase());
                }
                return super.m_6469_(damagesource, amount/ this.serponStrengthBase());
            }
        }
    }

    /**
     * Dash along the facing: builds a direction from m_146908_() and m_146909_() in degrees and
     * passes 2 * force times it to m_20334_, with force = 0.5 + (strength - 1) * 0.15, forward
     * when pull is true and backward when false; strength 1 gives speed 1.0, strength 2 gives 1.3.
     * It also plays the 20-tick push animation and the dash sound.
     */
    public boolean RushAttack(boolean pull){
        for (int i = 0; i < 5; i++) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                Vec3 vec3 = this.m_20184_();
                serverLevel.m_8767_(ParticleTypes.f_123762_, this.m_20208_(0.5), this.m_20187_(),
                        this.m_20262_(0.5), 0, vec3.f_82479_, vec3.f_82480_ -0.1, vec3.f_82481_, 0.0);
                serverLevel.m_8767_(ParticleTypes.f_123744_, this.m_20208_(0.5), this.m_20187_(),
                        this.m_20262_(0.5), 0, vec3.f_82479_, vec3.f_82480_ -0.1, vec3.f_82481_, 0.0);
            }
        }
        float xRot = this.m_146908_();
        float yRot = this.m_146909_();

        // With both angles 0 the vector is (0, 0, 1); its length is 1 up to float rounding, and
        // dividing by it keeps the speed at 2 * force.
        float newX = -Mth.m_14031_(xRot * ((float) Math.PI / 180F)) * Mth.m_14089_(yRot * ((float) Math.PI / 180F));
        float newY = -Mth.m_14031_(yRot * ((float) Math.PI / 180F));
        float newZ = Mth.m_14089_(xRot * ((float) Math.PI / 180F)) * Mth.m_14089_(yRot * ((float) Math.PI / 180F));
        float length = Mth.m_14116_(newX * newX + newY * newY + newZ * newZ);

        float force = 0.5f + (serponStrengthBase()-1) * 0.15f;

        if (!pull){
            this.m_20334_(-newX * (force/length) * 2, -newY * (force/length) * 2, -newZ * (force/length) * 2);
        } else {
            this.m_20334_(newX * (force/length) * 2, newY * (force/length) * 2, newZ * (force/length) * 2);
        }

        if (!this.m_9236_().m_5776_()){
            this.setAnimTick(20);
            this.setAnimationState("push");
        }

        if (!this.m_20067_()){
            this.m_9236_().m_6269_(null, this, BravirenVillageSounds.SERPON_COMBAT_EXECUTER_DASH,
                    SoundSource.NEUTRAL, 1.0F, 1F);
        }
        return true;
    }

    @Override
    public ItemStack createSpawnWeapon(float lootingMultiplier) {
        // The glaive here is the one held item exempt from block wear in m_6469_.
        return new ItemStack(BravirenVillageItems.GLAIVE_OF_SERPENT_DOMINATER.get());
    }

    @Override
    public void m_7822_(byte id) {
        // Receives events 67 and 68 from m_8119_ to start or stop boss music; other ids go to the
        // parent.
        if (id == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if (id == 68) {
            BossMusicPlayer.stopBossMusic(this);
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    @Override
    public void m_6153_() {
        // Nothing advances while the last stand runs, so the boss cannot finish dying during those
        // 160 ticks.
        if (this.getLastTick() > 0){
            return;
        }
        // The first pass sets the dead animation for 40 ticks; once the counter f_20919_ reaches
        // 40, the server shows a portal particle and removes the entity with
        // RemovalReason.CHANGED_DIMENSION, unless m_213877_() already holds.
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("dead");
        }
        this.f_20919_++;
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(BravirenVillageParticleTypes.SERPON_PORTAL.get(), this.m_20185_(), this.m_20227_(0.5D), this.m_20189_(), 0, 0, 0, 0, 0);
            }
            this.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
        }
    }

    @Override
    protected void m_6668_(DamageSource damageSource) {
        // The parent m_6668_ runs only in the true phase.
        if (this.isTrueCome()){
            super.m_6668_(damageSource);
        }
    }
}
