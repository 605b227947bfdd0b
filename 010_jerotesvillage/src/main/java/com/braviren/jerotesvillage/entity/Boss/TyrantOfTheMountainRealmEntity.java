/*
 * Drives a boss mob whose abilities run on synced integer counters. Each ability has a cooldown
 * value that climbs to a cap and a use timer that runs down to zero, and m_8107_ fires each step
 * of an ability when its timer reaches a set value. Melee swings are chosen in doHurtTargetFind,
 * stored as AttackUse and AttackTick, and resolved later through trueHurtFind and trueHurt. The
 * damage handler reduces and steps incoming damage, extends the golden body, may block or
 * counter-attack, and fills the shock meter. Animation names map to numbers through
 * getAnimationState, and m_7350_ starts the state with the matching number.
 */
package com.braviren.jerotesvillage.entity.Boss;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.BossEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.item.BravirenItemThrownSpearUse;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.GiantMoveControl;
import com.braviren.jerotesvillage.entity.Boss.Biome.CelestialCoilvineEntity;
import com.braviren.jerotesvillage.entity.Neutral.Wonderlin.BaseWonderlinEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownMountainRealmFlagSpearEntity;
import com.braviren.jerotesvillage.event.AdvancementEvent;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellFind;
import com.braviren.jerotesvillage.spell.OtherSpellList;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Rotations;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Extends BaseWonderlinEntity, so every BaseWonderlinEntity query in m_8107_ also matches
 * instances of this class; the ally teleport loop excludes them by type for that reason.
 */
public class TyrantOfTheMountainRealmEntity extends BaseWonderlinEntity implements BossEntity, SpellUseEntity, BreakShieldEntity {

    /**
     * Animation states. idleBase, idle1, idle2, rushStart and rushStop are started and stopped
     * directly in m_8107_. Every other state here has a number in getAnimationState and a slot in
     * getAllAnimations, and is started from the ANIM_STATE switch in m_7350_. A new numbered state
     * needs the same number and order in all three places.
     */
    public AnimationState idleBaseAnimationState = new AnimationState();
    public AnimationState idle1AnimationState = new AnimationState();
    public AnimationState idle2AnimationState = new AnimationState();
    public AnimationState pullAnimationState = new AnimationState();
    public AnimationState pullAttackAnimationState = new AnimationState();
    public AnimationState backAnimationState = new AnimationState();
    public AnimationState cleave1AnimationState = new AnimationState();
    public AnimationState cleave2AnimationState = new AnimationState();
    public AnimationState cleave3AnimationState = new AnimationState();
    public AnimationState slash1AnimationState = new AnimationState();
    public AnimationState slash2AnimationState = new AnimationState();
    public AnimationState slash3AnimationState = new AnimationState();
    public AnimationState stomp1AnimationState = new AnimationState();
    public AnimationState stomp2AnimationState = new AnimationState();
    public AnimationState stomp3AnimationState = new AnimationState();
    public AnimationState fist1AnimationState = new AnimationState();
    public AnimationState fist2AnimationState = new AnimationState();
    public AnimationState fist3AnimationState = new AnimationState();
    public AnimationState shake1AnimationState = new AnimationState();
    public AnimationState shake2AnimationState = new AnimationState();
    public AnimationState shake3AnimationState = new AnimationState();
    public AnimationState block1AnimationState = new AnimationState();
    public AnimationState block2AnimationState = new AnimationState();
    public AnimationState block3AnimationState = new AnimationState();
    public AnimationState block4AnimationState = new AnimationState();
    public AnimationState block5AnimationState = new AnimationState();
    public AnimationState throwAnimationState = new AnimationState();
    public AnimationState wonderlinCallAnimationState = new AnimationState();
    public AnimationState wonderlinRushAnimationState = new AnimationState();
    public AnimationState goldAnimationState = new AnimationState();
    public AnimationState thornAnimationState = new AnimationState();
    public AnimationState grappleAnimationState = new AnimationState();
    public AnimationState rushAttackAnimationState = new AnimationState();
    public AnimationState shockAnimationState = new AnimationState();
    public AnimationState angryAttackAnimationState = new AnimationState();
    public AnimationState snapAttackAnimationState = new AnimationState();
    public AnimationState blockAttackAnimationState = new AnimationState();
    public AnimationState rushStartAnimationState = new AnimationState();
    public AnimationState rushStopAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();

