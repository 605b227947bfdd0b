/*
 * Defines a pathfinding mob that fights with spells, bows, crossbows, thrown items, spears, melee
 * weapons and a shield. It steers with a separate move controller while its eyes are in water, and
 * it sorts friend from foe by faction and team. Its combat settings live in synced entity data
 * accessors: m_8097_ gives them starting values, the getters and setters read and write them,
 * m_7380_ writes them into a tag under named keys, and m_7378_ reads those keys back. Each m_8107_
 * call counts down the spell tick and shield cooldown, swaps the move controller, and then runs
 * the inherited blocking and inventory-change steps. The two spell goals are built when goals are
 * registered and are rebuilt after construction and after loading, so they use the current spell
 * level.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Qoaiku;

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
import com.braviren.braviren.goal.BravirenRangedBowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedCrossbowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedSpearAttackGoal;
import com.braviren.braviren.goal.BravirenRangedThrowAttackGoal;
import com.braviren.braviren.goal.BravirenShiftKeyDownGoal;
import com.braviren.jerotesvillage.goal.BravirenTryFindWaterGoal;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.control.QoaikuMoveControl;
import com.braviren.jerotesvillage.goal.QoaikuOpenDoorGoal;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.navigation.QoaikuPathNavigation;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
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
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.fluids.FluidType;

import org.joml.Vector3f;

/**
 * Behaviour for the many implemented interfaces is reached through inherited methods such as
 * useBowShoot, useThrowShoot, useTridentShoot, useCrossbowShoot, useBlockingItem and
 * changeInventory. This class supplies the synced state and the overrides those methods read.
 */
