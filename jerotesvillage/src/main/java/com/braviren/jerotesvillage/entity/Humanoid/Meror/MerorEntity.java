/*
 * Defines a humanoid mob that fights in melee or with a bow or crossbow, and picks its projectile
 * from the item in its main hand. Its goal setup adds ranged and melee attack goals and several
 * target goals, including the inner WantedGoal, which picks a nearby living entity carrying the
 * MEROR_WANTED_ORDER effect. That effect also lifts the rule in m_7307_ and m_6779_ that keeps two
 * unteamed Meror-type entities from treating each other as allies or targets, so a marked Meror
 * can be hunted by the others. m_6504_ builds and launches the arrow, and m_6298_ supplies
 * ammunition for a plain bow.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Meror;

import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.entity.Monster.BlamerEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorChargingBowArrowIIIEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.MerorMetalArrowEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.Interface.MerorTransportEntity;
import com.braviren.jerotesvillage.goal.HelpAlliesGoal;
import com.braviren.jerotesvillage.goal.HelpSameFactionGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.BravirenVillageRangedBowAttackGoal;
import com.braviren.jerotesvillage.goal.BravirenVillageRangedCrossbowAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.item.MerorChargingBow;
import com.braviren.jerotesvillage.item.MerorMetalBow;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;

public class MerorEntity extends SecondRounderEntity implements MerorTransportEntity {

    public MerorEntity(EntityType type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Starts from the attribute set of Mob.m_21552_ and overrides seven values, one m_22268_ call
     * each; each call returns the builder, so the chain is reassigned step by step.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.37);
        builder = builder.m_22268_(Attributes.f_22276_, 30);
        builder = builder.m_22268_(Attributes.f_22284_, 0);
        builder = builder.m_22268_(Attributes.f_22281_, 3.0f);
        builder = builder.m_22268_(Attributes.f_22277_, 48.0);
        builder = builder.m_22268_(Attributes.f_22282_, 0);
        builder = builder.m_22268_(Attributes.f_22278_, 0.0);
        return builder;
    }

    @Override
    protected void m_8099_() {
        // Calls super first so the goals of the parent class stay registered; the goals below are
        // added on top of them.
        super.m_8099_();
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new OpenDoorGoal((Mob) this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The bow goal and the crossbow goal share priority 0 with door opening and floating, and
        // melee sits at 1 as the next choice.
        this.f_21345_.m_25352_(0, new BravirenVillageRangedBowAttackGoal<>(this, 0.5, 20, 15.0f));
        this.f_21345_.m_25352_(0, new BravirenVillageRangedCrossbowAttackGoal<>(this, 1.0, (float) 8.0));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2, true));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 6.0f));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

            // Four target goals share priority 1, and the BlamerEntity goal at 2 and the Player
            // goal at 3 rank below them.
            this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
            this.f_21346_.m_25352_(1, new HelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> {return livingEntity instanceof LivingEntity;}) );
            this.f_21346_.m_25352_(1, new WantedGoal(LivingEntity.class, false, false, (livingEntity) -> {return livingEntity instanceof LivingEntity;}) );
            this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {return livingEntity instanceof LivingEntity;}));
            this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, BlamerEntity.class, true));
            // Player targeting scans with interval 10 and filters candidates through this entity's
            // own m_21674_ method.
            this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
            this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    // Targets a nearby entity that carries the wanted order effect.
    class WantedGoal extends NearestAttackableTargetGoal<LivingEntity> {

        /**
         * Written by m_8036_ when it finds a match and read by m_8056_, so it is only meaningful
         * after m_8036_ has returned true.
         */
        @Nullable
        private LivingEntity attack;

        public WantedGoal(Class<LivingEntity> targetClass, boolean mustSee, @Nullable boolean mustReach, Predicate<LivingEntity> targetPredicate) {
            super(MerorEntity.this, targetClass, 10, mustSee, mustReach, targetPredicate);
        }

        /**
         * Fails at once when a target is already set; otherwise it scans a box grown by 32 on
         * every axis around this entity's bounds.
         */
        public boolean m_8036_() {
            // Random throttle: with f_26049_ at 10 the scan runs only when m_188503_(10) returns
            // 0, about once in ten calls.
            if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
                return false;
            } else if (this.f_26135_.m_5448_() != null) {
                return false;
            } else if (this.f_26135_.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                return false;
            } else {
                List<LivingEntity> list = MerorEntity.this.m_9236_().m_45976_(LivingEntity.class, MerorEntity.this.m_20191_().m_82377_((double)32.0F, (double)32.0F, (double)32.0F));
                double targetDistance = Double.MAX_VALUE;

                for(LivingEntity target : list) {
                    // Takes the first entity in list order that passes every check: it carries
                    // MEROR_WANTED_ORDER, passes m_6779_ and m_6549_, is not spectating, is not a
                    // player in creative mode, and is not allied per m_7307_. targetDistance stays
                    // at Double.MAX_VALUE, so the distance test never rejects anyone.
                    if (target != null && target != MerorEntity.this && MerorEntity.this.m_20280_(target) <= targetDistance && MerorEntity.this.m_5448_() == null && target.m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get()) && MerorEntity.this.m_6779_(target) && MerorEntity.this.m_6549_(target.m_6095_()) && !target.m_5833_() && (!(target instanceof Player) || !((Player)target).m_7500_()) && (MerorEntity.this.m_5448_() == null || target.m_6084_()) && !target.m_7307_(MerorEntity.this)) {
                        this.attack = target;
                        return true;
                    }
                }

                return false;
            }
        }
        public void m_8056_() {
            // Hands the stored match to the parent goal as its target before the parent's start
            // logic runs.
            this.m_26070_(this.attack);
            super.m_8056_();
        }
    }

    /**
     * Runs one shot per held-weapon type, and the branches are checked in sequence rather than as
     * else-if. After the shot, the game rule may wear down a held BowItem.
     */
    public void m_6504_(LivingEntity target, float p_33318_) {

        // Plain bows only; the two Meror bows are excluded here because their branches below fire
        // their own arrow types.
        if(m_21205_().m_41720_() instanceof BowItem  && (!(m_21205_().m_41720_() instanceof MerorMetalBow)) && (!(m_21205_().m_41720_() instanceof MerorChargingBow))){
            ItemStack itemstack = this.m_6298_(this.m_21120_(ProjectileUtil.m_37297_(this, Items.f_42411_)));
            AbstractArrow abstractarrow = this.getArrow(itemstack, p_33318_);
            double d0 = target.m_20185_() - this.m_20185_();
            // Aims a third of the way up the target and adds 0.2 of the horizontal distance to
            // lift the arc; for example, offsets of 3 and 4 give d3 = 5, so aim is raised by 1.0.
            double d1 = target.m_20227_(0.3333333333333333) - abstractarrow.m_20186_();
            double d2 = target.m_20189_() - this.m_20189_();
            double d3 = Math.sqrt(d0 * d0 + d2 * d2);
            // Speed 1.6 for plain bows, against 2.0 for the Meror bows below; the last argument 0
            // means no random spread.
            abstractarrow.m_6686_(d0, d1 + d3 * (double)0.2F, d2, 1.6F, (float)(0));
            if (!this.m_20067_()) {
                // The pitch is 1 / (r * 0.4 + 0.8) for r in [0, 1), so it falls between about 0.83
                // and 1.25.
                this.m_5496_(SoundEvents.f_11687_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
            this.m_9236_().m_7967_(abstractarrow);
        }

        if(m_21205_().m_41720_() instanceof MerorMetalBow){
            // Always builds a MEROR_METAL_ARROW stack rather than drawing ammunition from m_6298_,
            // so this bow never runs out.
            AbstractArrow arrow = new MerorMetalArrowEntity(this.m_9236_(), (LivingEntity)this, new ItemStack(BravirenVillageItems.MEROR_METAL_ARROW.get()));
            double d0 = target.m_20185_() - this.m_20185_();
            double d1 = target.m_20227_(0.3333333333333333) - arrow.m_20186_();
            double d2 = target.m_20189_() - this.m_20189_();
            double d3 = Math.sqrt(d0 * d0 + d2 * d2);
            arrow.m_6686_(d0, d1 + d3 * (double)0.2F, d2, 2.0F, (float)(0));
            if (!this.m_20067_()) {
                this.m_5496_(SoundEvents.f_11687_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
            this.m_9236_().m_7967_(arrow);
        }

        if(m_21205_().m_41720_() instanceof MerorChargingBow){
            // Fires the MerorChargingBowArrowIIIEntity type but still carries a MEROR_METAL_ARROW
            // stack, with the same aim and speed as the metal bow.
            AbstractArrow arrow = new MerorChargingBowArrowIIIEntity(this.m_9236_(),(LivingEntity) this,new ItemStack(BravirenVillageItems.MEROR_METAL_ARROW.get()));
            double d0 = target.m_20185_() - this.m_20185_();
            double d1 = target.m_20227_(0.3333333333333333) - arrow.m_20186_();
            double d2 = target.m_20189_() - this.m_20189_();
            double d3 = Math.sqrt(d0 * d0 + d2 * d2);
            arrow.m_6686_(d0, d1 + d3 * (double) 0.2F, d2, 2.0F, (float) (0));
            if (!this.m_20067_()) {
                this.m_5496_(SoundEvents.f_11687_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
            this.m_9236_().m_7967_(arrow);
        }

        if(m_21205_().m_41720_() instanceof CrossbowItem){
            this.useCrossbowShoot(this, 1.6F);
        }
        // Only while the BRAVIREN_VILLAGER_RANGE_CAN_BREAK game rule is on, a main-hand BowItem
        // gets m_41622_ with 1, and the callback runs m_21166_ on MAINHAND.
        if(this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_RANGE_CAN_BREAK)){
        ItemStack itemStack1 = this.m_6844_(EquipmentSlot.MAINHAND);
        if(itemStack1.m_41720_() instanceof BowItem) {
            itemStack1.m_41622_(1, this, (player) -> {
                player.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        }

        }

    /**
     * If the given stack's item is a ProjectileWeaponItem, its ammunition predicate searches this
     * entity through m_43010_. An empty result falls back to a fresh Items.f_42412_ stack, and any
     * other item yields ItemStack.f_41583_.
     */
    public ItemStack m_6298_(ItemStack projectile) {
        if (projectile.m_41720_() instanceof ProjectileWeaponItem) {
            Predicate<ItemStack> predicate = ((ProjectileWeaponItem)projectile.m_41720_()).m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
        } else {
            return ItemStack.f_41583_;
        }
    }

    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        // Returns 0.9 while m_6162_ is true and 1.8 otherwise, exactly half.
        return this.m_6162_() ? 0.9F : 1.8F;
    }

    public boolean m_6469_(DamageSource p_21016_, float p_21017_) {
        return super.m_6469_(p_21016_, p_21017_);
    }

    @Override
    public boolean m_7301_(MobEffectInstance pEffectInstance) {
        return super.m_7301_(pEffectInstance);
    }

    /**
     * Order matters: null is never allied, self always is, and the parent's answer wins before the
     * Meror-specific rule is tried.
     */
    public boolean m_7307_(Entity pEntity) {
        if (pEntity == null) {
            return false;
        } else if (pEntity == this) {
            return true;
        } else if (super.m_7307_(pEntity)) {
            return true;
        } else if (BravirenVillageEntity.isMeror(this.m_6095_()) && BravirenVillageEntity.isMeror(pEntity.m_6095_()) && !this.m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get()) && (!(pEntity instanceof LivingEntity) || !((LivingEntity)pEntity).m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get()))) {
            return this.m_5647_() == null && pEntity.m_5647_() == null;
        } else {
            return false;
        }
    }

    /**
     * Refuses a target only when neither side carries MEROR_WANTED_ORDER, both have the same
     * m_5647_ (including both null), and both are Meror types; every other case falls through to
     * super. Because WantedGoal requires the effect on its target, its candidates always skip this
     * refusal.
     */
    public boolean m_6779_(LivingEntity target) {
        if(!this.m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get()) && !target.m_21023_(BravirenVillageMobEffects.MEROR_WANTED_ORDER.get())) {
            if (this.m_5647_() == null && target.m_5647_() == null || this.m_5647_() == target.m_5647_()) {
                if (BravirenVillageEntity.isMeror(this.m_6095_()) && BravirenVillageEntity.isMeror(target.m_6095_())) {
                    return false;
                }
            }
        }
        return super.m_6779_(target);
    }
}
