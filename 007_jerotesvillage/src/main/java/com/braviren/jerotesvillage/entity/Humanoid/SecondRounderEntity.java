/*
 * Defines a village mob that fights with bows, crossbows or melee weapons, raises a shield or
 * ItemTwoHanded weapon while m_5912_ is true, and takes over the targets of nearby SECOND_ROUNDER
 * entities through HelpOtherGoal. It holds 27 synced data keys: the IS_CHARGING_CROSSBOW, IS_GIANT
 * and IS_FEMALE flags, plus 24 integer type and colour values. m_8097_ gives each key its starting
 * value, and m_6518_ rolls the values once, guarded by newSpawn. m_7380_ and m_7378_ store and
 * restore them along with the shield counters. Shield state is shared by m_8107_, m_6728_ and the
 * three disable methods: the disable methods only raise shieldCoolDown, and m_8107_ counts it down
 * and derives shieldCanUse from it. Game rules decide whether shots, melee hits, blocking and
 * incoming damage wear down held items and armour.
 */
package com.braviren.jerotesvillage.entity.Humanoid;

import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorAdventurerEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorBountyHunterEntity;
import com.braviren.jerotesvillage.entity.Monster.BlamerEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.SkinEntity;
import com.braviren.jerotesvillage.entity.in.UseBowEntity;
import com.braviren.jerotesvillage.entity.in.UseCrossbowEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.jerotesvillage.goal.HelpAlliesGoal;
import com.braviren.jerotesvillage.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.BravirenVillageRangedBowAttackGoal;
import com.braviren.jerotesvillage.goal.BravirenVillageRangedCrossbowAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.item.tool.ItemTwoHanded;

import java.util.List;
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
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.Minecart;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;

import org.joml.Vector3f;

