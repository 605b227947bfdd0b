/*
 * Defines the shared behaviour of the Wonderlin mobs: equipment and an eight-slot inventory,
 * ranged and melee attacks, a rushing body-slam, a push-or-kick knockback attack, shield handling,
 * faction alliance rules and anger bookkeeping. Most state that the client needs lives in synched
 * data accessors, which the server writes and the client reads. The per-tick method counts down
 * the spell and animation timers, runs the rush collision pass, decays the shield cooldown and
 * clears the remembered no-attack target. Client animations are driven only by changes to
 * ANIM_STATE, which server code sets together with ANIM_TICK so the tick countdown can reset it.
 * Save and load mirror each other key for key.
 */
package com.braviren.jerotesvillage.entity.Neutral.Wonderlin;

import com.braviren.braviren.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.ShiftKeyDownEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.entity.in.UseBowEntity;
import com.braviren.jerotesvillage.entity.in.UseCrossbowEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.braviren.entity.UseThrowEntity;
import com.braviren.braviren.entity.UseThrownSpearEntity;
import com.braviren.braviren.entity.WizardEntity;
import com.braviren.braviren.goal.BravirenAttackAvoidEntityGoal;
import com.braviren.braviren.goal.BravirenHelpAlliesGoal;
import com.braviren.braviren.goal.BravirenHelpSameFactionGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.BravirenItemThrownSpearUse;
import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Boss.TyrantOfTheMountainRealmEntity;
import com.braviren.jerotesvillage.goal.FollowTyrantOfTheMountainRealmGoal;
import com.braviren.jerotesvillage.goal.WonderlinFindStatueGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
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
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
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

/**
 * Abstract base for every Wonderlin kind. Subclasses supply spawn gear through createSpawnWeapon
 * and createSpawnOffhand, and a few branches test for the Tyrant and merchant subclasses by
 * instanceof to change goals, defaults and tick work.
 */
public abstract class BaseWonderlinEntity extends PathfinderMob implements InventoryCarrier, Npc, UseCrossbowEntity, UseBowEntity, SpellUseEntity, WizardEntity, ShiftKeyDownEntity, UseThrownSpearEntity, InventoryEntity, CrossbowAttackMob, RangedAttackMob, UseThrowEntity, UseShieldEntity, NeutralMob, BravirenEntity {
    /**
     * Synched integer, default 1, saved as "CombatStyle"; read and written only through the getter
     * and setter below.
     */
    private static final EntityDataAccessor<Integer> COMBAT_STYLE;
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST;
    /**
     * Public so other classes can watch this key. While true, the tick runs the rush collision
     * pass, melee swings are refused and damage carrying tag f_268549_ is ignored.
     */
    public static final EntityDataAccessor<Boolean> IS_WONDERLIN_RUSH;
    /**
     * Counts down by one per server tick, never below 0; while above 0 isMagicUseStyle reports
     * true.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK;
    /**
     * Synched bow skill, default 15. Each point above 0 cuts shot spread in m_32322_, and it is
     * passed as a parameter to useBowShoot.
     */
    private static final EntityDataAccessor<Integer> BOW_LEVEL;
    /**
     * Synched shield skill, default 1, which lowers the odds in disableShield and
     * disableShieldTry.
     */
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL;
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW;
    /**
     * Small integer code for the current one-shot animation: 0 none, 1 attack, 2 kick, 3 push. The
     * client reacts to each change in m_7350_.
     */
    public static final EntityDataAccessor<Integer> ANIM_STATE;
    /**
     * Ticks left before ANIM_STATE is reset to 0. The tick floors it at -1 so the reset fires
     * once, on the tick it reaches exactly 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK;
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_INVENTORY;
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_MELEE_OR_RANGE;
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_WEAPON;
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_SHIELD;
    private static final EntityDataAccessor<Integer> CHANGE_INVENTORY_COOLDOWN_TICK;
    /**
     * Sized once from inventoryCount() while fields initialise; the base returns 8. Its contents
     * are dropped in m_7472_ and searched for ammo in m_6298_.
     */
    public final SimpleContainer inventory = new SimpleContainer(this.inventoryCount());
    /**
     * Client-side animation states started or stopped from ANIM_STATE changes. rushAnimationState
     * is not in getAllAnimations, so the stop helpers never touch it; the tick manages it
     * separately.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState kickAnimationState = new AnimationState();
    public AnimationState pushAnimationState = new AnimationState();
    public AnimationState rushAnimationState = new AnimationState();
    @Nullable
    private LivingEntity notAttackTarget;
    @Nullable
    private UUID notAttackTargetUUID;
    /**
     * Ticks the shield stays unusable. Each tick lowers it by one and keeps shieldCanUse at 0
     * until it reaches 0.
     */
    public int shieldCoolDown;

    public boolean isFactionWith(Entity target) {
        // Any LivingEntity accepted by the Wonderlin-caves faction check counts as same faction;
        // any other entity does not.
        return target instanceof LivingEntity && OtherEntityFactionFind.isFactionWonderlinCaves((LivingEntity)target);
    }

    public String getFactionTypeName() {
        return "wonderlin_caves";
    }

    public BaseWonderlinEntity(EntityType<? extends BaseWonderlinEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 5;
        this.m_274367_(0.6F);
        this.applyOpenDoorsAbility();
        this.m_21553_(true);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    protected ItemStack addToInventory(ItemStack itemStack) {
        // Returns whatever part of the stack the container could not take, as reported by the
        // container.
        return this.inventory.m_19173_(itemStack);
    }

    protected boolean canAddToInventory(ItemStack itemStack) {
        return this.inventory.m_19183_(itemStack);
    }

    public boolean m_7243_(ItemStack itemStack) {
        // Chest, leg and foot items are refused unless WonderlinCanWearAllArmor is on. Items that
        // fit none of those slots, helmets included, go on to the parent check.
        return (!itemStack.canEquip(EquipmentSlot.CHEST, this) && !itemStack.canEquip(EquipmentSlot.LEGS, this) && !itemStack.canEquip(EquipmentSlot.FEET, this) || OtherMainConfig.WonderlinCanWearAllArmor) && super.m_7243_(itemStack);
    }

    /**
     * Equips a picked-up stack. If the natural slot passes m_254934_ but the current item should
     * not be replaced, it falls back to the main hand, and then only when that hand is empty.
     * Returns the stack that was equipped, or ItemStack.f_41583_ when nothing changed.
     */
    public ItemStack m_255207_(ItemStack itemStack) {
        EquipmentSlot slot = m_147233_(itemStack);
        ItemStack current = this.m_6844_(slot);
        boolean canReplace = this.m_7808_(itemStack, current);
        if (slot.m_254934_() && !canReplace) {
            slot = EquipmentSlot.MAINHAND;
            current = this.m_6844_(slot);
            canReplace = current.m_41619_();
        }

        if (canReplace && this.m_7252_(itemStack)) {
            // Read here but not used afterwards.
            double dropChance = (double)this.m_21519_(slot);
            // The replaced item goes into the inventory, or is dropped if there is no room
            if (this.canAddToInventory(current)) {
                this.addToInventory(current);
            } else {
                this.m_19983_(current);
            }

            ItemStack result;
            // For slots that pass m_254934_, only one item is split off a multi-item stack. For
            // example, a stack of 5 leaves 4 in the original and equips 1; other slots take the
            // whole stack.
            if (slot.m_254934_() && itemStack.m_41613_() > 1) {
                result = itemStack.m_255036_(1);
                this.m_21468_(slot, result);
                return result;
            } else {
                result = itemStack;
                this.m_21468_(slot, itemStack);
                return result;
            }
        } else {
            return ItemStack.f_41583_;
        }
    }

    protected boolean m_7808_(ItemStack itemStack, ItemStack itemStack1) {
        return InventoryEntity.canReplaceCurrentItem(this, itemStack, itemStack1);
    }

    /**
     * Deliberately empty, so the parent's random equipment roll adds nothing at spawn; gear comes
     * from createSpawnWeapon and createSpawnOffhand instead.
     */
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
    }

