/*
 * Defines a humanoid pathfinding mob that fights with spells, bows, crossbows, thrown items,
 * spears, melee and shields. It carries an eight-slot inventory and takes part in faction-based
 * and anger-based targeting. Most per-mob state lives in synced entity data so clients can render
 * it: the server sets the animation code and tick, spell tick, skill levels and skin flags, and
 * onSyncedDataUpdated turns animation code changes into client AnimationState starts and stops.
 * aiStep runs every tick to count down the spell, animation and shield timers, drop invalid
 * targets and call the shared blocking and inventory-switching helpers. The registered goals call
 * back into performRangedAttack, doHurtTarget and the shield methods, and the synced values and
 * shield counters are written to and read back from the save tag.
 */
package com.braviren.jerotesvillage.entity.Humanoid;

import com.braviren.braviren.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.ShiftKeyDownEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.entity.in.UseBowEntity;
import com.braviren.jerotesvillage.entity.in.UseCrossbowEntity;
import com.braviren.braviren.entity.UseDaggerEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.braviren.entity.UseThrowEntity;
import com.braviren.braviren.entity.UseThrownSpearEntity;
import com.braviren.braviren.entity.WizardEntity;
import com.braviren.braviren.goal.BravirenAddSpellAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIIIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIVMagicAttackGoal;
import com.braviren.braviren.goal.BravirenHelpAlliesGoal;
import com.braviren.braviren.goal.BravirenHelpSameFactionGoal;
import com.braviren.braviren.goal.BravirenMainSpellAttackGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenOpenTwoDoorGoal;
import com.braviren.braviren.goal.BravirenRangedBowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedCrossbowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedSpearAttackGoal;
import com.braviren.braviren.goal.BravirenRangedThrowAttackGoal;
import com.braviren.braviren.goal.BravirenShiftKeyDownGoal;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.BravirenItemThrownSpearUse;
import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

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
 * Helpers such as useBowShoot, useThrowShoot, useTridentShoot, useBlockingItem and changeInventory
 * are not defined in this class, so they come from the implemented interfaces. This class supplies
 * the state they read, such as getBowLevel, shieldCanUse and mobInventory.
 */
public class ChibaoEntity extends PathfinderMob implements SpellUseEntity, UseDaggerEntity, ShiftKeyDownEntity, WizardEntity, UseThrowEntity, UseThrownSpearEntity, NeutralMob, InventoryEntity, CrossbowAttackMob, RangedAttackMob, InventoryCarrier, Npc, UseCrossbowEntity, UseBowEntity, UseShieldEntity, BravirenEntity {

    /**
     * These are client-side animation clocks. Idle and sneak are driven directly in aiStep. The
     * four attack and throw states are started and stopped from the synced ANIM_STATE value in
     * onSyncedDataUpdated.
     */
    public AnimationState idleAnimationState = new AnimationState();//设定a动画i
    public AnimationState sneakAnimationState = new AnimationState();//设定a动画i
    public AnimationState attackAnimationState = new AnimationState();//设定a动画i
    public AnimationState itemAttackAnimationState = new AnimationState();//设定a动画i
    public AnimationState throw1AnimationState = new AnimationState();//设定a动画i
    public AnimationState throw2AnimationState = new AnimationState();//设定a动画i

