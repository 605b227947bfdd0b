/*
 * Defines an illager that throws javelins from range and fights in melee up close, drawing on a
 * limited javelin supply (javalinCount, capped by javalinCountMax). The goal set sends it into the
 * ranged goal while it has javelins, holds a javelin and is far enough from its target; otherwise
 * the melee goal takes over. m_6504_ throws, m_7327_ strikes, and each broadcasts an entity event
 * that m_7822_ turns into client-side animation state and timers. m_8107_ runs the cooldowns,
 * slowly regrows javelins, collects nearby spent javelins of its own, and restarts the idle
 * animation. The save and load methods persist the counters and timers under matching keys.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.google.common.collect.Maps;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownOminousJavalinEntity;
import com.braviren.jerotesvillage.entity.Interface.AlwaysShowArmIllagerEntity;
import com.braviren.jerotesvillage.goal.CanMoveRangedAttackGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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

public class JavelinThrowerEntity extends MeleeIllagerEntity implements AlwaysShowArmIllagerEntity, RangedAttackMob {
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState itemAttackAnimationState = new AnimationState();
    public AnimationState throwAttackAnimationState = new AnimationState();
    /** The off-hand throw the model plays; this thrower throws from its main hand only, so it stays stopped. */
    public AnimationState throw2AnimationState = new AnimationState();
    /**
     * Counts down to the next restart of the idle animation, which m_8107_ performs every 20
     * ticks.
     */
    private int idleTick;

    /**
     * Set to 20 by each melee swing (m_7327_ on the server, event 4 on the client) and counted
     * down only while alive; below 12 it lets the idle animation resume.
     */
    public int attackTick;
    /**
     * Throw cooldown in ticks, set to 60 after each throw; it counts down only while there is a
     * target and is reset to 60 whenever there is none.
     */
    public int throwTick;

    public JavelinThrowerEntity(EntityType<? extends JavelinThrowerEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 20;
        this.m_21553_(false);
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {

    }

    /**
     * Starts from the base monster attributes and overrides five of them with this mob's values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Monster.m_33035_();
        builder = builder.m_22268_(Attributes.f_22279_,0.35D);
        builder = builder.m_22268_(Attributes.f_22276_,32.0D);
        builder = builder.m_22268_(Attributes.f_22284_,6.0D);
        builder = builder.m_22268_(Attributes.f_22281_,5.0D);
        builder = builder.m_22268_(Attributes.f_22277_,32.0D);

        return builder;
    }

    /**
     * The ranged goal and the float goal share priority 0 and run ahead of the priority-1 melee
     * goals, so melee only takes over when the ranged goal's conditions fail. Target goals come
     * next: first whoever hurt it, then players, then villagers and iron golems.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new JavelinThrowerEntity.JavelinThrowerRangedAttackGoal(this, 0.4D, 20, 12.0F));
        this.f_21345_.m_25352_(1, new Raider.HoldGroundAttackGoal(this, this, 10.0F));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this,1.1D, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        // An anonymous subclass so that players are never picked as targets on peaceful
        // difficulty.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            public boolean m_8036_() {
                if (JavelinThrowerEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                } else {
                    return super.m_8036_();
                }
            }
        });
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    /**
     * Ranged goal that gates the inherited behaviour on javelin supply, distance and the held
     * item, and keeps the mob using its main hand while the goal runs.
     */
    static class JavelinThrowerRangedAttackGoal extends CanMoveRangedAttackGoal {
        private final JavelinThrowerEntity entity;

        public JavelinThrowerRangedAttackGoal(RangedAttackMob pRangedAttackMob, double pSpeedModifier, int pAttackIntervalMin, float pAttackRadius) {
            super(pRangedAttackMob, pSpeedModifier, pAttackIntervalMin, pAttackRadius);
            this.entity = (JavelinThrowerEntity) pRangedAttackMob;
        }

        @Override
        public boolean m_8036_() {
            // The squared distance must exceed 12, which means farther than about 3.46 blocks. A
            // closer target, an empty supply or a main-hand item other than the javelin leaves the
            // fight to melee.
            return super.m_8036_() && entity.javalinCount > 0 &&
                    entity.m_5448_() != null && entity.m_20280_(entity.m_5448_()) > 12 && entity.m_21205_().m_150930_(BravirenVillageItems.OMINOUS_JAVELIN.get());
        }

        @Override
        public boolean m_8045_() {
            // Rechecks the same conditions each tick, so the goal ends as soon as the last javelin
            // is thrown or the target closes in.
            return super.m_8045_() && entity.javalinCount > 0 &&
                    entity.m_5448_() != null && entity.m_20280_(entity.m_5448_()) > 12 && entity.m_21205_().m_150930_(BravirenVillageItems.OMINOUS_JAVELIN.get());
        }

        /**
         * Marks the mob aggressive and starts using the main-hand item. While the mob is
         * aggressive, m_8107_ does not regrow javelins.
         */
        @Override
        public void m_8056_() {
            super.m_8056_();
            this.entity.m_21561_(true);
            this.entity.m_6672_(InteractionHand.MAIN_HAND);
        }

        /**
         * Undoes both changes made at start, in reverse order.
         */
        @Override
        public void m_8041_() {
            super.m_8041_();
            this.entity.m_5810_();
            this.entity.m_21561_(false);
        }

    }

    /**
     * Throws only when the cooldown has expired, a javelin remains and the javelin is held.
     * Otherwise the call does nothing, even when the goal asks for an attack.
     */
    public void m_6504_(LivingEntity pTarget, float pDistanceFactor) {
        if (throwTick <= 0 && javalinCount > 0 && this.m_21205_().m_150930_(BravirenVillageItems.OMINOUS_JAVELIN.get())) {

            ThrownOminousJavalinEntity ghastSpear = new ThrownOminousJavalinEntity(this.m_9236_(), this, new ItemStack(BravirenVillageItems.OMINOUS_JAVELIN.get()));

            double d0 = pTarget.m_20185_() - this.m_20185_();
            // The vertical aim is taken from the javelin's own spawn height to a point one third
            // of the way up the target.
            double d1 = pTarget.m_20227_(0.3333333333333333D) - ghastSpear.m_20186_();
            double d2 = pTarget.m_20189_() - this.m_20189_();
            double d3 = Math.sqrt(d0 * d0 + d2 * d2);

            // Raises the aim by 0.2 of the horizontal distance to make an arc. For a target 10
            // blocks away horizontally and level with the spawn point, the aim lifts by 2.
            ghastSpear.m_6686_(d0, d1 + d3 * (double)0.2F, d2, 1.6F, 2.0F);
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.JAVELIN_THROWER_THROW, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }

            this.m_9236_().m_7967_(ghastSpear);
            throwTick = 60;

            // The supply only changes on the server, so the client's count is never decremented
            // here.
            if (!this.m_9236_().m_5776_()) {
                javalinCount -= 1;
            }
            // Event 11 lets clients reset their throw timer and play the throw animation.
            this.m_9236_().m_7605_(this, (byte)11);
        }
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.JAVELIN_THROWER_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.JAVELIN_THROWER_DEATH;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        if (this.m_21275_(damageSource)){
            return SoundEvents.f_12346_;
        } else{
            return BravirenVillageSounds.JAVELIN_THROWER_HURT;
        }
    }

    public SoundEvent m_7930_() {
        return BravirenVillageSounds.JAVELIN_THROWER_CHEER;
    }

    /**
     * Equips a fresh javelin for the raid. Its enchantment level is 1, or 2 once the wave number
     * passes the raid's wave count for normal difficulty.
     */
    public void m_7895_(int pWave, boolean pUnusedFalse) {
        ItemStack itemstack = new ItemStack(BravirenVillageItems.OMINOUS_JAVELIN.get());
        Raid raid = this.m_37885_();
        int i = 1;
        if (pWave > raid.m_37724_(Difficulty.NORMAL)) {
            i = 2;
        }

        // The enchantment is applied only when a random float falls at or below the raid's enchant
        // odds.
        boolean flag = this.f_19796_.m_188501_() <= raid.m_37783_();
        if (flag) {
            Map<Enchantment, Integer> map = Maps.newHashMap();
            map.put(Enchantments.f_44982_, i);
            EnchantmentHelper.m_44865_(map, itemstack);
        }

        this.m_8061_(EquipmentSlot.MAINHAND, itemstack);
    }

    /**
     * Fields initialise in textual order, so javalinCount starts at javalinCountMax's value of 5.
     */
    public int javalinCountMax = 5;
    public int javalinCount = javalinCountMax;

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("IdleTick", this.idleTick);
        pCompound.m_128405_("AttackTick", this.attackTick);
        pCompound.m_128405_("JavalinCountMax", this.javalinCountMax);
        pCompound.m_128405_("JavalinCount", this.javalinCount);
        pCompound.m_128405_("ThrowTick", this.throwTick);
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.idleTick = pCompound.m_128451_("IdleTick");
        this.attackTick = pCompound.m_128451_("AttackTick");
        this.javalinCountMax = pCompound.m_128451_("JavalinCountMax");
        this.javalinCount = pCompound.m_128451_("JavalinCount");
        this.throwTick = pCompound.m_128451_("ThrowTick");
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Freezes while dying, so a swing timer cannot run down during death.
        if (this.attackTick > 0 && this.f_20919_ == 0){
            --this.attackTick;
        }

        if (this.m_5448_() != null && this.throwTick > 0){
            --this.throwTick;
        }
        if (this.m_5448_() == null) {this.throwTick = 60;}

        // Regrows one javelin at a time, only on the server, while alive, not aggressive and below
        // the cap. With a 1-in-2400 roll per call, that averages one javelin per 2400 calls.
        if (!this.m_5912_() && this.javalinCount < javalinCountMax && this.m_217043_().m_188503_(2400) == 1 && this.f_20919_ == 0 && !this.m_9236_().m_5776_()){
            this.javalinCount += 1;
        }

        // Retrieve own javelins nearby that have already dealt damage
        List<ThrownOminousJavalinEntity> listSelfJavelin = this.m_9236_().m_45976_(ThrownOminousJavalinEntity.class,
                this.m_20191_().m_82377_(1.0D, 1.0D, 1.0D));

        // Keeps only javelins whose owner is this mob, so others' javelins are never collected.
        listSelfJavelin.removeIf((e -> {return e.m_19749_() != this;}));

        if (!listSelfJavelin.isEmpty()){
            // Because d0 stays at Double.MAX_VALUE, the distance test never skips an entry, and
            // every listed javelin is processed.
            double d0 = Double.MAX_VALUE;
            for (ThrownOminousJavalinEntity ghastSpearEntity : listSelfJavelin) {
                if (ghastSpearEntity == null) {
                    continue;
                }
                if (this.m_20280_(ghastSpearEntity) > d0){
                    continue;
                } else if (ghastSpearEntity.m_19749_() != this) {
                    continue;
                } else {
                    // Only javelins that have already hit are removed. Each one refunds a javelin
                    // up to the cap (server side only) and plays a pickup sound.
                    if (ghastSpearEntity.getDealtDamage()){
                        ghastSpearEntity.m_146870_();
                        if (!this.m_9236_().m_5776_() && this.javalinCount < this.javalinCountMax){
                            this.javalinCount += 1;
                        }
                        if (!this.m_20067_()) {
                            this.m_5496_(SoundEvents.f_12019_, 1.0F, 1.0F);
                        }
                    }
                }
            }
        }

        if (this.idleTick > 0) {
            --this.idleTick;
        }

        // Restarts the idle loop every 20 ticks while alive, when no recent swing is playing
        // (attackTick below 12) and no recent throw is playing (throwTick above 50).
        if (this.idleTick <= 0 && attackTick < 12 && throwTick > 50 && this.f_20919_ == 0) {
            this.idleAnimationState.m_216977_(this.f_19797_);
            this.idleTick = 20;
        }
    }

    /**
     * Sets the swing timer and broadcasts event 4 before the attack resolves, so the animation
     * plays even when the hit fails. The attack sound plays only on success.
     */
    public boolean m_7327_(Entity entityIn) {
        this.attackTick = 20;
        this.m_9236_().m_7605_(this, (byte)4);
        boolean flag = super.m_7327_(entityIn);
        if (flag) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.JAVELIN_THROWER_ATTACK, 1.0F, 1.0F);
            }
        }

        return flag;
    }

    /**
     * Event 4 chooses the bare-hand or held-item swing animation based on whether the main hand is
     * empty.
     */
    public void m_7822_(byte pId) {
        if (pId == 4) {
            this.attackTick = 20;
            this.idleAnimationState.m_216973_();
            if (this.m_21205_().m_41619_()){
                this.attackAnimationState.m_216977_(this.f_19797_);
            } else{
                this.itemAttackAnimationState.m_216977_(this.f_19797_);
            }
        }
        // Event 11 stops the idle and melee animations before starting the throw. Any id other
        // than 11, including 4, is also passed to the parent handler.
        if (pId == 11) {
            this.throwTick = 60;
            this.idleAnimationState.m_216973_();
            this.attackAnimationState.m_216973_();
            this.itemAttackAnimationState.m_216973_();
            this.throwAttackAnimationState.m_216977_(this.f_19797_);
        } else{
            super.m_7822_(pId);
        }
    }

    /**
     * Always returns a plain, unenchanted javelin, whatever the argument.
     */
    public ItemStack createSpawnWeapon(float raid) {
        return new ItemStack(BravirenVillageItems.OMINOUS_JAVELIN.get());
    }

}
