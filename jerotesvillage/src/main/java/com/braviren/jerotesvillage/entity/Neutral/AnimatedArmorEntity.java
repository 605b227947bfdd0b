/*
 * Defines a neutral armored mob that fights with melee weapons, bows or crossbows, raises a
 * shield, and can be claimed by a player or belong to another mob through a stored owner UUID. The
 * owner, the tame and sit bits, the home position and the crossbow-charging flag live in synced
 * entity data. Timers such as attackTick, shieldCoolDown and stopPoseTick are plain fields that
 * are saved to NBT and counted down in the per-tick method m_8107_. Spawning (m_6518_) records a
 * home position and facing and picks an equipment set; the tick then holds the mob still whenever
 * isStop holds. Game-rule-gated wear damages armor, held weapons and shields, and the mob removes
 * itself once all four armor slots are empty.
 */
package com.braviren.jerotesvillage.entity.Neutral;

import com.braviren.jerotesvillage.entity.in.HasHomePosEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.entity.TameMobEntity;
import com.braviren.jerotesvillage.entity.in.UseBowEntity;
import com.braviren.jerotesvillage.entity.in.UseCrossbowEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.jerotesvillage.goal.AnimatedArmorGoHomeGoal;
import com.braviren.jerotesvillage.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.BravirenVillageRangedBowAttackGoal;
import com.braviren.jerotesvillage.goal.BravirenVillageRangedCrossbowAttackGoal;
import com.braviren.jerotesvillage.goal.TameMobFollowMobOwnerGoal;
import com.braviren.jerotesvillage.goal.TameMobFollowOwnerGoal;
import com.braviren.jerotesvillage.goal.TameMobOwnerHurtByTargetGoal;
import com.braviren.jerotesvillage.goal.TameMobOwnerHurtTargetGoal;
import com.braviren.jerotesvillage.goal.TameMobSitWhenOrderedToGoal;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.AACreativeClaw;
import com.braviren.jerotesvillage.item.AnimatedIronArmor;
import com.braviren.braviren.item.ItemTwoHanded;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.fluids.FluidType;

import org.joml.Vector3f;

