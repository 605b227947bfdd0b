/*
 * Defines a melee illager that fights with an executioner axe, halberd or hammer picked at random,
 * and raid spawns may get an enchanted weapon. Ordinary weapons hit at once through the inherited
 * attack. An ItemTwoHanded weapon instead starts a delayed swing: m_7327_ sets attackTick to 20
 * and broadcasts event 4, m_8107_ counts it down, and at 10 trueHurt strikes the eligible entities
 * inside the box from m_292684_. attackTick is shared by these methods, saved to NBT, and also set
 * by m_7822_ when event 4 arrives, which picks the animation to play.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.google.common.collect.Maps;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.braviren.item.ItemTwoHanded;

import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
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
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ExecutionerEntity extends MeleeIllagerEntity {
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState itemAttack1AnimationState = new AnimationState();
    public AnimationState itemAttack2AnimationState = new AnimationState();
    /**
     * Swing timer for two-handed weapons: it is set to 20 when a swing starts and strikes at 10,
     * and a new swing may start only when it is at or below -30.
     */
    public int attackTick;

    public ExecutionerEntity(EntityType<? extends ExecutionerEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 30;
        m_21553_(false);
    }

    /**
     * Empty body, so this hook equips nothing; weapon choice lives in m_7895_ and
     * createSpawnWeapon.
     */
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster base builder and sets seven attributes, reassigning each
        // m_22268_ result so the chain is kept.
        AttributeSupplier.Builder builder = Monster.m_33035_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.25D);
        builder = builder.m_22268_(Attributes.f_22276_, 48D);
        builder = builder.m_22268_(Attributes.f_22284_, 6D);
        builder = builder.m_22268_(Attributes.f_22281_, 6D);
        builder = builder.m_22268_(Attributes.f_22277_, 32D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.7D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.5D);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new Raider.HoldGroundAttackGoal(this, this, 10.0F));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.1D, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Attackers that are Raider instances are passed as classes to ignore, so they are not
        // taken as targets when they hurt this mob.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        // Player targeting is wrapped so it never starts on Peaceful difficulty; on any other
        // difficulty the standard check decides.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                if (ExecutionerEntity.this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                    return false;
                } else {
                    return super.m_8036_();
                }
            }
        });

        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.EXECUTIONER_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.EXECUTIONER_DEATH;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        // When m_21275_ is true for the source, a vanilla sound replaces the executioner hurt
        // sound.
        if (m_21275_(damageSource)) {
            return SoundEvents.f_12346_;
        }
        return BravirenVillageSounds.EXECUTIONER_HURT;
    }

    public SoundEvent m_7930_() {
        return BravirenVillageSounds.EXECUTIONER_CHEER;
    }

    public void m_7895_(int pWave, boolean pUnusedFalse) {
        // Uses the same bands as createSpawnWeapon: above 0.75 gives the hammer, above 0.5 the
        // halberd, otherwise the axe. For example, 0.6 gives the halberd and exactly 0.5 keeps the
        // axe.
        float item = this.m_217043_().m_188501_();
        ItemStack itemstack = new ItemStack(BravirenVillageItems.EXECUTIONERS_AXE.get());
        if (item > 0.75f) {
            itemstack = new ItemStack(BravirenVillageItems.EXECUTIONERS_HAMMER.get());
        } else if (item > 0.5f){
            itemstack = new ItemStack(BravirenVillageItems.EXECUTIONERS_HALBERD.get());
        }
        Raid raid = this.m_37885_();
        // The enchantment level is 1, or 2 once pWave is greater than the value raid.m_37724_
        // returns for NORMAL.
        int i = 1;
        if (pWave > raid.m_37724_(Difficulty.NORMAL)) {
            i = 2;
        }
        // This roll uses f_19796_, not the source of the weapon roll, and succeeds when it is at
        // most raid.m_37783_().
        boolean flag = this.f_19796_.m_188501_() <= raid.m_37783_();
        if (flag) {
            Map<Enchantment, Integer> map = Maps.newHashMap();
            map.put(Enchantments.f_44977_, i);
            EnchantmentHelper.m_44865_(map, itemstack);
        }
        this.m_8061_(EquipmentSlot.MAINHAND, itemstack);
    }

    @Override
    protected AABB m_292684_() {
        // With a vehicle, the box spans both bodies horizontally but keeps this entity's own
        // vertical extent.
        Entity ridingEntity = this.m_20202_();
        AABB aABB3;
        if (ridingEntity != null) {
            AABB aABB = ridingEntity.m_20191_();
            AABB aABB2 = this.m_20191_();
            aABB3 = new AABB(Math.min(aABB2.f_82288_, aABB.f_82288_), aABB2.f_82289_, Math.min(aABB2.f_82290_, aABB.f_82290_), Math.max(aABB2.f_82291_, aABB.f_82291_), aABB2.f_82292_, Math.max(aABB2.f_82293_, aABB.f_82293_));
        } else {
            aABB3 = this.m_20191_();
        }
        // x and z grow by sqrt(2.04)-0.6, about 1.428-0.6 = 0.828, and y grows by 0. Every axis
        // then gains a further 1.1 for an ItemTwoHanded weapon, or 0.5 otherwise.
        AABB aABB2 = aABB3.m_82377_(Math.sqrt(2.04F)-0.6F, 0.0, Math.sqrt(2.04F)-0.6F);
        if(this.m_21205_().m_41720_() instanceof ItemTwoHanded){
            return aABB2.m_82377_(1.1, 1.1, 1.1);
        }
        return aABB2.m_82377_(0.5, 0.5, 0.5);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Written under the same AttackTick key that m_7378_ reads, so a swing in progress carries
        // over a save and reload.
        pCompound.m_128405_("AttackTick", this.attackTick);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);

        this.attackTick = pCompound.m_128451_("AttackTick");
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Counts down only while f_20919_ is zero and stops at -30, the value m_7327_ waits for.
        if(this.attackTick > -30){
            if(this.f_20919_==0){
                this.attackTick -= 1;
            }
        }
        // Checked after the decrement, so a swing set to 20 strikes on the tenth call. It then
        // needs 40 more calls to reach -30, 50 calls in all before the next swing.
        if(this.attackTick==10){
            if(this.f_20919_==0){
                trueHurt();
            }
        }
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // Other weapons broadcast event 4 for the animation and deal damage at once through the
        // inherited attack.
        if(!(this.m_21205_().m_41720_() instanceof ItemTwoHanded)){
            this.m_9236_().m_7605_(this, (byte) 4);
            return super.m_7327_(pEntity);
        }
        else{
            // A two-handed swing starts only when the timer is spent. Returning true reports the
            // attack even though the damage comes ten countdown steps later from trueHurt; while
            // cooling down it returns false.
            if(this.attackTick <= -30){
                this.attackTick = 20;
                this.m_9236_().m_7605_(this, (byte) 4);
                return true;
            }
            return false;
        }
    }

    public boolean trueHurt(){
        if(!m_20067_()){
            this.m_5496_(BravirenVillageSounds.EXECUTIONER_ATTACK,1.0f,1.0f);
        }

        // Candidates come from the reach box grown by a further 0.75.
        List<LivingEntity> listTeam = m_9236_().m_45976_(LivingEntity.class, m_292684_().m_82400_(0.75));
        for(LivingEntity e : listTeam){
            // An entity is kept only if it is non-null, its m_20280_ value is at most 64,
            // FindCanNotAttack does not exclude it, and canSee passes.
            if(!(e ==null) && !(this.m_20280_(e) > 64) && (!BravirenVillageEntity.FindCanNotAttack(this,e)) && (BravirenVillageEntity.canSee(e, this))){
                if(e instanceof Mob m) {
                    // A mob flagged by isRaider is hit only when it targets this executioner or is
                    // this executioner's target. Any other mob, and every non-mob that passes the
                    // checks, is hit.
                    if ((!BravirenVillageEntity.isRaider(m)) || m.m_5448_() == this || this.m_5448_() == m) {
                        BravirenVillageEntity.attackBegin(this, e);
                        BravirenVillageEntity.attackAfter(this, e, 1.0f, 1.0f, false, 0);
                    }
                } else {
                    BravirenVillageEntity.attackBegin(this, e);
                    BravirenVillageEntity.attackAfter(this, e, 1.0f, 1.0f, false, 0);
                }
            }
        }
        // Runs once per swing, however many entities were hit.
        this.sweepAttack(this);

        // With this game rule on, each swing costs the held item 1 durability, and if the item
        // breaks the callback passes MAINHAND to m_21166_.
        if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_MELEE_CAN_BREAK)){
            //melee weapon can break
            ItemStack hand = this.m_21205_();
            hand.m_41622_(1, this, user -> {
                user.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        return true;
    }

    @Override
    public void m_7822_(byte pId) {
        // Event 4 comes from m_7327_; every other id goes to the inherited handler.
        if(pId == 4){
            if(!(this.m_21205_().m_41720_() instanceof ItemTwoHanded)){
                this.attackAnimationState.m_216977_(this.f_19797_);
            } else {
                // Matches m_7327_, so the timer is also 20 wherever event 4 is handled.
                this.attackTick = 20;
                int attackRandom = this.f_19796_.m_188503_(30); // 0 to 24 plays the first animation, 25 to 29 the second
                if (attackRandom < 25){
                    this.itemAttack1AnimationState.m_216977_(this.f_19797_);
                } else {
                    this.itemAttack2AnimationState.m_216977_(this.f_19797_);
                }
            }
        } else {
            super.m_7822_(pId);
        }
    }

    @Override
    public ItemStack createSpawnWeapon(float weaponRandom) {
        // The bounds are exclusive: exactly 0.75 gives the halberd, and exactly 0.5 gives the axe.
        if(weaponRandom > 0.75f){
            return new ItemStack(BravirenVillageItems.EXECUTIONERS_HAMMER.get());
        } else if (weaponRandom > 0.5f){
            return new ItemStack(BravirenVillageItems.EXECUTIONERS_HALBERD.get());
        }
        return new ItemStack(BravirenVillageItems.EXECUTIONERS_AXE.get());
    }
}