public class QoaikuEntity extends PathfinderMob implements SpellUseEntity, UseDaggerEntity, ShiftKeyDownEntity, WizardEntity, UseThrowEntity, InventoryEntity,
        NeutralMob, CrossbowAttackMob, UseCrossbowEntity, UseBowEntity, RangedAttackMob, InventoryCarrier, Npc, UseShieldEntity, UseThrownSpearEntity, BravirenEntity {


    /**
     * Each accessor is registered on this class and gets its starting value in m_8097_. Integer
     * accessors use the f_135028_ serializer and boolean ones use f_135035_; changing a type here
     * means changing that serializer and the matching tag read and write.
     */
    private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(QoaikuEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(QoaikuEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(QoaikuEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(QoaikuEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(QoaikuEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(QoaikuEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.m_135353_(QoaikuEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_INVENTORY = SynchedEntityData.m_135353_(QoaikuEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_MELEE_OR_RANGE = SynchedEntityData.m_135353_(QoaikuEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_WEAPON = SynchedEntityData.m_135353_(QoaikuEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_SHIELD = SynchedEntityData.m_135353_(QoaikuEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> CHANGE_INVENTORY_COOLDOWN_TICK = SynchedEntityData.m_135353_(QoaikuEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Eight slots, because inventoryCount() returns 8. Being a field initializer, it is only set
     * after the parent constructor returns, so code run from that constructor sees null here.
     */
    public final SimpleContainer inventory = new SimpleContainer(inventoryCount());
    /**
     * m_8107_ copies either this controller or moveWaterControls into f_21342_ on every call,
     * depending on whether the eyes are in the water fluid type.
     */
    public MoveControl moveControls;
    public MoveControl moveWaterControls;
    /**
     * Counts down by one per m_8107_ call. While it is above 0, shieldCanUse is forced to 0. The
     * disable methods only ever raise it, to at least 100 or to the break strength.
     */
    public int shieldCoolDown;

    /**
     * By the time the constructor body runs, the field initializers have run, so spellLevel is 1
     * and the rebuild below can replace the spell goals that were made with the default int 0.
     */
    public QoaikuEntity(EntityType<? extends QoaikuEntity> entity, Level world) {
        super(entity, world);
        this.rebuildSpellGoals();
        this.moveControls = new MoveControl(this);
        this.moveWaterControls = new QoaikuMoveControl(this);
        this.f_21364_ = 10;
        this.m_274367_(1.1F);
        this.applyOpenDoorsAbility();
        this.m_21553_(true);
        // These four path types are each given the value 0.0F, so water, water borders, closed
        // wooden doors and unpassable rails are all treated alike when paths are planned.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    /**
     * Non-living entities never count as faction members. Living ones are judged solely by
     * OtherEntityFactionFind.isFactionQoaikuAlliance.
     */
    public boolean isFactionWith(Entity entity) {
        return entity instanceof LivingEntity livingEntity && OtherEntityFactionFind.isFactionQoaikuAlliance(livingEntity);
    }

    public String getFactionTypeName() {
        return "qoaiku_alliance";
    }

    public boolean m_6914_(LevelReader levelreader) {
        return levelreader.m_45784_(this);
    }

    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    protected ItemStack addToInventory(ItemStack itemstack) {
        return this.inventory.m_19173_(itemstack);
    }

    protected boolean canAddToInventory(ItemStack itemstack) {
        return this.inventory.m_19183_(itemstack);
    }

    /**
     * Equips a picked-up stack. The slot comes from m_147233_, and m_7808_ decides whether the
     * item beats the current one. For a slot where m_254934_ holds and the item does not beat it,
     * the main hand is tried instead, and it is accepted only when m_41619_ is true for the
     * main-hand item. The displaced item goes into the inventory if it fits, otherwise to
     * m_19983_.
     */
    public ItemStack m_255207_(ItemStack itemstack) {
        EquipmentSlot equipmentslot = m_147233_(itemstack);
        ItemStack itemstack1 = this.m_6844_(equipmentslot);
        boolean flag = this.m_7808_(itemstack, itemstack1);
        if (equipmentslot.m_254934_() && !flag) {
            equipmentslot = EquipmentSlot.MAINHAND;
            itemstack1 = this.m_6844_(equipmentslot);
            flag = itemstack1.m_41619_();
        }
        // Either check failing returns ItemStack.f_41583_ and changes no equipment.
        if (!flag || !this.m_7252_(itemstack)) {
            return ItemStack.f_41583_;
        } else {
            double d0 = this.m_21519_(equipmentslot);
            if (this.canAddToInventory(itemstack1)) {
                addToInventory(itemstack1);
            } else {
                this.m_19983_(itemstack1);
            }

            // In a slot where m_254934_ holds, only one item is equipped from a larger stack.
            // m_255036_(1) produces that piece, and it is also what is returned to the caller.
            if (equipmentslot.m_254934_() && itemstack.m_41613_() > 1) {
                ItemStack itemstack2 = itemstack.m_255036_(1);
                this.m_21468_(equipmentslot, itemstack2);
                return itemstack2;
            } else {
                this.m_21468_(equipmentslot, itemstack);
                return itemstack;
            }
        }
    }

    /**
     * Delegates the "is the new item better" decision to the shared InventoryEntity rule, which
     * m_255207_ relies on.
     */
    protected boolean m_7808_(ItemStack itemstack, ItemStack itemstack1) {
        return InventoryEntity.canReplaceCurrentItem(this, itemstack, itemstack1);
    }

    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
    }

    /**
     * Builds on m_21552_ with five fixed base values: 0.32, 20, 0, 3 and 48.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32);
        builder = builder.m_22268_(Attributes.f_22276_, (double)20);
        builder = builder.m_22268_(Attributes.f_22282_, (double)0);
        builder = builder.m_22268_(Attributes.f_22281_, 3);
        builder = builder.m_22268_(Attributes.f_22277_, 48);
        return builder;
    }

    /**
     * The cast needs the navigation built by m_6037_, a QoaikuPathNavigation, to be a
     * GroundPathNavigation; the call is skipped when GoalUtils.m_26894_ is false.
     */
    private void applyOpenDoorsAbility() {
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }

    }

    /**
     * Lower priority numbers are preferred by the selector. The door goal comes first; shift,
     * spell and every ranged goal share priority 1, ahead of melee at 2, water seeking and looking
     * at 3, strolling at 4 and looking around at 5.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new QoaikuOpenDoorGoal(this, true));
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        // Spell level and melee-or-range distance are read when the goal is built. The spell goals
        // are rebuilt after construction and after loading; other changes do not reach them.
        this.mainSpellGoal = new BravirenMainSpellAttackGoal(this, this.getSpellLevel(), 60, 240, 0.5F);
        this.addSpellGoal = new BravirenAddSpellAttackGoal(this, this.getSpellLevel(), 180, 240, 0.5F);
        // Both spell goals are kept in fields so rebuildSpellGoals can remove these exact
        // instances before adding replacements.
        this.f_21345_.m_25352_(1, this.mainSpellGoal);
        this.f_21345_.m_25352_(1, this.addSpellGoal);
        // Each combat goal gets meleeOrRangeDistance() once, here, so later changes to that
        // distance are not seen by existing goals.
        this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5D, 15.0F, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2D, true, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5D, 15.0F, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5D, 15.0F, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal(this, 0.5, 20, 15.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedSpearAttackGoal(this, 0.4, 60, 12.0F, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4, 40, 12.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this, 1.0, 15.0F));
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.2, true));
        this.f_21345_.m_25352_(3, new BravirenTryFindWaterGoal(this));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, QoaikuEntity.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Target goals form a separate selector. Retaliation and help for same-faction members and
        // allies take priority 1, ahead of picking players at 3.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, QoaikuEntity.class)).m_26044_(new Class[0]));
        // The predicate accepts every living entity, so these help goals filter targets by their
        // own faction logic only.
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        // Players are chosen as targets through m_21674_, which ties player targeting to the anger
        // state kept by the NeutralMob methods at the end of the class.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal(this, true));
    }

    /**
     * Picks the item to shoot with, then fires once for each kind test it passes. The tests are
     * separate ifs, not else-ifs, so an item matching two tests fires twice.
     */
    public void m_6504_(LivingEntity livingEntity, float distance) {
        ItemStack itemStack = this.m_21205_();
        // The off-hand item is used only when the main hand is empty or holds a melee weapon and
        // the off hand is not empty. For example, a sword in the main hand with a bow in the off
        // hand shoots the bow.
        if ((this.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) && !this.m_21206_().m_41619_()) {
            itemStack = this.m_21206_();
        }
        if (InventoryEntity.isRangeSpear(itemStack)) {
            this.useTridentShoot(this, livingEntity, 1.6F);
        }
        if (InventoryEntity.isBow(itemStack)) {
            this.useBowShoot(this, livingEntity, distance, this.getBowLevel(), 20);
        }
        if (InventoryEntity.isThrow(itemStack)) {
            this.useThrowShoot(this, livingEntity);
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }
        if (InventoryEntity.isCrossbow(itemStack)) {
            this.useCrossbowShoot(this, 1.6F);
        }
        // The game rule is looked up only when it is registered; when it is enabled, bows and
        // tridents lose 1 durability per shot.
        if (BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK)) {
            if (itemStack.m_41720_() instanceof BowItem || itemStack.m_41720_() instanceof TridentItem) {
                itemStack.m_41622_(1, this, (owner) -> {
                    owner.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }

    }

    /**
     * Finds ammunition for a projectile weapon. The order is the main hand, then the off hand,
     * then the first matching slot of the eight-slot inventory, and only then the result of
     * ProjectileWeaponItem.m_43010_.
     */
    public ItemStack m_6298_(ItemStack itemStack) {
        if (itemStack.m_41720_() instanceof ProjectileWeaponItem) {
            Predicate<ItemStack> predicate = ((ProjectileWeaponItem)itemStack.m_41720_()).m_6442_();
            ItemStack itemStack2 = ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(this.m_21205_())) {
                itemStack2 = this.m_21205_();
            } else if (predicate.test(this.m_21206_())) {
                itemStack2 = this.m_21206_();
            } else {
                for(int i = 0; i < this.inventoryCount(); ++i) {
                    ItemStack itemStack3 = this.mobInventory().m_8020_(i);
                    if (predicate.test(itemStack3)) {
                        itemStack2 = itemStack3;
                        break;
                    }
                }
            }
            // If nothing matched, a fresh Items.f_42412_ stack is returned, so a ranged goal is
            // never left without a projectile; non-projectile weapons get ItemStack.f_41583_.
            return itemStack2.m_41619_() ? new ItemStack(Items.f_42412_) : itemStack2;
        }

        return ItemStack.f_41583_;
    }

    public boolean canUseRangeSpear() {
        return true;
    }

    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    public void m_6136_(boolean charging) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, charging);
    }

    public void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float velocity) {
        this.m_32322_(this, target, projectile, velocity, 1.6F);
    }

    /**
     * Aims a crossbow projectile. The inaccuracy is max(0, 20 - bow level) / 5: the default bow
     * level of 15 gives 1.0, level 20 or above gives 0, and level 10 gives 2.0. The crossbow path
     * passes 1.6F as the speed.
     */
    public void m_32322_(LivingEntity shooter, LivingEntity target, Projectile projectile, float velocity, float speed) {
        double d0 = target.m_20185_() - shooter.m_20185_();
        double d1 = target.m_20189_() - shooter.m_20189_();
        double d2 = Math.sqrt(d0 * d0 + d1 * d1);
        // Aims at a third of the target's height and adds 0.2 per block of horizontal distance to
        // lift the shot. A target 10 blocks away gets 2 extra blocks of height.
        double d3 = target.m_20227_(0.3333333333333333) - projectile.m_20186_() + d2 * (double)0.2F;
        Vector3f vector3f = m_252851_(shooter, new Vec3(d0, d3, d1), velocity);
        // higher bow level gives less spread
        projectile.m_6686_((double)vector3f.x(), (double)vector3f.y(), (double)vector3f.z(), speed, Math.max(0, 20 - this.getBowLevel()) / 5.0F);
        shooter.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    /**
     * Resets the f_20891_ counter that updateNoActionTime raises.
     */
    public void m_5847_() {
        this.f_20891_ = 0;
    }

    public AbstractArrow getCustomArrow(ItemStack itemStack, float velocity) {
        return ProjectileUtil.m_37300_(this, itemStack, velocity);
    }

    /**
     * Any bow or crossbow is accepted outright; other projectile weapons fall back to the parent
     * rule.
     */
    public boolean m_5886_(ProjectileWeaponItem weaponItem) {
        if (weaponItem instanceof BowItem || weaponItem instanceof CrossbowItem) {
            return true;
        }
        return super.m_5886_(weaponItem);

    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.QOAIKU_AMBIENT;
    }

    /**
     * When m_21275_ holds for the source, the vanilla f_12346_ sound plays instead of the mob's
     * own hurt sound.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        if (this.m_21275_(damageSource)) {
            return SoundEvents.f_12346_;
        } else {
            return BravirenVillageSounds.QOAIKU_HURT;
        }
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.QOAIKU_DEATH;
    }

    public boolean m_6785_(double distance) {
        return false;
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    /**
     * Reads the DATA_BABY_ID flag through m_6162_: 0.895 when it is set, 1.675 otherwise.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return this.m_6162_() ? 0.895F : 1.675F;
    }

    protected PathNavigation m_6037_(Level level) {
        return new QoaikuPathNavigation(this, level);
    }

    /**
     * In water, under the m_6109_ condition, the parent travel logic is bypassed. The mob
     * accelerates by m_6113_, moves, then keeps 80% of its motion; with no new input, speed drops
     * to 0.8^3 = 0.512 of its value after three calls.
     */
    public void m_7023_(Vec3 travelVector) {
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8D));
        } else {
            super.m_7023_(travelVector);
        }

    }

    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    /**
     * Only the Forge water type is exempt from drowning; every other fluid type uses the parent
     * rule.
     */
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        } else {
            return super.canDrownInFluidType(type);
        }

    }

    public boolean m_6063_() {
        return false;
    }

    /**
     * Builds the melee reach box. When there is a vehicle from m_20202_, the box is widened
     * horizontally to cover both boxes while keeping this entity's own vertical extent.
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

        // The horizontal growth is sqrt(2.04) - 0.6, about 1.428 - 0.6 = 0.828, followed by 0.5 on
        // every axis. In total that is about 1.33 per horizontal side and 0.5 vertically.
        return aabb.m_82377_(Math.sqrt(2.0399999618530273D) - (double)0.6F, (double)0.0F, Math.sqrt(2.0399999618530273D) - (double)0.6F).m_82377_((double)0.5F, (double)0.5F, (double)0.5F);
    }

    /**
     * A target is in melee reach when its bounding box meets the reach box from m_292684_.
     */
    public boolean m_217066_(LivingEntity target) {
        return this.m_292684_().m_82381_(target.m_20191_());
    }

    protected Vector3f m_292594_(Entity entity, EntityDimensions entityDimensions, float f1) {
        return new Vector3f(0.0F, entityDimensions.f_20378_ + 0.0625F * f1, 0.0F);
    }

    protected float m_292595_(Entity entity) {
        return -0.7F;
    }

    /**
     * The riding offset is 0 when the DATA_BABY_ID flag is set, otherwise -0.45.
     */
    public double getMyRidingOffset() {
        return this.m_6162_() ? 0.0D : -0.45D;
    }

    /**
     * Used as a flag holding 1 or 0. m_8107_ sets it to 1 whenever shieldCoolDown is 0 or below,
     * so a value set elsewhere lasts only until the next tick.
     */
    public int shieldCanUse = 1;

    /**
     * Both the flag and a spent cooldown are required, so a shield stays down for every tick the
     * cooldown is still positive.
     */
    public boolean shieldCanUse() {
        return shieldCanUse == 1 && this.shieldCoolDown <= 0;
    }

    public boolean m_6162_() {
        return this.m_20088_().m_135370_(DATA_BABY_ID);
    }

    public void m_6863_(boolean baby) {
        this.m_20088_().m_135381_(DATA_BABY_ID, baby);
    }

    public int getCombatStyle() {
        return this.m_20088_().m_135370_(COMBAT_STYLE);
    }

    public void setCombatStyle(int combatStyle) {
        this.m_20088_().m_135381_(COMBAT_STYLE, combatStyle);
    }

    public boolean isUseSelfNotStringSpellList(){
        return this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }
    public void setUseSelfNotStringSpellList(boolean useSelf) {
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, useSelf);
    }

    public SimpleContainer mobInventory() {
        return this.inventory;
    }

    public int inventoryCount() {
        return 8;
    }

    public boolean isCanChangeInventory(){
        return this.m_20088_().m_135370_(CAN_CHANGE_INVENTORY);
    }

    public void setCanChangeInventory(boolean canChangeInventory) {
        this.m_20088_().m_135381_(CAN_CHANGE_INVENTORY, canChangeInventory);
    }

    public boolean isCanChangeMeleeOrRange(){
        return this.m_20088_().m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }
    public void setCanChangeMeleeOrRange(boolean canChangeMeleeOrRange) {
        this.m_20088_().m_135381_(CAN_CHANGE_MELEE_OR_RANGE, canChangeMeleeOrRange);
    }

    /**
     * These three wrappers expose the synced values under the names the shared inventory logic
     * calls.
     */
    public boolean NonCombatEmptyWeapon(){
        return this.isNoCombatEmptyWeapon();
    }
    public boolean NonCombatEmptyShield(){
        return this.isNoCombatEmptyShield();
    }
    public int changeInventoryCooldownTick(){
        return this.getChangeInventoryCooldownTick();
    }

    public boolean isNoCombatEmptyWeapon() {
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_WEAPON);
    }

    public void setNoCombatEmptyWeapon(boolean b) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_WEAPON, b);
    }

    public boolean isNoCombatEmptyShield() {
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_SHIELD);
    }

    public void setNoCombatEmptyShield(boolean b) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_SHIELD, b);
    }

    public int getChangeInventoryCooldownTick(){
        return this.m_20088_().m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }

    public void setChangeInventoryCooldownTick(int combat) {
        this.m_20088_().m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, combat);
    }

    /**
     * Only on the server side does a cast mark the mob as in magic style for 10 ticks. m_8107_
     * lowers the tick by one per call, so isMagicUseStyle stays true for the next ten calls unless
     * another cast resets it.
     */
    public void SpellUseAfterAttack(String spell, MagicType magicType, MagicType magicType2){
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(10);
        }
    }

    /**
     * Each call returns a new empty list, so callers get no built-in spells and may change the
     * list freely.
     */
    public List<SpellTypeInterface> SelfMainSpellList() {
        return new ArrayList<>();
    }

    public List<SpellTypeInterface> SelfAddSpellList() {
        return new ArrayList<>();
    }

    /**
     * Has a field initializer, so during the parent constructor it still reads 0; m_7378_
     * overwrites it only when the tag holds SpellLevel.
     */
    public int spellLevel = 1;
    // No initializers, so the spell goals made while the parent constructor runs are kept;
    // they are rebuilt after construction and after loading, with the spell level then set.
    private BravirenMainSpellAttackGoal mainSpellGoal;
    private BravirenAddSpellAttackGoal addSpellGoal;

    /**
     * Replaces both spell goals so they are built with the current getSpellLevel(). Only the old
     * instances held in the fields are removed, and the new ones go back in at priority 1.
     */
    private void rebuildSpellGoals() {
        // When either goal is missing, nothing is removed or added; only one goal is never
        // replaced on its own.
        if (this.mainSpellGoal == null || this.addSpellGoal == null) {
            return;
        }
        this.f_21345_.m_25363_(this.mainSpellGoal);
        this.f_21345_.m_25363_(this.addSpellGoal);
        this.mainSpellGoal = new BravirenMainSpellAttackGoal(this, this.getSpellLevel(), 60, 240, 0.5F);
        this.addSpellGoal = new BravirenAddSpellAttackGoal(this, this.getSpellLevel(), 180, 240, 0.5F);
        this.f_21345_.m_25352_(1, this.mainSpellGoal);
        this.f_21345_.m_25352_(1, this.addSpellGoal);
    }

    /**
     * The anger target kept by the NeutralMob methods at the end of the class; null means no
     * persistent target.
     */
    @javax.annotation.Nullable
    private UUID persistentAngerTarget;

    public int getSpellLevel() {
        return this.spellLevel;
    }

    public void setSpellTick(int tick) {
        this.m_20088_().m_135381_(SPELL_TICK, tick);
    }

    public int getSpellTick(){
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    public void setBowLevel(int bowLevel) {
        this.m_20088_().m_135381_(BOW_LEVEL, bowLevel);
    }

    public int getBowLevel(){
        return this.m_20088_().m_135370_(BOW_LEVEL);
    }

    public void setShieldLevel(int shieldLevel) {
        this.m_20088_().m_135381_(SHIELD_LEVEL, shieldLevel);
    }

    public int getShieldLevel(){
        return this.m_20088_().m_135370_(SHIELD_LEVEL);
    }

    public boolean isMagicUseStyle() {
        return this.getSpellTick() > 0;
    }

    public boolean isSpellHumanoid(){
        return true;
    }

    /**
     * Every synced setting is written under its own key, together with the two plain shield
     * fields. The m_21678_ and m_252802_ calls at the end add state handled by the parent types.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SpellLevel", this.spellLevel);
        tag.m_128405_("SpellTick", this.getSpellTick());
        tag.m_128405_("BowLevel", this.getBowLevel());
        tag.m_128405_("ShieldLevel", this.getShieldLevel());
        tag.m_128405_("CombatStyle", this.getCombatStyle());
        tag.m_128379_("UseSelfNotStringSpellList", this.isUseSelfNotStringSpellList());
        tag.m_128379_("IsNoCombatEmptyWeapon", this.isNoCombatEmptyWeapon());
        tag.m_128379_("IsNoCombatEmptyShield", this.isNoCombatEmptyShield());
        tag.m_128405_("ChangeInventoryCooldownTick", this.getChangeInventoryCooldownTick());
        tag.m_128379_("IsCanChangeInventory", this.isCanChangeInventory());
        tag.m_128379_("IsCanChangeMeleeOrRange", this.isCanChangeMeleeOrRange());
        tag.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        // ShieldCanUse is stored, but m_8107_ recomputes it from ShieldCoolDown on the next tick.
        tag.m_128405_("ShieldCanUse", this.shieldCanUse);
        tag.m_128379_("IsBaby", this.m_6162_());
        this.m_21678_(tag);
        this.m_252802_(tag);
    }

    /**
     * Restores the values m_7380_ wrote, each through its setter so the synced data follows.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("SpellLevel")) {
            this.spellLevel = tag.m_128451_("SpellLevel");
        }
        // Must follow the SpellLevel read, or the rebuilt goals would keep the level from before
        // loading.
        this.rebuildSpellGoals();
        this.setSpellTick(tag.m_128451_("SpellTick"));
        this.setBowLevel(tag.m_128451_("BowLevel"));
        this.setShieldLevel(tag.m_128451_("ShieldLevel"));
        this.setCombatStyle(tag.m_128451_("CombatStyle"));
        this.setUseSelfNotStringSpellList(tag.m_128471_("UseSelfNotStringSpellList"));
        this.setNoCombatEmptyWeapon(tag.m_128471_("IsNoCombatEmptyWeapon"));
        this.setNoCombatEmptyShield(tag.m_128471_("IsNoCombatEmptyShield"));
        this.setChangeInventoryCooldownTick(tag.m_128451_("ChangeInventoryCooldownTick"));
        this.setCanChangeInventory(tag.m_128471_("IsCanChangeInventory"));
        this.setCanChangeMeleeOrRange(tag.m_128471_("IsCanChangeMeleeOrRange"));
        this.shieldCoolDown = tag.m_128451_("ShieldCoolDown");
        this.shieldCanUse = tag.m_128451_("ShieldCanUse");
        this.m_6863_(tag.m_128471_("IsBaby"));
        this.m_147285_(this.m_9236_(), tag);
        this.m_253224_(tag);
    }

    /**
     * These are the starting values for a new mob: spell tick 0, bow level 15 (an inaccuracy of
     * 1.0 in m_32322_), shield level 1, combat style 1, inventory change cooldown 50, and every
     * boolean false except USE_SELF_NOT_SPELL_LIST.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(BOW_LEVEL, 15);
        this.m_20088_().m_135372_(SHIELD_LEVEL, 1);
        this.m_20088_().m_135372_(USE_SELF_NOT_SPELL_LIST, true);
        this.m_20088_().m_135372_(COMBAT_STYLE, 1);
        this.m_20088_().m_135372_(IS_CHARGING_CROSSBOW, false);
        this.m_20088_().m_135372_(DATA_BABY_ID, false);
        this.m_20088_().m_135372_(CAN_CHANGE_INVENTORY, false);
        this.m_20088_().m_135372_(CAN_CHANGE_MELEE_OR_RANGE, false);
        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_WEAPON, false);
        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_SHIELD, false);
        this.m_20088_().m_135372_(CHANGE_INVENTORY_COOLDOWN_TICK, 50);
    }

    /**
     * Only a change to DATA_BABY_ID triggers m_6210_; every change, including that one, then goes
     * to the parent handler.
     */
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (DATA_BABY_ID.equals(accessor)) {
            this.m_6210_();
        }

        super.m_7350_(accessor);
    }

    /**
     * Sends the translated line, with m_5446_ as its argument, only on the server, to a
     * ServerPlayer, for the main hand, when not m_5912_, when there is no target, and when the
     * config flag is on. The main-hand check means one message per use rather than one per hand.
     */
    protected InteractionResult m_6071_(Player personIn, InteractionHand hand) {
        if (!this.m_5912_() && this.m_5448_() == null && MainConfig.MobSayQuestionMark && !this.m_9236_().m_5776_() && personIn instanceof ServerPlayer && hand == InteractionHand.MAIN_HAND) {
            ((ServerPlayer)personIn).m_213846_(Component.m_237110_("talk.jerotesvillage.qoaiku_normal", new Object[]{this.m_5446_()}).m_130940_(ChatFormatting.WHITE));
        }

        // The message does not consume the interaction; the parent result is always returned.
        return super.m_6071_(personIn, hand);
    }

    /**
     * Per-tick update. Besides the parent update, it handles occasional self-healing, drops dead
     * or exempt player targets, and counts down the spell and shield timers before the
     * move-control swap and the inherited shield and inventory logic run.
     */
    public void m_8107_() {
        super.m_8107_();
        this.m_21203_();
        this.updateNoActionTime();
        // m_188503_(900) == 1 holds with a chance of 1 in 900 per call, and only while f_20919_ is
        // 0; each hit passes 3.0F to m_5634_.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }

        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        // The target is cleared when it fails m_6084_, or when it is a player for whom m_7500_ or
        // m_5833_ holds.
        if (this.m_5448_() != null && !this.m_5448_().m_6084_() || this.m_5448_() instanceof Player && (((Player)this.m_5448_()).m_7500_() || ((Player)this.m_5448_()).m_5833_())) {
            this.m_6710_(null);
        }

        // The countdown runs only where m_5776_ is false and floors at 0, so a tick of 10 reaches
        // 0 after ten calls and stays there.
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }


        // Trace with a cooldown of 1: it drops to 0 and sets the flag to 0, then the next check
        // sets it back to 1 in the same call. A cooldown of 100 therefore blocks the shield for
        // 100 calls.
        if (this.shieldCoolDown > 0) {
            --this.shieldCoolDown;
            this.shieldCanUse = 0;
        }
        if (this.shieldCoolDown <= 0) {
            this.shieldCanUse = 1;
        }

        Main.destroyRides(this);
        // Chosen every tick from the eye position, so the water controller applies only while the
        // eyes are in water.
        if (this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
            this.f_21342_ = this.moveWaterControls;
        } else {
            this.f_21342_ = this.moveControls;
        }
        // Runs after the cooldown update above, so the blocking logic sees this tick's
        // shieldCoolDown and flag.
        this.useBlockingItem(this);
        this.changeInventory(this);
    }

    /**
     * Raises f_20891_ while m_213856_ exceeds 0.5; m_5847_ resets that counter to 0.
     */
    protected void updateNoActionTime() {
        float f = this.m_213856_();
        if (f > 0.5F) {
            this.f_20891_ = (int)(this.f_20891_ + 1.1D);
        }

    }

    /**
     * After the parent handling, three separate checks can disable the shield: a
     * BreakShieldEntity's strength, the attacker's main-hand item or m_213824_ condition, and a
     * chance roll made every time.
     */
    protected void m_6728_(LivingEntity target) {
        super.m_6728_(target);
        if (target instanceof BreakShieldEntity) {
            this.disableShieldBreak(((BreakShieldEntity)target).getShieldBreakStrength());
        }

        // Both conditions lead to disableShield(), whose success chance still depends on the
        // shield level.
        if (target.m_21205_().canDisableShield(this.f_20935_, this, target) || target.m_213824_()) {
            this.disableShield();
        }

        // Always rolled, even if one of the checks above already disabled the shield.
        this.disableShieldTry();
    }

    /**
     * A hit is not blockable when it comes from an arrow where m_36796_() is above 0, or when the
     * damage source carries the f_276146_ tag.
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
            Vec3 vec3 = damageSource.m_7270_();
            // Sources without a position are never counted as blocked.
            if (vec3 != null) {
                Vec3 vec31 = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vec32 = vec3.m_82505_(this.m_20182_());
                vec32 = new Vec3(vec32.f_82479_, 0.0D, vec32.f_82481_);
                // The offset is flattened to y = 0 and normalised, so only the horizontal angle
                // matters. A negative dot product with the m_20171_ vector counts as blocked.
                vec32 = vec32.m_82541_();
                return vec32.m_82526_(vec31) < (double)0.0F;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Wears down the item in f_20935_ when it blocks a hit of 3 or more. Once the item is used up,
     * the hand it was used from is emptied, f_20935_ is cleared, and a sound plays.
     */
    protected void m_7909_(float damage) {
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK)) {
            if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK)) {
                if (damage >= 3.0F) {
                    // The wear is 1 plus Mth.m_14143_ of the damage, so it always grows with the
                    // hit, starting from the 3.0 threshold.
                    int i = 1 + Mth.m_14143_(damage);
                    InteractionHand interactionhand = this.m_7655_();
                    this.f_20935_.m_41622_(i, this, (owner) -> {
                        owner.m_21190_(interactionhand);
                    });
                    // The equipment slot is chosen from the hand stored before the damage call,
                    // because f_20935_ is replaced right after.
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

    }

    /**
     * Succeeds when the roll is at or below 1 - (shield level - 1) * 0.2. That is 1.0 at level 1,
     * 0.6 at level 3, and 0 or below from level 6, so higher levels resist.
     */
    public void disableShield() {
        if (this.m_217043_().m_188501_() <= 1F - (this.getShieldLevel() - 1) * 0.2F) {
            // The cooldown is only ever raised to 100, never shortened, so a longer break already
            // running is kept.
            if (this.shieldCoolDown < 100) {
                this.shieldCoolDown = 100;
            }

            this.shieldCanUse = 0;
            // The active use is stopped only when the item in use, from m_21211_, is a ShieldItem.
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }

    }

    /**
     * Rolled on every hit taken. The threshold is 0.15 at level 1, 0.10 at level 2, 0.05 at level
     * 3, and about 0 from level 4.
     */
    public void disableShieldTry() {
        if (this.m_217043_().m_188501_() <= 0.15 - (this.getShieldLevel() - 1) * 0.05F) {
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
     * A strength of 0 does nothing. Otherwise the cooldown is raised to at least the strength, and
     * the flag drops until m_8107_ finds the cooldown spent.
     */
    public void disableShieldBreak(int shieldBreakStrength) {
        if (shieldBreakStrength == 0) {
            return;
        }

        // With a negative strength, the cooldown is left alone but the flag still drops to 0; the
        // next m_8107_ call restores it when the cooldown is 0 or below.
        if (this.shieldCoolDown < shieldBreakStrength) {
            this.shieldCoolDown = shieldBreakStrength;
        }

        this.shieldCanUse = 0;
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }

    }

    /**
     * Wears armour when the armour game rule is on. Each head, chest, leg and foot slot holding an
     * ArmorItem loses the same amount.
     */
    protected void m_6472_(DamageSource damageSource, float damage) {
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK) && damage >= 0) {
            // Damage is quartered with a floor of 1, then truncated to int. A hit of 10 wears 2, a
            // hit of 2 wears 1, and a hit of 7 gives 1.75 and wears 1.
            damage = damage / 4;
            if (damage < 1) {
                damage = 1;
            }

            ItemStack itemStackHead = this.m_6844_(EquipmentSlot.HEAD);
            ItemStack itemStackChest = this.m_6844_(EquipmentSlot.CHEST);
            ItemStack itemStackLegs = this.m_6844_(EquipmentSlot.LEGS);
            ItemStack itemStackFeet = this.m_6844_(EquipmentSlot.FEET);
            // The head item check with m_41475_ and the f_268490_ tag matter only for sources of
            // the f_268468_ type; every other source always reaches the armour.
            if (!damageSource.m_276093_(DamageTypes.f_268468_) || !itemStackHead.m_41720_().m_41475_() && !damageSource.m_269533_(DamageTypeTags.f_268490_)) {
                if (itemStackHead.m_41720_() instanceof ArmorItem) {
                    itemStackHead.m_41622_((int) damage, this, (owner) -> {
                        owner.m_21166_(EquipmentSlot.HEAD);
                    });
                }
                if (itemStackChest.m_41720_() instanceof ArmorItem) {
                    itemStackChest.m_41622_((int) damage, this, (owner) -> {
                        owner.m_21166_(EquipmentSlot.CHEST);
                    });
                }
                if (itemStackLegs.m_41720_() instanceof ArmorItem) {
                    itemStackLegs.m_41622_((int) damage, this, (owner) -> {
                        owner.m_21166_(EquipmentSlot.LEGS);
                    });
                }
                if (itemStackFeet.m_41720_() instanceof ArmorItem) {
                    itemStackFeet.m_41622_((int) damage, this, (owner) -> {
                        owner.m_21166_(EquipmentSlot.FEET);
                    });
                }
            }
        }
    }

    /**
     * The event byte 4 is broadcast before the parent attack, so it is sent even when the hit
     * fails.
     */
    public boolean m_7327_(Entity entity) {
        this.m_9236_().m_7605_(this, (byte)4);
        boolean flag = super.m_7327_(entity);
        if (flag) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.QOAIKU_ATTACK, 1.0F, 1.0F);
            }

            // When the hit lands and the melee rule is on, the main-hand item loses 1 durability.
            if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                ItemStack itemStack = this.m_21205_();
                itemStack.m_41622_(1, this, (owner) -> {
                    owner.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }

        return flag;
    }

    /**
     * Damage tagged f_268581_ is always ignored; the rest goes to the parent rule.
     */
    @Override
    public boolean m_6673_(DamageSource damageSource) {
        if (damageSource.m_269533_(DamageTypeTags.f_268581_)) {
            return true;
        }
        return super.m_6673_(damageSource);
    }

    /**
     * Decides alliance in order: null is never allied, itself always is, and the parent's team
     * rule comes next. Then same-faction living entities are allied only when neither side has a
     * team from m_5647_.
     */
    public boolean m_7307_(Entity entityIn) {
        if (entityIn == null) {
            return false;
        } else if (entityIn == this) {
            return true;
        } else if (super.m_7307_(entityIn)) {
            return true;
        } else if (entityIn instanceof LivingEntity && EntityFactionFind.isFaction(this, (LivingEntity)entityIn)) {
            // For example, two same-faction mobs where one is on a team are not allied here,
            // unless the parent check above already said so.
            return this.m_5647_() == null && entityIn.m_5647_() == null;
        } else {
            return false;
        }
    }

    /**
     * Same-faction entities are refused as attack targets only when their teams match, including
     * both having none. Teams are compared by reference.
     */
    public boolean m_6779_(LivingEntity arg) {
        if ((this.m_5647_() != null || arg.m_5647_() != null) && this.m_5647_() != arg.m_5647_() || !EntityFactionFind.isFaction(this, arg)) {
            return super.m_6779_(arg);
        }
        return false;
    }


    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pSpawnType, @Nullable SpawnGroupData pSpawnGroupData, @Nullable CompoundTag pDataTag) {
        RandomSource randomsource = pLevel.m_213780_();
        // Spawn-time equipment is skipped for CONVERSION spawns, so a converted mob keeps what it
        // had.
        if (pSpawnType != MobSpawnType.CONVERSION) {
            this.m_213945_(randomsource, pDifficulty);
            this.m_213946_(randomsource, pDifficulty);
            float w = this.f_19796_.m_188501_();
            float o = this.f_19796_.m_188501_();
            // Each hand gets its own random float. The builders here ignore it and always return
            // Items.f_41852_.
            this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon(w));
            this.m_8061_(EquipmentSlot.OFFHAND, this.createSpawnOffhand(o));
        }

        return super.m_6518_(pLevel, pDifficulty, pSpawnType, pSpawnGroupData, pDataTag);
    }

    public ItemStack createSpawnWeapon(float w) {
        return new ItemStack(Items.f_41852_);
    }

    public ItemStack createSpawnOffhand(float o) {
        return new ItemStack(Items.f_41852_);
    }
    /**
     * The range from which m_6825_ draws a fresh anger duration.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;

    public int m_6784_() {
        return remainingPersistentAngerTime;
    }

    public void m_7870_(int pRemainingPersistentAngerTime) {
        this.remainingPersistentAngerTime = pRemainingPersistentAngerTime;
    }

    /**
     * Restarts anger with a new random draw from PERSISTENT_ANGER_TIME, using this entity's random
     * source.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @javax.annotation.Nullable
    public UUID m_6120_() {
        return persistentAngerTarget;
    }

    public void m_6925_(@javax.annotation.Nullable UUID pPersistentAngerTarget) {
        this.persistentAngerTarget = pPersistentAngerTarget;
    }
}