public class AnimatedArmorEntity extends PathfinderMob implements HasHomePosEntity, NeutralMob, CrossbowAttackMob, RangedAttackMob, UseCrossbowEntity, UseBowEntity, UseShieldEntity, BravirenVillageEntity, OwnableEntity, TameMobEntity {
    /**
     * Home position, set to the spawn block in m_6518_ and saved as three ints. isStop compares
     * the current position against it, and it stays at the origin default until it is set.
     */
    private static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(AnimatedArmorEntity.class, EntityDataSerializers.f_135038_);
    /**
     * Going-home flag; the tick clears it every tick while isStop holds.
     */
    private static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(AnimatedArmorEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(AnimatedArmorEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Bit set for tame and sit state: bit value 1 is the sitting pose and bit value 4 is tamed.
     * The setters below change only their own bit and leave the others as they are.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(AnimatedArmorEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Owner UUID, empty when unowned. It is matched against players for taming and interaction,
     * and against any nearby Mob in HelpMobOwnerGoal.
     */
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(AnimatedArmorEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Passes only minecarts of the rideable type; m_6138_ uses it so a sitting entity still acts
     * on carts it is nearly on top of.
     */
    private static final Predicate<Entity> RIDABLE_MINECARTS = (entity) -> {
        return entity instanceof AbstractMinecart && ((AbstractMinecart)entity).m_6064_() == AbstractMinecart.Type.RIDEABLE;
    };
    /**
     * Set to 10 on each melee attack on the server and on entity event 4 on the client, then
     * lowered by one per tick in m_8107_.
     */
    private int attackTick;
    /**
     * Ticks left before the shield may be raised again; while it is above zero, the tick holds
     * shieldCanUse at 0.
     */
    public int shieldCoolDown;

    public AnimatedArmorEntity(EntityType<? extends AnimatedArmorEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 10;
        this.m_274367_(0.6F);
        this.m_21553_(true);
        this.m_21530_();
        // reassessTameGoals has an empty body in this class, so this call and the one in setTame
        // do nothing unless a subclass overrides it.
        this.reassessTameGoals();
    }

    /**
     * Refuses any stack that can be equipped into one of the four armor slots, so the parent check
     * only ever sees items that fit none of them.
     */
    public boolean m_7243_(ItemStack itemStack) {
        if (itemStack.canEquip(EquipmentSlot.HEAD, this)) return false;
        if (itemStack.canEquip(EquipmentSlot.CHEST, this)) return false;
        if (itemStack.canEquip(EquipmentSlot.LEGS, this)) return false;
        if (itemStack.canEquip(EquipmentSlot.FEET, this)) return false;

        return super.m_7243_(itemStack);
    }

    /**
     * Decides whether newItem should replace oldItem. Every typed case uses the same three-step
     * comparison: a higher m_41776_ wins; on a tie, a higher getEnchantmentValue wins; on a
     * further tie, a lower m_41773_ wins; otherwise the result is false. Example: two bows with
     * equal m_41776_ and enchantment values 1 (new) and 0 (old) return true, whatever their
     * m_41773_.
     */
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        // A held bow can be replaced only by another bow that wins the comparison; any other
        // candidate returns false, so the bow is kept.
        if(oldItem.m_41720_() instanceof BowItem){
            if(newItem.m_41720_() instanceof BowItem) {
                if (newItem.m_41776_() > oldItem.m_41776_()) return true;
                if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue())
                    return true;
                if (newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_())
                    return true;
            }
            return false;
        }
        // A held crossbow follows the same rule as a bow: only a better crossbow replaces it.
        if(oldItem.m_41720_() instanceof CrossbowItem){
            if(newItem.m_41720_() instanceof CrossbowItem) {
                if (newItem.m_41776_() > oldItem.m_41776_()) return true;
                if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue())
                    return true;
                if (newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_())
                    return true;
            }
            return false;
        }
        // If either item is a trident, or failing that either is an axe, the comparison runs
        // without checking the other item's type, so a held trident can lose to any higher-scoring
        // item.
        if(!(oldItem.m_41720_() instanceof TridentItem) && !(newItem.m_41720_() instanceof TridentItem)){
            if(!(oldItem.m_41720_() instanceof AxeItem) && !(newItem.m_41720_() instanceof AxeItem)){
                // Shields are compared only against shields; every other pair falls through to the
                // parent rule.
                if(oldItem.m_41720_() instanceof ShieldItem && newItem.m_41720_() instanceof ShieldItem){
                    if(newItem.m_41776_() > oldItem.m_41776_()) return true;
                    if(newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) return true;
                    if(newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()) return true;
                    return false;
                }
                return super.m_7808_(newItem,oldItem);
            }else{
                if(newItem.m_41776_() > oldItem.m_41776_()) return true;
                if(newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) return true;
                if(newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()) return true;
            }
            return false;
        }else{
            if(newItem.m_41776_() > oldItem.m_41776_()) return true;
            if(newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) return true;
            if(newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()) return true;
        }
        return false;
    }
    /**
     * Starts from the Mob base builder and overrides seven attribute values. It returns the
     * builder unbuilt, so the caller finishes it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.28);
        builder = builder.m_22268_(Attributes.f_22276_, 54.0);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0);
        builder = builder.m_22268_(Attributes.f_22282_, 0.2);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0);
        builder = builder.m_22268_(Attributes.f_22277_, 36.0);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8);
        return builder;
    }
    /**
     * Movement and combat goals go into the first selector and target-choosing goals into the
     * second. Several goals share a priority (sit, bow and crossbow are all at 0), so the goal
     * selector's flag conflicts decide between them.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new TameMobSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(0, new BravirenVillageRangedBowAttackGoal<>(this, 0.5,20,15.0F));
        this.f_21345_.m_25352_(0, new BravirenVillageRangedCrossbowAttackGoal<>(this, 1.0D, 15.0F));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(1, new AnimatedArmorGoHomeGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new TameMobFollowOwnerGoal(this, 1.3D, 5.0F, 1.0F,true));
        this.f_21345_.m_25352_(2, new TameMobFollowMobOwnerGoal(this, 1.0D));
        // The predicate accepts every LivingEntity, so all the filtering happens in
        // HelpMobOwnerGoal.m_8036_.
        this.f_21346_.m_25352_(1, new HelpMobOwnerGoal(LivingEntity.class, false,false,
                (livingEntity) -> {
                    return livingEntity instanceof LivingEntity;
                }));
        this.f_21346_.m_25352_(1, new TameMobOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new TameMobOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this)));
        // Players are chosen as targets only when this entity's own m_21674_ check accepts them.
        this.f_21346_.m_25352_(3, (new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_)));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    /**
     * Target goal for an entity whose owner is another mob: it adopts the current target of that
     * owner mob. m_8036_ finds the candidate and stores it in attack, and m_8056_ passes it to the
     * parent goal, so the two must run in that order.
     */
    class HelpMobOwnerGoal extends NearestAttackableTargetGoal<LivingEntity> {
        @Nullable
        private LivingEntity attack;

        public HelpMobOwnerGoal(Class<LivingEntity> targetType, boolean mustSee, @Nullable boolean mustReach, Predicate<LivingEntity> targetPredicate) {
            super(AnimatedArmorEntity.this, targetType, 10, mustSee, mustReach, targetPredicate);
        }

        public boolean m_8036_() {

            // A random draw bounded by f_26049_ must come up 0 to continue; with a value of 10,
            // about one call in ten proceeds.
            if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
                return false;
            } else {
                // Returns early whenever this entity already has a target, so this goal does not
                // replace a fight in progress.
                if(this.f_26135_.m_5448_() != null){
                    return false;
                }
                if(this.f_26135_.m_5448_() instanceof Player player){
                    if(player.m_7500_() || player.m_5833_()){
                        return false;
                    }
                }
                // Collects living entities within this entity's box inflated by 64 blocks on every
                // axis.
                List<LivingEntity> list = AnimatedArmorEntity.this.m_9236_().m_45976_(LivingEntity.class, AnimatedArmorEntity.this.m_20191_().m_82377_(64, 64, 64));
                double d1 = Double.MAX_VALUE;
                for(LivingEntity livingentity1 : list) {
                    // Keeps only Mob instances whose UUID equals this entity's stored owner UUID.
                    if(livingentity1 == null || !(livingentity1 instanceof Mob) || !((Mob) livingentity1).m_20148_().equals(AnimatedArmorEntity.this.m_21805_()))
                        continue;
                    if(AnimatedArmorEntity.this.m_20280_(livingentity1) > d1 || AnimatedArmorEntity.this.m_5448_() != null)
                        continue;
                    // The owner mob's target must exist, pass m_6779_ for this entity and m_6549_
                    // for its type, and be allied with neither this entity nor the owner mob.
                    if(((Mob) livingentity1).m_5448_() == null || !AnimatedArmorEntity.this.m_6779_(((Mob) livingentity1).m_5448_()) || !AnimatedArmorEntity.this.m_6549_(((Mob) livingentity1).m_5448_().m_6095_()) || ((Mob) livingentity1).m_5448_().m_7307_(AnimatedArmorEntity.this) || ((Mob) livingentity1).m_5448_().m_7307_(livingentity1))
                        continue;
                    // The first owner mob in list order that passes every check wins, and its
                    // target is stored for m_8056_.
                    this.attack = ((Mob) livingentity1).m_5448_();
                    return true;
                }
            }
            return false;
        }

        /**
         * Writes the stored entity into the parent's target slot before the parent's start step
         * runs, so that step works with the entity found in m_8036_.
         */
        public void m_8056_() {
            this.m_26070_(attack);
            super.m_8056_();
        }
    }


