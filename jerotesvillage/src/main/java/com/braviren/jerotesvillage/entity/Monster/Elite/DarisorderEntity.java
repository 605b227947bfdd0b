/*
 * Defines a large hostile melee mob whose healing, attack cooldown, damage dealt, damage taken and
 * survival all depend on lightLevel(), a reading scaled into the 0-to-1 range. Each tick, m_8107_
 * counts down the synced animation, attack and spell timers on the server, heals at random, burns
 * or removes the mob while the INSTABILITY flag is set in brighter light, and tries to break
 * blocks when stuck. m_7327_ is gated by the attack timer: it picks one of four attack animations,
 * hits the target and creatures around it, may cast a spell, and then moves near the target.
 * Animation changes travel as the synced ANIM_STATE integer, which m_7350_ turns into
 * AnimationState starts on the client. The optional boss bar follows health only while a game rule
 * and a config list both allow it.
 */
package com.braviren.jerotesvillage.entity.Monster.Elite;

import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenNoFireFleeSunGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.spell.SpellList;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.control.GiantBodyRotationControl;
import com.braviren.jerotesvillage.entity.Animal.GlowSparrowEntity;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.LampWizardEntity;
import com.braviren.jerotesvillage.goal.DarisorderAvoidEntityGoal;
import com.braviren.jerotesvillage.goal.DarisorderMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.DarkNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RestrictSunGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;

/**
 * Combines Monster behaviour with the shield-breaking and neutral-anger contracts; the anger
 * fields that NeutralMob needs are declared at the bottom of the class.
 */
