/*
 * Defines a hostile mob that refuses armor, holds a weighted random main-hand item from spawn, and
 * fights in melee. Its targeting combines retaliation, hunting entities that pass PREY_SELECTOR,
 * and a nested goal that copies the target of a nearby CorrosiverEntity on the same side. Pushes
 * and knockback are tripled, some damage kinds are multiplied, and downward speed is damped every
 * AI step. Hits can raise the victim's m_146917_ value when Items.f_42363_ is held, and can wear
 * the held item when a game rule is on.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.braviren.jerotesvillage.goal.HighNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class BitterColdWindEntity extends Monster implements BravirenEntity {
    /**
     * Prey test for the priority-2 target goal: true for living entities where m_21023_ returns
     * true for the BITTER_COLD effect from BravirenVillageMobEffects.
     */
    public static final Predicate<LivingEntity> PREY_SELECTOR = (livingEntity) -> {
        return livingEntity.m_21023_(BravirenVillageMobEffects.BITTER_COLD.get());
    };

    public BitterColdWindEntity(EntityType<? extends BitterColdWindEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(2.1F);
        this.f_21364_ = 5;
        this.m_21553_(true);
    }

    /**
     * Refuses any stack that can be equipped in HEAD, CHEST, LEGS or FEET for this mob, checked in
     * that order; only stacks that fit none of them reach the inherited pickup rule.
     */
    @Override
    public boolean m_7243_(ItemStack pStack) {
        if(pStack.canEquip(EquipmentSlot.HEAD,this)){
            return false;
        }else if(pStack.canEquip(EquipmentSlot.CHEST,this)){
            return false;
        }else
        if(pStack.canEquip(EquipmentSlot.LEGS,this)){
            return false;
        }else
        if(pStack.canEquip(EquipmentSlot.FEET,this)){
            return false;
        }else
            return super.m_7243_(pStack);
    }

    /**
     * A held Items.f_42363_ is kept whatever is offered, and an offered one replaces anything
     * else; otherwise InventoryEntity.canReplaceCurrentItem decides, with its first flag true and
     * the other ten false.
     */
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        if (oldItem.m_150930_(Items.f_42363_)) {
            return false;
        } else if (newItem.m_150930_(Items.f_42363_)) {
            return true;
        } else {
            return InventoryEntity.canReplaceCurrentItem(newItem,oldItem,true,false,false,false,false,false,false,false,false,false);
        }
    }

    /**
     * Lower numbers are higher priority. HelpCorrosiverGoal and HurtByTargetGoal share priority 1,
     * while the prey hunt at 2 yields to both.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, LivingEntity.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.8D, 20));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0f));
        // The predicate accepts every LivingEntity, so the real filtering happens inside
        // HelpCorrosiverGoal.m_8036_.
        this.f_21346_.m_25352_(1, new HelpCorrosiverGoal(LivingEntity.class, false,false,
                (livingEntity) -> {
                    return livingEntity instanceof LivingEntity;
                }));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)));
        this.f_21346_.m_25352_(2, (new HighNearestAttackableTargetGoal<>(this, LivingEntity.class, true, PREY_SELECTOR)));

    }

    // Takes over the target of a nearby Corrosiver on the same side
    class HelpCorrosiverGoal extends NearestAttackableTargetGoal<LivingEntity> {
        /**
         * Set by m_8036_ just before it returns true, then read by m_8056_; it keeps the last
         * chosen entity between runs.
         */
        @Nullable
        private LivingEntity attack;

        public HelpCorrosiverGoal(Class<LivingEntity> targetType, boolean mustSee, @Nullable boolean mustReach, Predicate<LivingEntity> targetPredicate) {
            super(BitterColdWindEntity.this, targetType, 10, mustSee, mustReach, targetPredicate);
        }

        public boolean m_8036_() {
            // Random throttle: when f_26049_ is positive, the search runs only if a draw below
            // f_26049_ is zero, so with a value of N about one call in N gets through.
            if (!(this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0)) {
                // A mob that already has a target keeps it; this goal only fills an empty target
                // slot.
                if (this.f_26135_.m_5448_() != null) {
                    return false;
                } else {
                    // Looks for CorrosiverEntity instances inside this mob's bounding box grown by
                    // 64 blocks along each axis.
                    List<CorrosiverEntity> list = BitterColdWindEntity.this.m_9236_().m_45976_(CorrosiverEntity.class,BitterColdWindEntity.this.m_20191_().m_82377_(64.0D,64.0D,64.0D));
                    double d0 = Double.MAX_VALUE;

                    for(CorrosiverEntity otherMob : list) {
                        double d1 = BitterColdWindEntity.this.m_20280_(otherMob);
                        // A candidate qualifies when it is not this mob and either both have no
                        // team or m_7307_ reports them allied.
                        if (otherMob != null && this.f_26135_ != otherMob && !(d1 > d0) && BitterColdWindEntity.this.m_5448_() == null && ((otherMob.m_5647_() == null && BitterColdWindEntity.this.m_5647_() == null) || BitterColdWindEntity.this.m_7307_(otherMob))) {
                            // The Corrosiver's target is copied only if this mob passes m_6779_
                            // and m_6549_ for it and that target is allied with neither mob; the
                            // first qualifying Corrosiver in list order wins.
                            if(otherMob.m_5448_() != null && BitterColdWindEntity.this.m_6779_(otherMob.m_5448_()) && BitterColdWindEntity.this.m_6549_(otherMob.m_5448_().m_6095_()) && !(BitterColdWindEntity.this.m_5448_() != null && BitterColdWindEntity.this.m_5448_() instanceof LivingEntity) && !otherMob.m_5448_().m_7307_(BitterColdWindEntity.this) && !otherMob.m_5448_().m_7307_(otherMob)){
                                this.attack = otherMob.m_5448_();
                                return true;
                            }
                        }

                    }

                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Stores the chosen entity as the goal's target before the inherited start runs.
         */
        public void m_8056_() {
            this.m_26070_(this.attack);
            super.m_8056_();
        }

    }

    /**
     * Starts from Mob.m_21552_ and sets f_22279_ 0.38, f_22276_ 26, f_22281_ 4, f_22277_ 32,
     * f_22282_ 3.6 and f_22278_ 0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.38D);
        builder = builder.m_22268_(Attributes.f_22276_, (double)26.0F);
        builder = builder.m_22268_(Attributes.f_22281_, 4.0D);
        builder = builder.m_22268_(Attributes.f_22277_, (double)32.0F);
        builder = builder.m_22268_(Attributes.f_22282_, 3.6D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.0D);
        return builder;
    }

    /**
     * Every push is tripled before the inherited handling, e.g. (0.1, 0.2, 0) becomes (0.3, 0.6,
     * 0).
     */
    public void m_5997_(double pX, double pY, double pZ) {
        super.m_5997_(pX * 3,pY * 3,pZ * 3);
    }

    /**
     * Strength and both direction parts are tripled, e.g. a strength of 0.4 reaches the superclass
     * as 1.2.
     */
    public void m_147240_(double pStrength, double pX, double pZ) {
        super.m_147240_(pStrength*3,pX*3,pZ*3);
    }

    /**
     * The same sound serves as hurt and ambient sound, and is also played on a successful hit in
     * m_7327_.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.BITTER_COLD_WIND_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.BITTER_COLD_WIND_AMBIENT;
    }

    /**
     * Water never drowns this mob; other fluids keep the inherited rule.
     */
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    protected float m_6121_() {
        return 1.0F;
    }

    /**
     * Returns 1.8 for every pose and size.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 1.8F;
    }

    /**
     * Immune to three damage tags and four specific damage types; any other source defers to the
     * superclass.
     */
    @Override
    public boolean m_6673_(DamageSource pSource) {
        if (pSource.m_269533_(DamageTypeTags.f_268581_)||pSource.m_269533_(DamageTypeTags.f_268419_)||pSource.m_269533_(DamageTypeTags.f_268549_)||pSource.m_276093_(DamageTypes.f_268752_)||pSource.m_276093_(DamageTypes.f_268585_)||pSource.m_276093_(DamageTypes.f_268469_)||pSource.m_276093_(DamageTypes.f_268468_)) {
            return true;
        } else {
            return super.m_6673_(pSource);
        }
    }

    /**
     * Multipliers apply only to sources not matched by m_6673_. Sources tagged f_268745_ take four
     * times the amount, so 3 becomes 12, and type f_268612_ takes double; the tag is checked
     * first, so a source matching both is multiplied by 4 only.
     */
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (m_6673_(damagesource)) {
            return super.m_6469_(damagesource,amount);
        } else if (damagesource.m_269533_(DamageTypeTags.f_268745_)) {
            return super.m_6469_(damagesource,amount * 4.0F);
        } else if (damagesource.m_276093_(DamageTypes.f_268612_)) {
            return super.m_6469_(damagesource,amount * 2.0F);
        } else {
            return super.m_6469_(damagesource,amount);
        }
    }

    public void m_8107_(){
        super.m_8107_();

        this.m_20095_();
        // Clears the target when it fails m_6084_, or when it is a player for whom m_7500_ or
        // m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_()||this.m_5448_() instanceof Player player&&(player.m_7500_()||player.m_5833_())))
            this.m_6710_(null);
        // Any positive m_146888_ value is reset to 0 on each step.
        if (this.m_146888_() > 0) {
            this.m_146917_(0);
        }
        // Falls slowly while airborne
        Vec3 vec3 = this.m_20184_();
        // Only downward speed while not on the ground is cut to 30% per step, e.g. -1.0 becomes
        // -0.3; horizontal and upward motion are unchanged.
        if (!this.m_20096_() && vec3.f_82480_ < 0.0D) {
            this.m_20256_(vec3.m_82542_(1.0D,0.3D,1.0D));
        }
    }



    /**
     * This override and the two that follow return false unconditionally.
     */
    @Override
    public boolean m_142079_() {
        return false;
    }

    @Override
    public boolean m_203117_() {
        return false;
    }

    @Override
    public boolean m_6060_() {
        return false;
    }



    public boolean m_7327_(Entity entity) {
        // Event byte 4 is broadcast before the hit is resolved, so it is sent even when the attack
        // fails.
        this.m_9236_().m_7605_(this, (byte)4);
        boolean flag = super.m_7327_(entity);
        if (flag) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.BITTER_COLD_WIND_AMBIENT, 1.0F, 1.0F);
            }
            // With Items.f_42363_ in the main hand, the victim's m_146888_ value is raised to at
            // least 220; higher values are left as they are.
            if(this.m_21205_().m_41720_() == Items.f_42363_){
                if(entity.m_146888_() < 220) {
                    entity.m_146917_(220);
                }
            }
            // The null check guards the rule key. When the rule is on, each successful hit costs
            // the main-hand item 1 durability, and the callback runs m_21166_ for MAINHAND if the
            // item breaks.
            if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK!=null&&this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                ItemStack itemstack = this.m_21205_();

                itemstack.m_41622_(1, this, (user) -> {
                    user.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }

        return flag;
    }

    public boolean m_6779_(LivingEntity entity) {
        // Refuses a CorrosiverEntity as a target when both have no team or share the same team
        // object, compared with ==.
        if(entity instanceof CorrosiverEntity && ((this.m_5647_() == null && entity.m_5647_() == null) || this.m_5647_() == entity.m_5647_() )){
            return false;
        }

        return super.m_6779_(entity);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        RandomSource randomsource = levelAccessor.m_213780_();
        // Equipment from m_213946_ is applied first, then the main hand is overwritten by
        // createSpawnWeapon, so the weighted roll decides the held item.
        this.m_213946_(randomsource, difficulty);

        float random = this.f_19796_.m_188501_();
        this.m_8061_(EquipmentSlot.MAINHAND, createSpawnWeapon(random));
        return super.m_6518_(levelAccessor, difficulty, spawnType, spawnGroupData, compoundTag);
    }

    /**
     * Thresholds are checked in descending order: above 0.95 is 5%, then 0.9–0.95, 0.85–0.9,
     * 0.75–0.85 (10%), 0.70–0.75, 0.68–0.70 (2%) and 0.55–0.68 (13%); a roll of 0.55 or less gets
     * Items.f_41852_. For example, 0.69 yields IRON_SPEAR.
     */
    public ItemStack createSpawnWeapon(float random){
        if(random > 0.95){
            return new ItemStack(Items.f_42383_);
        }else if(random > 0.9){
            return new ItemStack(Items.f_42386_);
        }else if(random > 0.85){
            return new ItemStack(Items.f_42420_);
        }else if(random > 0.75){
            return new ItemStack(Items.f_42423_);
        }else if(random > 0.70){
            return new ItemStack(BravirenItems.SIMPLE_SPEAR.get());
        }else if(random > 0.68){
            return new ItemStack(BravirenItems.IRON_SPEAR.get());
        }else if(random > 0.55){
            return new ItemStack(Items.f_42363_);
        }else{
            return new ItemStack(Items.f_41852_);
        }
    }

}
