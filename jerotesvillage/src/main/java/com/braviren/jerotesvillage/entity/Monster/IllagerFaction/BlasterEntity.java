/*
 * A raid illager that fights with a cutlass up close and throws ominous bombs from further off,
 * with three tick counters pacing both attacks and driving its animation states. The ranged goal
 * calls m_6504_, which spawns a bomb, sets throwTick to 80 and broadcasts byte 11. m_7327_ sets
 * attackTick to 20 and broadcasts byte 4. m_7822_ turns those bytes into animation starts and
 * stops, and m_8107_ counts the ticks down each update and replays the idle animation when neither
 * attack is under way. The three counters are also saved and loaded under fixed keys.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.google.common.collect.Maps;
import com.braviren.jerotesvillage.entity.Shoot.Other.OminousBombEntity;
import com.braviren.jerotesvillage.entity.Interface.AlwaysShowArmIllagerEntity;
import com.braviren.jerotesvillage.goal.CanMoveRangedAttackGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class BlasterEntity extends MeleeIllagerEntity implements AlwaysShowArmIllagerEntity, RangedAttackMob {

    /**
     * These states are started and stopped only by m_7822_ and m_8107_ in this class.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState throwAttackAnimationState = new AnimationState();
    /**
     * Counts down to the next idle animation restart, which sets it back to 20.
     */
    private int idleTick;
    /**
     * Set to 20 on each melee swing, here and when byte 4 arrives, then counted down in m_8107_.
     */
    public int attackTick;
    /**
     * Cooldown that gates bomb throws: a throw needs it at 0 or below and resets it to 80.
     */
    public int throwTick;

    public BlasterEntity(EntityType<? extends BlasterEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 20;
        this.m_21553_(false);
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {}

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Monster.m_33035_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.36);
        builder = builder.m_22268_(Attributes.f_22276_, 24);
        builder = builder.m_22268_(Attributes.f_22284_, 6);
        builder = builder.m_22268_(Attributes.f_22281_, 5);
        builder = builder.m_22268_(Attributes.f_22277_, 32);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Shares top priority with FloatGoal, but its start check needs a distant target, so close
        // targets fall through to the priority 1 melee goals.
        this.f_21345_.m_25352_(0, new BlasterEntity.BlasterRangedAttackGoal(this, 0.4D, 20, 12.0F));
        this.f_21345_.m_25352_(1, new Raider.HoldGroundAttackGoal(this, this, 10.0F));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.1, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        // Overrides the start check so players are never picked as targets on peaceful difficulty.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true) {
            public boolean m_8036_() {
                if (m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                } else {
                    return super.m_8036_();
                }
            }
        });
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    /**
     * Ranged goal that only runs while the entity's target is far enough away, and raises the
     * entity's flags and hand while active.
     */
    static class BlasterRangedAttackGoal extends CanMoveRangedAttackGoal{
        private final BlasterEntity entity;

        public BlasterRangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
            super(rangedAttackMob, speedModifier, attackInterval, attackRadius);
            this.entity = (BlasterEntity) rangedAttackMob;
        }

        /**
         * Returns whether execution should begin. You can also read and cache any state necessary for execution in this
         * method as well.
         */
        public boolean m_8036_() {
            // The value m_20280_ gives for the target must exceed 6.0, so once it drops to 6 or
            // below the goal won't start and melee takes over.
            return super.m_8036_() && this.entity.m_5448_() != null && this.entity.m_20280_(this.entity.m_5448_()) > (double)6.0F;
        }

        /**
         * Returns whether an in-progress EntityAIBase should continue executing
         */
        public boolean m_8045_() {
            // The same distance rule is checked while running, so the goal gives way as soon as
            // the target closes in.
            return super.m_8045_() && this.entity.m_5448_() != null && this.entity.m_20280_(this.entity.m_5448_()) > (double)6.0F;
        }

        /**
         * Execute a one shot task or start executing a continuous task
         */
        public void m_8056_() {
            super.m_8056_();
            // m_8041_ undoes both of these calls when the goal ends.
            this.entity.m_21561_(true);
            this.entity.m_6672_(InteractionHand.MAIN_HAND);
        }

        /**
         * Reset the task's internal state. Called when this task is interrupted by another one
         */
        public void m_8041_() {
            super.m_8041_();
            this.entity.m_5810_();
            this.entity.m_21561_(false);
        }
    }

    @Override
    public void m_6504_(LivingEntity entity, float v) {
        // The goal may call this every 20 ticks, but throwTick is 80 after a throw and drops by
        // one per tick only while there is a target, so at most one bomb leaves in about 80 ticks;
        // earlier calls do nothing.
        if (throwTick <= 0){
            OminousBombEntity ominousBombEntity = new OminousBombEntity(this.m_9236_(), this);
            double d0 = entity.m_20185_() - this.m_20185_();
            // Aims at a third of the target's height, measured from the bomb's own spawn height.
            double d1 = entity.m_20227_(0.3333333333333333D) - ominousBombEntity.m_20186_();
            double d2 = entity.m_20189_() - this.m_20189_();
            double d3 = Math.sqrt(d0 * d0 + d2 * d2);
            // Raises the aim by 0.2 of the horizontal distance to make an arc: a target 10 blocks
            // away gets aimed 2 blocks higher.
            ominousBombEntity.m_6686_(d0, d1 + d3 * (double)0.2F, d2, 1.2F, 2);
            if (!this.m_20067_())
                this.m_5496_(BravirenVillageSounds.BLASTER_THROW, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));

            this.m_9236_().m_7967_(ominousBombEntity);
            throwTick = 80;

            // Byte 11 reaches m_7822_, which restarts the cooldown there and plays the throw
            // animation.
            this.m_9236_().m_7605_(this, (byte)11);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.BLASTER_AMBIENT;
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.BLASTER_DEATH;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // Uses the vanilla sound when m_21275_ holds for the source, and the mod's hurt sound
        // otherwise.
        return this.m_21275_(damageSource) ? SoundEvents.f_12346_ : BravirenVillageSounds.BLASTER_HURT;
    }

    public SoundEvent m_7930_() {
        return BravirenVillageSounds.BLASTER_CHEER;
    }

    @Override
    public void m_7895_(int i, boolean b) {
        ItemStack ominousCutlass = new ItemStack(BravirenVillageItems.OMINOUS_CUTLASS.get());
        Raid raid = this.m_37885_();
        // Enchantment level is 1, or 2 when wave i is past the raid's value for normal difficulty.
        int k = 1;
        if (i > raid.m_37724_(Difficulty.NORMAL)) {
            k = 2;
        }

        // The raid value acts as a chance: at 0.3, roughly three cutlasses in ten get enchanted.
        boolean flag = this.f_19796_.m_188501_() <= raid.m_37783_();
        if (flag) {
            Map<Enchantment, Integer> map = Maps.newHashMap();
            map.put(Enchantments.f_44977_, k);
            EnchantmentHelper.m_44865_(map, ominousCutlass);
        }

        this.m_8061_(EquipmentSlot.MAINHAND, ominousCutlass);
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // These keys must match the ones read in m_7378_.
        compoundTag.m_128405_("IdleTick",this.idleTick);
        compoundTag.m_128405_("AttackTick",this.attackTick);
        compoundTag.m_128405_("ThrowTick",this.throwTick);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.idleTick = compoundTag.m_128451_("IdleTick");
        this.attackTick = compoundTag.m_128451_("AttackTick");
        this.throwTick = compoundTag.m_128451_("ThrowTick");
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Swing countdown pauses while f_20919_ is non-zero.
        if (this.attackTick > 0 && this.f_20919_ == 0) {
            --this.attackTick;
        }
        // Without a target the cooldown is held at 80, so a newly found target is first bombed
        // only after a full countdown.
        if (this.m_5448_() != null){
            if (this.throwTick > 0){
                --this.throwTick;
            }
        }
        if (this.m_5448_() == null){
            this.throwTick = 80;
        }

        if (this.idleTick > 0){
            --this.idleTick;
        }
        // Idle replays only when the swing began at least 8 of its 20 ticks ago and throwTick is
        // above 50, for example in the first 30 ticks after a throw or whenever there is no
        // target.
        if (this.idleTick <= 0 && this.attackTick < 12 && this.throwTick > 50 && this.f_20919_ == 0){
            this.idleAnimationState.m_216977_(this.f_19797_);
            this.idleTick = 20;
        }
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // Counter and broadcast come before the hit is tried, so the swing animation plays even
        // when the hit fails; only the sound waits for success.
        this.attackTick = 20;
        this.m_9236_().m_7605_(this, (byte)4);
        boolean flag = super.m_7327_(pEntity);
        if (flag) {
            if (!this.m_20067_())this.m_5496_(BravirenVillageSounds.BLASTER_ATTACK, 1.0F, 1.0F);
        }
        return flag;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Damage matching this tag is cut to a fifth before the usual handling, so 10 becomes 2.
        if (damageSource.m_269533_(DamageTypeTags.f_268415_)){
            return super.m_6469_(damageSource, amount / 5);
        }
        return super.m_6469_(damageSource, amount);
    }

    @Override
    public void m_7822_(byte pId) {
        // Byte 4 mirrors the melee swing: it stops idle and starts the attack animation from the
        // current tick count.
        if (pId == 4) {
            this.attackTick = 20;
            this.idleAnimationState.m_216973_();
            this.attackAnimationState.m_216977_(this.f_19797_);
        }
        // Byte 11 stops both other animations; only this byte skips the superclass handler, while
        // byte 4 and every other byte reach it through the else.
        if (pId == 11){
            this.throwTick = 80;
            this.idleAnimationState.m_216973_();
            this.attackAnimationState.m_216973_();
            this.throwAttackAnimationState.m_216977_(this.f_19797_);
        } else {
            super.m_7822_(pId);
        }
    }

    @Override
    public ItemStack createSpawnWeapon(float weaponRandom) {
        return new ItemStack(BravirenVillageItems.OMINOUS_CUTLASS.get());
    }

    @Override
    public ItemStack createSpawnOffhand(float weaponRandom) {
        // Ignores weaponRandom as well and always returns the bomb item for the off hand.
        return new ItemStack(BravirenVillageItems.OMINOUS_BOMB.get());
    }
}