    /**
     * Sets path weights, equipment values and the move control, then, when
     * BossBaseAttributeCanUseConfig is on, replaces the createAttributes values with config
     * values. The pairing is fixed by the lines below: MaxHealth goes to f_22276_, MeleeDamage to
     * f_22281_, Armor to f_22284_, MovementSpeed to f_22279_, AttackKnockback to f_22282_ and
     * KnockbackResistance to f_22278_. trueHurt, the grapple slam and the snap pull read f_22281_
     * and f_22278_, so those numbers follow the config.
     */
    public TyrantOfTheMountainRealmEntity(EntityType<? extends TyrantOfTheMountainRealmEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.6F);
        this.f_21364_ = 700;
        // Leaves, fences, BLOCKED cells and closed wooden or iron doors all get 4.0, and
        // UNPASSABLE_RAIL gets 0.0; all other path types keep whatever the inherited setup gives
        // them.
        this.m_21441_(BlockPathTypes.LEAVES, 4.0F);
        this.m_21441_(BlockPathTypes.FENCE, 4.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21553_(false);
        this.f_21342_ = new GiantMoveControl(this);
        // Both per-slot float arrays are set to 0.0 for the four armour slots and both hands.
        // Those are the same six slots that m_213945_ and the spawn-weapon methods fill and that
        // m_6153_ copies onto an armour stand.
        this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = 0.0F;
        this.f_21348_[EquipmentSlot.CHEST.m_20749_()] = 0.0F;
        this.f_21348_[EquipmentSlot.LEGS.m_20749_()] = 0.0F;
        this.f_21348_[EquipmentSlot.FEET.m_20749_()] = 0.0F;
        this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = 0.0F;
        this.f_21347_[EquipmentSlot.OFFHAND.m_20749_()] = 0.0F;
        if (OtherMainConfig.BossBaseAttributeCanUseConfig) {
            Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22100_(OtherMainConfig.TyrantOfTheMountainRealmMaxHealth);
            this.m_21153_(this.m_21233_());
            Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22100_(OtherMainConfig.TyrantOfTheMountainRealmMeleeDamage);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22100_(OtherMainConfig.TyrantOfTheMountainRealmArmor);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22100_(OtherMainConfig.TyrantOfTheMountainRealmMovementSpeed);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22282_)).m_22100_(OtherMainConfig.TyrantOfTheMountainRealmAttackKnockback);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22100_(OtherMainConfig.TyrantOfTheMountainRealmKnockbackResistance);
        }
        // The boss adds itself to the static BossBarEvent.BOSSES list only when the level's
        // f_46443_ flag is set; m_8119_ uses the opposite value of that flag to decide where it
        // sends the music bytes.
        if (level.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
    }

    /**
     * 对血量百分比生效吗 - Does it apply to health percentage?
     */
    @Override
    public boolean hasPercentageDamage()
    {
        // True when the id from m_20078_ is in MainConfig.HasPercentageDamage or
        // OtherMainConfig.BossHasPercentageDamage, or when IS_LEGEND is set. hasDamageCap and
        // hasDamageCooldownTick use the same three-way rule, so setting IS_LEGEND turns on all
        // three. If all three pass through the config lists alone, isLegendary becomes true even
        // while IS_LEGEND is false.
        return MainConfig.HasPercentageDamage.contains(this.m_20078_())
                || OtherMainConfig.BossHasPercentageDamage.contains(this.m_20078_())
                || isLegend();
    }
    /**
     * 对血量百分比的基础 - Base of percentage damage
     */
    public float PercentageDamage(DamageSource damageSource)
    {
        // Chooses between two config percentages. Sources that EntityAndItemFind.MagicResistance
        // accepts get TyrantOfTheMountainRealmMagicAttackPercentage, and all others get
        // TyrantOfTheMountainRealmAttackPercentage. Only the damage source decides, so the result
        // never depends on the boss's own state.
        if (EntityAndItemFind.MagicResistance(damageSource))
        {
            return (float) OtherMainConfig.TyrantOfTheMountainRealmMagicAttackPercentage;
        }
        return (float) OtherMainConfig.TyrantOfTheMountainRealmAttackPercentage;
    }

    /**
     * 可以被限伤吗 - Can the damage be limited?
     */
    @Override
    public boolean hasDamageCap()
    {
        return MainConfig.HasDamageCap.contains(this.m_20078_())
                || OtherMainConfig.BossHasDamageCap.contains(this.m_20078_())
                || isLegend();
    }
    /**
     * 限伤 - Damage cap
     */
    public float DamageCap(DamageSource damageSource, Entity entity)
    {
        // Returns the config cap as a float; neither the damage source nor the entity argument is
        // read, so every hit gets the same cap.
        return (float) OtherMainConfig.TyrantOfTheMountainRealmDamageCap;
    }

    /**
     * 有无敌时间 - Has invincibility time?
     */
    @Override
    public boolean hasDamageCooldownTick()
    {
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_())
                || OtherMainConfig.BossHasDamageCooldownTick.contains(this.m_20078_())
                || isLegend();
    }
    /**
     * 基础无敌时间，部分伤害类型减半 - Base invincibility time, halved for some damage types
     */
    public float DamageCooldownTick(DamageSource damageSource, Entity entity)
    {
        // Starts from a factor of 1, halves it for sources in the DamageTypeTags.f_273918_ tag,
        // then multiplies it by the config value. With TyrantOfTheMountainRealmDamageCooldownTick
        // at 10, a tagged source gives 10 × 0.5 = 5 and any other source gives 10.
        float tick = 1.0F;
        if (damageSource.m_269533_(DamageTypeTags.f_273918_))
        {
            tick *= 0.5F;
        }
        return (float) OtherMainConfig.TyrantOfTheMountainRealmDamageCooldownTick * tick;
    }

    /**
     * Built during field initialisation from m_20148_ as it stands then. m_7378_ calls setId with
     * m_20148_ again after the inherited read, so the bar id matches the entity's value after
     * loading. m_6593_ and m_7378_ push the name, m_8024_ pushes progress, and m_8107_ calls
     * update on every call.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.RED, false);

    /**
     * Works in a pair with m_6452_: a player passed here is added to bossEvent, and the same
     * player is removed there. The bar's player list therefore follows exactly what these two
     * callbacks report.
     */
    @Override
    public void m_6457_(@NotNull ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossEvent.m_6543_(serverPlayer);
    }

    @Override
    public void m_6452_(@NotNull ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }

    /**
     * Progress is m_21223_ divided by m_21233_ as a float, e.g. 180 / 360 = 0.5. It is recomputed
     * on every call after the inherited step runs.
     */
    public void m_8024_() {
        super.m_8024_();
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        // maybeWearArmor hands each stack straight to m_8061_, so all four Mountain Realm pieces
        // are always equipped. There is no chance of an empty slot.
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_HELMET.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_CHESTPLATE.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_LEGGINGS.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_BOOTS.get()), randomSource);
    }

    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource randomSource) {
        m_8061_(equipmentSlot, itemStack);
    }

    /**
     * Default attribute values, used as they are when the constructor's config override is off.
     * The values are 360 for f_22276_, 12 for f_22281_, 4 for f_22284_, 0.37 for f_22279_, 1.5 for
     * f_22282_ and 1.0 for f_22278_. f_22277_ is set to 128 and the constructor never overrides
     * it. The 12 is the base that trueHurt multiplies, e.g. the cleave factor 1.6 gives 19.2
     * before the bonus term.
     */
    public static AttributeSupplier.Builder createAttributes()
    {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 360D);
        builder = builder.m_22268_(Attributes.f_22281_, 12D);
        builder = builder.m_22268_(Attributes.f_22284_, 4D);
        builder = builder.m_22268_(Attributes.f_22279_, 0.37D);
        builder = builder.m_22268_(Attributes.f_22282_, 1.5D);
        builder = builder.m_22268_(Attributes.f_22278_, 1D);
        builder = builder.m_22268_(Attributes.f_22277_, 128);
        return builder;
    }

    protected void m_8099_() {
        super.m_8099_();
        // Adds BravirenMeleeAttackGoal at priority 1 after the inherited goals, with 1.0 and false
        // as its arguments.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0D, false));
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_DEATH;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_HURT;
    }

    /**
     * 不是左撇子 - Never left-handed
     */
    public boolean m_21526_()
    {
        return false;
    }

    /**
     * Returns 4.3 for every pose and every dimension value, so neither argument changes the
     * result.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 4.3F;
    }

    /**
     * Builds the reach box used by every melee check. When m_20202_ returns an entity, X and Z
     * span the union of both boxes while Y stays the boss's own. m_82377_ is then applied with
     * sqrt(2.04) − 0.6 ≈ 1.428 − 0.6 ≈ 0.828 on X and Z and 0 on Y, and again with 1.75 on all
     * three axes. m_217066_, isWithinGrappleAttackRange and trueHurt all start from this box.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB aabb1;
        if (entity != null) {
            AABB aabb = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb1 = new AABB(Math.min(aabb2.f_82288_, aabb.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb.f_82290_), Math.max(aabb2.f_82291_, aabb.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb.f_82293_));
        } else {
            aabb1 = this.m_20191_();
        }
        AABB aabb3 = aabb1.m_82377_(Math.sqrt(2.04F) - 0.6F, 0D, Math.sqrt(2.04F) - 0.6F);
        return aabb3.m_82377_(1.75D, 1.75D, 1.75D);
    }

    /**
     * Reach test: m_82381_ of the m_292684_ box against the other entity's box. It decides
     * pullAttack versus pull when drawing the sword, and it is one of the conditions for the
     * block5 counter in the damage handler.
     */
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    protected float m_6121_() {
        return 5.0F;
    }

    /**
     * 特殊动作时几乎停止水平移动 - Nearly stops horizontal movement during special actions
     */
    public void m_7023_(Vec3 travelVector) {
        // Runs the inherited travel step first. Then, during any special action except a rush or
        // shock, it keeps 5% of X and Z velocity and all of Y. The rush is exempt because
        // RushAttack feeds velocity through m_5997_ on every call, and damping would cancel that.
        super.m_7023_(travelVector);
        if (this.specialAction())
        {
            if (this.getRushUseTick() <= 0 && this.getShockUseTick() <= 0)
            {
                this.m_20256_(this.m_20184_().m_82542_(0.05, 1.0, 0.05));
            }
        }
    }
    /**
     * 不受流体推动 - Not pushed by fluids
     */
    public boolean m_6063_() {
        return false;
    }
    /**
     * 不可被推动 - Cannot be pushed
     */
    public boolean m_6094_() {
        return false;
    }
    /**
     * 不会被方块减速 - Not slowed by blocks such as cobwebs
     */
    public void m_7601_(BlockState blockState, Vec3 speedMultiplier) {
        this.m_183634_();
    }
    /**
     * 不会击退 - Don't knock back
     */
    public void m_147240_(double x, double y, double z) {
        // Every call is forwarded with zeros, so the strength and direction passed in never reach
        // the inherited method.
        super.m_147240_(0 ,0 ,0);
    }
    /**
     * 只有冲刺攻击时能移动 - Move only in sprint attacks
     */
    public void m_5997_(double x, double y, double z) {
        // Velocity passes through only while RushUseTick is above zero; at all other times zeros
        // are forwarded. useSelfTridentShoot calls this on the boss for a Riptide lunge, so a
        // lunge outside a rush adds nothing.
        if (this.getRushUseTick() <= 0)
        {
            super.m_5997_(0 ,0 ,0);
        }
        else
        {
            super.m_5997_(x, y, z);
        }
    }
    /**
     * 特殊格挡时视为举盾 - Counts as blocking during a special block
     */
    public boolean m_21254_()
    {
        // The damage handler sets SPECIAL_BLOCK_TICK to 8 and m_8107_ lowers it by one per call.
        // Values 8 down to 4, five calls in all, report true here. Values 3 to 1 still count as
        // specialAction but fall back to the inherited answer.
        if (this.getSpecialBlockTick() > 3)
        {
            return true;
        }
        return super.m_21254_();
    }

    /**
     * 冲刺时高速移动才随机产生疾跑粒子 - Sprint particles only when moving fast during a rush
     */
    public boolean m_5843_() {
        // All three conditions must hold: the m_165925_ value of velocity above 2.5, a 1-in-5
        // roll, and RushTick above 0. RushTick is reset to 0 when a rush begins and then climbs
        // toward 800, so it is zero only on the call right after a rush starts.
        return this.m_20184_().m_165925_() > 2.5D && this.m_217043_().m_188503_(5) == 1 && this.getRushTick() > 0;
    }

    /**
     * BOSS音乐 - BOSS music
     */
    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_MUSIC;
    }

    public boolean m_213824_() {
        return true;
    }

    /**
     * 破盾强度 - Shield break strength
     */
    public int getShieldBreakStrength() {
        // A fixed 600; no config value feeds it.
        return 600;
    }

    /**
     * 冲刺途中不推挤其他实体 - Does not push other entities in the middle of a rush
     */
    public void m_6138_() {
        // Skips the inherited step while RushUseTick is from 1 to 120, the span in which m_8107_
        // calls RushAttack. During the 121–140 wind-up and outside rushes, the inherited step runs
        // as usual.
        if (this.getRushUseTick() <= 0 || this.getRushUseTick() > 120)
        {
            super.m_6138_();
        }
    }

    /**
     * Taken from the config when the entity is created and replaced by m_7378_ from SpellLevel. It
     * is a base value: m_8107_ and the damage handler each derive a working level of spellLevel −
     * 1, spellLevel or spellLevel + 1 from the m_46791_ difficulty.
     */
    public int spellLevel = OtherMainConfig.TyrantOfTheMountainRealmSpellNormalLevel;
    public int getSpellLevel() {
        return this.spellLevel;
    }

    /**
     * Synced state. Each ability has a pair of values. The plain *_TICK value is a cooldown that
     * rises by one per call to a cap: THROW_SPEAR 320, SUMMON_THORN and GRAPPLE 360, GOLDEN_BODY
     * 1200, SHOCK 240, and 800 for the rest. The *_USE_TICK value counts down to 0 while the
     * action plays. Most triggers test the cooldown for its exact cap, so changing a cap means
     * changing both the clamp at the end of m_8107_ and the == test.
     */
    private static final EntityDataAccessor<Boolean> SWORD_USE = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> GOLDEN_BODY = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_CLOTHES = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> CHANGE_SWORD = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ATTACK_USE = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> USE_SPELL_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SPECIAL_BLOCK_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> THROW_SPEAR_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> THROW_SPEAR_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> WONDERLIN_CALL_AND_RUSH_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> WONDERLIN_CALL_AND_RUSH_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GOLDEN_BODY_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GOLDEN_BODY_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GOLDEN_BODY_HAVE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GOLDEN_BODY_MUST_STOP_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SUMMON_THORN_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SUMMON_THORN_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GRAPPLE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GRAPPLE_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> RUSH_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> RUSH_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BLOCK_ATTACK_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BLOCK_ATTACK_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> NEED_SHOCK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SHOCK_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> SHOCK_COOLDOWN = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> SHOCK_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANGRY_ATTACK_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANGRY_ATTACK_USE_TICK = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Plain fields, not synced. blockDestroyTick is a wait in calls before the next
     * Main.BlockDestroy attempt. startAttackTick keeps the sword drawn for up to 600 calls after
     * the last sign of combat.
     */
    private double blockDestroyTick;
    public int startTick;
    public int startAttackTick;
    public void setAttackTick(int attackTick) {
        this.m_20088_().m_135381_(ATTACK_TICK, attackTick);
    }
    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }
    public void setUseSpellTick(int spellTick) {
        this.m_20088_().m_135381_(USE_SPELL_TICK, spellTick);
    }
    public int getUseSpellTick() {
        return this.m_20088_().m_135370_(USE_SPELL_TICK);
    }
    public void setSpecialBlockTick(int BlockTick) {
        this.m_20088_().m_135381_(SPECIAL_BLOCK_TICK, BlockTick);
    }
    public int getSpecialBlockTick() {
        return this.m_20088_().m_135370_(SPECIAL_BLOCK_TICK);
    }
    public void setThrowSpearTick(int throwTick) {
        this.m_20088_().m_135381_(THROW_SPEAR_TICK, throwTick);
    }
    public int getThrowSpearTick() {
        return this.m_20088_().m_135370_(THROW_SPEAR_TICK);
    }
    public void setThrowSpearUseTick(int throwUseTick) {
        this.m_20088_().m_135381_(THROW_SPEAR_USE_TICK, throwUseTick);
    }
    public int getThrowSpearUseTick() {
        return this.m_20088_().m_135370_(THROW_SPEAR_USE_TICK);
    }
    public void setWonderlinCallAndRushTick(int wonderlinCallTick) {
        this.m_20088_().m_135381_(WONDERLIN_CALL_AND_RUSH_TICK, wonderlinCallTick);
    }
    public int getWonderlinCallAndRushTick() {
        return this.m_20088_().m_135370_(WONDERLIN_CALL_AND_RUSH_TICK);
    }
    public void setWonderlinCallAndRushUseTick(int wonderlinCallUseTick) {
        this.m_20088_().m_135381_(WONDERLIN_CALL_AND_RUSH_USE_TICK, wonderlinCallUseTick);
    }
    public int getWonderlinCallAndRushUseTick() {
        return this.m_20088_().m_135370_(WONDERLIN_CALL_AND_RUSH_USE_TICK);
    }
    public void setGoldenBodyTick(int goldenBodyTick) {
        this.m_20088_().m_135381_(GOLDEN_BODY_TICK, goldenBodyTick);
    }
    public int getGoldenBodyTick() {
        return this.m_20088_().m_135370_(GOLDEN_BODY_TICK);
    }
    public void setGoldenBodyUseTick(int goldenBodyUseTick) {
        this.m_20088_().m_135381_(GOLDEN_BODY_USE_TICK, goldenBodyUseTick);
    }
    public int getGoldenBodyUseTick() {
        return this.m_20088_().m_135370_(GOLDEN_BODY_USE_TICK);
    }
    public void setGoldenBodyHaveTick(int goldenBodyHaveTick) {
        this.m_20088_().m_135381_(GOLDEN_BODY_HAVE_TICK, goldenBodyHaveTick);
    }
    public int getGoldenBodyHaveTick() {
        return this.m_20088_().m_135370_(GOLDEN_BODY_HAVE_TICK);
    }
    public void setGoldenBodyMustStopTick(int goldenBodyMustStopTick) {
        this.m_20088_().m_135381_(GOLDEN_BODY_MUST_STOP_TICK, goldenBodyMustStopTick);
    }
    public int getGoldenBodyMustStopTick() {
        return this.m_20088_().m_135370_(GOLDEN_BODY_MUST_STOP_TICK);
    }
    public void setSummonThornTick(int summonThornTick) {
        this.m_20088_().m_135381_(SUMMON_THORN_TICK, summonThornTick);
    }
    public int getSummonThornTick() {
        return this.m_20088_().m_135370_(SUMMON_THORN_TICK);
    }
    public void setSummonThornUseTick(int summonThornUseTick) {
        this.m_20088_().m_135381_(SUMMON_THORN_USE_TICK, summonThornUseTick);
    }
    public int getSummonThornUseTick() {
        return this.m_20088_().m_135370_(SUMMON_THORN_USE_TICK);
    }
    public void setGrappleTick(int grappleTick) {
        this.m_20088_().m_135381_(GRAPPLE_TICK, grappleTick);
    }
    public int getGrappleTick() {
        return this.m_20088_().m_135370_(GRAPPLE_TICK);
    }
    public void setGrappleUseTick(int grappleUseTick) {
        this.m_20088_().m_135381_(GRAPPLE_USE_TICK, grappleUseTick);
    }
    public int getGrappleUseTick() {
        return this.m_20088_().m_135370_(GRAPPLE_USE_TICK);
    }
    public void setRushTick(int rushTick) {
        this.m_20088_().m_135381_(RUSH_TICK, rushTick);
    }
    public int getRushTick() {
        return this.m_20088_().m_135370_(RUSH_TICK);
    }
    public void setRushUseTick(int rushUseTick) {
        this.m_20088_().m_135381_(RUSH_USE_TICK, rushUseTick);
    }
    public int getRushUseTick() {
        return this.m_20088_().m_135370_(RUSH_USE_TICK);
    }
    public void setBlockAttackTick(int blockAttackTick) {
        this.m_20088_().m_135381_(BLOCK_ATTACK_TICK, blockAttackTick);
    }
    public int getBlockAttackTick() {
        return this.m_20088_().m_135370_(BLOCK_ATTACK_TICK);
    }
    public void setBlockAttackUseTick(int blockAttackUseTick) {
        this.m_20088_().m_135381_(BLOCK_ATTACK_USE_TICK, blockAttackUseTick);
    }
    public int getBlockAttackUseTick() {
        return this.m_20088_().m_135370_(BLOCK_ATTACK_USE_TICK);
    }
    public boolean isNeedShock() {
        return this.m_20088_().m_135370_(NEED_SHOCK);
    }
    public void setNeedShock(boolean needShock) {
        this.m_20088_().m_135381_(NEED_SHOCK, needShock);
    }
    public void setShockTick(int shockTick) {
        this.m_20088_().m_135381_(SHOCK_TICK, shockTick);
    }
    public int getShockTick() {
        return this.m_20088_().m_135370_(SHOCK_TICK);
    }
    public void setShockCooldown(float shockCooldown) {
        this.m_20088_().m_135381_(SHOCK_COOLDOWN, shockCooldown);
    }
    public float getShockCooldown() {
        return this.m_20088_().m_135370_(SHOCK_COOLDOWN);
    }
    public void setShockUseTick(int shockUseTick) {
        this.m_20088_().m_135381_(SHOCK_USE_TICK, shockUseTick);
    }
    public int getShockUseTick() {
        return this.m_20088_().m_135370_(SHOCK_USE_TICK);
    }
    public void setAngryAttackTick(int angryAttackTick) {
        this.m_20088_().m_135381_(ANGRY_ATTACK_TICK, angryAttackTick);
    }
    public int getAngryAttackTick() {
        return this.m_20088_().m_135370_(ANGRY_ATTACK_TICK);
    }
    public void setAngryAttackUseTick(int angryAttackUseTick) {
        this.m_20088_().m_135381_(ANGRY_ATTACK_USE_TICK, angryAttackUseTick);
    }
    public int getAngryAttackUseTick() {
        return this.m_20088_().m_135370_(ANGRY_ATTACK_USE_TICK);
    }

    /**
     * True while ChangeSword, any use timer, or the special-block timer is above 0. It blocks new
     * spells in spellNeed and new swings in m_7327_, and it decides damping in m_7023_ and facing
     * in m_8107_. AttackTick is not part of it, so an ordinary swing is not a special action.
     */
    public boolean specialAction() {
        return this.getChangeSword() > 0
                || this.getThrowSpearUseTick() > 0
                || this.getWonderlinCallAndRushUseTick() > 0
                || this.getGoldenBodyUseTick() > 0
                || this.getSummonThornUseTick() > 0
                || this.getGrappleUseTick() > 0
                || this.getRushUseTick() > 0
                || this.getBlockAttackUseTick() > 0
                || this.getShockUseTick() > 0
                || this.getAngryAttackUseTick() > 0
                || this.getSpecialBlockTick() > 0;
    }

    /**
     * The grapple victim is held both as a live reference and as a UUID. m_7380_ writes only the
     * UUID, and getGrappleGet looks it up again after loading. setGrappleGet always updates both
     * fields together.
     */
    @Nullable
    private LivingEntity grappleGet;
    @Nullable
    private UUID grappleGetUUID;
    @Nullable
    public UUID getGrappleGetUUID() {
        return this.grappleGetUUID;
    }
    @Nullable
    public LivingEntity getGrappleGet() {
        // The lookup runs only when the reference is empty, a UUID exists and the level is a
        // ServerLevel. A match that is not a LivingEntity leaves the result null. Once found, the
        // reference is kept until setGrappleGet replaces it.
        if (this.grappleGet == null && this.grappleGetUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.grappleGetUUID);
            if (entity instanceof LivingEntity) {
                this.grappleGet = (LivingEntity)entity;
            }
        }
        return this.grappleGet;
    }
    public void setGrappleGet(@javax.annotation.Nullable LivingEntity entity) {
        this.grappleGet = entity;
        this.grappleGetUUID = entity == null ? null : entity.m_20148_();
    }

    /**
     * Sword-drawn flag. Almost every attack and spell gate requires it. It is turned on while
     * startAttackTick is positive and off once startAttackTick reaches 0 with no special action,
     * and each change starts a 20-call ChangeSword window.
     */
    public boolean isUseSword() {
        return this.m_20088_().m_135370_(SWORD_USE);
    }
    public void setUseSword(boolean value) {
        this.m_20088_().m_135381_(SWORD_USE, value);
    }
    public boolean isGoldenBody() {
        return this.m_20088_().m_135370_(GOLDEN_BODY);
    }
    public void setGoldenBody(boolean value) {
        this.m_20088_().m_135381_(GOLDEN_BODY, value);
    }
    public boolean isNoClothes() {
        return this.m_20088_().m_135370_(NO_CLOTHES);
    }
    public void setNoClothes(boolean value) {
        this.m_20088_().m_135381_(NO_CLOTHES, value);
    }
    /**
     * ChangeSword counts down from 20 after a draw or sheath, and specialAction stays true while
     * it is above 0. Its value also picks the idle pose. After a draw, idle1 plays until the value
     * is 3 or below, then idle2. After a sheath, idle2 plays while the value is above 5, then
     * idle1.
     */
    public int getChangeSword() {
        return this.m_20088_().m_135370_(CHANGE_SWORD);
    }
    public void setChangeSword(int value) {
        this.m_20088_().m_135381_(CHANGE_SWORD, value);
    }
    /**
     * AttackUse is the swing kind, 1 to 6, read by trueHurtFind and trueHurtParticles. It must be
     * set whenever AttackTick is raised, because the hit uses whatever AttackUse holds on the call
     * where AttackTick reaches 10.
     */
    public int getAttackUse() {
        return this.m_20088_().m_135370_(ATTACK_USE);
    }
    public void setAttackUse(int value) {
        this.m_20088_().m_135381_(ATTACK_USE, value);
    }

    /**
     * boss名称 - Boss name
     */
    public void m_6593_(@Nullable Component component) {
        // After the inherited setter, the value from m_5446_ goes to the boss bar; requireNonNull
        // throws if m_5446_ returns null.
        super.m_6593_(component);
        this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
    }

    /**
     * Maps an animation name to the number stored in ANIM_STATE: 1 to 35, in the same order as
     * getAllAnimations. Any other name, including null, gives 0, which m_7350_ handles as
     * stop-all. The idle, rushStart and rushStop states have no number here.
     */
    @Override
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "pull"))
        {
            return 1;
        }
        else if (Objects.equals(animation, "pullAttack"))
        {
            return 2;
        }
        else if (Objects.equals(animation, "back"))
        {
            return 3;
        }
        else if (Objects.equals(animation, "cleave1"))
        {
            return 4;
        }
        else if (Objects.equals(animation, "cleave2"))
        {
            return 5;
        }
        else if (Objects.equals(animation, "cleave3"))
        {
            return 6;
        }
        else if (Objects.equals(animation, "slash1"))
        {
            return 7;
        }
        else if (Objects.equals(animation, "slash2"))
        {
            return 8;
        }
        else if (Objects.equals(animation, "slash3"))
        {
            return 9;
        }
        else if (Objects.equals(animation, "stomp1"))
        {
            return 10;
        }
        else if (Objects.equals(animation, "stomp2"))
        {
            return 11;
        }
        else if (Objects.equals(animation, "stomp3"))
        {
            return 12;
        }
        else if (Objects.equals(animation, "fist1"))
        {
            return 13;
        }
        else if (Objects.equals(animation, "fist2"))
        {
            return 14;
        }
        else if (Objects.equals(animation, "fist3"))
        {
            return 15;
        }
        else if (Objects.equals(animation, "shake1"))
        {
            return 16;
        }
        else if (Objects.equals(animation, "shake2"))
        {
            return 17;
        }
        else if (Objects.equals(animation, "shake3"))
        {
            return 18;
        }
        else if (Objects.equals(animation, "block1"))
        {
            return 19;
        }
        else if (Objects.equals(animation, "block2"))
        {
            return 20;
        }
        else if (Objects.equals(animation, "block3"))
        {
            return 21;
        }
        else if (Objects.equals(animation, "block4"))
        {
            return 22;
        }
        else if (Objects.equals(animation, "block5"))
        {
            return 23;
        }
        else if (Objects.equals(animation, "throw"))
        {
            return 24;
        }
        else if (Objects.equals(animation, "wonderlinCall"))
        {
            return 25;
        }
        else if (Objects.equals(animation, "wonderlinRush"))
        {
            return 26;
        }
        else if (Objects.equals(animation, "gold"))
        {
            return 27;
        }
        else if (Objects.equals(animation, "thorn"))
        {
            return 28;
        }
        else if (Objects.equals(animation, "grapple"))
        {
            return 29;
        }
        else if (Objects.equals(animation, "rushAttack"))
        {
            return 30;
        }
        else if (Objects.equals(animation, "shock"))
        {
            return 31;
        }
        else if (Objects.equals(animation, "angryAttack"))
        {
            return 32;
        }
        else if (Objects.equals(animation, "snapAttack"))
        {
            return 33;
        }
        else if (Objects.equals(animation, "blockAttack"))
        {
            return 34;
        }
        else if (Objects.equals(animation, "dead"))
        {
            return 35;
        }
        return 0;
    }

    /**
     * Builds a new list on each call holding the 35 numbered states in the order of their numbers.
     * The three idle states and rushStart/rushStop are not in it.
     */
    @Override
    public List<AnimationState> getAllAnimations()
    {
        List<AnimationState> animationStateList = new ArrayList<>();
        animationStateList.add(pullAnimationState);
        animationStateList.add(pullAttackAnimationState);
        animationStateList.add(backAnimationState);
        animationStateList.add(cleave1AnimationState);
        animationStateList.add(cleave2AnimationState);
        animationStateList.add(cleave3AnimationState);
        animationStateList.add(slash1AnimationState);
        animationStateList.add(slash2AnimationState);
        animationStateList.add(slash3AnimationState);
        animationStateList.add(stomp1AnimationState);
        animationStateList.add(stomp2AnimationState);
        animationStateList.add(stomp3AnimationState);
        animationStateList.add(fist1AnimationState);
        animationStateList.add(fist2AnimationState);
        animationStateList.add(fist3AnimationState);
        animationStateList.add(shake1AnimationState);
        animationStateList.add(shake2AnimationState);
        animationStateList.add(shake3AnimationState);
        animationStateList.add(block1AnimationState);
        animationStateList.add(block2AnimationState);
        animationStateList.add(block3AnimationState);
        animationStateList.add(block4AnimationState);
        animationStateList.add(block5AnimationState);
        animationStateList.add(throwAnimationState);
        animationStateList.add(wonderlinCallAnimationState);
        animationStateList.add(wonderlinRushAnimationState);
        animationStateList.add(goldAnimationState);
        animationStateList.add(thornAnimationState);
        animationStateList.add(grappleAnimationState);
        animationStateList.add(rushAttackAnimationState);
        animationStateList.add(shockAnimationState);
        animationStateList.add(angryAttackAnimationState);
        animationStateList.add(snapAttackAnimationState);
        animationStateList.add(blockAttackAnimationState);
        animationStateList.add(deadAnimationState);
        return animationStateList;
    }

    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(TyrantOfTheMountainRealmEntity.class, EntityDataSerializers.f_135035_);

    /**
     * 是否被标记为传奇 - Whether this creature is marked as a legend
     */
    public boolean isLegend()
    {
        return this.m_20088_().m_135370_(IS_LEGEND);
    }
    public void setLegend(boolean isLegend)
    {
        this.m_20088_().m_135381_(IS_LEGEND, isLegend);
    }

    /**
     * 返回这个生物是否为传奇
     * - Returns whether this creature is a legend
     */
    public boolean isLegendary()
    {
        // True for a legend, and also when hasPercentageDamage, hasDamageCap and
        // hasDamageCooldownTick all pass through the config lists without IS_LEGEND.
        return this.isLegend() || (this.hasPercentageDamage() && this.hasDamageCap() && this.hasDamageCooldownTick());
    }

    /**
     * Pitch and yaw recorded while RushUseTick runs from 120 down to 101, then reapplied by
     * RushAttack on every later call of the charge. This holds the charge on a fixed heading once
     * the aiming phase ends. Both values are written to and read from the saved tag.
     */
    public float rushFindXRot;
    public float rushFindYRot;

    /**
     * Writes every synced counter and flag under its own key, plus the plain fields. The grapple
     * victim is written only as a UUID and only when one is set. The keys must match m_7378_
     * exactly, since the reader has no fallback for a renamed key other than the tag's default.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        if (this.grappleGetUUID != null) {
            compoundTag.m_128362_("GrappleGet", this.grappleGetUUID);
        }
        compoundTag.m_128379_("IsLegend", isLegend());
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        compoundTag.m_128405_("StartTick", this.startTick);
        compoundTag.m_128405_("AttackTick", this.getAttackTick());
        compoundTag.m_128405_("AttackUse", this.getAttackUse());
        compoundTag.m_128405_("SpecialBlockTick", this.getSpecialBlockTick());
        compoundTag.m_128405_("StartAttackTick", this.startAttackTick);
        compoundTag.m_128405_("SpellTick", this.getUseSpellTick());
        compoundTag.m_128405_("ThrowSpearTick", this.getThrowSpearTick());
        compoundTag.m_128405_("ThrowSpearUseTick", this.getThrowSpearUseTick());
        compoundTag.m_128405_("WonderlinCallAndRushTick", this.getWonderlinCallAndRushTick());
        compoundTag.m_128405_("WonderlinCallAndRushUseTick", this.getWonderlinCallAndRushUseTick());
        compoundTag.m_128405_("GoldenBodyTick", this.getGoldenBodyTick());
        compoundTag.m_128405_("GoldenBodyUseTick", this.getGoldenBodyUseTick());
        compoundTag.m_128405_("GoldenBodyMustStopTick", this.getGoldenBodyMustStopTick());
        compoundTag.m_128405_("GoldenBodyHaveTick", this.getGoldenBodyHaveTick());
        compoundTag.m_128405_("SummonThornTick", this.getSummonThornTick());
        compoundTag.m_128405_("SummonThornUseTick", this.getSummonThornUseTick());
        compoundTag.m_128405_("GrappleTick", this.getGrappleTick());
        compoundTag.m_128405_("GrappleUseTick", this.getGrappleUseTick());
        compoundTag.m_128405_("RushTick", this.getRushTick());
        compoundTag.m_128405_("RushUseTick", this.getRushUseTick());
        compoundTag.m_128405_("BlockAttackTick", this.getBlockAttackTick());
        compoundTag.m_128405_("BlockAttackUseTick", this.getBlockAttackUseTick());
        compoundTag.m_128379_("IsNeedShock", this.isNeedShock());
        compoundTag.m_128405_("ShockTick", this.getShockTick());
        compoundTag.m_128350_("ShockCooldown", this.getShockCooldown());
        compoundTag.m_128405_("ShockUseTick", this.getShockUseTick());
        compoundTag.m_128405_("AngryAttackTick", this.getAngryAttackTick());
        compoundTag.m_128405_("AngryAttackUseTick", this.getAngryAttackUseTick());
        compoundTag.m_128405_("ChangeSword", this.getChangeSword());
        compoundTag.m_128379_("IsUseSword", this.isUseSword());
        compoundTag.m_128379_("IsGoldenBody", this.isGoldenBody());
        compoundTag.m_128379_("IsNoClothes", this.isNoClothes());
        compoundTag.m_128347_("RushFindXRot", this.rushFindXRot);
        compoundTag.m_128347_("RushFindYRot", this.rushFindYRot);
    }

    /**
     * Reads the same keys back. IsUseSword, IsGoldenBody and IsNoClothes are applied only when
     * m_128441_ finds the key, so a tag without them keeps the current values. Every other counter
     * is overwritten from the tag. If the tag lacks GoldenBodyTick, the tag's default replaces the
     * 1200 start value set in m_8097_.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_())
        {
            this.bossEvent.m_6456_(Objects.requireNonNull(this.m_5446_()));
        }
        if (compoundTag.m_128403_("GrappleGet")) {
            this.grappleGetUUID = compoundTag.m_128342_("GrappleGet");
        }

        this.setLegend(compoundTag.m_128471_("IsLegend"));
        this.spellLevel = compoundTag.m_128451_("SpellLevel");
        this.blockDestroyTick = compoundTag.m_128459_("BlockDestroyTick");
        this.startTick = compoundTag.m_128451_("StartTick");
        this.setAttackTick(compoundTag.m_128451_("AttackTick"));
        this.setAttackUse(compoundTag.m_128451_("AttackUse"));
        this.setSpecialBlockTick(compoundTag.m_128451_("SpecialBlockTick"));
        this.startAttackTick = compoundTag.m_128451_("StartAttackTick");
        this.setUseSpellTick(compoundTag.m_128451_("SpellTick"));
        this.setThrowSpearTick(compoundTag.m_128451_("ThrowSpearTick"));
        this.setThrowSpearUseTick(compoundTag.m_128451_("ThrowSpearUseTick"));
        this.setWonderlinCallAndRushTick(compoundTag.m_128451_("WonderlinCallAndRushTick"));
        this.setWonderlinCallAndRushUseTick(compoundTag.m_128451_("WonderlinCallAndRushUseTick"));
        this.setGoldenBodyTick(compoundTag.m_128451_("GoldenBodyTick"));
        this.setGoldenBodyUseTick(compoundTag.m_128451_("GoldenBodyUseTick"));
        this.setGoldenBodyHaveTick(compoundTag.m_128451_("GoldenBodyHaveTick"));
        this.setGoldenBodyMustStopTick(compoundTag.m_128451_("GoldenBodyMustStopTick"));
        this.setSummonThornTick(compoundTag.m_128451_("SummonThornTick"));
        this.setSummonThornUseTick(compoundTag.m_128451_("SummonThornUseTick"));
        this.setGrappleTick(compoundTag.m_128451_("GrappleTick"));
        this.setGrappleUseTick(compoundTag.m_128451_("GrappleUseTick"));
        this.setRushTick(compoundTag.m_128451_("RushTick"));
        this.setRushUseTick(compoundTag.m_128451_("RushUseTick"));
        this.setBlockAttackTick(compoundTag.m_128451_("BlockAttackTick"));
        this.setBlockAttackUseTick(compoundTag.m_128451_("BlockAttackUseTick"));
        this.setNeedShock(compoundTag.m_128471_("IsNeedShock"));
        this.setShockTick(compoundTag.m_128451_("ShockTick"));
        this.setShockCooldown(compoundTag.m_128457_("ShockCooldown"));
        this.setShockUseTick(compoundTag.m_128451_("ShockUseTick"));
        this.setAngryAttackTick(compoundTag.m_128451_("AngryAttackTick"));
        this.setAngryAttackUseTick(compoundTag.m_128451_("AngryAttackUseTick"));
        this.setChangeSword(compoundTag.m_128451_("ChangeSword"));
        if (compoundTag.m_128441_("IsUseSword"))
        {
            this.setUseSword(compoundTag.m_128471_("IsUseSword"));
        }
        if (compoundTag.m_128441_("IsGoldenBody"))
        {
            this.setGoldenBody(compoundTag.m_128471_("IsGoldenBody"));
        }
        if (compoundTag.m_128441_("IsNoClothes"))
        {
            this.setNoClothes(compoundTag.m_128471_("IsNoClothes"));
        }
        this.rushFindXRot = compoundTag.m_128457_("RushFindXRot");
        this.rushFindYRot = compoundTag.m_128457_("RushFindYRot");
        // Re-keys the bar with m_20148_ as it stands after the inherited read.
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Initial values for every synced accessor. GOLDEN_BODY_TICK alone starts at its cap of 1200,
     * so the golden body can be cast without waiting. Every other cooldown starts at 0 and must
     * climb first, e.g. 800 calls before the first rush.
     */
    protected void m_8097_()
    {
        super.m_8097_();
        this.m_20088_().m_135372_(SWORD_USE, false);
        this.m_20088_().m_135372_(GOLDEN_BODY, false);
        this.m_20088_().m_135372_(NO_CLOTHES, false);
        this.m_20088_().m_135372_(CHANGE_SWORD, 0);
        this.m_20088_().m_135372_(ATTACK_USE, 0);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(USE_SPELL_TICK, 0);
        this.m_20088_().m_135372_(SPECIAL_BLOCK_TICK, 0);
        this.m_20088_().m_135372_(THROW_SPEAR_TICK, 0);
        this.m_20088_().m_135372_(THROW_SPEAR_USE_TICK, 0);
        this.m_20088_().m_135372_(WONDERLIN_CALL_AND_RUSH_TICK, 0);
        this.m_20088_().m_135372_(WONDERLIN_CALL_AND_RUSH_USE_TICK, 0);
        this.m_20088_().m_135372_(GOLDEN_BODY_TICK, 1200);
        this.m_20088_().m_135372_(GOLDEN_BODY_USE_TICK, 0);
        this.m_20088_().m_135372_(GOLDEN_BODY_HAVE_TICK, 0);
        this.m_20088_().m_135372_(GOLDEN_BODY_MUST_STOP_TICK, 0);
        this.m_20088_().m_135372_(SUMMON_THORN_TICK, 0);
        this.m_20088_().m_135372_(SUMMON_THORN_USE_TICK, 0);
        this.m_20088_().m_135372_(GRAPPLE_TICK, 0);
        this.m_20088_().m_135372_(GRAPPLE_USE_TICK, 0);
        this.m_20088_().m_135372_(RUSH_TICK, 0);
        this.m_20088_().m_135372_(RUSH_USE_TICK, 0);
        this.m_20088_().m_135372_(BLOCK_ATTACK_TICK, 0);
        this.m_20088_().m_135372_(BLOCK_ATTACK_USE_TICK, 0);
        this.m_20088_().m_135372_(NEED_SHOCK, false);
        this.m_20088_().m_135372_(SHOCK_TICK, 0);
        this.m_20088_().m_135372_(SHOCK_COOLDOWN, 0F);
        this.m_20088_().m_135372_(SHOCK_USE_TICK, 0);
        this.m_20088_().m_135372_(ANGRY_ATTACK_TICK, 0);
        this.m_20088_().m_135372_(ANGRY_ATTACK_USE_TICK, 0);
        this.m_20088_().m_135372_(IS_LEGEND, false);
    }

    /**
     * Acts only on ANIM_STATE and only where m_5776_ is true. 0 stops everything. Numbers 1 to 35
     * start the state with that number in getAnimationState at the current f_19797_ and pass it to
     * stopMostAnimation. Any other number matches no case and changes nothing. The inherited
     * handler runs afterwards for every accessor.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (ANIM_STATE.equals(entityDataAccessor))
        {
            if (this.m_9236_().m_5776_())
            {
                int state = this.f_19804_.m_135370_(ANIM_STATE);
                switch (state)
                {
                    case 0:
                        this.stopAllAnimation();
                        break;

                    case 1:
                        this.pullAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.pullAnimationState);
                        break;

                    case 2:
                        this.pullAttackAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.pullAttackAnimationState);
                        break;

                    case 3:
                        this.backAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.backAnimationState);
                        break;

                    case 4:
                        this.cleave1AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.cleave1AnimationState);
                        break;

                    case 5:
                        this.cleave2AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.cleave2AnimationState);
                        break;

                    case 6:
                        this.cleave3AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.cleave3AnimationState);
                        break;

                    case 7:
                        this.slash1AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.slash1AnimationState);
                        break;

                    case 8:
                        this.slash2AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.slash2AnimationState);
                        break;

                    case 9:
                        this.slash3AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.slash3AnimationState);
                        break;

                    case 10:
                        this.stomp1AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.stomp1AnimationState);
                        break;

                    case 11:
                        this.stomp2AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.stomp2AnimationState);
                        break;

                    case 12:
                        this.stomp3AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.stomp3AnimationState);
                        break;

                    case 13:
                        this.fist1AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.fist1AnimationState);
                        break;

                    case 14:
                        this.fist2AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.fist2AnimationState);
                        break;

                    case 15:
                        this.fist3AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.fist3AnimationState);
                        break;

                    case 16:
                        this.shake1AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.shake1AnimationState);
                        break;

                    case 17:
                        this.shake2AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.shake2AnimationState);
                        break;

                    case 18:
                        this.shake3AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.shake3AnimationState);
                        break;

                    case 19:
                        this.block1AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.block1AnimationState);
                        break;

                    case 20:
                        this.block2AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.block2AnimationState);
                        break;

                    case 21:
                        this.block3AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.block3AnimationState);
                        break;

                    case 22:
                        this.block4AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.block4AnimationState);
                        break;

                    case 23:
                        this.block5AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.block5AnimationState);
                        break;

                    case 24:
                        this.throwAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.throwAnimationState);
                        break;

                    case 25:
                        this.wonderlinCallAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.wonderlinCallAnimationState);
                        break;

                    case 26:
                        this.wonderlinRushAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.wonderlinRushAnimationState);
                        break;

                    case 27:
                        this.goldAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.goldAnimationState);
                        break;

                    case 28:
                        this.thornAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.thornAnimationState);
                        break;

                    case 29:
                        this.grappleAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.grappleAnimationState);
                        break;

                    case 30:
                        this.rushAttackAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.rushAttackAnimationState);
                        break;

                    case 31:
                        this.shockAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.shockAnimationState);
                        break;

                    case 32:
                        this.angryAttackAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.angryAttackAnimationState);
                        break;

                    case 33:
                        this.snapAttackAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.snapAttackAnimationState);
                        break;

                    case 34:
                        this.blockAttackAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.blockAttackAnimationState);
                        break;

                    case 35:
                        this.deadAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.deadAnimationState);
                        break;
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    /**
     * On every call where f_46443_ is false, byte 67 is sent while m_20067_ is false and the
     * target (m_5448_) is a Player passing m_6084_; otherwise 68 is sent. m_7822_ turns 67 into
     * BossMusicPlayer.playBossMusic and 68 into stopBossMusic, so the byte is re-sent on each
     * call, not only when the state changes.
     */
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_)
        {
            if (this.getBossMusic() != null) {
                if (!this.m_20067_() && this.m_5448_() instanceof Player && ((Player)this.m_5448_()).m_6084_())
                {
                    this.m_9236_().m_7605_(this, (byte) 67);
                }
                else
                {
                    this.m_9236_().m_7605_(this, (byte) 68);
                }
            }
        }
    }

    /**
     * Throws or lunges with a spear held by livingEntity. The main-hand stack is used unless it is
     * empty, or a melee weapon that InventoryEntity.isRangeSpear rejects; in those cases a
     * non-empty off-hand stack is used instead. Projectiles are aimed with this boss's rotation,
     * not livingEntity's. In the one call shown, from the throw step, the two are the same entity.
     */
    public void useSelfTridentShoot(LivingEntity livingEntity, LivingEntity target) {
        if (target == null) {
            return;
        }
        ItemStack itemStackSpear = livingEntity.m_21205_();
        if (livingEntity.m_21205_().m_41619_() || (InventoryEntity.isMeleeWeapon(livingEntity.m_21205_()) && !InventoryEntity.isRangeSpear(livingEntity.m_21205_()))) {
            if (!livingEntity.m_21206_().m_41619_()) {
                itemStackSpear = livingEntity.m_21206_();
            }
        }
        if (itemStackSpear.m_41720_() instanceof BravirenItemThrownSpearUse) {
            BravirenItemThrownSpearUse bravirenItemThrownSpearUse = (BravirenItemThrownSpearUse) itemStackSpear.m_41720_();

            if (bravirenItemThrownSpearUse.isBravirenThrownSpear() && bravirenItemThrownSpearUse.BravirenThrownSpearCanRange()) {
                // Riptide lunge: the yaw and pitch in degrees become a direction, which is
                // normalised and scaled to 3 × (1 + level) / 4, e.g. 1.5 at level 1 and 3.0 at
                // level 3. When m_20096_ holds, the user is first moved up by 1.2. Level 3 and
                // above picks the first of the three sounds, level 2 the second, and anything else
                // the third.
                int Riptide = EnchantmentHelper.m_44932_(itemStackSpear);
                if (Riptide > 0 && livingEntity.m_20070_() && bravirenItemThrownSpearUse.BravirenNormalThrownSpearRush()) {
                    float f = livingEntity.m_146908_();
                    float f1 = livingEntity.m_146909_();
                    float f2 = -Mth.m_14031_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
                    float f3 = -Mth.m_14031_(f1 * ((float)Math.PI / 180F));
                    float f4 = Mth.m_14089_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
                    float f5 = Mth.m_14116_(f2 * f2 + f3 * f3 + f4 * f4);
                    float f6 = 3.0F * ((1.0F + (float)Riptide) / 4.0F);
                    f2 *= f6 / f5;
                    f3 *= f6 / f5;
                    f4 *= f6 / f5;
                    livingEntity.m_5997_(f2, f3, f4);
                    if (livingEntity instanceof Player) {
                        Player player = (Player)livingEntity;
                        player.m_204079_(20);
                    }

                    if (livingEntity.m_20096_()) {
                        float f7 = 1.1999999F;
                        livingEntity.m_6478_(MoverType.SELF, new Vec3(0.0D, (double)1.1999999F, 0.0D));
                    }

                    SoundEvent soundevent;
                    if (Riptide >= 3) {
                        soundevent = SoundEvents.f_12519_;
                    } else if (Riptide == 2) {
                        soundevent = SoundEvents.f_12518_;
                    } else {
                        soundevent = SoundEvents.f_12517_;
                    }

                    livingEntity.m_9236_().m_6269_((Player)null, livingEntity, soundevent, SoundSource.PLAYERS, 1.0F, 1.0F);
                } else if (!bravirenItemThrownSpearUse.BravirenNormalThrownSpear()) {
                    Projectile spear = bravirenItemThrownSpearUse.BravirenThrownSpear(livingEntity, itemStackSpear);
                    if (spear == null) {
                        return;
                    }

                    spear.m_37251_(this, this.m_146909_(), this.m_146908_(), 0.0F, 3.0F, 0.0F);
                    if (!livingEntity.m_20067_()) {
                        livingEntity.m_5496_(SoundEvents.f_12520_, 1.0F, 1.0F / (livingEntity.m_217043_().m_188501_() * 0.4F + 0.8F));
                    }

                    livingEntity.m_9236_().m_7967_(spear);
                } else {
                    bravirenItemThrownSpearUse.BravirenNotNormalThrownSpearUse();
                }
            }
        } else if ((itemStackSpear.m_41720_() instanceof TridentItem) && itemStackSpear.m_41720_() == Items.f_42713_) {
            int Riptide = EnchantmentHelper.m_44932_(itemStackSpear);
            if (Riptide > 0 && livingEntity.m_20070_()) {
                float f = livingEntity.m_146908_();
                float f1 = livingEntity.m_146909_();
                float f2 = -Mth.m_14031_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
                float f3 = -Mth.m_14031_(f1 * ((float)Math.PI / 180F));
                float f4 = Mth.m_14089_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
                float f5 = Mth.m_14116_(f2 * f2 + f3 * f3 + f4 * f4);
                float f6 = 3.0F * ((1.0F + (float)Riptide) / 4.0F);
                f2 *= f6 / f5;
                f3 *= f6 / f5;
                f4 *= f6 / f5;
                livingEntity.m_5997_(f2, f3, f4);
                if (livingEntity instanceof Player) {
                    Player player = (Player)livingEntity;
                    player.m_204079_(20);
                }

                if (livingEntity.m_20096_()) {
                    float f7 = 1.1999999F;
                    livingEntity.m_6478_(MoverType.SELF, new Vec3(0.0D, (double)1.1999999F, 0.0D));
                }

                SoundEvent soundevent;
                if (Riptide >= 3) {
                    soundevent = SoundEvents.f_12519_;
                } else if (Riptide == 2) {
                    soundevent = SoundEvents.f_12518_;
                } else {
                    soundevent = SoundEvents.f_12517_;
                }

                livingEntity.m_9236_().m_6269_((Player)null, livingEntity, soundevent, SoundSource.PLAYERS, 1.0F, 1.0F);
            } else {
                ThrownTrident trident = new ThrownTrident(livingEntity.m_9236_(), livingEntity, itemStackSpear);
                trident.m_37251_(this, this.m_146909_(), this.m_146908_(), 0.0F, 3.0F, 0.0F);
                if (!livingEntity.m_20067_()) {
                    livingEntity.m_5496_(SoundEvents.f_12520_, 1.0F, 1.0F / (livingEntity.m_217043_().m_188501_() * 0.4F + 0.8F));
                }

                livingEntity.m_9236_().m_7967_(trident);
            }
        }

    }

    /**
     * Main per-call driver. The order is facing and damping, block breaking, idle poses, sword
     * draw or sheath, the AttackTick countdown and hit, each ability block, and finally the
     * counter updates. Every ability trigger tests a counter for an exact value. Moving the update
     * block earlier would shift every timeline in this method by one call.
     */
    public void m_8107_() {
        super.m_8107_();
        this.bossEvent.update();
        // Runs during a special action other than a rush, shock or grapple, or while AttackTick is
        // above 15 outside a rush. The target goes to m_21563_ with 360 and 360, and m_26573_ is
        // called on m_21573_. The next check repeats the m_26573_ call for any positive
        // AttackTick.
        if ((this.specialAction()
                && this.getRushUseTick() <= 0
                && this.getShockUseTick() <= 0
                && this.getGrappleUseTick() <= 0)
                || (this.getAttackTick() > 15 && this.getRushUseTick() <= 0))
        {
            if (this.m_5448_() != null)
            {
                this.m_21563_().m_24960_(this.m_5448_(), 360F, 360F);
            }
            this.m_21573_().m_26573_();
        }
        if (this.getAttackTick() > 0) {
            this.m_21573_().m_26573_();
        }
        // A 1-in-900 roll per call passes 3 to m_5634_ while m_6084_ holds.
        if (this.m_217043_().m_188503_(900) == 1 && this.m_6084_()) {
            this.m_5634_(3);
        }
        // blockDestroyTick drops by one per call. Once it is at or below 0, Main.BlockDestroy runs
        // with 10.0 when the f_46132_ rule is on and either f_19862_ is set, or the target is
        // higher and f_19863_ is set. A true result restarts the wait at the config value × 20,
        // e.g. 3 becomes 60 calls.
        if (this.blockDestroyTick > 0) {
            this.blockDestroyTick--;
        }
        if (this.blockDestroyTick <= 0) {
            if ((this.f_19862_ || (this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_))
                    && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                boolean flag3 = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                boolean blockHurt = Main.BlockDestroy(this, 10.0F);
                if (blockHurt) {
                    this.blockDestroyTick = OtherMainConfig.TyrantOfTheMountainRealmBreakBlockCooldown * 20.0D;
                }
                if (!this.m_9236_().f_46443_ && !flag3 && this.m_20096_()) {
                    this.m_6135_();
                }
            }
        }

        // idleBase is restarted on every call while m_6084_ holds; m_6153_ stops all three idle
        // states during the death sequence.
        if (this.m_6084_())
        {
            this.idleBaseAnimationState.m_216982_(this.f_19797_);
        }
        if ((this.getChangeSword() <= 3 && this.isUseSword())
                || (this.getChangeSword() > 5 && !this.isUseSword()))
        {
            this.idle1AnimationState.m_216973_();
            if (this.m_6084_())
            {
                this.idle2AnimationState.m_216977_(this.f_19797_);
            }
        }
        else
        {
            this.idle2AnimationState.m_216973_();
            if (this.m_6084_())
            {
                this.idle1AnimationState.m_216977_(this.f_19797_);
            }
        }
        // startAttackTick falls by one per call and is reset to 600 whenever there is a target,
        // m_5912_ holds, a special action runs after its sword change, or a swing is pending. The
        // sword is therefore sheathed only after 600 calls with none of these.
        startAttackTick = Math.max(0, startAttackTick - 1);
        this.setChangeSword(Math.max(0, this.getChangeSword() - 1));
        if (this.m_5448_() != null || this.m_5912_()
                || (this.specialAction() && this.getChangeSword() <= 0)
                || this.getAttackTick() > 0) {
            startAttackTick = 600;
        }
        // Draw and sheath happen only when no special action runs and ChangeSword is 0. Sheathing
        // plays the 20-call back animation. Drawing sets ChangeSword to 20. If the target passes
        // m_6084_, m_217066_, the m_148306_ check and Main.canSee, it also queues a use-2 swing
        // with pullAttack (AttackTick 20, hit 10 calls later); otherwise the plain pull animation
        // plays.
        if (!this.specialAction() && this.getChangeSword() <= 0)
        {
            if (startAttackTick <= 0 && this.isUseSword() && !this.m_9236_().m_5776_())
            {
                this.setUseSword(false);
                this.setChangeSword(20);
                this.setAnimTick(20);
                this.setAnimationState("back");
            }
            if (startAttackTick > 0 && !this.isUseSword())
            {
                if (!this.m_9236_().m_5776_())
                {
                    this.setUseSword(true);
                    this.setChangeSword(20);
                }
                if (this.m_5448_() != null
                        && this.m_5448_().m_6084_()
                        && this.m_217066_(this.m_5448_())
                        && this.m_21574_().m_148306_(this.m_5448_())
                        && Main.canSee(this.m_5448_(), this))
                {
                    if (!this.m_9236_().m_5776_())
                    {
                        this.setAttackTick(20);
                        this.setAttackUse(2);
                        this.setAnimTick(20);
                        this.setAnimationState("pullAttack");
                    }
                }
                else
                {
                    if (!this.m_9236_().m_5776_())
                    {
                        this.setAnimTick(20);
                        this.setAnimationState("pull");
                    }
                }
            }
        }
        if (!this.m_9236_().m_5776_()) {
            // AttackTick keeps falling past zero down to −(config × 20) and stays there, e.g. a
            // config of 1.5 holds it at −30. Positive values mean a swing is pending. m_7327_
            // starts a new swing only at this floor, while spellNeed needs only 0 or below.
            this.setAttackTick(Math.max(-((int)(OtherMainConfig.TyrantOfTheMountainRealmMeleeAttackCooldown * 20.0D)), this.getAttackTick() - 1));
            this.setSpecialBlockTick(Math.max(0, this.getSpecialBlockTick() - 1));
        }
        // Particles appear while a swing is more than 10 calls from landing, e.g. AttackTick 11 to
        // 20 after doHurtTargetFind. The hit is resolved once, on the call where AttackTick equals
        // 10. Every swing source sets AttackTick above 10 after choosing AttackUse.
        if ((this.getAttackTick() > 10 || this.getAngryAttackUseTick() > 10) && this.m_6084_() && !this.specialAction()) {
            this.trueHurtParticles();
        }
        if (this.getAttackTick() == 10 && this.m_6084_()) {
            this.trueHurtFind();
        }

        // Working spell level from difficulty: spellLevel − 1 by default, spellLevel on NORMAL and
        // spellLevel + 1 on HARD. With a base of 3, that gives 2, 3 or 4. The damage handler
        // repeats this rule to size its shock search box.
        int level = this.getSpellLevel() - 1;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            level = this.getSpellLevel();
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            level = this.getSpellLevel() + 1;
        }

        // Both lists keep entities within 64 on each axis that are not the target and do not
        // target this boss. When either side has a team (m_5647_), they must also pass m_7307_.
        // Tyrants match both lists because of the superclass. They are used only to cap the
        // Wonderlin call.
        List<TyrantOfTheMountainRealmEntity> listTyrant = this.m_9236_().m_45976_(TyrantOfTheMountainRealmEntity.class, this.m_20191_().m_82377_(64D, 64D, 64D));
        listTyrant.removeIf(findEntity -> this.m_5448_() == findEntity || findEntity.m_5448_() == this || ((this.m_5647_() != null || findEntity.m_5647_() != null) && !findEntity.m_7307_(this)));

        List<BaseWonderlinEntity> listWonderlin = this.m_9236_().m_45976_(BaseWonderlinEntity.class, this.m_20191_().m_82377_(64D, 64D, 64D));
        listWonderlin.removeIf(findEntity -> this.m_5448_() == findEntity || findEntity.m_5448_() == this || ((this.m_5647_() != null || findEntity.m_5647_() != null) && !findEntity.m_7307_(this)));

        // Throw
        if (this.getThrowSpearTick() == 320 && this.spellNeed(12F,24F,2) && !this.m_9236_().m_5776_()) {
            this.setThrowSpearUseTick(45);
            this.setUseSpellTick(55);
        }
        if (this.getThrowSpearUseTick() == 45 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setThrowSpearTick(0);
                this.setAnimTick(45);
                this.setAnimationState("throw");
            }
            if (this.m_9236_() instanceof ServerLevel _level && !this.m_20145_())
                _level.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.MOUNTAIN_REALM_FLAG_SPEAR_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0, 0, 0, 0);
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_SHOOT, 5, 1);
            }
        }
        if (this.getThrowSpearUseTick() > 0 && this.m_6084_() && this.m_5448_() != null) {
            this.m_21563_().m_24960_(this.m_5448_(), 360F, 360F);
        }
        if (this.getThrowSpearUseTick() == 12 && this.m_6084_()) {
            if (this.m_5448_() != null) {
                this.m_21563_().m_24960_(this.m_5448_(), 360F, 360F);
            }

            // The spear count comes from config. If the off hand passes
            // InventoryEntity.isRangeSpear, useSelfTridentShoot throws that weapon first and the
            // loop throws one fewer. Flag spears fan out in yaw from −3 in steps of 3, so a count
            // of 3 with no ranged spear aims at −3, 0 and +3, each at speed 3 with no spread.
            int count = OtherMainConfig.TyrantOfTheMountainRealmFlagSpearCount;
            if (InventoryEntity.isRangeSpear(this.m_21206_())) {
                this.useSelfTridentShoot(this, this.m_5448_());
                count--;
            }
            for (int i = 0; i < count; i++) {
                ThrownMountainRealmFlagSpearEntity flagSpearEntity = new ThrownMountainRealmFlagSpearEntity(this.m_9236_(), this, new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_FLAG_SPEAR.get()));
                flagSpearEntity.m_37251_(this, this.m_146909_(), this.m_146908_() - 3F + i * 3, 0F, 3F, 0F);
                if (!this.m_20067_()) {
                    this.m_5496_(SoundEvents.f_12520_, 1F, 1F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
                }
                this.m_9236_().m_7967_(flagSpearEntity);
            }
        }
        // WonderlinCall

        if (this.getWonderlinCallAndRushTick() == 800 && this.spellNeed(6F,18F,4)
                && listWonderlin.size() < listTyrant.size() * 12 && !this.m_9236_().m_5776_()) {
            this.setWonderlinCallAndRushUseTick(75);
            this.setUseSpellTick(85);
        }
        if (this.getWonderlinCallAndRushUseTick() == 75 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setWonderlinCallAndRushTick(0);
                this.setAnimTick(40);
                this.setAnimationState("wonderlinCall");
            }
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_CALL, 5, 1);
            }
        }
        if (this.getWonderlinCallAndRushUseTick() == 60 && this.m_6084_()) {
            OtherSpellFind.WonderlinCall(this, level, level, 4, 32);
        }
        if (this.getWonderlinCallAndRushUseTick() == 35 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setAnimTick(35);
                this.setAnimationState("wonderlinRush");
            }
            // Every BaseWonderlinEntity within 12 on each axis and at most 24 away is moved to a
            // spot from Main.findSpawnPositionNearFillOnBlock(this, 3), except this boss, other
            // tyrants, and entities the team rule skips. The spot is looked up again for each ally
            // moved.
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                List<BaseWonderlinEntity> list = serverLevel.m_45976_(BaseWonderlinEntity.class, this.m_20191_().m_82377_(12D, 12D, 12D));
                for (BaseWonderlinEntity wonderlin : list) {
                    if (wonderlin != null && wonderlin != this && !(wonderlin instanceof TyrantOfTheMountainRealmEntity)) {
                        if (!(this.m_20270_(wonderlin) > 24F)) {
                            if ((wonderlin.m_5647_() != null || this.m_5647_() != null) && !this.m_7307_(wonderlin)) {
                                continue;
                            }
                            BlockPos transport = Main.findSpawnPositionNearFillOnBlock(this, 3);
                            wonderlin.m_20219_(transport.m_252807_());
                        }
                    }
                }
            }
        }
        // WonderlinRush(this, 8) runs. AttackTick 11 with use 2 then lands the boss's own hit on
        // the next call, once the countdown reaches 10.
        if (this.getWonderlinCallAndRushUseTick() == 15 && this.m_6084_()) {
            OtherSpellFind.WonderlinRush(this, 8);
            if (!this.m_9236_().m_5776_()) {
                this.setAttackTick(11);
                this.setAttackUse(2);
            }
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_RUSH, 5, 1);
            }
        }
        // Golden
        if (this.getGoldenBodyTick() == 1200 && this.spellNeed(0F,32F,1)
                && this.getGoldenBodyHaveTick() <= 0 && !this.m_9236_().m_5776_()) {
            this.setGoldenBodyUseTick(50);
            this.setUseSpellTick(60);
        }
        if (this.getGoldenBodyUseTick() == 50 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setGoldenBodyTick(0);
                this.setAnimTick(50);
                this.setAnimationState("gold");
            }
            if (this.m_9236_() instanceof ServerLevel _level && !this.m_20145_())
                _level.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.GOLDEN_ARMOR_PROTECTION_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0, 0, 0, 0);
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_GOLD, 5, 1);
            }
        }
        if (this.getGoldenBodyUseTick() == 20 && this.m_6084_() && !this.m_9236_().m_5776_()) {
            this.setGoldenBodyHaveTick(320);
            this.setGoldenBodyMustStopTick(2880);
        }
        if (this.getGoldenBodyHaveTick() > 0) {
            this.setGoldenBodyTick(0);
        }
        // GOLDEN_BODY follows the two timers: it is on while HaveTick is positive and off once
        // HaveTick or MustStopTick reaches 0. Hits raise HaveTick in the damage handler up to 320,
        // but nothing raises MustStopTick, so one casting lasts at most 2880 calls.
        if (this.getGoldenBodyHaveTick() > 0 && !this.isGoldenBody() && !this.m_9236_().m_5776_()) {
            this.setGoldenBody(true);
        }
        if ((this.getGoldenBodyHaveTick() <= 0 || this.getGoldenBodyMustStopTick() <= 0) && this.isGoldenBody() && !this.m_9236_().m_5776_()) {
            this.setGoldenBody(false);
        }
        // Thorn
        if (this.getSummonThornTick() == 360 && this.spellNeed(0F,18F,2) && !this.m_9236_().m_5776_()) {
            this.setSummonThornUseTick(40);
            this.setUseSpellTick(45);
        }
        if (this.getSummonThornUseTick() == 40 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setSummonThornTick(0);
                this.setAnimTick(40);
                this.setAnimationState("thorn");
            }
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_THORN, 5, 1);
            }
        }
        if (this.getSummonThornUseTick() == 25 && this.m_6084_()) {
            if (this.m_5448_() != null) {
                OtherSpellList.ThornSpike(level, this, this.m_5448_()).spellUse();
            } else {
                OtherSpellList.ThornSpike(level, this, this).spellUse();
            }
        }
        // Grapple
        if (this.spellNeedGrapple()) {
            if (!this.m_9236_().m_5776_()) {
                this.setGrappleUseTick(60);
                this.setUseSpellTick(60);
            }
            if (this.m_5448_() != null) {
                this.m_21563_().m_24960_(this.m_5448_(), 360F, 360F);
            }
        }
        if (this.getGrappleUseTick() == 60 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setGrappleTick(0);
                this.setAnimTick(60);
                this.setAnimationState("grapple");
            }
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_GRAPPLE, 5, 1);
            }
            if (this.m_9236_() instanceof ServerLevel _level && !this.m_20145_()) {
                _level.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.GRAPPLE_TOSS_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0, 0, 0, 0);
            }
        }
        // Catch at 48: the target must be in isWithinGrappleAttackRange with 0.5, pass the
        // m_148306_ check and be visible through Main.canSee. A non-player target also gets a
        // 10-call ENSLAVEMENT effect. On a miss GrappleGet stays null, and the cancel check below
        // ends the grapple once the timer drops under 30.
        if (this.getGrappleUseTick() == 48 && this.m_6084_() && this.m_5448_() != null
                && this.isWithinGrappleAttackRange(this.m_5448_(), 0.5F)
                && this.m_21574_().m_148306_(this.m_5448_())
                && Main.canSee(this.m_5448_(), this)) {
            if (!this.m_9236_().m_5776_()) {
                this.setGrappleGet(this.m_5448_());
            }
            if (!this.m_5448_().m_9236_().m_5776_() && !(this.m_5448_() instanceof Player) && this.m_5448_() != null) {
                this.m_5448_().m_147207_(new MobEffectInstance(BravirenMobEffects.ENSLAVEMENT.get(), 10, 0, false, false), this);
            }
        }
        if (this.getGrappleGet() != null && this.m_6084_()) {
            LivingEntity livingEntity = this.getGrappleGet();
            // Carry path while a victim is held. From 47 down to 28 the height is 1 + (22 − (t −
            // 27)) × 0.125, rising from 1.25 at t = 47 to 3.625 at t = 28, at radius 1.5 and angle
            // 15. From 27 down to 23 the victim is at radius 2.0, angle 135, height 3.5. At 21 it
            // moves to angle 45.
            if (this.getGrappleUseTick() > 27 && this.getGrappleUseTick() < 48) {
                this.grappleMove(livingEntity, 1.5F, 15F,1F + (22 - (this.getGrappleUseTick() - 27)) * 0.125F);
            }
            if (this.getGrappleUseTick() > 22 && this.getGrappleUseTick() <= 27) {
                this.grappleMove(livingEntity, 2F, 135F,  3.5F);
            }
            if (this.getGrappleUseTick() == 21) {
                this.grappleMove(livingEntity, 1.5F, 45F, 3.5F);
            }
            // Slam at 20: the victim is placed 4 up and hit for f_22281_ × 2.5 plus min(victim
            // m_21233_ / 18, boss m_21223_ / 5). With the default 12 and a victim m_21233_ of 20,
            // that is 30 + 1.11 = 31.11. AttackTick 11 with use 5 also queues a shake swing for
            // the next call, and a ServerPlayer victim that survives receives the advancement.
            if (this.getGrappleUseTick() == 20) {
                this.grappleMove(livingEntity, 1.0F, 15F, 4F);
                // Give attack
                AttackFind.attackBegin(this, livingEntity);
                float damage = (float) this.m_21133_(Attributes.f_22281_) * 2.5F;
                damage += Math.min(livingEntity.m_21233_() / 18F, this.m_21223_() / 5F);
                AttackFind.attackAfter(this, livingEntity, 0F, 0F, true, damage);
                if (!this.m_9236_().m_5776_()) {
                    this.setAttackTick(11);
                    this.setAttackUse(5);
                }
                if (this.getGrappleGet() != null && this.getGrappleGet().m_6084_()
                        && this.getGrappleGet().m_21223_() > 0F) {
                    if (this.getGrappleGet() instanceof ServerPlayer serverPlayer) {
                        AdvancementEvent.AdvancementGive(serverPlayer, "jerotesvillage:copper_head_iron_arms");
                    }
                }
            }
            // From 19 down to 14 the angle is −10 + (t − 12) × 6, going from 32 at t = 19 to 2 at
            // t = 14, at radius 1.5 and height 4. At 13 it is 45.
            if (this.getGrappleUseTick() > 13 && this.getGrappleUseTick() < 20) {
                this.grappleMove(livingEntity, 1.5F, -10 + ((this.getGrappleUseTick() - 12) * 6), 4F);
            }
            if (this.getGrappleUseTick() == 13) {
                this.grappleMove(livingEntity, 1.0F, 45F, 4F);
            }
            // Fling at 12: the look direction from m_146908_ and m_146909_ has its X and Z scaled
            // by 1.25 / length × 4, which is 5 for a unit vector. Its Y is scaled by 0.25 / length
            // × 2 + 0.25, which is 0.75. The victim gets m_6853_(false), this velocity through
            // m_20334_, and 20 added to f_19789_.
            if (this.getGrappleUseTick() == 12) {
                float f = this.m_146908_();
                float f1 = this.m_146909_();
                float f2 = -Mth.m_14031_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
                float f3 = -Mth.m_14031_(f1 * ((float)Math.PI / 180F));
                float f4 = Mth.m_14089_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
                float f5 = Mth.m_14116_(f2 * f2 + f3 * f3 + f4 * f4);
                float f6 = 1.25F;
                livingEntity.m_6853_(false);
                f2 *= f6 / f5 * 4.0F;
                f3 *= 0.25F / f5 * 2.0F + 0.25F;
                f4 *= f6 / f5 * 4.0F;
                livingEntity.m_20334_(f2, f3, f4);
                livingEntity.f_19789_ += 20F;
            }
        }
        // Cancel: if the timer is between 1 and 29 and no victim is held, the grapple ends at once
        // with a 5-call spell lock and the animation stopped. After a successful catch this
        // happens only once the victim has been released.
        if (this.getGrappleUseTick() > 0 && this.getGrappleUseTick() < 30
                && this.getGrappleGet() == null && this.m_6084_() && !this.m_9236_().m_5776_()) {
            this.setGrappleGet(null);
            this.setGrappleUseTick(0);
            this.setAnimTick(0);
            this.setUseSpellTick(5);
            this.grappleAnimationState.m_216973_();
        }
        // Release: the victim is dropped when m_6084_ fails for the boss, when the timer has
        // reached 0 with a victim still set, or when a held Player passes m_6144_.
        if (!this.m_6084_() || (this.getGrappleUseTick() <= 0 && this.getGrappleGet() != null)
                || (this.getGrappleGet() != null && this.getGrappleGet() instanceof Player && ((Player)this.getGrappleGet()).m_6144_())) {
            if (!this.m_9236_().m_5776_()) {
                this.setGrappleGet(null);
            }
        }
        // Rush
        if (this.getRushTick() == 800 && this.spellNeed(5F,24F,1)) {
            if (!this.m_9236_().m_5776_()) {
                this.setRushUseTick(140);
                this.setUseSpellTick(145);
            }
            if (this.m_5448_() != null) {
                this.m_21563_().m_24960_(this.m_5448_(), 360F, 360F);
            }
        }
        if (this.getRushUseTick() == 140 && this.m_6084_()) {
            this.rushStartAnimationState.m_216977_(this.f_19797_);
            if (!this.m_9236_().m_5776_()) {
                this.setRushTick(0);
            }
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_RUSH_ATTACK, 5, 1);
            }
            if (this.m_9236_() instanceof ServerLevel _level && !this.m_20145_())
                _level.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.CHARGE_CHOP_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0, 0, 0, 0);
            if (this.m_5448_() != null)
            {
                this.m_21563_().m_24960_(this.m_5448_(), 360F, 360F);
            }
        }
        // On every fifth call of the charge (timer divisible by 5), all living entities within 16
        // on each axis other than the boss get QUAKE for 20. If the f_46132_ rule and
        // getMobGriefingEvent both allow it, blocks in the body box passed through m_82400_(1) and
        // raised by 1 are broken.
        if (this.getRushUseTick() <= 120 && this.getRushUseTick() > 0 && this.m_6084_()) {
            if (this.getRushUseTick() > 100) {
                if (this.m_5448_() != null)
                {
                    this.m_21563_().m_24960_(this.m_5448_(), 360F, 360F);
                }
                this.rushFindXRot = this.m_146909_();
                this.rushFindYRot = this.m_146908_();
            }
            this.RushAttack();
            if (this.getRushUseTick() % 5 == 0) {
                this.m_21573_().m_26573_();
                List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16D, 16D, 16D));
                for (LivingEntity shake : listShake) {
                    if (shake != null) {
                        if (shake != this && !(this.m_20280_(shake) > Double.MAX_VALUE)) {
                            if (!shake.m_9236_().m_5776_()) {
                                shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                            }
                        }
                    }
                }
                if (!this.m_9236_().m_5776_()) {
                    boolean flag3 = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
                    if (flag3 && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) {
                        AABB aabb = this.m_20191_().m_82400_(1F).m_82386_(0D, 1D, 0D);
                        for (BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                            BlockState blockstate = this.m_9236_().m_8055_(blockpos);
                            // Only hardness from 0 up to, but not including, 5 is broken; negative
                            // hardness is skipped. Blocks in the four listed tags take the
                            // false-flag m_46953_ call when the roll is above 0.05, which is 95%
                            // of the time. All other blocks, and the remaining 5%, take the
                            // true-flag call, each only after onEntityDestroyBlock approves.
                            float hardness = blockstate.m_60800_(this.m_9236_(), blockpos);
                            if (hardness >= 5F || hardness < 0F) {
                                continue;
                            }
                            if (ForgeEventFactory.onEntityDestroyBlock(this, blockpos, blockstate)) {
                                if (blockstate.m_204336_(BlockTags.f_278411_) || blockstate.m_204336_(BlockTags.f_144274_) || blockstate.m_204336_(BlockTags.f_215823_) || blockstate.m_204336_(BlockTags.f_144266_)) {
                                    if (this.m_217043_().m_188501_() > 0.05) {
                                        flag3 = this.m_9236_().m_46953_(blockpos, false, this) || flag3;
                                        continue;
                                    }
                                }
                                flag3 = this.m_9236_().m_46953_(blockpos, true, this) || flag3;
                            }
                        }
                    }
                }
            }
        }
        // End of the charge: the rushAttack swing starts at exactly 20. It can also start anywhere
        // from 60 down to 21 when the target is gone, more than 24 away, in grapple reach and
        // visible, outside the three size classes, on the no-special-knockback list, or passing
        // m_6144_. Setting the timer to 20 skips ahead, so the last 20 calls always use the slow
        // step. AttackTick 20 with use 1 lands a cleave 10 calls later.
        boolean rush1 = this.getRushUseTick() == 20;
        boolean rush2 = this.getRushUseTick() <= 60 && this.getRushUseTick() > 20;
        boolean rush3 = this.m_5448_() != null && (!(Main.mobSizeSmall(this.m_5448_()) || Main.mobSizeMedium(this.m_5448_()) || Main.mobSizeLarge(this.m_5448_()))
                || EntityAndItemFind.isNoSpecialKnockback(this.m_5448_().m_6095_()) || this.m_5448_().m_6144_());
        boolean rush4 = this.m_5448_() == null;
        boolean rush5 = this.m_5448_() != null && this.m_20270_(this.m_5448_()) > 24F;
        boolean rush6 = this.m_5448_() != null && this.isWithinGrappleAttackRange(this.m_5448_(), 0.5F) && this.m_21574_().m_148306_(this.m_5448_()) && Main.canSee(this.m_5448_(), this);
        if ((rush1 && this.m_6084_()) || (rush2 && this.m_6084_() && (rush3 || rush4 || rush5 || rush6))) {
            if (!this.m_9236_().m_5776_()) {
                this.setAttackTick(20);
                this.setAttackUse(1);
                this.setRushUseTick(20);
                this.setAnimTick(20);
                this.setAnimationState("rushAttack");
            }
        }
        if (this.getRushUseTick() == 20 && this.m_6084_()) {
            this.rushStopAnimationState.m_216977_(this.f_19797_);
        }
        // At 0 both rush-only states are stopped here, since they have no number in
        // getAnimationState.
        if (this.getRushUseTick() <= 0) {
            this.rushStartAnimationState.m_216973_();
            this.rushStopAnimationState.m_216973_();
        }
        // BlockAttack
        if (this.getBlockAttackTick() == 800 && this.spellNeed(0F,24F,2) && !this.m_9236_().m_5776_()) {
            this.setBlockAttackUseTick(40);
            this.setUseSpellTick(45);
        }
        if (this.getBlockAttackUseTick() == 40 && this.m_6084_() && !this.m_9236_().m_5776_()) {
            this.setBlockAttackTick(0);
            this.setAnimTick(40);
            this.setAnimationState("blockAttack");
        }
        if (this.getBlockAttackUseTick() == 25 && this.m_6084_()) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_BLOCK_ATTACK, 5, 1);
            }
            OtherSpellFind.EarthquakeKick(this, level * 2, level, 30, 10, true);
        }
        if (this.getBlockAttackUseTick() == 15 && this.m_6084_()) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_BLOCK_ATTACK, 5, 1);
            }
        }
        // Shock
        if (this.getShockCooldown() >= this.m_21223_() / 4.0F && this.getShockTick() >= 240
                && this.getUseSpellTick() <= 0 && this.isUseSword()
                && !this.specialAction() && this.m_6084_()
                && this.getAttackTick() <= 0 && !this.isNeedShock()
                && !this.m_9236_().m_5776_()) {
            this.setNeedShock(true);
        }
        if (this.getShockUseTick() == 40 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setUseSpellTick(40);
                this.setAnimTick(40);
                this.setAnimationState("shock");
            }
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_SHOCK, 5, 1);
            }
        }
        // At 20, NoClothes is set when m_21223_ is at or below half of m_21233_ and cleared above
        // that. Then IndomitableWill runs at the working level with the boss as both caster and
        // target.
        if (this.getShockUseTick() == 20 && this.m_6084_()) {
            if (this.m_21223_() > this.m_21233_() / 2.0F) {
                if (this.isNoClothes() && !this.m_9236_().m_5776_())
                {
                    this.setNoClothes(false);
                }
            } else {
                if (!this.isNoClothes() && !this.m_9236_().m_5776_())
                {
                    this.setNoClothes(true);
                }
            }
            OtherSpellList.IndomitableWill(level, this, this).spellUse();
        }

        // Angry Attack
        if (this.getAngryAttackTick() == 800 && this.spellMeleeNeed(0.15F,2)
                && !this.m_9236_().m_5776_()) {
            this.setAngryAttackUseTick(70);
            this.setUseSpellTick(80);
        }
        if (this.getAngryAttackUseTick() == 70 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setAngryAttackTick(0);
                this.setAnimTick(70);
                this.setAttackUse(2);
                this.setAttackTick(30);
                this.setAnimationState("angryAttack");
            }
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ANGRY_ATTACK, 5, 1);
            }
            if (this.m_9236_() instanceof ServerLevel _level && !this.m_20145_())
                _level.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.FURIOUS_ASSAULT_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0, 0, 0, 0);
        }
        if (this.getAngryAttackUseTick() == 45 && this.m_6084_()) {
            this.setAttackUse(2);
            this.setAttackTick(15);
        }
        if (this.getAngryAttackUseTick() == 35 && this.m_6084_()) {
            this.setAttackUse(2);
            this.setAttackTick(15);
        }
        if (this.getAngryAttackUseTick() == 25 && this.m_6084_()) {
            this.setAttackUse(2);
            this.setAttackTick(15);
        }
        if (this.getAngryAttackUseTick() == 15 && this.m_6084_()) {
            this.setAttackUse(1);
            this.setAttackTick(15);
        }

        // Counter update, run only where m_5776_ is false. Every use timer and the spell lock drop
        // by one to a floor of 0, and every cooldown rises by one to its cap. These caps must
        // equal the values the triggers test for, e.g. 320 for the throw.
        if (!this.m_9236_().m_5776_()) {
            this.setUseSpellTick(Math.max(0, this.getUseSpellTick() - 1));
            this.setThrowSpearTick(Math.min(320, this.getThrowSpearTick() + 1));
            this.setThrowSpearUseTick(Math.max(0, this.getThrowSpearUseTick() - 1));
            this.setWonderlinCallAndRushTick(Math.min(800, this.getWonderlinCallAndRushTick() + 1));
            this.setWonderlinCallAndRushUseTick(Math.max(0, this.getWonderlinCallAndRushUseTick() - 1));
            this.setGoldenBodyTick(Math.min(1200, this.getGoldenBodyTick() + 1));
            this.setGoldenBodyUseTick(Math.max(0, this.getGoldenBodyUseTick() - 1));
            this.setGoldenBodyHaveTick(Math.max(0, this.getGoldenBodyHaveTick() - 1));
            this.setGoldenBodyMustStopTick(Math.max(0, this.getGoldenBodyMustStopTick() - 1));
            this.setSummonThornTick(Math.min(360, this.getSummonThornTick() + 1));
            this.setSummonThornUseTick(Math.max(0, this.getSummonThornUseTick() - 1));
            this.setGrappleTick(Math.min(360, this.getGrappleTick() + 1));
            this.setGrappleUseTick(Math.max(0, this.getGrappleUseTick() - 1));
            this.setRushTick(Math.min(800, this.getRushTick() + 1));
            this.setRushUseTick(Math.max(0, this.getRushUseTick() - 1));
            this.setBlockAttackTick(Math.min(800, this.getBlockAttackTick() + 1));
            this.setBlockAttackUseTick(Math.max(0, this.getBlockAttackUseTick() - 1));
            this.setShockTick(Math.min(240, this.getShockTick() + 1));
            this.setShockUseTick(Math.max(0, this.getShockUseTick() - 1));
            this.setAngryAttackTick(Math.min(800, this.getAngryAttackTick() + 1));
            this.setAngryAttackUseTick(Math.max(0, this.getAngryAttackUseTick() - 1));
        }
    }

    /**
     * Shared gate for ranged spells. It needs no spell lock, the sword drawn, no special action,
     * m_21525_ false, m_6084_ true, AttackTick at 0 or below, and a target passing m_6084_ at a
     * distance strictly between minDis and maxDis. The final roll passes 1 time in needTime × 20,
     * e.g. 1 in 80 for needTime 4. The roll is repeated on every call while the cooldown sits at
     * its cap.
     */
    public boolean spellNeed(float minDis, float maxDis, int needTime) {
        return this.getUseSpellTick() <= 0
                && this.isUseSword()
                && !this.specialAction() && !this.m_21525_()
                && this.m_6084_() && this.getAttackTick() <= 0
                && this.m_5448_() != null && this.m_5448_().m_6084_()
                && this.m_5448_().m_20270_(this) > minDis
                && this.m_5448_().m_20270_(this) < maxDis
                && this.m_217043_().m_188503_(needTime * 20) == 1;
    }

    /**
     * Same gate as spellNeed, but the distance window is replaced by isWithinGrappleAttackRange
     * with sightDis.
     */
    public boolean spellMeleeNeed(float sightDis, int needTime) {
        return this.getUseSpellTick() <= 0
                && this.isUseSword()
                && !this.specialAction() && !this.m_21525_()
                && this.m_6084_() && this.getAttackTick() <= 0
                && this.m_5448_() != null && this.m_5448_().m_6084_()
                && this.isWithinGrappleAttackRange(this.m_5448_(), sightDis)
                && this.m_217043_().m_188503_(needTime * 20) == 1;
    }

    /**
     * Grapple gate: spellNeed's state checks, plus the target in grapple range with 0.25, in one
     * of the three size classes, and not on the no-special-knockback list. The grapple cooldown
     * must be at 360, unless the target is a Mob with m_21223_ under 40, which bypasses the
     * cooldown. A final 1-in-20 roll follows.
     */
    public boolean spellNeedGrapple() {
        return this.getUseSpellTick() <= 0
                && this.isUseSword()
                && !this.specialAction() && !this.m_21525_()
                && this.m_6084_() && this.getAttackTick() <= 0
                && this.m_5448_() != null && this.m_5448_().m_6084_()
                && this.isWithinGrappleAttackRange(this.m_5448_(), 0.25F)
                && (Main.mobSizeSmall(this.m_5448_()) || Main.mobSizeMedium(this.m_5448_()) || Main.mobSizeLarge(this.m_5448_()))
                && !EntityAndItemFind.isNoSpecialKnockback(this.m_5448_().m_6095_())
                && (this.getGrappleTick() == 360 || (this.m_5448_().m_21223_() < 40F && this.m_5448_() instanceof Mob))
                && this.m_217043_().m_188503_(20) == 1;
    }

    /**
     * m_82381_ test of the m_292684_ box, after m_82400_(motionOffset), against the entity's box.
     */
    public boolean isWithinGrappleAttackRange(LivingEntity entity, float motionOffset) {
        return this.m_292684_().m_82400_(motionOffset).m_82381_(entity.m_20191_());
    }

    /**
     * Places the victim radius x and height yy from the boss, at the m_146908_ angle converted to
     * radians plus (90 − y) degrees. With y = 90 the offset is zero; with y = 0 it is a quarter
     * turn. Velocity is zeroed after every move, so between placements the victim keeps none.
     */
    public void grappleMove(LivingEntity livingEntity, float x, float y, float yy) {
        float f16 = 90.0F;
        float f17 = ((f16 - y) * 3.1415927F / 180.0F);
        double d5 = this.m_20185_() + x * Mth.m_14089_((float) (this.m_146908_() * Math.PI / 180 + f17));
        double d6 = this.m_20186_() + yy;
        double d7 = this.m_20189_() + x * Mth.m_14031_((float) (this.m_146908_() * Math.PI / 180 + f17));
        livingEntity.m_6021_(d5, d6, d7);
        livingEntity.m_20334_(0D, 0D, 0D);
    }

    /**
     * Turns AttackUse into trueHurt arguments, in the order reach, trace, factor, knockback,
     * shield break, stomp. 1: 1.25, yes, 1.6, 1.0, break. 2: 1.0, yes, 1.4, 1.5. 3: 0.75, no, 1.2,
     * 1.0, stomp. 4: 1.0, yes, 1.2, 2.0, break. 5: 1.75, no, 1.0, 2.0, break and stomp. 6: 3.0,
     * yes, 2.0, 3.0, break. Any other value does nothing.
     */
    public void trueHurtFind() {
        if (this.getAttackUse() == 1) {
            this.trueHurt(1, 1.25F, true, 1.6F, 1.0F, true, false);
        } else if (this.getAttackUse() == 2) {
            this.trueHurt(2, 1F, true, 1.4F, 1.5F, false, false);
        } else if (this.getAttackUse() == 3) {
            this.trueHurt(3, 0.75F, false, 1.2F, 1F, false, true);
        } else if (this.getAttackUse() == 4) {
            this.trueHurt(4, 1F, true, 1.2F, 2F, true, false);
        } else if (this.getAttackUse() == 5) {
            this.trueHurt(5, 1.75F, false, 1F, 2.0F, true, true);
        } else if (this.getAttackUse() == 6) {
            this.trueHurt(6, 3F, true, 2F, 3F, true, false);
        }
    }

    /**
     * Picks a swing using one float roll and one integer roll from 0 to 29. For a uniform float in
     * [0, 1): above 0.90 gives cleave (10%), 0.55–0.90 slash (35%), 0.40–0.55 stomp (15%),
     * 0.15–0.40 fist (25%), 0.035–0.15 shake (11.5%), and the rest snap (3.5%). The integer picks
     * variant 1 for 21–29, 2 for 11–20 and 3 for 0–10. Every branch sets AttackTick 20, so the hit
     * lands 10 calls later.
     */
    public void doHurtTargetFind() {
        if (!this.m_9236_().m_5776_()) {
            float random1 = this.m_217043_().m_188501_();
            int random = this.m_217043_().m_188503_(30);
            if (random1 > 0.90F) {
                this.setAttackTick(20);
                this.setAttackUse(1);
                this.setAnimTick(20);
                if (random > 20) {
                    this.setAnimationState("cleave1");
                } else if (random > 10) {
                    this.setAnimationState("cleave2");
                } else {
                    this.setAnimationState("cleave3");
                }
            } else if (random1 > 0.55F) {
                this.setAttackTick(20);
                this.setAttackUse(2);
                this.setAnimTick(20);
                if (random > 20) {
                    this.setAnimationState("slash1");
                } else if (random > 10) {
                    this.setAnimationState("slash2");
                } else {
                    this.setAnimationState("slash3");
                }
            } else if (random1 > 0.40F) {
                this.setAttackTick(20);
                this.setAttackUse(3);
                this.setAnimTick(20);
                if (random > 20) {
                    this.setAnimationState("stomp1");
                } else if (random > 10) {
                    this.setAnimationState("stomp2");
                } else {
                    this.setAnimationState("stomp3");
                }
            } else if (random1 > 0.15F) {
                this.setAttackTick(20);
                this.setAttackUse(4);
                this.setAnimTick(20);
                if (random > 20) {
                    this.setAnimationState("fist1");
                } else if (random > 10) {
                    this.setAnimationState("fist2");
                } else {
                    this.setAnimationState("fist3");
                }
            } else if (random1 > 0.035F) {
                this.setAttackTick(20);
                this.setAttackUse(5);
                this.setAnimTick(20);
                if (random > 20) {
                    this.setAnimationState("shake1");
                } else if (random > 10) {
                    this.setAnimationState("shake2");
                } else {
                    this.setAnimationState("shake3");
                }
            } else {
                this.setAttackTick(20);
                this.setAttackUse(6);
                this.setAnimTick(20);
                this.setAnimationState("snapAttack");
            }
        }
    }

    /**
     * Makes 64 particle tries in a box around the body. The half-widths are 1.5 plus a per-kind
     * amount, e.g. 2.75 by 2.75 for use 1. Tries that fail Main.canSee are dropped unless trace is
     * set, and here trace is set for uses 3 and 5, the reverse of the trace flags trueHurtFind
     * passes to trueHurt.
     */
    public void trueHurtParticles() {
        float f = 1.5F;
        float fy = 1.5F;
        boolean trace = false;

        if (this.getAttackUse() == 1) {
            f += 1.25F;
            fy += 1.25F;
        } else if (this.getAttackUse() == 2) {
            f += 1.0F;
            fy += 1.0F;
        } else if (this.getAttackUse() == 3) {
            f += 0.75F;
            fy += 0.325F;
            trace = true;
        } else if (this.getAttackUse() == 4) {
            f += 1F;
            fy += 1F;
        } else if (this.getAttackUse() == 5) {
            f += 1.75F;
            fy += 0.825F;
            trace = true;
        } else if (this.getAttackUse() == 6) {
            f += 3F;
            fy += 1.5F;
        }

        if (this.m_9236_() instanceof ServerLevel _level) {
            for (int l = 0; l < 64; ++l) {
                double d0 = this.m_20208_(1.0D) + (this.f_19796_.m_188501_() * f * 2 - f);
                double d1 = this.m_20187_() + (this.f_19796_.m_188501_() * fy * 2 - fy);
                double d2 = this.m_20262_(1.0D) + (this.f_19796_.m_188501_() * (f) * 2 - f);
                Vec3 vector = new Vec3(d0, d1, d2);
                if (Main.canSee(vector, this) || trace) {
                    _level.m_8767_(ParticleTypes.f_276452_, d0, d1, d2, 0, 0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * 冲刺攻击 - Rush attack: moves forward and carries hit entities along
     */
    public boolean RushAttack() {
        // Applies the stored rush pitch and yaw to all rotation setters first, so the direction
        // computed below is the heading recorded during aiming.
        this.m_146926_(rushFindXRot);
        this.m_146922_(rushFindYRot);
        this.m_5618_(rushFindYRot);
        this.m_5616_(rushFindYRot);

        float f = this.m_146908_();
        float f1 = this.m_146909_();
        float f2 = -Mth.m_14031_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
        float f3 = -Mth.m_14031_(f1 * ((float)Math.PI / 180F));
        float f4 = Mth.m_14089_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
        float f5 = Mth.m_14116_(f2 * f2 + f3 * f3 + f4 * f4);

        // Step size by phase: 0.07 during aiming (timer above 100), 0.2 for the main charge, and
        // 0.1 in the last 20. After the × 2 these become 0.14, 0.4 and 0.2 per call. The Y part is
        // dropped when m_20096_ is false.
        float f6 = 0.2F;
        if (this.getRushUseTick() <= 20) {
            f6 = 0.1F;
        }
        if (this.getRushUseTick() > 100) {
            f6 = 0.07F;
        }
        f2 *= f6 / f5 * 2.0F;
        f3 *= f6 / f5 * 2.0F;
        f4 *= f6 / f5 * 2.0F;
        if (!this.m_20096_()) {
            f3 = 0F;
        }

        this.m_5997_(f2, f3, f4);

        if (this.m_9236_() instanceof ServerLevel _level) {
            // Six block particles from the m_20075_ state per call, skipped when that block is an
            // AirBlock.
            for (int i = 0; i < 6; i++) {
                if (!(this.m_20075_().m_60734_() instanceof AirBlock)) {
                    _level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, this.m_20075_()), this.m_20208_(1.0D), this.m_20227_(0.10000000149011612D), this.m_20262_(1.0D), 0, 0, 0, 0, 0);
                }
            }
        }

        // Entities touching the body box after m_82400_(0.5) are carried. They must be in a size
        // class, not on the no-special-knockback list, attackable, and pass m_142582_. Wonderlin
        // mobs are skipped unless one of them and the boss target each other. Each one gets
        // velocity along the charge. Unless m_6144_ holds, it is then attacked with 0.3 and 0.2
        // and placed 1.5 out at a quarter turn and 2 up.
        List<LivingEntity> list1 = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(0.5D));
        for (LivingEntity livingEntity : list1) {
            if ((Main.mobSizeSmall(livingEntity) || Main.mobSizeMedium(livingEntity) || Main.mobSizeLarge(livingEntity))
                    && !EntityAndItemFind.isNoSpecialKnockback(livingEntity.m_6095_())) {
                if (!AttackFind.FindCanNotAttack(this, livingEntity) && this.m_142582_(livingEntity)) {
                    if (livingEntity instanceof Mob) {
                        Mob mob = (Mob) livingEntity;
                        if (OtherEntityFactionFind.isWonderlin(mob.m_6095_()) && mob.m_5448_() != this && this.m_5448_() != mob) {
                            continue;
                        }
                    }
                    float f16 = 90.0F;
                    float f17 = (f16 * 3.1415927F / 180.0F);
                    double d5 = this.m_20185_() + 1.5F * Mth.m_14089_((float) (this.m_146908_() * Math.PI / 180 + f17));
                    double d6 = this.m_20186_() + 2.0F;
                    double d7 = this.m_20189_() + 1.5F * Mth.m_14031_((float) (this.m_146908_() * Math.PI / 180 + f17));
                    f2 *= f6 / f5 * 2.0F;
                    f4 *= f6 / f5 * 2.0F;
                    livingEntity.m_5997_(f2, f3, f4);
                    if (livingEntity.m_6144_()) {
                        continue;
                    }
                    AttackFind.attackBegin(this, livingEntity);
                    AttackFind.attackAfter(this, livingEntity, 0.3F, 0.2F, false, 0.0F);
                    livingEntity.m_6021_(d5, d6, d7);
                }
            }
        }
        return true;
    }

    /**
     * Queues a swing instead of dealing damage. With the sword drawn, no special action and
     * AttackTick at its negative floor, doHurtTargetFind picks a swing and true is returned;
     * otherwise false is returned. The damage itself comes from trueHurt when AttackTick reaches
     * 10.
     */
    public boolean m_7327_(Entity target) {
        if (!this.specialAction() && this.isUseSword()) {
            if (this.getAttackTick() <= -((int)(OtherMainConfig.TyrantOfTheMountainRealmMeleeAttackCooldown * 20D))) {
                this.doHurtTargetFind();
                return true;
            }
        }
        return false;
    }

    public void attackAnimation() {

    }

    /**
     * Resolves a pending swing. After the sound, every living entity in the m_292684_ box widened
     * by reach is checked, with the height halved for stomps. It must be within 64, attackable,
     * pass m_142582_, pass Main.canSee when trace is set, and for the snap pass Main.canSeeAngle
     * with 40. Damage is f_22281_ × hurt plus min(victim m_21233_ / 18, boss m_21223_ / 5), e.g.
     * 12 × 1.6 + 1.11 = 20.31 for a victim at 20.
     */
    public boolean trueHurt(int attackType, float reach, boolean trace, float hurt, float knockBack, boolean willShieldBreak, boolean isStomp) {
        if (!this.m_20067_()) {
            if (attackType == 1) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_1, 5, 1);
            }
            else if (attackType == 2) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_2, 5, 1);
            }
            else if (attackType == 3) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_3, 5, 1);
            }
            else if (attackType == 4) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_4, 5, 1);
            }
            else if (attackType == 5) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_ATTACK_5, 5, 1);
            }
            else if (attackType == 6) {
                this.m_5496_(BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_SNAP_ATTACK, 5, 1);
            }
        }

        if (attackType == 6) {
            if (this.m_9236_() instanceof ServerLevel _level && !this.m_20145_())
                _level.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.SNAP_PUSH_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0, 0, 0, 0);
        }

        float reachY = reach;
        if (isStomp) {
            reachY = reachY / 2;
        }
        List<LivingEntity> list1 = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82377_(reach, reachY, reach));
        for (LivingEntity livingEntity : list1) {
            if (livingEntity == null)
            {
                continue;
            }
            if (this.m_20270_(livingEntity) > 64F) {
                continue;
            }
            if (AttackFind.FindCanNotAttack(this, livingEntity)) {
                continue;
            }
            if (!this.m_142582_(livingEntity)) {
                continue;
            }
            // The snap gives a 40-call QUAKE before the visibility checks, so entities in the box
            // that are skipped afterwards still receive it.
            if (this.getAttackUse() == 6 && !livingEntity.m_9236_().m_5776_()) {
                livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(),40,0, false, false), this);
            }
            if (!Main.canSee(livingEntity, this) && trace) {
                continue;
            }
            if (!Main.canSeeAngle(this, livingEntity.m_20318_(0.5F), 40D) && this.getAttackUse() == 6) {
                continue;
            }

            if (this.getAttackUse() == 6 && this.m_9236_() instanceof ServerLevel _level) {
                Vec3 start = this.m_146892_().m_82520_(0, -1, 0);
                Vec3 end = livingEntity.m_146892_();
                Vec3 toLight = end.m_82546_(start);
                Vec3 toLightNorm = toLight.m_82541_();

                for (int j = 1; j < Mth.m_14107_(toLight.m_82553_()) * 3 + 8; j++) {
                    Vec3 particlePoint = start.m_82549_(toLightNorm.m_82490_(j / 3.0F));
                    _level.m_8767_(ParticleTypes.f_123747_, particlePoint.f_82479_, particlePoint.f_82480_, particlePoint.f_82481_, 1, 0, 0, 0, 0);
                }
                for (int i = 1; i < Mth.m_14107_(toLight.m_82553_()) / 2 + 8; i++) {
                    Vec3 particlePoint = start.m_82549_(toLightNorm.m_82490_(i * 2.0F));
                    _level.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.AIRWAVE.get(), particlePoint.f_82479_, particlePoint.f_82480_, particlePoint.f_82481_, 1, 0, 0, 0, 0);
                }
            }

            // Upward push for size-class targets: knockBack / 3 × (0.7 + knockBack / 3), e.g. 1.5
            // gives 0.5 × 1.2 = 0.6 and 3.0 gives 1 × 1.7 = 1.7. Stomps add it a second time after
            // a successful hit.
            if (Main.mobSizeSmall(livingEntity) || Main.mobSizeMedium(livingEntity) || Main.mobSizeLarge(livingEntity)) {
                if (!EntityAndItemFind.isNoSpecialKnockback(livingEntity.m_6095_())) {
                    livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(0,knockBack / 3F * (0.7D + knockBack / 3F), 0));
                }
            }
            AttackFind.attackBegin(this, livingEntity);
            float damage = (float) this.m_21133_(Attributes.f_22281_) * hurt;
            damage += Math.min(livingEntity.m_21233_() / 18F, this.m_21223_() / 5F);
            if (isStomp && !livingEntity.m_9236_().m_5776_()) {
                livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(),20,0, false, false), this);
            }
            // flag is the result of AttackFind.attackAfter. The second stomp push, the snap pull
            // and the snap effects need it true; the shield break and hit particles below run
            // either way.
            boolean flag = AttackFind.attackAfter(this, livingEntity, 0F, knockBack, true, damage);
            if (flag) {
                if (isStomp) {
                    if (Main.mobSizeSmall(livingEntity) || Main.mobSizeMedium(livingEntity) || Main.mobSizeLarge(livingEntity)) {
                        if (!EntityAndItemFind.isNoSpecialKnockback(livingEntity.m_6095_())) {
                            livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(0,knockBack / 3F * (0.7D + knockBack / 3F), 0));
                        }
                    }
                }
                // A successful snap pulls the target toward the boss in proportion to the offset.
                // The scale is max(0.3, 1.3 − the victim's f_22278_ value) times 0.7 + knockBack /
                // 3 = 1.7. A value of 0 gives 1.3, and 1 or more gives the 0.3 floor. Y uses 1.5 ×
                // the scale and X and Z use a third of it, followed by HOLD_MOB for 119 and
                // f_19619_ for 120.
                if (this.getAttackUse() == 6) {
                    double defence = livingEntity.m_21051_(Attributes.f_22278_) != null ? livingEntity.m_21133_(Attributes.f_22278_) : 0D;
                    final double fdefence = Math.max(0.3D, 1.3D - defence);
                    if (!EntityAndItemFind.isNoSpecialKnockback(livingEntity.m_6095_())) {
                        if (Main.mobSizeSmall(livingEntity) || Main.mobSizeMedium(livingEntity) || Main.mobSizeLarge(livingEntity)) {
                            livingEntity.m_6853_(false);
                            livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(
                                    -(((this.m_20185_() - livingEntity.m_20185_()) * fdefence / 3D)
                                            * (0.7D + knockBack / 3F)),
                                    -((this.m_20186_() - livingEntity.m_20186_()) * 1.5D * fdefence)
                                            * (0.7D + knockBack / 3F),
                                    -(((this.m_20189_() - livingEntity.m_20189_()) * fdefence / 3D)
                                            * (0.7D + knockBack / 3F))));
                        }
                    }
                    if (!this.m_9236_().m_5776_()) {
                        livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.HOLD_MOB.get(), 119, 0), this);
                        livingEntity.m_147207_(new MobEffectInstance(MobEffects.f_19619_, 120, 0), this);
                    }
                }
            }

            // For swing kinds with shield break, a ShieldItem from m_21211_ triggers
            // m_36384_(true) on a Player or disableShield on a UseShieldEntity; any other holder
            // is left as it is.
            if (livingEntity.m_21211_().m_41720_() instanceof ShieldItem && willShieldBreak) {
                if (livingEntity instanceof Player playerEntity) {
                    playerEntity.m_36384_(true);
                }
                else if (livingEntity instanceof UseShieldEntity useShieldEntity) {
                    useShieldEntity.disableShield();
                }
            }

            // Non-stomp swings draw 15 particles halfway toward each victim, jittered by up to ±1
            // and moving along the facing from m_146908_.
            if (!isStomp) {
                double motionX = -Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F));
                double motionZ = Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));
                if (this.m_9236_() instanceof ServerLevel _level) {
                    for (int j = 0; j < 15; ++j) {
                        double velocityX = this.m_20185_() + motionX + (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20185_() - livingEntity.m_20185_()) / 2.0F;
                        double velocityY = this.m_20227_(0.5D) + this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - livingEntity.m_20186_()) / 2.0F;
                        double velocityZ = this.m_20189_() + motionZ + (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20189_() - livingEntity.m_20189_()) / 2.0F;
                        _level.m_8767_(ParticleTypes.f_123766_, velocityX, velocityY, velocityZ, 0, motionX, 0, motionZ, 0);
                    }
                }
            }
        }
        // A stomp gives QUAKE for 20 to every living entity within 16 on each axis except the
        // boss, whether or not it was hit. After Main.sweepAttack, Main.spawnFallingBlockByPos
        // runs for every position in a flat box one block below the feet, sized by half of
        // Main.mobWidth plus reach.
        if (isStomp) {
            List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16D, 16D, 16D));
            for (LivingEntity shake : listShake) {
                if (shake != null) {
                    if (shake != this && !(this.m_20280_(shake) > Double.MAX_VALUE)) {
                        if (!shake.m_9236_().m_5776_()) {
                            shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                        }
                    }
                }
            }
        }
        Main.sweepAttack(this);
        if (isStomp) {
            AABB axisalignedbb = AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_()-1D, this.m_20189_()),
                    (double) (Main.mobWidth(this) / 2.0F) + (double) reach,
                    0D,
                    (double) (Main.mobWidth(this) / 2.0F) + (double) reach);
            if (this.m_9236_() instanceof ServerLevel _level) {
                for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(axisalignedbb.f_82288_), Mth.m_14107_(axisalignedbb.f_82289_), Mth.m_14107_(axisalignedbb.f_82290_), Mth.m_14107_(axisalignedbb.f_82291_), Mth.m_14107_(axisalignedbb.f_82292_), Mth.m_14107_(axisalignedbb.f_82293_))) {
                    Main.spawnFallingBlockByPos(_level, pos);
                }
            }
        }
        return true;
    }

    /**
     * True for the DamageTypeTags.f_268549_ tag and the four listed damage types; every other
     * source gets the inherited answer. The damage handler checks this first, and again before
     * extending golden time and before blocking.
     */
    public boolean m_6673_(DamageSource source) {
        if (!source.m_269533_(DamageTypeTags.f_268549_)
                && !source.m_276093_(DamageTypes.f_268576_)
                && !source.m_276093_(DamageTypes.f_268585_)
                && !source.m_276093_(DamageTypes.f_268469_)
                && !source.m_276093_(DamageTypes.f_268612_)
        ) {
            return super.m_6673_(source);
        }
        return true;
    }

    /**
     * 中心hurt
     * - Central hurt
     */
    public boolean m_6469_(DamageSource damageSource, float f) {
        // Damage pipeline: a source for which m_6673_ is true goes straight to the inherited
        // handler with the raw amount. Otherwise, the five tag groups are cut to a third, golden
        // body cuts another third (and half again for MagicResistance sources), and hurtAbout
        // snaps the result to a step. Then golden time may grow, a tagged source may be ignored, a
        // block may happen, and what is left fills ShockCooldown before the inherited call.
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, f);
        }
        float hurt;
        hurt = f;
        if (damageSource.m_269533_(DamageTypeTags.f_268745_)
                || damageSource.m_269533_(DamageTypeTags.f_268419_)
                || damageSource.m_269533_(DamageTypeTags.f_268725_)
                || damageSource.m_269533_(DamageTypeTags.f_268581_)
                || damageSource.m_269533_(DamageTypeTags.f_268415_)) {
            hurt /= 3F;
        }

        // Example with m_21233_ 360 and golden body on: a raw 90 becomes 30, and hurtAbout takes
        // 30 down to 360 / 18 = 20. If the source is also in the first tag group, 90 becomes 30,
        // then 10, and hurtAbout gives 360 / 45 = 8.
        if (this.isGoldenBody() || this.getGoldenBodyUseTick() > 0) {
            hurt /= 3F;
            if (EntityAndItemFind.MagicResistance(damageSource)) {
                hurt /= 2F;
            }
        }

        hurt = this.hurtAbout(hurt);

        // While golden time runs, each hit adds to HaveTick from the raw amount f: f / 3 + 1 on
        // NORMAL, f + 1 on HARD and f / 5 + 1 otherwise, truncated and capped at 320. Hits from a
        // CelestialCoilvineEntity or from an OwnableEntity owned by one add nothing. E.g. f = 30
        // on NORMAL adds 11.
        if (this.getGoldenBodyHaveTick() > 0) {
            if (!this.m_6673_(damageSource)) {
                if (!(damageSource.m_7639_() instanceof CelestialCoilvineEntity)) {
                    if (!(damageSource.m_7639_() instanceof OwnableEntity && ((OwnableEntity) damageSource.m_7639_()).m_269323_() instanceof CelestialCoilvineEntity)) {
                        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                            if (!this.m_9236_().m_5776_()) {
                                this.setGoldenBodyHaveTick(Math.min(320, (int) (this.getGoldenBodyHaveTick() + f / 3.0F + 1.0F)));
                            }
                        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                            if (!this.m_9236_().m_5776_()) {
                                this.setGoldenBodyHaveTick(Math.min(320, (int) (this.getGoldenBodyHaveTick() + f + 1.0F)));
                            }
                        } else {
                            if (!this.m_9236_().m_5776_()) {
                                this.setGoldenBodyHaveTick(Math.min(320, (int) (this.getGoldenBodyHaveTick() + f / 5.0F + 1.0F)));
                            }
                        }
                    }
                }
            }
        }
        // Sources in DamageTypeTags.f_268524_ are ignored outright during golden body, unless the
        // stepped damage is above five times m_21233_.
        if (damageSource.m_269533_(DamageTypeTags.f_268524_)
                && hurt <= this.m_21233_() * 5.0F
                && (this.isGoldenBody() || this.getGoldenBodyUseTick() > 0)) {
            return false;
        }

        int level = this.getSpellLevel() - 1;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            level = this.getSpellLevel();
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            level = this.getSpellLevel() + 1;
        }

        // Search box of working level × 4 on each axis, e.g. 12 at level 3. It keeps attackable
        // entities, minus Wonderlin when neither side has a team. A non-empty list lets a pending
        // shock fire without a target.
        List<LivingEntity> listFactionEntity = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(level * 4.0D, level * 4.0D, level * 4.0D));
        listFactionEntity.removeIf(findEntity -> AttackFind.FindCanNotAttack(this, findEntity));
        listFactionEntity.removeIf(findEntity -> OtherEntityFactionFind.isWonderlin(findEntity.m_6095_()) && this.m_5647_() == null && findEntity.m_5647_() == null);

        // Block needs: sword drawn, m_21525_ false, m_6084_ true, not special, no swing pending,
        // no block running, and stepped damage at most 10 × m_21233_. The source must count as
        // frontal (isDamageSourceBlocks), or a shock must be pending with someone near. A frontal
        // block then needs a roll above 0.3 (70%); a pending shock skips the roll. A block returns
        // false, so no damage is taken.
        if (!this.m_21525_() && this.isUseSword() && this.m_6084_() && !this.m_6673_(damageSource)
                && (this.isDamageSourceBlocks(damageSource)
                || (this.isNeedShock() && (this.m_5448_() != null || !listFactionEntity.isEmpty())))
                && !this.specialAction()
                && this.getAttackTick() <= 0
                && this.getSpecialBlockTick() <= 0
                && (this.m_217043_().m_188501_() > 0.3D
                || (this.isNeedShock() && (this.m_5448_() != null || !listFactionEntity.isEmpty())))
                && hurt <= this.m_21233_() * 10F) {
            if (!this.m_9236_().m_5776_()) {
                this.setSpecialBlockTick(8);
            }
            // One of four guard poses plays unless every counter condition holds. Those are a roll
            // above 0.8 (20%) and an attacker that is a LivingEntity passing m_6084_, m_217066_,
            // the m_148306_ check and Main.canSee. When they all hold, block5 plays with
            // AttackTick 18 and use 2, landing a swing 8 calls later.
            if (this.m_217043_().m_188501_() <= 0.8D || damageSource.m_7639_() == null
                    || !(damageSource.m_7639_() instanceof LivingEntity)
                    || !((LivingEntity)damageSource.m_7639_()).m_6084_()
                    || !this.m_217066_((LivingEntity)damageSource.m_7639_())
                    || !this.m_21574_().m_148306_((LivingEntity)damageSource.m_7639_())
                    || !Main.canSee((LivingEntity) damageSource.m_7639_(), this)) {
                if (!this.m_9236_().m_5776_()) {
                    this.setAnimTick(10);
                    int random = this.m_217043_().m_188503_(40);
                    if (random > 30) {
                        this.setAnimationState("block1");
                    } else if (random > 20) {
                        this.setAnimationState("block2");
                    } else if (random > 10) {
                        this.setAnimationState("block3");
                    } else {
                        this.setAnimationState("block4");
                    }
                }
            } else {
                if (!this.m_9236_().m_5776_()) {
                    this.setAttackTick(18);
                    this.setAttackUse(2);
                    this.setAnimTick(10);
                    this.setAnimationState("block5");
                }
            }
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.TYRANT_OF_THE_MOUNTAIN_REALM_BLOCK, this.m_5720_(), 10.0F, 1.0F);
            }
            // A pending shock turns this block into the shock. The meter is emptied and
            // ShockUseTick is set to 50, so the animation plays at 40 and the effect at 20.
            // NeedShock and ShockTick are reset, so the next shock needs 240 calls and a full
            // meter again.
            if (this.isNeedShock() && (this.m_5448_() != null || !listFactionEntity.isEmpty()) && !this.m_9236_().m_5776_()) {
                this.setShockCooldown(0);
                this.setShockUseTick(50);
                this.setNeedShock(false);
                this.setShockTick(0);
                return false;
            }
            return false;
        }
        if (!this.m_9236_().m_5776_()) {
            // Only unblocked hits reach this point. ShockCooldown grows by half the stepped damage
            // plus 0.001, so even a hit stepped down to 0 moves the meter.
            this.setShockCooldown(this.getShockCooldown() + (hurt / 2) + 0.001F);
        }
        return super.m_6469_(damageSource, hurt);
    }


    /**
     * Snaps damage to fractions of m_21233_. With 360: under 0.5 gives 0; 0.5 to under 8 gives
     * 0.5; then 8, 20, 45, 72, 120 and 180 for each band below the next bound; from 240 up it
     * gives max(0.9 × hurt, 240). E.g. 100 gives 72 and 300 gives 270. Below the top band every
     * value is lowered to the bottom of its band.
     */
    public float hurtAbout(float hurt) {
        if (!(hurt < 0.5F)) {
            if (!(hurt < this.m_21233_() / 45F)) {
                if (!(hurt < this.m_21233_() / 18F)) {
                    if (!(hurt < this.m_21233_() / 8F)) {
                        if (!(hurt < this.m_21233_() / 5F)) {
                            if (!(hurt < this.m_21233_() / 3F)) {
                                if (!(hurt < this.m_21233_() / 2F)) {
                                    if (!(hurt < this.m_21233_() / 1.5F)) {
                                        return Math.max(hurt * 0.9F, this.m_21233_() / 1.5F);
                                    } else {
                                        return this.m_21233_() / 2F;
                                    }
                                } else {
                                    return this.m_21233_() / 3F;
                                }
                            } else {
                                return this.m_21233_() / 5F;
                            }
                        } else {
                            return this.m_21233_() / 8F;
                        }
                    } else {
                        return this.m_21233_() / 18F;
                    }
                } else {
                    return this.m_21233_() / 45F;
                }
            } else {
                return 0.5F;
            }
        } else {
            return 0F;
        }
    }

    /**
     * Frontal test. Sources in DamageTypeTags.f_276146_ never count, and neither do arrows whose
     * m_36796_ is above 0. Otherwise the m_82505_ offset between the source position and the boss
     * is flattened, normalised, and compared with the m_20171_ vector for pitch 0 and the m_6080_
     * angle. A negative dot product counts as blocked, and a source without a position never
     * counts.
     */
    public boolean isDamageSourceBlocks(DamageSource damageSource) {
        Entity entity = damageSource.m_7640_();
        boolean flag = entity instanceof AbstractArrow && ((AbstractArrow)entity).m_36796_() > 0;
        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !flag) {
            Vec3 vec3 = damageSource.m_7270_();
            if (vec3 != null) {
                Vec3 vec31 = this.m_20171_(0, this.m_6080_());
                Vec3 vec32 = vec3.m_82505_(this.m_20182_());
                vec32 = new Vec3(vec32.f_82479_, 0D, vec32.f_82481_).m_82541_();
                return vec32.m_82526_(vec31) < 0D;
            }
        }
        return false;
    }

    /**
     * Refuses ABACK and the two listed vanilla effects; every other effect follows the inherited
     * rule.
     */
    public boolean m_7301_(MobEffectInstance effect) {
        if (effect.m_19544_() == BravirenMobEffects.ABACK.get()) {
            return false;
        } else if (effect.m_19544_() == MobEffects.f_19620_) {
            return false;
        } else if (effect.m_19544_() == MobEffects.f_19614_) {
            return false;
        } else {
            return super.m_7301_(effect);
        }
    }

    /**
     * After the inherited handling, killing a LivingEntity passes max(1, its m_21233_ / 10) to
     * m_5634_, e.g. 20 gives 2 and 5 gives 1.
     */
    public void m_5993_(Entity entity, int score, DamageSource source) {
        super.m_5993_(entity, score, source);
        if (entity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity)entity;
            this.m_5634_(Math.max(1F, livingEntity.m_21233_() / 10F));
        }
    }

    @Override
    public void m_7822_(byte id) {
        // Bytes 67 and 68 come from m_8119_; every other id goes to the inherited handler.
        if (id == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if (id == 68) {
            BossMusicPlayer.stopBossMusic(this);
        } else {
            super.m_7822_(id);
        }
    }

    /**
     * Fixed spawn gear: the nine-ringed dao here and the flag spear in the off hand; weaponRandom
     * is not read. The off-hand spear is thrown by useSelfTridentShoot during the throw step only
     * when InventoryEntity.isRangeSpear accepts it.
     */
    @Override
    public ItemStack createSpawnWeapon(float weaponRandom) {
        return new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_NINE_RINGED_DAO.get());
    }

    @Override
    public ItemStack createSpawnOffhand(float weaponRandom) {
        return new ItemStack(BravirenVillageItems.MOUNTAIN_REALM_FLAG_SPEAR.get());
    }

    /**
     * 死亡
     */
    public void m_6153_() {
        // f_20919_ drives the sequence. The call where it is still 0 or below starts the 40-call
        // dead animation. Each call adds one, emits 20 particles and keeps the idle states
        // stopped. From 40 on, unless m_213877_ holds, an ArmorStand is spawned at the boss's
        // block with its team, rotation, two flags, fixed part poses and a copy of all six
        // equipment slots. The boss is then removed with RemovalReason.CHANGED_DIMENSION.
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("dead");
        }
        ++this.f_20919_;
        if (this.m_9236_() instanceof ServerLevel _level) {
            for (int l = 0; l < 20; ++l) {
                _level.m_8767_(ParticleTypes.f_276452_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0, 0, 0, 0, 0);
            }
        }
        this.idleBaseAnimationState.m_216973_();
        this.idle1AnimationState.m_216973_();
        this.idle2AnimationState.m_216973_();
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            PlayerTeam team = this.m_5647_();
            if (this.m_9236_() instanceof ServerLevel _level)
            {
                ArmorStand entityToSpawn = (ArmorStand) EntityType.f_20529_.m_262496_(_level, BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_()), MobSpawnType.MOB_SUMMONED);
                // A null spawn result skips the copy, but the removal below still runs, so the
                // boss leaves no stand in that case.
                if (entityToSpawn != null)
                {
                    if (team != null)
                    {
                        _level.m_6188_().m_6546_(entityToSpawn.m_20149_(), team);
                    }
                    entityToSpawn.m_146926_(this.m_146909_());
                    entityToSpawn.m_146922_(this.m_146908_());
                    entityToSpawn.m_31675_(true);
                    entityToSpawn.m_31678_(true);
                    entityToSpawn.m_31623_(new Rotations(-90F,-45F,0F));
                    entityToSpawn.m_31628_(new Rotations(-45F,45F,0F));
                    entityToSpawn.m_8061_(EquipmentSlot.HEAD, this.m_6844_(EquipmentSlot.HEAD));
                    entityToSpawn.m_8061_(EquipmentSlot.CHEST, this.m_6844_(EquipmentSlot.CHEST));
                    entityToSpawn.m_8061_(EquipmentSlot.LEGS, this.m_6844_(EquipmentSlot.LEGS));
                    entityToSpawn.m_8061_(EquipmentSlot.FEET, this.m_6844_(EquipmentSlot.FEET));
                    entityToSpawn.m_8061_(EquipmentSlot.MAINHAND, this.m_6844_(EquipmentSlot.MAINHAND));
                    entityToSpawn.m_8061_(EquipmentSlot.OFFHAND, this.m_6844_(EquipmentSlot.OFFHAND));
                    _level.m_8767_(ParticleTypes.f_276452_, entityToSpawn.m_20208_(0.5D), entityToSpawn.m_20187_(), entityToSpawn.m_20262_(0.5D), 20, 0, 0, 0, 0);
                }
            }
            this.m_142687_(RemovalReason.CHANGED_DIMENSION);
        }
    }

}
