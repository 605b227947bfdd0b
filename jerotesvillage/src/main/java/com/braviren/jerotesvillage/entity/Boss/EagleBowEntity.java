/*
 * Runs a boss mob built on ResurrecterEntity that fights in melee, calls help through a timed lead
 * order, blocks hits with its held weapon and can run a ticked shield attack. The counters
 * leadTick, shieldAttackTick, specialBlockTick and startTick drive these phases from m_8107_ and
 * m_6469_, and specialAction turns them into one shared lock that clears pathing, slows movement
 * and cancels normal melee. Each phase change is sent as an entity event byte and replayed in
 * m_7822_, which sets the same counters and starts the matching AnimationState. OtherMainConfig
 * supplies stats, drop chances and the damage limits that the legend flag or config lists switch
 * on, and a boss bar follows health and watching players.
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
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellFind;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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

public class EagleBowEntity extends ResurrecterEntity implements BossEntity, SpellUseEntity {
    /**
     * Each state is started from m_7822_, m_8107_ or m_6153_, and stopped where a new phase would
     * clash with it, such as the block states when a swing or a lead order begins.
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
     * Synced flag, defined as false in m_8097_ and saved as "IsLegend"; when set it turns on all
     * three damage limits whatever the config lists hold.
     */
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(EagleBowEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Built with the id m_20148_ returns during construction; m_7378_ sets the id again after
     * loading, and m_6593_ and m_7378_ keep its title in step with the name.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.BLUE, false);

    public EagleBowEntity(EntityType<? extends EagleBowEntity> type, Level level) {
        super(type, level);
        // Its own spell level is set only now, so the spell goals take it now.
        this.rebuildSpellGoals();
        this.m_274367_(1.1F);
        this.f_21364_ = 300;
        this.m_21553_(true);
        // Armor slots use one chance array and hand slots the other, but all six slots read the
        // same config value, so every piece drops alike.
        this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21348_[EquipmentSlot.CHEST.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21348_[EquipmentSlot.LEGS.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21348_[EquipmentSlot.FEET.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        this.f_21347_[EquipmentSlot.OFFHAND.m_20749_()] = (float) OtherMainConfig.SedimentLordDropEquipmentChance;
        // Only with this switch on do the config values replace the defaults from
        // createAttributes.
        if (OtherMainConfig.BossBaseAttributeCanUseConfig) {
            this.m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.SedimentLordMaxHealth);
            // Health is set from the max right after max health changes, so the boss starts at the
            // configured maximum instead of the default 170.
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.SedimentLordMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.SedimentLordArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.SedimentLordMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.SedimentLordAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.SedimentLordKnockbackResistance);
        }
        // Added to BossBarEvent.BOSSES only for instances built where level.f_46443_ is set.
        if (level.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
    }

    /**
     * True when the type key from m_20078_ is in the shared or this mod's config list, or when the
     * legend flag is set; hasDamageCap and hasDamageCooldownTick follow the same rule with their
     * own lists.
     */
    @Override
    public boolean hasPercentageDamage() {
        return MainConfig.HasPercentageDamage.contains(this.m_20078_()) || OtherMainConfig.BossHasPercentageDamage.contains(this.m_20078_()) || this.isLegend();
    }

    /**
     * Returns the magic percentage when EntityAndItemFind.MagicResistance accepts the source, and
     * the normal one otherwise.
     */
    public float PercentageDamage(DamageSource damagesource) {
        if (EntityAndItemFind.MagicResistance(damagesource)) {
            return (float) OtherMainConfig.SedimentLordMagicAttackPercentage;
        }
        return (float) OtherMainConfig.SedimentLordAttackPercentage;
    }

    @Override
    public boolean hasDamageCap() {
        return MainConfig.HasDamageCap.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCap.contains(this.m_20078_()) || this.isLegend();
    }

    public float DamageCap(DamageSource damagesource, Entity source) {
        return (float) OtherMainConfig.SedimentLordDamageCap;
    }

    @Override
    public boolean hasDamageCooldownTick() {
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCooldownTick.contains(this.m_20078_()) || this.isLegend();
    }

    /**
     * Starts from a factor of 1 and halves it for sources in tag f_273918_; a configured cooldown
     * of 20 gives 10 for such a source and 20 for others.
     */
    public float DamageCooldownTick(DamageSource damagesource, Entity source) {
        float base = 1.0F;
        if (damagesource.m_269533_(DamageTypeTags.f_273918_)) {
            base *= 0.5F;
        }
        return (float) OtherMainConfig.SedimentLordDamageCooldownTick * base;
    }

    /**
     * Refuses any stack that fits the head, chest, legs or feet slot, so the boss never picks up
     * armor; other stacks go to the parent rule.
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
     * Never takes a bow, crossbow or shield in place of what it holds, keeping the melee weapon
     * from createSpawnWeapon; other pairs are decided by the parent.
     */
    @Override
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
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
     * Players join the boss bar here and leave it in m_6452_ below.
     */
    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossEvent.m_6543_(serverPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }

    /**
     * Bar progress is the health fraction, so 85 of 170 shows as 0.5.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Gives each of the four armor slots its piece of one set.
     */
    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_HELMET.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_CHESTPLATE.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_LEGGINGS.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_NOBLE_BOOTS.get()), randomSource);
    }

    private void maybeWearArmor(EquipmentSlot equipmentType, ItemStack item, RandomSource randomSource) {
        this.m_8061_(equipmentType, item);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 170D);
        builder = builder.m_22268_(Attributes.f_22281_, 6D);
        builder = builder.m_22268_(Attributes.f_22284_, 3D);
        builder = builder.m_22268_(Attributes.f_22279_, 0.2D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.4D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.5D);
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
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.SEDIMENT_LORD_HURT;
    }

    @Override
    public boolean m_21526_() {
        return false;
    }

    /**
     * Builds the melee reach box from the own box, widened on x and z to cover a vehicle's box
     * when riding but keeping the own vertical extent, then grown by sqrt(2.04) - 0.6, about 0.83,
     * on x and z. Armed it grows 0.85 more on every axis, unarmed 0.5, so reach passes the box by
     * about 1.68 sideways and 0.85 vertically when armed, and about 1.33 and 0.5 when not.
     */
    @Override
    protected AABB m_292684_() {
        AABB aabb;
        Entity entity = this.m_20202_();
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        AABB reach = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F);
        // Armed: longer attack reach
        if (!this.m_21205_().m_41619_()) {
            return reach.m_82377_(0.85D, 0.85D, 0.85D);
        } else {
            return reach.m_82377_(0.5D, 0.5D, 0.5D);
        }
    }

    /**
     * A target counts as reachable when its box overlaps the reach box, so this check follows the
     * same armed and unarmed sizes.
     */
    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    @Override
    protected float m_6121_() {
        return 5.0F;
    }

    /**
     * While specialAction holds, horizontal velocity is cut to 5% after each move step and
     * vertical velocity is kept, so the boss nearly stands still but can still fall.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        super.m_7023_(travelVector);
        if (this.specialAction()) {
            this.m_20256_(this.m_20184_().m_82542_(0.05D, 1.0D, 0.05D));
        }
    }

    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.BOSS_MUSIC_1;
    }

    /**
     * Read through getSpellLevel by the spell goals and by the lead order, which passes it and it
     * plus two to OtherSpellFind.SedimentOrder.
     */
    public int spellLevel = 4;

    @Override
    public int getSpellLevel() {
        return this.spellLevel;
    }

    /**
     * leadTick counts down the lead cooldown and then, while there is a target, on to -30;
     * specialBlockTick holds off a new block roll for 5 ticks; startTick keeps specialAction true
     * while above zero.
     */
    public int startTick;
    public double leadTick;
    public int specialBlockTick;

    /**
     * Set to 60 when a shield attack starts and lowered by 1 each tick to a floor of -20; a new
     * shield attack can only start at that floor, so the 20 ticks below zero work as a cooldown.
     */
    public int shieldAttackTick = -20;

    /**
     * True during the first 20 ticks after a lead order, while the shield attack runs, or while
     * startTick is positive. With a lead cooldown of 30 seconds leadTick is set to 600, and this
     * holds while it is 581 to 600.
     */
    public boolean specialAction() {
        return leadTick > OtherMainConfig.SedimentLordLeadCooldown * 20D - 20D || shieldAttackTick > 0 || startTick > 0;
    }

    /**
     * Keeps the boss bar title equal to the shown name each time a name is set.
     */
    @Override
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public boolean isLegend() {
        return this.m_20088_().m_135370_(IS_LEGEND);
    }

    public void setLegend(boolean legend) {
        this.m_20088_().m_135381_(IS_LEGEND, legend);
    }

    /**
     * The legend flag alone is enough; without it, all three damage limits must be on through
     * config.
     */
    @Override
    public boolean isLegendary() {
        return this.isLegend() || hasPercentageDamage() && hasDamageCap() && hasDamageCooldownTick();
    }

    /**
     * Saves the legend flag and all four counters, so a reloaded boss resumes a running phase or
     * cooldown.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsLegend", this.isLegend());
        compoundTag.m_128405_("StartTick", this.startTick);
        compoundTag.m_128347_("LeadTick", this.leadTick);
        compoundTag.m_128405_("SpecialBlockTick", this.specialBlockTick);
        compoundTag.m_128405_("ShieldAttackTick", this.shieldAttackTick);
    }

    /**
     * After the parent load the bar title is refreshed when there is a custom name, and the bar id
     * is set from m_20148_ so it matches the loaded value rather than the one present at
     * construction.
     */
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setLegend(compoundTag.m_128471_("IsLegend"));
        this.startTick = compoundTag.m_128451_("StartTick");
        this.leadTick = compoundTag.m_128459_("LeadTick");
        this.specialBlockTick = compoundTag.m_128451_("SpecialBlockTick");
        this.shieldAttackTick = compoundTag.m_128451_("ShieldAttackTick");
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * IS_LEGEND is defined after the parent's entries, before isLegend or setLegend can read it.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(IS_LEGEND, false);
    }

    /**
     * Each server tick sends event 67, which starts boss music in m_7822_, while the boss is not
     * silent and targets a living player, and event 68, which stops it, in every other case.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.getBossMusic() != null) {
            if (!this.m_20067_() && this.m_5448_() instanceof Player player && player.m_6084_()) {
                this.m_9236_().m_7605_(this, (byte) 67);
            } else {
                this.m_9236_().m_7605_(this, (byte) 68);
            }
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        this.bossEvent.update();
        // Clears the current path during special actions so the boss does not walk away mid phase.
        if (this.specialAction()) {
            this.m_21573_().m_26573_();
        }

        // Drops the target once it is no longer alive, or is a player for which m_7500_ or m_5833_
        // holds.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
            this.m_6710_(null);
        }
        // Counts lords and resurrecters within 64 blocks, leaving out entities this boss targets,
        // entities targeting it and, when either side has a team, entities not allied with it.
        // This class extends ResurrecterEntity, so the second list also holds the lords found in
        // the first.
        List<EagleBowEntity> listLord = this.m_9236_().m_45976_(EagleBowEntity.class, this.m_20191_().m_82377_(64D, 64D, 64D));
        listLord.removeIf(entityLiving -> this.m_5448_() == entityLiving || entityLiving.m_5448_() == this || (this.m_5647_() != null || entityLiving.m_5647_() != null) && !entityLiving.m_7307_(this));
        List<ResurrecterEntity> listResurrect = this.m_9236_().m_45976_(ResurrecterEntity.class, this.m_20191_().m_82377_(64D, 64D, 64D));
        listResurrect.removeIf(entityLiving -> this.m_5448_() == entityLiving || entityLiving.m_5448_() == this || (this.m_5647_() != null || entityLiving.m_5647_() != null) && !entityLiving.m_7307_(this));
        // Above 1 the cooldown simply runs down; after that, only while there is a target, it
        // keeps falling to -30, which adds about 30 more ticks before an order can fire.
        if (this.leadTick > 1D) {
            this.leadTick -= 1D;
        } else {
            if (this.m_5448_() != null) {
                if (this.leadTick > -30D) {
                    this.leadTick -= 1D;
                }
                // An order needs fewer entries in the resurrecter list than 16 per counted lord
                // (with one lord, at most 15, that lord included), a 1 in 120 roll this tick, the
                // target within 32 blocks and f_20919_ at 0. It stops the block animations,
                // restarts the cooldown, sends event 11 so clients set the same leadTick and play
                // the lead animation, then calls SedimentOrder with the spell level, that level
                // plus two, 4 and 32.
                if (this.leadTick <= -30D && listResurrect.size() < listLord.size() * 16 && this.f_19796_.m_216339_(1, 120) == 1 && this.m_20270_(this.m_5448_()) < 32F && this.f_20919_ == 0) {
                    this.block1AnimationState.m_216973_();
                    this.block2AnimationState.m_216973_();
                    this.block3AnimationState.m_216973_();
                    this.leadTick = OtherMainConfig.SedimentLordLeadCooldown * 20D;
                    this.m_9236_().m_7605_(this, (byte) 11);
                    OtherSpellFind.SedimentOrder(this, this.m_5448_(), this.getSpellLevel(), this.getSpellLevel() + 2, 4, 32);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SEDIMENT_LORD_LEAD, this.m_5720_(), 10.0F, 1.0F);
                    }
                }
            }
        }
        if (this.specialBlockTick > 0) {
            this.specialBlockTick -= 1;
        }

        // The timer stops at -20, the only value at which m_6731_ starts a new shield attack.
        if (this.shieldAttackTick > -20) {
            this.shieldAttackTick -= 1;
        }
        // Counting down from 60, hits land at 55, 50 and so on to 5: eleven hits, 5 ticks apart.
        if (this.shieldAttackTick == 55 || this.shieldAttackTick == 50 || this.shieldAttackTick == 45 || this.shieldAttackTick == 40 || this.shieldAttackTick == 35 || this.shieldAttackTick == 30 || this.shieldAttackTick == 25 || this.shieldAttackTick == 20 || this.shieldAttackTick == 15 || this.shieldAttackTick == 10 || this.shieldAttackTick == 5) {
            this.shieldAttack();
        }
        // Also stops the animation when a hit in m_6469_ drops the timer to 0 early.
        if (shieldAttackTick <= 0) {
            this.shieldAttackAnimationState.m_216973_();
        }

        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
    }

    /**
     * Melee is skipped entirely while specialAction holds. Event 4 goes out before the hit so
     * clients start a swing chosen in m_7822_. After a hit, when m_20096_ holds and the main hand
     * is not empty, every living entity within 1.5 sideways and 1 vertically of the target's box
     * that AttackFind allows and that passes m_142582_ takes attackBegin and attackAfter with 0.5
     * and 0.5, then Main.sweepAttack plays.
     */
    @Override
    public boolean m_7327_(Entity target) {
        if (!this.specialAction()) {
            this.m_9236_().m_7605_(this, (byte) 4);
            boolean hit = super.m_7327_(target);
            if (hit) {
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12317_, this.m_5720_(), 1.0F, 1.0F);
                }
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, target.m_20191_().m_82377_(1.5D, 1D, 1.5D));
                if (this.m_20096_() && !this.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
                    for (LivingEntity hurt : list) {
                        if (hurt != null && !AttackFind.FindCanNotAttack(this, hurt, target) && !AttackFind.FindCanNotAttack(this, hurt) && this.m_142582_(hurt)) {
                            AttackFind.attackBegin(this, hurt);
                            AttackFind.attackAfter(this, hurt, 0.5F, 0.5F, false, 0.0F);
                        }
                    }
                    Main.sweepAttack(this);
                }
            }
            return hit;
        }
        return false;
    }

    /**
     * Hits every living entity within 2 blocks of the own box on each axis that
     * AttackFind.FindCanNotAttack does not exclude, with attackAfter values 1.0 and 0.5. Unlike
     * the melee splash it needs no held item and no line of sight, and it always returns true.
     */
    public boolean shieldAttack() {
        this.m_6674_(InteractionHand.MAIN_HAND);
        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12317_, this.m_5720_(), 10.0F, 1.0F);
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(2D, 2D, 2D));
        for (LivingEntity hurt : list) {
            if (hurt != null && !AttackFind.FindCanNotAttack(this, hurt)) {
                AttackFind.attackBegin(this, hurt);
                AttackFind.attackAfter(this, hurt, 1.0F, 0.5F, false, 0.0F);
            }
        }
        Main.sweepAttack(this);
        return true;
    }

    /**
     * Two damage types, f_268585_ and f_268469_, always count as invulnerable; any other source is
     * decided by the parent.
     */
    @Override
    public boolean m_6673_(DamageSource damageSource) {
        if (!damageSource.m_276093_(DamageTypes.f_268585_) && !damageSource.m_276093_(DamageTypes.f_268469_)) {
            return super.m_6673_(damageSource);
        }
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (!this.m_6673_(damagesource)) {
            // Sources in tag f_268549_ deal a third of their amount and skip both the block roll
            // and the shield reset below.
            if (damagesource.m_269533_(DamageTypeTags.f_268549_)) {
                return super.m_6469_(damagesource, amount / 3.0F);
            }
            // A block roll needs m_21525_ false, m_5912_ true, isDamageSourceBlocks accepting the
            // source, a held item, isAngryTick, f_20919_ at 0, no running shield attack and no
            // lockout. Each attempt sets the 5-tick lockout, blocked or not.
            if (!this.m_21525_() && this.m_5912_() && this.isDamageSourceBlocks(damagesource) && !this.m_21205_().m_41619_() && this.isAngryTick() && this.f_20919_ == 0 && this.shieldAttackTick <= 0 && this.specialBlockTick <= 0) {
                this.leadAnimationState.m_216973_();
                this.specialBlockTick = 5;
                // The cast binds before the multiply, so an attack attribute of 6.5 gives 6 * 10 =
                // 60; anything under 2 is raised to 2 so the roll below keeps a valid range.
                int attackDamage = (int) this.m_21133_(Attributes.f_22281_) * 10;
                if (attackDamage < 2) {
                    attackDamage = 2;
                }
                // Blocks when a roll from 1 up to that value beats three and a half times the
                // damage. With 60, a 10-point hit is blocked on rolls above 35, about 25 in 60,
                // and a hit of 18 or more can never be blocked.
                if (this.f_19796_.m_216339_(1, attackDamage) > amount * 3.5D) {
                    // Event 12 makes clients set the same lockout and play one of the three block
                    // animations.
                    this.m_9236_().m_7605_(this, (byte) 12);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SEDIMENT_LORD_BLOCK, this.m_5720_(), 10.0F, 1.0F);
                    }
                    // With the game rule on, the held item loses (int) amount / 3 durability,
                    // truncating first and then dividing as integers, so a 10.9 hit costs 3; the
                    // callback passes the main hand slot to m_21166_.
                    if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                        ItemStack hand = this.m_21205_();
                        hand.m_41622_((int) amount / 3, this, player -> player.m_21166_(EquipmentSlot.MAINHAND));
                    }
                    // A blocked hit deals no damage at all.
                    return false;
                }
            }

            // Any hit that gets past the block cancels a running shield attack by setting the
            // timer to 0, which also starts its 20-tick cooldown, and event 14 makes clients do
            // the same.
            this.shieldAttackTick = 0;
            this.shieldAttackAnimationState.m_216973_();
            this.m_9236_().m_7605_(this, (byte) 14);
            // Sources in tag f_268490_ deal half their amount.
            if (damagesource.m_269533_(DamageTypeTags.f_268490_)) {
                return super.m_6469_(damagesource, amount / 2.0F);
            }
            return super.m_6469_(damagesource, amount);
        }
        return super.m_6469_(damagesource, amount);
    }

    /**
     * Starts a shield attack only when the timer rests at its -20 floor, giving 60 ticks of lock
     * with hits every 5 ticks; event 13 makes clients set the same timer and start the shield
     * animation.
     */
    protected void m_6731_(LivingEntity livingEntity) {
        if (this.shieldAttackTick <= -20) {
            this.shieldAttackTick = 60;
            this.m_9236_().m_7605_(this, (byte) 13);
        }
    }

    /**
     * Effect f_19620_ is always refused; any other effect goes to the parent.
     */
    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if (mobEffectInstance.m_19544_() == MobEffects.f_19620_) {
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }

    // Client-side handling of entity events broadcast by the server
    @Override
    public void m_7822_(byte eventId) {
        // Picks from 0 to 29: unarmed, 0 to 19 play attack1 and 20 to 29 attack2; armed, 21 to 29
        // play swordAttack1, 11 to 20 swordAttack2, 6 to 10 swordAttack3 and 0 to 5 swordAttack4.
        // Block animations stop first so a swing replaces any block pose.
        if (eventId == 4) {
            int attackRandom = this.f_19796_.m_188503_(30);
            this.block1AnimationState.m_216973_();
            this.block2AnimationState.m_216973_();
            this.block3AnimationState.m_216973_();
            if (this.m_21205_().m_41619_()) {
                if (attackRandom < 20) {
                    this.attack1AnimationState.m_216977_(this.f_19797_);
                } else {
                    this.attack2AnimationState.m_216977_(this.f_19797_);
                }
            } else {
                if (attackRandom > 20) {
                    this.swordAttack1AnimationState.m_216977_(this.f_19797_);
                } else if (attackRandom > 10) {
                    this.swordAttack2AnimationState.m_216977_(this.f_19797_);
                } else if (attackRandom > 5) {
                    this.swordAttack3AnimationState.m_216977_(this.f_19797_);
                } else {
                    this.swordAttack4AnimationState.m_216977_(this.f_19797_);
                }
            }
        } else if (eventId == 11) {
            // Sets the same cooldown the server set, so specialAction agrees on both sides during
            // the 20-tick lead window.
            this.leadTick = OtherMainConfig.SedimentLordLeadCooldown * 20D;
            this.leadAnimationState.m_216977_(this.f_19797_);
        } else if (eventId == 12) {
            // 21 to 29 play block1, 11 to 20 block2 and 0 to 10 block3.
            this.specialBlockTick = 5;
            int blockRandom = this.f_19796_.m_188503_(30);
            if (blockRandom > 20) {
                this.block1AnimationState.m_216977_(this.f_19797_);
            } else if (blockRandom > 10) {
                this.block2AnimationState.m_216977_(this.f_19797_);
            } else {
                this.block3AnimationState.m_216977_(this.f_19797_);
            }
        } else if (eventId == 13) {
            // Events 13 and 14 keep the client timer in step with the server, so specialAction
            // also holds on the client during the shield attack.
            this.shieldAttackTick = 60;
            this.shieldAttackAnimationState.m_216977_(this.f_19797_);
        } else if (eventId == 14) {
            this.shieldAttackTick = 0;
        } else if (eventId == 15) {
            this.startAnimationState.m_216977_(this.f_19797_);
        } else if (eventId == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if (eventId == 68) {
            BossMusicPlayer.stopBossMusic(this);
        } else {
            super.m_7822_(eventId);
        }
    }

    /**
     * Picks by threshold: above 0.65 a greatsword, above 0.35 a battle axe, otherwise a warhammer,
     * so a chance of 0.5 gives the battle axe.
     */
    @Override
    public ItemStack createSpawnWeapon(float chance) {
        if (chance > 0.65D) {
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_GREATSWORD.get());
        } else if (chance > 0.35D) {
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_BATTLE_AXE.get());
        } else {
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_WARHAMMER.get());
        }
    }

    public void m_6153_() {
        // Only on the first death tick is a death animation chosen: dead1 when unarmed, dead2 when
        // armed; later ticks just count up and keep every other state stopped.
        if (this.f_20919_ <= 0) {
            if (this.m_21205_().m_41619_()) {
                this.dead1AnimationState.m_216977_(this.f_19797_);
            } else {
                this.dead2AnimationState.m_216977_(this.f_19797_);
            }
        }
        this.f_20919_++;
        this.startAnimationState.m_216973_();
        this.attack1AnimationState.m_216973_();
        this.attack2AnimationState.m_216973_();
        this.swordAttack1AnimationState.m_216973_();
        this.swordAttack2AnimationState.m_216973_();
        this.swordAttack3AnimationState.m_216973_();
        this.swordAttack4AnimationState.m_216973_();
        this.leadAnimationState.m_216973_();
        this.block1AnimationState.m_216973_();
        this.block2AnimationState.m_216973_();
        this.block3AnimationState.m_216973_();
        this.idleAnimationState.m_216973_();

        // After 40 ticks, where m_5776_ is false and the entity is not already removed, event 60
        // goes out and the boss removes itself as killed.
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }
}