    /**
     * Builds on Mob.m_21552_ and overrides five attributes with fixed values. Subclasses that need
     * other stats must supply their own builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder attributeSupplierBuilder = Mob.m_21552_();
        attributeSupplierBuilder = attributeSupplierBuilder.m_22268_(Attributes.f_22279_, 0.32);
        attributeSupplierBuilder = attributeSupplierBuilder.m_22268_(Attributes.f_22276_, 14.0);
        attributeSupplierBuilder = attributeSupplierBuilder.m_22268_(Attributes.f_22282_, 0.0);
        attributeSupplierBuilder = attributeSupplierBuilder.m_22268_(Attributes.f_22281_, 2.0);
        attributeSupplierBuilder = attributeSupplierBuilder.m_22268_(Attributes.f_22277_, 32.0);
        return attributeSupplierBuilder;
    }

    private void applyOpenDoorsAbility() {
        // Only when the GoalUtils check passes is the navigation cast to GroundPathNavigation;
        // otherwise the cast would fail.
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }

    }

    /**
     * Registers behaviour goals, then target goals; a lower number means higher priority. Door
     * handling and floating share top priority 0.
     */
    protected void m_8099_() {
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The Tyrant boss subclass does not seek statues or follow a Tyrant, so it never gets
        // those two goals.
        if (!(this instanceof TyrantOfTheMountainRealmEntity)) {
            this.f_21345_.m_25352_(1, new WonderlinFindStatueGoal(this));
            this.f_21345_.m_25352_(2, new FollowTyrantOfTheMountainRealmGoal(this, 1.100000023841858));
        }

        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, BaseWonderlinEntity.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Retaliates against whoever hurt it, but ignores damage dealt by other
        // BaseWonderlinEntity instances, so friendly fire among them does not start fights.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[]{BaseWonderlinEntity.class})).m_26044_(new Class[0]));
        // The predicates accept any non-null LivingEntity, so filtering is left to the helper
        // goals themselves.
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        // Targets players at priority 3, checking with the mob's own m_21674_ predicate; the anger
        // reset goal at the same level clears anger when its conditions end.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal(this, true));
    }

    /**
     * Fires at the target with the held ranged item. The offhand is used instead when the main
     * hand is empty or holds a melee weapon, and the offhand is not empty. The type checks are
     * separate ifs, not else-ifs, so an item matching more than one type triggers each matching
     * shot.
     */
    public void m_6504_(LivingEntity livingEntity, float f) {
        ItemStack handItem = this.m_21205_();
        if ((handItem.m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) && !this.m_21206_().m_41619_()) {
            handItem = this.m_21206_();
        }

        if (InventoryEntity.isRangeSpear(handItem)) {
            useTridentShoot(this, livingEntity, 1.6F);
            // Spears whose item asks for a special throw animation skip this block. Otherwise the
            // server picks throw1 for a main-hand throw and throw2 for an offhand throw, held for
            // 10 ticks.
            if (!(handItem.m_41720_() instanceof BravirenItemThrownSpearUse bravirenItemThrownSpearUse) || !bravirenItemThrownSpearUse.BravirenUseSpecialThrownSpearAnim()) {
                if (!this.m_9236_().m_5776_()) {
                    this.setAnimTick(10);
                    if (handItem == this.m_21205_()) {
                        this.setAnimationState("throw1");
                    } else {
                        this.setAnimationState("throw2");
                    }
                }
            }
        }

        if (InventoryEntity.isBow(handItem)) {
            useBowShoot(this, livingEntity, f, this.getBowLevel(), 20);
        }

        // Thrown items play two sounds, unless the mob is silenced, and reuse the kick animation
        // for 10 ticks.
        if (InventoryEntity.isThrow(handItem)) {
            useThrowShoot(this, livingEntity);
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }

            if (!this.m_20067_()) {
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.WONDERLIN_THROW, this.m_5720_(), 5.0F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
            }

            if (!this.m_9236_().m_5776_()) {
                this.setAnimTick(10);
                this.setAnimationState("kick");
            }
        }

        if (InventoryEntity.isCrossbow(handItem)) {
            this.useCrossbowShoot(this, 1.6F);
        }

