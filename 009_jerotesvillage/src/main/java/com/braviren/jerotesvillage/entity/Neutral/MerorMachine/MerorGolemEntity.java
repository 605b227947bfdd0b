/*
 * Drives a melee golem that stays dormant until roused, then wakes with a stand-up animation,
 * fights with delayed area swings and periodically casts traps and mines around its target. Four
 * synced integer counters steer it: ATTACK_TICK paces swings, STAND_TICK runs the dormant and
 * awake cycle, SEND_TICK charges the spell and SEND_USE_TICK times the cast. The server advances
 * them in the per-tick method, and the client reads the same synced values to pick animations.
 * Animation names passed to setAnimationState map to indices in getAnimationState, and the
 * data-change callback turns each index back into a started AnimationState on the client. A boss
 * bar follows health only when a game rule and a config list allow it, and all counters plus the
 * spell level are kept in the saved tag.
 */
package com.braviren.jerotesvillage.entity.Neutral.MerorMachine;

import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.spell.OtherSpellFind;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;

public class MerorGolemEntity extends MerorMachineEntity implements SpellUseEntity, EliteEntity {
    /**
     * Client-side animation states. Only attack1, attack2, send and dead are driven by the synced
     * animation index; idle and the three stand states are started and stopped directly from the
     * per-tick method.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState sendAnimationState = new AnimationState();
    public AnimationState standAnimationState = new AnimationState();
    public AnimationState standStartAnimationState = new AnimationState();
    public AnimationState standStopAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();

    //攻击cd
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Spell charge: rises by one per server tick up to 400 and is reset to 0 when a cast starts,
     * so each cast needs 400 ticks of charge.
     */
    private static final EntityDataAccessor<Integer> SEND_TICK = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Cast timer: set to 90 to begin a cast and counted down to 0, with effect pulses at 75, 65,
     * 55, 45, 35 and 25.
     */
    private static final EntityDataAccessor<Integer> SEND_USE_TICK = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Dormancy cycle: negative means dormant (default -10), 6000 down to 5981 means just woken,
     * 5980 is held while engaged, and counting down through 21 to 0 plays the settle-down
     * sequence.
     */
    private static final EntityDataAccessor<Integer> STAND_TICK = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135028_);
    //是否站立
    private static final EntityDataAccessor<Boolean> STAND = SynchedEntityData.m_135353_(MerorGolemEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Built with this entity's id at construction; the loader calls setId again after the saved
     * data has been read.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.PINK, BossEvent.BossBarOverlay.NOTCHED_12, false);

    public MerorGolemEntity(EntityType<? extends MerorGolemEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.1F);
        this.f_21364_ = 100;
        // Zero cost for rail, fire, lava and water path types lets the navigator route through
        // them like ordinary ground.
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
    }

    /**
     * Each boss-bar hook checks the same three conditions: the game rule field is non-null, the
     * rule is on in this level, and the value of m_20078_ is listed in
     * OtherMainConfig.EliteCanHasBossBar.
     */
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_6543_(serverPlayer);
        }
    }

    /**
     * Same three conditions as the hook above, passing the player to m_6539_ instead.
     */
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_6539_(serverPlayer);
        }
    }

    /**
     * Progress is the ratio m_21223_() / m_21233_(); for example 55 over 220 gives 0.25.
     */
    public void m_8024_() {
        super.m_8024_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    /**
     * Starts from the Mob.m_21552_ defaults and overrides seven attributes; each m_22268_ call
     * returns the builder, which is reassigned.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
        builder = builder.m_22268_(Attributes.f_22276_, 220.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 3.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 8.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 20.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0);
        return builder;
    }

    /**
     * Melee chase at priority 1 with speed modifier 1.25. Retaliation outranks the player search,
     * which uses random interval 10, requires sight and filters with m_21674_.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.25, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
    }

    /**
     * Ambient sound plays only while awake (STAND_TICK above 0) and not sitting; dormant or
     * sitting golems return null and stay silent.
     */
    protected SoundEvent m_7515_() {
        if (this.getStandTick() > 0 && !this.isInSittingPose()) {
            return BravirenVillageSounds.MEROR_GOLEM_AMBIENT;
        }
        return null;
    }

    /**
     * Damage that EntityAndItemFind.isMerorAttack does not match plays the toughness sound instead
     * of the normal hurt sound.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        if (!EntityAndItemFind.isMerorAttack(damageSource)) {
            return BravirenVillageSounds.MEROR_TOUGHNESS;
        }
        return BravirenVillageSounds.MEROR_GOLEM_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MEROR_GOLEM_DEATH;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(BravirenVillageSounds.MEROR_GOLEM_WALK, 0.5F, 1.0F);
    }

    protected float m_6121_() {
        return 2.0f;
    }

    public int m_8085_() {
        return 15;
    }

    public int m_8132_() {
        return 15;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * Both push overrides discard the given vector and forward zeros, so the incoming x, y and z
     * never reach the parent.
     */
    @Override
    public void m_147240_(double x, double y, double z) {
        super.m_147240_(0, 0, 0);
    }

    /**
     * Same zeroing as above, for m_5997_.
     */
    @Override
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0, 0, 0);
    }

    /**
     * Fixed at 2.95 for every pose and size.
     */
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        return 2.95F;
    }

    /**
     * Needs m_20184_().m_165925_() above 2.5, and then a draw of exactly 1 from m_188503_(5), one
     * chance in five.
     */
    public boolean m_5843_() {
        return this.m_20184_().m_165925_() > 2.5 && this.f_19796_.m_188503_(5) == 1;
    }

    /**
     * Reach box. When m_20202_ is non-null, the horizontal extent widens to cover both boxes while
     * the vertical extent stays this entity's own. It then grows sideways by sqrt(2.04) - 0.6,
     * about 0.83, and by 1.2 on every axis. A lone golem therefore reaches about 2.03 past its box
     * horizontally and 1.2 vertically; trueHurt inflates this by another 1.0.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB box1 = this.m_20191_();
        if (entity != null) {
            AABB box2 = entity.m_20191_();
            box1 = new AABB(Math.min(this.m_20191_().f_82288_, box2.f_82288_), box1.f_82289_, Math.min(this.m_20191_().f_82290_, box2.f_82290_), Math.max(this.m_20191_().f_82291_, box2.f_82291_), box1.f_82292_, Math.max(this.m_20191_().f_82293_, box2.f_82293_));
        }
        box1 = box1.m_82377_(Math.sqrt(2.04f) - 0.6f, 0, Math.sqrt(2.04f) - 0.6f);
        box1 = box1.m_82377_(1.2, 1.2, 1.2);
        return box1;
    }

    /**
     * A target counts as in reach when its box intersects the reach box, not by centre distance.
     */
    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        return m_292684_().m_82381_(livingEntity.m_20191_());
    }

    /**
     * Feeds the cast pulses: at the default 4, traps get 8 and 16 and mines get 4 and 8. Saved
     * under SpellLevel.
     */
    public int spellLevel = 4;
    @Override
    public int getSpellLevel() {
        return this.spellLevel;
    }

    /**
     * Each accessor pair reads or writes synced data, so a server write reaches clients; the
     * per-tick method only writes on the server.
     */
    public void setAttackTick(int tick) {
        this.m_20088_().m_135381_(ATTACK_TICK, tick);
    }
    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }
    public void setStandTick(int tick) {
        this.m_20088_().m_135381_(STAND_TICK, tick);
    }
    public int getStandTick() {
        return this.m_20088_().m_135370_(STAND_TICK);
    }
    public void setSendTick(int tick) {
        this.m_20088_().m_135381_(SEND_TICK, tick);
    }
    public int getSendTick() {
        return this.m_20088_().m_135370_(SEND_TICK);
    }
    public void setSendUseTick(int tick) {
        this.m_20088_().m_135381_(SEND_USE_TICK, tick);
    }
    public int getSendUseTick() {
        return this.m_20088_().m_135370_(SEND_USE_TICK);
    }

    /**
     * Timer for the tamed sit animation only, not synced: set to 40 on sitting, counted down to a
     * resting 5, and cleared to 0 on standing.
     */
    private int sitTick = 0;

    /**
     * STAND turns true once the dormancy countdown reaches 0 or below, and false when the golem is
     * roused; any change to it runs m_6210_ in the data callback.
     */
    public boolean isStand(){
        return this.m_20088_().m_135370_(STAND);
    }
    public void setStand(boolean stand){
        this.m_20088_().m_135381_(STAND, stand);
    }

    /**
     * Blocks movement, new swings and spell starts. It is true for an untamed golem while dormant
     * (below 0) or in its first 20 ticks after waking (above 5980), and for any golem while a cast
     * runs. Because && binds tighter than ||, the cast clause applies even when tamed.
     */
    @Override
    public boolean specialAction() {
        return (this.getStandTick() < 0 || this.getStandTick() > 5980) && !this.isTame() || this.getSendUseTick() > 0;
    }
    /**
     * Keeps the boss bar title in step with m_5446_.
     */
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    /**
     * Indices must match the cases in the data callback: 1 attack1, 2 attack2, 3 send, 4 dead. Any
     * other name defers to the parent.
     */
    public int getAnimationState(String animation) {
        if(Objects.equals(animation, "attack1")){
            return 1;
        }else if(Objects.equals(animation, "attack2")){
            return 2;
        }else if(Objects.equals(animation, "send")){
            return 3;
        }else if(Objects.equals(animation, "dead")){
            return 4;
        }
        return super.getAnimationState(animation);
    }

    /**
     * Appends the four index-driven states to the parent's list; idle and the stand states are
     * left out because the per-tick method manages them.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = super.getAllAnimations();
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.sendAnimationState);
        list.add(this.deadAnimationState);
        return list;
    }

    //保存实体数据
    public void m_7380_(CompoundTag compoundTag) {
        // Persists every counter, so a golem saved mid-wake, mid-swing or mid-cast resumes from
        // the same tick.
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128379_("IsStand", this.isStand());
        compoundTag.m_128405_("AttackTick", this.getAttackTick());
        compoundTag.m_128405_("StandTick", this.getStandTick());
        compoundTag.m_128405_("SendTick", this.getSendTick());
        compoundTag.m_128405_("SendUseTick", this.getSendUseTick());
        compoundTag.m_128405_("SitTick", this.sitTick);
    }

    //读取实体数据
    public void m_7378_(CompoundTag compoundTag) {
        // IsStand is applied only when the key exists and otherwise keeps its default false; the
        // other keys are read without a presence check.
        super.m_7378_(compoundTag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        if (compoundTag.m_128441_("IsStand")) {
            this.setStand(compoundTag.m_128471_("IsStand"));
        }
        this.spellLevel = compoundTag.m_128451_("SpellLevel");
        this.setAttackTick(compoundTag.m_128451_("AttackTick"));
        this.setStandTick(compoundTag.m_128451_("StandTick"));
        this.setSendTick(compoundTag.m_128451_("SendTick"));
        this.setSendUseTick(compoundTag.m_128451_("SendUseTick"));
        this.sitTick = compoundTag.m_128451_("SitTick");
        // Re-binds the boss bar to m_20148_ after the parent has read the tag, since the field
        // initializer ran before loading.
        this.bossEvent.setId(this.m_20148_());
    }

    //数据定义
    protected void m_8097_() {
        // STAND_TICK defaults to -10, so a fresh golem is dormant until something rouses it.
        super.m_8097_();
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(STAND_TICK, -10);
        this.m_20088_().m_135372_(SEND_TICK, 0);
        this.m_20088_().m_135372_(SEND_USE_TICK, 0);
        this.m_20088_().m_135372_(STAND, false);
    }

    //当实体更新后
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // STAND changes run m_6210_ on both sides. Index changes are handled only on the client:
        // each case starts its state at the current tick count and stops the rest through
        // stopMostAnimation, while 0 stops everything.
        if (STAND.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            int index0 = this.f_19804_.m_135370_(ANIM_STATE);
            switch (index0) {
                case 0 -> this.stopAllAnimation();
                //基础动画
                case 1 -> {
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack1AnimationState);
                }
                case 2 -> {
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack2AnimationState);
                }
                case 3 -> {
                    this.sendAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.sendAnimationState);
                }
                case 4 -> {
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deadAnimationState);
                }
            }
        }
        // The parent runs after the animation states have been switched.
        super.m_7350_(entityDataAccessor);
    }

    //实体tick
    public void m_8107_() {
        // Order matters here. The counters are read before the server decrements them at the end,
        // and the wake check runs after the dormancy decrement, so a 6000 set this tick is seen by
        // the wake animation check in the same tick.
        super.m_8107_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null
                && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR)
                && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.update();
            // With EliteBossBarOnlyCombat set, m_8321_ receives whether m_5448_ is non-null.
            if (OtherMainConfig.EliteBossBarOnlyCombat) {
                this.bossEvent.m_8321_(this.m_5448_() != null);
            }
        }
        if (this.m_20069_()) {
            this.f_19812_ = true;
        }
        //动作

        //空闲
        if (this.m_6084_() && !this.isTame() && this.getStandTick() > 40 || this.isTame() && !this.isInSittingPose()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        } else {
            this.idleAnimationState.m_216973_();
        }

        //普通攻击
        if (!this.m_9236_().m_5776_()) {
            // The attack cooldown floors at -5. A swing sets it to 15, so the next swing is
            // possible 20 ticks later, once it is back to -5.
            this.setAttackTick(Math.max(-5, this.getAttackTick() - 1));
        }
        // Damage lands when the counter reaches 8, seven ticks after a swing sets 15; m_7327_
        // itself deals no damage.
        if (this.getAttackTick() == 8 && this.m_6084_()) {
            this.trueHurt();
        }
        // Navigation halts during special actions and for the first 15 ticks of a swing.
        if(specialAction() || this.getAttackTick() > 0){
            this.m_21573_().m_26573_();
        }

        //状态
        if (this.m_6084_()) {
            // Tamed golems skip the dormancy cycle and run sitTick instead. Sitting sets 40, which
            // starts standStart; at 20 the stand loop takes over, and the count rests at 5 until
            // the golem stands, which plays standStop and clears it to 0.
            if (this.isTame()) {
                if (this.isInSittingPose()) {
                    this.idleAnimationState.m_216973_();
                } else {
                    this.standAnimationState.m_216973_();
                }

                if (this.isInSittingPose() && this.sitTick <= 0) {
                    this.sitTick = 40;
                }
                if (!this.isInSittingPose() && this.sitTick > 0) {
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    this.sitTick = 0;
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216973_();
                }
                if (this.sitTick == 40) {
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }
                if (this.sitTick == 20) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                }
                if (this.sitTick > 5) {
                    this.sitTick--;
                }
            } else {
                // Untamed: a non-negative STAND_TICK counts down on the server and stops at -1
                // after passing 0. Once negative it no longer changes, and each tick a draw of 1
                // from 100 calls m_5634_(5).
                if (this.getStandTick() >= 0) {
                    if (!this.m_9236_().m_5776_()) {
                        this.setStandTick(this.getStandTick() - 1);
                    }
                } else {
                    if (this.m_217043_().m_188503_(100) == 1 && this.m_6084_()) {
                        this.m_5634_(5);
                    }
                }
                // Any of m_5912_, a running cast, a target or m_21188_ rouses the golem. From
                // dormancy, or from the last 20 ticks of settling, it jumps to 6000 and clears
                // STAND; while awake it is pinned at 5980. Example: engaged at 5980, the decrement
                // gives 5979 and this resets it to 5980, so settling begins only after every
                // trigger is gone.
                if (this.m_5912_() || this.getSendUseTick() > 0 || this.m_5448_() != null || this.m_21188_() != null) {
                    if (this.getStandTick() <= 20) {
                        if (!this.m_9236_().m_5776_()) {
                            this.setStand(false);
                            this.setStandTick(6000);
                        }
                    } else if (this.getStandTick() < 5980) {
                        if (!this.m_9236_().m_5776_()) {
                            this.setStandTick(5980);
                        }
                    }
                }
                // 6000 is the wake tick: it plays standStop and the ambient sound at volume 15
                // with pitch between 0.8 and 1.2.
                if (this.getStandTick() == 6000) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                    this.standStopAnimationState.m_216977_(this.f_19797_);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_GOLEM_AMBIENT, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }
                }
                // 5979 is seen only when nothing re-pinned the counter this tick, so it marks the
                // first step of settling.
                if (this.getStandTick() == 5979) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216973_();
                }
                // At 21 the settle-down animation starts; 21 ticks later the counter is at 0 or
                // below, the stand pose loops and STAND is set.
                if(this.getStandTick() == 21){
                    this.standAnimationState.m_216973_();
                    this.standStartAnimationState.m_216977_(this.f_19797_);
                }
                if(this.getStandTick() <= 0) {
                    this.standStartAnimationState.m_216973_();
                    this.standAnimationState.m_216977_(this.f_19797_);
                    if (!this.isStand() && !this.m_9236_().m_5776_()) {
                        this.setStand(true);
                    }
                }else{
                    this.standAnimationState.m_216973_();
                }
            }
        }

        if (!specialAction()) {
            // A cast needs an active AI per m_21525_, a full charge of 400, the swing cooldown
            // back at -5, the golem awake or tamed, and a living target closer than 16 by
            // m_20270_.
            if (!this.m_21525_() && this.getSendTick() >= 400 && this.getAttackTick() <= -5 && (this.getStandTick() > 20 || this.isTame()) && this.m_5448_() != null && this.m_5448_().m_6084_() && this.m_5448_() instanceof LivingEntity livingEntity) {
                if (this.m_20270_(livingEntity) < 16.0F && !this.m_9236_().m_5776_()) {
                    this.setSendUseTick(90);
                }
            }
        }

        // Checked in the same tick the timer is set to 90, before the end-of-tick decrement, so
        // the send animation starts at once and the charge resets.
        if (this.getSendUseTick() == 90 && !this.m_9236_().m_5776_()) {
            this.setSendTick(0);
            this.setAnimTick(90);
            this.setAnimationState("send");
        }

        // While casting, navigation stops every tick and the server disables the MOVE, JUMP and
        // LOOK goal flags.
        if (this.getSendUseTick() > 0) {
            this.m_21573_().m_26573_();
            if (!this.m_9236_().m_5776_()) {
                this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
                this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            }
        }

        // Six pulses, ten ticks apart, from 75 down to 25. Each has an 85% chance of a trap aimed
        // at the target, or at the golem itself when it has none. On a miss, or always when the
        // formatting-stripped m_7755_ text equals either listed name, mines are placed instead,
        // but only on 65, 45 and 25.
        if ((this.getSendUseTick() == 75 || this.getSendUseTick() == 65 || this.getSendUseTick() == 55 || this.getSendUseTick() == 45 || this.getSendUseTick() == 35 || this.getSendUseTick() == 25) && this.m_6084_()) {
            String p = ChatFormatting.m_126649_(this.m_7755_().getString());
            if (this.m_217043_().m_188501_() <= 0.85F && !"Redstone Golem".equals(p) && !"红石傀儡".equals(p)) {
                if(this.m_5448_() != null) {
                    OtherSpellFind.MerorTrap(this, this.m_5448_(), this.getSpellLevel() * 2, this.getSpellLevel() * 4,6,2);
                }else{
                    OtherSpellFind.MerorTrap(this, this, this.getSpellLevel() * 2, this.getSpellLevel() * 4,6,2);
                }
            } else if ((this.getSendUseTick() == 65 || this.getSendUseTick() == 45 || this.getSendUseTick() == 25)) {
                if(this.m_5448_() != null) {
                    OtherSpellFind.MerorMines(this, this.m_5448_(), this.getSpellLevel(), this.getSpellLevel() * 2,6,2);
                }else{
                    OtherSpellFind.MerorMines(this, this, this.getSpellLevel(), this.getSpellLevel() * 2,6,2);
                }
            }
            // The roar plays on the first pulse only.
            if (this.getSendUseTick() == 75 && !this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.MEROR_GOLEM_ROAR, this.m_5720_(), 15.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
        }

        // End-of-tick server bookkeeping: the charge climbs by one up to 400 and the cast timer
        // drops by one down to 0.
        if(!this.m_9236_().m_5776_()) {
            this.setSendTick(Math.min(400, this.getSendTick() + 1));
            this.setSendUseTick(Math.max(0, this.getSendUseTick() - 1));
        }
    }

    /**
     * Starts a swing rather than dealing damage. It is refused during special actions or while the
     * cooldown is above -5. Otherwise the server sets the cooldown and animation length to 15 and
     * picks attack1 for draws 16 to 29 (14 of 30) or attack2 for 0 to 15 (16 of 30). The client
     * also returns true once both gates pass.
     */
    public boolean m_7327_(Entity entity) {
        if (specialAction()) {
            return false;
        }
        if (this.getAttackTick() > -5) {
            return false;
        }
        if (!this.m_9236_().m_5776_()) {
            this.setAttackTick(15);
            this.setAnimTick(15);
            int attackRandom = this.m_217043_().m_188503_(30);
            if (attackRandom > 15) {
                this.setAnimationState("attack1");
            } else {
                this.setAnimationState("attack2");
            }
        }
        return true;
    }

    /**
     * Hits each living entity in the reach box inflated by 1.0 that lies within 8 blocks (squared
     * distance 64), passes AttackFind.FindCanNotAttack and passes both m_142582_ and Main.canSee.
     * Main.sweepAttack then runs once, whether or not anything was hit.
     */
    public boolean trueHurt() {
        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.MEROR_GOLEM_ATTACK, 2.0F, 1.0F);
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(1.0));
        for (LivingEntity hurt : list) {
            if (hurt != null) {
                if (m_20280_(hurt) <= 64.0 && !AttackFind.FindCanNotAttack(this, hurt) && this.m_142582_(hurt) && Main.canSee(hurt, this)) {
                    AttackFind.attackBegin(this, hurt);
                    AttackFind.attackAfter(this, hurt, 1.0F, 1.0F,false,0);
                }
            }
        }
        Main.sweepAttack(this);
        return true;
    }

    /**
     * Death sequence. On the first call, with f_20919_ still 0 or less, the server starts the
     * 20-tick dead animation. The counter rises on every call, and on the 20th call it reaches 20,
     * so the server sends entity event 60 and removes the golem as KILLED.
     */
    public void m_6153_() {
        if(this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }
        this.f_20919_++;
        // Stand states are stopped on every call so none of them keeps playing alongside the dead
        // animation.
        this.standAnimationState.m_216973_();
        this.standStopAnimationState.m_216973_();
        this.standStartAnimationState.m_216973_();
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }
}
