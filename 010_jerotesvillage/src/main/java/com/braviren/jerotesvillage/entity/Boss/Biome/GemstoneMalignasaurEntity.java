/*
 * Runs a large multipart boss that mixes melee strikes from its body, head parts and tail parts
 * with timed spells, a gemstone armor phase and a hunger meter. Almost all combat state lives in
 * synced entity-data counters that m_8107_ advances once per tick on the side where m_5776_() is
 * false, while m_7350_ only turns changes of ANIM_STATE into animation calls. A move has two
 * steps: a ready check, usually spellNeed, sets a use counter and an animation, and the effect
 * fires when that counter reaches a fixed value. Incoming damage passes m_6673_ and then m_6469_,
 * which scales it by hunger, armor and a toughness window before it goes to the superclass.
 */
package com.braviren.jerotesvillage.entity.Boss.Biome;

import com.braviren.braviren.client.sound.BossMusicPlayer;
import com.braviren.braviren.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.BossEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.ShockEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.BravirenTryFindWaterGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.GemstoneMalignasaurMoveControl;
import com.braviren.jerotesvillage.control.GiantBodyRotationControl;
import com.braviren.jerotesvillage.control.GiantLookControl;
import com.braviren.jerotesvillage.entity.Animal.MalialosaurEntity;
import com.braviren.jerotesvillage.entity.Part.GemstoneMalignasaurPart;
import com.braviren.jerotesvillage.entity.Shoot.Magic.Breath.OceanCurrentBreathEntity;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.WhirlpoolEntity;
import com.braviren.jerotesvillage.entity.in.StopLook;
import com.braviren.jerotesvillage.entity.in.ToughEntity;
import com.braviren.jerotesvillage.event.BossBarEvent;
import com.braviren.jerotesvillage.goal.GemstoneMalignasaurTargetGoal;
import com.braviren.jerotesvillage.goal.HighNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.navigation.GemstoneMalignasaurPathNavigation;
import com.braviren.jerotesvillage.spell.OtherSpellList;
import com.braviren.braviren.util.ParticlesUse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class GemstoneMalignasaurEntity  extends Animal implements NeutralMob, StopLook, ToughEntity, ShockEntity, BravirenEntity, SpellUseEntity, BossEntity {
    /**
     * Fixed modifier ids let setArmor and the 120-tick hunger update remove the earlier modifier
     * by id before adding its replacement, so each bonus is present at most once at a time.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("cb367b0d-1028-4334-b48c-fc8c63a5d579");
    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("64626148-1221-40de-b867-b91b01b88497");
    private static final UUID HUNGER_ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("1efac5b3-4016-4253-ba7b-4d8fe849b2b9");
    private static final UUID HUNGER_MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("82ad05ea-fb97-4db1-b3d3-1e4a19655f2c");
    /**
     * m_7350_ drives these states when ANIM_STATE changes. landAnimationState is instead passed to
     * m_216982_ on every tick where m_6084_() holds, and it is not in getAllAnimations, so the
     * stop helpers never touch it.
     */
    public AnimationState landAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState headAttack1AnimationState = new AnimationState();
    public AnimationState headAttack2AnimationState = new AnimationState();
    public AnimationState headAttack3AnimationState = new AnimationState();
    public AnimationState tailAttack1AnimationState = new AnimationState();
    public AnimationState tailAttack2AnimationState = new AnimationState();
    public AnimationState tailAttack3AnimationState = new AnimationState();
    public AnimationState breathAnimationState = new AnimationState();
    public AnimationState whirlpoolAnimationState = new AnimationState();
    public AnimationState jumpAnimationState = new AnimationState();
    public AnimationState armorAnimationState = new AnimationState();
    public AnimationState controlAnimationState = new AnimationState();
    public AnimationState deterAnimationState = new AnimationState();
    public AnimationState bombAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Players join and leave this bar in m_6457_ and m_6452_. m_8024_ writes its progress and
     * m_6593_ and m_7378_ update its name.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.BLUE, false);
    /**
     * ANIM_STATE holds an id from getAnimationState (0 to 17). ANIM_TICK counts down to -1 and
     * resets ANIM_STATE to 0 on the tick it reads exactly 0, so a timed animation must be set
     * together with an ANIM_TICK value.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * While TOUGH_TICK is above zero, IS_TOUGH is kept true. TOUGH_DAMAGE stores the raw amount of
     * the hit that opened the window, so m_6469_ can refuse weaker follow-up hits.
     */
    private static final EntityDataAccessor<Integer> TOUGH_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> TOUGH_DAMAGE = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> IS_TOUGH = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Change this flag only through setArmor, which also swaps the armor and speed modifiers that
     * belong to it.
     */
    private static final EntityDataAccessor<Boolean> GEMSTONE_ARMOR = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Starts at 240 and falls by one per tick down to -20000, and kills raise it. Negative values
     * give stat bonuses, damage reduction, the addAback pulse and, below -3000, useShock.
     */
    private static final EntityDataAccessor<Integer> HUNGER_OF = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * ATTACK_TICK runs from a positive swing length down to minus the melee cooldown in ticks, and
     * a new swing can start only at that floor. ATTACK_USE selects the strike that trueHurt
     * performs: 1 head, 2 body, 3 tail, 4 jump landing.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ATTACK_USE = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Shared spell lockout. Every cast sets it longer than its own use duration, and spellNeed
     * refuses any new cast until it is back at zero.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * SHOOT_TICK, CONTROL_TICK, ANGRY_TICK and JUMP_TICK count up to their configured cooldown in
     * ticks and drop to zero when their move starts. The matching *_USE_TICK counters count down
     * while the move runs and fire its effect at a fixed value.
     */
    private static final EntityDataAccessor<Integer> SHOOT_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHOOT_USE_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> JUMP_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Armor phase: -10 means ready, 20 down to 1 is the transformation, and 0 turns the armor on
     * and then becomes -1. Because -1 is not below -1, a second trigger is blocked until the armor
     * is dropped and the counter goes back to -10.
     */
    private static final EntityDataAccessor<Integer> ARMOR_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CONTROL_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CONTROL_USE_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANGRY_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANGRY_USE_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> JUMP_USE_TICK = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Makes the leap sound and its particles play once per leap; the flag is cleared right after.
     */
    private static final EntityDataAccessor<Boolean> JUMP_SOUND = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Forces percentage damage, damage cap and damage cooldown on, and is saved with the entity.
     */
    private static final EntityDataAccessor<Boolean> IS_LEGEND = SynchedEntityData.m_135353_(GemstoneMalignasaurEntity.class, EntityDataSerializers.f_135035_);
    /**
     * tickMultipart moves these hitboxes each tick as a chain: head2 hangs off head1, and tail2
     * and tail3 hang off the tail link before them, all measured from the body centre.
     */
    public final GemstoneMalignasaurPart head1;
    public final GemstoneMalignasaurPart head2;
    public final GemstoneMalignasaurPart tail1;
    public final GemstoneMalignasaurPart tail2;
    public final GemstoneMalignasaurPart tail3;
    public final GemstoneMalignasaurPart[] allParts;
    /**
     * Prey filter for GemstoneMalignasaurTargetGoal. It excludes other bosses of this class and
     * players, and keeps only entities for which m_20070_() or m_20072_() is true.
     */
    public final static Predicate<LivingEntity> HUNT = (target) -> !(target instanceof GemstoneMalignasaurEntity) && !(target instanceof Player) &&
            (target.m_20070_() || target.m_20070_() || target.m_20072_());
    /**
     * Base spell level. m_8107_ lowers it by one on easy or peaceful and raises it by one on hard,
     * then passes the result to the OtherSpellList casts.
     */
    public int spellLevel = OtherMainConfig.GemstoneMalignasaurSpellNormalLevel;
    /**
     * Ticks left before another attempt to break blocks after a horizontal collision. It is saved
     * as a double under BlockDestroyTick.
     */
    private double blockDestroyTick;
    /**
     * Spawn intro counter. A positive value counts down while the bar fills slowly and player
     * targeting is off. At 0 the ambient sound and an effect play and the value becomes -1, then
     * it counts to -100 and rests at -101. m_6673_ grants immunity while it is above -100.
     */
    public int start = -101;
    /**
     * Health shown on the bar during the intro. Each boss tick it closes one sixtieth of the gap
     * to real health.
     */
    private float health1 = 1.0F;
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Range built by TimeUtil.m_145020_ from 20 and 39. m_6825_ draws a new anger time from it.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    /**
     * Sets the movement and look controllers, an optional config override of base attributes and
     * the path values, and builds the part hitboxes last. allParts fixes the order head1, head2,
     * tail1, tail2, tail3, which getParts, getSubEntities, tickMultipart and m_141965_ all rely
     * on.
     */
    public GemstoneMalignasaurEntity(EntityType<? extends GemstoneMalignasaurEntity> entityType, Level level) {
        super((EntityType<? extends Animal>) entityType, level);

        this.m_274367_(5.1F);
        this.f_21364_ = 400;
        this.f_19811_ = true;

        // Through m_21441_, leaves, fences, blocked cells and closed doors get the value 4, and
        // rails and water get 0.
        this.m_21441_(BlockPathTypes.LEAVES, 4.0F);
        this.m_21441_(BlockPathTypes.FENCE, 4.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 4.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.f_21342_ = new GemstoneMalignasaurMoveControl(this, 85, 85, 0.02F, 0.15F, false);
        this.f_21365_ = new GiantLookControl(this, 1);

        // When BossBaseAttributeCanUseConfig is on, every base value is replaced from config.
        // m_21153_ is called with m_21233_() right after the health base changes, so current
        // health follows the configured maximum.
        if (OtherMainConfig.BossBaseAttributeCanUseConfig){
            this.m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.GemstoneMalignasaurMaxHealth);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.GemstoneMalignasaurMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.GemstoneMalignasaurArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.GemstoneMalignasaurMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.GemstoneMalignasaurAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.GemstoneMalignasaurKnockbackResistance);
        }
        // Registers the boss in the static BossBarEvent.BOSSES list only when level.f_46443_ is
        // set.
        if (level.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }

        this.head1 = new GemstoneMalignasaurPart(this, "head1", 3.5F, 3.5F);
        this.head2 = new GemstoneMalignasaurPart(this, "head2", 3.0F, 3.0F);
        this.tail1 = new GemstoneMalignasaurPart(this, "tail1", 4.0F, 4.0F);
        this.tail2 = new GemstoneMalignasaurPart(this, "tail2", 3.5F, 3.5F);
        this.tail3 = new GemstoneMalignasaurPart(this, "tail3", 3.0F, 3.0F);
        this.allParts = new GemstoneMalignasaurPart[]{this.head1, this.head2, this.tail1, this.tail2, this.tail3};
    }

    /**
     * True if the key from m_20078_() is in either config list, or if IS_LEGEND is set.
     * hasDamageCap and hasDamageCooldownTick below follow the same pattern.
     */
    @Override
    public boolean hasPercentageDamage() {
        return MainConfig.HasPercentageDamage.contains(this.m_20078_()) || OtherMainConfig.BossHasPercentageDamage.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Chooses the magic or the normal percentage from config, depending on
     * EntityAndItemFind.MagicResistance for the source.
     */
    public float PercentageDamage(DamageSource damageSource) {
        if (EntityAndItemFind.MagicResistance(damageSource)){
            return (float) OtherMainConfig.GemstoneMalignasaurMagicAttackPercentage;
        }else {
            return (float) OtherMainConfig.GemstoneMalignasaurAttackPercentage;
        }
    }

    @Override
    public boolean hasDamageCap() {
        return MainConfig.HasDamageCap.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCap.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Flat cap from config; the source and the attacker are ignored.
     */
    public float DamageCap(DamageSource damageSource, Entity entity) {
        return (float) OtherMainConfig.GemstoneMalignasaurDamageCap;
    }

    @Override
    public boolean hasDamageCooldownTick() {
        return MainConfig.HasDamageCooldownTick.contains(this.m_20078_()) || OtherMainConfig.BossHasDamageCooldownTick.contains(this.m_20078_()) || isLegend();
    }

    /**
     * Config cooldown, halved for sources tagged DamageTypeTags.f_273918_. A config of 10 gives
     * 10, or 5 for a tagged source.
     */
    public float DamageCooldownTick(DamageSource damageSource, Entity entity) {
        float base = 1.0F;
        if (damageSource.m_269533_(DamageTypeTags.f_273918_)){
            base *= 0.5F;
        }

        return (float) OtherMainConfig.GemstoneMalignasaurDamageCooldownTick * base;
    }

    @Override
    public int m_213860_() {
        return 400;
    }

    /**
     * Removes every part together with the body, always with reason KILLED, whatever reason the
     * body received. The null check covers a call made before allParts is assigned.
     */
    @Override
    public void m_142687_(@NotNull Entity.RemovalReason removalReason) {
        super.m_142687_(removalReason);
        if (this.allParts != null) {
            for(GemstoneMalignasaurPart part: this.allParts) {
                part.m_142687_(Entity.RemovalReason.KILLED);
            }
        }
    }

    /**
     * Adds the player to the boss bar; m_6452_ below removes them again.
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
     * Calls the superclass first, then writes the bar progress. Example with 348 max health during
     * the intro: health1 of 1.0 shows about 0.003, then health1 becomes 1 + 347/60, about 6.78,
     * for the next tick.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();

        // During the spawn intro the bar fills up gradually
        if (this.start > 0){
            this.bossEvent.m_142711_(this.health1 / (float)this.m_21233_());
            this.health1 += (this.m_21223_() - this.health1) / 60.0F;
        }else {
            this.bossEvent.m_142711_(this.m_21223_() / (float)this.m_21233_());
        }
    }

    /**
     * Defaults used unless the constructor's config override replaces them. setArmor and the
     * hunger tiers add their bonuses on top of these bases as modifiers.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 348.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 14.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 4.0D);
        builder = builder.m_22268_(Attributes.f_22279_, 1.3D);
        builder = builder.m_22268_(Attributes.f_22282_, 2.8D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 128.0D);
        return builder;
    }

    /**
     * Movement goals: looking for water first, a melee chase at 1.4 next, random swimming last.
     * Target goals: retaliation first, then players, then prey matching HUNT together with players
     * passing m_21674_, then the anger reset.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new BravirenTryFindWaterGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.4D, true));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 32));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Player targeting is held back while start is above 0 and on peaceful difficulty;
        // otherwise HighNearestAttackableTargetGoal decides.
        this.f_21346_.m_25352_(2, new HighNearestAttackableTargetGoal<Player>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                if (GemstoneMalignasaurEntity.this.start > 0) {
                    return false;
                }
                if (GemstoneMalignasaurEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                }
                return super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(3, new GemstoneMalignasaurTargetGoal<Mob>(this, Mob.class, true, HUNT));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.GEMSTONE_MALIGNASAUR_AMBIENT;
    }

    @Override
    public int m_8100_() {
        return 600;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.GEMSTONE_MALIGNASAUR_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return BravirenVillageSounds.GEMSTONE_MALIGNASAUR_HURT;
    }

    @Override
    protected SoundEvent m_5501_() {
        return BravirenVillageSounds.GEMSTONE_MALIGNASAUR_SWIM;
    }

    protected float m_6121_() {
        return 5F;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(BravirenVillageSounds.GEMSTONE_MALIGNASAUR_WALK, 0.15F, 1.0F);
    }

    public int m_6062_() {
        return 24000;
    }

    @Override
    public boolean m_6063_(){
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public void m_7601_(BlockState state, Vec3 vec) {
        m_183634_();
    }

    @Override
    public boolean m_6573_(Player player) {
        return false;
    }

    @Override
    public boolean m_6785_(double v) {
        return false;
    }

    /**
     * Returns false while the toughness window is active; otherwise the superclass decides.
     */
    @Override
    public boolean m_6060_() {
        if (isTough()) {
            return false;
        }
        return super.m_6060_();
    }

    /**
     * The offspring is a new entity of the registered GEMSTONE_MALIGNASAUR type. m_142606_ at the
     * end forwards here.
     */
    @Nullable
    public GemstoneMalignasaurEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob other) {
        return BravirenVillageEntityType.GEMSTONE_MALIGNASAUR.get().m_20615_(serverLevel);
    }

    /**
     * m_6162_ is overridden below to return false, so this returns 1.8 for every pose.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimension) {
        float sit = 1.8F;
        if (this.m_6162_()) {
            return sit / 2;
        }
        return sit;
    }

    /**
     * Accepts only items in the braviren:aa_exploration_eye item tag.
     */
    @Override
    public boolean m_6898_(ItemStack itemStack) {
        return itemStack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("braviren", "aa_exploration_eye")));
    }

    @Override
    public boolean m_6162_() {
        return false;
    }

    public int m_21529_() {
        return 5;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    /**
     * Water never drowns it; other fluid types follow the superclass.
     */
    @Override
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get()){
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    @Override
    @NotNull
    protected BodyRotationControl m_7560_() {
        return new GiantBodyRotationControl(this);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new GemstoneMalignasaurPathNavigation(this, level);
    }

    /**
     * True when m_46758_ holds at the block position or at the same x and z at the top of the
     * bounding box. m_7023_ uses it for its second movement mode.
     */
    private boolean m_20285_() {
        BlockPos blockpos = this.m_20183_();
        return this.m_9236_().m_46758_(blockpos) || this.m_9236_().m_46758_(BlockPos.m_274561_(blockpos.m_123341_(), this.m_20191_().f_82292_, blockpos.m_123343_()));
    }

    /**
     * Places the passenger at the point from m_292590_, raised by m_6049_, which is -1.25 times
     * m_6134_(), so the passenger sits lower.
     */
    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        Vec3 vec3 = this.m_292590_(passenger);
        moveFunction.m_20372_(passenger, vec3.f_82479_, vec3.f_82480_ + (double)this.m_6049_(this), vec3.f_82481_);
    }

    public float m_6049_(Entity entity) {
        return this.m_292595_(entity) * this.m_6134_();
    }

    protected float m_292595_(Entity entity) {
        return -1.25F;
    }

    /**
     * Seat point: a vector pointing up by the dimension's f_20378_, rotated about Y by minus the
     * body yaw (0.017453292 turns degrees into radians), then added to the entity position.
     */
    public Vec3 m_292590_(Entity entity) {
        return new Vec3(this.m_292594_(entity, this.m_6972_(this.m_20089_()), this.m_6134_()).rotateY(-this.f_20883_ * 0.017453292F)).m_82549_(this.m_20182_());
    }

    protected Vector3f m_292594_(Entity entity, EntityDimensions dimensions, float scale) {
        return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
    }

    /**
     * All four look and rotation setters do nothing while stopLookTime() is true, so the facing
     * stays fixed during swings and special actions.
     */
    @Override
    public void m_21391_(Entity entity, float maxYaw, float maxPitch) {
        if (!stopLookTime()) {
            super.m_21391_(entity, maxYaw, maxPitch);
        }
    }

    @Override
    public void m_146926_(float rotPitch) {
        if (!stopLookTime()) {
            super.m_146926_(rotPitch);
        }
    }

    @Override
    public void m_146922_(float yaw) {
        if (!stopLookTime()) {
            super.m_146922_(yaw);
        }
    }

    @Override
    public void m_5618_(float yaw) {
        if (!stopLookTime()) {
            super.m_5618_(yaw);
        }
    }

    /**
     * Melee reach box. It is its own box, joined horizontally with the vehicle's box when m_20202_
     * is set, widened on x and z by sqrt(2.04) - 0.6 (about 0.83), then by 0.5 on every axis.
     * m_217066_ and trueHurt both use it.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB axisalignedbb;
        if (entity != null) {
            AABB axisalignedbb1 = entity.m_20191_();
            AABB axisalignedbb2 = this.m_20191_();
            axisalignedbb = new AABB(Math.min(axisalignedbb2.f_82288_, axisalignedbb1.f_82288_), axisalignedbb2.f_82289_, Math.min(axisalignedbb2.f_82290_, axisalignedbb1.f_82290_), Math.max(axisalignedbb2.f_82291_, axisalignedbb1.f_82291_), axisalignedbb2.f_82292_, Math.max(axisalignedbb2.f_82293_, axisalignedbb1.f_82293_));
        } else {
            axisalignedbb = this.m_20191_();
        }
        AABB axisalignedbb1 = axisalignedbb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0, Math.sqrt(2.04F) - 0.6F);
        return axisalignedbb1.m_82377_(0.5D, 0.5, 0.5D);
    }

    public boolean m_217066_(LivingEntity target) {
        return this.m_292684_().m_82381_(target.m_20191_());
    }

    /**
     * When m_21515_() holds and m_20069_() or m_20285_() is true, input is applied at m_6113_, the
     * entity moves and velocity is kept at 90%. With no target it sinks by 0.005 or 0.3 per tick,
     * depending on which check matched. In every other case the superclass moves it.
     */
    @Override
    public void m_7023_(Vec3 seeVec) {
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), seeVec);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else if (this.m_21515_() && this.m_20285_()) {
            this.m_19920_(this.m_6113_(), seeVec);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.3D, 0.0D));
            }
        } else {
            super.m_7023_(seeVec);
        }
        // During any special action except the leap itself, horizontal velocity is cut to 5% each
        // tick and vertical velocity is kept, which pins the body while it casts or transforms.
        if (specialAction() && getJumpUseTick() <= 0){
            this.m_20256_(this.m_20184_().m_82542_(0.05, 1.0, 0.05));
        }
    }

    @Override
    public int m_8085_() {
        return 15;
    }

    @Override
    public int m_8132_() {
        return 15;
    }

    /**
     * Switches on once hunger drops below -3000.
     */
    public boolean useShock(){
        return this.getHungerOf() < -3000;
    }

    /**
     * Contact aggro: while m_20096_, m_21525_ and m_5912_ are all false, a colliding living entity
     * becomes the target (m_6710_) if m_6779_ and m_6549_ accept it, it is not allied and it is
     * not another of this boss. Players in creative or spectator mode and entities with m_5833_()
     * true are skipped.
     */
    @Override
    protected void m_7324_(Entity entity) {
        if (!this.m_20096_() && !this.m_21525_() && !this.m_5912_() && entity instanceof LivingEntity livingEntity) {
            if (this.m_6779_(livingEntity) && this.m_6549_(livingEntity.m_6095_()) && !m_7307_(livingEntity) && !(entity instanceof GemstoneMalignasaurEntity)) {
                if (!(entity instanceof ServerPlayer serverPlayer) || serverPlayer.f_8941_.m_9290_() != GameType.CREATIVE && serverPlayer.f_8941_.m_9290_() != GameType.SPECTATOR) {
                    if (!entity.m_5833_()) {
                        this.m_6710_(livingEntity);
                    }
                }
            }
        }
        super.m_7324_(entity);
    }

    public SoundEvent getBossMusic() {
        return BravirenVillageSounds.GEMSTONE_MALIGNASAUR_MUSIC;
    }

    public int getSpellLevel() {
        return spellLevel;
    }

    /**
     * These setters and getters read and write synced entity data directly. m_8107_ guards its
     * writes with !m_5776_(), so a single side advances the counters.
     */
    public void setAttackTick(int tick){
        this.m_20088_().m_135381_(ATTACK_TICK, tick);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    public int getAttackUse(){
        return this.m_20088_().m_135370_(ATTACK_USE);
    }

    public void setAttackUse(int tick){
        this.m_20088_().m_135381_(ATTACK_USE, tick);
    }

    public void setSpellTick(int tick){
        this.m_20088_().m_135381_(SPELL_TICK, tick);
    }

    public int getSpellTick() {
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    public void setShootTick(int tick){
        this.m_20088_().m_135381_(SHOOT_TICK, tick);
    }

    public int getShootTick() {
        return this.m_20088_().m_135370_(SHOOT_TICK);
    }

    public void setShootUseTick(int tick){
        this.m_20088_().m_135381_(SHOOT_USE_TICK, tick);
    }

    public int getShootUseTick() {
        return this.m_20088_().m_135370_(SHOOT_USE_TICK);
    }

    public void setJumpTick(int tick){
        this.m_20088_().m_135381_(JUMP_TICK, tick);
    }

    public int getJumpTick() {
        return this.m_20088_().m_135370_(JUMP_TICK);
    }

    public void setArmorTick(int tick){
        this.m_20088_().m_135381_(ARMOR_TICK, tick);
    }

    public int getArmorTick() {
        return this.m_20088_().m_135370_(ARMOR_TICK);
    }

    public void setControlTick(int tick){
        this.m_20088_().m_135381_(CONTROL_TICK, tick);
    }

    public int getControlTick() {
        return this.m_20088_().m_135370_(CONTROL_TICK);
    }

    public void setControlUseTick(int tick){
        this.m_20088_().m_135381_(CONTROL_USE_TICK, tick);
    }

    public int getControlUseTick() {
        return this.m_20088_().m_135370_(CONTROL_USE_TICK);
    }

    public void setAngryTick(int tick){
        this.m_20088_().m_135381_(ANGRY_TICK, tick);
    }

    public int getAngryTick() {
        return this.m_20088_().m_135370_(ANGRY_TICK);
    }

    public void setAngryUseTick(int tick){
        this.m_20088_().m_135381_(ANGRY_USE_TICK, tick);
    }

    public int getAngryUseTick() {
        return this.m_20088_().m_135370_(ANGRY_USE_TICK);
    }

    public void setJumpUseTick(int tick){
        this.m_20088_().m_135381_(JUMP_USE_TICK, tick);
    }

    public int getJumpUseTick() {
        return this.m_20088_().m_135370_(JUMP_USE_TICK);
    }

    public void setJumpSound(boolean jumpSound) {
        this.m_20088_().m_135381_(JUMP_SOUND, jumpSound);
    }

    public boolean isJumpSound(){
        return this.m_20088_().m_135370_(JUMP_SOUND);
    }

    public void setHungerOf(int hungerOf) {
        this.m_20088_().m_135381_(HUNGER_OF, hungerOf);
    }

    public int getHungerOf(){
        return this.m_20088_().m_135370_(HUNGER_OF);
    }

    /**
     * Any of these counters above zero marks a committed move. It blocks new swings and spells,
     * clears navigation in m_8107_ and feeds stopLookTime. ARMOR_TICK at -1 or -10 does not count.
     */
    public boolean specialAction(){
        return getJumpUseTick() > 0 || getAngryUseTick() > 0 || getControlUseTick() > 0 || getArmorTick() > 0 || getShootUseTick() > 0;
    }

    /**
     * Also true during the positive part of a melee swing.
     */
    public boolean stopLookTime(){
        return specialAction() || getAttackTick() > 0;
    }

    public boolean isArmor() {
        return this.m_20088_().m_135370_(GEMSTONE_ARMOR);
    }

    /**
     * Writes the flag, then removes both armor modifiers before it may add them again, so repeated
     * calls cannot stack. The added amounts are the armored config values minus the plain ones;
     * for example, armor 4 and armored armor 20 give +16.
     */
    public void setArmor(boolean armor) {
        this.m_20088_().m_135381_(GEMSTONE_ARMOR, armor);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22120_(ARMOR_MODIFIER_UUID);
        Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);
        if (armor){
            double armorBonus = OtherMainConfig.GemstoneMalignasaurArmorGemstoneArmor - OtherMainConfig.GemstoneMalignasaurArmor;
            double speedBonus = OtherMainConfig.GemstoneMalignasaurMovementSpeedGemstoneArmor - OtherMainConfig.GemstoneMalignasaurMovementSpeed;
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "Armor armor", armorBonus, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22118_(new AttributeModifier(MOVEMENT_SPEED_MODIFIER_UUID, "Armor movement speed", speedBonus, AttributeModifier.Operation.ADDITION));
        }
    }

    /**
     * Keeps the boss bar title in step with a new custom name.
     */
    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public void setToughDamage(float damage){
        this.m_20088_().m_135381_(TOUGH_DAMAGE, damage);
    }

    public float getToughDamage() {
        return this.m_20088_().m_135370_(TOUGH_DAMAGE);
    }

    /**
     * Also requires m_6084_(), so this reads false once that turns false, even while IS_TOUGH is
     * still stored.
     */
    @Override
    public boolean isTough() {
        return this.m_20088_().m_135370_(IS_TOUGH) && m_6084_();
    }

    public void setTough(boolean tough) {
        this.m_20088_().m_135381_(IS_TOUGH, tough);
    }

    public void setToughTick(int tick){
        this.m_20088_().m_135381_(TOUGH_TICK, tick);
    }

    public int getToughTick() {
        return this.m_20088_().m_135370_(TOUGH_TICK);
    }

    public void setAnimTick(int tick){
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Unknown names map to 0, and m_7350_ then stops all animations except the three that stay on.
     */
    public void setAnimationState(String input) {
        setAnimationState(this.getAnimationState(input));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);

    }

    /**
     * Id table shared by both sides. 0 means none, and 1 to 17 follow the order of
     * getAllAnimations and the case numbers in m_7350_, so all three must change together.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack1")) {
            return 1;
        } else if (Objects.equals(animation, "attack2")) {
            return 2;
        } else if (Objects.equals(animation, "attack3")) {
            return 3;
        } else if (Objects.equals(animation, "headAttack1")) {
            return 4;
        } else if (Objects.equals(animation, "headAttack2")) {
            return 5;
        } else if (Objects.equals(animation, "headAttack3")) {
            return 6;
        } else if (Objects.equals(animation, "tailAttack1")) {
            return 7;
        } else if (Objects.equals(animation, "tailAttack2")) {
            return 8;
        } else if (Objects.equals(animation, "tailAttack3")) {
            return 9;
        } else if (Objects.equals(animation, "breath")) {
            return 10;
        } else if (Objects.equals(animation, "whirlpool")) {
            return 11;
        } else if (Objects.equals(animation, "jump")) {
            return 12;
        } else if (Objects.equals(animation, "armor")) {
            return 13;
        } else if (Objects.equals(animation, "control")) {
            return 14;
        } else if (Objects.equals(animation, "deter")) {
            return 15;
        } else if (Objects.equals(animation, "bomb")) {
            return 16;
        } else if (Objects.equals(animation, "dead")) {
            return 17;
        } else {
            return 0;
        }
    }


    /**
     * Builds a new list on each call, in id order 1 to 17; landAnimationState is not included.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.attack3AnimationState);
        list.add(this.headAttack1AnimationState);
        list.add(this.headAttack2AnimationState);
        list.add(this.headAttack3AnimationState);
        list.add(this.tailAttack1AnimationState);
        list.add(this.tailAttack2AnimationState);
        list.add(this.tailAttack3AnimationState);
        list.add(this.breathAnimationState);
        list.add(this.whirlpoolAnimationState);
        list.add(this.jumpAnimationState);
        list.add(this.armorAnimationState);
        list.add(this.controlAnimationState);
        list.add(this.deterAnimationState);
        list.add(this.bombAnimationState);
        list.add(this.deadAnimationState);
        return list;
    }

    /**
     * Stops every listed state except the given one and the three that stay on (jump, armor,
     * control). Those end only in m_8107_, once their use counters are back at zero, or in
     * m_6153_.
     */
    public void stopMostAnimation(@Nullable AnimationState exception){
        List<AnimationState> all = getAllAnimations();
        for (AnimationState animationState : all) {
            if (animationState != exception && animationState != this.jumpAnimationState && animationState != this.armorAnimationState && animationState != this.controlAnimationState) {
                animationState.m_216973_();
            }
        }
    }

    public void stopAllAnimation(){
        List<AnimationState> all = getAllAnimations();
        for (AnimationState animationState : all) {
            if (animationState != this.jumpAnimationState && animationState != this.armorAnimationState && animationState != this.controlAnimationState) {
                animationState.m_216973_();
            }
        }
    }

    public boolean isLegend() {
        return this.m_20088_().m_135370_(IS_LEGEND);
    }

    public void setLegend(boolean legend) {
        this.m_20088_().m_135381_(IS_LEGEND, legend);
    }

    /**
     * Legendary either through the flag, or by having all three config defences at once.
     */
    @Override
    public boolean isLegendary() {
        return isLegend() || (hasPercentageDamage() && hasDamageCap() && hasDamageCooldownTick());
    }

    /**
     * Saves every synced counter plus the plain fields start, health1 and blockDestroyTick, so a
     * reload resumes in the middle of a cast or intro. m_21678_ adds the anger data.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("IsLegend", this.isLegend());
        tag.m_128405_("AnimTick", this.getAnimTick());
        tag.m_128405_("SpellLevel", this.spellLevel);
        tag.m_128379_("Tough", this.isTough());
        tag.m_128405_("ToughTick", this.getToughTick());
        tag.m_128379_("IsArmor", this.isArmor());
        tag.m_128405_("AttackTick", this.getAttackTick());
        tag.m_128405_("AttackUse", this.getAttackUse());
        tag.m_128405_("SpellTick", this.getSpellTick());
        tag.m_128405_("ShootTick", this.getShootTick());
        tag.m_128405_("ShootUseTick", this.getShootUseTick());
        tag.m_128405_("JumpTick", this.getJumpTick());
        tag.m_128405_("JumpUseTick", this.getJumpUseTick());
        tag.m_128379_("JumpSound", this.isJumpSound());
        tag.m_128405_("HungerOf", this.getHungerOf());
        tag.m_128405_("ArmorTick", this.getArmorTick());
        tag.m_128405_("ControlTick", this.getControlTick());
        tag.m_128405_("AngryTick", this.getAngryTick());
        tag.m_128405_("ControlUseTick", this.getControlUseTick());
        tag.m_128405_("AngryUseTick", this.getAngryUseTick());
        tag.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        tag.m_128405_("Start", this.start);
        tag.m_128350_("Health1", this.health1);
        tag.m_128350_("ToughDamage", this.getToughDamage());
        this.m_21678_(tag);
    }

    /**
     * Reads the same keys back. IsArmor is applied only when the key is present, so setArmor,
     * which rebuilds the modifiers, is not called for tags without it. At the end the bar's id is
     * set again from m_20148_().
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setLegend(tag.m_128471_("IsLegend"));
        this.setAnimTick(tag.m_128451_("AnimTick"));
        this.spellLevel = tag.m_128451_("SpellLevel");
        this.setTough(tag.m_128471_("Tough"));
        this.setToughTick(tag.m_128451_("ToughTick"));
        if (tag.m_128441_("IsArmor")){
            this.setArmor(tag.m_128471_("IsArmor"));
        }
        this.setAttackTick(tag.m_128451_("AttackTick"));
        this.setAttackUse(tag.m_128451_("AttackUse"));
        this.setSpellTick(tag.m_128451_("SpellTick"));
        this.setShootTick(tag.m_128451_("ShootTick"));
        this.setShootUseTick(tag.m_128451_("ShootUseTick"));
        this.setJumpTick(tag.m_128451_("JumpTick"));
        this.setJumpUseTick(tag.m_128451_("JumpUseTick"));
        this.setJumpSound(tag.m_128471_("JumpSound"));
        this.setHungerOf(tag.m_128451_("HungerOf"));
        this.setArmorTick(tag.m_128451_("ArmorTick"));
        this.setControlTick(tag.m_128451_("ControlTick"));
        this.setAngryTick(tag.m_128451_("AngryTick"));
        this.setControlUseTick(tag.m_128451_("ControlUseTick"));
        this.setAngryUseTick(tag.m_128451_("AngryUseTick"));
        this.blockDestroyTick = tag.m_128459_("BlockDestroyTick");
        this.start = tag.m_128451_("Start");
        this.health1 = tag.m_128457_("Health1");
        this.setToughDamage(tag.m_128457_("ToughDamage"));
        this.m_147285_(this.m_9236_(), tag);
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Registers each synced value with its starting value. ARMOR_TICK starts at -10, so the armor
     * trigger is ready at once. HUNGER_OF at 240 turns negative after 241 ticks.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(GEMSTONE_ARMOR, false);
        this.m_20088_().m_135372_(HUNGER_OF, 240);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(ATTACK_USE, 0);
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(SHOOT_TICK, 0);
        this.m_20088_().m_135372_(SHOOT_USE_TICK, 0);
        this.m_20088_().m_135372_(JUMP_TICK, 0);
        this.m_20088_().m_135372_(ARMOR_TICK, -10);
        this.m_20088_().m_135372_(CONTROL_TICK, 0);
        this.m_20088_().m_135372_(ANGRY_TICK, 0);
        this.m_20088_().m_135372_(CONTROL_USE_TICK, 0);
        this.m_20088_().m_135372_(ANGRY_USE_TICK, 0);
        this.m_20088_().m_135372_(JUMP_USE_TICK, 0);
        this.m_20088_().m_135372_(JUMP_SOUND, false);
        this.m_20088_().m_135372_(TOUGH_DAMAGE, 0F);
        this.m_20088_().m_135372_(IS_TOUGH, false);
        this.m_20088_().m_135372_(TOUGH_TICK, 0);
        this.m_20088_().m_135372_(IS_LEGEND, false);
    }

    /**
     * Only where m_5776_() is true: a new ANIM_STATE passes f_19797_ to the matching state's
     * m_216982_ and then calls stopMostAnimation with that state; 0 calls stopAllAnimation. Every
     * accessor still reaches the superclass.
     */
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (ANIM_STATE.equals(accessor)) {
            if (this.m_9236_().m_5776_()){
                switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0 -> this.stopAllAnimation();
                    case 1 -> {
                        this.attack1AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack1AnimationState);
                    }
                    case 2 -> {
                        this.attack2AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack2AnimationState);
                    }
                    case 3 -> {
                        this.attack3AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack3AnimationState);
                    }
                    case 4 -> {
                        this.headAttack1AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.headAttack1AnimationState);
                    }
                    case 5 -> {
                        this.headAttack2AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.headAttack2AnimationState);
                    }
                    case 6 -> {
                        this.headAttack3AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.headAttack3AnimationState);
                    }
                    case 7 -> {
                        this.tailAttack1AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.tailAttack1AnimationState);
                    }
                    case 8 -> {
                        this.tailAttack2AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.tailAttack2AnimationState);
                    }
                    case 9 -> {
                        this.tailAttack3AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.tailAttack3AnimationState);
                    }
                    case 10 -> {
                        this.breathAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.breathAnimationState);
                    }
                    case 11 -> {
                        this.whirlpoolAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.whirlpoolAnimationState);
                    } case 12 -> {
                        this.jumpAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.jumpAnimationState);
                    } case 13 -> {
                        this.armorAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.armorAnimationState);
                    } case 14 -> {
                        this.controlAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.controlAnimationState);
                    } case 15 -> {
                        this.deterAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.deterAnimationState);
                    } case 16 -> {
                        this.bombAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.bombAnimationState);
                    }
                    case 17 -> {
                        this.deadAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.deadAnimationState);
                    }
                }
            }
        }
        super.m_7350_(accessor);
    }

    public boolean isMultipartEntity() {
        return true;
    }

    public PartEntity<?>[] getParts() {
        return this.allParts;
    }

    public GemstoneMalignasaurPart[] getSubEntities() {
        return this.allParts;
    }

    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        GemstoneMalignasaurPart[] subEntities = this.getSubEntities();

        // Parts take the entity ids that follow the main body's id
        for(int i = 0; i < subEntities.length; ++i) {
            subEntities[i].m_20234_(i + packet.m_131496_());
        }

    }

    /**
     * Places the part hitboxes. Each offset is rotated by a fifth of the pitch and by the body
     * yaw. With zero pitch and yaw, head1 sits at +3.5 on z from the centre, head2 at +7, and the
     * tail links at -4, -8 and -12.
     */
    private void tickMultipart() {
        Vec3[] oldPositions = new Vec3[this.allParts.length];

        int l;
        for(l = 0; l < this.allParts.length; ++l) {
            oldPositions[l] = new Vec3(this.allParts[l].m_20185_(), this.allParts[l].m_20186_(), this.allParts[l].m_20189_());
        }

        Vec3 center = this.m_20182_().m_82520_(0.0D, (double)this.m_20206_() * 0.5F, 0.0D);
        this.head1.setPosCenteredY(this.rotateOffsetVec(new Vec3(0.0D, 0.0D, 3.5D), this.m_146909_() / 5.0F, this.f_20883_).m_82549_(center));
        this.head2.setPosCenteredY(this.rotateOffsetVec(new Vec3(0.0D, 0.0D, 3.5D), this.m_146909_() / 5.0F, this.f_20883_).m_82549_(this.head1.centeredPosition()));
        this.tail1.setPosCenteredY(this.rotateOffsetVec(new Vec3(0.0D, 0.0D, -4.0D), this.m_146909_() / 5.0F, this.f_20883_).m_82549_(center));
        this.tail2.setPosCenteredY(this.rotateOffsetVec(new Vec3(0.0D, 0.0D, -4.0D), this.m_146909_() / 5.0F, this.f_20883_).m_82549_(this.tail1.centeredPosition()));
        this.tail3.setPosCenteredY(this.rotateOffsetVec(new Vec3(0.0D, 0.0D, -4.0D), this.m_146909_() / 5.0F, this.f_20883_).m_82549_(this.tail2.centeredPosition()));

        // Each part's six old-position fields are set from the positions captured before this
        // move, not from the new ones.
        for(l = 0; l < this.allParts.length; ++l) {
            this.allParts[l].f_19854_ = oldPositions[l].f_82479_;
            this.allParts[l].f_19855_ = oldPositions[l].f_82480_;
            this.allParts[l].f_19856_ = oldPositions[l].f_82481_;
            this.allParts[l].f_19790_ = oldPositions[l].f_82479_;
            this.allParts[l].f_19791_ = oldPositions[l].f_82480_;
            this.allParts[l].f_19792_ = oldPositions[l].f_82481_;
        }

    }

    /**
     * Rotates about X by -xRot and then about Y by -yRot, both turned into radians. Swapping the
     * order would tilt the offset about a different axis.
     */
    private Vec3 rotateOffsetVec(Vec3 offset, float xRot, float yRot) {
        return offset
                .m_82496_(-xRot * 0.017453292F)
                .m_82524_(-yRot * 0.017453292F);
    }

    /**
     * Order within the tick: parts are placed first, then the superclass tick runs, then the music
     * event and the toughness bookkeeping.
     */
    @Override
    public void m_8119_() {
        tickMultipart();
        super.m_8119_();

        // Each tick where f_46443_ is false, it sends byte 67 when m_20067_() is false and the
        // target is a Player with m_6084_() true, and sends 68 otherwise. m_7822_ starts or stops
        // the boss music from these bytes.
        if (!this.m_9236_().f_46443_){
            if (this.getBossMusic() != null) {
                if (!this.m_20067_() && this.m_5448_() instanceof Player player && player.m_6084_()) {
                    this.m_9236_().m_7605_(this, (byte) 67);
                }else {
                    this.m_9236_().m_7605_(this, (byte) 68);
                }
            }
        }

        // Counted down only where m_5776_() is false, the side that m_8107_ casts to ServerLevel.
        // IS_TOUGH follows it, so it holds exactly while TOUGH_TICK is above zero.
        if (!this.m_9236_().m_5776_()) {
            this.setToughTick(Math.max(0, this.getToughTick() - 1));
        }
        if (this.getToughTick() > 0) {
            if (!this.isTough() && !this.m_9236_().m_5776_()) {
                this.setTough(true);
            }
        } else {
            if (this.isTough() && !this.m_9236_().m_5776_()) {
                this.setTough(false);
            }
        }
        // While tough, a positive m_20094_() is cleared with m_20095_() on the same tick.
        if (this.isTough() && this.m_20094_() > 0){
            this.m_20095_();
        }
    }

    /**
     * Main combat tick, in this order: target cleanup, animation upkeep, intro, regeneration,
     * hunger, blocks, armor, boats, melee timers, spell triggers and their effects, the leap, and
     * finally every cooldown. A counter set by a trigger is already counted down at the end of the
     * same tick.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        this.bossEvent.update();

        if (!this.m_9236_().m_5776_()){
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }

        // Drops a target whose m_6084_() is false, and drops a player target for whom m_7500_() or
        // m_5833_() holds.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))){
            this.m_6710_(null);
        }
        // Navigation is cleared with m_26573_ every tick while a special action runs or
        // ATTACK_TICK is above 5.
        if (this.specialAction() || getAttackTick() > 5){
            this.m_21573_().m_26573_();
            if (this.m_5448_() != null && !this.stopLookTime()) {
                this.m_21563_().m_24960_(this.m_5448_(), 10.0F, 10.0F);
            }
        }

        if (this.m_6084_()){
            this.landAnimationState.m_216982_(this.f_19797_);
        }
        // The three animations that stay on end here when their use counters reach zero, because
        // stopMostAnimation never stops them.
        if (getControlUseTick() <= 0 && this.controlAnimationState.m_216984_()){
            this.controlAnimationState.m_216973_();
        }
        if (getJumpUseTick() <= 0 && this.jumpAnimationState.m_216984_()){
            this.jumpAnimationState.m_216973_();
        }
        if (getArmorTick() <= 0 && this.armorAnimationState.m_216984_()){
            this.armorAnimationState.m_216973_();
        }

        // ANIM_TICK stops at -1, so the reset to state 0 happens only on the single tick where it
        // reads 0.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        // Regenerates 3 health when m_188503_(240) returns 1 while m_20070_() or m_20072_() is
        // true. A separate draw, m_188503_(60) returning 1, does the same on any tick.
        if ((this.m_20070_() || this.m_20072_()) && this.m_217043_().m_188503_(240) == 1 && this.m_6084_()) {
            this.m_5634_(3.0F);
        }
        if (this.m_217043_().m_188503_(60) == 1 && this.m_6084_()) {
            this.m_5634_(3.0F);
        }

        // Intro example: start at 60 counts down over 60 ticks. At 0 it plays the ambient sound at
        // volume 10 and adds MobEffects.f_19619_ for 660 ticks at amplifier 1. start then runs
        // from -1 to -100 over 99 more ticks and rests at -101.
        if (start > 0) {
            start--;
        }else if (start == 0) {
            if (!this.m_20067_()){
                this.m_5496_(BravirenVillageSounds.GEMSTONE_MALIGNASAUR_AMBIENT, 10.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
            if (!this.m_9236_().f_46443_){
                this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 660, 1));
            }
            start = -1;
        }else if (start > -100){
            start--;
        }
        if (start <= -100){
            start = -101;
        }

        // Hunger falls by one per tick until it reaches -20000. From the default 240 it reaches -1
        // after 241 ticks and passes -1000 after 1241.
        if ((this.getHungerOf() > 0 || this.getHungerOf() > -20000) && !this.m_9236_().m_5776_()){
            this.setHungerOf(this.getHungerOf() - 1);
        }
        // Hunger below zero grants growing damage and speed bonuses every 120 ticks
        if (this.f_19797_ % 120 == 0) {
            // Both hunger modifiers are removed every 120 ticks and added back only while hunger
            // is negative, so feeding above zero clears the bonuses at the next 120-tick mark.
            Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22120_(HUNGER_ATTACK_DAMAGE_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(HUNGER_MOVEMENT_SPEED_MODIFIER_UUID);
            // On the same tick, negative hunger also runs addAback when m_6084_() is true and
            // m_21525_() is false.
            if (this.getHungerOf() < 0){
                if (this.m_6084_() && !this.m_21525_() && this.f_19797_ % 120 == 0){
                    this.addAback();
                }
                double damageBonus;
                double speedBonus;
                // Tiers, read after the old modifiers are gone. Below -10000 the bonus is 1.25
                // times the attack value from m_21172_ plus half the speed value, with
                // MobEffects.f_19612_ at amplifier 4. Down to -6000: 1x and a third. Down to
                // -3000: a third and a quarter. Down to -1000: a sixth and a fifth. Above that: a
                // tenth and a sixth. Example: an attack value of 14 at -4000 adds about 4.67.
                if (this.getHungerOf() < -10000){
                    if (!this.m_9236_().f_46443_) {
                        this.m_147207_(new MobEffectInstance(MobEffects.f_19612_, 80, 4), this);
                    }
                    damageBonus = this.m_21172_(Attributes.f_22281_) * 1.25;
                    speedBonus = this.m_21172_(Attributes.f_22279_) / 2.0;
                }else if (this.getHungerOf() < -6000){
                    if (!this.m_9236_().f_46443_) {
                        this.m_147207_(new MobEffectInstance(MobEffects.f_19612_, 80, 3), this);
                    }
                    damageBonus = this.m_21172_(Attributes.f_22281_);
                    speedBonus = this.m_21172_(Attributes.f_22279_) / 3.0;
                }else if (this.getHungerOf() < -3000){
                    if (!this.m_9236_().f_46443_) {
                        this.m_147207_(new MobEffectInstance(MobEffects.f_19612_, 80, 2), this);
                    }
                    damageBonus = this.m_21172_(Attributes.f_22281_) / 3.0;
                    speedBonus = this.m_21172_(Attributes.f_22279_) / 4.0;
                } else if (this.getHungerOf() < -1000){
                    if (!this.m_9236_().f_46443_) {
                        this.m_147207_(new MobEffectInstance(MobEffects.f_19612_, 80, 1), this);
                    }
                    damageBonus = this.m_21172_(Attributes.f_22281_) / 6.0;
                    speedBonus = this.m_21172_(Attributes.f_22279_) / 5.0;
                }else {
                    if (!this.m_9236_().f_46443_) {
                        this.m_147207_(new MobEffectInstance(MobEffects.f_19612_, 80, 0), this);
                    }
                    damageBonus = this.m_21172_(Attributes.f_22281_) / 10.0;
                    speedBonus = this.m_21172_(Attributes.f_22279_) / 6.0;
                }

                Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22118_(new AttributeModifier(HUNGER_ATTACK_DAMAGE_MODIFIER_UUID, "Armor armor", damageBonus, AttributeModifier.Operation.ADDITION));
                Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22118_(new AttributeModifier(HUNGER_MOVEMENT_SPEED_MODIFIER_UUID, "Armor movement speed", speedBonus, AttributeModifier.Operation.ADDITION));
            }
        }

        // While the cooldown runs it only counts down. Otherwise, when f_19862_ is set and
        // gamerule f_46132_ is on, Main.BlockDestroy(this, 5) runs, and a break that succeeds
        // restarts the cooldown at the config value times 20 ticks.
        if (blockDestroyTick > 0) {
            blockDestroyTick--;
        }else if (this.f_19862_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)){
            boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            boolean blockDestroy = Main.BlockDestroy(this, 5);
            if (blockDestroy){
                this.blockDestroyTick = OtherMainConfig.GemstoneMalignasaurBreakBlockCooldown * 20;
            }
            if (!this.m_9236_().f_46443_ && !canBlockDestroy && this.m_20096_()) {
                this.m_6135_();
            }
        }

        // Five gem bubble particles per tick while m_20070_() holds, spawned only where m_5776_()
        // is true.
        if (this.m_20070_() && this.m_6084_()){
            for (int k = 0; k < 5; k++) {
                if (this.m_9236_().m_5776_()){
                    this.m_9236_().m_7106_(BravirenVillageParticleTypes.GEMSTONE_BUBBLE.get(), this.m_20208_(0.8),  this.m_20187_(),  this.m_20262_(0.8), 0.0D, 0.0D, 0.0D);
                }
            }
        }

        // Armor trigger: below half health with ARMOR_TICK at -10, it starts a 20-tick
        // transformation with the armor animation, the sound and a display particle 0.5 above the
        // box top. While ARMOR_TICK is positive, m_6673_ and m_6469_ refuse damage that lacks tag
        // f_268738_.
        if (this.m_21223_() < this.m_21233_() / 2.0F && this.getArmorTick() < -1 && this.m_6084_()){
            if (!this.m_20067_()){
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_ARMOR, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
            if (!this.m_9236_().m_5776_()) {
                this.setArmorTick(20);
                this.setAnimTick(20);
                this.setAnimationState("armor");
            }
            if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_20145_()){
                serverLevel.m_8767_(BravirenVillageParticleTypes.GEMSTONE_SCALE_ARMOR_DISPLAY.get(), this.m_20185_(), this.m_20191_().f_82292_ + 0.5, this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
            }
        }
        // Every transformation tick shows the water spiral particles. ARMOR_TICK is lowered only
        // where m_5776_() is false.
        if (getArmorTick() > 0 && this.m_6084_()) {
            if (!this.m_9236_().m_5776_()) {
                this.setArmorTick(this.getArmorTick() - 1);
            }
            ParticlesUse.WaterSpiral(this);
        }
        // At 0 the armor turns on and the counter moves to -1, which keeps the trigger above off
        // for the whole armored phase.
        if (getArmorTick() == 0 && this.m_6084_() && !this.m_9236_().m_5776_()) {
            this.setArmor(true);
            this.setArmorTick(this.getArmorTick() - 1);
        }
        if (this.isArmor() && this.m_6084_()) {
            if (!this.m_9236_().m_46471_() && !this.m_9236_().m_46470_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46150_)) {
                this.m_9236_().m_6106_().m_5565_(true);
            }
            // The armor ends only when there is no target and health is at half or above.
            // ARMOR_TICK goes back to -10, so a later drop below half can start it again.
            if (this.m_5448_() == null && this.m_21223_() >= this.m_21233_() / 2.0F && !this.m_9236_().m_5776_()) {
                this.setArmor(false);
                this.setArmorTick(-10);
            }
        }
        // Every 60 ticks, boats in the box grown by 15 that are within 16 by m_20270_ and not
        // allied are removed, each dropping the item from m_38369_.
        if ((this.f_19797_ % 60) == 0 && this.m_6084_()){
            List<Boat> lists = this.m_9236_().m_45976_(Boat.class, this.m_20191_().m_82377_(15.0F, 15.0F, 15.0F));
            for(Boat boat: lists){
                if (!this.m_7307_(boat) && !(this.m_20270_(boat) > 16.0F)){
                    this.m_19998_(boat.m_38369_());
                    boat.m_146870_();
                }
            }
        }

        // Strike frames: trueHurt runs when ATTACK_TICK reads 5 or 11 here, before the countdown
        // below. A head or tail swing set to 12 hits twice, 2 and 8 ticks after it starts. A body
        // swing set to 10 hits only once, after 6 ticks. A landing set to 6 hits once, after 2.
        if ((this.getAttackTick() == 5 || this.getAttackTick() == 11) && this.m_6084_()){
            // Head swings and landings add both head parts to the hit area, tail swings add the
            // three tail parts, and body swings use only the reach box.
            if (this.getAttackUse() == 1) {
                GemstoneMalignasaurPart[] realList;
                if (this.head1 == null && this.head2 == null){
                    realList = new GemstoneMalignasaurPart[]{};
                    this.trueHurt(realList);
                }else {
                    realList = new GemstoneMalignasaurPart[]{this.head1, this.head2};
                    this.trueHurt(realList);
                }
            }
            if (this.getAttackUse() == 4) {
                GemstoneMalignasaurPart[] realList;
                if (this.head1 == null && this.head2 == null){
                    realList = new GemstoneMalignasaurPart[]{};
                    this.trueHurt(realList);
                }else {
                    realList = new GemstoneMalignasaurPart[]{this.head1, this.head2};
                    this.trueHurt(realList);
                }
            }
            if (this.getAttackUse() == 3) {
                GemstoneMalignasaurPart[] realList;
                if (this.tail1 == null && this.tail2 == null && this.tail3 == null){
                    realList = new GemstoneMalignasaurPart[]{};
                    this.trueHurt(realList);
                }else {
                    realList = new GemstoneMalignasaurPart[]{this.tail1, this.tail2, this.tail3};
                    this.trueHurt(realList);
                }
            }
            if (this.getAttackUse() == 2) {
                GemstoneMalignasaurPart[] realList = new GemstoneMalignasaurPart[]{};
                this.trueHurt(realList);
            }
        }

        if (!this.m_9236_().m_5776_()) {
            // Counted down to a floor of minus the melee cooldown in ticks. Example: a cooldown of
            // 2 seconds gives a floor of -40, so the next swing after a 12-tick swing can start 52
            // ticks later.
            this.setAttackTick(Math.max(-(int)(OtherMainConfig.GemstoneMalignasaurMeleeAttackCooldown * 20), this.getAttackTick() - 1));
        }
        // At the floor, each part box grown by 1 is tested against the target box in the order
        // head1, head2, tail1, tail2, tail3. The first overlap chooses a head swing or a tail
        // swing.
        if (this.getAttackTick() <= -(int)(OtherMainConfig.GemstoneMalignasaurMeleeAttackCooldown * 20) && this.m_5448_() != null && m_6084_()) {
            if (this.head1 != null && this.head1.m_20191_().m_82400_(1.0).m_82381_(this.m_5448_().m_20191_())) {
                this.doHurtTargetHead(this.m_5448_());
            }else if (this.head2 != null && this.head2.m_20191_().m_82400_(1.0).m_82381_(this.m_5448_().m_20191_())) {
                this.doHurtTargetHead(this.m_5448_());
            }else if (this.tail1 != null && this.tail1.m_20191_().m_82400_(1.0).m_82381_(this.m_5448_().m_20191_())) {
                this.doHurtTargetTail(this.m_5448_());
            }else if (this.tail2 != null && this.tail2.m_20191_().m_82400_(1.0).m_82381_(this.m_5448_().m_20191_())) {
                this.doHurtTargetTail(this.m_5448_());
            }else if (this.tail3 != null && this.tail3.m_20191_().m_82400_(1.0).m_82381_(this.m_5448_().m_20191_())) {
                this.doHurtTargetTail(this.m_5448_());
            }
        }

        // When m_20069_() holds, the target's m_20188_ is higher, the target is off the ground and
        // m_6779_ accepts it, vertical speed moves 30% of the way toward 0.3. Starting from 0,
        // that adds 0.09.
        if (this.m_5448_() != null && m_6084_()){
            Vec3 vec3 = this.m_20184_();
            if (this.m_20069_() && this.m_5448_().m_20188_() > this.m_20188_() && !this.m_5448_().m_20096_() && m_6779_(this.m_5448_())) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, (0.3D - vec3.f_82480_) * 0.3D, 0.0D));
                this.f_19812_ = true;
            }
        }

        // Spell level by difficulty: one below spellLevel on easy or peaceful, unchanged on
        // normal, one above on hard. A level of 2 gives 1, 2 or 3.
        int spellLevel = getSpellLevel() - 1;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL){
            spellLevel = getSpellLevel();
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            spellLevel = getSpellLevel() + 1;
        }

        // Breath or whirlpool: once SHOOT_TICK reaches its cap and spellNeed passes with a bound
        // of 24, a float draw above 0.5 picks breath. Both moves commit for 20 ticks and lock
        // spells for 30; only the animation length differs, 15 or 20.
        if (this.getShootTick() >= (int)(OtherMainConfig.GemstoneMalignasaurBreathCooldown * 20) && this.spellNeed(0, 24, 1, true)) {
            if (this.m_9236_().m_213780_().m_188501_() > 0.5F){
                if (!this.m_9236_().m_5776_()) {
                    this.setShootTick(0);
                    this.setShootUseTick(20);
                    this.setAnimTick(15);
                    this.setSpellTick(30);
                    this.setAnimationState("breath");
                }
            }else {
                if (!this.m_9236_().m_5776_()) {
                    this.setShootTick(0);
                    this.setShootUseTick(20);
                    this.setAnimTick(20);
                    this.setSpellTick(30);
                    this.setAnimationState("whirlpool");
                }
            }
        }
        // Fires 10 ticks after the trigger and uses the current ANIM_STATE to choose the spell.
        // The 15-tick breath animation is still set at that point, since only 10 ticks have
        // passed. With no target, the spell is aimed at the boss itself.
        if (this.getShootUseTick() == 10 && m_6084_()){
            LivingEntity livingEntity = this;
            if (this.m_5448_() != null){
                livingEntity = this.m_5448_();
            }
            if ((int) this.m_20088_().m_135370_(ANIM_STATE) == this.getAnimationState("breath")) {
                OtherSpellList.OceanCurrentBreath(spellLevel, this, livingEntity).spellUse();
            }else {
                OtherSpellList.Whirlpool(spellLevel, this, livingEntity).spellUse();
            }
        }
        // Control needs the armored phase (withoutArmor is false) and a bound of 48. It commits
        // for 18 ticks, locks spells for 25 and casts AsphyxiaControl when CONTROL_USE_TICK reads
        // 10, with the boss itself as the spell target.
        if (this.getControlTick() >= (int)(OtherMainConfig.GemstoneMalignasaurControlCooldown * 20) && this.spellNeed(0, 48, 1, false)) {
            if (!this.m_9236_().m_5776_()) {
                this.setControlTick(0);
                this.setControlUseTick(18);
                this.setAnimTick(20);
                this.setSpellTick(25);
                this.setAnimationState("control");
            }
            if (!this.m_20067_()){
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_CONTROL, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        if (this.getControlUseTick() == 10 && m_6084_()){
            OtherSpellList.AsphyxiaControl(spellLevel, this, this).spellUse();
        }
        // Angry spells: deter (40-tick animation, 50-tick lockout, particle above head1, sound) or
        // bomb (20 and 25), chosen by a float draw. Both commit for 20 ticks and fire when
        // ANGRY_USE_TICK reads 15, and the current ANIM_STATE picks the spell.
        if (this.getAngryTick() >= (int)(OtherMainConfig.GemstoneMalignasaurAngrySpellCooldown * 20) && this.spellNeed(0, 24, 1, true)) {
            if (this.m_9236_().m_213780_().m_188501_() > 0.5F){
                if (!this.m_9236_().m_5776_()) {
                    this.setAngryTick(0);
                    this.setAngryUseTick(20);
                    this.setAnimTick(40);
                    this.setSpellTick(50);
                    this.setAnimationState("deter");
                }
                if (this.m_9236_() instanceof ServerLevel serverLevel && this.head1 != null){
                    serverLevel.m_8767_(BravirenVillageParticleTypes.OCEAN_DRAGON_DETERRENCE.get(), this.head1.m_20208_(0.2), this.head1.m_20187_() + 3, this.head1.m_20262_(0.2), 4, 0.0D, 0.0D, 0.0D, 0.0D);
                }
                if (!this.m_20067_()){
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_DETER, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }else {
                if (!this.m_9236_().m_5776_()) {
                    this.setAngryTick(0);
                    this.setAngryUseTick(20);
                    this.setAnimTick(20);
                    this.setSpellTick(25);
                    this.setAnimationState("bomb");
                }
            }
        }
        if (this.getAngryUseTick() == 15 && m_6084_()){
            if ((int) this.m_20088_().m_135370_(ANIM_STATE) == this.getAnimationState("bomb")) {
                OtherSpellList.MalignasaurBomb(spellLevel, this, this).spellUse();
            }else {
                OtherSpellList.OceanDragonDeterrence(spellLevel, this, this).spellUse();
            }
        }

        // Leap: needs spellNeed with bounds 4 and 17, m_20096_() false and JUMP_TICK at its cap,
        // and then a distanceXZ below 300. The leap commits for up to 120 ticks.
        if (this.m_5448_() != null && spellNeed(4, 17, 1, true) && !this.m_20096_() && this.getJumpTick() >= (int)(OtherMainConfig.GemstoneMalignasaurJumpAttackCooldown * 20)){
            double distanceXZ = this.m_20275_(this.m_5448_().m_20185_(), this.m_20186_(), this.m_5448_().m_20189_());
            if (distanceXZ < 300) {
                if (!this.m_9236_().m_5776_()) {
                    this.setJumpUseTick(120);
                    this.setJumpSound(true);
                }
                this.jumpToTarget(this.m_5448_());
            }
        }

        // During the leap, the sound and 20 particles play once when m_20069_() is false, and a
        // downward velocity gets an extra 0.05 per tick. Coming within 5 of a target whose
        // m_6084_() is true ends the leap and queues a landing strike: ATTACK_USE 4 and
        // ATTACK_TICK 6, which hits two ticks later.
        if (this.getJumpUseTick() > 0){
            if (!this.m_20069_() && this.isJumpSound()){
                this.m_5496_(BravirenVillageSounds.GEMSTONE_MALIGNASAUR_JUMP, 1.0F, 1.0F);
                for (int k = 0; k < 20; k++) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123795_, this.m_20208_(0.8),  this.m_20187_(),  this.m_20262_(0.8), 0.0D, 0.0D, 0.0D);
                }
                if (!this.m_9236_().m_5776_()) {
                    this.setJumpSound(false);
                }
            }
            if (!this.m_20069_() && this.m_20184_().m_7098_() < -0.01){
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.05000000074505806D, 0.0D));
            }
            if (this.m_5448_() != null){
                if (this.m_20270_(this.m_5448_()) < 5.0F && this.m_5448_().m_6084_() && !this.m_9236_().m_5776_()) {
                    this.setAttackTick(6);
                    this.setAttackUse(4);
                    this.setJumpUseTick(0);
                }
            }
        }
        // A leap that never reaches its target ends on its last tick by giving itself
        // MobEffects.f_19613_ and f_19597_ at amplifier 3 for 120 ticks.
        if (this.getJumpUseTick() == 1 && !this.m_9236_().m_5776_()) {
            this.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 120, 3), this);
            this.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 120, 3), this);
            this.setJumpUseTick(0);
        }

        // Readiness counters rise to their cap and stay there; use counters and the spell lockout
        // fall to zero. All of them change only where m_5776_() is false.
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
            this.setShootTick(Math.min((int)(OtherMainConfig.GemstoneMalignasaurBreathCooldown * 20), this.getShootTick() + 1));
            this.setShootUseTick(Math.max(0, this.getShootUseTick() - 1));
            this.setControlTick(Math.min((int)(OtherMainConfig.GemstoneMalignasaurControlCooldown * 20), this.getControlTick() + 1));
            this.setControlUseTick(Math.max(0, this.getControlUseTick() - 1));
            this.setAngryTick(Math.min((int)(OtherMainConfig.GemstoneMalignasaurAngrySpellCooldown * 20), this.getAngryTick() + 1));
            this.setAngryUseTick(Math.max(0, this.getAngryUseTick() - 1));
            this.setJumpTick(Math.min((int)(OtherMainConfig.GemstoneMalignasaurJumpAttackCooldown * 20), this.getJumpTick() + 1));
            this.setJumpUseTick(Math.max(0, this.getJumpUseTick() - 1));
        }
    }

    /**
     * Gate for every spell and the leap. It needs: lockout at zero; armored, or armor not
     * required; no special action; m_6084_() true and m_21525_() false; no swing in progress; a
     * target with m_6084_() true whose m_20270_ lies strictly between f and f1; and m_188503_(i *
     * 20) returning 1.
     */
    public boolean spellNeed(float f, float f1, int i, boolean withoutArmor){
        return this.getSpellTick() <= 0 && (this.isArmor() || withoutArmor) && !this.specialAction()  && this.m_6084_() && !this.m_21525_() && this.getAttackTick() <= 0 && this.m_5448_() != null && this.m_5448_().m_6084_() && this.m_5448_().m_20270_(this) > f && this.m_5448_().m_20270_(this) < f1 && this.m_217043_().m_188503_(i * 20) == 1;
    }

    /**
     * Fear pulse. Each living entity other than the boss in the box grown by 32 gets ABACK and
     * MobEffects.f_19597_ for 240 ticks if AttackFind.FindCanNotAttack does not exclude it, its
     * type is not aback-immune, it lacks ABUNDANT_COURAGE and RAMPANT, and its m_21223_ is at most
     * the boss's divided by 1.5. At 300 boss health the limit is 200.
     */
    public boolean addAback() {
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(32.0F, 32.0F, 32.0F));
        double closestDistance = Double.MAX_VALUE;
        for(LivingEntity hurt : list) {
            if (hurt != null && hurt != this && this.m_20280_(hurt) <= closestDistance) {
                if (!AttackFind.FindCanNotAttack(this, hurt) && !EntityAndItemFind.isAbackAwayImmune(hurt.m_6095_())) {
                    if (!(hurt.m_21223_() > this.m_21223_() / 1.5F) && !hurt.m_21023_(BravirenVillageMobEffects.ABUNDANT_COURAGE.get()) && !hurt.m_21023_(BravirenVillageMobEffects.RAMPANT.get())) {
                        if (!hurt.m_9236_().f_46443_) {
                            hurt.m_147207_(new MobEffectInstance(BravirenMobEffects.ABACK.get(), 240, 0), this);
                            hurt.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 240, 0), this);
                        }
                    }
                }
            }
        }
        // The 24 particles appear only when f_46443_ is set, and the method always returns true.
        if (this.m_9236_().f_46443_) {
            for(int k = 0; k < 24; ++k) {
                this.m_9236_().m_7106_(BravirenVillageParticleTypes.ABACK.get(), this.m_20208_(0.5), this.m_20187_() + (double)(this.m_20206_() / 4.0F), this.m_20262_(0.5), 0.0D, 0.02D, 0.0D);
            }
        }
        return true;
    }

    /**
     * Horizontal launch is the offset to the target times 0.3, times that offset's size clamped to
     * 0..1, times 0.3 again. An offset of 10 gives 0.9, and 0.5 gives 0.0225. Vertical launch is
     * 1.5 to 2.75. The path is also set toward the target, and JUMP_TICK restarts.
     */
    public boolean jumpToTarget(LivingEntity target) {
        this.m_21563_().m_24960_(target, 360, 360);

        double smoothX = Mth.m_14008_(Math.abs(target.m_20185_() - this.m_20185_()), 0D, 1D);
        double smoothZ = Mth.m_14008_(Math.abs(target.m_20189_() - this.m_20189_()), 0D, 1D);
        double motionX = (target.m_20185_() - this.m_20185_()) * 0.3 * smoothX;
        double motionZ = (target.m_20189_() - this.m_20189_()) * 0.3 * smoothZ;
        float up = 1.5F + this.m_217043_().m_188501_() * 1.25F;
        this.m_20256_(this.m_20184_().m_82520_(motionX * 0.3, up, motionZ * 0.3));

        this.m_21573_().m_5624_(target, 1.0D);
        if (!this.m_9236_().m_5776_()) {
            this.setJumpTick(0);
            this.setAnimTick(30);
            this.setAnimationState("jump");
        }
        return true;
    }

    /**
     * Resolves one strike frame for the strike in ATTACK_USE. First the sound, then hits on
     * entities in the reach box grown by 0.75 and in each given part box grown by 1.35, then the
     * quake, the sweep and the thrown blocks. It always returns true.
     */
    public boolean trueHurt(GemstoneMalignasaurPart[] area) {
        if (!this.m_20067_()){
            if (this.getAttackUse() == 1) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_HEAD, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            } else if (this.getAttackUse() == 2) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_ATTACK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            } else if (this.getAttackUse() == 3) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_TAIL, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            } else if (this.getAttackUse() == 4) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.GEMSTONE_MALIGNASAUR_ATTACK, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }
        // levels is 1, 2 or 3 for easy-or-peaceful, normal and hard. levelsJump is the config jump
        // level minus one, unchanged, or plus one for the same difficulties.
        int levels = 1;
        int levelsJump = OtherMainConfig.GemstoneMalignasaurJumpAttackLevel - 1;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL){
            levels = 2;
            levelsJump = OtherMainConfig.GemstoneMalignasaurJumpAttackLevel;
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            levels = 3;
            levelsJump = OtherMainConfig.GemstoneMalignasaurJumpAttackLevel + 1;
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82377_(0.75D, 0.75D, 0.75D));
        for (GemstoneMalignasaurPart part : area) {
            List<LivingEntity> add = this.m_9236_().m_45976_(LivingEntity.class, part.m_20191_().m_82377_(1.35D, 1.35D, 1.35D));
            list.addAll(add);
        }
        for(LivingEntity hurt: list) {
            // Skips entities excluded by AttackFind.FindCanNotAttack or rejected by m_142582_.
            // Another of this boss, or a MalialosaurEntity, is hit only when it targets this boss
            // or this boss targets it.
            if (hurt != null && !AttackFind.FindCanNotAttack(this, hurt) && this.m_142582_(hurt) && ((!(hurt instanceof GemstoneMalignasaurEntity gemstoneMalignasaur) || gemstoneMalignasaur.m_5448_() == this || this.m_5448_() == gemstoneMalignasaur) && (!(hurt instanceof MalialosaurEntity malialosaurEntity) || malialosaurEntity.m_5448_() == this || this.m_5448_() == malialosaurEntity))) {
                double knockbackResistance = 0.0D;
                if (hurt.m_21051_(Attributes.f_22278_) != null) {
                    knockbackResistance = hurt.m_21133_(Attributes.f_22278_);
                }
                // Scale is 1.3 minus knockback resistance, with a floor of 0.3. Resistance 0 gives
                // 1.3, 0.5 gives 0.8, and 1 or more gives 0.3.
                double knockbackScale = Math.max(0.3D, 1.3D - knockbackResistance);

                AttackFind.attackBegin(this, hurt);
                boolean hit = false;
                // attackAfter gets per-strike arguments: head 1.0 and 0.5, body 1.0 and 1.5, tail
                // 1.0 and 1.0, landing 0.0 and 0.5 with the true flag and levels * 8, which is 8,
                // 16 or 24.
                if (this.getAttackUse() == 1) {
                    hit = AttackFind.attackAfter(this, hurt, 1.0F, 0.5F, false, 0);

                } else if (this.getAttackUse() == 2) {
                    hit = AttackFind.attackAfter(this, hurt, 1.0F, 1.5F, false, 0);

                } else if (this.getAttackUse() == 3) {
                    hit = AttackFind.attackAfter(this, hurt, 1.0F, 1.0F, false, 0);
                } else if (this.getAttackUse() == 4) {
                    hit = AttackFind.attackAfter(this, hurt, 0.0F, 0.5F, true, levels * 8);
                }
                // The extras apply only when attackAfter reports a hit: BLEEDING for 60 ticks on
                // head strikes, the tail shove, and the leap effects.
                if (hit){
                    if (this.getAttackUse() == 1 && !hurt.m_9236_().f_46443_){
                        hurt.m_147207_(new MobEffectInstance(BravirenMobEffects.BLEEDING.get(), 60, 0), this);
                    }

                    // Small, medium and large targets without the no-special-knockback flag get
                    // velocity equal to the boss-to-target offset times 0.2 times the scale. A
                    // target 5 away on x with scale 1.3 gains 1.3 on x, away from the boss.
                    // m_147240_ with 0.8 follows for every tail hit.
                    if (this.getAttackUse() == 3){
                        if (Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) {
                            if (!EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())) {
                                hurt.m_20256_(hurt.m_20184_().m_82520_(-(this.m_20185_() - hurt.m_20185_()) * 0.2 * knockbackScale, -(this.m_20186_() - hurt.m_20186_()) * 0.2 * knockbackScale, -(this.m_20189_() - hurt.m_20189_()) * 0.2 * knockbackScale));
                            }
                        }
                        hurt.m_147240_(0.8, Mth.m_14031_(this.m_146908_() * 0.08F), -Mth.m_14089_(this.m_146908_() * 0.08F));
                    }
                    // A hit while JUMP_USE_TICK is positive gives the target f_19613_ and f_19597_
                    // for 60 ticks at levelsJump - 1, and ends the leap.
                    if (this.getJumpUseTick() > 0){
                        if (!hurt.m_9236_().f_46443_){
                            hurt.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 60, levelsJump - 1), this);
                            hurt.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, levelsJump - 1), this);
                        }
                        if (!this.m_9236_().m_5776_()) {
                            this.setJumpUseTick(0);
                        }
                    }
                }
            }
        }

        // Tail strikes and landings give QUAKE for 20 ticks to every other living entity in the
        // box grown by 16, whether or not it was hit.
        if (getAttackUse() == 3 || getAttackUse() == 4){
            List<LivingEntity> listShake = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(16.0F, 16.0F, 16.0F));
            for (LivingEntity shake : listShake) {
                if (shake != null && shake != this && !(this.m_20280_(shake) > Double.MAX_VALUE)) {
                    if (!shake.m_9236_().m_5776_()) {
                        shake.m_147207_(new MobEffectInstance(BravirenMobEffects.QUAKE.get(), 20, 0, false, false), this);
                    }
                }
            }
        }

        Main.sweepAttack(this);
        // Tail and jump attacks throw up the blocks under the tail
        if (this.m_9236_() instanceof ServerLevel serverLevel && ((this.getAttackUse() == 3 || this.getAttackUse() == 4) && tail2 != null)){
            // The box is centred one block under tail2 and sized by half of tail2's width plus 2
            // on x, 0 on y, and half the body width plus 2 on z. Every block position inside it
            // goes to Main.spawnFallingBlockByPos.
            AABB aabb = AABB.m_165882_(new Vec3(this.tail2.m_20185_(), this.tail2.m_20186_() - 1.0, this.tail2.m_20189_()), Main.mobWidth(this.tail2) / 2.0F + 2.0F, 0.0, Main.mobWidth(this) / 2.0F + 2.0F);
            for(BlockPos blockPos: BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                Main.spawnFallingBlockByPos(serverLevel, blockPos);
            }
        }
        return true;
    }

    /**
     * Only at the cooldown floor and outside special actions. It sets a 12-tick swing with
     * ATTACK_USE 1 and picks a head animation from m_188503_(30): above 20 or below 10 gives a
     * 10-tick animation, 10 to 20 gives 15. It returns true even where m_5776_() is true and
     * nothing was set.
     */
    public boolean doHurtTargetHead(LivingEntity entity) {
        if (getAttackTick() <= -(int)(OtherMainConfig.GemstoneMalignasaurMeleeAttackCooldown * 20) && !this.specialAction()) {
            if (!this.m_9236_().m_5776_()){
                this.setAttackTick(12);
                this.setAnimTick(15);
                this.setAttackUse(1);
                int attackRandom = m_217043_().m_188503_(30);
                if (attackRandom > 20) {
                    this.setAnimTick(10);
                    this.setAnimationState("headAttack1");
                } else if (attackRandom < 10) {
                    this.setAnimTick(10);
                    this.setAnimationState("headAttack2");
                } else {
                    this.setAnimTick(15);
                    this.setAnimationState("headAttack3");
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same gate as the head swing. It sets a 10-tick swing with ATTACK_USE 2, so trueHurt runs
     * once and uses only the reach box.
     */
    @Override
    public boolean m_7327_(Entity entity) {
        if (getAttackTick() <= -(int)(OtherMainConfig.GemstoneMalignasaurMeleeAttackCooldown * 20) && !this.specialAction()) {
            if (!this.m_9236_().m_5776_()){
                this.setAttackTick(10);
                this.setAnimTick(10);
                this.setAttackUse(2);
                int attackRandom = m_217043_().m_188503_(30);
                if (attackRandom > 20) {
                    this.setAnimationState("attack1");
                } else if (attackRandom < 10) {
                    this.setAnimationState("attack2");
                } else {
                    this.setAnimationState("attack3");
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same gate as the head swing. It sets a 12-tick swing with ATTACK_USE 3, so trueHurt runs
     * twice with the three tail parts.
     */
    public boolean doHurtTargetTail(LivingEntity entity) {
        if (getAttackTick() <= -(int)(OtherMainConfig.GemstoneMalignasaurMeleeAttackCooldown * 20) && !this.specialAction()) {
            if (!this.m_9236_().m_5776_()){
                this.setAttackTick(12);
                this.setAnimTick(15);
                this.setAttackUse(3);
                int attackRandom = m_217043_().m_188503_(30);
                if (attackRandom > 20) {
                    this.setAnimationState("tailAttack1");
                } else if (attackRandom < 10) {
                    this.setAnimationState("tailAttack2");
                } else {
                    this.setAnimationState("tailAttack3");
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void m_5993_(Entity killed, int score, DamageSource damageSource) {
        super.m_5993_(killed, score, damageSource);
        // Killing feeds the hunger meter in proportion to the victim's max health
        if (killed instanceof LivingEntity livingEntity) {
            if (!this.m_9236_().m_5776_()) {
                // A victim with 20 max health adds 800, and one with 348 adds 13920.
                this.setHungerOf(this.getHungerOf() + (int)(livingEntity.m_21233_() * 40));
            }
        }
    }

    /**
     * Decides immunity before m_6469_ scales anything. It covers the intro span, the boss's own
     * magic (direct, or from its breath, whirlpool or area cloud), a fixed set of damage tags and
     * types, and, outside the armored phase, the transformation window (unless tagged f_268738_)
     * and three more damage types.
     */
    @Override
    public boolean m_6673_(DamageSource damageSource) {
        if (this.start > -100){
            return true;
        }else if (EntityAndItemFind.MagicResistance(damageSource) && (damageSource.m_7639_() == this
                || damageSource.m_7640_() instanceof OceanCurrentBreathEntity ocean && ocean.m_19749_() == this
                || damageSource.m_7640_() instanceof WhirlpoolEntity whirlpool && whirlpool.m_19749_() == this
                || damageSource.m_7640_() instanceof AreaEffectCloud area && area.m_19749_() == this)){
            return true;
        } else if (damageSource.m_269533_(DamageTypeTags.f_268549_) || damageSource.m_269533_(DamageTypeTags.f_268581_) ||
                damageSource.m_276093_(DamageTypes.f_268752_) || damageSource.m_276093_(DamageTypes.f_268613_) ||
                damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268441_) ||
                damageSource.m_276093_(DamageTypes.f_268440_) || damageSource.m_276093_(DamageTypes.f_268469_) ||
                damageSource.m_276093_(DamageTypes.f_268434_)){
            return true;
        } else if (!this.isArmor()) {
            if (this.getArmorTick() > 0 && !damageSource.m_269533_(DamageTypeTags.f_268738_)) {
                return true;
            } else if (damageSource.m_276093_(DamageTypes.f_268613_) || damageSource.m_276093_(DamageTypes.f_268612_) || damageSource.m_276093_(DamageTypes.f_268440_)) {
                return true;
            }
        }
        return super.m_6673_(damageSource);
    }

    /**
     * Sources that m_6673_ accepts go to the superclass with the raw amount, and any other hit of
     * 4 or less is refused. The rest are divided by the hunger tier, clamped by the armor rules,
     * filtered by toughness, and then forwarded.
     */
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (this.m_6673_(damagesource)){
            return super.m_6469_(damagesource, amount);
        }else if (amount <= 4.0F){
            return false;
        }
        // amountTrue stays the raw amount and amountArmor becomes the reduced one. Example: a hit
        // of 30 at hunger -4000 becomes 20, and between 0 and -1000 it becomes about 28.6.
        float amountTrue = amount;
        double amountArmor = amountTrue;

        // Deeper hunger reduces incoming damage further
        if (this.getHungerOf() < -10000){
            amountArmor = amountTrue / 3.0F;
        }else if (this.getHungerOf() < -6000){
            amountArmor = amountTrue / 2.0F;
        }else if (this.getHungerOf() < -3000){
            amountArmor = amountTrue / 1.5F;
        }else if (this.getHungerOf() < -1000){
            amountArmor = amountTrue / 1.25F;
        } else if (this.getHungerOf() < 0) {
            amountArmor = amountTrue / 1.05F;
        }

        // Without armor, one hit cannot take health below a third of the maximum unless it has tag
        // f_268738_ or the reduced amount is above ten times the break cap. Example: 348 max and
        // 130 health, a hit of 30 is cut to 14, which leaves exactly 116.
        if (!isArmor()){
            if (this.getArmorTick() > 0 && !damagesource.m_269533_(DamageTypeTags.f_268738_)) {
                return false;
            }else if (this.m_21223_() - amountArmor < this.m_21233_() / 3.0F && !damagesource.m_269533_(DamageTypeTags.f_268738_) && amountArmor <= OtherMainConfig.GemstoneMalignasaurBreakFakeDamageCap * 10.0 && this.m_21223_() - (this.m_21233_() / 3.0F) < amountArmor) {
                amountArmor = this.m_21223_() - (this.m_21233_() / 3.0F);
            }
        }

        // With armor, type f_268515_ uses half the raw amount. A hit that would take health from
        // above a tenth of max to below a fifteenth is trimmed to stop at a fifteenth: at 348 max
        // and 50 health, 40 becomes 26.8, which leaves 23.2. Untagged hits between the fake cap
        // and the break cap become the fake cap.
        if (isArmor()){
            if (damagesource.m_276093_(DamageTypes.f_268515_)) {
                amountArmor = amountTrue / 2.0F;
            }
            if (amountArmor <= this.m_21233_() * 3.0F && this.m_21223_() > this.m_21233_() / 10.0F && this.m_21223_() - amountArmor < this.m_21233_() / 15.0F){
                float amount1 = this.m_21223_() - this.m_21233_() / 15.0F;
                if (amount1 < amountArmor){
                    amountArmor = amount1;
                }
            }
            if (!damagesource.m_269533_(DamageTypeTags.f_268738_) && amountArmor > OtherMainConfig.GemstoneMalignasaurFakeDamageCap && amountArmor <= OtherMainConfig.GemstoneMalignasaurBreakFakeDamageCap){
                amountArmor = OtherMainConfig.GemstoneMalignasaurFakeDamageCap;
            }
        }
        // While tough, an untagged hit whose raw amount is at most the last hit times the config
        // multiple is refused. With a multiple of 1.5 after a hit of 20, any hit up to 30 is
        // refused.
        if (!damagesource.m_269533_(DamageTypeTags.f_268738_) && this.isTough() && amount <= this.getToughDamage() * OtherMainConfig.GemstoneMalignasaurBreakHurtCooldownMultiple) {
            return false;
        }
        // Each hit that gets this far stores its raw amount and restarts the window, whose length
        // is the hurt cooldown in ticks times 0.5, 1.0 or 1.5 by difficulty. A 1-second cooldown
        // gives 10, 20 or 30 ticks.
        if (!this.m_9236_().m_5776_()) {
            this.setToughDamage(amount);
        }
        double toughBase = OtherMainConfig.GemstoneMalignasaurHurtCooldown * 20;
        float toughMultiple = 0.5F;
        if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
            toughMultiple = 1.0F;
        } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            toughMultiple = 1.5F;
        }
        if (!m_9236_().m_5776_()) {
            this.setToughTick((int) (toughBase * toughMultiple));
        }
        return super.m_6469_(damagesource, (float) amountArmor);
    }

    /**
     * Part hits go through the same path as body hits, so they share toughness, caps and hunger
     * reduction.
     */
    public boolean hurtByPart(GemstoneMalignasaurPart gemstoneMalignasaurPart, DamageSource damageSource, float amount) {
        return this.m_6469_(damageSource, amount);
    }

    /**
     * Refuses ABACK, MobEffects.f_19620_, MALIGNASAUR_ASPHYXIA and OCEAN_DRAGON_DETERRENCE; any
     * other effect is left to the superclass.
     */
    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        if (effect.m_19544_() == BravirenMobEffects.ABACK.get()) {
            return false;
        }else if (effect.m_19544_() == MobEffects.f_19620_) {
            return false;
        } else if (effect.m_19544_() == BravirenVillageMobEffects.MALIGNASAUR_ASPHYXIA.get()) {
            return false;
        } else if (effect.m_19544_() == BravirenVillageMobEffects.OCEAN_DRAGON_DETERRENCE.get()) {
            return false;
        }
        return super.m_7301_(effect);
    }

    /**
     * Matches the bytes 67 and 68 that m_8119_ sends to BossMusicPlayer; other ids go to the
     * superclass.
     */
    @Override
    public void m_7822_(byte id) {
        if (id == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if (id == 68) {
            BossMusicPlayer.stopBossMusic(this);
        } else {
            super.m_7822_(id);
        }
    }

    /**
     * On the first call, with f_20919_ at 0 or below, the dead animation is set for 40 ticks. Each
     * call stops the three animations that stay on. After 40 calls the body is removed, and
     * m_142687_ removes the parts with it.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("dead");
        }

        ++this.f_20919_;
        this.jumpAnimationState.m_216973_();
        this.armorAnimationState.m_216973_();
        this.controlAnimationState.m_216973_();
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
        }
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    /**
     * Sets the remaining anger time to a new draw from PERSISTENT_ANGER_TIME using the entity's
     * f_19796_.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob otherParent) {
        return getBreedOffspring(serverLevel, otherParent);
    }
}