public class SecondRounderEntity extends PathfinderMob implements CrossbowAttackMob, NeutralMob, RangedAttackMob, InventoryCarrier, Npc, SkinEntity, UseCrossbowEntity, UseBowEntity, UseShieldEntity, FindEntity, BravirenVillageEntity {
    /**
     * Written by m_6136_ and read by isChargingCrossbow. Unlike every other key here, it is not
     * stored by m_7380_, so a reloaded entity starts with the false set in m_8097_.
     */
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
    /**
     * IS_GIANT and IS_FEMALE are the only keys that m_7350_ watches. A change to either calls
     * m_6210_ before the parent handler runs.
     */
    private static final EntityDataAccessor<Boolean> IS_GIANT = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_FEMALE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
    /**
     * SKIN_TYPE through OVERCOAT_COLOR each have one getter and one setter below, a starting value
     * in m_8097_, a roll in m_6518_ and an NBT key of the same spelling in m_7380_ and m_7378_.
     */
    private static final EntityDataAccessor<Integer> SKIN_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SKIN_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> EYE_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> EYE_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAIR_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HAIR_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
    /**
     * The three ADD_TYPE keys and the three BAUBLE_TYPE keys start at 0 and are filled as a chain
     * in m_6518_: the second is rolled only after the first, and the third only after the second.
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
     * Eight slots, reached through m_35311_, addToInventory and canAddToInventory. Every element
     * that m_19195_ yields from it is handed to m_19983_ in m_7472_.
     */
    private final SimpleContainer inventory = new SimpleContainer(8);
    /**
     * Stays 0 until m_6518_ has rolled appearance and gear, then becomes 1. It is saved as
     * NewSpawn, so a reloaded entity skips that roll.
     */
    public int newSpawn;
    /**
     * Ticks left before the shield may be raised. disableShield, disableShields and
     * disableShieldBreak only ever raise it; m_8107_ lowers it by one per call.
     */
    public int shieldCoolDown; //Shield Cool Down
    /**
     * The pathing setup needs the navigation built by super, so applyOpenDoorsAbility runs after
     * it. The two m_21441_ calls give closed wooden doors and unpassable rails a value of 0.0F.
     */
    public SecondRounderEntity(EntityType<SecondRounderEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 10;
        this.m_274367_(0.6F);
        this.m_21530_();
        applyOpenDoorsAbility();
        this.m_21553_(true);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    /**
     * Returns the same container object the entity uses, so changes made through it change the
     * entity's inventory.
     */
    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * Both helpers forward straight to the eight-slot container, so its size bounds what they can
     * accept.
     */
    protected ItemStack addToInventory(ItemStack itemStack) {
        return this.inventory.m_19173_(itemStack);
    }

    protected boolean canAddToInventory(ItemStack itemStack) {
        return this.inventory.m_19183_(itemStack);
    }

    /**
     * For the weapon kinds handled here, the new item wins on a higher m_41776_. On equal m_41776_
     * it wins on a higher getEnchantmentValue, and failing that on a lower m_41773_. Example: two
     * bows with m_41776_ 200 and equal enchantment, new m_41773_ 10 against old 50, gives true.
     */
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        // A held bow is only compared with another bow. Any other new item returns false, so this
        // method never swaps a bow for a different kind.
        if (oldItem.m_41720_() instanceof BowItem) {
            if (newItem.m_41720_() instanceof BowItem) {
                if (newItem.m_41776_() > oldItem.m_41776_()) {
                    return true;
                } else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                    return true;
                } else {
                    return newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_();
                }
            } else {
                return false;
            }
        } else if (oldItem.m_41720_() instanceof CrossbowItem) {
            if (newItem.m_41720_() instanceof CrossbowItem) {
                if (newItem.m_41776_() > oldItem.m_41776_()) {
                    return true;
                } else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                    return true;
                } else {
                    return newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_();
                }
            } else {
                return false;
            }
        } else if (oldItem.m_41720_() instanceof TridentItem || newItem.m_41720_() instanceof TridentItem) {
            if (newItem.m_41776_() > oldItem.m_41776_()) {
                return true;
            } else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                return true;
            } else {
                return newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_();
            }
        } else if (oldItem.m_41720_() instanceof AxeItem || newItem.m_41720_() instanceof AxeItem) {
            if (newItem.m_41776_() > oldItem.m_41776_()) {
                return true;
            } else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                return true;
            } else {
                return newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_();
            }
        } else if (oldItem.m_41720_() instanceof ShieldItem && newItem.m_41720_() instanceof ShieldItem) {
            if (newItem.m_41776_() > oldItem.m_41776_()) {
                return true;
            } else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                return true;
            } else {
                return newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_();
            }
        } else {
            return super.m_7808_(newItem, oldItem);
        }
    }

    /**
     * Does nothing here. m_6518_ still calls it with the level's random, and spawn gear is set
     * later through createSpawnWeapon and createSpawnOffhand.
     */
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficulty) { }

    /**
     * Static so it can be called without an instance. Each m_22268_ call replaces the value for
     * one attribute on the base builder from Mob.m_21552_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, (double)0.33); // Speed
        builder = builder.m_22268_(Attributes.f_22276_, (double)35); // Health
        builder = builder.m_22268_(Attributes.f_22284_, 0); // Armor
        builder = builder.m_22268_(Attributes.f_22281_, 3); // AttackDamage
        builder = builder.m_22268_(Attributes.f_22277_, (double)48); // FollowRange
        return builder;
    }

    /**
     * Parent drops run first, then each inventory element is passed to m_19983_, so container
     * contents come out in addition to what super produced.
     */
    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
        super.m_7472_(damageSource, looting, recentlyHit);
        this.inventory.m_19195_().forEach(this::m_19983_);
    }

    /**
     * The cast to GroundPathNavigation is reached only when GoalUtils.m_26894_ accepts this mob.
     * The constructor calls this once.
     */
    private void applyOpenDoorsAbility() {
        if (GoalUtils.m_26894_(this)) {
             ((GroundPathNavigation) this.m_21573_()).m_26477_(true);
        }
    }

    /**
     * Movement and attack goals go into f_21345_, target goals into f_21346_. Door opening,
     * floating and both ranged goals share priority 0, and melee follows at 1.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The bow goal gets speed 0.5, 20 and 15.0F. The crossbow goal gets 1.0 and 15.0F, and the
        // melee goal at 1 gets 1.2 and true.
        this.f_21345_.m_25352_(0, new BravirenVillageRangedBowAttackGoal<>(this, (double)0.5, 20, 15.0F));
        this.f_21345_.m_25352_(0, new BravirenVillageRangedCrossbowAttackGoal<>(this, (double)1.0, 15.0F));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.2, true));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The predicate accepts any non-null LivingEntity, so HelpOtherGoal does all real
        // filtering in its own m_8036_. The three goals at priority 1 share one level.
        this.f_21346_.m_25352_(1, new HelpOtherGoal(LivingEntity.class, false, false, (livingEntities) -> livingEntities instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntities) -> livingEntities instanceof LivingEntity));
        // BlamerEntity is targeted at priority 2 with no extra test. Players at 3 are only picked
        // when m_21674_ approves them.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, BlamerEntity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * Inner target goal that adopts another SECOND_ROUNDER's target. m_8036_ picks the entity and
     * stores it in attack, and m_8056_ hands it on when the goal starts.
     */
    class HelpOtherGoal extends NearestAttackableTargetGoal<LivingEntity> {
        @Nullable
        private LivingEntity attack;

        public HelpOtherGoal(Class<LivingEntity> entity, boolean mustSee, @Nullable boolean mustReach, Predicate<LivingEntity> predicate) {
            super(SecondRounderEntity.this, entity, 10, mustSee, mustReach, predicate);
        }

        public boolean m_8036_() {
            // When f_26049_ is positive, the search goes on only when the random
            // m_188503_(f_26049_) gives 0. Any other result ends the check at once.
            if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
                return false;
            } else if (this.f_26135_.m_5448_() != null) {
                return false;
            } else {
                if (this.f_26135_.m_5448_() instanceof Player) {
                    Player player = (Player) this.f_26135_.m_5448_();
                    if (player.m_7500_() || player.m_5833_()) return false;
                }
                // Collects every LivingEntity whose box meets this mob's bounds grown by 32 on
                // each axis, about a 64-wide cube plus the mob's own size.
                List<LivingEntity> list = SecondRounderEntity.this.m_9236_().m_45976_(LivingEntity.class, SecondRounderEntity.this.m_20191_().m_82377_(32.0, 32.0, 32.0));
                // Stays at Double.MAX_VALUE and is never lowered, so the distance test in the loop
                // passes for any finite squared distance. The first match in list order wins.
                double maxDistance = Double.MAX_VALUE;

                for(LivingEntity seconder : list) {
                    // Candidates must pass isSecondRounder and fail both isMeror and
                    // isWildernessGiant. This mob's own target must still be null.
                    if (seconder != null && !(SecondRounderEntity.this.m_20280_(seconder) > maxDistance) && SecondRounderEntity.this.m_5448_() == null && SecondRounderEntity.this.isSecondRounder(seconder.m_6095_()) && !SecondRounderEntity.this.isMeror(seconder.m_6095_()) && !SecondRounderEntity.this.isWildernessGiant(seconder.m_6095_())) {
                        // Only the exact SECOND_ROUNDER type is helped. This mob also appears in
                        // the list, but its own target is null here, so the next test rejects it.
                        if (seconder.m_6095_() == BravirenVillageEntityType.SECOND_ROUNDER.get()) {
                            // The cast to PathfinderMob relies on that type check. The adopted
                            // target must be attackable (m_6779_), of a type m_6549_ allows, and
                            // allied (m_7307_) with neither this mob nor the helper.
                            if (((PathfinderMob)seconder).m_5448_() != null && SecondRounderEntity.this.m_6779_(((PathfinderMob)seconder).m_5448_()) && SecondRounderEntity.this.m_6549_(((PathfinderMob)seconder).m_5448_().m_6095_()) && SecondRounderEntity.this.m_5448_() == null && !((PathfinderMob)seconder).m_5448_().m_7307_(SecondRounderEntity.this) && !((PathfinderMob)seconder).m_5448_().m_7307_(seconder)) {
                                this.attack = ((PathfinderMob)seconder).m_5448_();
                                return true;
                            }
                        }
                    }
                }

                return false;
            }
        }

        /**
         * m_26070_ gets the entity chosen in m_8036_ before the parent start runs. m_8056_
         * therefore depends on m_8036_ having returned true first.
         */
        public void m_8056_() {
            this.m_26070_(this.attack);
            super.m_8056_();
        }
    }

    /**
     * Bows and crossbows in the main hand get separate firing paths. With the range game rule on,
     * a non-crossbow main-hand item then loses one point of durability per shot.
     */
    public void m_6504_(LivingEntity target, float distanceFactor) {
        if (this.m_21205_().m_41720_() instanceof BowItem) {
            // m_6298_ gets the stack from the hand that ProjectileUtil.m_37297_ picks for
            // Items.f_42411_, and returns the projectile stack that getArrow turns into an arrow.
            ItemStack itemstack = this.m_6298_(this.m_21120_(ProjectileUtil.m_37297_(this, Items.f_42411_)));
            AbstractArrow abstractarrow = this.getArrow(itemstack, distanceFactor);
            double d0 = target.m_20185_() - this.m_20185_();
            // The vertical aim is at one third of the target's height via m_20227_, measured from
            // the arrow's own position rather than the mob's.
            double d1 = target.m_20227_(0.3333333333333333D) - abstractarrow.m_20186_();
            double d2 = target.m_20189_() - this.m_20189_();
            double d3 = Math.sqrt(d0 * d0 + d2 * d2);
            // The horizontal distance lifts the vertical aim by 0.2 per block. Example: d0 = 12
            // and d2 = 16 give d3 = 20, which adds about 4 to d1. Speed is 1.6F and spread is
            // 0.0F.
            abstractarrow.m_6686_(d0, d1 + (double)(d3 * (double)0.2F), d2, 1.6F, 0.0F);
            // The sound plays only when m_20067_ is false. Its pitch is 1.0F divided by 0.8F plus
            // up to 0.4F of a random float.
            if (!this.m_20067_()) {
                this.m_5496_(SoundEvents.f_11687_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            }
            this.m_9236_().m_7967_(abstractarrow);
        }
        // This is a separate if, not an else. Crossbow firing is delegated wholly to
        // performBravirenVillageCrossbowAttack at the same 1.6F speed.
        if (this.m_21205_().m_41720_() instanceof CrossbowItem) {
            performBravirenVillageCrossbowAttack(this, 1.6F);
        }
        if (m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_RANGE_CAN_BREAK)) {
            ItemStack hand = this.m_6844_(EquipmentSlot.MAINHAND);
            // Crossbows are left out here, so only bows and other held items are worn down by this
            // rule. The callback passes MAINHAND to m_21166_ when the stack breaks.
            if (!(hand.m_41720_() instanceof CrossbowItem)) {
                hand.m_41622_(1, this, (player) -> {
                    player.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
    }

    /**
     * Only ProjectileWeaponItem stacks get a projectile. The item's own m_6442_ predicate chooses
     * which stack ProjectileWeaponItem.m_43010_ returns for this mob.
     */
    public ItemStack m_6298_(ItemStack weaponStack) {
        if (weaponStack.m_41720_() instanceof ProjectileWeaponItem) {
            Predicate<ItemStack> predicate = ((ProjectileWeaponItem)weaponStack.m_41720_()).m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            // When m_41619_ is true for the found stack, a fresh Items.f_42412_ stack is returned
            // instead, so a bow user always has something to shoot. Non-projectile weapons get
            // ItemStack.f_41583_.
            return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
        } else {
            return ItemStack.f_41583_;
        }
    }

    /**
     * The hand comes from ProjectileUtil.m_37297_ for the main-hand item. CrossbowItem.m_40887_
     * fires only when m_21055_ accepts that item, with spread 0.0F.
     */
    public void performBravirenVillageCrossbowAttack(LivingEntity living, float velocity) {
        InteractionHand interactionhand = ProjectileUtil.m_37297_(living, (Item)(living.m_21205_().m_41720_()));
        ItemStack itemstack = living.m_21120_(interactionhand);
        if (living.m_21055_((Item)(living.m_21205_().m_41720_()))) {
            CrossbowItem.m_40887_(living.m_9236_(), living, interactionhand, itemstack, velocity, 0.0F);
        }
        // m_5847_ runs whether or not the crossbow fired. In this class it resets f_20891_, the
        // counter that updateNoActionTime raises.
        this.m_5847_();
    }

    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    /**
     * Only the synced flag is set. It is not saved, so a charge in progress is lost on reload.
     */
    public void m_6136_(boolean charging) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, charging);
    }

    /**
     * Ignores the crossbow stack and the velocity argument and always passes 1.6F to m_32322_.
     */
    public void m_5811_(LivingEntity living, ItemStack crossbow, Projectile projectile, float velocity) {
        m_32322_(this, living, projectile, velocity, 1.6F);
    }

    /**
     * Resets the same f_20891_ counter that updateNoActionTime increments in m_8107_.
     */
    public void m_5847_() {
        this.f_20891_ = 0;
    }

    protected AbstractArrow getArrow(ItemStack arrowStack, float velocity) {
        return ProjectileUtil.m_37300_(this, arrowStack, velocity);
    }

    /**
     * Bows and crossbows are always accepted. Anything else is left to super.m_5886_.
     */
    public boolean m_5886_(ProjectileWeaponItem weaponItem) {
        return weaponItem instanceof BowItem || weaponItem instanceof CrossbowItem || super.m_5886_(weaponItem);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // When m_21275_ is true for the source, the fixed f_12346_ sound plays. Otherwise the
        // sound comes from the damage type's m_269415_().f_268686_().
        return this.m_21275_(damageSource) ? SoundEvents.f_12346_ : damageSource.m_269415_().f_268686_().m_269402_();
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12322_;
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    /**
     * Returns 1.9F for every pose and dimension, including when IS_GIANT is set.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 1.9F;
    }

    /**
     * Returns false whatever the distance to the nearest player.
     */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Without an m_20202_ entity, this mob's own box is used. With one, the horizontal extents of
     * both boxes are joined, while the vertical extent stays this mob's.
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

        // sqrt(2.04) is about 1.4283; minus 0.6 gives about 0.8283 added on each horizontal side.
        aabb = aabb.m_82377_((double)Math.sqrt(2.0399999618530273D) - (double)0.6F, 0.0D, (double)Math.sqrt(2.0399999618530273D) - (double)0.6F);
        // Adds 0.5 on every axis. Together with the previous step, each horizontal side grows by
        // about 1.3283 and each vertical side by 0.5.
        return aabb.m_82377_((double)0.5F, (double)0.5F, (double)0.5F);
    }

    protected Vector3f m_292594_(Entity entity, EntityDimensions entityDimensions, float scale) {
        // Offset is straight up: entityDimensions.f_20378_ plus 0.0625 times scale. At scale 1
        // that is f_20378_ + 0.0625, with no sideways shift.
        return new Vector3f(0.0F, entityDimensions.f_20378_ + 0.0625F * scale, 0.0F);
    }

    protected float m_292595_(Entity entity) {
        return -0.7F;
    }

    /**
     * Returns 0.0 when m_6162_ is true, otherwise -0.45.
     */
    public double getMyRidingOffset() {
        return this.m_6162_() ? 0.0D : -0.45D;
    }

    /**
     * Starts at 1. m_8107_ rewrites it on each call from shieldCoolDown, and the disable methods
     * set it to 0.
     */
    public int shieldCanUse = 1; //Shield can use

    /**
     * Needs both a 1 in shieldCanUse and a non-positive shieldCoolDown. m_8107_ checks it before
     * raising an off-hand shield.
     */
    public boolean ShieldIsUse() {
        return shieldCanUse == 1 && shieldCoolDown <= 0;
    }

    /**
     * Each getter and setter below reads or writes one synced key through m_20088_. m_6518_ writes
     * them once on first spawn and m_7378_ writes them on load.
     */
    public boolean isGiant() {
        return this.m_20088_().m_135370_(IS_GIANT);
    }

    public void setGiant(boolean isGiant) {
        this.m_20088_().m_135381_(IS_GIANT, isGiant);
    }

    public boolean IsFemale() {
        return this.m_20088_().m_135370_(IS_FEMALE);
    }

    public void setFemale(boolean isFemale) {
        this.m_20088_().m_135381_(IS_FEMALE, isFemale);
    }

    /**
     * The Type and Color pairs hold plain integers with no range checks here. m_6518_ fills them
     * from m_216339_ with the bounds written there.
     */
    public int SkinType() {
        return this.m_20088_().m_135370_(SKIN_TYPE);
    }

    public void setSkinType(int skinType) {
        this.m_20088_().m_135381_(SKIN_TYPE, skinType);
    }

    public int SkinColor() {
        return this.m_20088_().m_135370_(SKIN_COLOR);
    }

    public void setSkinColor(int skinColor) {
        this.m_20088_().m_135381_(SKIN_COLOR, skinColor);
    }

    public int EyeType() {
        return this.m_20088_().m_135370_(EYE_TYPE);
    }

    public void setEyeType(int eyeType) {
        this.m_20088_().m_135381_(EYE_TYPE, eyeType);
    }

    public int EyeColor() {
        return this.m_20088_().m_135370_(EYE_COLOR);
    }

    public void setEyeColor(int eyeColor) {
        this.m_20088_().m_135381_(EYE_COLOR, eyeColor);
    }

    public int HairType() {
        return this.m_20088_().m_135370_(HAIR_TYPE);
    }

    public void setHairType(int hairType) {
        this.m_20088_().m_135381_(HAIR_TYPE, hairType);
    }

    public int HairColor() {
        return this.m_20088_().m_135370_(HAIR_COLOR);
    }

    public void setHairColor(int hairColor) {
        this.m_20088_().m_135381_(HAIR_COLOR, hairColor);
    }

    public int AddType_1() {
        return this.m_20088_().m_135370_(ADD_TYPE_1);
    }

    public void setAddType_1(int addType) {
        this.m_20088_().m_135381_(ADD_TYPE_1, addType);
    }

    public int AddType_2() {
        return this.m_20088_().m_135370_(ADD_TYPE_2);
    }

    public void setAddType_2(int addType) {
        this.m_20088_().m_135381_(ADD_TYPE_2, addType);
    }

    public int AddType_3() {
        return this.m_20088_().m_135370_(ADD_TYPE_3);
    }

    public void setAddType_3(int addType) {
        this.m_20088_().m_135381_(ADD_TYPE_3, addType);
    }

    public int JacketType() {
        return this.m_20088_().m_135370_(JACKET_TYPE);
    }

    public void setJacketType(int jacketType) {
        this.m_20088_().m_135381_(JACKET_TYPE, jacketType);
    }

    public int JacketColor() {
        return this.m_20088_().m_135370_(JACKET_COLOR);
    }

    public void setJacketColor(int jacketColor) {
        this.m_20088_().m_135381_(JACKET_COLOR, jacketColor);
    }

    public int PantsType() {
        return this.m_20088_().m_135370_(PANTS_TYPE);
    }

    public void setPantsType(int pantsType) {
        this.m_20088_().m_135381_(PANTS_TYPE, pantsType);
    }

    public int PantsColor() {
        return this.m_20088_().m_135370_(PANTS_COLOR);
    }

    public void setPantsColor(int pantsColor) {
        this.m_20088_().m_135381_(PANTS_COLOR, pantsColor);
    }

    public int GlovesType() {
        return this.m_20088_().m_135370_(GLOVES_TYPE);
    }

    public void setGlovesType(int glovesType) {
        this.m_20088_().m_135381_(GLOVES_TYPE, glovesType);
    }

    public int GlovesColor() {
        return this.m_20088_().m_135370_(GLOVES_COLOR);
    }

    public void setGlovesColor(int glovesColor) {
        this.m_20088_().m_135381_(GLOVES_COLOR, glovesColor);
    }

    public int BaubleType_1() {
        return this.m_20088_().m_135370_(BAUBLE_TYPE_1);
    }

    public void setBaubleType_1(int baubleType) {
        this.m_20088_().m_135381_(BAUBLE_TYPE_1, baubleType);
    }

    public int BaubleType_2() {
        return this.m_20088_().m_135370_(BAUBLE_TYPE_2);
    }

    public void setBaubleType_2(int baubleType) {
        this.m_20088_().m_135381_(BAUBLE_TYPE_2, baubleType);
    }

    public int BaubleType_3() {
        return this.m_20088_().m_135370_(BAUBLE_TYPE_3);
    }

    public void setBaubleType_3(int baubleType) {
        this.m_20088_().m_135381_(BAUBLE_TYPE_3, baubleType);
    }

    public int ShoesType() {
        return this.m_20088_().m_135370_(SHOES_TYPE);
    }

    public void setShoesType(int shoesType) {
        this.m_20088_().m_135381_(SHOES_TYPE, shoesType);
    }

    public int ShoesColor() {
        return this.m_20088_().m_135370_(SHOES_COLOR);
    }

    public void setShoesColor(int shoesColor) {
        this.m_20088_().m_135381_(SHOES_COLOR, shoesColor);
    }

    public int HatType() {
        return this.m_20088_().m_135370_(HAT_TYPE);
    }

    public void setHatType(int shoesType) {
        this.m_20088_().m_135381_(HAT_TYPE, shoesType);
    }

    public int HatColor() {
        return this.m_20088_().m_135370_(HAT_COLOR);
    }

    public void setHatColor(int shoesColor) {
        this.m_20088_().m_135381_(HAT_COLOR, shoesColor);
    }

    public int OvercoatType() {
        return this.m_20088_().m_135370_(OVERCOAT_TYPE);
    }

    public void setOvercoatType(int shoesType) {
        this.m_20088_().m_135381_(OVERCOAT_TYPE, shoesType);
    }

    public int OvercoatColor() {
        return this.m_20088_().m_135370_(OVERCOAT_COLOR);
    }

    public void setOvercoatColor(int shoesColor) {
        this.m_20088_().m_135381_(OVERCOAT_COLOR, shoesColor);
    }

    /**
     * Custom keys are written after super.m_7380_. IS_CHARGING_CROSSBOW is the only synced key
     * left out.
     */
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("NewSpawn", this.newSpawn);
        nbt.m_128379_("IsGiant", this.isGiant());
        nbt.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        nbt.m_128405_("ShieldCanUse", this.shieldCanUse);
        nbt.m_128379_("IsFemale", this.IsFemale());
        nbt.m_128405_("SkinType", this.SkinType());
        nbt.m_128405_("SkinColor", this.SkinColor());
        nbt.m_128405_("EyeType", this.EyeType());
        nbt.m_128405_("EyeColor", this.EyeColor());
        nbt.m_128405_("HairType", this.HairType());
        nbt.m_128405_("HairColor", this.HairColor());
        nbt.m_128405_("AddType_1", this.AddType_1());
        nbt.m_128405_("AddType_2", this.AddType_2());
        nbt.m_128405_("AddType_3", this.AddType_3());
        nbt.m_128405_("JacketType", this.JacketType());
        nbt.m_128405_("JacketColor", this.JacketColor());
        nbt.m_128405_("PantsType", this.PantsType());
        nbt.m_128405_("PantsColor", this.PantsColor());
        nbt.m_128405_("GlovesType", this.GlovesType());
        nbt.m_128405_("GlovesColor", this.GlovesColor());
        nbt.m_128405_("BaubleType_1", this.BaubleType_1());
        nbt.m_128405_("BaubleType_2", this.BaubleType_2());
        nbt.m_128405_("BaubleType_3", this.BaubleType_3());
        nbt.m_128405_("ShoesType", this.ShoesType());
        nbt.m_128405_("ShoesColor", this.ShoesColor());
        nbt.m_128405_("HatType", this.HatType());
        nbt.m_128405_("HatColor", this.HatColor());
        nbt.m_128405_("OvercoatType", this.OvercoatType());
        nbt.m_128405_("OvercoatColor", this.OvercoatColor());
        // m_21678_ and m_252802_ run after all custom keys. m_7378_ calls its own pair of helpers
        // in the same trailing position.
        this.m_21678_(nbt);
        this.m_252802_(nbt);
    }

    /**
     * Reads back every key written by m_7380_, boolean keys with m_128471_ and integer keys with
     * m_128451_, through the same setters that m_6518_ uses.
     */
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        this.newSpawn = nbt.m_128451_("NewSpawn");
        this.setGiant(nbt.m_128471_("IsGiant"));
        this.shieldCoolDown = nbt.m_128451_("ShieldCoolDown");
        // The loaded shieldCanUse lasts only until the next m_8107_ call, which sets it again from
        // shieldCoolDown.
        this.shieldCanUse = nbt.m_128451_("ShieldCanUse");
        this.setFemale(nbt.m_128471_("IsFemale"));
        this.setSkinType(nbt.m_128451_("SkinType"));
        this.setSkinColor(nbt.m_128451_("SkinColor"));
        this.setEyeType(nbt.m_128451_("EyeType"));
        this.setEyeColor(nbt.m_128451_("EyeColor"));
        this.setHairType(nbt.m_128451_("HairType"));
        this.setHairColor(nbt.m_128451_("HairColor"));
        this.setAddType_1(nbt.m_128451_("AddType_1"));
        this.setAddType_2(nbt.m_128451_("AddType_2"));
        this.setAddType_3(nbt.m_128451_("AddType_3"));
        this.setJacketType(nbt.m_128451_("JacketType"));
        this.setJacketColor(nbt.m_128451_("JacketColor"));
        this.setPantsType(nbt.m_128451_("PantsType"));
        this.setPantsColor(nbt.m_128451_("PantsColor"));
        this.setGlovesType(nbt.m_128451_("GlovesType"));
        this.setGlovesColor(nbt.m_128451_("GlovesColor"));
        this.setBaubleType_1(nbt.m_128451_("BaubleType_1"));
        this.setBaubleType_2(nbt.m_128451_("BaubleType_2"));
        this.setBaubleType_3(nbt.m_128451_("BaubleType_3"));
        this.setShoesType(nbt.m_128451_("ShoesType"));
        this.setShoesColor(nbt.m_128451_("ShoesColor"));
        this.setHatType(nbt.m_128451_("HatType"));
        this.setHatColor(nbt.m_128451_("HatColor"));
        this.setOvercoatType(nbt.m_128451_("OvercoatType"));
        this.setOvercoatColor(nbt.m_128451_("OvercoatColor"));
        this.m_147285_(this.m_9236_(), nbt);
        this.m_253224_(nbt);
    }

    /**
     * All 27 accessors defined at the top get a starting value here, and the getters and setters
     * only touch keys from this list. Most type and colour keys start at 1. The ADD, BAUBLE,
     * GLOVES, HAT and OVERCOAT types start at 0.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(IS_GIANT, false);
        this.f_19804_.m_135372_(IS_CHARGING_CROSSBOW, false);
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
     * Handles only IS_GIANT and IS_FEMALE; every key, those two included, is then passed on to
     * super.m_7350_.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> entity) {
        if (IS_GIANT.equals(entity)) {
            m_6210_();
        }
        if (IS_FEMALE.equals(entity)) {
            m_6210_();
        }
        super.m_7350_(entity);
    }

    /**
     * The chat line is sent only when m_5912_ is false, the level is not m_5776_ and the player is
     * a ServerPlayer. The result of super.m_6071_ is returned either way, so the message never
     * takes over the interaction.
     */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!this.m_5912_() && !m_9236_().m_5776_() && player instanceof ServerPlayer serverPlayer) {
            // Uses the translation key talk.jerotesvillage.normal with the mob's m_5446_ as its
            // only argument, styled white.
            serverPlayer.m_213846_(Component.m_237110_("talk.jerotesvillage.normal", new Object[]{this.m_5446_()}).m_130940_(ChatFormatting.WHITE));
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Per-tick logic runs after super. In order it handles regeneration, the f_20891_ counter,
     * server-side m_21666_, dropping player targets, the shield cooldown, breaking vehicles, and
     * finally raising or lowering a shield or two-handed item.
     */
    public void m_8107_() {
        super.m_8107_();

        // m_188503_(900) must give exactly 1 and f_20919_ must be 0. Only then does m_5634_ get 3.
        if (f_19796_.m_188503_(900) == 1 && f_20919_ == 0) {
            this.m_5634_(3);
        }

        this.m_21203_();
        this.updateNoActionTime();

        // The cast to ServerLevel is reached only when f_46443_ is false.
        if (!this.m_9236_().f_46443_) {
            m_21666_((ServerLevel)this.m_9236_(), true);
        }

        // A player target for which m_7500_ or m_5833_ is true is cleared, and m_21561_(false) is
        // called. HelpOtherGoal checks neither flag before taking a target.
        if (this.m_5448_() != null && this.m_5448_() instanceof Player) {
            Player player1 = (Player) this.m_5448_();
            if (player1.m_7500_() || player1.m_5833_()) {
                this.m_6710_(null);
                this.m_21561_(false);
            }
        }

        // Example: disableShield sets 100. After the 100th call this reaches 0, and the check
        // below sets shieldCanUse back to 1 in that same call.
        if (shieldCoolDown > 0) {
            --shieldCoolDown;
            shieldCanUse = 0;
        }

        // A separate test rather than an else, so the call that brings the counter to 0 also
        // reopens the shield.
        if (shieldCoolDown <= 0) {
            shieldCanUse = 1;
        }

        // Only while m_5912_ is true: the mob swings its main hand, calls m_8127_, drops
        // boat.m_38369_() and removes the boat with m_146870_.
        if (this.m_20202_() instanceof Boat boat) {
            if (this.m_5912_()) {
                this.m_6674_(InteractionHand.MAIN_HAND);
                this.m_8127_();
                this.m_19998_(boat.m_38369_());
                boat.m_146870_();
            }
        }

        // Same steps as for a boat, except the drop is always Items.f_42449_, whatever kind of
        // minecart this is.
        if (this.m_20202_() instanceof Minecart minecart) {
            if (this.m_5912_()) {
                this.m_6674_(InteractionHand.MAIN_HAND);
                this.m_8127_();
                this.m_19998_(Items.f_42449_);
                minecart.m_146870_();
            }
        }

        // The off-hand shield comes first and needs ShieldIsUse. The main-hand ItemTwoHanded comes
        // second and needs an empty off hand and f_20921_ <= 0.0F.
        if (this.m_5912_()) {
            if (this.ShieldIsUse() && this.m_21206_().m_41720_() instanceof ShieldItem) {
                this.m_6672_(InteractionHand.OFF_HAND);
            } else {
                if (this.m_21205_().m_41720_() instanceof ItemTwoHanded && this.m_21206_().m_41619_() && this.f_20921_ <= 0.0F) {
                    this.m_6672_(InteractionHand.MAIN_HAND);
                } else {
                    // Neither raise branch applied. m_5810_ is called only when f_20935_ already
                    // holds a shield or ItemTwoHanded, so other items in use are left alone.
                    if (this.f_20935_.m_41720_() instanceof ShieldItem || this.f_20935_.m_41720_() instanceof ItemTwoHanded) {
                        this.m_5810_();
                    }
                }
            }
        } else {
            // Outside m_5912_, the same shield and ItemTwoHanded test decides whether m_5810_
            // runs.
            if (this.f_20935_.m_41720_() instanceof ShieldItem || this.f_20935_.m_41720_() instanceof ItemTwoHanded) {
                this.m_5810_();
            }
        }
    }

    /**
     * Only when m_213856_ is above 0.5F. The cast truncates the sum, so the step adds exactly 1
     * for non-negative counts; 7 + 1.1 = 8.1 becomes 8.
     */
    protected void updateNoActionTime() {
        float f = this.m_213856_();
        if (f > 0.5F) {
            this.f_20891_ = (int) ((double) this.f_20891_ + 1.1);
        }
    }

    /**
     * With the melee game rule on, the main-hand item loses one point of durability before
     * super.m_7327_ runs, even if that call then returns false.
     */
    public boolean m_7327_(Entity target) {
        if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
            ItemStack hand = this.m_21205_();
            hand.m_41622_(1, this, (player) -> {
                player.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        return super.m_7327_(target);
    }

    /**
     * All three shield penalties are tried in turn after the parent handling. Each only raises
     * shieldCoolDown, so the largest wins. Example: a strength of 60 followed by disableShield
     * leaves 100, while a strength of 200 stays at 200.
     */
    protected void m_6728_(LivingEntity livingEntity) {
        super.m_6728_(livingEntity);
        if (livingEntity instanceof BreakShieldEntity breakShieldEntity) {
            this.disableShieldBreak(breakShieldEntity.getShieldBreakStrength());
        }
        // Triggered when the attacker's main-hand item reports canDisableShield for the item in
        // f_20935_, or when m_213824_ is true for the attacker.
        if (livingEntity.m_21205_().canDisableShield(this.f_20935_, this, livingEntity) || livingEntity.m_213824_()) {
            this.disableShield();
        }
        // Runs after every m_6728_ call, so any hit has its own 15 percent chance below.
        this.disableShields();
    }


    /**
     * Arrows with a positive m_36796_ and sources in the DamageTypeTags.f_276146_ tag never count
     * as blocked. A source with no m_7270_ position returns false.
     */
    public boolean isDamageSourceBlocks(DamageSource source) {
        Entity entity = source.m_7640_();
        boolean flag = entity instanceof AbstractArrow && ((AbstractArrow) entity).m_36796_() > 0;

        if (!source.m_269533_(DamageTypeTags.f_276146_) && !flag) {
            Vec3 vec3 = source.m_7270_();
            if (vec3 != null) {
                Vec3 vec31 = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vec32 = vec3.m_82505_(this.m_20182_());
                // The vertical part is set to zero before normalising, so height differences do
                // not affect the answer. Blocked means m_82526_ with the m_20171_ view vector is
                // below zero.
                vec32 = new Vec3(vec32.f_82479_, 0.0D, vec32.f_82481_).m_82541_();
                return vec32.m_82526_(vec31) < 0.0;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Every gate must pass: the shield game rule is on, f_20935_ can perform SHIELD_BLOCK, and
     * damage is at least 3.0F. A blow of 2.9F costs nothing.
     */
    protected void m_7909_(float damage) {
        if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_SHIELD_CAN_BREAK)) {
            if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK)) {
                if (damage >= 3.0F) {
                    // The durability cost is 1 plus Mth.m_14143_(damage). The hand is read from
                    // m_7655_ before the damage call, so the break callback and the slot clearing
                    // use the same hand.
                    int i = 1 + Mth.m_14143_(damage);
                    InteractionHand hand = this.m_7655_();
                    this.f_20935_.m_41622_(i, this, (player) -> {
                        player.m_21190_(hand);
                    });
                    // After a break, the matching equipment slot and f_20935_ are both set to
                    // ItemStack.f_41583_. The sound pitch is 0.8F plus 0.4 times a random float.
                    if (this.f_20935_.m_41619_()) {
                        if (hand == InteractionHand.MAIN_HAND) {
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
    }

    /**
     * Guarantees a cooldown of at least 100 and never shortens a longer one. It then zeroes
     * shieldCanUse and calls m_5810_ at once.
     */
    public void disableShield() {
        if (shieldCoolDown < 100) {
            shieldCoolDown = 100;
        }
        shieldCanUse = 0;
        this.m_5810_();
    }

    /**
     * Applies the same 100-tick penalty only when m_188501_ gives less than 0.15.
     */
    public void disableShields() {
        if (this.f_19796_.m_188501_() < 0.15) {
            if (shieldCoolDown < 100) {
                shieldCoolDown = 100;
            }
            shieldCanUse = 0;
            this.m_5810_();
        }
    }

    /**
     * Like disableShield, but with a caller-given minimum. A tick of 0 or less leaves the counter
     * alone while still zeroing shieldCanUse and calling m_5810_.
     */
    public void disableShieldBreak(int tick) {
        if (shieldCoolDown < tick) {
            shieldCoolDown = tick;
        }
        shieldCanUse = 0;
        this.m_5810_();
    }

    /**
     * With the armour game rule on, each worn ArmorItem piece loses a quarter of the damage, at
     * least 1. Negative damage skips everything.
     */
    protected void m_6472_(DamageSource source, float damage) {
        if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_ARMOR_CAN_BREAK)) {
            if (damage >= 0) {
                // Examples: 10 becomes 2.5 and the cast gives 2 per piece; 2 becomes 0.5 and is
                // raised to 1; 0 is also raised to 1.
                damage /= 4;
                if (damage < 1) {
                    damage = 1;
                }
                ItemStack head = this.m_6844_(EquipmentSlot.HEAD);
                ItemStack chest = this.m_6844_(EquipmentSlot.CHEST);
                ItemStack legs = this.m_6844_(EquipmentSlot.LEGS);
                ItemStack feet = this.m_6844_(EquipmentSlot.FEET);

                // For DamageTypes.f_268468_ sources, no armour is worn down at all if the head
                // item's m_41475_ is true or the source is in DamageTypeTags.f_268490_.
                if (source.m_276093_(DamageTypes.f_268468_)) {
                    if (head.m_41720_().m_41475_() || source.m_269533_(DamageTypeTags.f_268490_)) {
                        return;
                    }
                }

                // Each of the four slots is checked on its own, so only pieces that are ArmorItem
                // take durability loss.
                if (head.m_41720_() instanceof ArmorItem) {
                    head.m_41622_((int) damage, this, (player) -> {
                        player.m_21166_(EquipmentSlot.HEAD);
                    });
                }
                if (chest.m_41720_() instanceof ArmorItem) {
                    chest.m_41622_((int) damage, this, (player) -> {
                        player.m_21166_(EquipmentSlot.CHEST);
                    });
                }
                if (legs.m_41720_() instanceof ArmorItem) {
                    legs.m_41622_((int) damage, this, (player) -> {
                        player.m_21166_(EquipmentSlot.LEGS);
                    });
                }
                if (feet.m_41720_() instanceof ArmorItem) {
                    feet.m_41622_((int) damage, this, (player) -> {
                        player.m_21166_(EquipmentSlot.FEET);
                    });
                }
            }
        }
    }

    /**
     * Refuses any type that passes isSecondRounder and fails both isMeror and isWildernessGiant.
     * HelpOtherGoal relies on this to avoid adopting such targets.
     */
    public boolean m_6549_(EntityType<?> target) {
        if (isSecondRounder(target) && !isMeror(target) && !isWildernessGiant(target)) return false;
        return super.m_6549_(target);
    }

    /**
     * Returns the spawnGroupData it was given, not the value from super.m_6518_. The whole roll is
     * skipped for CONVERSION spawns and for any mob whose newSpawn is already 1.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag dataTag) {
        super.m_6518_(level, difficulty, spawnType, spawnGroupData, dataTag);
        if (spawnType != MobSpawnType.CONVERSION) {
            if (this.newSpawn == 0) {
                RandomSource r = level.m_213780_();
                this.m_213945_(r, difficulty);
                this.m_213946_(r, difficulty);

                // The IS_FEMALE flag is set when a random float falls below 0.5F; otherwise it
                // keeps false from m_8097_.
                if (level.m_213780_().m_188501_() < 0.5F) {
                    this.setFemale(true);
                }

                //skin
                this.setSkinType(1);
                // SKIN_TYPE is always 1. Only SKIN_COLOR is rolled.
                this.setSkinColor(level.m_213780_().m_216339_(1, 8));

                //eye
                if (level.m_213780_().m_188501_() < 0.03F) {
                    // Reached only when a random float falls below 0.03F; otherwise EYE_TYPE stays
                    // 1. EYE_COLOR is always 1.
                    this.setEyeType(level.m_213780_().m_216339_(1, 4));
                } else {
                    this.setEyeType(1);
                }
                this.setEyeColor(1);

                //add
                if (level.m_213780_().m_188501_() < 0.2F) {
                    // The thresholds 0.2F, 0.3F and 0.4F are nested, so the third roll needs all
                    // three floats to pass; the thresholds multiply to 0.024.
                    this.setAddType_1(level.m_213780_().m_216339_(1, 8));
                    if (level.m_213780_().m_188501_() < 0.3F) {
                        this.setAddType_2(level.m_213780_().m_216339_(1, 8));
                        // A second value equal to the first is set to 0.
                        if (this.AddType_1() == this.AddType_2()) {
                            this.setAddType_2(0);
                        }
                        if (level.m_213780_().m_188501_() < 0.4F) {
                            this.setAddType_3(level.m_213780_().m_216339_(1, 8));
                            // The third value is compared only with the second, so it may still
                            // equal the first.
                            if (this.AddType_2() == this.AddType_3()) {
                                this.setAddType_3(0);
                            }
                        }
                    }
                }

                //hair
                this.setHairType(level.m_213780_().m_216339_(0, 16));
                // Hair type may be 0, unlike most other types. Hair colour starts its range at 1.
                this.setHairColor(level.m_213780_().m_216339_(1, 16));

                //jacket
                this.setJacketType(level.m_213780_().m_216339_(1, 8));
                this.setJacketColor(level.m_213780_().m_216339_(1, 16));

                //pants
                this.setPantsType(level.m_213780_().m_216339_(1, 8));
                this.setPantsColor(level.m_213780_().m_216339_(1, 16));

                //gloves
                this.setGlovesType(level.m_213780_().m_216339_(1, 8));
                this.setGlovesColor(level.m_213780_().m_216339_(1, 16));

                //baubles
                if (level.m_213780_().m_188501_() < 0.2F) {
                    // Same nested 0.2F, 0.3F, 0.4F chain and duplicate rules as the ADD_TYPE keys.
                    this.setBaubleType_1(level.m_213780_().m_216339_(1, 8));
                    if (level.m_213780_().m_188501_() < 0.3F) {
                        this.setBaubleType_2(level.m_213780_().m_216339_(1, 8));
                        if (this.BaubleType_1() == this.BaubleType_2()) {
                            this.setBaubleType_2(0);
                        }
                        if (level.m_213780_().m_188501_() < 0.4F) {
                            this.setBaubleType_3(level.m_213780_().m_216339_(1, 8));
                            if (this.BaubleType_2() == this.BaubleType_3()) {
                                this.setBaubleType_3(0);
                            }
                        }
                    }
                }

                //shoes
                this.setShoesType(level.m_213780_().m_216339_(1, 8));
                // Shoe colour uses m_216339_(1, 8), while the other colour rolls here use (1, 16).
                this.setShoesColor(level.m_213780_().m_216339_(1, 8));

                //hat
                if (level.m_213780_().m_188501_() < 0.2F) {
                    this.setHatType(level.m_213780_().m_216339_(1, 8));
                }
                // Hat colour is rolled even when the hat type stays 0.
                this.setHatColor(level.m_213780_().m_216339_(1, 16));

                //overcoat
                if (this.m_6095_() == BravirenVillageEntityType.SECOND_ROUNDER.get()) {
                    // The overcoat type comes from m_6095_, so an entity of another type running
                    // this method gets 2 to 5 for the listed MEROR types and 0 for any other.
                    this.setOvercoatType(1);
                } else {
                    if (this.m_6095_() == BravirenVillageEntityType.MEROR.get()) {
                        this.setOvercoatType(2);
                    } else if (this.m_6095_() == BravirenVillageEntityType.MEROR_ADVENTURER.get()) {
                        this.setOvercoatType(3);
                    } else if (this.m_6095_() == BravirenVillageEntityType.MEROR_MERCHANT.get()) {
                        this.setOvercoatType(4);
                    } else if (this.m_6095_() == BravirenVillageEntityType.MEROR_BOUNTY_HUNTER.get()) {
                        this.setOvercoatType(5);
                    } else {
                        this.setOvercoatType(0);
                    }
                }
                this.setOvercoatColor(level.m_213780_().m_216339_(1, 16));

                // The equipment floats come from f_19796_, not from the level random used above.
                float mainHand = this.f_19796_.m_188501_();
                float offHand = this.f_19796_.m_188501_();
                // For MerorAdventurerEntity and MerorBountyHunterEntity, offHand is set to
                // mainHand, so both equipment choices share one roll.
                if (this instanceof MerorAdventurerEntity|| this instanceof MerorBountyHunterEntity) {
                    offHand = mainHand;
                }
                // createSpawnOffhand receives both floats, so an off-hand choice can depend on the
                // main-hand roll.
                this.m_8061_(EquipmentSlot.MAINHAND, createSpawnWeapon(mainHand));
                this.m_8061_(EquipmentSlot.OFFHAND, createSpawnOffhand(offHand, mainHand));


                // Set last, after all rolls and equipment, so that any later call, including after
                // a reload, leaves the entity as it is.
                this.newSpawn = 1;
            }
        }
        return spawnGroupData;
    }

    /**
     * In this class both spawn hooks return an Items.f_41852_ stack and ignore their float
     * arguments.
     */
    public ItemStack createSpawnWeapon(float mainHand) {
        return new ItemStack(Items.f_41852_);
    }

    public ItemStack createSpawnOffhand(float offHand, float mainHand) {
        return new ItemStack(Items.f_41852_);
    }

    /**
     * Range built by TimeUtil.m_145020_(20, 39). m_6825_ draws from it with m_214085_ and the
     * entity's own random.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    /**
     * Sets remainingPersistentAngerTime through m_7870_ with a fresh draw each call.
     */
    @Override
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Override
    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    @Override
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    /**
     * Stores the target as given, which may be null. m_6120_ returns it unchanged.
     */
    @Override
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
}