        // When the range-break game rule is registered and on, each bow or trident shot costs 1
        // durability.
        if (BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK) && (handItem.m_41720_() instanceof BowItem || handItem.m_41720_() instanceof TridentItem)) {
            handItem.m_41622_(1, this, (player) -> {
                player.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

    }

    /**
     * Finds ammo for a projectile weapon in this order: main hand, offhand, then the first match
     * in inventory slots 0 to 7. Only if none match does the result of
     * ProjectileWeaponItem.m_43010_ stand. If that result is empty too, a new Items.f_42412_ stack
     * is returned, so a projectile weapon never gets an empty result. Non-projectile items get
     * ItemStack.f_41583_.
     */
    public ItemStack m_6298_(ItemStack itemStack) {
        if (itemStack.m_41720_() instanceof ProjectileWeaponItem) {
            ProjectileWeaponItem projectileWeaponItem = (ProjectileWeaponItem)itemStack.m_41720_();
            Predicate<ItemStack> predicate = projectileWeaponItem.m_6442_();
            ItemStack ammo = ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(this.m_21205_())) {
                ammo = this.m_21205_();
            } else if (predicate.test(this.m_21206_())) {
                ammo = this.m_21206_();
            } else {
                for(int i = 0; i < this.inventoryCount(); ++i) {
                    ItemStack finds = this.mobInventory().m_8020_(i);
                    if (predicate.test(finds)) {
                        ammo = finds;
                        break;
                    }
                }
            }

            return (ammo.m_41619_() ? new ItemStack(Items.f_42412_) : ammo);
        } else {
            return ItemStack.f_41583_;
        }
    }

    public boolean isChargingCrossbow() {
        return (Boolean)f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }


    /**
     * Writes the synched charging flag so clients see the crossbow state.
     */
    public void m_6136_(boolean b) {
        f_19804_.m_135381_(IS_CHARGING_CROSSBOW, b);
    }

    /**
     * Crossbow shots all go through m_32322_ with a fixed speed of 1.6.
     */
    public void m_5811_(LivingEntity livingEntity, ItemStack itemStack, Projectile projectile, float f) {
        this.m_32322_(this, livingEntity, projectile, f, 1.6F);
    }

    /**
     * Aims at one third of the target's height and lifts the aim by 0.2 per block of horizontal
     * distance. Spread is max(0, 20 - bowLevel) / 5, so the default level 15 gives 1.0 and level
     * 20 or more gives 0. The launch sound is played on the shooter.
     */
    public void m_32322_(LivingEntity livingEntity, LivingEntity livingEntity2, Projectile projectile, float f, float f2) {
        double dx = livingEntity2.m_20185_() - livingEntity.m_20185_();
        double dz = livingEntity2.m_20189_() - livingEntity.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // Example: a target 10 blocks away horizontally adds 2.0 to the vertical aim component.
        double dy = livingEntity2.m_20227_(0.3333333333333333) - projectile.m_20186_() + horizontalDistance * 0.20000000298023224;
        Vector3f direction = m_252851_(livingEntity, new Vec3(dx, dy, dz), f);
        // Higher bow level means less inaccuracy
        projectile.m_6686_((double)direction.x(), (double)direction.y(), (double)direction.z(), f2, (float)Math.max(0, 20 - this.getBowLevel()) / 5.0F);
        livingEntity.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (livingEntity.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    public void m_5847_() {
        this.f_20891_ = 0;
    }

    /**
     * After the parent death drops, every stack returned by the inventory's m_19195_ is dropped as
     * well, so carried items are not lost.
     */
    protected void m_7472_(DamageSource damageSource, int i, boolean bl) {
        super.m_7472_(damageSource, i, bl);
        this.inventory.m_19195_().forEach(this::m_19983_);
    }

    public AbstractArrow getCustomArrow(ItemStack itemStack, float pull) {
        return ProjectileUtil.m_37300_(this, itemStack, pull);
    }

    public boolean m_5886_(ProjectileWeaponItem projectileWeaponItem) {
        return projectileWeaponItem instanceof BowItem || projectileWeaponItem instanceof CrossbowItem || super.m_5886_(projectileWeaponItem);
    }

    protected SoundEvent m_7515_() {
        // Plays no ambient sound while m_5912_ is true.
        return !this.m_5912_() ? BravirenVillageSounds.WONDERLIN_AMBIENT : null;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        // Plays a different sound when m_21275_ accepts the damage source.
        return this.m_21275_(damageSource) ? SoundEvents.f_12346_ : BravirenVillageSounds.WONDERLIN_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.WONDERLIN_DEATH;
    }

    public boolean m_6785_(double distance) {
        return false;
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    /**
     * Eye height is 0.9 in every pose and size.
     */
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        return 0.9F;
    }

    /**
     * Builds the melee reach box. While riding, the horizontal extents grow to cover the vehicle's
     * box too, but the vertical range stays this mob's own. The box then widens by sqrt(2.04) -
     * 0.6 (about 0.83) on X and Z and by 0.25 on every axis, so the total horizontal reach is
     * about 1.08 beyond the body.
     */
    protected AABB m_292684_() {
        Entity vehicle = this.m_20202_();
        AABB box;
        if (vehicle != null) {
            AABB vehicleBox = vehicle.m_20191_();
            AABB selfBox = this.m_20191_();
            box = new AABB(Math.min(selfBox.f_82288_, vehicleBox.f_82288_), selfBox.f_82289_, Math.min(selfBox.f_82290_, vehicleBox.f_82290_), Math.max(selfBox.f_82291_, vehicleBox.f_82291_), selfBox.f_82292_, Math.max(selfBox.f_82293_, vehicleBox.f_82293_));
        } else {
            box = this.m_20191_();
        }

        AABB inflated = box.m_82377_(Math.sqrt(2.0399999618530273) - 0.6000000238418579, 0.0, Math.sqrt(2.0399999618530273) - 0.6000000238418579);
        return inflated.m_82377_(0.25, 0.25, 0.25);
    }

    /**
     * A target counts as in reach when its box overlaps the reach box above.
     */
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }

    protected Vector3f m_292594_(Entity entity, EntityDimensions entityDimensions, float f) {
        // Passengers sit at the top of the given dimensions, raised 0.0625 per unit of the scale
        // factor f.
        return new Vector3f(0.0F, entityDimensions.f_20378_ + 0.0625F * f, 0.0F);
    }

    protected float m_292595_(Entity entity) {
        return -0.7F;
    }

    public double getMyRidingOffset() {
        // No offset when m_6162_ is true; otherwise the mob sits 0.45 lower on its mount.
        return this.m_6162_() ? 0.0 : -0.45;
    }

    public boolean canRush() {
        return false;
    }

    /**
     * Scales the parent value by 64.
     */
    public int m_6056_() {
        return super.m_6056_() * 64;
    }

    @Nullable
    public LivingEntity getNotAttackTarget() {
        if (this.notAttackTarget == null && this.notAttackTargetUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.notAttackTargetUUID);
            if (entity instanceof LivingEntity) {
                this.notAttackTarget = (LivingEntity)entity;
            }
        }

        return this.notAttackTarget;
    }

    /**
     * Keeps the reference and UUID in step; passing null clears both.
     */
    public void setNotAttackTarget(@Nullable LivingEntity livingEntity) {
        this.notAttackTarget = livingEntity;
        this.notAttackTargetUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    public boolean isWonderlinRush() {
        return (Boolean)this.m_20088_().m_135370_(IS_WONDERLIN_RUSH);
    }

    public void setWonderlinRush(boolean bl) {
        this.m_20088_().m_135381_(IS_WONDERLIN_RUSH, bl);
    }

    public void setAnimTick(int i) {
        this.m_20088_().m_135381_(ANIM_TICK, i);
    }

    public int getAnimTick() {
        return (Integer)this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Maps the name with getAnimationState and writes the code; the client then reacts in m_7350_.
     */
    public void setAnimationState(String s) {
        this.setAnimationState(this.getAnimationState(s));
    }

    public void setAnimationState(int i) {
        this.f_19804_.m_135381_(ANIM_STATE, i);
    }

    /**
     * "attack" gives 1, "kick" 2 and "push" 3. Any other string, null included, gives 0, which
     * stops all animations on the client.
     */
    public int getAnimationState(String s) {
        if (Objects.equals(s, "attack")) {
            return 1;
        } else if (Objects.equals(s, "kick")) {
            return 2;
        } else {
            return Objects.equals(s, "push") ? 3 : 0;
        }
    }

    public List<AnimationState> getAllAnimations() {
        List<AnimationState> animations = new ArrayList<>();
        animations.add(this.attackAnimationState);
        animations.add(this.kickAnimationState);
        animations.add(this.pushAnimationState);
        return animations;
    }

    /**
     * Stops each listed animation except the one given, so a newly started animation is the only
     * one left running.
     */
    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState state : this.getAllAnimations()) {
            if (state != exception) {
                state.m_216973_();
            }
        }

    }

    public void stopAllAnimation() {
        for (AnimationState state : this.getAllAnimations()) {
            state.m_216973_();
        }

    }

    public SimpleContainer mobInventory() {
        return this.inventory;
    }

    public int inventoryCount() {
        return 8;
    }

    public boolean isCanChangeInventory() {
        return (Boolean)this.m_20088_().m_135370_(CAN_CHANGE_INVENTORY);
    }

    public void setCanChangeInventory(boolean bl) {
        this.m_20088_().m_135381_(CAN_CHANGE_INVENTORY, bl);
    }

    public boolean isCanChangeMeleeOrRange() {
        return (Boolean)this.m_20088_().m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }

    public void setCanChangeMeleeOrRange(boolean bl) {
        this.m_20088_().m_135381_(CAN_CHANGE_MELEE_OR_RANGE, bl);
    }

    /**
     * 1 means usable and 0 blocked; the tick sets it from shieldCoolDown. shieldCanUse() also
     * checks the cooldown itself, so both must allow it.
     */
    public int shieldCanUse = 1;
    public boolean shieldCanUse() {
        return this.shieldCanUse == 1 && this.shieldCoolDown <= 0;
    }

    public boolean canUseChestplate() {
        return OtherMainConfig.WonderlinCanWearAllArmor;
    }

    public boolean canUseLeggings() {
        return OtherMainConfig.WonderlinCanWearAllArmor;
    }

    public boolean canUseBoots() {
        return OtherMainConfig.WonderlinCanWearAllArmor;
    }

    /**
     * These three forward to the synched getters for the interface methods.
     */
    public boolean NonCombatEmptyWeapon() {
        return this.isNoCombatEmptyWeapon();
    }

    public boolean NonCombatEmptyShield() {
        return this.isNoCombatEmptyShield();
    }

    public int changeInventoryCooldownTick() {
        return this.getChangeInventoryCooldownTick();
    }

    public boolean isNoCombatEmptyWeapon() {
        return (Boolean)this.m_20088_().m_135370_(NO_COMBAT_EMPTY_WEAPON);
    }

    public void setNoCombatEmptyWeapon(boolean bl) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_WEAPON, bl);
    }

    public boolean isNoCombatEmptyShield() {
        return (Boolean)this.m_20088_().m_135370_(NO_COMBAT_EMPTY_SHIELD);
    }

    public void setNoCombatEmptyShield(boolean bl) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_SHIELD, bl);
    }

    public int getChangeInventoryCooldownTick() {
        return (Integer)this.m_20088_().m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }

    public void setChangeInventoryCooldownTick(int i) {
        this.m_20088_().m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, i);
    }

    /**
     * On the server, each spell cast marks 10 ticks of magic style, which the tick counts back
     * down to 0.
     */
    public void SpellUseAfterAttack(String spellName, MagicType mainSpell, MagicType useType) {
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(10);
        }

    }

    /**
     * The base mob knows no spells. Both lists are fresh and empty on every call, so subclasses
     * override them to add spells.
     */
    public List<SpellTypeInterface> SelfMainSpellList() {
        List<SpellTypeInterface> spells = new ArrayList<>();
        return spells;
    }

    public List<SpellTypeInterface> SelfAddSpellList() {
        List<SpellTypeInterface> spells = new ArrayList<>();
        return spells;
    }

    /**
     * Plain field, not synched; it is saved and loaded as "SpellLevel".
     */
    public int spellLevel = 1;

    public int getSpellLevel() {
        return this.spellLevel;
    }

    public void setSpellTick(int i) {
        this.m_20088_().m_135381_(SPELL_TICK, i);
    }

    public int getSpellTick() {
        return (Integer)this.m_20088_().m_135370_(SPELL_TICK);
    }

    public int getCombatStyle() {
        return (Integer)this.m_20088_().m_135370_(COMBAT_STYLE);
    }

    public void setCombatStyle(int i) {
        this.m_20088_().m_135381_(COMBAT_STYLE, i);
    }

    public boolean isUseSelfNotStringSpellList() {
        return (Boolean)this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }

    public void setUseSelfNotStringSpellList(boolean bl) {
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, bl);
    }

    public boolean isMagicUseStyle() {
        return this.getSpellTick() > 0;
    }

    public boolean isSpellHumanoid() {
        return true;
    }

    public void setBowLevel(int i) {
        this.m_20088_().m_135381_(BOW_LEVEL, i);
    }

    public int getBowLevel() {
        return (Integer)this.m_20088_().m_135370_(BOW_LEVEL);
    }

    public void setShieldLevel(int i) {
        this.m_20088_().m_135381_(SHIELD_LEVEL, i);
    }

    public int getShieldLevel() {
        return (Integer)this.m_20088_().m_135370_(SHIELD_LEVEL);
    }

    /**
     * Writes every synched setting plus the plain shield and spell fields. ANIM_STATE and the
     * crossbow charging flag are not written, so they fall back to their defaults after loading.
     * The UUID key is written only when a no-attack target exists.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        if (this.notAttackTargetUUID != null) {
            compoundTag.m_128362_("NotAttackTarget", this.notAttackTargetUUID);
        }

        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("SpellTick", this.getSpellTick());
        compoundTag.m_128405_("CombatStyle", this.getCombatStyle());
        compoundTag.m_128405_("BowLevel", this.getBowLevel());
        compoundTag.m_128405_("ShieldLevel", this.getShieldLevel());
        compoundTag.m_128379_("UseSelfNotStringSpellList", this.isUseSelfNotStringSpellList());
        compoundTag.m_128379_("IsNoCombatEmptyWeapon", this.isNoCombatEmptyWeapon());
        compoundTag.m_128379_("IsNoCombatEmptyShield", this.isNoCombatEmptyShield());
        compoundTag.m_128405_("ChangeInventoryCooldownTick", this.getChangeInventoryCooldownTick());
        compoundTag.m_128379_("IsCanChangeInventory", this.isCanChangeInventory());
        compoundTag.m_128379_("IsCanChangeMeleeOrRange", this.isCanChangeMeleeOrRange());
        compoundTag.m_128379_("IsWonderlinRush", this.isWonderlinRush());
        compoundTag.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        compoundTag.m_128405_("ShieldCanUse", this.shieldCanUse);
        // Also stores the inventory and the anger data through the two helpers.
        this.m_21678_(compoundTag);
        this.m_252802_(compoundTag);
    }

    /**
     * Reads the same keys back. Missing integer or boolean keys come back as the tag's defaults, 0
     * or false, not as the defaults from m_8097_, so an old save without "BowLevel" loads with bow
     * level 0.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        // The UUID is restored only; the entity is looked up lazily in getNotAttackTarget.
        if (compoundTag.m_128403_("NotAttackTarget")) {
            this.notAttackTargetUUID = compoundTag.m_128342_("NotAttackTarget");
        }

        this.setBowLevel(compoundTag.m_128451_("BowLevel"));
        this.setShieldLevel(compoundTag.m_128451_("ShieldLevel"));
        this.spellLevel = compoundTag.m_128451_("SpellLevel");
        this.setSpellTick(compoundTag.m_128451_("SpellTick"));
        this.setCombatStyle(compoundTag.m_128451_("CombatStyle"));
        this.setUseSelfNotStringSpellList(compoundTag.m_128471_("UseSelfNotStringSpellList"));
        this.setNoCombatEmptyWeapon(compoundTag.m_128471_("IsNoCombatEmptyWeapon"));
        this.setNoCombatEmptyShield(compoundTag.m_128471_("IsNoCombatEmptyShield"));
        this.setChangeInventoryCooldownTick(compoundTag.m_128451_("ChangeInventoryCooldownTick"));
        this.setCanChangeInventory(compoundTag.m_128471_("IsCanChangeInventory"));
        this.setCanChangeMeleeOrRange(compoundTag.m_128471_("IsCanChangeMeleeOrRange"));
        this.setWonderlinRush(compoundTag.m_128471_("IsWonderlinRush"));
        this.shieldCoolDown = compoundTag.m_128451_("ShieldCoolDown");
        this.shieldCanUse = compoundTag.m_128451_("ShieldCanUse");
        // Reads the anger data with the level and then the inventory, matching the two helpers in
        // the save method.
        this.m_147285_(this.m_9236_(), compoundTag);
        this.m_253224_(compoundTag);
    }

    /**
     * Registers every synched key with its starting value. It must run before any getter is used,
     * which the entity constructor ensures through super.m_8097_.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(BOW_LEVEL, 15);
        this.m_20088_().m_135372_(SHIELD_LEVEL, 1);
        this.m_20088_().m_135372_(IS_CHARGING_CROSSBOW, false);
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(IS_WONDERLIN_RUSH, false);
        this.m_20088_().m_135372_(USE_SELF_NOT_SPELL_LIST, true);
        this.m_20088_().m_135372_(COMBAT_STYLE, 1);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        // Merchants start able to swap inventory and switch between melee and ranged; every other
        // Wonderlin starts with both off.
        if (!(this instanceof WonderlinMerchantEntity)) {
            this.m_20088_().m_135372_(CAN_CHANGE_INVENTORY, false);
            this.m_20088_().m_135372_(CAN_CHANGE_MELEE_OR_RANGE, false);
        } else {
            this.m_20088_().m_135372_(CAN_CHANGE_INVENTORY, true);
            this.m_20088_().m_135372_(CAN_CHANGE_MELEE_OR_RANGE, true);
        }

        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_WEAPON, false);
        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_SHIELD, false);
        this.m_20088_().m_135372_(CHANGE_INVENTORY_COOLDOWN_TICK, 50);
    }

    /**
     * On the client only, and not for the Tyrant subclass, a change to ANIM_STATE starts the
     * matching animation at the current tick count and stops the rest. Code 0, or a value outside
     * 0 to 3, leaves the running states as they are only for unknown values; code 0 stops all of
     * them. The parent handler always runs afterwards.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (!(this instanceof TyrantOfTheMountainRealmEntity) && ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {
            switch ((Integer)this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0:
                    this.stopAllAnimation();
                    break;
                case 1:
                    this.attackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attackAnimationState);
                    break;
                case 2:
                    this.kickAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.kickAnimationState);
                    break;
                case 3:
                    this.pushAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.pushAnimationState);
            }
        }

        super.m_7350_(key);
    }

    /**
     * On the server, a main-hand click by a player on a calm mob with no target sends that player
     * the translated "talk.jerotesvillage.normal" line with the mob's name, when the
     * MobSayQuestionMark config allows it. The parent interaction result is returned either way.
     */
    protected InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        if (!this.m_5912_() && this.m_5448_() == null && MainConfig.MobSayQuestionMark && !this.m_9236_().m_5776_() && player instanceof ServerPlayer && interactionHand == InteractionHand.MAIN_HAND) {
            ServerPlayer serverPlayer = (ServerPlayer)player;
            serverPlayer.m_213846_(Component.m_237110_("talk.jerotesvillage.normal", new Object[]{this.m_5446_()}).m_130940_(ChatFormatting.WHITE));
        }

        return super.m_6071_(player, interactionHand);
    }

    /**
     * Per-tick update. Timer countdowns and flag changes happen on the server only, while the rush
     * pass and shield decay run on both sides.
     */
    public void m_8107_() {
        super.m_8107_();
        this.m_21203_();
        this.updateNoActionTime();
        // A roll of exactly 1 out of 900 values, taken only while f_20919_ is 0, calls m_5634_
        // with 3.0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }

        if (!this.m_9236_().m_5776_()) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        // Drops the current target once it is not alive, or when it is a player for whom m_7500_
        // or m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player && (((Player)this.m_5448_()).m_7500_() || ((Player)this.m_5448_()).m_5833_()))) {
            this.m_6710_((LivingEntity)null);
        }

        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }

        if (!this.m_9236_().m_5776_()) {
            // Floors at -1, not 0. For example, after setAnimTick(8) the counter reaches 0 eight
            // ticks later, the state resets once, and the counter then stays at -1 with no further
            // resets.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }

        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        // While rushing, the rush ends on the tick when any stop condition holds: m_20096_, being
        // in fluid, either collision flag, or death. Navigation is halted every rush tick so the
        // slam keeps its momentum.
        if (this.isWonderlinRush()) {
            this.rushAnimationState.m_216977_(this.f_19797_);
            if (this.m_20096_() || Main.isInFluid(this) || this.f_19862_ || this.f_19863_ || !this.m_6084_()) {
                this.setWonderlinRush(false);
                this.rushAnimationState.m_216973_();
            }

            this.m_21573_().m_26573_();
            // Every non-skipped entity overlapping the reach box in this tick is hit. The rush
            // flag is cleared after the first hit, but the loop still finishes the list, so one
            // tick can hit several entities.
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_());
            for (LivingEntity attack : list) {
                // Skip entities that can't be hit, other Wonderlins not fighting this one, and rushing Wonderlins
                if (AttackFind.FindCanNotAttack(this, attack) || !this.m_142582_(attack) || attack instanceof Mob mob && (OtherEntityFactionFind.isWonderlin(mob.m_6095_()) && mob.m_5448_() != this && this.m_5448_() != mob) || attack instanceof WonderlinEntity wonderlin && wonderlin.isWonderlinRush()) {
                    continue;
                }

                DamageSource magicSource = new DamageSource((Holder)this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268511_), this);
                // The current health of this mob is passed to the damage helper as an argument.
                boolean hasHurt = AttackFind.attackAfterCustomDamage(this, attack, magicSource, 0.0F, 2.0F, true, this.m_21223_());
                if (hasHurt && !attack.m_9236_().m_5776_()) {
                    float durationBonus = 0.0F;
                    // Effect length is health times 10 times 20. For example, 14 health gives 2800
                    // ticks, plus whatever time the target already had left on the same effect.
                    double durationAdd = (double)(this.m_21223_() * 10.0F * 20.0F);
                    ServerLevel level;
                    if (durationAdd != 0.0 && attack.m_9236_() instanceof ServerLevel) {
                        level = (ServerLevel)attack.m_9236_();
                        level.m_8767_((SimpleParticleType) BravirenParticleTypes.ANESTHETIZED_VIII.get(), attack.m_20208_(0.5), attack.m_20187_(), attack.m_20262_(0.5), 3, 0.0, 0.0, 0.0, 0.0);
                    }

                    if (attack.m_21023_((MobEffect) BravirenMobEffects.ANESTHETIZED.get())) {
                        durationBonus = (float)attack.m_21124_((MobEffect)BravirenMobEffects.ANESTHETIZED.get()).m_19557_();
                    }

                    // Machines and constructs never receive the effect, and nothing is applied on
                    // the client side.
                    if (!attack.m_9236_().f_46443_ && (durationAdd != 0.0 || durationBonus != 0.0F) && !EntityFactionFind.isMachine(attack) && !EntityFactionFind.isConstruct(attack)) {
                        attack.m_7292_(new MobEffectInstance((MobEffect)BravirenMobEffects.ANESTHETIZED.get(), (int)(durationAdd + (double)durationBonus), 0));
                    }
                }

                Main.sweepAttack(this);
                this.setWonderlinRush(false);
                this.rushAnimationState.m_216973_();
            }
        } else {
            this.rushAnimationState.m_216973_();
        }

        // Example: a cooldown of 100 keeps the shield blocked for 100 ticks. On the tick it
        // reaches 0, the second check makes it usable again.
        if (this.shieldCoolDown > 0) {
            --this.shieldCoolDown;
            this.shieldCanUse = 0;
        }

        if (this.shieldCoolDown <= 0) {
            this.shieldCanUse = 1;
        }

        Main.destroyRides(this);
        if (!(this instanceof TyrantOfTheMountainRealmEntity)) {
            this.useBlockingItem(this);
        }

        this.changeInventory(this);
        // Only non-Tyrant Wonderlins track a no-attack target, and only allied Tyrants within 32
        // blocks count.
        if (!(this instanceof TyrantOfTheMountainRealmEntity)) {
            List<TyrantOfTheMountainRealmEntity> bosses = this.m_9236_().m_45976_(TyrantOfTheMountainRealmEntity.class, this.m_20191_().m_82377_(32.0, 32.0, 32.0));
            bosses.removeIf((boss) -> {
                return !boss.m_7307_(this);
            });
            // Having any real target clears the no-attack target.
            if (this.m_5448_() != null && !this.m_9236_().m_5776_()) {
                this.setNotAttackTarget((LivingEntity)null);
            }

            // With no allied Tyrant nearby, the no-attack target is also cleared once it can be
            // seen or has effect f_19590_, the effect that kickTarget applies.
            if (this.getNotAttackTarget() != null && bosses.isEmpty() && (Main.canSee(this, this.getNotAttackTarget()) || this.getNotAttackTarget().m_21023_(MobEffects.f_19590_)) && !this.m_9236_().m_5776_()) {
                this.setNotAttackTarget((LivingEntity)null);
            }
        }

    }

    /**
     * When m_213856_ is above 0.5, the counter f_20891_ goes up by one each tick: the 1.1 is cut
     * back to an int, so 5 becomes 6.
     */
    protected void updateNoActionTime() {
        float f = this.m_213856_();
        if (f > 0.5F) {
            this.f_20891_ = (int)((double)this.f_20891_ + 1.1);
        }
    }

    /**
     * Runs after the parent handling when this mob blocks an attack. A shield-breaking attacker
     * sets a cooldown of its own strength; an item that can disable shields, or m_213824_,
     * triggers the level-based disable. Every block then also rolls the small extra chance in
     * disableShieldTry.
     */
    protected void m_6728_(LivingEntity livingEntity) {
        super.m_6728_(livingEntity);
        if (livingEntity instanceof BreakShieldEntity breakShieldEntity) {
            this.disableShieldBreak(breakShieldEntity.getShieldBreakStrength());
        }

        if (livingEntity.m_21205_().canDisableShield(this.f_20935_, this, livingEntity) || livingEntity.m_213824_()) {
            this.disableShield();
        }

        this.disableShieldTry();
    }

    /**
     * Decides whether a hit is blocked. Arrows with m_36796_ above 0 and sources tagged f_276146_
     * are never blocked, and neither is a source with no position. Otherwise the vector from
     * m_82505_ is flattened to the horizontal plane, normalised, and the hit counts as blocked
     * when its dot product with the view vector is negative.
     */
    public boolean isDamageSourceBlocks(DamageSource damageSource) {
        Entity directEntity = damageSource.m_7640_();
        boolean hasAttacked = false;
        if (directEntity instanceof AbstractArrow) {
            AbstractArrow arrow = (AbstractArrow)directEntity;
            if (arrow.m_36796_() > 0) {
                hasAttacked = true;
            }
        }

        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !hasAttacked) {
            Vec3 sourcePosition = damageSource.m_7270_();
            if (sourcePosition != null) {
                Vec3 view = this.m_20171_(0.0F, this.m_6080_());
                Vec3 direction = sourcePosition.m_82505_(this.m_20182_());
                direction = new Vec3(direction.f_82479_, 0.0, direction.f_82481_);
                direction = direction.m_82541_();
                return direction.m_82526_(view) < 0.0;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Wears the stack in f_20935_ when the shield-break game rule is on and that stack can do
     * SHIELD_BLOCK. Hits below 3 cost nothing; otherwise the cost is 1 + floor(hurt), so 3.5
     * damage costs 4 durability. If the stack runs out, the hand slot is emptied, f_20935_ is
     * reset and the break sound plays.
     */
    protected void m_7909_(float hurtAmount) {
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK) && this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK)) {
            if (hurtAmount >= 3.0F) {
                int damage = 1 + Mth.m_14143_(hurtAmount);
                InteractionHand hand = this.m_7655_();
                this.f_20935_.m_41622_(damage, this, (player) -> {
                    player.m_21190_(hand);
                });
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

    /**
     * Lets shield skill resist being disabled. The random draw must not exceed 1 - (level - 1) *
     * 0.2, so level 1 gives 1.0, level 3 gives 0.6 and level 6 gives 0.0. On success the cooldown
     * is raised to at least 100 ticks, never lowered, and an active shield raise is stopped.
     */
    public void disableShield() {
        if (this.m_217043_().m_188501_() <= 1.0F - (float)(this.getShieldLevel() - 1) * 0.2F) {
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
     * The extra chance rolled on every block is 0.15 - (level - 1) * 0.05: 0.15 at level 1, 0.10
     * at level 2 and 0.0 at level 4. The effects on success are the same as in disableShield.
     */
    public void disableShieldTry() {
        if ((double)this.m_217043_().m_188501_() <= 0.15 - (double)((float)(this.getShieldLevel() - 1) * 0.05F)) {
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
     * A strength of 0 does nothing. Any other value raises the cooldown to at least that many
     * ticks and blocks the shield.
     */
    public void disableShieldBreak(int i) {
        if (i != 0) {
            if (this.shieldCoolDown < i) {
                this.shieldCoolDown = i;
            }

            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }

    }

    /**
     * Wears armor when the armor-break game rule is registered and on. Each armor piece loses a
     * quarter of the hit, at least 1 and cut to an int: 10 damage costs 2 per piece, and 2 damage
     * costs 1.
     */
    protected void m_6472_(DamageSource damageSource, float hurtAmount) {
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK) && hurtAmount >= 0.0F) {
            hurtAmount /= 4.0F;
            if (hurtAmount < 1.0F) {
                hurtAmount = 1.0F;
            }

            ItemStack head = this.m_6844_(EquipmentSlot.HEAD);
            ItemStack chest = this.m_6844_(EquipmentSlot.CHEST);
            ItemStack legs = this.m_6844_(EquipmentSlot.LEGS);
            ItemStack feet = this.m_6844_(EquipmentSlot.FEET);
            // For damage type f_268468_, nothing is worn when the head item passes m_41475_ or the
            // source has tag f_268490_.
            if (damageSource.m_276093_(DamageTypes.f_268468_) && (head.m_41720_().m_41475_() || damageSource.m_269533_(DamageTypeTags.f_268490_))) {
                return;
            }

            if (head.m_41720_() instanceof ArmorItem) {
                head.m_41622_((int)hurtAmount, this, player -> player.m_21166_(EquipmentSlot.HEAD));
            }

            if (chest.m_41720_() instanceof ArmorItem) {
                chest.m_41622_((int)hurtAmount, this, player -> player.m_21166_(EquipmentSlot.CHEST));
            }

            if (legs.m_41720_() instanceof ArmorItem) {
                legs.m_41622_((int)hurtAmount, this, player -> player.m_21166_(EquipmentSlot.LEGS));
            }

            if (feet.m_41720_() instanceof ArmorItem) {
                feet.m_41622_((int)hurtAmount, this, player -> player.m_21166_(EquipmentSlot.FEET));
            }
        }

    }

    /**
     * A rushing mob never makes a normal melee swing. Otherwise the attack animation starts before
     * the hit resolves. On a landed hit the attack sound plays, unless silenced, and the main hand
     * loses 1 durability when the melee-break rule is on.
     */
    public boolean m_7327_(Entity entity) {
        if (this.isWonderlinRush()) {
            return false;
        } else {
            this.attackAnimation();
            boolean hasHert = super.m_7327_(entity);
            if (hasHert) {
                if (!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.WONDERLIN_ATTACK, 1.0F, 1.0F);
                }

                if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                    ItemStack hand = this.m_21205_();
                    hand.m_41622_(1, this, (player) -> {
                        player.m_21166_(EquipmentSlot.MAINHAND);
                    });
                }
            }

            return hasHert;
        }
    }

    /**
     * Eight ticks of attack animation, set on the server only.
     */
    public void attackAnimation() {
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(8);
            this.setAnimationState("attack");
        }

    }

    /**
     * Knockback attack that pushes on a draw of 0.5 or less and kicks above it. Both deal
     * magic-type damage with a base of 0.1 against players and 0 otherwise, apply effect f_19590_
     * for 200 ticks on a hit, and always clear the no-attack target on the server.
     */
    public boolean kickTarget(Entity entity) {
        double strength = 0.0;
        // When the target has attribute f_22278_, strength is at least 1, so d4 becomes 0. Targets
        // without it keep d4 at 1 and are thrown much harder.
        if (entity instanceof LivingEntity livingEntity && livingEntity.m_21051_(Attributes.f_22278_) != null) {
            strength = Math.max(livingEntity.m_21133_(Attributes.f_22278_), 1.0);
        }

        double d4 = Math.max(0.0, 1.0 - strength);
        float baseDamage = 0.0F;
        if (entity instanceof Player) {
            baseDamage = 0.1F;
        }

        if (!(this.m_217043_().m_188501_() > 0.5F)) {
            if (!this.m_9236_().m_5776_()) {
                this.setAnimTick(10);
                this.setAnimationState("push");
            }

            DamageSource magicSource = new DamageSource((Holder)this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268511_), this);
            AttackFind.attackBegin(this, entity);
            boolean hasHert = AttackFind.attackAfterCustomDamage(this, entity, magicSource, 0.0F, 1.0F, true, baseDamage);
            if (hasHert) {
                if (!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.WONDERLIN_PUSH, 1.0F, 1.0F);
                }

                if (!entity.m_9236_().f_46443_ && entity instanceof LivingEntity livingEntity1) {
                    livingEntity1.m_147207_(new MobEffectInstance(MobEffects.f_19590_, 200, 0), this);
                }

                entity.m_6853_(false);
                // Push velocity is added along the line from this mob to the target. Example: a
                // target with the attribute standing 2 blocks east gains 2 * 1.4 * 0.3 = 0.84 on
                // X. The vertical factor is 0.5 for a push and 2.0 for a kick.
                entity.m_20256_(entity.m_20184_().m_82520_(-(this.m_20185_() - entity.m_20185_()) * 1.4 * (d4 + 0.3), -(this.m_20186_() - entity.m_20186_()) * 0.5 * (d4 + 0.35), -(this.m_20189_() - entity.m_20189_()) * 1.4 * (d4 + 0.3)));
            }

            if (!this.m_9236_().m_5776_()) {
                this.setNotAttackTarget((LivingEntity)null);
            }

            return hasHert;
        } else {
            if (!this.m_9236_().m_5776_()) {
                this.setAnimTick(10);
                this.setAnimationState("kick");
            }

            DamageSource magicSource = new DamageSource((Holder)this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268511_), this);
            AttackFind.attackBegin(this, entity);
            boolean hasHert = AttackFind.attackAfterCustomDamage(this, entity, magicSource, 0.0F, 1.0F, true, baseDamage);
            if (hasHert) {
                if (!this.m_20067_()) {
                    this.m_5496_(BravirenVillageSounds.WONDERLIN_KICK, 1.0F, 1.0F);
                }

                if (!entity.m_9236_().f_46443_ && entity instanceof LivingEntity livingEntity1) {
                    livingEntity1.m_147207_(new MobEffectInstance(MobEffects.f_19590_, 200, 0), this);
                }

                entity.m_6853_(false);
                entity.m_20256_(entity.m_20184_().m_82520_(-(this.m_20185_() - entity.m_20185_()) * 1.4 * (d4 + 0.3), -(this.m_20186_() - entity.m_20186_()) * 2.0 * (d4 + 0.35), -(this.m_20189_() - entity.m_20189_()) * 1.4 * (d4 + 0.3)));
            }

            if (!this.m_9236_().m_5776_()) {
                this.setNotAttackTarget((LivingEntity)null);
            }

            return hasHert;
        }
    }

    /**
     * During a rush, damage tagged f_268549_ is ignored; every other case falls back to the parent
     * rule.
     */
    public boolean m_6673_(DamageSource damageSource) {
        return this.isWonderlinRush() && damageSource.m_269533_(DamageTypeTags.f_268549_) || super.m_6673_(damageSource);
    }

    /**
     * Allies are itself, anything the parent already accepts, and same-faction living entities,
     * but only while neither side has a value for m_5647_. A faction member with a value there is
     * not an ally through this rule.
     */
    public boolean m_7307_(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity == this) {
            return true;
        } else if (super.m_7307_(entity)) {
            return true;
        } else if (entity instanceof LivingEntity) {
            LivingEntity livingEntity1 = (LivingEntity)entity;
            if (EntityFactionFind.isFaction(this, livingEntity1)) {
                return this.m_5647_() == null && entity.m_5647_() == null;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Same-faction entities cannot be targeted unless either side has a m_5647_ value and the two
     * values differ; everything else is decided by the parent check.
     */
    public boolean m_6779_(LivingEntity livingEntity) {
        return (this.m_5647_() != null || livingEntity.m_5647_() != null) && this.m_5647_() != livingEntity.m_5647_() || !EntityFactionFind.isFaction(this, livingEntity) ? super.m_6779_(livingEntity) : false;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        RandomSource randomSource = serverLevelAccessor.m_213780_();
        if (mobSpawnType != MobSpawnType.CONVERSION) {
            this.m_213945_(randomSource, difficultyInstance);
            this.m_213946_(randomSource, difficultyInstance);
            float weaponPick = this.f_19796_.m_188501_();
            float offhandPick = this.f_19796_.m_188501_();
            this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon(weaponPick));
            this.m_8061_(EquipmentSlot.OFFHAND, this.createSpawnOffhand(offhandPick));
        }

        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    /**
     * The base gives a new Items.f_41852_ stack for both hands; subclasses override these two
     * methods and use the draw to choose.
     */
    public ItemStack createSpawnWeapon(float weaponPick) {
        return new ItemStack(Items.f_41852_);
    }

    public ItemStack createSpawnOffhand(float offhandPick) {
        return new ItemStack(Items.f_41852_);
    }

    /**
     * Range that m_6825_ samples to set the remaining anger time.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME;
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;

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
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID uUID) {
        this.persistentAngerTarget = uUID;
    }

    static {
        COMBAT_STYLE = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135028_);
        USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135035_);
        IS_WONDERLIN_RUSH = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135035_);
        SPELL_TICK = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135028_);
        BOW_LEVEL = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135028_);
        SHIELD_LEVEL = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135028_);
        IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135035_);
        ANIM_STATE = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135028_);
        ANIM_TICK = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135028_);
        CAN_CHANGE_INVENTORY = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135035_);
        CAN_CHANGE_MELEE_OR_RANGE = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135035_);
        NO_COMBAT_EMPTY_WEAPON = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135035_);
        NO_COMBAT_EMPTY_SHIELD = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135035_);
        CHANGE_INVENTORY_COOLDOWN_TICK = SynchedEntityData.m_135353_(BaseWonderlinEntity.class, EntityDataSerializers.f_135028_);
        PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    }

    /**
     * Melee goal at speed 1.4 that yields when the group is weak. With fewer than 3 Wonderlins
     * within 32 blocks (this one included), no allied Tyrant nearby and a visible target, it will
     * neither start nor continue. Example: two Wonderlins facing a seen player stay out of melee
     * until a third arrives or a Tyrant ally comes in range.
     */
    static class WonderlinMeleeAttackGoal extends BravirenMeleeAttackGoal {
        private final BaseWonderlinEntity entity;

        public WonderlinMeleeAttackGoal(BaseWonderlinEntity entity) {
            super(entity, 1.4, true);
            this.entity = entity;
        }

        public boolean m_8036_() {
            List<BaseWonderlinEntity> mobs = this.entity.m_9236_().m_45976_(BaseWonderlinEntity.class, this.entity.m_20191_().m_82377_(32.0, 32.0, 32.0));
            List<TyrantOfTheMountainRealmEntity> bosses = this.entity.m_9236_().m_45976_(TyrantOfTheMountainRealmEntity.class, this.entity.m_20191_().m_82377_(32.0, 32.0, 32.0));
            bosses.removeIf((boss) -> {
                return !boss.m_7307_(this.entity);
            });
            return mobs.size() < 3 && bosses.isEmpty() && this.entity.m_5448_() != null && Main.canSee(this.entity, this.entity.m_5448_()) ? false : super.m_8036_();
        }

        public boolean m_8045_() {
            List<BaseWonderlinEntity> mobs = this.entity.m_9236_().m_45976_(BaseWonderlinEntity.class, this.entity.m_20191_().m_82377_(32.0, 32.0, 32.0));
            List<TyrantOfTheMountainRealmEntity> bosses = this.entity.m_9236_().m_45976_(TyrantOfTheMountainRealmEntity.class, this.entity.m_20191_().m_82377_(32.0, 32.0, 32.0));
            bosses.removeIf((boss) -> {
                return !boss.m_7307_(this.entity);
            });
            return mobs.size() < 3 && bosses.isEmpty() && this.entity.m_5448_() != null && Main.canSee(this.entity, this.entity.m_5448_()) ? false : super.m_8045_();
        }
    }

    /**
     * Counterpart of the melee goal. It flees within 12 blocks of threats, using the two speeds
     * passed to the parent goal. It may start or continue only in the weak-group case the melee
     * goal refuses, so the two goals never run together.
     */
    static class WonderlinAvoidGoal extends BravirenAttackAvoidEntityGoal {
        private final BaseWonderlinEntity entity;

        public WonderlinAvoidGoal(BaseWonderlinEntity entity) {
            super(entity, LivingEntity.class, 12.0F, 1.399999976158142, 1.2);
            this.entity = entity;
        }

        public boolean m_8036_() {
            List<BaseWonderlinEntity> mobs = this.entity.m_9236_().m_45976_(BaseWonderlinEntity.class, this.entity.m_20191_().m_82377_(32.0, 32.0, 32.0));
            List<TyrantOfTheMountainRealmEntity> bosses = this.entity.m_9236_().m_45976_(TyrantOfTheMountainRealmEntity.class, this.entity.m_20191_().m_82377_(32.0, 32.0, 32.0));
            bosses.removeIf((boss) -> {
                return !boss.m_7307_(this.entity);
            });
            return mobs.size() < 3 && bosses.isEmpty() && this.entity.m_5448_() != null && Main.canSee(this.entity, this.entity.m_5448_()) ? super.m_8036_() : false;
        }

        public boolean m_8045_() {
            List<BaseWonderlinEntity> mobs = this.entity.m_9236_().m_45976_(BaseWonderlinEntity.class, this.entity.m_20191_().m_82377_(32.0, 32.0, 32.0));
            List<TyrantOfTheMountainRealmEntity> bosses = this.entity.m_9236_().m_45976_(TyrantOfTheMountainRealmEntity.class, this.entity.m_20191_().m_82377_(32.0, 32.0, 32.0));
            bosses.removeIf((boss) -> {
                return !boss.m_7307_(this.entity);
            });
            return mobs.size() < 3 && bosses.isEmpty() && this.entity.m_5448_() != null && Main.canSee(this.entity, this.entity.m_5448_()) ? super.m_8045_() : false;
        }
    }
}