    /**
     * Fires one shot with the ranged weapon in the main hand: a bow spawns an arrow here, and a
     * crossbow goes through performBravirenVillageCrossbowAttack. The velocity argument only feeds
     * getArrow; the bow shot itself uses speed 1.6 and zero spread.
     */
    public void m_6504_(LivingEntity target, float velocity) {
        if(this.m_21205_().m_41720_() instanceof BowItem) {
            // Ammunition is looked up with m_6298_ from the hand that ProjectileUtil reports for
            // Items.f_42411_.
            ItemStack itemstack = this.m_6298_(this.m_21120_(ProjectileUtil.m_37297_(this, Items.f_42411_)));
            AbstractArrow abstractarrow = this.getArrow(itemstack, velocity);

            double d0 = target.m_20185_() - this.m_20185_();
            // Aims at a point one third of the way up the target, measured from the arrow's
            // current height.
            double d1 = target.m_20227_(0.3333333333333333D) - abstractarrow.m_20186_();
            double d2 = target.m_20189_() - this.m_20189_();
            double d3 = Math.sqrt(d0 * d0 + d2 * d2);
            // Adds 0.2 of lift per block of horizontal distance to offset the arrow's drop.
            // Example: a level target 10 blocks away gets its vertical aim raised by 2.0.
            abstractarrow.m_6686_(d0, d1 + d3 * (double) 0.2F, d2, 1.6F, 0F);
            if (!this.m_20067_()) {
                // Pitch is 1 / (r * 0.4 + 0.8) with r in [0, 1), so it falls between about 0.83
                // and 1.25.
                this.m_5496_(SoundEvents.f_11687_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }

            this.m_9236_().m_7967_(abstractarrow);
        }
        if(this.m_21205_().m_41720_() instanceof CrossbowItem) this.performBravirenVillageCrossbowAttack(this, 1.6F);
        // With BRAVIREN_RANGE_CAN_BREAK on, a main-hand bow loses 1 durability per shot, and the
        // callback runs on the main-hand slot when the bow wears out.
        if(this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_RANGE_CAN_BREAK)) {
            ItemStack itemstack = m_6844_(EquipmentSlot.MAINHAND);
            if(itemstack.m_41720_() instanceof BowItem){
                itemstack.m_41622_(1,this,(user) -> {
                    user.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
    }
    /**
     * For a projectile weapon, searches the entity's items with the weapon's own ammunition
     * predicate. When nothing matches, it returns a new stack of Items.f_42412_, so the shot can
     * still go ahead. Any other weapon gets the empty stack.
     */
    public ItemStack m_6298_(ItemStack weapon) {
        if (weapon.m_41720_() instanceof ProjectileWeaponItem) {
            Predicate<ItemStack> predicate = ((ProjectileWeaponItem)weapon.m_41720_()).m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
        } else {
            return ItemStack.f_41583_;
        }
    }

    /**
     * Fires only if the entity holds an item of the main-hand item's type, using the hand
     * ProjectileUtil reports for it and the given velocity. It always ends with m_5847_, which
     * zeroes f_20891_ even when nothing was fired.
     */
    public void performBravirenVillageCrossbowAttack(LivingEntity entity, float velocity) {
        InteractionHand interactionhand = ProjectileUtil.m_37297_(entity, entity.m_21205_().m_41720_());
        ItemStack itemstack = entity.m_21120_(interactionhand);
        if (entity.m_21055_(entity.m_21205_().m_41720_())) {
            double expandHeight = 0.0;
            CrossbowItem.m_40887_(entity.m_9236_(), entity, interactionhand, itemstack, velocity, (float)expandHeight);
        }
        this.m_5847_();
    }

    /**
     * Reads the synced flag, so client-side code sees the same charging state that m_6136_ sets on
     * the server.
     */
    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    public void m_6136_(boolean charging) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, charging);
    }

    /**
     * Delegates to the interface's m_32322_ helper with a fixed speed of 1.6.
     */
    public void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float projectileAngle) {
        this.m_32322_(this, target, projectile, projectileAngle, 1.6F);
    }

    /**
     * Zeroes f_20891_; this also runs after every crossbow attempt.
     */
    public void m_5847_() {
        this.f_20891_ = 0;
    }

    /**
     * Builds the arrow entity through ProjectileUtil; its launch speed and direction are set later
     * in m_6504_.
     */
    protected AbstractArrow getArrow(ItemStack arrowStack, float velocity) {
        return ProjectileUtil.m_37300_(this, arrowStack, velocity);
    }
    
    /**
     * Accepts bows and crossbows, plus whatever the parent accepts.
     */
    public boolean m_5886_(ProjectileWeaponItem weaponItem) {
        return weaponItem instanceof BowItem || weaponItem instanceof CrossbowItem || super.m_5886_(weaponItem);
    }

    /**
     * Returns SoundEvents.f_12346_ when m_21275_ accepts the damage source. Otherwise a helmet
     * that is an ArmorItem but not an AnimatedIronArmor supplies its own sound, and any other head
     * item falls back to the mod's hurt sound.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        Item item = this.m_6844_(EquipmentSlot.HEAD).m_41720_();
        if(this.m_21275_(damageSource)){
            return SoundEvents.f_12346_;
        }else {
            if (item instanceof ArmorItem && !(item instanceof AnimatedIronArmor)) {
                return ((ArmorItem) item).m_150681_();
            } else {
                return BravirenVillageSounds.ANIMATED_ARMOR_HURT;
            }
        }
    }

    /**
     * Same rule as the hurt sound, but reads the chest slot and falls back to the mod's death
     * sound.
     */
    protected SoundEvent m_5592_() {
        Item item = this.m_6844_(EquipmentSlot.CHEST).m_41720_();
        if(item instanceof ArmorItem && !(item instanceof AnimatedIronArmor)){
            return ((ArmorItem) item).m_150681_();
        }else{
            return BravirenVillageSounds.ANIMATED_ARMOR_DEATH;
        }
    }

    /**
     * Returns false for every distance value.
     */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    protected boolean m_8028_() {
        return false;
    }
    /**
     * Water never drowns this entity; other fluid types use the parent rule.
     */
    public boolean canDrownInFluidType(FluidType type){
        if(type == ForgeMod.WATER_TYPE.get()) return false;
        return super.canDrownInFluidType(type);
    }

    /**
     * Returns 1.8 for every pose and every dimension.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 1.8F;
    }

    /**
     * While riding, the box is widened horizontally to cover both this entity and its vehicle,
     * keeping this entity's own vertical range. It is then inflated horizontally by sqrt(2.04) -
     * 0.6 (about 0.828) and by 0.5 on every axis. Example: a box 0.6 wide ends about 0.6 + 2 *
     * 1.328 = 3.26 wide.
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
        double inflate = Math.sqrt((double)2.04F) - (double)0.6F;
        AABB inflateAABB = aabb.m_82377_(inflate, 0.0, inflate);
        return inflateAABB.m_82377_(0.5, 0.5 ,0.5);
    }
    protected void reassessTameGoals() {
    }
    /**
     * setTame runs first, with its slot-value side effects, and then the player's UUID becomes the
     * owner.
     */
    public void tame(Player pPlayer) {
        this.setTame(true);
        this.setOwnerUUID(pPlayer.m_20148_());
    }

    /**
     * An entity in the sitting pose, including one held by isStop, returns false here without
     * asking the parent.
     */
    public boolean m_6094_() {
        if (this.isInSittingPose()) {
            return false;
        } else {
            return super.m_6094_();
        }
    }

    /**
     * Skips the parent logic entirely while sitting.
     */
    protected void m_7324_(Entity entity) {
        if (!this.isInSittingPose()) {
            super.m_7324_(entity);
        }
    }

    /**
     * While sitting, the parent logic is skipped, but rideable minecarts overlapping the box still
     * have m_7334_ called with this entity when their m_20280_ value is at most 0.2.
     */
    protected void m_6138_() {
        if (!this.isInSittingPose()) {
            super.m_6138_();
        } else {
            List<Entity> list = this.m_9236_().m_6249_(this, this.m_20191_(), RIDABLE_MINECARTS);

            for(Entity entity : list) {
                if (!(this.m_20280_(entity) > 0.2D)) {
                    entity.m_7334_(this);
                }
            }
        }
    }

    protected Vector3f m_292594_(Entity pVehicle, EntityDimensions pMountDimensions, float pScale) {
        return new Vector3f(0.0F, pMountDimensions.f_20378_ + 0.0625F * pScale, 0);
    }

    protected float m_292595_(Entity pVehicle) {
        return -0.7F;
    }


    public double getMyRidingOffset() {
        // Returns 0 when m_6162_ is true and -0.45 otherwise.
        return this.m_6162_() ? 0.0D : -0.45D;
    }

    /**
     * 1 means the shield may be raised and 0 means it is cooling down; the tick sets it back to 1
     * as soon as shieldCoolDown reaches zero, and it is saved as an int.
     */
    public int shieldCanUse = 1;
    /**
     * Delay before isStop may hold again. It is set to 300 when hurt and on every tick while
     * m_5912_ is true, and lowered by one each tick. Example: after a hit with nothing further,
     * the entity can freeze at home 300 ticks later.
     */
    public int stopPoseTick;
    /**
     * Rotation captured at spawn and reapplied every tick while isStop holds, so a resting entity
     * keeps its spawn facing.
     */
    public float stopXRot;
    public float stopYRot;

    /**
     * Sit order kept on the server and not synced; it is saved under "Sitting" and copied into the
     * synced sit bit on load.
     */
    private boolean orderedToSit;

    public int getAttackTick() {
        return attackTick;
    }

    public boolean ShieldIsUse(){
        // Both the flag and the cooldown must agree, because the flag is only refreshed by the
        // tick.
        return shieldCanUse == 1 && shieldCoolDown <= 0;
    }
    public void setHomePos(BlockPos pPos) {
        this.f_19804_.m_135381_(HOME_POS, pPos);
    }

    public BlockPos getHomePos() {
        return this.f_19804_.m_135370_(HOME_POS);
    }

    public boolean isGoingHome() {
        return this.f_19804_.m_135370_(GOING_HOME);
    }

    public void setGoingHome(boolean pGoingHome) {
        this.f_19804_.m_135381_(GOING_HOME, pGoingHome);
    }

    @Override
    public boolean isTame() {
        // Tests bit value 4; for example, flags of 5 (sitting and tame) give true.
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }

    @Override
    public boolean isInSittingPose() {
        // An entity counts as sitting through bit value 1 or through isStop, so an untamed entity
        // resting at home is treated as sitting by the push, collision and interaction checks.
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0 || this.isStop();
    }
    public boolean isOwnedBy(LivingEntity pEntity) {
        return pEntity == this.m_269323_();
    }

    public boolean isOrderedToSit() {
        // Also true while isStop holds, even if no sit order was given.
        return this.orderedToSit || this.isStop();
    }

    public boolean isStop() {
        // Holds only when stopPoseTick has run out, the entity is untamed, and the home position
        // passes m_203195_ against the current position with a radius of 1. With the origin
        // default, an entity whose home was never set can rest only near the origin.
        return this.stopPoseTick <= 0 && !isTame() && this.f_19804_.m_135370_(HOME_POS).m_203195_(this.m_20182_(), 1);
    }

    public void setOwnerUUID(@Nullable UUID uniqueId) {
        // Optional.ofNullable lets a null argument clear the owner.
        this.f_19804_.m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(uniqueId));
    }

