/*
 * Defines an elite Serpon melee mob that wears fire apostle gear, can show a boss bar, picks one
 * of five melee attacks at random and plays a death animation before it is removed. The server
 * chooses an attack in m_7327_ by setting ATTACK_USE, ATTACK_TICK (25), ANIM_TICK (20) and an
 * ANIM_STATE id. Each tick, m_8107_ counts these synced values down, calls trueHurt when
 * ATTACK_TICK reaches its hit tick, and resets ANIM_STATE when ANIM_TICK hits 0. On clients,
 * m_7350_ reacts to ANIM_STATE changes by starting the matching AnimationState and stopping the
 * rest. Every boss bar action depends on the same three-part check: the game rule field is
 * non-null, the rule is on, and the config list contains m_20078_.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.jerotesvillage.event.BravirenBossEvent;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

public class SerponFireApostleEntity extends SerponEntity implements FireAbsorptionEntity, EliteEntity {

    /**
     * The bar takes this entity's id at construction, and m_7378_ sets it again after loading so
     * the bar uses the id held once saved data has been read.
     */
    private final BravirenBossEvent bossEvent = new BravirenBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_6, false);
    /**
     * Synced animation id: 0 means none, 1 to 5 are the attacks and 6 is death, as mapped by
     * getAnimationState.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(SerponFireApostleEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Server-side countdown set to 20 when an attack or death starts. It floors at -1, so the
     * reset to state 0 fires on exactly one tick per countdown.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(SerponFireApostleEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Ramps from 0 to 10: it rises by 1 per tick while there is a target and ATTACK_TICK is 5 or
     * less, and otherwise falls by 2.
     */
    private static final EntityDataAccessor<Integer> ATTACK_ANIM = SynchedEntityData.m_135353_(SerponFireApostleEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Attack countdown that starts at 25. The hit lands at 15 (13 for attack 5), navigation stops
     * while it is above 0, and the mob turns to its target while it is above 15.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(SerponFireApostleEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Holds which attack (1 to 5) was chosen last. Nothing clears it when the attack ends, so it
     * keeps its value until the next pick.
     */
    private static final EntityDataAccessor<Integer> ATTACK_USE = SynchedEntityData.m_135353_(SerponFireApostleEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Restarted from m_8107_ on every tick while m_6084_ holds. It is not in getAllAnimations, so
     * the stop methods never touch it.
     */
    public AnimationState idleAnimationState = new AnimationState();

    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState attack3AnimationState = new AnimationState();
    public AnimationState attack4AnimationState = new AnimationState();
    public AnimationState attack5AnimationState = new AnimationState();

    public AnimationState deadAnimationState = new AnimationState();

    public SerponFireApostleEntity(EntityType<? extends SerponFireApostleEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 40;
    }

    /**
     * The player is passed to the boss bar only when the three-part check holds; m_6452_ applies
     * the same check before passing the player to the bar's other method.
     */
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_6543_(serverPlayer);
        }
    }


    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_6539_(serverPlayer);
        }
    }


    /**
     * Sets bar progress to the current m_21223_ value over m_21233_. For example, 35 over 70 gives
     * 0.5.
     */
    public void m_8024_() {
        super.m_8024_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    /**
     * Fills the head, chest, legs and feet slots with the four fire apostle pieces through
     * maybeWearArmor.
     */
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_HELMET.get()),randomSource);
        this.maybeWearArmor(EquipmentSlot.CHEST,new ItemStack(BravirenVillageItems.FIRE_APOSTLE_CHESTPLATE.get()),randomSource);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_LEGGINGS.get()),randomSource);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_BOOTS.get()),randomSource);
    }

    /**
     * Places the stack in the slot on every call. The random source does not change the result.
     */
    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack,RandomSource randomSource) {

        this.m_8061_(equipmentSlot, itemStack);

    }
    /**
     * Starts from Mob.m_21552_ defaults and overrides eight attributes with fixed values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();

        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.55D);
        builder = builder.m_22268_(Attributes.f_22276_, 70.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 8.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 5.0D);
        return builder;
    }

    public boolean m_21526_()
    {
        return false;
    }
    public boolean canUseCrossbow() {
        return false;
    }

    public boolean canUseThrow() {
        return false;
    }

    public boolean canUseRangeJavelin() {
        return false;
    }
    public boolean canUseBow() {
        return false;
    }
    /**
     * Evaluates to 60.0 (1.2 times 50).
     */
    public double FireAbsorptionPercentage()
    {
        return 1.2*50;
    }

    protected float m_6121_() {
        return 2.0F;
    }
    /**
     * Calls super with zeros, so whatever x, y and z are requested, the mob gets no motion from
     * this call.
     */
    public void m_147240_(double x, double y, double z) {
        super.m_147240_(0.0D,0.0D,0.0D);
    }


    /**
     * As above, all three components passed in are replaced with zero before reaching super.
     */
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0.0D,0.0D,0.0D);
    }

    /**
     * Builds the melee reach box. When m_20202_ returns an entity, the two boxes are merged
     * horizontally, while the vertical extent stays this mob's own.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB aabb1;
        if (entity != null) {
            AABB aabb = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb1 = new AABB(
                    Math.min(aabb2.f_82288_, aabb.f_82288_),
                    aabb2.f_82289_,
                    Math.min(aabb2.f_82290_, aabb.f_82290_),
                    Math.max(aabb2.f_82291_, aabb.f_82291_),
                    aabb2.f_82292_,
                    Math.max(aabb2.f_82293_, aabb.f_82293_)
            );
        } else {
            aabb1 = this.m_20191_();
        }


        // sqrt(2.04) is about 1.428, so the box widens by about 0.828 on each horizontal side. For
        // example, a half-width of 0.3 grows to about 1.128.
        aabb1 = aabb1.m_82377_(Math.sqrt(2.04F)-0.6F, 0.0D, Math.sqrt(2.04F)-0.6F);

        // With something in the main hand, the box grows 0.85 on every axis; with an empty hand it
        // grows 0.5. Continuing the example, the half-width becomes about 1.978 or 1.628.
        if (!this.m_21205_().m_41619_()) {

            return aabb1.m_82377_(0.85D, 0.85D, 0.85D);
        } else {
            return aabb1.m_82377_(0.5D, 0.5D, 0.5D);
        }

    }
    /**
     * True when the target's bounding box intersects the reach box from m_292684_, so range
     * depends on mount and held item rather than on distance.
     */
    public boolean m_217066_(LivingEntity livingEntity) {
        AABB boundingBox = this.m_292684_();
        AABB targetBoundingBox = livingEntity.m_20191_();
        return boundingBox.m_82381_(targetBoundingBox);
    }

    /**
     * These accessors read and write synced entity data. This class's own tick and attack code
     * only calls the setters under a server-side check, so clients receive values rather than
     * computing them.
     */
    public int getAttackAnim()
    {
        return this.m_20088_().m_135370_(ATTACK_ANIM);
    }

    public void setAttackAnim(int integer)
    {
        this.m_20088_().m_135381_(ATTACK_ANIM,integer);
    }

    public int getAttackTick()
    {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    public void setAttackTick(int integer)
    {
        this.m_20088_().m_135381_(ATTACK_TICK,integer);
    }

    public int getAttackUse()
    {
        return this.m_20088_().m_135370_(ATTACK_USE);
    }

    public void setAttackUse(int integer)
    {
        this.m_20088_().m_135381_(ATTACK_USE,integer);
    }

    public void setAnimTick(int integer)
    {
        this.m_20088_().m_135381_(ANIM_TICK,integer);
    }

    public int getAnimTick()
    {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Names go through getAnimationState, so an unrecognised name becomes 0, and clients then stop
     * every non-idle animation.
     */
    public void setAnimationState(String input)
    {
        this.setAnimationState(this.getAnimationState(input));
    }
    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    /**
     * Objects.equals tolerates null, so null, like any unknown name, maps to 0.
     */
    public int getAnimationState(String animation)
    {
        if (Objects.equals(animation, "attack1")) {
            return 1;
        }
        if (Objects.equals(animation, "attack2")) {
            return 2;
        }
        if (Objects.equals(animation, "attack3")) {
            return 3;
        }
        if (Objects.equals(animation, "attack4")) {
            return 4;
        }
        if (Objects.equals(animation, "attack5")) {
            return 5;
        }
        if (Objects.equals(animation, "dead")) {
            return 6;
        }

        return 0;
    }
    /**
     * Builds a new list on each call. It contains the five attacks and death but not idle.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();

        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.attack3AnimationState);
        list.add(this.attack4AnimationState);
        list.add(this.attack5AnimationState);

        list.add(this.deadAnimationState);
        return list;
    }

    /**
     * Compares by reference, so only the exact instance passed in keeps running.
     */
    public void stopMostAnimation(AnimationState exception) {
        for(AnimationState animation : this.getAllAnimations())
        {
            if (animation != exception)
            {
                animation.m_216973_();
            }
        }
    }
    public void stopAllAnimation() {
        for(AnimationState animation : this.getAllAnimations())
        {
            animation.m_216973_();
        }
    }

    /**
     * After a name change, the bar text is refreshed from m_5446_ so it matches the entity's
     * displayed name.
     */
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }


    /**
     * Saves the four counters. ANIM_STATE is not saved, so a reloaded mob starts at the default of
     * 0.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);

        compoundTag.m_128405_("AnimTick", this.getAnimTick());

        compoundTag.m_128405_("AttackUse", this.getAttackUse());
        compoundTag.m_128405_("AttackTick", this.getAttackTick());
        compoundTag.m_128405_("AttackAnim", this.getAttackAnim());
    }

    /**
     * Keys missing from the tag read as 0. The bar name is refreshed only when m_8077_ holds;
     * otherwise the constructor's bar text remains.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);

        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));

        this.setAttackUse(compoundTag.m_128451_("AttackUse"));
        this.setAttackTick(compoundTag.m_128451_("AttackTick"));
        this.setAttackAnim(compoundTag.m_128451_("AttackAnim"));

        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Registers all five synced values with 0. This must run before any getter or setter touches
     * them.
     */
    protected void m_8097_() {
        super.m_8097_();

        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);

        this.m_20088_().m_135372_(ATTACK_ANIM, 0);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(ATTACK_USE, 0);
    }

    /**
     * Client-side only. Each case starts its AnimationState at the current tick count f_19797_ and
     * then stops the others. Ids outside 0 to 6 change nothing, and super is still called
     * afterwards.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {


        if (ANIM_STATE.equals(entityDataAccessor)) {

            if(this.m_9236_().m_5776_()) {
                switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0:
                        this.stopAllAnimation();
                        break;

                    case 1:
                        this.attack1AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack1AnimationState);
                        break;

                    case 2:
                        this.attack2AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack2AnimationState);
                        break;

                    case 3:
                        this.attack3AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack3AnimationState);
                        break;

                    case 4:
                        this.attack4AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack4AnimationState);
                        break;

                    case 5:
                        this.attack5AnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attack5AnimationState);
                        break;

                    case 6:
                        this.deadAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.deadAnimationState);
                        break;

                }
            }
        }
        super.m_7350_(entityDataAccessor);

    }


    public void m_8107_() {


        super.m_8107_();
        if (BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGE_SOME_ELITE_HAS_BOSS_BAR) && OtherMainConfig.EliteCanHasBossBar.contains(this.m_20078_())) {
            this.bossEvent.update();

            // With the only-combat config set, the bar is shown only while m_5448_ returns a
            // target and is hidden otherwise.
            if (OtherMainConfig.EliteBossBarOnlyCombat) {
                this.bossEvent.m_8321_(this.m_5448_() != null);
            }
        }
        if(!this.m_9236_().m_5776_())
        {
            // Example: after m_7327_ sets 20, the value reaches 0 on the twentieth tick and the
            // state resets below. It then sits at -1, so the reset does not repeat.
            this.setAnimTick(Math.max(-1,this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_())
        {
            this.setAnimationState(0);
        }
        if (this.m_6084_()) {
            idleAnimationState.m_216982_(this.f_19797_);
        }

        // Floors at 0, so ATTACK_TICK never goes negative and the other checks see a stable idle
        // value.
        if (!this.m_9236_().m_5776_()) {
            this.setAttackTick(Math.max(0,this.getAttackTick() - 1));
        }

        // The counter is set to 25 and drops by 1 per tick, so the hit comes 10 ticks later at 15,
        // or 12 ticks later at 13 for attack 5. Neither check tests the side, so they run wherever
        // the synced counter reads that value.
        if (this.getAttackUse() != 5 && this.getAttackTick() == 15 && this.m_6084_()) {
            this.trueHurt();
        }

        if (this.getAttackUse() == 5 && this.m_6084_() && this.getAttackTick() == 13) {
            this.trueHurt();
        }

        // Clears navigation on every tick of an attack, so the mob holds position instead of
        // walking through its swing.
        if (this.getAttackTick() > 0) {
            this.m_21573_().m_26573_();
        }


        // Example: starting from 0 with a target and ATTACK_TICK at 5 or less, it reaches the cap
        // of 10 in ten ticks. Without those conditions, 10 drops back to 0 in five ticks.
        if (this.m_5448_() != null && this.getAttackTick() <= 5) {
            if (!this.m_9236_().m_5776_()) {
                this.setAttackAnim(Math.min(this.getAttackAnim() + 1,10));
            }
        } else {
            if (!this.m_9236_().m_5776_()) {
                this.setAttackAnim(Math.max(this.getAttackAnim() - 2,0));
            }
        }

        // Only ATTACK_TICK values 25 down to 16 pass this test, so the mob tracks the target until
        // just before the hit at 15 and then stops turning.
        if (this.getAttackTick() > 15 && this.m_5448_() != null) {
            this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
        }
        // Attack 2 lunge over ATTACK_TICK 20 to 16. A yaw of 0 with pitch 0 gives the facing
        // vector (0, 0, 1). The vector is normalised, then scaled by 2 times move.
        if (this.getAttackUse() == 2) {
            if (this.getAttackTick() <= 20 && this.getAttackTick() > 15) {
                // 获取实体的面向方向
                float f = this.m_146908_(); // 获取Yaw角
                float f1 = this.m_146909_(); // 获取Pitch角
                // 由Yaw角和Pitch角计算方向向量
                float f2 = -net.minecraft.util.Mth.m_14031_(f * 0.017453292F) * net.minecraft.util.Mth.m_14089_(f1 * 0.017453292F);
                float f3 = -net.minecraft.util.Mth.m_14031_(f1 * 0.017453292F);
                float f4 = net.minecraft.util.Mth.m_14089_(f * 0.017453292F) * net.minecraft.util.Mth.m_14089_(f1 * 0.017453292F);

                // 计算向量长度
                float f5 = net.minecraft.util.Mth.m_14116_(f2 * f2 + f3 * f3 + f4 * f4);

                // 归一化向量并乘以移动系数
                float move = 0.15F;
                // At 20 and 19 the step is -0.1 per tick, a small pull back. At 18 to 16 it is 0.3
                // per tick forward.
                if (this.getAttackTick() > 18) {
                    move = -0.05F;
                }
                f2 = f2 / f5 * 2.0F * move;
                f3 = f3 / f5 * 2.0F * move;
                f4 = f4 / f5 * 2.0F * move;
                // While airborne, the vertical part is dropped so the lunge cannot lift the mob.
                if (!this.m_20096_()) {
                    f3 = 0;
                }

                this.m_20256_(this.m_20184_().m_82520_(f2, f3, f4));
            }
        }

    }
    /**
     * Returns false while an attack is running, without choosing a new one. Otherwise it only
     * starts the animation and returns true; the damage comes later from trueHurt.
     */
    public boolean m_7327_(Entity entity) {

        if (this.getAttackTick() > 0) {
            return false;
        }
        if (!this.m_9236_().m_5776_()) {
            // A roll from 0 to 99 picks the attack: 86 to 99 gives attack 1 (14%), 71 to 85 attack
            // 2 (15%), 41 to 70 attack 3 (30%), 16 to 40 attack 4 (25%), and 0 to 15 attack 5
            // (16%).
            int attackRandom = this.m_217043_().m_188503_(100);

            if (attackRandom > 85) {
                this.setAnimTick(20);
                this.setAttackTick(25);
                this.setAttackUse(1);
                this.setAnimationState("attack1");
            } else if (attackRandom > 70) {
                this.setAnimTick(20);
                this.setAttackTick(25);
                this.setAttackUse(2);
                this.setAnimationState("attack2");
            } else if (attackRandom > 40) {
                this.setAnimTick(20);
                this.setAttackTick(25);
                this.setAttackUse(3);
                this.setAnimationState("attack3");
            } else if (attackRandom > 15) {
                this.setAnimTick(20);
                this.setAttackTick(25);
                this.setAttackUse(4);
                this.setAnimationState("attack4");
            } else {
                this.setAnimTick(20);
                this.setAttackTick(25);
                this.setAttackUse(5);
                this.setAnimationState("attack5");
            }
        }
        // Runs on both sides: navigation is cleared, and the velocity is multiplied by (0, 1, 0),
        // which keeps vertical motion and zeroes horizontal drift.
        this.m_21573_().m_26573_();
        this.m_20256_(this.m_20184_().m_82542_(0, 1, 0));

        return true;
    }
    /**
     * Applies the attack chosen earlier. Sounds play unless m_20067_ holds, and every attack gets
     * the shared sound plus one sound specific to it.
     */
    public boolean trueHurt() {

        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.SERPON_ATTACK, 2.0F, 1.0F);
            if (this.getAttackUse() == 1) {
                this.m_5496_(SoundEvents.f_12317_, 2.0F, 1.0F);
            }
            if (this.getAttackUse() == 2) {
                this.m_5496_(SoundEvents.f_12314_, 2.0F, 1.0F);
            }
            if (this.getAttackUse() == 3) {
                this.m_5496_(SoundEvents.f_12316_, 2.0F, 1.0F);
            }
            if (this.getAttackUse() == 4) {
                this.m_5496_(SoundEvents.f_12314_, 2.0F, 1.0F);
            }
            if (this.getAttackUse() == 5) {
                this.m_5496_(SoundEvents.f_12313_, 2.0F, 1.0F);
            }
        }
        // Defaults are damage 1.0, knockback 1.0 and reach 1.35. Attack 1 raises reach to 1.5;
        // attack 2 raises knockback to 1.5; attack 3 raises damage to 1.25; attack 4 uses
        // knockback 1.15 and reach 1.5; attack 5 uses damage 1.25 and reach 1.5. Any other value,
        // such as 0, keeps the defaults.
        float damageBase = 1.0F;
        float knockbackBase = 1.0F;
        float reach = 1.35F;
        if (this.getAttackUse() == 1)
        {
            reach = 1.5F;
        }
        if (this.getAttackUse() == 2)
        {
            knockbackBase = 1.5F;
        }
        if (this.getAttackUse() == 3)
        {
            damageBase = 1.25F;
        }

        if (this.getAttackUse() == 4)
        {
            knockbackBase = 1.15F;
            reach = 1.5F;
        }

        if (this.getAttackUse() == 5)
        {
            damageBase = 1.25F;
            reach = 1.5F;
        }

        // The search area is the reach box grown by the reach value on every axis. For example,
        // attacks 1, 4 and 5 grow it by 1.5.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(reach));

        for(LivingEntity hurt : list)
        {
            if (hurt == null) {
                continue;
            }
            // Compares squared distance against 64, which skips anything more than 8 blocks away.
            if (this.m_20280_(hurt)>8.0D*8.0D) {
                continue;
            }

            if (AttackFind.FindCanNotAttack(this, hurt)) {
                continue;
            }

            if (!this.m_142582_(hurt)) {
                continue;
            }


            // Attacks 1 and 2 hit only when Main.canSee(hurt, this) holds. Attacks 3 to 5 skip
            // that test and hit anything that passed the earlier filters.
            if  (Main.canSee(hurt, this) || this.getAttackUse() == 3 || this.getAttackUse() == 4 || this.getAttackUse() == 5)
            {
                AttackFind.attackBegin(this, hurt);

                boolean success = AttackFind.attackAfter(this, hurt, damageBase, knockbackBase, false, 0);

                // A successful hit sets the target on fire for 16 seconds and sends 15 particles
                // toward it.
                if (success) {
                    hurt.m_20254_(16);
                    double xOffset = 0.0D;
                    double zOffset = 0.0D;
                    // A unit vector along the facing. With yaw 0 it is x 0, z 1.
                    xOffset = -Mth.m_14031_(this.m_146908_() * 0.017453292F);
                    zOffset = Mth.m_14089_(this.m_146908_() * 0.017453292F);
                    if(this.m_9236_() instanceof ServerLevel ServerLevel) {
                        for (int ii = 0; ii < 15; ++ii) {
                            // Subtracting half the gap centres each particle between this mob
                            // (shifted by the offset) and the target, with up to 1 block of
                            // spread. For example, with the mob at x 0, a target at x 2 and no
                            // offset, the centre is x 1.
                            double xs = this.m_20185_() + xOffset + (this.m_217043_().m_188501_() - 0.5F) *2F - (this.m_20185_() - hurt.m_20185_()) / 2D;
                            double ys = this.m_20227_(0.5D) + this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - hurt.m_20186_()) / 2D;
                            double zs = this.m_20189_() + zOffset + (this.m_217043_().m_188501_() - 0.5F) *2F - (this.m_20189_() - hurt.m_20189_()) / 2D;
                            // With a count of 0, the three offset arguments act as the particle's
                            // direction, so every particle moves along the facing.
                            ServerLevel.m_8767_(ParticleTypes.f_123744_, xs, ys, zs, 0, xOffset, 0.0D, zOffset, 0);
                        }
                    }
                }
            }

        }

        // Attack 2 adds a single push when the hit fires: 0.5 times 2 gives 1.0 along the facing.
        // The vertical part is dropped again while airborne.
        if (this.getAttackUse() == 2) {


            // 获取实体的面向方向
            float f = this.m_146908_(); // 获取Yaw角
            float f1 = this.m_146909_(); // 获取Pitch角
            // 由Yaw角和Pitch角计算方向向量
            float f2 = -net.minecraft.util.Mth.m_14031_(f * 0.017453292F) * net.minecraft.util.Mth.m_14089_(f1 * 0.017453292F);
            float f3 = -net.minecraft.util.Mth.m_14031_(f1 * 0.017453292F);
            float f4 = net.minecraft.util.Mth.m_14089_(f * 0.017453292F) * net.minecraft.util.Mth.m_14089_(f1 * 0.017453292F);

            // 计算向量长度
            float f5 = net.minecraft.util.Mth.m_14116_(f2 * f2 + f3 * f3 + f4 * f4);

            // 归一化向量并乘以移动系数
            float move = 0.5F;
            f2 = f2 / f5 * 2.0F* move;
            f3 = f3 / f5 * 2.0F* move;
            f4 = f4 / f5 * 2.0F* move;
            if (!this.m_20096_()) {
                f3 = 0;
            }

            this.m_20256_(this.m_20184_().m_82520_(f2, f3, f4));
            
        }


        // Runs after every hit attempt, even when no target was struck. When the game rule is on,
        // the held weapon also takes 1 point of damage, and its break callback gets the main-hand
        // slot.
        Main.sweepAttack(this);
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
            ItemStack hand = this.m_21205_();
            hand.m_41622_(1, this, (player) -> {
                player.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        return true;

    }
    /**
     * On a 66% roll, raises shieldCooldown to at least 100, sets shieldCanUse to 0, and calls
     * m_5810_ if the item in use is a shield.
     */
    public void disableShield() {
        if (this.f_19796_.m_188501_() < 0.66D) {
            if (this.shieldCoolDown < 100) {
                this.shieldCoolDown = 100;
            }

            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }

        }
    }
    /**
     * Same effect as disableShield, but on a 5% roll.
     */
    public void disableShieldTry() {
        if (this.f_19796_.m_188501_() < 0.05D) {
            if (this.shieldCoolDown < 100) {
                this.shieldCoolDown = 100;
            }

            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }

        }
    }

    /**
     * Sources that pass m_6673_ go to super unchanged. Sources that
     * EntityAndItemFind.MagicResistance matches deal a fifth of the amount, so 10 becomes 2.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {

        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        }
        if (EntityAndItemFind.MagicResistance(damageSource)) {

            return super.m_6469_(damageSource, amount / 5);
        }

        return super.m_6469_(damageSource, amount);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // The shield level is set before super's spawn setup runs, so that code already sees level
        // 3.
        this.setShieldLevel(3);
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }


    /**
     * Returns the fire apostle sword whatever the random value.
     */
    @Override
    public ItemStack createSpawnWeapon(float random) {
        return new ItemStack(BravirenVillageItems.FIRE_APOSTLE_SWORD.get());
    }
    /**
     * On the first death tick, the server starts the dead animation with a 20-tick count. After 20
     * ticks, the server spawns one portal particle at mid-height and removes the mob with reason
     * CHANGED_DIMENSION, unless m_213877_ already holds.
     */
    public void m_6153_() {

        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }

        ++this.f_20919_;
        if (this.f_20919_ >= 20) {
            if (!this.m_9236_().m_5776_() && !this.m_213877_()) {
                if(this.m_9236_() instanceof ServerLevel ServerLevel) {
                    ServerLevel.m_8767_(BravirenVillageParticleTypes.SERPON_PORTAL.get(), this.m_20185_(), this.m_20227_(0.5D), this.m_20189_(), 0, 0, 0, 0,0);

                }
                this.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
            }

        }
    }

}
