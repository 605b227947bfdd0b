/*
 * Defines a humanoid pathfinding mob whose look is a set of synced entity-data values, defaulted
 * in m_8097_, saved in m_7380_ and restored in m_7378_. On its first non-conversion spawn, m_6518_
 * randomizes that look, equips the mob through the overridable createSpawnWeapon and
 * createSpawnOffhand hooks, and sets newSpawn so the roll is not repeated. Goals added in m_8099_
 * drive fighting: ranged shots in m_6504_, melee in m_7327_, and shield use gated by
 * shieldCoolDown, which m_8107_ counts down and the disable methods raise. m_7307_ and m_6779_
 * decide allies and targets from entity types and teams.
 */
package com.braviren.jerotesvillage.entity.Humanoid;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorAdventurerEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorBountyHunterEntity;
import com.braviren.jerotesvillage.entity.Humanoid.WildernessGiant.WildernessGiantEntity;
import com.braviren.jerotesvillage.entity.Monster.BlamerEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.SkinEntity;
import com.braviren.jerotesvillage.entity.in.UseBowEntity;
import com.braviren.jerotesvillage.entity.in.UseCrossbowEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.jerotesvillage.goal.HelpAlliesGoal;
import com.braviren.jerotesvillage.goal.HelpSameFactionGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.BravirenVillageRangedBowAttackGoal;
import com.braviren.jerotesvillage.goal.BravirenVillageRangedCrossbowAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.VisibleForDebug;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.npc.Npc;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;

import org.joml.Vector3f;

public class SecondRounderEntity extends PathfinderMob implements CrossbowAttackMob, NeutralMob, RangedAttackMob, InventoryCarrier, Npc, SkinEntity, UseCrossbowEntity, UseBowEntity, UseShieldEntity, BravirenVillageEntity, BravirenEntity {
    /**
     * Synced flag read by m_6162_. Together with IS_GIANT and IS_FEMALE, it is one of the three
     * keys whose change makes m_7350_ call m_6210_.
     */
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Synced crossbow-charging flag, written through m_6136_ and read by isChargingCrossbow. It is
     * not written in m_7380_, so it starts at its m_8097_ default of false after each load.
     */
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> IS_GIANT = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_FEMALE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Appearance indices from here down are plain integers, and their setters do no range check.
     * m_6518_ picks them at first spawn; what each number looks like is not defined in this class.
     */
    private static final EntityDataAccessor<Integer> SKIN_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SKIN_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> EYE_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> EYE_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAIR_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAIR_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Three optional extra-feature slots whose default is 0. m_6518_ fills slot 1 before 2 and 2
     * before 3, and zeroes any slot that repeats the one before it.
     */
    private static final EntityDataAccessor<Integer> ADD_TYPE_1 = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ADD_TYPE_2 = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ADD_TYPE_3 = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Integer> JACKET_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> JACKET_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Integer> PANTS_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PANTS_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Integer> GLOVES_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GLOVES_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Bauble slots follow the same rules as the ADD_TYPE slots: they default to 0, are filled in
     * order at spawn, and a slot equal to its predecessor is reset to 0.
     */
    private static final EntityDataAccessor<Integer> BAUBLE_TYPE_1 = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BAUBLE_TYPE_2 = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BAUBLE_TYPE_3 = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Integer> SHOES_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHOES_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Integer> HAT_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAT_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Integer> OVERCOAT_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> OVERCOAT_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Eight-slot container. m_35311_ exposes it directly, addToInventory and canAddToInventory
     * delegate to it, and m_7472_ drops its contents on death.
     */
    private final SimpleContainer inventory = new SimpleContainer(8);
    /**
     * 0 until m_6518_ has randomized this mob, then 1. It is saved as NewSpawn, so a reloaded mob
     * keeps its look and gear instead of rolling again.
     */
    public int newSpawn;

    /**
     * Ticks left before the shield may be used again. m_8107_ lowers it by one per tick, and
     * disableShield, disableShieldTry and disableShieldBreak only ever raise it.
     */
    public int shieldCoolDown;