    /**
     * These keys are shared by server and client. Each one gets its default in defineSynchedData,
     * and most are saved and loaded in the tag methods below.
     */
    private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135028_);
    /**
     * ANIM_STATE holds the code from getAnimationState (0 none, 1 attack, 2 itemAttack, 3 throw1,
     * 4 throw2). ANIM_TICK is the server countdown that puts the state back to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SKIN_A_ID = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SKIN_B_ID = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SKIN_C_ID = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_INVENTORY = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_MELEE_OR_RANGE = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_WEAPON = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_SHIELD = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> CHANGE_INVENTORY_COOLDOWN_TICK = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Eight slots, sized from inventoryCount. It receives items displaced by equipItemIfPossible,
     * is searched for ammunition by getProjectile, is emptied onto the ground on death and is
     * written to the save tag.
     */
    public final SimpleContainer inventory = new SimpleContainer(this.inventoryCount());

    /**
     * Sets an experience reward of 10, a step height of 0.6, persistence, door opening and loot
     * pickup. Calling updateSpellGoals here as well as from registerGoals does not duplicate
     * goals, because each call removes the previous pair first. The zero path costs for closed
     * wooden doors and unpassable rails let routes run through them.
     */
    public ChibaoEntity(EntityType<? extends ChibaoEntity> type, Level world) {
        super(type, world);
        this.updateSpellGoals();
        this.f_21364_ = 10;
        this.m_274367_(0.6F);
        this.m_21530_();
        this.applyOpenDoorsAbility();
        this.m_21553_(true);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    /**
     * True only for living entities that OtherEntityFactionFind counts as the same legion; any
     * non-living entity gives false.
     */
    public boolean isFactionWith(Entity target){
        if(target instanceof LivingEntity livingEntity && OtherEntityFactionFind.isFactionChibaoLegion(livingEntity)){
            return true;
        }
        return false;
    }

    public String getFactionTypeName(){
        return "ancient_meror_civilization";
    }

    /**
     * Exposes the same container that mobInventory returns.
     */
    @VisibleForDebug
    @Override
    public SimpleContainer m_35311_() {
        return this.inventory;
    }
    /**
     * Returns the part of the stack that did not fit in the container.
     */
    protected ItemStack addToInventory(ItemStack p_35237_) {
        return this.inventory.m_19173_(p_35237_);
    }
    protected boolean canAddToInventory(ItemStack p_149478_) {
        return this.inventory.m_19183_(p_149478_);
    }

    /**
     * Picks the item's natural slot. If that is an armor slot whose current piece should not be
     * replaced, it falls back to the main hand, but only when the main hand is empty. On success
     * the displaced item goes into the inventory if there is room and is otherwise dropped in the
     * world. An armor stack larger than one is split, so a stack of 3 helmets equips and returns a
     * single helmet. EMPTY is returned when nothing was taken.
     */
    @Override
    public ItemStack m_255207_(ItemStack p_255909_) {
        EquipmentSlot equipmentslot = m_147233_(p_255909_);
        ItemStack itemstack = m_6844_(equipmentslot);
        boolean flag = m_7808_(p_255909_, itemstack);
        if (equipmentslot.m_254934_() && !flag) {
            equipmentslot = EquipmentSlot.MAINHAND;
            itemstack = m_6844_(equipmentslot);
            flag = itemstack.m_41619_();
        }

        if (flag && m_7252_(p_255909_)) {
            double d0 = this.m_21519_(equipmentslot);
            if (this.canAddToInventory(itemstack)) {
                this.addToInventory(itemstack);
            } else {
                this.m_19983_(itemstack);
            }

            if (equipmentslot.m_254934_() && p_255909_.m_41613_() > 1) {
                ItemStack itemstack1 = p_255909_.m_255036_(1);
                this.m_21468_(equipmentslot, itemstack1);
                return itemstack1;
            } else {
                this.m_21468_(equipmentslot, p_255909_);
                return p_255909_;
            }
        } else {
            return ItemStack.f_41583_;
        }
    }

    /**
     * Replacement rules come from the shared InventoryEntity helper, which equipItemIfPossible
     * relies on for its first slot choice.
     */
    protected boolean m_7808_(ItemStack p_149475_, ItemStack p_149476_) {
        return InventoryEntity.canReplaceCurrentItem(this, p_149475_, p_149476_);
    }

    /**
     * Left empty so no default equipment is added; spawn gear comes from createSpawnWeapon and
     * createSpawnOffhand in finalizeSpawn.
     */
    @Override
    protected void m_213945_(RandomSource p_219064_, DifficultyInstance p_219065_) {
    }

    /**
     * Speed 0.3, max health 40, armor 0, attack damage 5, follow range 48, attack knockback 0.2
     * and knockback resistance 0.7, on top of the base mob attributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder ibuilder = Mob.m_21552_();
        ibuilder = ibuilder.m_22268_(Attributes.f_22279_, 0.3D);
        ibuilder = ibuilder.m_22268_(Attributes.f_22276_, (double)40.0F);
        ibuilder = ibuilder.m_22268_(Attributes.f_22284_, (double)0.0F);
        ibuilder = ibuilder.m_22268_(Attributes.f_22281_, (double)5.0F);
        ibuilder = ibuilder.m_22268_(Attributes.f_22277_, (double)48.0F);
        ibuilder = ibuilder.m_22268_(Attributes.f_22282_, 0.2D);
        ibuilder = ibuilder.m_22268_(Attributes.f_22278_, 0.7D);
        return ibuilder;
    }

    /**
     * After the normal death drops, every inventory stack is removed from the container and
     * dropped at the mob's position.
     */
    @Override
    protected void m_7472_(DamageSource p_21385_, int p_21386_, boolean p_21387_) {
        super.m_7472_(p_21385_, p_21386_, p_21387_);
        this.inventory.m_19195_().forEach(this::m_19983_);
    }

    /**
     * Door opening is set only when the mob uses ground navigation, which makes the cast inside
     * safe to perform.
     */
    private void applyOpenDoorsAbility() {
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lets the path evaluator plan routes through doors; the door goal added below then opens
        // them.
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new BravirenOpenTwoDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        // Adds the main and add spell goals at priority 1, replacing any earlier pair.
        this.updateSpellGoals();
        // The spell, bow, crossbow, throw and spear goals share priority 1, ahead of melee at
        // priority 2. The distance from meleeOrRangeDistance is read once here, at registration.
        this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5D, 15.0F, meleeOrRangeDistance()));//用法术攻击
        this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2D, true, meleeOrRangeDistance()));//用法术攻击
        this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5D, 15.0F, meleeOrRangeDistance()));//用法术攻击
        this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5D, 15.0F, meleeOrRangeDistance()));//用法术攻击
        this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal(this, 0.5D, 20, 15.0F));//用弓攻击
        this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this, 1.0D, 15.0F));//用弩攻击
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4d, 40, (float)12));//用投掷物攻击
        this.f_21345_.m_25352_(1, new BravirenRangedSpearAttackGoal(this, 1.0D, 60, 12.0f, meleeOrRangeDistance()));//用可Trident攻击
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.2D, true));//近战
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));//看向玩家
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, ChibaoEntity.class, 6.0F));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Targeting runs retaliation, helping the same faction and helping allies at priority 1.
        // Players this mob is angry at (m_21674_ as the filter) and the universal-anger reset come
        // at priority 3.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));//当被攻击时回击
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (entity) -> {
            return entity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (entity) -> {
            return entity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal(this, true));
    }

    /**
     * Entry point for the ranged goals. The weapon in hand decides which kind of shot is made.
     */
    @Override
    public void m_6504_(LivingEntity Target, float RangeNum) {//远程攻击
        ItemStack itemstack = this.m_21205_();
        // Uses the off-hand item when the main hand is empty or holds a melee weapon and the off
        // hand is not empty. For example, a sword in the main hand and throwables in the off hand
        // make the throw come from the off hand.
        if ((this.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) && !this.m_21206_().m_41619_()) {
            itemstack = this.m_21206_();
        }
        // The checks below are separate ifs, so an item that matches more than one category fires
        // each matching attack.
        if (InventoryEntity.isRangeSpear(itemstack)) {
            useTridentShoot(this, Target, 1.6F);
            // Spear items that declare their own special animation skip the generic throw
            // animation.
            if (!(itemstack.m_41720_() instanceof BravirenItemThrownSpearUse bravirenItem && bravirenItem.BravirenUseSpecialThrownSpearAnim())) {
                // The animation is set only on the server and reaches clients through ANIM_STATE.
                // throw1 marks a main-hand throw and throw2 an off-hand throw, each lasting 10
                // ticks.
                if (!this.m_9236_().m_5776_()) {
                    this.setAnimTick(10);
                    if (itemstack == this.m_21205_()) {
                        this.setAnimationState("throw1");
                    } else {
                        this.setAnimationState("throw2");
                    }
                }
            }
        }
        if(InventoryEntity.isBow(itemstack)) {
            useBowShoot(this, Target, RangeNum, this.getBowLevel(), 20);
        }
        if (InventoryEntity.isThrow(itemstack)) {
            useThrowShoot(this, Target);
            if (!this.m_9236_().m_5776_()) {
                this.setAnimTick(10);
                if (itemstack == this.m_21205_()) {
                    this.setAnimationState("throw1");
                } else {
                    this.setAnimationState("throw2");
                }
            }
            if (!this.m_20067_()) {
                // Pitch is 0.4 divided by a value in [0.8, 1.2), so it ranges from about 0.33 to
                // 0.5.
                this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }
        if (InventoryEntity.isCrossbow(itemstack)) {
            useCrossbowShoot(this, 1.6F);
        }
        // With the range-break game rule on, a bow or trident loses 1 durability per shot. When
        // the rule field is null, the step is skipped.
        if (BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK) && (itemstack.m_41720_() instanceof BowItem || itemstack.m_41720_() instanceof TridentItem)) {//rangeCanBreak
            itemstack.m_41622_(1, this, (p_32309_) -> {
                p_32309_.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
    }

    /**
     * For a projectile weapon, looks for matching ammunition in the main hand, then the off hand,
     * then inventory slots 0 to 7 in order, and keeps the first match. If nothing matches, the
     * held-projectile lookup result stays. An empty result becomes a new arrow, so the mob never
     * runs out of ammunition. Non-projectile weapons get EMPTY.
     */
    @Override
    public ItemStack m_6298_(ItemStack p_32291_) {
        if (p_32291_.m_41720_() instanceof ProjectileWeaponItem projectileweaponitem) {
            Predicate<ItemStack> predicate = projectileweaponitem.m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(this.m_21205_())) {
                itemstack = this.m_21205_();
            } else if (predicate.test(this.m_21206_())) {
                itemstack = this.m_21206_();
            } else {
                for (int ii = 0; ii < this.inventoryCount(); ++ii) {
                    ItemStack itemstack2 = this.mobInventory().m_8020_(ii);
                    if (predicate.test(itemstack2)) {
                        itemstack = itemstack2;
                        break;
                    }
                }
            }
            return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
        }
        return ItemStack.f_41583_;
    }

    /**
     * Synced so clients can show the charging pose; written through m_6136_.
     */
    @Override
    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    public void m_6136_(boolean p_32337_) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, p_32337_);
    }

    /**
     * Always fires with velocity 1.6 through the aiming helper below.
     */
    @Override
    public void m_5811_(LivingEntity Target, ItemStack itemstack, Projectile projectile, float f2) {
        this.m_32322_(this, Target, projectile, f2, 1.6F);
    }

    /**
     * Aims at one third of the target's height and raises the aim by 0.2 per block of horizontal
     * distance, so a target 10 blocks away adds 2 blocks of lift. Inaccuracy is max(0, 20 -
     * bowLevel) / 5: the default bow level 15 gives 1.0, and level 20 or higher gives 0.
     */
    public void m_32322_(LivingEntity livingentityShooter, LivingEntity Target, Projectile projectile, float f3, float f4) {
        double d0 = Target.m_20185_() - livingentityShooter.m_20185_();
        double d1 = Target.m_20189_() - livingentityShooter.m_20189_();
        double d2 = Math.sqrt(d0 * d0 + d1 * d1);
        double d3 = Target.m_20227_(0.3333333333333333D) - projectile.m_20186_() + d2 * (double)0.2F;
        Vector3f vector3f = this.m_252851_(livingentityShooter, new Vec3(d0, d3, d1), f3);
        projectile.m_6686_((double)vector3f.x(), (double)vector3f.y(), (double)vector3f.z(), f4, (float)Math.max(0, (20 - this.getBowLevel())) / 5);
        livingentityShooter.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (livingentityShooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    /**
     * Clears the idle counter after a crossbow shot.
     */
    @Override
    public void m_5847_() {
        this.f_20891_ = 0;
    }

    public AbstractArrow getCustomArrow(ItemStack itemstack, float f2) {
        return ProjectileUtil.m_37300_(this, itemstack, f2);
    }

    /**
     * Accepts bows and crossbows in addition to whatever the superclass allows.
     */
    @Override
    public boolean m_5886_(ProjectileWeaponItem p_32145_) {
        return p_32145_ instanceof BowItem || p_32145_ instanceof CrossbowItem || super.m_5886_(p_32145_);
    }
    @Override
    @javax.annotation.Nullable
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.CHIBAO_AMBIENT;
    }

    /**
     * A hit that is blocked plays the shield-block sound instead of the hurt sound.
     */
    @Override
    protected SoundEvent m_7975_(DamageSource p_33034_) {
        if (this.m_21275_(p_33034_)) {
            return SoundEvents.f_12346_;
        } else {
            return BravirenVillageSounds.CHIBAO_HURT;
        }
    }

    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.CHIBAO_DEATH;
    }

    /**
     * The mob is never removed for being far from players.
     */
    @Override
    public boolean m_6785_(double p_21542_) {
        return false;
    }

    @Override
    public int m_8085_() {
        return 25;
    }

    @Override
    public int m_8132_() {
        return 25;
    }
    /**
     * Players cannot leash this mob.
     */
    @Override
    public boolean m_6573_(Player p_32316_) {
        return false;
    }

    /**
     * Eye height is 0.99 for babies and 1.85 for adults, whatever the pose.
     */
    protected float m_6431_(Pose p_21406_, EntityDimensions p_21407_) {//眼睛高度
        return this.m_6162_() ? 0.99F : 1.85F;
    }

    /**
     * Builds the melee reach box. When riding, it takes the horizontal union of this mob's and the
     * vehicle's boxes but keeps this mob's vertical extent. It then widens the box horizontally by
     * sqrt(2.04) - 0.6 (about 0.83) and by 0.5 on every axis. Reach therefore grows about 1.33
     * blocks sideways and 0.5 up and down.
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


        aabb = aabb.m_82377_(Math.sqrt((double)2.04F) - (double)0.6F, (double)0.0F, Math.sqrt((double)2.04F) - (double)0.6F);
        return aabb.m_82377_((double)0.5F, (double)0.5F, (double)0.5F);
    }

    /**
     * A target is in melee range when its bounding box touches the reach box built above.
     */
    @Override
    public boolean m_217066_(LivingEntity p_217067_) {
        return this.m_292684_().m_82381_(p_217067_.m_20191_());
    }

    /**
     * Riders sit at the top of this mob's dimensions plus 1/16 block multiplied by the scale
     * argument.
     */
    protected Vector3f m_292594_(Entity p_294491_, EntityDimensions p_294375_, float p_293665_) {
        return new Vector3f(0.0F, p_294375_.f_20378_ + 0.0625F * p_293665_, 0.0F);
    }

    protected float m_292595_(Entity p_294569_) {
        return -0.7F;
    }

    /**
     * Offset of 0 for babies and -0.45 for adults.
     */
    public double getMyRidingOffset(){
        return this.m_6162_() ? 0.0D : -0.45D;
    }

    /**
     * 1 when the shield may be raised, 0 during cooldown. aiStep recomputes it from shieldCoolDown
     * every tick, and the disable methods set it to 0 at once.
     */
    public int shieldCanUse = 1;
    /**
     * Both the flag and the cooldown are checked, so a flag loaded as 1 still reports false while
     * cooldown remains.
     */
    @Override
    public boolean shieldCanUse() {
        if(shieldCanUse == 1 && this.shieldCoolDown <= 0){
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6162_() {
        return this.m_20088_().m_135370_(DATA_BABY_ID);
    }
    public void m_6863_(boolean p_146758_) {
        this.m_20088_().m_135381_(DATA_BABY_ID, p_146758_);
    }

    public int getCombatStyle() {
        return this.m_20088_().m_135370_(COMBAT_STYLE);
    }
    public void setCombatStyle(int combatStyle) {
        this.m_20088_().m_135381_(COMBAT_STYLE, combatStyle);
    }

    @Override
    public boolean isUseSelfNotStringSpellList() {
        return this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }
    public void setUseSelfNotStringSpellList(boolean useSelfNotStringSpellList) {
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, useSelfNotStringSpellList);
    }

    /**
     * Three independent skin flags. Changing any of them refreshes dimensions in
     * onSyncedDataUpdated, and finalizeSpawn sets each one with a 50% chance.
     */
    public boolean isSkinA() {
        return this.m_20088_().m_135370_(DATA_SKIN_A_ID);
    }
    public boolean isSkinB() {
        return this.m_20088_().m_135370_(DATA_SKIN_B_ID);
    }
    public boolean isSkinC() {
        return this.m_20088_().m_135370_(DATA_SKIN_C_ID);
    }
    public void setSkinA(boolean isSkinA) {
        this.m_20088_().m_135381_(DATA_SKIN_A_ID, isSkinA);
    }
    public void setSkinB(boolean isSkinB) {
        this.m_20088_().m_135381_(DATA_SKIN_B_ID, isSkinB);
    }
    public void setSkinC(boolean isSkinC) {
        this.m_20088_().m_135381_(DATA_SKIN_C_ID, isSkinC);
    }


    @Override
    public SimpleContainer mobInventory(){
        return this.inventory;
    }
    @Override
    public int inventoryCount(){
        return 8;
    }
    @Override
    public boolean isCanChangeInventory(){
        return this.m_20088_().m_135370_(CAN_CHANGE_INVENTORY);
    }
    public void setCanChangeInventory(boolean isCanChangeInventory){
        this.m_20088_().m_135381_(CAN_CHANGE_INVENTORY, isCanChangeInventory);
    }
    @Override
    public boolean isCanChangeMeleeOrRange(){
        return this.m_20088_().m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }
    public void setCanChangeMeleeOrRange(boolean isCanChangeMeleeOrRange){
        this.m_20088_().m_135381_(CAN_CHANGE_MELEE_OR_RANGE, isCanChangeMeleeOrRange);
    }
    /**
     * These return the same synced values as the is/get methods further down.
     */
    public boolean NonCombatEmptyWeapon(){
        return isNoCombatEmptyWeapon();
    }
    public boolean NonCombatEmptyShield(){
        return isNoCombatEmptyShield();
    }
    public int changeInventoryCooldownTick(){
        return getChangeInventoryCooldownTick();
    }

    public boolean isNoCombatEmptyWeapon(){
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_WEAPON);
    }
    public void setNoCombatEmptyWeapon(boolean isNoCombatEmptyWeapon){
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_WEAPON, isNoCombatEmptyWeapon);
    }
    public boolean isNoCombatEmptyShield(){
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_SHIELD);
    }
    public void setNoCombatEmptyShield(boolean isNoCombatEmptyShield){
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_SHIELD, isNoCombatEmptyShield);
    }
    public int getChangeInventoryCooldownTick() {
        return this.m_20088_().m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }
    public void setChangeInventoryCooldownTick(int changeInventoryCooldownTick) {
        this.m_20088_().m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, changeInventoryCooldownTick);
    }

    public void setAnimTick(int animTick){
        this.m_20088_().m_135381_(ANIM_TICK, animTick);
    }
    public int getAnimTick(){
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    /**
     * Maps the name through getAnimationState, so an unknown name sets 0, which stops all four
     * one-shot animations on clients.
     */
    public void setAnimationState(String input){
        this.setAnimationState(getAnimationState(input));
    }
    public void setAnimationState(int input){
        this.f_19804_.m_135381_(ANIM_STATE, input);
    }

    /**
     * Any string other than the four known names, including null, maps to 0.
     */
    public int getAnimationState(String input){
        if(Objects.equals(input, "attack")){
            return 1;
        }
        if(Objects.equals(input, "itemAttack")){
            return 2;
        }
        if(Objects.equals(input, "throw1")){
            return 3;
        }
        if(Objects.equals(input, "throw2")){
            return 4;
        }
        return 0;
    }

    /**
     * Lists only the four one-shot states. Idle and sneak are left out, so stopping this list
     * never interrupts them.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attackAnimationState);
        list.add(this.itemAttackAnimationState);
        list.add(this.throw1AnimationState);
        list.add(this.throw2AnimationState);
        return list;
    }
    /**
     * Called right after starting one state, so only one attack or throw pose plays at a time.
     */
    public void stopMostAnimation(AnimationState except){
        for(AnimationState animationState : getAllAnimations()){
            if(animationState != except){
                animationState.m_216973_();
            }
        }
    }

    public void stopAllAnimation(){
        for(AnimationState animationState : getAllAnimations()){
            animationState.m_216973_();
        }
    }


    /**
     * Ticks left before the shield can be used again. aiStep lowers it by one per tick, the
     * disable methods raise it to at least 100 or to a break strength, and it is saved in the tag.
     */
    public int shieldCoolDown;

    /**
     * After any spell, starts a 10-tick window on the server; isMagicUseStyle reports true until
     * aiStep counts it back to 0.
     */
    @Override
    public void SpellUseAfterAttack(String spell, MagicType magicType, MagicType secondMagicType){
        if(!this.m_9236_().m_5776_()){
            this.setSpellTick(10);
        }
    }
    /**
     * Each call returns a new empty list.
     */
    @Override
    public List<SpellTypeInterface> SelfMainSpellList() { return new ArrayList<>(); }
    @Override
    public List<SpellTypeInterface> SelfAddSpellList() {
        return new ArrayList<>();
    }
    /**
     * Read only when the spell goals are built, so a new level takes effect after updateSpellGoals
     * runs; readAdditionalSaveData does this right after loading it.
     */
    public int spellLevel = 1;
    private BravirenMainSpellAttackGoal mainSpellAttackGoal;
    private BravirenAddSpellAttackGoal addSpellAttackGoal;
    /**
     * Removes the previous goals before adding new ones, so repeated calls never stack duplicate
     * spell goals.
     */
    private void updateSpellGoals() {
        if (this.mainSpellAttackGoal != null) {
            this.f_21345_.m_25363_(this.mainSpellAttackGoal);
        }
        if (this.addSpellAttackGoal != null) {
            this.f_21345_.m_25363_(this.addSpellAttackGoal);
        }
        this.mainSpellAttackGoal = new BravirenMainSpellAttackGoal(this, this.getSpellLevel(), 60, 240, 0.5f);
        this.addSpellAttackGoal = new BravirenAddSpellAttackGoal(this, this.getSpellLevel(), 180, 240, 0.5f);
        this.f_21345_.m_25352_(1, this.mainSpellAttackGoal);
        this.f_21345_.m_25352_(1, this.addSpellAttackGoal);
    }
    public int getSpellLevel() { return this.spellLevel; }
    public void setSpellTick(int spellTick){
        this.m_20088_().m_135381_(SPELL_TICK, spellTick);
    }
    public int getSpellTick() {
        return this.m_20088_().m_135370_(SPELL_TICK);
    }
    public void setBowLevel(int bowLevel){
        this.m_20088_().m_135381_(BOW_LEVEL, bowLevel);
    }
    @Override
    public int getBowLevel() {
        return this.m_20088_().m_135370_(BOW_LEVEL);
    }
    public void setShieldLevel(int shieldLevel){
        this.m_20088_().m_135381_(SHIELD_LEVEL, shieldLevel);
    }
    public int getShieldLevel() {
        return this.m_20088_().m_135370_(SHIELD_LEVEL);
    }

    /**
     * True during the spell window; for example, SpellTick 10 after a cast reads false again 10
     * server ticks later.
     */
    @Override
    public boolean isMagicUseStyle() {
        return this.getSpellTick() > 0;
    }

    @Override
    public boolean isSpellHumanoid(){
        return true;
    }


    /**
     * Skin flags are written only when true; the reader checks for their presence, so an absent
     * tag leaves the default false. Persistent anger and the inventory are written last through
     * the library helpers.
     */
    @Override
    public void m_7380_(CompoundTag p_30441_) {
        super.m_7380_(p_30441_);

        p_30441_.m_128405_("AnimTick", this.getAnimTick());
        if(this.isSkinA()){
            p_30441_.m_128379_("IsSkinA", true);//皮肤判定
        }
        if(this.isSkinB()){
            p_30441_.m_128379_("IsSkinB", true);//皮肤判定
        }
        if(this.isSkinC()){
            p_30441_.m_128379_("IsSkinC", true);//皮肤判定
        }
        p_30441_.m_128405_("BowLevel", this.getBowLevel());
        p_30441_.m_128405_("ShieldLevel", this.getShieldLevel());
        p_30441_.m_128405_("CombatStyle", this.getCombatStyle());
        p_30441_.m_128379_("UseSelfNotStringSpellList", this.isUseSelfNotStringSpellList());//施法判定
        p_30441_.m_128405_("SpellLevel", this.spellLevel);//施法判定
        p_30441_.m_128405_("SpellTick", this.getSpellTick());//施法判定
        p_30441_.m_128379_("IsNoCombatEmptyWeapon", this.isNoCombatEmptyWeapon());
        p_30441_.m_128379_("IsNoCombatEmptyShield", this.isNoCombatEmptyShield());
        p_30441_.m_128405_("ChangeInventoryCooldownTick", this.getChangeInventoryCooldownTick());
        p_30441_.m_128379_("IsCanChangeInventory", this.isCanChangeInventory());
        p_30441_.m_128379_("IsCanChangeMeleeOrRange", this.isCanChangeMeleeOrRange());

        p_30441_.m_128405_("ShieldCoolDown", shieldCoolDown);
        p_30441_.m_128405_("ShieldCanUse", shieldCanUse);

        p_30441_.m_128379_("IsBaby", this.m_6162_());
        this.m_21678_(p_30441_);
        this.m_252802_(p_30441_);
    }

    /**
     * SpellLevel is applied before updateSpellGoals so the rebuilt goals use the saved level. The
     * other int and boolean reads return 0 or false for missing tags and overwrite the
     * defineSynchedData defaults; a tag without BowLevel loads 0, not 15.
     */
    @Override
    public void m_7378_(CompoundTag p_30417_) {
        super.m_7378_(p_30417_);

        // A missing SpellLevel tag keeps the field default of 1.
        if (p_30417_.m_128441_("SpellLevel")) {
            this.spellLevel = p_30417_.m_128451_("SpellLevel");
        }
        this.updateSpellGoals();
        this.setSpellTick(p_30417_.m_128451_("SpellTick"));
        this.setAnimTick(p_30417_.m_128451_("AnimTick"));
        if(p_30417_.m_128441_("IsSkinA")){
            this.setSkinA(p_30417_.m_128471_("IsSkinA"));
        }
        if(p_30417_.m_128441_("IsSkinB")){
            this.setSkinB(p_30417_.m_128471_("IsSkinB"));
        }
        if(p_30417_.m_128441_("IsSkinC")){
            this.setSkinC(p_30417_.m_128471_("IsSkinC"));
        }
        this.setBowLevel(p_30417_.m_128451_("BowLevel"));
        this.setShieldLevel(p_30417_.m_128451_("ShieldLevel"));
        this.setCombatStyle(p_30417_.m_128451_("CombatStyle"));
        this.setUseSelfNotStringSpellList(p_30417_.m_128471_("UseSelfNotStringSpellList"));
        this.setNoCombatEmptyWeapon(p_30417_.m_128471_("IsNoCombatEmptyWeapon"));
        this.setNoCombatEmptyShield(p_30417_.m_128471_("IsNoCombatEmptyShield"));
        this.setChangeInventoryCooldownTick(p_30417_.m_128451_("ChangeInventoryCooldownTick"));
        this.setCanChangeInventory(p_30417_.m_128471_("IsCanChangeInventory"));
        this.setCanChangeMeleeOrRange(p_30417_.m_128471_("IsCanChangeMeleeOrRange"));

        this.shieldCoolDown = p_30417_.m_128451_("ShieldCoolDown");
        // ShieldCanUse is restored here, but aiStep recomputes it from the cooldown on the next
        // tick.
        this.shieldCanUse = p_30417_.m_128451_("ShieldCanUse");

        this.m_6863_(p_30417_.m_128471_("IsBaby"));
        // Reads the anger state with the current level, then restores the inventory.
        this.m_147285_(this.m_9236_(), p_30417_);
        this.m_253224_(p_30417_);
    }

    /**
     * Defaults: bow level 15, shield level 1, combat style 1, own spell list on, inventory change
     * cooldown 50, and all other values 0 or false.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(BOW_LEVEL, 15);
        this.m_20088_().m_135372_(SHIELD_LEVEL, 1);
        this.m_20088_().m_135372_(USE_SELF_NOT_SPELL_LIST, true);
        this.m_20088_().m_135372_(COMBAT_STYLE, 1);
        this.m_20088_().m_135372_(ANIM_STATE, 0);//设定a动画i
        this.m_20088_().m_135372_(ANIM_TICK, 0);

        this.m_20088_().m_135372_(DATA_SKIN_A_ID, false);//皮肤判定
        this.m_20088_().m_135372_(DATA_SKIN_B_ID, false);
        this.m_20088_().m_135372_(DATA_SKIN_C_ID, false);

        this.m_20088_().m_135372_(IS_CHARGING_CROSSBOW, false);
        this.m_20088_().m_135372_(DATA_BABY_ID, false);

        this.m_20088_().m_135372_(CAN_CHANGE_INVENTORY, false);
        this.m_20088_().m_135372_(CAN_CHANGE_MELEE_OR_RANGE, false);
        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_WEAPON, false);
        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_SHIELD, false);
        this.m_20088_().m_135372_(CHANGE_INVENTORY_COOLDOWN_TICK, 50);
    }

    /**
     * Skin and baby changes refresh the entity's dimensions. Animation codes are applied only on
     * the client. The matching state starts at the current tick count if it is not already
     * running, and the other three stop. Code 0 stops all four, and codes outside 0 to 4 change
     * nothing.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> p_21104_) {
        if (DATA_SKIN_A_ID.equals(p_21104_)) {
            this.m_6210_();
        }
        if (DATA_SKIN_B_ID.equals(p_21104_)) {
            this.m_6210_();
        }
        if (DATA_SKIN_C_ID.equals(p_21104_)) {
            this.m_6210_();
        }
        if (DATA_BABY_ID.equals(p_21104_)) {
            this.m_6210_();
        }
        if(ANIM_STATE.equals(p_21104_) && this.m_9236_().m_5776_()){
            switch ((int) this.f_19804_.m_135370_(ANIM_STATE)){
                case 0:
                    this.stopAllAnimation();
                    break;
                case 1:
                    this.attackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attackAnimationState);
                    break;
                case 2:
                    this.itemAttackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.itemAttackAnimationState);
                    break;
                case 3:
                    this.throw1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.throw1AnimationState);
                    break;
                case 4:
                    this.throw2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.throw2AnimationState);
                    break;
            }
        }
        super.m_7350_(p_21104_);
    }

    /**
     * On a server, a main-hand click by a player sends a chat line with this mob's name, but only
     * when the mob is not aggressive, has no target and the config option is on. The interaction
     * always continues to the superclass.
     */
    @Override
    protected InteractionResult m_6071_(Player p_34541_, InteractionHand p_34542_) {
        if(!this.m_5912_() && this.m_5448_() == null && MainConfig.MobSayQuestionMark && !this.m_9236_().m_5776_() && p_34541_ instanceof ServerPlayer serverPlayer && p_34542_ == InteractionHand.MAIN_HAND){
            serverPlayer.m_213846_(Component.m_237110_("talk.jerotesvillage.normal", new Object[]{this.m_5446_()}).m_130940_(ChatFormatting.WHITE));
        }
        return super.m_6071_(p_34541_, p_34542_);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Advances the arm swing timer before the other updates.
        this.m_21203_();
        this.updateNoActionTime();

        // nextInt(900) equals 1 on about one tick in 900, roughly every 45 seconds at 20 ticks per
        // second. Each hit heals 3, but only while the death animation has not begun.
        if (this.f_19796_.m_188503_(300 * 3) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }
        // Anger is updated on the server only, where the level can be cast to ServerLevel.
        if(!this.m_9236_().f_46443_){
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        // Drops a target that has died or that is a player in creative or spectator mode.
        if (this.m_5448_() != null) {
            if (!this.m_5448_().m_6084_()) {
                    this.m_6710_((LivingEntity)null);
            } else if (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                this.m_6710_((LivingEntity)null);
            }
        }

        // SpellTick never goes below 0.
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }

        if (this.m_5448_() != null) {
            if (!this.m_5448_().m_6084_()) {
                    this.m_6710_((LivingEntity)null);
            } else if (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                this.m_6710_((LivingEntity)null);
            }
        }

        // The cooldown counts down one per tick. The flag returns to 1 on the tick the count
        // reaches 0, so a cooldown of 100 frees the shield 100 ticks later.
        if(shieldCoolDown > 0){
            shieldCoolDown = shieldCoolDown - 1;
            shieldCanUse = 0;
        }
        if(shieldCoolDown <= 0){
            shieldCanUse = 1;
        }

        // Idle runs for as long as the mob is alive; sneak runs while the shift-key-down state is
        // set and stops otherwise.
        if(this.m_6084_()){
            this.idleAnimationState.m_216982_(this.f_19797_);//a动画i
        }
        if(this.m_6084_() && this.m_6144_()){
            this.sneakAnimationState.m_216982_(this.f_19797_);//a动画i
        }else if(this.sneakAnimationState.m_216984_()){
            this.sneakAnimationState.m_216973_();
        }

        // AnimTick bottoms out at -1, so it equals 0 on only one tick and the reset below fires
        // once per animation rather than every tick. For example, AnimTick 10 puts the state back
        // to 0 ten ticks later.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        // Then runs the shared ride helper and the shield-blocking and inventory-change helpers on
        // this mob.
        Main.destroyRides(this);
        useBlockingItem(this);
        changeInventory(this);
    }

    /**
     * The idle counter grows only when the light value is above 0.5; the int cast truncates the
     * added 1.1, so it grows by 1 per tick.
     */
    protected void updateNoActionTime() {
        float f2 = this.m_213856_();
        if (f2 > 0.5F) {
            this.f_20891_ = (int) (this.f_20891_ + 1.1D);
        }
    }

    /**
     * The animation and the entity event are sent before the hit is resolved, so they play even
     * when the attack fails. The attack sound and the durability loss follow only a successful
     * hit.
     */
    @Override
    public boolean m_7327_(Entity p_21372_) {
        this.attackAnimation();
        this.m_9236_().m_7605_(this, (byte)4);
        boolean flag = super.m_7327_(p_21372_);
        if (flag) {
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CHIBAO_ATTACK, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
            // With the melee-break rule on, the main-hand item loses 1 durability per landed hit.
            if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                ItemStack hand = this.m_21205_();
                hand.m_41622_(1, this, (p_32309_) -> {
                    p_32309_.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
        return flag;
    }

    /**
     * Server only: an empty hand plays the 8-tick unarmed attack, and anything held plays the
     * 10-tick item attack.
     */
    public void attackAnimation() {
        if (!this.m_9236_().m_5776_()) {
            if (this.m_21205_().m_41619_()) {
                this.setAnimTick(8);
                this.setAnimationState("attack");
            } else {
                this.setAnimTick(10);
                this.setAnimationState("itemAttack");
            }
        }
    }

    /**
     * After the normal block handling, up to three shield lockouts may apply. An attacker with a
     * break strength imposes that strength as cooldown. A weapon whose canDisableShield is true,
     * or an attacker that can disable shields, calls disableShield. Every blocked attack also
     * rolls disableShieldTry.
     */
    @Override
    protected void m_6728_(LivingEntity p_21194_) {
        super.m_6728_(p_21194_);
        if (p_21194_ instanceof BreakShieldEntity breakShieldEntity) {
            this.disableShieldBreak(breakShieldEntity.getShieldBreakStrength());
        }
        if (p_21194_.m_21205_().canDisableShield(this.f_20935_, this, p_21194_) || p_21194_.m_213824_()) {
            this.disableShield();
        }
        this.disableShieldTry();
    }

    /**
     * Arrows with any piercing level are never blocked, and neither are damage types tagged as
     * bypassing shields. Otherwise a hit is blocked only when its source is in front: the
     * horizontal direction from the source to this mob, dotted with the look vector, must be
     * negative. A source straight ahead gives -1 and one behind gives +1. A source with no
     * position is not blocked.
     */
    public boolean isDamageSourceBlocks(DamageSource p_33653_) {
        Entity entity = p_33653_.m_7640_();
        boolean flag = false;
        if (entity instanceof AbstractArrow abstractarrow) {
            if (abstractarrow.m_36796_() > 0) {
                flag = true;
            }
        }

        if (!p_33653_.m_269533_(DamageTypeTags.f_276146_) && !flag) {
            Vec3 vec3 = p_33653_.m_7270_();
            if (vec3 != null) {
                Vec3 vec31 = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vec32 = vec3.m_82505_(this.m_20182_());
                vec32 = new Vec3(vec32.f_82479_, 0.0D, vec32.f_82481_).m_82541_();
                return vec32.m_82526_(vec31) < 0.0D;
            }
        }

        return false;
    }

    /**
     * Applies when the shield-break rule is on, the item in use can block and the hit deals at
     * least 3. The shield loses 1 + floor(damage), so 5.7 damage costs 6 durability. If that
     * empties the stack, the hand it was used in is cleared, the use item is reset and the break
     * sound plays.
     */
    protected void m_7909_(float damage) {//盾被破
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK) && this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F) {
            int i = 1 + Mth.m_14143_(damage);
            InteractionHand interactionhand = this.m_7655_();
            this.f_20935_.m_41622_(i, this, (p_36160_) -> {
                p_36160_.m_21190_(interactionhand);
            });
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

    /**
     * Lockout chance is 1 - (shieldLevel - 1) × 0.2, so level 1 always locks out and level 3 locks
     * out about 60% of the time. On a lockout the cooldown becomes at least 100 ticks (a longer
     * one is kept), the flag drops to 0 and a raised shield is lowered.
     */
    @Override
    public void disableShield() {//盾禁用判定
        if (this.m_217043_().m_188501_() <= 1.0f - ((this.getShieldLevel() - 1) * 0.2f)) {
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
     * Same lockout as disableShield, but with a chance of 0.15 - (shieldLevel - 1) × 0.05: 15% at
     * level 1 and 10% at level 2.
     */
    public void disableShieldTry() {//盾禁用判定
        if (this.m_217043_().m_188501_() <= 0.15 - ((this.getShieldLevel() - 1) * 0.05f)) {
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
     * A strength of 0 does nothing. Otherwise the cooldown is raised to at least that many ticks,
     * so 60 over a remaining 40 gives 60. A raised shield is lowered even if the cooldown was
     * already longer.
     */
    public void disableShieldBreak(int tick) {//盾禁用判定
        if (tick == 0) {
            return;
        }
        if (this.shieldCoolDown < tick) {
            this.shieldCoolDown = tick;
        }
        this.shieldCanUse = 0;
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }

    /**
     * When the armor-break rule is on, each worn ArmorItem piece loses damage / 4 durability, at
     * least 1, truncated to a whole number: 10 damage costs 2 per piece and 2 damage costs 1. The
     * check on the source type and the helmet's item decides whether any piece is worn down for
     * this hit.
     */
    protected void m_6472_(DamageSource damageSource, float damage) {//盔甲被损坏判定
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK) && damage >= 0.0F) {
            damage = damage / 4.0f;
            if(damage < 1){
                damage = 1;
            }
            ItemStack helmetItem = this.m_6844_(EquipmentSlot.HEAD);
            ItemStack chestItem = this.m_6844_(EquipmentSlot.CHEST);
            ItemStack legsItem = this.m_6844_(EquipmentSlot.LEGS);
            ItemStack feetItem = this.m_6844_(EquipmentSlot.FEET);
            if (!damageSource.m_276093_(DamageTypes.f_268468_) || !helmetItem.m_41720_().m_41475_() && !damageSource.m_269533_(DamageTypeTags.f_268490_)) {
                if (helmetItem.m_41720_() instanceof ArmorItem) {
                    helmetItem.m_41622_((int) damage, this, (p_35082_) -> {
                        p_35082_.m_21166_(EquipmentSlot.HEAD);
                    });
                }
                if (chestItem.m_41720_() instanceof ArmorItem) {
                    chestItem.m_41622_((int) damage, this, (p_35082_) -> {
                        p_35082_.m_21166_(EquipmentSlot.CHEST);
                    });
                }
                if (legsItem.m_41720_() instanceof ArmorItem) {
                    legsItem.m_41622_((int) damage, this, (p_35082_) -> {
                        p_35082_.m_21166_(EquipmentSlot.LEGS);
                    });
                }
                if (feetItem.m_41720_() instanceof ArmorItem) {
                    feetItem.m_41622_((int) damage, this, (p_35082_) -> {
                        p_35082_.m_21166_(EquipmentSlot.FEET);
                    });
                }
            }
        }
    }


    /**
     * The mob itself and anything the superclass allies with count as allies. A same-faction
     * living entity is an ally only when neither side has a team. Everything else, including null,
     * is not.
     */
    @Override
    public boolean m_7307_(Entity p_21363_) {
        if (p_21363_ == null) {
            return false;
        } else if (p_21363_ == this) {
            return true;
        } else if (super.m_7307_(p_21363_)) {
            return true;
        } else if (p_21363_ instanceof LivingEntity Target) {
            if (EntityFactionFind.isFaction(this, Target)) {
                return this.m_5647_() == null && p_21363_.m_5647_() == null;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    /**
     * Refuses to attack a same-faction entity when both share a team or both have none. A faction
     * member on a different team can still be attacked, subject to the superclass.
     */
    @Override
    public boolean m_6779_(LivingEntity p_34536_) {
        if((this.m_5647_() == null && p_34536_.m_5647_() == null || this.m_5647_() == p_34536_.m_5647_()) && EntityFactionFind.isFaction(this, p_34536_)){
            return false;
        }
        return super.m_6779_(p_34536_);
    }

    /**
     * Conversions keep their existing gear and skins. Other spawns run the default equipment step
     * (empty here) and the enchantment step, and roll each skin flag independently at 50%, giving
     * eight equally likely combinations. Both hands are then equipped from the spawn factories,
     * and the incoming group data is returned unchanged.
     */
    @Override
    @javax.annotation.Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor p_33585_, DifficultyInstance p_33586_, MobSpawnType p_33587_, @javax.annotation.Nullable SpawnGroupData p_33588_, @javax.annotation.Nullable CompoundTag p_33589_) {
        super.m_6518_(p_33585_, p_33586_, p_33587_, p_33588_, p_33589_);
        RandomSource randomSource = p_33585_.m_213780_();
        if (p_33587_ != MobSpawnType.CONVERSION) {
            this.m_213945_(randomSource, p_33586_);
            this.m_213946_(randomSource, p_33586_);

            RandomSource randomSourceSkin = p_33585_.m_213780_();
            if (randomSourceSkin.m_188501_() < 0.5F) {
                this.setSkinA(true);
            }
            if (randomSourceSkin.m_188501_() < 0.5F) {
                this.setSkinB(true);
            }
            if (randomSourceSkin.m_188501_() < 0.5F) {
                this.setSkinC(true);
            }

            // The two rolls are passed to the factories; the factories here ignore them and return
            // air stacks, which leaves both hands empty.
            float weaponRandom = this.f_19796_.m_188501_();
            float handRandom = this.f_19796_.m_188501_();
            this.m_8061_(EquipmentSlot.MAINHAND, createSpawnWeapon(weaponRandom));
            this.m_8061_(EquipmentSlot.OFFHAND, createSpawnOffhand(handRandom));
        }

        return p_33588_;
    }

    public ItemStack createSpawnWeapon(float weaponRandom){
        return new ItemStack(Items.f_41852_);
    }
    public ItemStack createSpawnOffhand(float weaponRandom){
        return new ItemStack(Items.f_41852_);
    }

    /**
     * Anger lasts a random 20 to 39 seconds, sampled each time m_6825_ runs. The remaining time
     * and the target UUID live in plain fields rather than synced data, and they are saved through
     * the anger helpers in the tag methods.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    @Override
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Override
    public void m_7870_(int p_21673_) {
        this.remainingPersistentAngerTime = p_21673_;
    }

    @Override
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    @Override
    public void m_6925_(UUID p_21672_) {
        this.persistentAngerTarget = p_21672_;
    }

    /**
     * Null when no persistent anger target has been set.
     */
    @Override
    @javax.annotation.Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
}