    @Nullable
    public UUID m_21805_() {
        return this.f_19804_.m_135370_(DATA_OWNERUUID_ID).orElse((UUID)null);
    }

    /**
     * Taming sets bit value 4, calls m_21553_(false) where the constructor passed true, and writes
     * 2.0F into the first per-slot array for the four armor slots and into the second for both
     * hands. Untaming clears only bit value 4 with the mask -5 (flags 5 become 1) and leaves those
     * array values unchanged.
     */
    public void setTame(boolean pTamed) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pTamed) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));

            this.m_21553_(false);
            this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = 2.0F;
            this.f_21348_[EquipmentSlot.CHEST.m_20749_()] = 2.0F;
            this.f_21348_[EquipmentSlot.LEGS.m_20749_()] = 2.0F;
            this.f_21348_[EquipmentSlot.FEET.m_20749_()] = 2.0F;
            this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = 2.0F;
            this.f_21347_[EquipmentSlot.OFFHAND.m_20749_()] = 2.0F;
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
        }

        this.reassessTameGoals();
    }

    @Nullable
    public PlayerTeam m_5647_() {
        if (this.isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }
        return super.m_5647_();
    }

    public void setOrderedToSit(boolean pOrderedToSit) {
        this.orderedToSit = pOrderedToSit;
    }

    /**
     * Sets bit value 1 with OR 1 or clears it with AND -2; for example, flags 5 cleared become 4.
     */
    public void setInSittingPose(boolean pSitting) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pSitting) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 1));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -2));
        }
    }
    @Override
    public void m_7380_(CompoundTag compoundTag){
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AttackTick", this.attackTick);
        compoundTag.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        compoundTag.m_128405_("ShieldCanUse", this.shieldCanUse);
        if (this.m_21805_() != null) {
            compoundTag.m_128362_("Owner", this.m_21805_());
        }
        compoundTag.m_128379_("Sitting", this.orderedToSit);
        compoundTag.m_128405_("StopPoseTick", this.stopPoseTick);
        compoundTag.m_128405_("HomePosX", this.getHomePos().m_123341_());
        compoundTag.m_128405_("HomePosY", this.getHomePos().m_123342_());
        compoundTag.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        compoundTag.m_128350_("stopXRot",stopXRot);
        compoundTag.m_128350_("stopYRot",stopYRot);
        this.m_21678_(compoundTag);

    }
    @Override
    public void m_7378_(CompoundTag compoundTag){
        super.m_7378_(compoundTag);
        this.attackTick = compoundTag.m_128451_("AttackTick");
        this.shieldCoolDown = compoundTag.m_128451_("ShieldCoolDown");
        this.shieldCanUse = compoundTag.m_128451_("ShieldCanUse");
        UUID uuid;
        if (compoundTag.m_128403_("Owner")) {
            uuid = compoundTag.m_128342_("Owner");
        } else {
            String s = compoundTag.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }

        if (uuid != null) {
            try {
                this.setOwnerUUID(uuid);
                this.setTame(true);
            } catch (Throwable throwable) {
                this.setTame(false);
            }
        }

        this.orderedToSit = compoundTag.m_128471_("Sitting");
        this.stopPoseTick = compoundTag.m_128451_("StopPoseTick");
        this.stopXRot = compoundTag.m_128457_("stopXRot");
        this.stopYRot = compoundTag.m_128457_("stopYRot");
        int i = compoundTag.m_128451_("HomePosX");
        int j = compoundTag.m_128451_("HomePosY");
        int k = compoundTag.m_128451_("HomePosZ");
        this.setHomePos(new BlockPos(i,j,k));
        // The synced sit bit is rebuilt from the saved order, so both sides agree after loading.
        this.setInSittingPose(this.orderedToSit);
        this.m_147285_(this.m_9236_(), compoundTag);

    }


    @Override
    protected void m_8097_(){
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
        this.f_19804_.m_135372_(DATA_OWNERUUID_ID, Optional.empty());
        this.f_19804_.m_135372_(IS_CHARGING_CROSSBOW, false);
        this.f_19804_.m_135372_(HOME_POS, BlockPos.f_121853_);
        this.f_19804_.m_135372_(GOING_HOME, false);
    }
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        Item item = itemstack.m_41720_();
        InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());

        if (this.m_9236_().m_5776_()) {
            if (this.isTame() && this.isOwnedBy(player)) {
                retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
            } else {
                retval =  InteractionResult.PASS;
            }
        } else {
            if (this.isTame()) {
                if (this.isOwnedBy(player)) {
                    if (!player.m_6144_()) {
                        return super.m_6071_(player, interactionHand);
                    }
                    this.setOrderedToSit(!this.isOrderedToSit());
                    this.f_20899_ = false;
                    this.f_21344_.m_26573_();
                    this.m_6710_((LivingEntity)null);
                    return super.m_6071_(player, interactionHand);
                }
            } else if (item instanceof AACreativeClaw) {
                if(!this.isTame()){
                    this.tame(player);
                    this.setOrderedToSit(true);
                    this.f_20899_ = false;
                    this.f_21344_.m_26573_();
                    this.m_6710_((LivingEntity)null);
                    this.m_9236_().m_7605_(this, (byte)7);
                    return InteractionResult.SUCCESS;
                }
                else{
                    this.m_9236_().m_7605_(this, (byte)6);
                }
                this.m_21530_();
                return InteractionResult.SUCCESS;
            } else {
                retval = super.m_6071_(player, interactionHand);
                if (retval == InteractionResult.SUCCESS || retval == InteractionResult.CONSUME) {
                    this.m_21530_();
                }
            }
        }
        return retval;
    }
    /**
     * Spawns 7 particles, one type for true and another for false, at points from m_20208_ and
     * m_20262_ with scale 1.0 and 0.5 above m_20187_. Each particle gets gaussian velocities
     * scaled by 0.02.
     */
    protected void spawnTamingParticles(boolean tamed) {
        ParticleOptions particleoptions = ParticleTypes.f_123750_;
        if (!tamed) {
            particleoptions = ParticleTypes.f_123762_;
        }

        for(int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.m_188583_() * 0.02;
            double d1 = this.f_19796_.m_188583_() * 0.02;
            double d2 = this.f_19796_.m_188583_() * 0.02;
            this.m_9236_().m_7106_(particleoptions, this.m_20208_((double)1.0F), this.m_20187_() + (double)0.5F, this.m_20262_((double)1.0F), d0, d1, d2);
        }

    }
    /**
     * Only the owner of a tamed entity, when not sneaking, can exchange held items with it: an
     * empty hand takes an item back, and a non-empty hand hands one over. Returns SUCCESS for
     * spectators and for completed swaps, PASS for other players and failed swaps, and FAIL when
     * the entity is untamed or the player is sneaking.
     */
    public InteractionResult m_7111_(Player pPlayer, Vec3 pLocation, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if(this.isTame() && !pPlayer.m_6144_()){
            if (pPlayer.m_5833_()) {
                return InteractionResult.SUCCESS;
            } else {
                if (this.m_269323_() == pPlayer) {
                    // The slot comes from the held item via m_147233_; with an empty hand it is
                    // used only when isDisabled rejects the clicked slot.
                    EquipmentSlot equipmentslot = m_147233_(itemstack);
                    if (itemstack.m_41619_()) {
                        EquipmentSlot equipmentslot1 = this.getClickedSlot(pLocation);
                        EquipmentSlot equipmentslot2 = this.isDisabled(equipmentslot1) ? equipmentslot : equipmentslot1;
                        // m_21033_ must accept the chosen slot before an empty hand can swap with
                        // it.
                        if (this.m_21033_(equipmentslot2) && this.swapItem(pPlayer, equipmentslot2, itemstack, pHand)) {
                            return InteractionResult.SUCCESS;
                        }
                    } else {
                        if (this.swapItem(pPlayer, equipmentslot, itemstack, pHand)) {
                            return InteractionResult.SUCCESS;
                        }
                    }
                }

                return InteractionResult.PASS;
            }
        }
        return InteractionResult.FAIL;
    }

    /**
     * True for every slot whose type is not a hand slot.
     */
    private boolean isDisabled(EquipmentSlot pSlot) {
        return pSlot.m_20743_() != EquipmentSlot.Type.HAND;
    }

    /**
     * Prefers the main hand when m_21033_ accepts it, then the off hand, and falls back to the
     * main hand.
     */
    private EquipmentSlot getClickedSlot(Vec3 pLocation) {
        EquipmentSlot equipmentslot = EquipmentSlot.MAINHAND;
        if (this.m_21033_(EquipmentSlot.MAINHAND)) {
            return equipmentslot;
        } else {
            if(this.m_21033_(EquipmentSlot.OFFHAND)){
                equipmentslot = EquipmentSlot.OFFHAND;
                return equipmentslot;
            }else{
                return equipmentslot;
            }
        }
    }
    /**
     * Any slot other than the off hand is redirected to the main hand, so armor the player holds
     * lands in the main hand. When the player's abilities have f_35937_ set, the target is empty
     * and the stack is not, a one-item stack from m_255036_ is placed and the player's stack is
     * left alone. A stack of more than one has one item split off, and only into an empty slot.
     * Otherwise the whole stack and the previous item are exchanged.
     */
    private boolean swapItem(Player player, EquipmentSlot slot, ItemStack playerStack, InteractionHand hand) {
        if(slot != EquipmentSlot.OFFHAND){
            slot = EquipmentSlot.MAINHAND;
        }
        ItemStack itemstack = this.m_6844_(slot);
        if (player.m_150110_().f_35937_ && itemstack.m_41619_() && !playerStack.m_41619_()) {
            this.m_8061_(slot, playerStack.m_255036_(1));
            return true;
        } else if (!playerStack.m_41619_() && playerStack.m_41613_() > 1) {
            if (!itemstack.m_41619_()) {
                return false;
            } else {
                this.m_8061_(slot, playerStack.m_41620_(1));
                return true;
            }
        } else {
            this.m_8061_(slot, playerStack);
            player.m_21008_(hand, itemstack);
            return true;
        }
    }


    public void m_8107_() {
        // The parent step runs first; then, in order, the sit-dependent updates, regeneration, the
        // isStop freeze, timers, shield handling and self-removal follow. The order matters
        // because the shield step reads ShieldIsUse after this tick's cooldown update.
        super.m_8107_();
        //Update swing and idle time unless sitting
        if(!this.isInSittingPose()) {
            this.m_21203_();
            this.updateNoActionTime();
        }
        //Occasional regeneration while alive
        if(f_19796_.m_188503_(900) == 1 && f_20919_ == 0){
            this.m_5634_(3);
        }
        // The cast to ServerLevel is valid only on the server, hence the side check.
        if(!m_9236_().f_46443_){
            this.m_21666_((ServerLevel)this.m_9236_(),true);
        }
        // While resting, the move, jump and look goal flags are switched off on the server,
        // rotation is pinned to the stored spawn angles on both sides, navigation is stopped and
        // GOING_HOME is cleared.
        if(this.isStop()) {
            if (!this.m_9236_().f_46443_) {
                this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
                this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            }
            m_146926_(stopXRot);
            m_5618_(stopYRot);
            this.m_21573_().m_26573_();
            this.setGoingHome(false);
        }
        //Count down timers
        if(attackTick > 0){
            this.attackTick--;
        }
        if(stopPoseTick > 0){
            this.stopPoseTick--;
        }
        // Each tick with cooldown left lowers it and holds shieldCanUse at 0; the next check
        // re-enables the shield once the cooldown hits zero in the same tick. Example: a cooldown
        // of 100 makes the shield usable again on the 100th tick.
        if(shieldCoolDown > 0){
            this.shieldCoolDown--;
            this.shieldCanUse = 0;
        }
        if(shieldCoolDown <= 0){
            this.shieldCanUse = 1;
        }

        //Raise shield or two-handed guard while aggressive, otherwise lower it
        if(this.m_5912_()){
            stopPoseTick = 300;
            if(!(this.m_21205_().m_41720_() instanceof BowItem) && !(this.m_21205_().m_41720_() instanceof CrossbowItem) && this.ShieldIsUse() && this.m_21206_().m_41720_() instanceof ShieldItem && (!this.m_6117_() || this.m_21211_().m_41720_() instanceof ShieldItem)) {
                this.m_6672_(InteractionHand.OFF_HAND);
            }else if(this.m_21205_().m_41720_() instanceof ItemTwoHanded && (!this.m_6117_() || this.m_21211_().m_41720_() instanceof ItemTwoHanded) && this.m_21206_().m_41619_() && this.f_20921_ <= 0.0F){
                this.m_6672_(InteractionHand.MAIN_HAND);
            }else if(this.f_20935_.m_41720_() instanceof ShieldItem || this.f_20935_.m_41720_() instanceof ItemTwoHanded){
                this.m_5810_();
            }
        }else if(this.f_20935_.m_41720_() instanceof ShieldItem || this.f_20935_.m_41720_() instanceof ItemTwoHanded){
            this.m_5810_();
        }

        //Die when all armor slots are empty
        if(m_6844_(EquipmentSlot.HEAD).m_41619_() && m_6844_(EquipmentSlot.CHEST).m_41619_() && m_6844_(EquipmentSlot.LEGS).m_41619_() && m_6844_(EquipmentSlot.FEET).m_41619_() && !m_9236_().m_5776_() && !m_213877_()){
            m_9236_().m_7605_(this,(byte)60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }
    /**
     * When m_213856_ exceeds 0.5, f_20891_ rises by one, because the int cast truncates the added
     * 1.1; for example, 7 becomes 8.
     */
    protected void updateNoActionTime() {
        float f = m_213856_();
        if (f > 0.5F) {
            this.f_20891_ = (int)(this.f_20891_ + 1.1D);
        }
    }


    /**
     * After the parent step, an attacker implementing BreakShieldEntity sets its own cooldown
     * length. An attacker whose main-hand item can disable this shield, or for which m_213824_ is
     * true, forces at least 100 ticks. Last, a 15% roll may disable the shield anyway. Each path
     * keeps the longer of the current and the new cooldown.
     */
    protected void m_6728_(LivingEntity livingEntity) {
        super.m_6728_(livingEntity);
        if(livingEntity instanceof BreakShieldEntity) this.disableShieldBreak(((BreakShieldEntity) livingEntity).getShieldBreakStrength());
        if (livingEntity.m_21205_().canDisableShield(this.f_20935_,this,livingEntity) || livingEntity.m_213824_()) {
            this.disableShield();
        }
        this.disableShieldTry();
    }
    /**
     * Returns false for arrows with a positive m_36796_, for sources in the f_276146_ tag, and for
     * sources without a position. Otherwise the horizontal, normalised vector between the source
     * position and this entity is dotted with the look vector built from pitch 0 and m_6080_, and
     * a negative product counts as blocked.
     */
    public boolean isDamageSourceBlocks(DamageSource damageSource) {
        Entity entity = damageSource.m_7640_();
        boolean flag = false;
        if (entity instanceof AbstractArrow) {
            AbstractArrow abstractarrow = (AbstractArrow)entity;
            if (abstractarrow.m_36796_() > 0) {
                flag = true;
            }
        }

        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !flag) {
            Vec3 vec31 = damageSource.m_7270_();
            if (vec31 != null) {
                Vec3 vec3 = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vec32 = vec31.m_82505_(this.m_20182_());
                vec32 = new Vec3(vec32.f_82479_, (double)0.0F, vec32.f_82481_);
                vec32 = vec32.m_82541_();
                return vec32.m_82526_(vec3) < (double)0.0F;
            }
        }
        return false;
    }

    /**
     * With BRAVIREN_SHIELD_CAN_BREAK on and an in-use item that can SHIELD_BLOCK, hits of 3 or
     * more cost 1 + floor(damage) durability: 3.7 costs 4, while 2.9 costs nothing. If the item
     * breaks, both the hand slot and f_20935_ are emptied so later checks see no item, and a sound
     * plays with a pitch from 0.8 to 1.2.
     */
    protected void m_7909_(float damage) {
        if(this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_SHIELD_CAN_BREAK)){
            if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F) {
                int i = 1 + Mth.m_14143_(damage);
                InteractionHand interactionhand = this.m_7655_();
                this.f_20935_.m_41622_(i,this,(user) -> {
                    user.m_21190_(interactionhand);
                });
                if(this.f_20935_.m_41619_()){
                    if(interactionhand == InteractionHand.MAIN_HAND){
                        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                    }else{
                        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
                    }
                    this.f_20935_ = ItemStack.f_41583_;
                    this.m_5496_(SoundEvents.f_12347_, 0.8F, 0.8F + this.m_9236_().f_46441_.m_188501_() * 0.4F);
                }
            }
        }
    }
    /**
     * Raises the cooldown to at least 100 without shortening a longer one, and lowers the item in
     * use.
     */
    public void disableShield() {
        if(this.shieldCoolDown < 100){
            this.shieldCoolDown = 100;
        }
        this.shieldCanUse = 0;
        this.m_5810_();
    }
    /**
     * Same as disableShield, but taken only on a 15% roll per call.
     */
    public void disableShieldTry() {
        if(this.f_19796_.m_188501_() < 0.15) {
            if(this.shieldCoolDown < 100){
                this.shieldCoolDown = 100;
            }
            this.shieldCanUse = 0;
            this.m_5810_();
        }
    }
    /**
     * Same as disableShield, with a cooldown length supplied by the caller.
     */
    public void disableShieldBreak(int coolDown) {
        if(this.shieldCoolDown < coolDown){
            this.shieldCoolDown = coolDown;
        }
        this.shieldCanUse = 0;
        this.m_5810_();
    }

    /**
     * With BRAVIREN_ARMOR_CAN_BREAK on, each ArmorItem in the four armor slots loses a quarter of
     * the damage, at least 1, truncated to an int: 10 damage costs 2 per piece, and 2 damage costs
     * 1. Negative damage skips all wear.
     */
    protected void m_6472_(DamageSource damageSource, float damage) {
        if(this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_ARMOR_CAN_BREAK)) {
            if (damage >= 0.0F) {
                damage = damage / 4.0F;
                if (damage < 1.0F) {
                    damage = 1.0F;
                }
                ItemStack itemstackHead = this.m_6844_(EquipmentSlot.HEAD);
                ItemStack itemstackChest = this.m_6844_(EquipmentSlot.CHEST);
                ItemStack itemstackLegs = this.m_6844_(EquipmentSlot.LEGS);
                ItemStack itemstackFeet = this.m_6844_(EquipmentSlot.FEET);
                // For the f_268468_ damage type, all four pieces are spared when the head item's
                // m_41475_ is true or the source has the f_268490_ tag.
                if (damageSource.m_276093_(DamageTypes.f_268468_) && (itemstackHead.m_41720_().m_41475_() || damageSource.m_269533_(DamageTypeTags.f_268490_))) {
                } else {
                    if (itemstackHead.m_41720_() instanceof ArmorItem) {
                        itemstackHead.m_41622_((int) damage, this, (user) -> {
                            user.m_21166_(EquipmentSlot.HEAD);
                        });
                    }

                    if (itemstackChest.m_41720_() instanceof ArmorItem) {
                        itemstackChest.m_41622_((int) damage, this, (user) -> {
                            user.m_21166_(EquipmentSlot.CHEST);
                        });
                    }

                    if (itemstackLegs.m_41720_() instanceof ArmorItem) {
                        itemstackLegs.m_41622_((int) damage, this, (user) -> {
                            user.m_21166_(EquipmentSlot.LEGS);
                        });
                    }

                    if (itemstackFeet.m_41720_() instanceof ArmorItem) {
                        itemstackFeet.m_41622_((int) damage, this, (user) -> {
                            user.m_21166_(EquipmentSlot.FEET);
                        });
                    }
                }
            }
        }
    }

    /**
     * attackTick is set before the parent attack, so it runs even when the hit fails. A landed hit
     * broadcasts event 4, unless the entity is silent, so clients set the same timer. With
     * BRAVIREN_MELEE_CAN_BREAK on, the main-hand item also loses 1 durability.
     */
    public boolean m_7327_(Entity target) {
        this.attackTick = 10;

        boolean isHurt = super.m_7327_(target);
        if (isHurt) {
            if (!this.m_20067_()) {
                this.m_9236_().m_7605_(this, (byte) 4);
            }
            if(this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                ItemStack itemstack = this.m_21205_();
                itemstack.m_41622_(1, this, (user) -> {
                    user.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }

        return isHurt;
    }
    /**
     * Five damage types are refused with false before any state changes. Any other hit clears the
     * sit order on the server and sets stopPoseTick to 300 on both sides, so a resting entity
     * stays active for 300 ticks; the parent then decides the outcome.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (damageSource.m_276093_(DamageTypes.f_268585_)){
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268469_)){
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268722_)){
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268612_)){
            return false;
        }
        if (damageSource.m_276093_(DamageTypes.f_268493_)){
            return false;
        }
        if (!this.m_9236_().f_46443_) {
            this.setOrderedToSit(false);
        }
        this.stopPoseTick = 300;
        return super.m_6469_(damageSource, amount);
    }
    /**
     * Refuses five specific effects and leaves every other effect to the parent.
     */
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        if(mobEffectInstance.m_19544_() == MobEffects.f_19614_){
            return false;
        }
        if(mobEffectInstance.m_19544_() == MobEffects.f_19615_){
            return false;
        }
        if(mobEffectInstance.m_19544_() == MobEffects.f_19597_){
            return false;
        }
        if(mobEffectInstance.m_19544_() == MobEffects.f_19613_){
            return false;
        }
        if(mobEffectInstance.m_19544_() == MobEffects.f_19610_){
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }
    /**
     * Event 4 sets attackTick to 10 and, being neither 6 nor 7, also reaches the parent handler.
     * Events 7 and 6 spawn the two particle kinds and are not passed on.
     */
    public void m_7822_(byte id) {
        if (id == 4) {
            this.attackTick = 10;
        }
        if (id == 7) {
            this.spawnTamingParticles(true);
        } else if (id == 6) {
            this.spawnTamingParticles(false);
        } else {
            super.m_7822_(id);
        }

    }
    /**
     * A tamed entity is allied with its owner and with whatever the owner is allied with; untamed
     * or ownerless entities use the parent rule.
     */
    public boolean m_7307_(Entity entity) {
        if (this.isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (entity == livingentity) {
                return true;
            }

            if (livingentity != null) {
                return livingentity.m_7307_(entity);
            }
        }

        return super.m_7307_(entity);
    }
    /**
     * Returns false for its owner, whatever the parent would say.
     */
    public boolean m_6779_(LivingEntity target) {
        return !this.isOwnedBy(target) && super.m_6779_(target);
    }
    /**
     * Delegates to the static helper on BravirenVillageEntity, passing this entity first.
     */
    public boolean wantsToAttack(LivingEntity livingEntity, LivingEntity livingEntity2) {
        return BravirenVillageEntity.wantsToAttack(this, livingEntity, livingEntity2);
    }
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficulty, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {

        this.setHomePos(this.m_20183_());
        this.stopXRot = this.m_146909_();
        this.stopYRot = this.m_6080_();
        this.m_146926_(stopXRot);
        this.m_5618_(stopYRot);
        if (mobSpawnType != MobSpawnType.CONVERSION) {
            RandomSource rand = serverLevelAccessor.m_213780_();
            this.m_213945_(rand, difficulty);
            this.m_213946_(rand, difficulty);
            // When armorRoll is at most 0.25 (one spawn in four), roll picks one of six sets: up
            // to 0.25 (25%), up to 0.75 (50%), up to 0.85 (10%), up to 0.9 (5%), up to 0.98 (8%),
            // and above 0.98 the MEROR_METAL set (2%, or 0.5% of all spawns). Otherwise the
            // ANIMATED_IRON set is used.
            float roll = this.f_19796_.m_188501_();
            float armorRoll = this.f_19796_.m_188501_();
            if(armorRoll <= 0.25){
                if(roll <= 0.25){
                    this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
                    this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42464_));
                    this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42465_));
                    this.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42466_));
                    this.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42467_));
                }
                if(roll > 0.25 && roll <= 0.75) {
                    this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
                    this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
                    this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42469_));
                    this.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42470_));
                    this.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42471_));
                }
                if(roll > 0.75 && roll <= 0.85) {
                    this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
                    this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42407_));
                    this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42408_));
                    this.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42462_));
                    this.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42463_));
                }
                if(roll > 0.85 && roll <= 0.9) {
                    this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42388_));
                    this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42472_));
                    this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42473_));
                    this.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42474_));
                    this.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42475_));
                }
                if(roll > 0.90 && roll <= 0.98) {
                    this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42430_));
                    this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
                    this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42477_));
                    this.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42478_));
                    this.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42479_));
                }
                if(roll > 0.98) {
                    this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.MEROR_METAL_SWORD.get()));
                    this.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.MEROR_METAL_HELMET.get()));
                    this.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.MEROR_METAL_CHESTPLATE.get()));
                    this.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.MEROR_METAL_LEGGINGS.get()));
                    this.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.MEROR_METAL_BOOTS.get()));
                }
            }else{
                this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
                this.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.ANIMATED_IRON_HELMET.get()));
                this.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.ANIMATED_IRON_CHESTPLATE.get()));
                this.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.ANIMATED_IRON_LEGGINGS.get()));
                this.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.ANIMATED_IRON_BOOTS.get()));
                // Only this branch writes 0.4F into the first per-slot array for the armor slots;
                // taming later overwrites those values with 2.0F.
                this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = 0.4F;
                this.f_21348_[EquipmentSlot.CHEST.m_20749_()] = 0.4F;
                this.f_21348_[EquipmentSlot.LEGS.m_20749_()] = 0.4F;
                this.f_21348_[EquipmentSlot.FEET.m_20749_()] = 0.4F;
            }
        }
        return super.m_6518_(serverLevelAccessor, difficulty, mobSpawnType, spawnGroupData, compoundTag);
    }

    /**
     * The death message is read before the parent call runs. It is sent to the owner only when
     * f_20890_ is set, on the server, with game rule f_46142_ on, and only if the owner is a
     * ServerPlayer.
     */
    public void m_6667_(DamageSource damageSource) {
        Component deathMessage = this.m_21231_().m_19293_();
        super.m_6667_(damageSource);
        if (this.f_20890_ && !this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && this.m_269323_() instanceof ServerPlayer) {
            this.m_269323_().m_213846_(deathMessage);
        }
    }

    /**
     * Range built by TimeUtil from 20 and 39; m_6825_ draws a fresh value from it with this
     * entity's random source.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);

    /**
     * Remaining anger time and the anger target UUID are stored here to back the NeutralMob
     * methods that read and write them; neither field is written to NBT by m_7380_ directly.
     */
    private int remainingPersistentAngerTime;

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }
    @Nullable
    private UUID persistentAngerTarget;

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }
}