    /**
     * Sets fixed values, turns on door opening in navigation, and gives the closed wooden door and
     * unpassable rail path types a value of 0.0 through m_21441_.
     */
    public SecondRounderEntity(EntityType<? extends SecondRounderEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 10;
        this.m_274367_(0.6F);
        this.m_21530_();
        // Runs here, after super has built the navigation, because applyOpenDoorsAbility casts
        // that navigation object.
        applyOpenDoorsAbility();
        m_21553_(true);
        m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    /**
     * Returns the live container, so callers change the mob's real inventory.
     */
    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * Hands the stack to the container and returns whatever the container gives back for it.
     */
    protected ItemStack addToInventory(ItemStack itemStack) {
        return this.inventory.m_19173_(itemStack);
    }

    /**
     * Delegates the check to the same container that addToInventory fills.
     */
    protected boolean canAddToInventory(ItemStack itemStack) {
        return this.inventory.m_19183_(itemStack);
    }

    /**
     * Decides whether a picked-up stack should replace the equipped one. An equipped bow can only
     * be replaced by a bow, and a crossbow only by a crossbow. A trident or axe on either side, or
     * shields on both sides, are compared too; anything else goes to super. The comparison order
     * is: larger m_41776_ wins, then on a tie a higher enchantment value, then on a tie a smaller
     * m_41773_. A full tie returns false.
     */
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        // The bow test comes first, so an equipped bow facing a new trident or axe returns false
        // here and never reaches the trident or axe branch.
        if(oldItem.m_41720_() instanceof BowItem) {
            if(newItem.m_41720_() instanceof BowItem) {
                if (newItem.m_41776_() > oldItem.m_41776_()) {
                    return true;
                }
                else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                    return true;
                }
                else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()) {
                    return true;
                }
            }
            return false;
        }
        else if(oldItem.m_41720_() instanceof CrossbowItem) {
            if(newItem.m_41720_() instanceof CrossbowItem) {
                if (newItem.m_41776_() > oldItem.m_41776_()) {
                    return true;
                } else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                    return true;
                } else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()) {
                    return true;
                }
            }
            return false;
        }
        else if(oldItem.m_41720_() instanceof TridentItem || newItem.m_41720_() instanceof TridentItem) {
            if (newItem.m_41776_() > oldItem.m_41776_()) {
                return true;
            }
            else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                return true;
            }
            else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()) {
                return true;
            }
            return false;
        }
        else if(oldItem.m_41720_() instanceof AxeItem || newItem.m_41720_() instanceof AxeItem) {
            if (newItem.m_41776_() > oldItem.m_41776_()) {
                return true;
            }
            else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                return true;
            }
            else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()) {
                return true;
            }
            return false;
        }
        else if(oldItem.m_41720_() instanceof ShieldItem && newItem.m_41720_() instanceof ShieldItem) {
            if (newItem.m_41776_() > oldItem.m_41776_()) {
                return true;
            }
            else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                return true;
            }
            else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()) {
                return true;
            }
            return false;
        }
        else return super.m_7808_(newItem, oldItem);
    }

    /**
     * Left empty, so the call in m_6518_ adds no equipment. Spawn gear comes from
     * createSpawnWeapon and createSpawnOffhand instead.
     */
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
    }

    /**
     * Builds the attribute set on top of Mob.m_21552_ with five fixed base values: 0.33, 35.0,
     * 0.0, 3.0 and 48.0 for the listed attributes, in that order.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder attr = Mob.m_21552_();
        attr = attr.m_22268_(Attributes.f_22279_, 0.33D);
        attr = attr.m_22268_(Attributes.f_22276_, 35.0D);
        attr = attr.m_22268_(Attributes.f_22284_, 0.0D);
        attr = attr.m_22268_(Attributes.f_22281_, 3.0D);
        attr = attr.m_22268_(Attributes.f_22277_, 48.0D);
        return attr;
    }

    /**
     * After the inherited drops, each stack the container returns from m_19195_ is passed to
     * m_19983_, so the inventory's contents are dropped on death as well.
     */
    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
        super.m_7472_(damageSource, looting, recentlyHit);
        this.inventory.m_19195_().forEach(this::m_19983_);
    }

    /**
     * The cast only runs when the GoalUtils check on this mob passes. Without that guard, a
     * navigation of another type would make the cast fail.
     */
    private void applyOpenDoorsAbility() {
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation) this.m_21573_()).m_26477_(true);
        }

    }

    /**
     * Registers movement goals in f_21345_ and target goals in f_21346_; a lower number is a
     * higher priority. Door, float and both ranged goals share priority 0, melee is 1, looking 2,
     * strolling 3 and idle looking 4. Which ranged goal actually runs is left to each goal's own
     * conditions.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.m_21573_().m_26575_().m_77355_(true);
            this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
            this.f_21345_.m_25352_(0, new FloatGoal(this));
            this.f_21345_.m_25352_(0, new BravirenVillageRangedBowAttackGoal<>(this, 0.5D, 20, 15.0F));
            this.f_21345_.m_25352_(0, new BravirenVillageRangedCrossbowAttackGoal<>(this, 1.0D, 15.0F));
            this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2D, true));
            this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
            this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, SecondRounderEntity.class, 6.0F));
            this.f_21345_.m_25352_(3, new RandomStrollGoal(this, (double)1.0F));
            this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
            this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)));
        // The predicate accepts every living entity, so the choice of whom to help is made inside
        // HelpSameFactionGoal and HelpAlliesGoal, not here.
        this.f_21346_.m_25352_(1, new HelpSameFactionGoal(this, LivingEntity.class, false, false,
                (livingEntity -> livingEntity instanceof LivingEntity)));
        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false,
                (livingEntity -> livingEntity instanceof LivingEntity)));
        // BlamerEntity targets are hunted at priority 2, ahead of the player goal at 3.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, BlamerEntity.class, true));
            // Players are chosen only when m_21674_, passed in as the filter, accepts them.
            this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, false));

    }

    /**
     * Fires at the target with whatever launcher is in the main hand. A bow builds and launches an
     * arrow here; a crossbow is handed to useCrossbowShoot with velocity 1.6. The two checks are
     * separate, but one item cannot pass both. When the range-break game rule is on, only a bow
     * loses 1 durability in this method, and breaking it triggers m_21166_ for the main hand.
     */
    public void m_6504_(LivingEntity target, float power) {
        if(this.m_21205_().m_41720_() instanceof BowItem) {
            ItemStack itemstack = this.m_6298_(this.m_21120_(ProjectileUtil.m_37297_(this, Items.f_42411_)));
            AbstractArrow abstractarrow = this.getArrow(itemstack, power);
            double dx = target.m_20185_() - this.m_20185_();
            // Aims at a point one third of the way up the target, measured from the arrow's own
            // height rather than from this mob's.
            double dy = target.m_20227_(0.3333333333333333D) - abstractarrow.m_20186_();
            double dz = target.m_20189_() - this.m_20189_();
            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            // Adds 0.2 of the horizontal distance to the vertical aim to offset the arrow's drop.
            // Example: dx 12 and dz 5 give a horizontal distance of 13, so 2.6 is added to dy.
            // Velocity is 1.6 and inaccuracy 0.
            abstractarrow.m_6686_(dx, dy + horizontalDistance * (double) 0.2F, dz, 1.6F, 0.0F);
            if (!this.m_20067_()) {
                // Pitch is 1 divided by a value from 0.8 up to 1.2, so it lands between about 0.83
                // and 1.25.
                this.m_5496_(SoundEvents.f_11687_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
            this.m_9236_().m_7967_(abstractarrow);
        }
        if(this.m_21205_().m_41720_() instanceof CrossbowItem) {
            useCrossbowShoot(this, 1.6F);
        }

        // The game rule is read on every shot, so toggling it takes effect on the next arrow.
        if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_RANGE_CAN_BREAK)) {
            ItemStack itemstack = this.m_6844_(EquipmentSlot.MAINHAND);
            if (itemstack.m_41720_() instanceof BowItem) {
                itemstack.m_41622_(1, this, (owner) -> {
                    owner.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
    }

    /**
     * Finds ammunition for a projectile weapon with the weapon's own predicate. If none is found,
     * it returns a fresh stack of Items.f_42412_, so a ranged mob with an empty inventory can
     * still shoot. Any other item yields the empty-stack constant.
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

    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    public void m_6136_(boolean charging) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, charging);
    }

    /**
     * Uses the same 1.6 velocity as the bow path in m_6504_.
     */
    public void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float angle) {
        this.m_32322_(this, target, projectile, angle, 1.6F);
    }

    /**
     * Clears f_20891_, the counter that updateNoActionTime raises on each tick while m_213856_ is
     * above 0.5.
     */
    public void m_5847_() {
        this.f_20891_ = 0;
    }

    protected AbstractArrow getArrow(ItemStack arrowStack, float power) {
        return ProjectileUtil.m_37300_(this, arrowStack, power);
    }

    /**
     * Accepts bows and crossbows outright and leaves any other launcher type to super.
     */
    @Override
    public boolean m_5886_(ProjectileWeaponItem pShootable) {
        return pShootable instanceof BowItem || pShootable instanceof CrossbowItem || super.m_5886_(pShootable);
    }


    /**
     * When m_21275_ returns true for the source, a fixed sound is used; otherwise the sound is
     * taken from the source's damage type.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return this.m_21275_(damageSource) ? SoundEvents.f_12346_ : damageSource.m_269415_().f_268686_().m_269402_();
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12322_;
    }

    /**
     * Returns false for every player.
     */
    public boolean m_6573_(Player player) {
        return false;
    }

    /**
     * Eye height is 1.0 for a baby and 1.9 otherwise. Pose, dimensions and the giant flag do not
     * change it.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return this.m_6162_() ? 1.0F : 1.9F;
    }


    /**
     * Returns false whatever the distance to the nearest player.
     */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Builds the melee reach box. While riding, the box spans this mob and its vehicle on x and z
     * but keeps this mob's own y range. It then widens x and z by sqrt(2.04) minus 0.6, about
     * 0.828, and grows every side by 0.5. Example: a lone box 0.6 wide ends about 0.6 + 1.657 +
     * 1.0 = 3.26 wide, and 1.0 taller.
     */
    protected AABB getAttackBoundingBox() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        aabb = aabb.m_82377_(Math.sqrt(2.04F) - (double)0.6F, 0.0D, Math.sqrt(2.04F) - (double)0.6F);

        return aabb.m_82377_(0.5D, 0.5D, 0.5D);
    }

    /**
     * Places a rider straight above the mob at the dimensions' f_20378_ value plus 0.0625 times
     * partialTicks, with no x or z offset.
     */
    protected Vector3f getPassengerAttachmentPoint(Entity livingEntity, EntityDimensions sizeIn, float partialTicks)
    {
        return new Vector3f(0,  sizeIn.f_20378_ + 0.0625F * partialTicks, 0);
    }

    /**
     * Constant offset, the same for every ridden entity.
     */
    protected float ridingOffset(Entity entity) {
        return -0.7F;
    }

    /**
     * 0.0 for a baby and -0.45 otherwise.
     */
    public double m_6049_() {
        return this.m_6162_() ? 0.0D : -0.45D;
    }

    /**
     * 1 means the shield may be used and 0 means it may not. m_8107_ recomputes it from
     * shieldCoolDown every tick, so a value written directly lasts only until the next tick unless
     * the cooldown agrees.
     */
    public int shieldCanUse = 1;

    /**
     * Checks both the flag and the cooldown, so it stays false during a cooldown even if the flag
     * still reads 1, for example right after loading.
     */
    public boolean shieldCanUse() {
        return shieldCanUse == 1 && this.shieldCoolDown <= 0;
    }

    /**
     * Changing this flag makes m_7350_ call m_6210_.
     */
    public boolean isGiant() {
        return this.m_20088_().m_135370_(IS_GIANT);
    }

    public void setGiant(boolean giant) {
        this.m_20088_().m_135381_(IS_GIANT, giant);
    }

    /**
     * Reads the synced baby flag, which both m_6431_ and m_6049_ switch on.
     */
    @Override
    public boolean m_6162_() {
        return this.m_20088_().m_135370_(DATA_BABY_ID);
    }

    @Override
    public void m_6863_(boolean baby) {
        this.m_20088_().m_135381_(DATA_BABY_ID, baby);
    }

    /**
     * Changing this flag also makes m_7350_ call m_6210_.
     */
    public boolean IsFemale() {
        return this.m_20088_().m_135370_(IS_FEMALE);
    }

    public void setFemale(boolean female) {
        this.m_20088_().m_135381_(IS_FEMALE, female);
    }

    /**
     * Each getter and setter from here to the overcoat pair reads or writes one synced accessor
     * with no range check. m_7380_ saves each value under its own key, and m_7378_ restores it
     * only if that key exists.
     */
    public int SkinType() {
        return this.m_20088_().m_135370_(SKIN_TYPE);
    }

    public void setSkinType(int value) {
        this.m_20088_().m_135381_(SKIN_TYPE, value);
    }

    public int SkinColor() {
        return this.m_20088_().m_135370_(SKIN_COLOR);
    }

    public void setSkinColor(int value) {
        this.m_20088_().m_135381_(SKIN_COLOR, value);
    }

    public int EyeType() {
        return this.m_20088_().m_135370_(EYE_TYPE);
    }

    public void setEyeType(int value) {
        this.m_20088_().m_135381_(EYE_TYPE, value);
    }

    public int EyeColor() {
        return this.m_20088_().m_135370_(EYE_COLOR);
    }

    public void setEyeColor(int value) {
        this.m_20088_().m_135381_(EYE_COLOR, value);
    }

    public int HairType() {
        return this.m_20088_().m_135370_(HAIR_TYPE);
    }

    public void setHairType(int value) {
        this.m_20088_().m_135381_(HAIR_TYPE, value);
    }

    public int HairColor() {
        return this.m_20088_().m_135370_(HAIR_COLOR);
    }

    public void setHairColor(int value) {
        this.m_20088_().m_135381_(HAIR_COLOR, value);
    }

    public int AddType_1() {
        return this.m_20088_().m_135370_(ADD_TYPE_1);
    }

    public void setAddType_1(int value) {
        this.m_20088_().m_135381_(ADD_TYPE_1, value);
    }

    public int AddType_2() {
        return this.m_20088_().m_135370_(ADD_TYPE_2);
    }

    public void setAddType_2(int value) {
        this.m_20088_().m_135381_(ADD_TYPE_2, value);
    }

    public int AddType_3() {
        return this.m_20088_().m_135370_(ADD_TYPE_3);
    }

    public void setAddType_3(int value) {
        this.m_20088_().m_135381_(ADD_TYPE_3, value);
    }

    public int JacketType() {
        return this.m_20088_().m_135370_(JACKET_TYPE);
    }

    public void setJacketType(int value) {
        this.m_20088_().m_135381_(JACKET_TYPE, value);
    }

    public int JacketColor() {
        return this.m_20088_().m_135370_(JACKET_COLOR);
    }

    public void setJacketColor(int value) {
        this.m_20088_().m_135381_(JACKET_COLOR, value);
    }

    public int PantsType() {
        return this.m_20088_().m_135370_(PANTS_TYPE);
    }

    public void setPantsType(int value) {
        this.m_20088_().m_135381_(PANTS_TYPE, value);
    }

    public int PantsColor() {
        return this.m_20088_().m_135370_(PANTS_COLOR);
    }

    public void setPantsColor(int value) {
        this.m_20088_().m_135381_(PANTS_COLOR, value);
    }

    public int GlovesType() {
        return this.m_20088_().m_135370_(GLOVES_TYPE);
    }

    public void setGlovesType(int value) {
        this.m_20088_().m_135381_(GLOVES_TYPE, value);
    }

    public int GlovesColor() {
        return this.m_20088_().m_135370_(GLOVES_COLOR);
    }

    public void setGlovesColor(int value) {
        this.m_20088_().m_135381_(GLOVES_COLOR, value);
    }

    public int BaubleType_1() {
        return this.m_20088_().m_135370_(BAUBLE_TYPE_1);
    }

    public void setBaubleType_1(int value) {
        this.m_20088_().m_135381_(BAUBLE_TYPE_1, value);
    }

    public int BaubleType_2() {
        return this.m_20088_().m_135370_(BAUBLE_TYPE_2);
    }

    public void setBaubleType_2(int value) {
        this.m_20088_().m_135381_(BAUBLE_TYPE_2, value);
    }

    public int BaubleType_3() {
        return this.m_20088_().m_135370_(BAUBLE_TYPE_3);
    }

    public void setBaubleType_3(int value) {
        this.m_20088_().m_135381_(BAUBLE_TYPE_3, value);
    }

    public int ShoesType() {
        return this.m_20088_().m_135370_(SHOES_TYPE);
    }

    public void setShoesType(int value) {
        this.m_20088_().m_135381_(SHOES_TYPE, value);
    }

    public int ShoesColor() {
        return this.m_20088_().m_135370_(SHOES_COLOR);
    }

    public void setShoesColor(int value) {
        this.m_20088_().m_135381_(SHOES_COLOR, value);
    }

    public int HatType() {
        return this.m_20088_().m_135370_(HAT_TYPE);
    }

    public void setHatType(int value) {
        this.m_20088_().m_135381_(HAT_TYPE, value);
    }

    public int HatColor() {
        return this.m_20088_().m_135370_(HAT_COLOR);
    }

    public void setHatColor(int value) {
        this.m_20088_().m_135381_(HAT_COLOR, value);
    }

    public int OvercoatType() {
        return this.m_20088_().m_135370_(OVERCOAT_TYPE);
    }

    public void setOvercoatType(int value) {
        this.m_20088_().m_135381_(OVERCOAT_TYPE, value);
    }

    public int OvercoatColor() {
        return this.m_20088_().m_135370_(OVERCOAT_COLOR);
    }

    public void setOvercoatColor(int value) {
        this.m_20088_().m_135381_(OVERCOAT_COLOR, value);
    }

    /**
     * Writes the counters, the shield state and every synced appearance value. Each key must match
     * the one m_7378_ reads, or that value falls back on load. The two trailing calls add
     * inherited data that m_7378_ reads back last.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("NewSpawn", this.newSpawn);
        compoundTag.m_128379_("IsGiant", this.isGiant());
        compoundTag.m_128405_("ShieldCoolDown", this.shieldCoolDown);

        compoundTag.m_128405_("ShieldCanUse", this.shieldCanUse);
        compoundTag.m_128379_("IsBaby", this.m_6162_());
        compoundTag.m_128379_("IsFemale", this.IsFemale());
        compoundTag.m_128405_("SkinType", this.SkinType());
        compoundTag.m_128405_("SkinColor", this.SkinColor());
        compoundTag.m_128405_("EyeType", this.EyeType());
        compoundTag.m_128405_("EyeColor", this.EyeColor());
        compoundTag.m_128405_("HairType", this.HairType());
        compoundTag.m_128405_("HairColor", this.HairColor());
        compoundTag.m_128405_("AddType_1", this.AddType_1());
        compoundTag.m_128405_("AddType_2", this.AddType_2());
        compoundTag.m_128405_("AddType_3", this.AddType_3());
        compoundTag.m_128405_("JacketType", this.JacketType());
        compoundTag.m_128405_("JacketColor", this.JacketColor());
        compoundTag.m_128405_("PantsType", this.PantsType());
        compoundTag.m_128405_("PantsColor", this.PantsColor());
        compoundTag.m_128405_("GlovesType", this.GlovesType());
        compoundTag.m_128405_("GlovesColor", this.GlovesColor());
        compoundTag.m_128405_("BaubleType_1", this.BaubleType_1());
        compoundTag.m_128405_("BaubleType_2", this.BaubleType_2());
        compoundTag.m_128405_("BaubleType_3", this.BaubleType_3());
        compoundTag.m_128405_("ShoesType", this.ShoesType());
        compoundTag.m_128405_("ShoesColor", this.ShoesColor());
        compoundTag.m_128405_("HatType", this.HatType());
        compoundTag.m_128405_("HatColor", this.HatColor());
        compoundTag.m_128405_("OvercoatType", this.OvercoatType());
        compoundTag.m_128405_("OvercoatColor", this.OvercoatColor());
        this.m_21678_(compoundTag);
        this.m_252802_(compoundTag);
    }

    /**
     * NewSpawn, IsGiant, ShieldCoolDown, ShieldCanUse and IsBaby are read with no presence check.
     * Look values are read only when their key exists, so a tag without them keeps the defaults
     * set in m_8097_.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.newSpawn = compoundTag.m_128451_("NewSpawn");
        this.setGiant(compoundTag.m_128471_("IsGiant"));
        this.shieldCoolDown = compoundTag.m_128451_("ShieldCoolDown");
        this.shieldCanUse = compoundTag.m_128451_("ShieldCanUse");
        this.m_6863_(compoundTag.m_128471_("IsBaby"));
        if(compoundTag.m_128441_("IsFemale")) {
            this.setFemale(compoundTag.m_128471_("IsFemale"));
        }
        if(compoundTag.m_128441_("SkinType")) {
            this.setSkinType(compoundTag.m_128451_("SkinType"));
        }
        if(compoundTag.m_128441_("SkinColor")) {
            this.setSkinColor(compoundTag.m_128451_("SkinColor"));
        }
        if(compoundTag.m_128441_("EyeType")) {
            this.setEyeType(compoundTag.m_128451_("EyeType"));
        }
        if(compoundTag.m_128441_("EyeColor")) {
            this.setEyeColor(compoundTag.m_128451_("EyeColor"));
        }
        if(compoundTag.m_128441_("HairType")) {
            this.setHairType(compoundTag.m_128451_("HairType"));
        }
        if(compoundTag.m_128441_("HairColor")) {
            this.setHairColor(compoundTag.m_128451_("HairColor"));
        }
        if(compoundTag.m_128441_("AddType_1")) {
            this.setAddType_1(compoundTag.m_128451_("AddType_1"));
        }
        if(compoundTag.m_128441_("AddType_2")) {
            this.setAddType_2(compoundTag.m_128451_("AddType_2"));
        }
        if(compoundTag.m_128441_("AddType_3")) {
            this.setAddType_3(compoundTag.m_128451_("AddType_3"));
        }
        if(compoundTag.m_128441_("JacketType")) {
            this.setJacketType(compoundTag.m_128451_("JacketType"));
        }
        if(compoundTag.m_128441_("JacketColor")) {
            this.setJacketColor(compoundTag.m_128451_("JacketColor"));
        }
        if(compoundTag.m_128441_("PantsType")) {
            this.setPantsType(compoundTag.m_128451_("PantsType"));
        }
        if(compoundTag.m_128441_("PantsColor")) {
            this.setPantsColor(compoundTag.m_128451_("PantsColor"));
        }
        if(compoundTag.m_128441_("GlovesType")) {
            this.setGlovesType(compoundTag.m_128451_("GlovesType"));
        }
        if(compoundTag.m_128441_("GlovesColor")) {
            this.setGlovesColor(compoundTag.m_128451_("GlovesColor"));
        }
        if(compoundTag.m_128441_("BaubleType_1")) {
            this.setBaubleType_1(compoundTag.m_128451_("BaubleType_1"));
        }
        if(compoundTag.m_128441_("BaubleType_2")) {
            this.setBaubleType_2(compoundTag.m_128451_("BaubleType_2"));
        }
        if(compoundTag.m_128441_("BaubleType_3")) {
            this.setBaubleType_3(compoundTag.m_128451_("BaubleType_3"));
        }
        if(compoundTag.m_128441_("ShoesType")) {
            this.setShoesType(compoundTag.m_128451_("ShoesType"));
        }
        if(compoundTag.m_128441_("ShoesColor")) {
            this.setShoesColor(compoundTag.m_128451_("ShoesColor"));
        }
        if(compoundTag.m_128441_("HatType")) {
            this.setHatType(compoundTag.m_128451_("HatType"));
        }
        if(compoundTag.m_128441_("HatColor")) {
            this.setHatColor(compoundTag.m_128451_("HatColor"));
        }
        if(compoundTag.m_128441_("OvercoatType")) {
            this.setOvercoatType(compoundTag.m_128451_("OvercoatType"));
        }
        if(compoundTag.m_128441_("OvercoatColor")) {
            this.setOvercoatColor(compoundTag.m_128451_("OvercoatColor"));
        }
        // These last two reads pair with the two trailing calls in m_7380_; the first also takes
        // the current level.
        this.m_147285_(this.m_9236_(), compoundTag);
        this.m_253224_(compoundTag);
    }

    /**
     * Defines every synced accessor and its starting value; a getter or setter on an accessor left
     * out here would fail. Base layers start at 1. Optional layers (extra features, gloves type,
     * baubles, hat type and overcoat type) start at 0, the value the spawn code uses for empty.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(IS_GIANT, false);
        this.m_20088_().m_135372_(IS_CHARGING_CROSSBOW, false);

        this.m_20088_().m_135372_(DATA_BABY_ID, false);
        this.m_20088_().m_135372_(IS_FEMALE, false);
        this.m_20088_().m_135372_(SKIN_TYPE, 1);
        this.m_20088_().m_135372_(SKIN_COLOR, 1);
        this.m_20088_().m_135372_(EYE_TYPE, 1);
        this.m_20088_().m_135372_(EYE_COLOR, 1);
        this.m_20088_().m_135372_(HAIR_TYPE, 1);

        this.m_20088_().m_135372_(HAIR_COLOR, 1);
        this.m_20088_().m_135372_(ADD_TYPE_1, 0);
        this.m_20088_().m_135372_(ADD_TYPE_2, 0);
        this.m_20088_().m_135372_(ADD_TYPE_3, 0);

        this.m_20088_().m_135372_(JACKET_TYPE, 1);
        this.m_20088_().m_135372_(JACKET_COLOR, 1);
        this.m_20088_().m_135372_(PANTS_TYPE, 1);
        this.m_20088_().m_135372_(PANTS_COLOR, 1);
        this.m_20088_().m_135372_(GLOVES_TYPE, 0);
        this.m_20088_().m_135372_(GLOVES_COLOR, 1);
        this.m_20088_().m_135372_(BAUBLE_TYPE_1, 0);
        this.m_20088_().m_135372_(BAUBLE_TYPE_2, 0);
        this.m_20088_().m_135372_(BAUBLE_TYPE_3, 0);
        this.m_20088_().m_135372_(SHOES_TYPE, 1);
        this.m_20088_().m_135372_(SHOES_COLOR, 1);
        this.m_20088_().m_135372_(HAT_TYPE, 0);
        this.m_20088_().m_135372_(HAT_COLOR, 1);
        this.m_20088_().m_135372_(OVERCOAT_TYPE, 0);
        this.m_20088_().m_135372_(OVERCOAT_COLOR, 1);
    }

    /**
     * Calls m_6210_ when the giant, female or baby flag changes, then passes every key on to
     * super.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (IS_GIANT.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if (IS_FEMALE.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if (DATA_BABY_ID.equals(entityDataAccessor)) {
            this.m_6210_();
        }

        super.m_7350_(entityDataAccessor);
    }

    /**
     * When the mob is not m_5912_ and has no target, a server-side player clicking it gets a
     * translated chat line naming the mob, provided MainConfig.MobSayQuestionMark is on. Only the
     * main-hand call sends it, so one click gives one message even though the method runs once per
     * hand. The inherited result is returned in every case.
     */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        if(!this.m_5912_() && this.m_5448_() == null) {
            if (!this.m_9236_().m_5776_() && player instanceof ServerPlayer serverPlayer && MainConfig.MobSayQuestionMark) {
                if(interactionHand == InteractionHand.MAIN_HAND) {
                    serverPlayer.m_213846_(Component.m_237110_("talk.jerotesvillage.normal",
                            this.m_5446_()).m_130940_(ChatFormatting.WHITE));
                }
            }
        }
        return super.m_6071_(player, interactionHand);
    }

    /**
     * Per-tick update. The shield flag is refreshed from the cooldown before destroyRides and
     * useBlockingItem run, so those calls see this tick's value.
     */
    public void m_8107_() {
        super.m_8107_();

        // A roll of exactly 1 out of 0 to 899 gives a 1-in-900 chance each tick to heal 3, and
        // only while f_20919_ is 0.
        if(this.f_19796_.m_188503_(900) == 1) {
            if (this.f_20919_ == 0) {
                this.m_5634_(3.0F);
            }
        }

        this.m_21203_();
        this.updateNoActionTime();

        // Runs only on the server, where the level can be cast to ServerLevel.
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        // Drops a player target that reports true from m_7500_ or m_5833_, clearing both the
        // target and the m_21561_ flag.
        if(this.m_5448_() != null && this.m_5448_() instanceof Player) {
            Player player = (Player) this.m_5448_();
            if (player.m_7500_() || player.m_5833_()) {
                this.m_6710_(null);
                this.m_21561_(false);
            }
        }

        // Example: with a cooldown of 1, this tick lowers it to 0 and sets the flag to 0. The next
        // check then sees 0 and sets the flag back to 1 in the same tick.
        if(this.shieldCoolDown > 0) {
            this.shieldCoolDown--;
            this.shieldCanUse = 0;
        }

        if(this.shieldCoolDown <= 0) {
            this.shieldCanUse = 1;
        }

        this.destroyRides(this);
        this.useBlockingItem(this);
    }

    /**
     * Raises f_20891_ by 1 each tick while m_213856_ is above 0.5. Adding 1.1 and casting to int
     * truncates, so 5 becomes 6, not 6.1.
     */
    protected void updateNoActionTime() {
        float f = this.m_213856_();
        if (f > 0.5F) {
            this.f_20891_ = (int)(this.f_20891_ + 1.1D);
        }
    }

    /**
     * After a successful inherited hit, if the melee-break game rule is on, the main-hand item
     * loses 1 durability whatever it is, and breaking it triggers m_21166_ for the main hand. A
     * failed hit costs nothing.
     */
    public boolean m_7327_(Entity target) {

        boolean result = super.m_7327_(target);
        if (result && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_MELEE_CAN_BREAK)) {
            ItemStack itemstack = this.m_21205_();
            itemstack.m_41622_(1, this, (owner) -> {
                owner.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        return result;
    }

    /**
     * Runs the inherited handling, then three shield checks in a row, which may all apply. A
     * BreakShieldEntity sets a cooldown from its break strength. A main-hand item that can disable
     * shields, or an entity reporting m_213824_, forces the 100-tick disable. Finally
     * disableShieldTry rolls its 15% chance. Since each check only raises the cooldown, the
     * longest one wins.
     */
    protected void m_6728_(LivingEntity entity) {
        super.m_6728_(entity);
        if(entity instanceof BreakShieldEntity breakShieldEntity) {
            this.disableShieldBreak(breakShieldEntity.getShieldBreakStrength());
        }
        if((entity).m_21205_().canDisableShield(this.f_20935_, this, entity) || (entity).m_213824_()) {
            this.disableShield();
        }
        this.disableShieldTry();
    }

    /**
     * Returns true only when the source counts as facing this mob's front. Arrows with m_36796_
     * above 0, sources in the f_276146_ tag and sources with no position never count. Otherwise
     * the vector from m_82505_ is flattened to y 0, normalized and dotted with the view vector,
     * and a negative result means true. Example: looking along (0,0,1) with a flattened vector of
     * (0,0,-1) gives -1, so true.
     */
    public boolean isDamageSourceBlocks(DamageSource damageSource) {
        Entity directEntity = damageSource.m_7640_();
        boolean piercing = false;
        if (directEntity instanceof AbstractArrow abstractarrow) {
            if (abstractarrow.m_36796_() > 0) {
                piercing = true;
            }
        }

        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !piercing) {
            Vec3 sourcePosition = damageSource.m_7270_();
            if (sourcePosition != null) {
                Vec3 viewVector = this.m_20171_(0.0F, this.m_6080_());
                Vec3 toSource = sourcePosition.m_82505_(this.m_20182_());
                toSource = new Vec3(toSource.f_82479_, 0.0D, toSource.f_82481_).m_82541_();
                return toSource.m_82526_(viewVector) < 0.0D;
            }
        }
        return false;
    }

    /**
     * Wears the item in use when the shield-break game rule is on, the item supports the
     * SHIELD_BLOCK tool action and the damage is at least 3. Wear is 1 plus the floor of the
     * damage, so 4.7 costs 5. Smaller hits cost nothing.
     */
    protected void m_7909_(float damage) {
        if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_SHIELD_CAN_BREAK)) {
            if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F) {
                int i = 1 + Mth.m_14143_(damage);
                InteractionHand interactionhand = this.m_7655_();
                this.f_20935_.m_41622_(i, this, (owner) -> {
                    owner.m_21190_(interactionhand);
                });
                // If the item broke, the slot for the hand it was in is emptied, f_20935_ is reset
                // to the empty stack, and a sound plays with pitch between 0.8 and 1.2.
                if (this.f_20935_.m_41619_()) {
                    if (interactionhand == InteractionHand.MAIN_HAND) {
                        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                    } else {
                        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
                    }

                    this.f_20935_ = ItemStack.f_41583_;
                    this.m_5496_(SoundEvents.f_12347_, 0.8F, 0.8F + this.m_9236_().f_46441_.m_188501_() * 0.4F);
                }
            }
        }
    }

    /**
     * Raises the cooldown to at least 100 ticks without shortening a longer one: 30 becomes 100,
     * 140 stays 140. It also clears the flag and calls m_5810_ when the item from m_21211_ is a
     * shield.
     */
    @Override
    public void disableShield() {
        if(this.shieldCoolDown < 100) {
            this.shieldCoolDown = 100;
        }
        this.shieldCanUse = 0;

        if(this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }

    /**
     * Same effect as disableShield, but only on a 15% roll of the entity's random.
     */
    @Override
    public void disableShieldTry() {
        if (this.f_19796_.m_188501_() < 0.15F) {
            if(this.shieldCoolDown < 100) {
                this.shieldCoolDown = 100;
            }
            this.shieldCanUse = 0;

            if(this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    /**
     * Raises the cooldown to tick if that is longer; a tick of 0 returns at once. A negative tick
     * leaves the cooldown alone but still clears the flag and calls m_5810_, and the next tick
     * sets the flag back to 1 if the cooldown is 0 or less.
     */
    @Override
    public void disableShieldBreak(int tick) {
        if(tick == 0) {
            return;
        }
        if(this.shieldCoolDown < tick) {
            this.shieldCoolDown = tick;
        }
        this.shieldCanUse = 0;

        if(this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }

    /**
     * When the armor-break game rule is on and the damage is not negative, each of the four armor
     * slots holding an ArmorItem takes the same wear: damage divided by 4, raised to at least 1,
     * then truncated to int. Example: 10 damage gives 2.5, so 2 each; 2 damage gives 0.5, raised
     * to 1.
     */
    protected void m_6472_(DamageSource damageSource, float damage) {
        if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_VILLAGER_ARMOR_CAN_BREAK)) {
            if (damage >= 0.0F) {
                damage /= 4.0F;
                if (damage < 1.0F) {
                    damage = 1.0F;
                }
                ItemStack head = this.m_6844_(EquipmentSlot.HEAD);
                ItemStack chest = this.m_6844_(EquipmentSlot.CHEST);
                ItemStack legs = this.m_6844_(EquipmentSlot.LEGS);
                ItemStack feet = this.m_6844_(EquipmentSlot.FEET);
                // Wear is skipped only when the source is of type f_268468_ and either the head
                // item returns true from m_41475_ or the source is in the f_268490_ tag.
                if (!damageSource.m_276093_(DamageTypes.f_268468_) || !head.m_41720_().m_41475_() && !damageSource.m_269533_(DamageTypeTags.f_268490_)) {
                    if (head.m_41720_() instanceof ArmorItem) {
                        head.m_41622_((int) damage, this, (owner) -> {
                            owner.m_21166_(EquipmentSlot.HEAD);
                        });
                    }
                    if (chest.m_41720_() instanceof ArmorItem) {
                        chest.m_41622_((int) damage, this, (owner) -> {
                            owner.m_21166_(EquipmentSlot.CHEST);
                        });
                    }
                    if (legs.m_41720_() instanceof ArmorItem) {
                        legs.m_41622_((int) damage, this, (owner) -> {
                            owner.m_21166_(EquipmentSlot.LEGS);
                        });
                    }
                    if (feet.m_41720_() instanceof ArmorItem) {
                        feet.m_41622_((int) damage, this, (owner) -> {
                            owner.m_21166_(EquipmentSlot.FEET);
                        });
                    }
                }
            }
        }
    }

    /**
     * Alliance test. null is never allied, and this mob always is with itself; after that, super
     * decides. If super says no, a mob whose type is a second rounder but neither meror nor
     * wilderness giant counts as allied with another such mob, or with a meror machine, only when
     * neither has a team. Every other pair is not allied.
     */
    public boolean m_7307_(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity == this) {
            return true;
        } else if (super.m_7307_(entity)) {
            return true;
        } else if(BravirenVillageEntity.isSecondRounder(this.m_6095_()) && !BravirenVillageEntity.isMeror(this.m_6095_())
                && !BravirenVillageEntity.isWildernessGiant(this.m_6095_())) {
            if((BravirenVillageEntity.isSecondRounder(entity.m_6095_()) && !BravirenVillageEntity.isMeror(entity.m_6095_())
            && !BravirenVillageEntity.isWildernessGiant(entity.m_6095_())) || BravirenVillageEntity.isMerorMachine(entity.m_6095_())) {
                return this.m_5647_() == null && entity.m_5647_() == null;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Target filter. A plain second rounder refuses to target another plain second rounder or a
     * meror machine when their teams match, meaning both are absent or both are the same object.
     * In every other case super decides.
     */
    public boolean m_6779_(LivingEntity livingEntity) {
        if(BravirenVillageEntity.isSecondRounder(this.m_6095_()) && !BravirenVillageEntity.isMeror(this.m_6095_())
                && !BravirenVillageEntity.isWildernessGiant(this.m_6095_())
        && (this.m_5647_() == null && livingEntity.m_5647_() == null || this.m_5647_() == livingEntity.m_5647_())) {
            if((BravirenVillageEntity.isSecondRounder(livingEntity.m_6095_()) && !BravirenVillageEntity.isMeror(livingEntity.m_6095_())
                    && !BravirenVillageEntity.isWildernessGiant(livingEntity.m_6095_())) || BravirenVillageEntity.isMerorMachine(livingEntity.m_6095_())) {
                return false;
            } else {
                return super.m_6779_(livingEntity);
            }
        } else {
            return super.m_6779_(livingEntity);
        }
    }

    /**
     * Randomizes look and gear once. Super runs first; conversions skip the rest, and newSpawn
     * must still be 0, so a loaded mob or a repeat call keeps its current state. The incoming
     * spawnGroupData is returned, not super's result.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
        if(mobSpawnType != MobSpawnType.CONVERSION) {
            if (newSpawn == 0) {
                RandomSource randomSource = serverLevelAccessor.m_213780_();
                this.m_213945_(randomSource, difficultyInstance);
                this.m_213946_(randomSource, difficultyInstance);

                // Even odds of female; otherwise the flag keeps its default of false.
                if (serverLevelAccessor.m_213780_().m_188501_() < 0.5F) {
                    this.setFemale(true);
                }

                // Skin type is set to the value from MaxSkinType rather than rolled. Skin color is
                // rolled with randomReach between 1 and MaxSkinColor, under whatever bound rules
                // randomReach applies.
                this.setSkinType(this.MaxSkinType());
                this.setSkinColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxSkinColor()));

                    // Only 1 in 100 spawns rolls an eye type; the rest get 1.
                    if (serverLevelAccessor.m_213780_().m_188501_() < 0.01F) {
                        this.setEyeType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxEyeType()));
                    } else {
                        this.setEyeType(1);
                    }


                this.setEyeColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxEyeColor()));

                // A WildernessGiantEntity has an 80% chance of a first extra feature here, and the
                // next 20% roll can overwrite it.
                if (serverLevelAccessor.m_213780_().m_188501_() < 0.8F && this instanceof WildernessGiantEntity) {
                    this.setAddType_1(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxAddType()));
                }

                // Chained odds: slot 1 is filled on 20% of spawns, slot 2 on 20% × 30% = 6%, and
                // slot 3 on 6% × 40% = 2.4%. Each slot is compared only with the one before it, so
                // slot 3 is checked against slot 2 after slot 2 may already have been set to 0.
                if (serverLevelAccessor.m_213780_().m_188501_() < 0.2F) {
                    this.setAddType_1(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxAddType()));
                    if (serverLevelAccessor.m_213780_().m_188501_() < 0.3F) {
                        this.setAddType_2(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxAddType()));
                        if(AddType_1() == AddType_2()) {
                            this.setAddType_2(0);
                        }
                        if (serverLevelAccessor.m_213780_().m_188501_() < 0.4F) {
                            this.setAddType_3(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxAddType()));
                            if(AddType_2() == AddType_3()) {
                                this.setAddType_3(0);
                            }
                        }
                    }
                }

                // Hair type is the only roll here with a lower bound of 0 instead of 1.
                this.setHairType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 0, this.MaxHairType()));
                this.setHairColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxHairColor()));


                this.setJacketType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxJacketType()));
                this.setJacketColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxJacketColor()));

                this.setPantsType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxPantsType()));
                this.setPantsColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxPantsColor()));

                this.setGlovesType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxGlovesType()));
                this.setGlovesColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxGlovesColor()));

                // Baubles use the same chained odds and neighbour-only duplicate check as the
                // extra features.
                if (serverLevelAccessor.m_213780_().m_188501_() < 0.2F) {
                    this.setBaubleType_1(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxBaubleType()));
                    if (serverLevelAccessor.m_213780_().m_188501_() < 0.3F) {
                        this.setBaubleType_2(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxBaubleType()));
                        if(BaubleType_1() == BaubleType_2()) {
                            this.setBaubleType_2(0);
                        }

                        if (serverLevelAccessor.m_213780_().m_188501_() < 0.4F) {
                            this.setBaubleType_3(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxBaubleType()));
                            if(BaubleType_2() == BaubleType_3()) {
                                this.setBaubleType_3(0);
                            }
                        }
                    }
                }

                this.setShoesType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxShoesType()));
                this.setShoesColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxShoesColor()));

                // Hat type is set on 20% of spawns and otherwise stays 0; hat color is rolled in
                // every case.
                if (serverLevelAccessor.m_213780_().m_188501_() < 0.2F) {
                    this.setHatType(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxHairType()));
                }

                this.setHatColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxHairColor()));

                // Overcoat type follows the exact registered entity type, compared by identity.
                // The five listed types get 1 to 5, and any other type gets 0, including
                // subclasses registered under a different type.
                this.setOvercoatType(0);

                if(this.m_6095_() == BravirenVillageEntityType.SECOND_ROUNDER.get()) {
                    this.setOvercoatType(1);
                } else if(this.m_6095_() == BravirenVillageEntityType.MEROR.get()) {
                    this.setOvercoatType(2);
                } else if(this.m_6095_() == BravirenVillageEntityType.MEROR_ADVENTURER.get()) {
                    this.setOvercoatType(3);
                } else if(this.m_6095_() == BravirenVillageEntityType.MEROR_MERCHANT.get()) {
                    this.setOvercoatType(4);
                } else if(this.m_6095_() == BravirenVillageEntityType.MEROR_BOUNTY_HUNTER.get()) {
                    this.setOvercoatType(5);
                } else this.setOvercoatType(0);

                this.setOvercoatColor(BravirenVillageEntity.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxOvercoatColor()));

                // Both rolls come from the entity's own random f_19796_, not from the level's. For
                // MerorAdventurerEntity and MerorBountyHunterEntity, the offhand roll is replaced
                // by the weapon roll, so both choices follow one value.
                float weaponRandom = this.f_19796_.m_188501_();
                float offhandRandom = this.f_19796_.m_188501_();
                if(this instanceof MerorAdventurerEntity || this instanceof MerorBountyHunterEntity) {
                    offhandRandom = weaponRandom;
                }
                // The main hand is set before the offhand, and createSpawnOffhand also receives
                // weaponRandom.
                this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon(weaponRandom));
                this.m_8061_(EquipmentSlot.OFFHAND, this.createSpawnOffhand(offhandRandom, weaponRandom));
                // Marks the roll as done. It is saved as NewSpawn, so this block never runs again
                // for this mob.
                newSpawn = 1;
            }
        }

            return spawnGroupData;
    }

    /**
     * Hook for subclasses. This base version ignores the roll and returns a stack of
     * Items.f_41852_.
     */
    public ItemStack createSpawnWeapon(float weaponRandom) {
        return new ItemStack(Items.f_41852_);
    }

    /**
     * This base version also ignores both rolls and returns a stack of Items.f_41852_.
     */
    public ItemStack createSpawnOffhand(float offhandRandom, float weaponRandom) {
        return new ItemStack(Items.f_41852_);
    }

    /**
     * Range built by TimeUtil from 20 and 39; m_6825_ samples it with the entity's random.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * These two fields back the NeutralMob getters and setters below, which read and write them
     * with no checks.
     */
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    /**
     * Picks a fresh anger duration from PERSISTENT_ANGER_TIME and stores it through m_7870_.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    /**
     * Accepts null, which clears the stored anger target.
     */
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

}