public class DarisorderEntity extends Monster implements BravirenEntity, BreakShieldEntity, NeutralMob {
    /**
     * Client-side animation states, driven by m_7350_ from the synced ANIM_STATE value; idle is
     * restarted every tick while m_6084_ holds, and the rest are started one at a time.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState startAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState attack4AnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Boss bar built with this entity's UUID at construction; m_7378_ resets the id after loading,
     * because the loaded UUID can differ from the one the bar was made with.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.NOTCHED_12, false);

    /**
     * Synced animation selector: 0 means none, and 1 to 6 map to start, attack1 to attack4 and
     * dead through getAnimationState.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(DarisorderEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Server-side countdown that returns ANIM_STATE to 0 when it reaches exactly 0, then rests at
     * -1.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(DarisorderEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Attack cooldown that counts down to a negative floor of -(int)(5 + light * 20); m_7327_ only
     * strikes once the value has reached that floor.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(DarisorderEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Cooldown for the spell cast in m_7327_; it floors at 0 and is set to 120 after a cast.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(DarisorderEntity.class, EntityDataSerializers.f_135028_);
    /**
     * When true, the mob takes damage every tick in light of 0.4 or more and is allowed by m_6785_
     * and m_8028_; it defaults to true in m_8097_.
     */
    private static final EntityDataAccessor<Boolean> INSTABILITY = SynchedEntityData.m_135353_(DarisorderEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Ticks left before another block-breaking attempt; it is set to 40 after a successful break,
     * decreases by one per tick and is saved as a double.
     */
    private double blockDestroyTick;

    /**
     * Sets f_21364_ to 100 and m_274367_ to 2.6, then passes 0.0F to m_21441_ for each listed
     * BlockPathTypes value, so the pathfinder weighs leaves, fences, closed doors, water and the
     * other listed types differently from the defaults.
     */
    public DarisorderEntity(EntityType<? extends DarisorderEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 100;
        this.m_274367_(2.6F);

        this.m_21441_(BlockPathTypes.LEAVES, 0.0F);
        this.m_21441_(BlockPathTypes.FENCE, 0.0F);
        this.m_21441_(BlockPathTypes.BLOCKED, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
    }

    @Override
    public void m_6457_(ServerPlayer pPlayer) {
        // The player is passed to the boss event only when the rule object exists, the rule is on
        // in the level data, and the config list contains this mob's m_20078_ value; the same
        // three-part check gates m_6452_, m_8024_ and the per-tick update.
        super.m_6457_(pPlayer);

        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null &&
                this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) &&
                OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
            this.bossEvent.m_6543_(pPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer pPlayer) {
        super.m_6452_(pPlayer);

        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null &&
                this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) &&
                OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
            this.bossEvent.m_6539_(pPlayer);
    }

    /**
     * Pushes m_21223_ / m_21233_ to the boss bar as a 0-to-1 fraction; with 115 of 230 health, for
     * example, the bar gets 0.5.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();

        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null &&
                this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) &&
                OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_()))
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Priority 0 holds three avoid goals: glow sparrows always, lamp wizards under the extra rules
     * below, and players through the custom avoid goal; melee, sun handling and looking come after
     * them, followed by the target goals.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new AvoidEntityGoal(this, GlowSparrowEntity.class, 8.0F, 1.5, 1.5));
        this.f_21345_.m_25352_(0, new AvoidEntityGoal<LampWizardEntity>(this, LampWizardEntity.class, 8.0F, 1.5, 1.5) {
            @Override
            public boolean m_8036_() {
                if (!DarisorderEntity.this.isInstability() && DarisorderEntity.this.m_5448_() != null) {
                    return false;
                }
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                if (DarisorderEntity.this.isInstability() && DarisorderEntity.this.m_5448_() == null) {
                    return super.m_8045_();
                }
                return false;
            }
        });
        this.f_21345_.m_25352_(0, new DarisorderAvoidEntityGoal<>(this, Player.class, 8.0F, 1.5, 1.5));

        this.f_21345_.m_25352_(1, new DarisorderMeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(1, new RestrictSunGoal(this));
        this.f_21345_.m_25352_(1, new BravirenNoFireFleeSunGoal(this, 1.0));

        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, LivingEntity.class, 3F, 1.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.6D));

        // Retaliation comes first; the DarkNearestAttackableTargetGoal entries at priority 2 then
        // choose among players, villagers, illagers, iron golems and SecondRounderEntity, the last
        // one created with false instead of true.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new DarkNearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new DarkNearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(2, new DarkNearestAttackableTargetGoal<>(this, AbstractIllager.class, true));
        this.f_21346_.m_25352_(2, new DarkNearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(2, new DarkNearestAttackableTargetGoal<>(this, SecondRounderEntity.class, false));
        // A plain player goal filtered by m_21674_ ties targeting to the NeutralMob anger state
        // kept at the end of this class.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * Starts from Mob.m_21552_ and sets seven attribute values, including 230 and 64 on two of
     * them; the damage cap in m_6469_ scales with whatever m_21233_ returns from these.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.33);
        builder = builder.m_22268_(Attributes.f_22276_, 230);
        builder = builder.m_22268_(Attributes.f_22284_, 4);
        builder = builder.m_22268_(Attributes.f_22282_, 0);
        builder = builder.m_22268_(Attributes.f_22281_, 20);
        builder = builder.m_22268_(Attributes.f_22277_, 64);
        builder = builder.m_22268_(Attributes.f_22278_, 0.9);
        return builder;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return BravirenVillageSounds.DARISORDER_HURT;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.DARISORDER_DEATH;
    }

    /**
     * Never drowns in Forge water; any other fluid type follows the superclass.
     */
    @Override
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        } else {
            return super.canDrownInFluidType(type);
        }
    }

    /**
     * Both this check and m_8028_ follow the INSTABILITY flag, so only an unstable instance gets
     * these two behaviours.
     */
    @Override
    public boolean m_6785_(double p_33597_) {
        return this.isInstability();
    }

    @Override
    protected boolean m_8028_() {
        return this.isInstability();
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    protected float m_6121_() {
        return 2.0F;
    }

    @Override
    public int getShieldBreakStrength() {
        return 100;
    }

    /**
     * Path navigation that uses a WalkNodeEvaluator with m_77351_(true) and a PathFinder whose
     * node-to-node cost is simply pA.m_230613_(pB).
     */
    protected PathNavigation m_6037_(Level pLevel) {
        return new GroundPathNavigation(this, pLevel) {
            @Override
            protected PathFinder m_5532_(int pMaxVisitedNodes) {
                this.f_26508_ = new WalkNodeEvaluator();
                this.f_26508_.m_77351_(true);
                return new PathFinder(this.f_26508_, pMaxVisitedNodes) {
                    protected float m_214208_(Node pA, Node pB) {
                        return pA.m_230613_(pB);
                    }
                };
            }
        };
    }

    /**
     * Discards the requested values and always passes zeros to the superclass.
     */
    @Override
    public void m_147240_(double pX, double pY, double pZ) {
        super.m_147240_(0, 0, 0);
    }

    /**
     * Likewise passes zeros, so any push through this method has no effect.
     */
    @Override
    public void m_5997_(double pXAxis, double pYAxis, double pZAxis) {
        super.m_5997_(0, 0, 0);
    }

    public int m_8085_() {
        return 15;
    }

    public int m_8132_() {
        return 15;
    }

    public boolean m_213824_() {
        return true;
    }

    /**
     * Builds the melee reach box: it merges this box with the vehicle's box on X and Z when
     * riding, widens X and Z by sqrt(2.04) - 0.6, about 0.828, and then widens every axis by 1.25,
     * giving about 2.08 extra reach horizontally and 1.25 vertically.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        AABB aabb3 = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0, Math.sqrt(2.04F) - 0.6F);
        return aabb3.m_82377_(1.25, 1.25, 1.25);
    }

    @NotNull
    protected BodyRotationControl m_7560_() {
        return new GiantBodyRotationControl(this);
    }

    /**
     * A target counts as in reach when its box intersects the enlarged box from m_292684_, not by
     * centre distance.
     */
    @Override
    public boolean m_217066_(LivingEntity pEntity) {
        return this.m_292684_().m_82381_(pEntity.m_20191_());
    }

    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        return 4;
    }

    /**
     * Multiplies the superclass value by 64; with a superclass value of 3, for example, it returns
     * 192.
     */
    public int m_6056_() {
        return super.m_6056_() * 64;
    }

    public void setAttackTick(int tick) {
        this.m_20088_().m_135381_(ATTACK_TICK, tick);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    public void setSpellTick(int tick) {
        this.m_20088_().m_135381_(SPELL_TICK, tick);
    }

    public int getSpellTick() {
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    /**
     * Divides the level value at the block above m_20097_ by 15f, so values 0 to 15 become 0 to 1;
     * it returns 0 when the m_151577_ check on the block coordinates fails. Every light-based
     * formula in this class reads this method.
     */
    public float lightLevel() {
        if (this.m_9236_().m_151577_(this.m_146903_(), this.m_146907_())) {
            return this.m_9236_().m_46803_(this.m_20097_().m_7494_()) / 15f;
        }
        return 0;
    }

    public boolean isInstability() {
        return this.m_20088_().m_135370_(INSTABILITY);
    }

    public void setInstability(boolean tick) {
        this.m_20088_().m_135381_(INSTABILITY, tick);
    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Converts a name to its code through getAnimationState and writes it to the synced data,
     * where m_7350_ reacts on the client.
     */
    public void setAnimationState(String s) {
        setAnimationState(getAnimationState(s));
    }

    public void setAnimationState(int animation) {
        this.f_19804_.m_135381_(ANIM_STATE, animation);
    }

    /**
     * Unknown names, null included because of Objects.equals, map to 0, which stops the animations
     * in m_7350_.
     */
    public int getAnimationState(String s) {
        if (Objects.equals(s, "start")) {
            return 1;
        }
        if (Objects.equals(s, "attack1")) {
            return 2;
        }
        if (Objects.equals(s, "attack2")) {
            return 3;
        }
        if (Objects.equals(s, "attack3")) {
            return 4;
        }
        if (Objects.equals(s, "attack4")) {
            return 5;
        }
        if (Objects.equals(s, "dead")) {
            return 6;
        }
        return 0;
    }

    /**
     * Idle is left out, so the stop helpers never interrupt the idle loop.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.startAnimationState);
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.attack3AnimationState);
        list.add(this.attack4AnimationState);
        list.add(this.deadAnimationState);
        return list;
    }

    /**
     * Stops every listed animation except the one being started and the start animation, which
     * plays out on its own.
     */
    public void stopMostAnimation(AnimationState animationState) {
        for (AnimationState state : getAllAnimations()) {
            if (state != animationState && state != this.startAnimationState) {
                state.m_216973_();
            }
        }
    }

    /**
     * Used for state 0; the start animation is again spared.
     */
    public void stopAllAnimation() {
        for (AnimationState state : getAllAnimations()) {
            if (state != this.startAnimationState) {
                state.m_216973_();
            }
        }
    }

    @Override
    public void m_6593_(@Nullable Component pTitle) {
        // Keeps the boss bar title in step with the custom name.
        super.m_6593_(pTitle);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    /**
     * Timers and the instability flag are saved by name here and read back under the same keys in
     * m_7378_; the m_21678_ call also stores the anger data.
     */
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("AnimTick", this.getAnimTick());
        pCompound.m_128405_("AttackTick", this.getAttackTick());
        pCompound.m_128405_("SpellTick", this.getSpellTick());
        pCompound.m_128379_("IsInstability", this.isInstability());
        pCompound.m_128347_("BlockDestroyTick", this.blockDestroyTick);
        this.m_21678_(pCompound);
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // The bar title is restored only when m_8077_ holds; otherwise the bar keeps the title it
        // already has.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setAnimTick(pCompound.m_128451_("AnimTick"));
        this.setAttackTick(pCompound.m_128451_("AttackTick"));
        this.setSpellTick(pCompound.m_128451_("SpellTick"));
        this.setInstability(pCompound.m_128471_("IsInstability"));
        this.blockDestroyTick = pCompound.m_128459_("BlockDestroyTick");
        this.m_147285_(this.m_9236_(), pCompound);
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Every timer starts at 0, and INSTABILITY starts true, so a new mob is unstable unless saved
     * data or other code clears the flag.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(INSTABILITY, true);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        // A change to INSTABILITY triggers m_6210_ on both sides.
        if (INSTABILITY.equals(pKey)) {
            this.m_6210_();
        }
        // Animation states are changed only on the client; each case starts its state at the
        // current f_19797_ and stops the others, as the stop helpers describe.
        if (ANIM_STATE.equals(pKey) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> {
                    stopAllAnimation();
                }
                case 1 -> {
                    startAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(startAnimationState);
                }
                case 2 -> {
                    attack1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack1AnimationState);
                }
                case 3 -> {
                    attack2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack2AnimationState);
                }
                case 4 -> {
                    attack3AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack3AnimationState);
                }
                case 5 -> {
                    attack4AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(attack4AnimationState);
                }
                case 6 -> {
                    deadAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(deadAnimationState);
                }
            }
        }
        // The superclass call runs after this handling, whatever key changed.
        super.m_7350_(pKey);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null &&
                this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) &&
                OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            bossEvent.update();
            // With the combat-only option on, the bar is shown only while the mob has a target.
            if (OtherMainConfig.EliteBossBarOnlyCombat) {
                bossEvent.m_8321_(this.m_5448_() != null);
            }
        }

        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }

        // Clears the target when it fails m_6084_, or when it is a player for whom m_7500_ or
        // m_5833_ holds.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() ||
                (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())))) {
            this.m_6710_(null);
        }

        // The floor of -1 lets the tick reach 0 exactly once per countdown: after an attack sets
        // 10, the state resets to 0 ten ticks later, and the value then stays at -1 so the reset
        // is not repeated.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        // Heal chance per tick is 1 in (int)(900 * (light + 0.05)), and the amount is 3 / (light +
        // 0.25): in the dark that is 1 in 45 for 12 health, and at full light 1 in 945 for 2.4
        // health. It never happens once the f_20919_ counter has started.
        if (this.m_217043_().m_188503_((int) (900 * (this.lightLevel() + 0.05))) == 1 && this.f_20919_ == 0) {
            this.m_5634_((float) (3 / (this.lightLevel() + 0.25)));
        }

        // The attack floor moves with light: -5 in darkness and -25 at full light. Because m_7327_
        // resets the value to 0, the cooldown lasts 5 to 25 ticks, and a drop in light clamps the
        // value up to the new floor at once.
        if (!this.m_9236_().m_5776_()) {
            this.setAttackTick(Math.max(-(int) (5 + this.lightLevel() * 20), this.getAttackTick() - 1));
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }

        // While the cooldown runs and a target exists, the mob turns toward the target with
        // 360-degree limits and calls m_26573_ on its navigation.
        if (this.getAttackTick() > -(int) (5 + this.lightLevel() * 20) && this.m_5448_() != null) {
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0f);
            this.m_21573_().m_26573_();
        }

        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        // An unstable mob in light of 0.4 or more is removed outright if its health is below 40 *
        // light; otherwise it takes 40 * light damage through m_6469_. At light 0.5, for example,
        // it takes 20 a tick until its health falls under 20.
        if (this.isInstability() && this.lightLevel() >= 0.4) {
            if (this.m_21223_() < 40 * lightLevel()) {
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    // The 64 rounds of particles use count 0, so each call sends d0, d1 and d2 as
                    // a direction and the last argument as speed; two of the particle types appear
                    // only on random draws.
                    for (int i = 0; i < 64; i++) {
                        double d0 = this.m_217043_().m_188583_() * 0.02D;
                        double d1 = this.m_217043_().m_188583_() * 0.02D;
                        double d2 = this.m_217043_().m_188583_() * 0.02D;
                        serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), 0, d0, d1, d2, 0);
                        if (this.m_217043_().m_188501_() > 0.8f) {
                            serverLevel.m_8767_(ParticleTypes.f_123759_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), 0, d0, d1, d2, 0);
                        }
                        if (this.m_217043_().m_188501_() > 0.2f) {
                            serverLevel.m_8767_(ParticleTypes.f_123747_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), 0, d0, d1, d2, 0);
                        }
                    }
                }

                this.m_142687_(Entity.RemovalReason.KILLED);
            } else {
                this.m_6469_(this.m_269291_().m_287172_(), 40 * lightLevel());

                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 16; i++) {
                        double d0 = this.m_217043_().m_188583_() * 0.02D;
                        double d1 = this.m_217043_().m_188583_() * 0.02D;
                        double d2 = this.m_217043_().m_188583_() * 0.02D;
                        serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), 0, d0, d1, d2, 0);
                        if (this.m_217043_().m_188501_() > 0.8f) {
                            serverLevel.m_8767_(ParticleTypes.f_123759_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), 0, d0, d1, d2, 0);
                        }
                        if (this.m_217043_().m_188501_() > 0.2f) {
                            serverLevel.m_8767_(ParticleTypes.f_123747_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), 0, d0, d1, d2, 0);
                        }
                    }
                }
            }
        }

        if (blockDestroyTick > 0) {
            blockDestroyTick--;
        }

        // Tries block breaking when the cooldown has finished, the m_46469_ rule f_46132_ is on,
        // and either f_19862_ holds or the target is higher while f_19863_ holds; the break
        // strength is 15 * light, so in darkness it is 0.
        if (blockDestroyTick <= 0
                && (f_19862_ || (this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() && this.f_19863_))
                && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            boolean canBlockDestroy = this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_);
            boolean blockDestroy = Main.BlockDestroy(this, 15.0f * this.lightLevel());
            if (blockDestroy) {
                this.blockDestroyTick = 40.0;
            }
            if (!this.m_9236_().f_46443_ && !canBlockDestroy && this.m_20096_()) {
                this.m_6135_();
            }
        }
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Strikes only when the attack timer sits exactly at its light-based floor; otherwise no
        // hit and no side effects happen.
        if (this.getAttackTick() > -(int) (5 + this.lightLevel() * 20)) {
            return false;
        }

        if (!this.m_9236_().m_5776_()) {
            this.setAttackTick(0);
            this.setAnimTick(10);
            // A draw from 0 to 39 chooses the animation: 31-39 gives attack1 (9 values), 21-30
            // attack2, 11-20 attack3, and 0-10 attack4 (11 values).
            int attackRandom = this.m_217043_().m_188503_(40);
            if (attackRandom > 30) {
                this.setAnimationState("attack1");
            } else if (attackRandom > 20) {
                this.setAnimationState("attack2");
            } else if (attackRandom > 10) {
                this.setAnimationState("attack3");
            } else {
                this.setAnimationState("attack4");
            }
        }

        // A blind target increases the light-based bonus by half: the multiplier is 1 + (1 -
        // light) * addBlind, which gives 2.5 for a blind target in darkness, 2.0 for a seeing one,
        // and 1.0 at full light.
        float addBlind = (entity instanceof LivingEntity livingEntity && EntityAndItemFind.targetBlindnessTrue(livingEntity)) ? 1.50F : 1.0F;

        AttackFind.attackBegin(this, entity);
        if (entity instanceof LivingEntity livingEntity) {
            // 20% chance on each swing, only after the spell cooldown has run out and only if the
            // target does not already have PHANTASMAL_KILLER.
            if (this.m_217043_().m_188501_() > 0.8f && this.getSpellTick() <= 0 &&
                    !livingEntity.m_21023_(BravirenMobEffects.PHANTASMAL_KILLER.get())) {
                SpellList.PhantasmalKiller(4, this, livingEntity).spellUse();
                if (!this.m_9236_().m_5776_()) {
                    this.setSpellTick(120);
                }
            }
        }

        boolean attacked = AttackFind.attackAfter(this, entity, (1.0F + (1 - this.lightLevel()) * addBlind), 0.1f, false, 0.0f);

        if (attacked) {
            if (!this.m_20067_())
                this.m_5496_(BravirenVillageSounds.DARISORDER_ATTACK, 1.0f, 1.0f);

            // The factor is max(0.25, 1.25 - resistance): 1.25 with no resistance, 0.35 at 0.9,
            // and it floors at 0.25 from 1.0 upward.
            double knockbackResistance = 0.0;
            if (entity instanceof LivingEntity livingEntity && livingEntity.m_21051_(Attributes.f_22278_) != null) {
                knockbackResistance = livingEntity.m_21133_(Attributes.f_22278_);
            }
            double knockbackFactor = Math.max(0.25, 1.25 - knockbackResistance);
            if ((Main.mobSizeSmall(entity) || Main.mobSizeMedium(entity) || Main.mobSizeLarge(entity))
                    && !EntityAndItemFind.isNoSpecialKnockback(entity.m_6095_())) {

                // Adds velocity toward this mob, not away from it: a target 2 blocks off on X with
                // factor 1.25 gains 0.75 on X. Vertical pull uses 0.225 instead of 0.3, and a
                // target within 4 blocks gets m_20334_(0, 0, 0) afterwards.
                entity.m_6853_(false);
                entity.m_20256_(entity.m_20184_().m_82520_((this.m_20185_() - entity.m_20185_()) * 0.3 * knockbackFactor, 0, 0));
                entity.m_20256_(entity.m_20184_().m_82520_(0, (this.m_20186_() - entity.m_20186_()) * 0.225 * knockbackFactor, 0));
                entity.m_20256_(entity.m_20184_().m_82520_(0, 0, (this.m_20189_() - entity.m_20189_()) * 0.3 * knockbackFactor));
                if (entity.m_20270_(this) <= 4) {
                    entity.m_20334_(0, 0, 0);
                }
            }
        }
        // Splash damage covers living entities within 2.2 / 1.4 / 2.2 of the target's box at half
        // the main multiplier. It runs whether or not the main hit landed, and it skips other
        // DarisorderEntity instances unless they are targeting this mob.
        List<LivingEntity> hurt = this.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(2.2, 1.4, 2.2));
        for (LivingEntity nearby : hurt) {
            if (nearby == null || AttackFind.FindCanNotAttack(this, nearby, entity)
                    || AttackFind.FindCanNotAttack(this, nearby) || !this.m_142582_(nearby)
                    || nearby instanceof DarisorderEntity darisorderEntity && darisorderEntity.m_5448_() != this) {
                continue;
            }

            AttackFind.attackBegin(this, nearby);
            AttackFind.attackAfter(this, nearby, (1.0F + (1 - this.lightLevel()) * addBlind) * 0.5F, 0.1f, false, 0.0f);
        }

        Main.sweepAttack(this);

        // Teleport to a spot near the target that the target cannot see
        if (entity instanceof LivingEntity livingEntity) {
            BlockPos originalPos = this.m_20097_();
            BlockPos blockPos = originalPos;
            // Each of the 16 tries overwrites blockPos when the target cannot see the candidate,
            // so the last qualifying spot wins; if none qualifies, the mob stays in place.
            for (int i = 0; i < 16; i++) {
                BlockPos nearPos = Main.findSpawnPositionNearFillOnBlock(this.m_9236_(), entity.m_20097_(), 3);
                if (!Main.canSee(livingEntity, nearPos.m_252807_())) {
                    blockPos = nearPos;
                }
            }

            if (!blockPos.equals(originalPos)) {
                // The mob moves to the block keeping its m_146908_ value, while the second
                // rotation value is turned by 180 and wrapped modulo 360.
                this.m_20035_(blockPos, this.m_146908_(), (this.m_146909_() + 180f) % 360f);

                this.m_216990_(BravirenSounds.TELEPORT);

                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 64; i++) {
                        double d0 = this.f_19796_.m_188583_() * 0.02D;
                        double d1 = this.f_19796_.m_188583_() * 0.02D;
                        double d2 = this.f_19796_.m_188583_() * 0.02D;
                        serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), 0, d0, d1, d2, 1);
                    }
                }
            }
        }

        // Only the main hit's outcome is returned; the spell, splash, sweep and move above have
        // already happened even when it is false.
        return attacked;
    }

    /**
     * Returns true for the listed damage types and tags; anything else goes to the superclass
     * check.
     */
    public boolean m_6673_(DamageSource damageSource) {
        if (damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_)
                || damageSource.m_269533_(DamageTypeTags.f_268549_)
                || damageSource.m_276093_(DamageTypes.f_268752_) || damageSource.m_269533_(DamageTypeTags.f_268581_)
                || damageSource.m_276093_(DamageTypes.f_268612_)) {
            return true;
        }
        return super.m_6673_(damageSource);
    }

    /**
     * Damage that m_6673_ rejects goes to the superclass unchanged, so the reductions below apply
     * only to damage that can land.
     */
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        if (this.m_6673_(pSource)) {
            return super.m_6469_(pSource, pAmount);
        }

        float truePAmount = pAmount;

        // The three listed damage tags each cut the amount to a tenth before the light scaling.
        if (pSource.m_269533_(DamageTypeTags.f_268745_) || pSource.m_269533_(DamageTypeTags.f_268419_)
                || pSource.m_269533_(DamageTypeTags.f_268725_)) {
            truePAmount = truePAmount / 10;
        }

        if (!pSource.m_269533_(DamageTypeTags.f_268738_)) {
            // This scales truePAmount, so it stacks with the reduction above. Brighter light means less damage
            // taken: light 0 keeps 100%, light 0.5 keeps 80%, and light 1.0 keeps 65%, which is
            // the floor.
            truePAmount = truePAmount * Math.max(0.65f, 1 - this.lightLevel() * 0.4f);
        }

        // Mid-sized hits are capped at a tenth of max health: with m_21233_ at 230, anything
        // strictly between 23 and 690 becomes 23, while hits of 690 or more pass in full.
        if (truePAmount > this.m_21233_() / 10 && truePAmount < this.m_21233_() * 3) {
            truePAmount = this.m_21233_() / 10;
        }

        return super.m_6469_(pSource, truePAmount);
    }

    @Override
    public boolean m_7301_(MobEffectInstance pEffectInstance) {
        if (pEffectInstance.m_19544_() == BravirenMobEffects.ABACK.get()) {
            return false;
        }

        if (pEffectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }

        if (pEffectInstance.m_19544_() == MobEffects.f_216964_) {
            return false;
        }

        if (pEffectInstance.m_19544_() == MobEffects.f_19610_) {
            return false;
        }

        if (pEffectInstance.m_19544_() == MobEffects.f_19615_) {
            return false;
        }

        if (pEffectInstance.m_19544_() == MobEffects.f_19619_) {
            return false;
        }

        return super.m_7301_(pEffectInstance);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Chunk-generated spawns are forced unstable; other spawn reasons keep whatever the flag
        // holds, which is true by default.
        if (pReason == MobSpawnType.CHUNK_GENERATION) {
            this.setInstability(true);
        }
        // Plays the start animation for 30 ticks; after that, the countdown in m_8107_ returns the
        // state to 0.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(30);
            this.setAnimationState("start");
        }
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    @Override
    public void m_6153_() {
        // Only the first call, with f_20919_ still 0, sets the 20-tick dead animation; the
        // increment right after keeps it from running again.
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }
        ++this.f_20919_;
        // Particles are added on every call on both sides, through m_7106_ rather than the server
        // send used elsewhere in this class.
        for (int i = 0; i < 16; i++) {
            double d0 = this.f_19796_.m_188583_() * 0.02D;
            double d1 = this.f_19796_.m_188583_() * 0.02D;
            double d2 = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(ParticleTypes.f_123755_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), d0, d1, d2);
            if (this.m_217043_().m_188501_() > 0.8f) {
                this.m_9236_().m_7106_(ParticleTypes.f_123759_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), d0, d1, d2);
            }
            if (this.m_217043_().m_188501_() > 0.2f) {
                this.m_9236_().m_7106_(ParticleTypes.f_123747_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), d0, d1, d2);
            }
        }
        // After 20 calls the server sends event byte 60 and removes the mob, once only because of
        // the m_213877_ check.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    // Neutral mob anger management
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Anger state stored for NeutralMob; m_8107_ updates it on the server through m_21666_, and
     * m_7380_ and m_7378_ save and load it.
     */
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;

    @Override
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Override
    public void m_7870_(int ticks) {
        this.remainingPersistentAngerTime = ticks;
    }

    @Override
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    @Override
    public void m_6925_(@Nullable UUID persistentAngerTarget) {
        this.persistentAngerTarget = persistentAngerTarget;
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
}
