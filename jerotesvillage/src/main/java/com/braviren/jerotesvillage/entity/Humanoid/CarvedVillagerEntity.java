/*
 * Runs a humanoid villager mob that fights with melee weapons, bows, crossbows, thrown items,
 * spears, shields and spells, keeps an eight-slot inventory, trusts up to two players, and can
 * take one of several race variants that change its size, sounds and abilities. Synced entity data
 * holds its flags and levels: m_8097_ defines them with defaults, m_7380_ writes them, m_7378_
 * reads them back, and m_7350_ recomputes size when a race or skin flag changes. Goals registered
 * in m_8099_ drive combat through the ranged callbacks m_6504_, m_5811_ and m_32322_, and through
 * shield methods that share shieldCoolDown and shieldCanUse, which m_8107_ counts down each tick.
 * Trust is built by emerald feeding in m_6071_ and stored by addTrustedUUID. m_7307_ and m_6779_
 * weigh that trust together with team, faction and RelationshipEvent scores to decide who is an
 * ally and who may be attacked.
 */
package com.braviren.jerotesvillage.entity.Humanoid;

import com.google.common.collect.Lists;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.entity.in.CarvedEntity;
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
import com.braviren.braviren.goal.BravirenHelpCarvedGoal;
import com.braviren.braviren.goal.BravirenMainSpellAttackGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenRangedBowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedCrossbowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedSpearAttackGoal;
import com.braviren.braviren.goal.BravirenRangedThrowAttackGoal;
import com.braviren.braviren.goal.BravirenShiftKeyDownGoal;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Animal.CarvedHoundEntity;
import com.braviren.jerotesvillage.entity.Animal.CarvedLlamaEntity;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.DefectorEntity;
import com.braviren.jerotesvillage.entity.Neutral.CarvedAllayEntity;
import com.braviren.jerotesvillage.entity.in.SkinEntity;
import com.braviren.jerotesvillage.event.RelationshipEvent;
import com.braviren.jerotesvillage.goal.HelpVillagerGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.CarvedFlag;
import com.braviren.jerotesvillage.item.CarvedHorn;
import com.braviren.jerotesvillage.item.CarvedHorseSlab;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.GolemRandomStrollInVillageGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveBackToVillageGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.ToolActions;

import org.joml.Vector3f;

/**
 * Many marker interfaces are implemented here, so the shared goal and helper classes can query
 * this mob for spells, weapons, inventory and faction through the methods further down.
 */
public class CarvedVillagerEntity extends AbstractVillager implements SpellUseEntity, SkinEntity, UseDaggerEntity, ShiftKeyDownEntity,
        WizardEntity, UseThrowEntity, UseThrownSpearEntity, InventoryEntity, CrossbowAttackMob, NeutralMob, RangedAttackMob, InventoryCarrier, UseCrossbowEntity, UseBowEntity, UseShieldEntity, BravirenEntity, CarvedEntity {

    /**
     * Each accessor is registered against this class, and each needs a default in m_8097_ before
     * it can be read or written. Without that default, the get and set calls below would find no
     * entry.
     */
    private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SKIN = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SPECIAL_SKIN = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_FEMALE = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ILLAGER = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> PIGLIN = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ENDERMAN = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135035_);

    /**
     * DATA_TYPE_ID and DATA_FLAGS_ID get defaults in m_8097_ but are not otherwise read or written
     * in this class.
     */
    private static final EntityDataAccessor<Integer> DATA_TYPE_ID = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135027_);
    /**
     * The two trusted-player slots. getTrustedUUIDs reads them, addTrustedUUID fills them, and an
     * empty Optional means the slot is free.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_TRUSTED_ID_0 = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Optional<UUID>> DATA_TRUSTED_ID_1 = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_INVENTORY = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_MELEE_OR_RANGE = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_WEAPON = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_SHIELD = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Starts at 50 through m_8097_ and is saved as ChangeInventoryCooldownTick.
     * changeInventoryCooldownTick() exposes it to the interface's changeInventory logic, which
     * m_8107_ calls each tick.
     */
    private static final EntityDataAccessor<Integer> CHANGE_INVENTORY_COOLDOWN_TICK = SynchedEntityData.m_135353_(CarvedVillagerEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Eight slots, because inventoryCount() returns 8. The field initializer calls that method
     * before the constructor body runs, so the size is fixed at construction.
     */
    public final SimpleContainer inventory = new SimpleContainer(inventoryCount());
    /**
     * The two arm-scale animations are mutually exclusive. m_8119_ starts one and stops the other
     * each tick, chosen by IsFemale().
     */
    public AnimationState armWideScaleAnimationState = new AnimationState();
    public AnimationState armSlimScaleAnimationState = new AnimationState();
    /**
     * Ticks remaining before the shield may be raised again. The disable methods raise it, and
     * m_8107_ lowers it by one per tick until it reaches zero.
     */
    public int shieldCoolDown;

    /**
     * Only a CarvedHorn counts as an off-hand item. m_8107_ checks for that same item before it
     * sounds the horn.
     */
    public boolean isOffHandItem(ItemStack stack) {
        return stack.m_41720_() instanceof CarvedHorn;
    }

    /**
     * Faction membership is decided only by OtherEntityFactionFind for living entities. Any entity
     * that is not a LivingEntity gives false.
     */
    public boolean isFactionWith(Entity entity) {
        return entity instanceof LivingEntity living && OtherEntityFactionFind.isFactionCopperCarvedCompany(living);
    }

    public String getFactionTypeName() {
        return "copper_carved_company";
    }

    /**
     * The parent constructor registers goals through m_8099_ before the fields of this class are
     * initialized. rebuildSpellGoals then replaces the two spell goals so that they use the
     * current spell level.
     */
    public CarvedVillagerEntity(EntityType<? extends CarvedVillagerEntity> type, Level worldIn) {
        super(type, worldIn);
        this.rebuildSpellGoals();
        this.m_274367_(0.6F);
        this.m_21530_();
        // Door opening is only switched on when GoalUtils accepts this mob. The 0.0F path weights
        // below also let closed wooden doors and unpassable rails appear in paths.
        applyOpenDoorsAbility();
        this.m_21553_(true);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        this.m_252801_();
    }


    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // Each armor piece goes to maybeWearArmor, which equips it only when the spawn-egg armor
        // config option is on. Otherwise the mob spawns without armor.
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.VILLAGER_METAL_HELMET.get()), random);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.VILLAGER_METAL_CHESTPLATE.get()), random);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.VILLAGER_METAL_LEGGINGS.get()), random);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOOTS.get()), random);
    }

    /**
     * The random source is received but not used. Whether the piece is worn depends only on the
     * OtherMainConfig flag.
     */
    private void maybeWearArmor(EquipmentSlot slotIn, ItemStack stack, RandomSource rand) {

        if (OtherMainConfig.SpawnEggCarvedVillagerHasArmor) {
            this.m_8061_(slotIn, stack);
        }
    }

    @VisibleForDebug
    @Override
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * Returns whatever part of the stack the container could not take. m_255207_ ignores that
     * return value and checks space through canAddToInventory first.
     */
    protected ItemStack addToInventory(ItemStack pStack) {
        return this.inventory.m_19173_(pStack);
    }

    protected boolean canAddToInventory(ItemStack pStack) {
        return this.inventory.m_19183_(pStack);
    }

    /**
     * Equips a picked-up stack. It first tries the stack's own slot, and if m_254934_ holds for
     * that slot and the new item is not better, it falls back to the main hand, but only when that
     * hand is empty. The displaced item goes into the inventory when it fits and is dropped
     * otherwise. Returns the stack that was equipped, or an empty stack when nothing changed.
     */
    @Override
    public ItemStack m_255207_(ItemStack pStack) {
        EquipmentSlot equipmentslot = m_147233_(pStack);
        ItemStack itemstack = this.m_6844_(equipmentslot);
        boolean flag = this.m_7808_(pStack, itemstack);
        if (equipmentslot.m_254934_() && !flag) {
            equipmentslot = EquipmentSlot.MAINHAND;
            itemstack = this.m_6844_(equipmentslot);
            flag = itemstack.m_41619_();
        }
        if (flag && this.m_7252_(pStack)) {
            double d0 = this.m_21519_(equipmentslot);
            if (!canAddToInventory(itemstack)) {
                this.m_19983_(itemstack);
            } else {
                addToInventory(itemstack);
            }

            // When m_254934_ holds for the slot, only one item of a multi-item stack is split off
            // and equipped. For example, a pickup of 5 leaves 4 in pStack and equips 1.
            if (equipmentslot.m_254934_() && pStack.m_41613_() > 1) {
                ItemStack itemstack1 = pStack.m_255036_(1);
                this.m_21468_(equipmentslot, itemstack1);
                return itemstack1;
            } else {
                this.m_21468_(equipmentslot, pStack);
                return pStack;
            }
        } else {
            return ItemStack.f_41583_;
        }
    }

    /**
     * Whether a new item beats the current one is decided entirely by
     * InventoryEntity.canReplaceCurrentItem, which keeps the rule shared with other mobs.
     */
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        return InventoryEntity.canReplaceCurrentItem(this, newItem, oldItem);
    }

    /**
     * Base attributes come from Mob.m_21552_, then five are overridden: 0.3, 24.0, 0.0, 3.5 and
     * 48. setEndermanRace later changes the base of f_22276_ between 24 and 40.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
        builder = builder.m_22268_(Attributes.f_22276_, 24.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 3.5D);
        builder = builder.m_22268_(Attributes.f_22277_, 48D);
        return builder;
    }

    /**
     * After the normal drops, every stack taken out of the inventory by m_19195_ is passed to
     * m_19983_, so the carried items are released as well.
     */
    @Override
    protected void m_7472_(DamageSource pDamageSource, int pLooting, boolean pAttackedRecently) {
        super.m_7472_(pDamageSource, pLooting, pAttackedRecently);
        this.m_35311_().m_19195_().forEach(this::m_19983_);
    }

    private void applyOpenDoorsAbility() {
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }
    }

    /**
     * The navigation flag set on the next line is applied before any goal is added. The two spell
     * goals are stored in fields so that rebuildSpellGoals can remove and replace them later.
     */
    protected void m_8099_() {
        super.m_8099_();
        (this.m_21573_()).m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        this.mainSpellGoal = new BravirenMainSpellAttackGoal(this, this.getSpellLevel(), 60, 240, 0.5f);
        this.addSpellGoal = new BravirenAddSpellAttackGoal(this, this.getSpellLevel(), 180, 240, 0.5f);
        this.f_21345_.m_25352_(1, this.mainSpellGoal);
        this.f_21345_.m_25352_(1, this.addSpellGoal);
        // The four magic-attack goals, the throw goal and the spear goal take
        // meleeOrRangeDistance() as their last argument, which comes from one of the implemented
        // interfaces. The bow and crossbow goals take fixed numbers instead.
        this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5, 15, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2, true, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5, 15, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5, 15, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal(this, 0.5, 20, 15));
        this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this, 1.0, 15));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4, 40, 12));
        this.f_21345_.m_25352_(1, new BravirenRangedSpearAttackGoal(this, 1.0, 60, 12, this.meleeOrRangeDistance()));
        // Melee sits at priority 2, behind the ranged and spell goals at priority 1.
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.2, true));
        this.f_21345_.m_25352_(3, new MoveBackToVillageGoal(this, 0.6, false));
        this.f_21345_.m_25352_(4, new GolemRandomStrollInVillageGoal(this, 0.6));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, AbstractVillager.class, 6.0F));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, IronGolem.class, 6.0F));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, CarvedAllayEntity.class, 6.0F));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, CarvedHoundEntity.class, 6.0F));
        // The llama look goal is registered at priority 9, below the random-look goal at 6, while
        // the other look targets sit at 5.
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, CarvedLlamaEntity.class, 6.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Attackers that are CarvedEntity are passed as the class argument of HurtByTargetGoal.
        // The help goals at the same priority let it join fights on behalf of carved mobs,
        // villagers and allies.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, CarvedEntity.class));
        this.f_21346_.m_25352_(1, new BravirenHelpCarvedGoal(this));
        this.f_21346_.m_25352_(1, new HelpVillagerGoal(this));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        // With CarvedObligation on, any Enemy mob or any type on the attack list is targeted. The
        // never-attack list always wins, and creepers are skipped unless CarvedActiveAttackCreeper
        // is set.
        if (OtherMainConfig.CarvedObligation) {
            this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Mob.class, 5, false, false, (mob) -> {
                return ((mob instanceof Enemy) || OtherMainConfig.CarvedGonnaActiveAttackList.contains(mob.m_20078_())) && !OtherMainConfig.CarvedNeverGonnaActiveAttack.contains(mob.m_20078_()) && !(mob instanceof Creeper && !OtherMainConfig.CarvedActiveAttackCreeper);
            }));
        } else {
            // With CarvedObligation off, only types on the attack list are hunted by default, plus
            // raiders and zombies that are not NeutralMob. The never-attack list still excludes
            // any of them.
            this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Mob.class, 5, false, false, (mob) -> {
                return (OtherMainConfig.CarvedGonnaActiveAttackList.contains(mob.m_20078_())) && !OtherMainConfig.CarvedNeverGonnaActiveAttack.contains(mob.m_20078_()) && !(mob instanceof Creeper && !OtherMainConfig.CarvedActiveAttackCreeper);
            }));

            this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Raider.class, 5, false, false, (mob) -> {
                return (!(mob instanceof NeutralMob) && !OtherMainConfig.CarvedNeverGonnaActiveAttack.contains(mob.m_20078_()));
            }));
            this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Zombie.class, 5, false, false, (mob) -> {
                return (!(mob instanceof NeutralMob) && !OtherMainConfig.CarvedNeverGonnaActiveAttack.contains(mob.m_20078_()));
            }));

        }
        // Players are hunted when RelationshipEvent.LessCopperCarvedCompanyRelationship(player,
        // -500) holds and they are not in a trusted slot. Trusted players are spared regardless of
        // their score.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, (playerEntity) -> {
            if (!(playerEntity instanceof Player player)) {
                return false;
            }else {
                return RelationshipEvent.LessCopperCarvedCompanyRelationship(player, -500) && !trusts(player.m_20148_());
            }
        }));
        // The second player goal uses m_21674_ as its predicate, so targeting at priority 3 is
        // governed by this class's NeutralMob anger state.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, (new ResetUniversalAngerTargetGoal(this, true)));
    }


    /**
     * The weapon is the main hand, unless that hand is empty or holds a melee weapon and the off
     * hand holds something. The four type checks are independent ifs, so a stack that matches
     * several categories fires each matching shot.
     */
    public void m_6504_(LivingEntity pTarget, float pVelocity) {
        ItemStack weaponItem = this.m_21205_();
        if (this.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) {
            if (!this.m_21206_().m_41619_()) {
                weaponItem = this.m_21206_();
            }
        }
        if (InventoryEntity.isRangeSpear(weaponItem)) {
            useTridentShoot(this, pTarget, 1.6F);
        }
        if (InventoryEntity.isBow(weaponItem)) {
            useBowShoot(this, pTarget, pVelocity, getBowLevel(), 20);
        }
        if (InventoryEntity.isThrow(weaponItem)) {
            useThrowShoot(this, pTarget);
            // The throw sound plays only when m_20067_ is false. Its pitch is 0.4 divided by a
            // random value in 0.8 plus 0.4 times a random float.
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(
                        null,
                        this.m_20185_(),
                        this.m_20186_(),
                        this.m_20189_(),
                        BravirenSounds.ITEM_THROW,
                        this.m_5720_(),
                        0.5F,
                        0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }
        if (InventoryEntity.isCrossbow(weaponItem)) {
            useCrossbowShoot(this, 1.6F);
        }
        // Bows and tridents lose 1 durability per shot only when the game rule exists and is
        // enabled. The break callback reports the main-hand slot.
        if (BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK))) {
            if (weaponItem.m_41720_() instanceof BowItem || weaponItem.m_41720_() instanceof TridentItem) {
                weaponItem.m_41622_(1, this, (entity) -> {
                    entity.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
    }


    /**
     * Searches for ammo matching the weapon's predicate. It starts from what
     * ProjectileWeaponItem.m_43010_ finds, then prefers the main hand, then the off hand, then the
     * first matching inventory slot. If nothing is found, it still returns a fresh stack of
     * Items.f_42412_, so the ranged goals are never left without ammo. Items that are not
     * ProjectileWeaponItem return an empty stack.
     */
    public ItemStack m_6298_(ItemStack pProjectileWeaponItem) {
        if (pProjectileWeaponItem.m_41720_() instanceof ProjectileWeaponItem) {
            Predicate<ItemStack> predicate = ((ProjectileWeaponItem)pProjectileWeaponItem.m_41720_()).m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(this.m_21205_())) {
                itemstack = this.m_21205_();
            } else if (predicate.test(this.m_21206_())) {
                itemstack = this.m_21206_();
            } else {
                // The scan stops at the first match, so a lower slot index wins over a higher one.
                for (int i = 0; i < this.inventoryCount(); i++)
                {
                    ItemStack stack = this.mobInventory().m_8020_(i);
                    if (predicate.test(stack))
                    {
                        itemstack = stack;
                        break;
                    }
                }
            }
            return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
        }else {
            return ItemStack.f_41583_;
        }
    }

    public AbstractArrow getCustomArrow(ItemStack arrow, float velocity) {
        return ProjectileUtil.m_37300_(this, arrow, velocity);
    }

    /**
     * Backed by synced data so that both sides see the charging state. m_6136_ writes it.
     */
    public boolean isChargingCrossbow() {
        return (boolean)this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    public void m_6136_(boolean pIsChargingCrossbow) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, pIsChargingCrossbow);
    }

    /**
     * Every crossbow projectile is aimed through m_32322_ with a velocity of 1.6, whatever angle
     * the caller passes.
     */
    public void m_5811_(LivingEntity pTarget, ItemStack pCrossbowStack, Projectile pProjectile, float pProjectileAngle) {
        this.m_32322_(this, pTarget, pProjectile, pProjectileAngle, 1.6F);
    }


    /**
     * Aims at the target's height from m_20227_(1/3) and raises the aim by 0.2 times the
     * horizontal distance. A target 10 blocks away horizontally is aimed 2 blocks higher. Spread
     * is (20 - bow level)/5, floored at 0: the default level of 15 gives 1.0, and level 20 or more
     * gives 0.
     */
    public void m_32322_(LivingEntity shooter, LivingEntity target, Projectile projectile, float angle, float velocity) {
        double d0 = target.m_20185_() - shooter.m_20185_();
        double d1 = target.m_20189_() - shooter.m_20189_();
        double d2 = Math.sqrt(d0 * d0 + d1 * d1);
        double d3 = target.m_20227_(0.3333333333333333D) - projectile.m_20186_() + d2 * (double)0.2F;
        Vector3f vector3f = this.m_252851_(shooter, new Vec3(d0, d3, d1), angle);
        projectile.m_6686_((double)vector3f.x(), (double)vector3f.y(), (double)vector3f.z(), velocity, Math.max(0,(20 - this.getBowLevel())/5f));
        shooter.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    /**
     * Resets f_20891_ to zero. updateNoActionTime counts the same field up.
     */
    public void m_5847_() {
        this.f_20891_ = 0;
    }


    /**
     * Bows and crossbows are always accepted, and anything else falls back to the parent's check.
     */
    public boolean m_5886_(ProjectileWeaponItem pWeapon) {
        return (pWeapon instanceof BowItem || pWeapon instanceof CrossbowItem || super.m_5886_(pWeapon));
    }






    /**
     * Silent while f_19797_ is 20 or less, while m_5803_ is true, and while a player skin is
     * shown. Otherwise the sound follows the race, checked in the order enderman, illager, piglin,
     * and the enderman choice also depends on m_5912_.
     */
    protected SoundEvent m_7515_() {
        if (this.f_19797_ <= 20)
        {
            return null;
        }
        else if (this.m_5803_()) {
            return null;
        } else if (this.isSkin()) {
            return null;
        } else if (this.isEndermanRace()) {
            return this.m_5912_() ? SoundEvents.f_11850_ : SoundEvents.f_11899_;
        } else if (this.isIllagerRace()) {
            return SoundEvents.f_12307_;
        } else if (this.isPiglinRace()) {
            return SoundEvents.f_12239_;
        } else {
            return SoundEvents.f_12503_;
        }
    }

    /**
     * When m_21275_ holds for the source, one fixed sound wins over everything. With a skin, the
     * sound comes from the damage type's own sound chain. Otherwise it is picked by race.
     */
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        if (m_21275_(pDamageSource))
        {
            return SoundEvents.f_12346_;
        }
        else if (this.isSkin()) {
            return pDamageSource.m_269415_().f_268686_().m_269402_();
        } else if (this.isEndermanRace()) {
            return SoundEvents.f_11849_;
        } else if (this.isIllagerRace()) {
            return SoundEvents.f_12310_;
        } else if (this.isPiglinRace()) {
            return SoundEvents.f_12244_;
        } else {
            return SoundEvents.f_12506_;
        }
    }

    /**
     * The skin case is checked before race here, matching the ambient and hurt sound order, so a
     * skinned enderman still uses the skin sound.
     */
    protected SoundEvent m_5592_() {
        if (this.isSkin()) {
            return SoundEvents.f_12322_;
        } else if (this.isEndermanRace()) {
            return SoundEvents.f_11900_;
        } else if (this.isIllagerRace()) {
            return SoundEvents.f_12309_;
        } else if (this.isPiglinRace()) {
            return SoundEvents.f_12242_;
        } else {
            return SoundEvents.f_12505_;
        }
    }

    /**
     * Empty override, so this mob does nothing in this step.
     */
    protected void m_7604_() {
    }

    /**
     * The offspring is always a new entity of the CARVED_VILLAGER type, whatever the partner is,
     * and nothing from either parent is copied.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return BravirenVillageEntityType.CARVED_VILLAGER.get().m_20615_(serverLevel);
    }

    /**
     * Empty override, so a completed offer causes no reward step here.
     */
    protected void m_8058_(MerchantOffer offer) {
    }

    /**
     * Always false, so distance from players never removes this mob.
     */
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * The race translation keys are checked in the order enderman, piglin, illager, so an entity
     * with more than one race flag takes the first match. Without a race flag, the entity type's
     * own key is used.
     */
    protected Component m_5677_() {
        if (this.isEndermanRace()) {
            return Component.m_237115_("entity.jerotesvillage.carved_villager.enderman");
        } else if (this.isPiglinRace()) {
            return Component.m_237115_("entity.jerotesvillage.carved_villager.piglin");
        } else if (this.isIllagerRace()) {
            return Component.m_237115_("entity.jerotesvillage.carved_villager.illager");
        } else {
            return Component.m_237115_(this.m_6095_().m_20675_());
        }
    }

    /**
     * Builds a one-item Ingredient of Items.f_42616_ on every call and tests the stack against it.
     * m_6071_ uses this to pick out the feeding item.
     */
    public boolean isEmerald(ItemStack pItemStack) {
        return Ingredient.m_43927_(new ItemStack(Items.f_42616_)).test(pItemStack);
    }

    /**
     * The name is compared after ChatFormatting.m_126649_ strips formatting, so coloured names
     * still match. Each recognised skin name sets the skin flag with a fixed gender and clears all
     * races. The race names clear the skin flag and set one race, "Villager" clears every race,
     * and any other name only clears the skin flag, leaving race and gender as they were.
     */
    public void m_6593_(Component pName) {
        String namePick = ChatFormatting.m_126649_(pName.getString());
        super.m_6593_(pName);
        if ("Braviren".equals(namePick)) {
            this.setSkin(true);
            this.setFemale(false);
            this.setEndermanRace(false);
            this.setPiglinRace(false);
            this.setIllagerRace(false);
        } else if ("Maid".equals(namePick)) {
            this.setSkin(true);
            this.setFemale(true);
            this.setEndermanRace(false);
            this.setPiglinRace(false);
            this.setIllagerRace(false);
        } else if ("Sentnes".equals(namePick)) {
            this.setSkin(true);
            this.setFemale(true);
            this.setEndermanRace(false);
            this.setPiglinRace(false);
            this.setIllagerRace(false);
        } else if ("Steve".equals(namePick)) {
            this.setSkin(true);
            this.setFemale(false);
            this.setEndermanRace(false);
            this.setPiglinRace(false);
            this.setIllagerRace(false);
        } else if ("Alex".equals(namePick)) {
            this.setSkin(true);
            this.setFemale(true);
            this.setEndermanRace(false);
            this.setPiglinRace(false);
            this.setIllagerRace(false);
        } else if ("Ari".equals(namePick)) {
            this.setSkin(true);
            this.setFemale(false);
            this.setEndermanRace(false);
            this.setPiglinRace(false);
            this.setIllagerRace(false);
        } else if ("Kai".equals(namePick)) {
            this.setSkin(true);
            this.setFemale(false);
            this.setEndermanRace(false);
            this.setPiglinRace(false);
            this.setIllagerRace(false);
        } else if ("Noor".equals(namePick)) {
            this.setSkin(true);
            this.setFemale(true);
            this.setEndermanRace(false);
            this.setPiglinRace(false);
            this.setIllagerRace(false);
        } else if ("Sunny".equals(namePick)) {
            this.setSkin(true);
            this.setFemale(false);
            this.setEndermanRace(false);
            this.setPiglinRace(false);
            this.setIllagerRace(false);
        } else if ("Zuri".equals(namePick)) {
            this.setSkin(true);
            this.setFemale(false);
            this.setEndermanRace(false);
            this.setPiglinRace(false);
            this.setIllagerRace(false);
        } else if ("Efe".equals(namePick)) {
            this.setSkin(true);
            this.setFemale(true);
            this.setEndermanRace(false);
            this.setPiglinRace(false);
            this.setIllagerRace(false);
        } else if ("Makena".equals(namePick)) {
            this.setSkin(true);
            this.setFemale(true);
            this.setEndermanRace(false);
            this.setPiglinRace(false);
            this.setIllagerRace(false);
        } else if ("Enderman".equals(namePick)) {
            this.setSkin(false);
            this.setEndermanRace(true);
            this.setIllagerRace(false);
            this.setPiglinRace(false);
        } else if ("Piglin".equals(namePick)) {
            this.setSkin(false);
            this.setEndermanRace(false);
            this.setIllagerRace(false);
            this.setPiglinRace(true);
        } else if ("Illager".equals(namePick)) {
            this.setSkin(false);
            this.setEndermanRace(false);
            this.setIllagerRace(true);
            this.setPiglinRace(false);
        } else if ("Villager".equals(namePick)) {
            this.setSkin(false);
            this.setEndermanRace(false);
            this.setIllagerRace(false);
            this.setPiglinRace(false);
        } else {
            this.setSkin(false);
        }
        // Called again after the race setters, which already do the same, so that size is
        // refreshed even in the branches that only change skin or gender.
        this.m_20090_();
        this.m_6210_();

    }

    /**
     * Width is never scaled. An enderman without a skin is 1.6111112 times the base height, and a
     * piglin without a skin is 1.0833334 times. A skin cancels both, because the skin check comes
     * first.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        if (!this.isEndermanRace() || this.isSkin()) {
            if (this.isPiglinRace() && !this.isSkin()) {
                return super.m_6972_(pose).m_20390_(1F, 1.0833334F);
            } else {
                return super.m_6972_(pose);
            }
        }else {
            return super.m_6972_(pose).m_20390_(1F, 1.6111112F);
        }
    }

    /**
     * Eye heights follow the same branches as m_6972_: 2.55 for an unskinned enderman, 1.79 for an
     * unskinned piglin, and 1.62 otherwise. When m_6162_ holds they become 1.275, 0.97 (1.79 -
     * 0.82) and 0.93.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        if (!this.isEndermanRace() || this.isSkin()) {
            if (this.isPiglinRace() && !this.isSkin()) {
                float eyeHeight = 1.79F;
                return this.m_6162_() ? eyeHeight - 0.82F : eyeHeight;
            } else {
                return this.m_6162_() ? 0.93F : 1.62F;
            }
        }else {
            return this.m_6162_() ? 1.275F : 2.55F;
        }
    }

    /**
     * While riding, the box is widened horizontally to cover the vehicle's box, keeping this
     * entity's own vertical extent. It is then grown by sqrt(2.04) - 0.6, about 0.828, on both
     * horizontal axes and by 0.5 on every axis, so the total is about 1.33 horizontally and 0.5
     * vertically.
     */
    protected AABB m_292684_() {
        AABB aabb;
        Entity entity = this.m_20202_();
        if (entity != null) {
            AABB aabb2 = entity.m_20191_();
            AABB aabb3 = this.m_20191_();
            aabb = new AABB(Math.min(aabb3.f_82288_, aabb2.f_82288_), aabb3.f_82289_, Math.min(aabb3.f_82290_, aabb2.f_82290_), Math.max(aabb3.f_82291_, aabb2.f_82291_), aabb3.f_82292_, Math.max(aabb3.f_82293_, aabb2.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        aabb = aabb.m_82377_(Math.sqrt(2.04f) - 0.6f, 0.0, Math.sqrt(2.04f) - 0.6f);
        aabb = aabb.m_82377_(0.5, 0.5, 0.5);
        return aabb;
    }

    /**
     * Reach is a plain box intersection between the grown box from m_292684_ and the target's
     * current box.
     */
    public boolean m_217066_(LivingEntity pEntity) {
        return this.m_292684_().m_82381_(pEntity.m_20191_());
    }

    /**
     * Passengers of an unskinned enderman sit 0.09375 times the scale below the top of the
     * dimensions, and all others sit 0.0625 times the scale above it.
     */
    protected Vector3f m_292594_(Entity pVehicle, EntityDimensions pDimensions, float pScaleFactor) {
        if (this.isEndermanRace() && !this.isSkin()) {
            return new Vector3f(0.0F, pDimensions.f_20378_ - 0.09375F * pScaleFactor, 0.0F);
        }else {
            return new Vector3f(0.0F, pDimensions.f_20378_ + 0.0625F * pScaleFactor, 0.0F);
        }
    }

    // Glows only as an unarmored enderman
    public boolean m_6126_() {
        return this.isEndermanRace() && !this.isSkin()
                && this.m_6844_(EquipmentSlot.HEAD).m_41619_()
                && this.m_6844_(EquipmentSlot.CHEST).m_41619_()
                && this.m_6844_(EquipmentSlot.LEGS).m_41619_()
                && this.m_6844_(EquipmentSlot.FEET).m_41619_();
    }

    protected float m_292595_(Entity pPassenger) {
        return -0.7F;
    }

    /**
     * Returns 0 when m_6162_ holds, and -0.45 otherwise.
     */
    public double getMyRidingOffset() {
        return this.m_6162_() ? 0.0D : -0.45D;
    }

    /**
     * Both self spell lists are empty, built fresh on each call, so any spell this mob casts comes
     * from elsewhere.
     */
    @Override
    public List<SpellTypeInterface> SelfMainSpellList() {
        return new ArrayList<>();
    }

    @Override
    public List<SpellTypeInterface> SelfAddSpellList() {
        return new ArrayList<>();
    }

    /**
     * New entities start at 1, which a save without SpellLevel keeps.
     */
    public int spellLevel = 1;
    // No initializers, so the spell goals made while the parent constructor runs are kept;
    // they are rebuilt after construction and after loading, with the spell level then set.
    private BravirenMainSpellAttackGoal mainSpellGoal;
    private BravirenAddSpellAttackGoal addSpellGoal;

    /**
     * Skips when either goal is absent. Otherwise both goals are removed and recreated at priority
     * 1 with the current spell level. m_7378_ calls this after SpellLevel is read, so loaded mobs
     * cast at their saved level.
     */
    private void rebuildSpellGoals() {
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
    public int getSpellLevel() {
        return spellLevel;
    }

    /**
     * Skin and race flags are synced data. Each write reaches m_7350_, which recomputes the size
     * on both sides.
     */
    public void setSkin(boolean skin) {
        this.m_20088_().m_135381_(SKIN, skin);
    }

    public boolean isSkin() {
        return this.m_20088_().m_135370_(SKIN);
    }

    public void setSpecialSkin(boolean skin) {
        this.m_20088_().m_135381_(SPECIAL_SKIN, skin);
    }

    public boolean isSpecialSkin() {
        return this.m_20088_().m_135370_(SPECIAL_SKIN);
    }

    /**
     * Each race setter also calls m_20090_ and m_6210_ straight away, so the size changes on the
     * side that sets the flag without waiting for the sync callback.
     */
    public void setIllagerRace(boolean raceIllager) {
        this.m_20088_().m_135381_(ILLAGER, raceIllager);
        this.m_20090_();
        this.m_6210_();
    }

    public void setPiglinRace(boolean raceIllager) {
        this.m_20088_().m_135381_(PIGLIN, raceIllager);
        this.m_20090_();
        this.m_6210_();
    }

    /**
     * Turning enderman on raises the base of f_22276_ to 40 only when the current value is below
     * 40: 30 becomes 40, and 50 stays. Turning it off always sets the base to 24, even if the base
     * was something else before.
     */
    public void setEndermanRace(boolean raceIllager) {
        this.m_20088_().m_135381_(ENDERMAN, raceIllager);
        if (raceIllager) {
            if (this.m_21172_(Attributes.f_22276_ ) < 40) {
                this.m_21051_(Attributes.f_22276_).m_22100_(40);
            }
        }else {
            this.m_21051_(Attributes.f_22276_).m_22100_(24);
        }
        this.m_20090_();
        this.m_6210_();
    }

    public boolean isIllagerRace() {
        return this.m_20088_().m_135370_(ILLAGER);
    }

    public boolean isPiglinRace() {
        return this.m_20088_().m_135370_(PIGLIN);
    }

    public boolean isEndermanRace() {
        return this.m_20088_().m_135370_(ENDERMAN);
    }

    public void setBowLevel(int level) {
        this.m_20088_().m_135381_(BOW_LEVEL, level);
    }

    public int getBowLevel() {
        return this.m_20088_().m_135370_(BOW_LEVEL);
    }

    public void setShieldLevel(int level) {
        this.m_20088_().m_135381_(SHIELD_LEVEL, level);
    }

    public int getShieldLevel() {
        return this.m_20088_().m_135370_(SHIELD_LEVEL);
    }

    public void setFemale(boolean female) {
        this.m_20088_().m_135381_(IS_FEMALE, female);
    }

    public boolean IsFemale() {
        return this.m_20088_().m_135370_(IS_FEMALE);
    }

    /**
     * True while SPELL_TICK is above zero. SpellUseAfterAttack sets it to 10 and m_8107_ lowers it
     * each tick, so the style lasts about 10 ticks after a cast.
     */
    public boolean isMagicUseStyle() {
        return this.getSpellTick() > 0;
    }

    @Override
    public boolean isSpellHumanoid() {
        return true;
    }

    /**
     * Only the server writes the tick, because the synced data carries it to clients.
     */
    public void SpellUseAfterAttack(String spellId, MagicType mainMagic, MagicType addMagic) {
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(10);
        }
    }

    public void setSpellTick(int spellTick) {
        this.m_20088_().m_135381_(SPELL_TICK, spellTick);
    }

    public int getSpellTick() {
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    /**
     * Null trusted slots are skipped, so the saved list holds 0 to 2 ids. The anger and team data
     * are written through m_21678_ and m_252802_ after the mob's own keys.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        List<UUID> uuidList = this.getTrustedUUIDs();
        ListTag listtag = new ListTag();
        for (UUID uuid : uuidList) {
            if (uuid != null) {
                listtag.add(NbtUtils.m_129226_(uuid));
            }
        }
        compound.m_128405_("SpellLevel", this.spellLevel);
        compound.m_128405_("SpellTick", this.getSpellTick());
        compound.m_128405_("BowLevel", this.getBowLevel());
        compound.m_128405_("ShieldLevel", this.getShieldLevel());

        compound.m_128405_("CombatStyle", this.getCombatStyle());
        compound.m_128379_("UseSelfNotStringSpellList", this.isUseSelfNotStringSpellList());

        compound.m_128379_("IsNoCombatEmptyWeapon", this.isNoCombatEmptyWeapon());
        compound.m_128379_("IsNoCombatEmptyShield", this.isNoCombatEmptyShield());
        compound.m_128405_("ChangeInventoryCooldownTick", this.getChangeInventoryCooldownTick());
        compound.m_128379_("IsCanChangeInventory", this.isCanChangeInventory());
        compound.m_128379_("IsCanChangeMeleeOrRange", this.isCanChangeMeleeOrRange());

        compound.m_128379_("IsFemale", this.IsFemale());
        compound.m_128379_("IsSkin", this.isSkin());

        compound.m_128379_("IsIllager", this.isIllagerRace());
        compound.m_128379_("IsPiglin", this.isPiglinRace());
        compound.m_128379_("IsEnderman", this.isEndermanRace());


        compound.m_128365_("Trusted", listtag);

        compound.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        compound.m_128405_("ShieldCanUse", this.shieldCanUse);
        compound.m_128405_("HornCoolDown", this.hornCoolDown);
        compound.m_128379_("SpecialSkin", this.isSpecialSkin());
        this.m_21678_(compound);
        this.m_252802_(compound);
    }

    /**
     * Reads the trusted list with tag type 11 and re-adds each id through addTrustedUUID, which
     * fills slot 0 first.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        final ListTag listtag = compound.m_128437_("Trusted", 11);
        // A missing integer key reads as 0 and a missing boolean key as false, so old saves reset
        // these values; a missing SpellLevel keeps the default.
        if (compound.m_128441_("SpellLevel")) {
            this.spellLevel = compound.m_128451_("SpellLevel");
        }
        // Must run after SpellLevel is read and before the goals next tick. Otherwise the spell
        // goals keep the level they were built with.
        this.rebuildSpellGoals();
        this.setSpellTick(compound.m_128451_("SpellTick"));
        this.setBowLevel(compound.m_128451_("BowLevel"));
        this.setShieldLevel(compound.m_128451_("ShieldLevel"));
        this.setCombatStyle(compound.m_128451_("CombatStyle"));
        this.setUseSelfNotStringSpellList(compound.m_128471_("UseSelfNotStringSpellList"));
        this.shieldCoolDown = compound.m_128451_("ShieldCoolDown");
        this.shieldCanUse = compound.m_128451_("ShieldCanUse");
        this.hornCoolDown = compound.m_128451_("HornCoolDown");
        for (final Tag inbt : listtag) {
            this.addTrustedUUID(NbtUtils.m_129233_(inbt));
        }
        this.setNoCombatEmptyWeapon(compound.m_128471_("IsNoCombatEmptyWeapon"));
        this.setNoCombatEmptyShield(compound.m_128471_("IsNoCombatEmptyShield"));
        this.setChangeInventoryCooldownTick(compound.m_128451_("ChangeInventoryCooldownTick"));
        this.setCanChangeInventory(compound.m_128471_("IsCanChangeInventory"));
        this.setCanChangeMeleeOrRange(compound.m_128471_("IsCanChangeMeleeOrRange"));

        this.setSkin(compound.m_128471_("IsSkin"));
        this.setFemale(compound.m_128471_("IsFemale"));

        // Illager and piglin are always written, but enderman is only applied when true, so
        // loading a non-enderman never calls setEndermanRace(false), which would set the health
        // base to 24.
        this.setIllagerRace(compound.m_128471_("IsIllager"));
        this.setPiglinRace(compound.m_128471_("IsPiglin"));
        if (compound.m_128471_("IsEnderman")) {
            this.setEndermanRace(compound.m_128471_("IsEnderman"));
        }

        // A saved special skin forces the name handled in m_6593_ and then fixes the skin, female
        // and race flags again. These flags override what was read above.
        if (compound.m_128471_("SpecialSkin")) {
            this.m_6593_(Component.m_237113_("Sentnes"));
            this.setSpecialSkin(true);
            this.setSkin(true);
            this.setFemale(true);
            this.setEndermanRace(false);
            this.setPiglinRace(false);
            this.setIllagerRace(false);
        }

        // After the flags are read, the inventory and anger data come back through m_147285_ and
        // m_253224_, and m_20011_ refreshes the box using m_142242_.
        this.m_147285_(this.m_9236_(), compound);
        this.m_253224_(compound);
        this.m_20011_(this.m_142242_());
    }

    /**
     * Every accessor declared at the top gets its default here: bow level 15, shield level 1,
     * combat style 1, USE_SELF_NOT_SPELL_LIST true, inventory cooldown 50, and false or empty for
     * the rest. Setters on an accessor without a default here would fail.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(BOW_LEVEL, 15);
        this.m_20088_().m_135372_(SHIELD_LEVEL, 1);
        this.m_20088_().m_135372_(USE_SELF_NOT_SPELL_LIST, true);
        this.m_20088_().m_135372_(COMBAT_STYLE, 1);
        this.m_20088_().m_135372_(IS_FEMALE, false);
        this.m_20088_().m_135372_(SKIN, false);
        this.m_20088_().m_135372_(SPECIAL_SKIN, false);
        this.m_20088_().m_135372_(ILLAGER, false);
        this.m_20088_().m_135372_(PIGLIN, false);
        this.m_20088_().m_135372_(ENDERMAN, false);
        this.f_19804_.m_135372_(DATA_TRUSTED_ID_0, Optional.empty());
        this.f_19804_.m_135372_(DATA_TRUSTED_ID_1, Optional.empty());
        this.f_19804_.m_135372_(DATA_TYPE_ID, 0);
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
        this.f_19804_.m_135372_(IS_CHARGING_CROSSBOW, false);
        this.f_19804_.m_135372_(CAN_CHANGE_INVENTORY, false);
        this.f_19804_.m_135372_(CAN_CHANGE_MELEE_OR_RANGE, false);
        this.f_19804_.m_135372_(NO_COMBAT_EMPTY_WEAPON, false);
        this.f_19804_.m_135372_(NO_COMBAT_EMPTY_SHIELD, false);
        this.f_19804_.m_135372_(CHANGE_INVENTORY_COOLDOWN_TICK, 50);
    }

    /**
     * Fires on both sides when synced data changes. Size depends on the skin and race flags, so
     * each of those keys triggers m_6210_ before the parent handles the key.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (SKIN.equals(key)) {
            this.m_6210_();
        }
        if (SPECIAL_SKIN.equals(key)) {
            this.m_6210_();
        }
        if (ILLAGER.equals(key)) {
            this.m_6210_();
        }
        if (PIGLIN.equals(key)) {
            this.m_6210_();
        }
        if (ENDERMAN.equals(key)) {
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    /**
     * Always returns exactly two entries, with null standing for an empty slot. Because of that,
     * trusts(null) is true whenever a slot is empty, and m_6667_ relies on the null checks rather
     * than on the list being empty.
     */
    public List<UUID> getTrustedUUIDs() {
        ArrayList setUUID = Lists.newArrayList();
        setUUID.add(this.f_19804_.m_135370_(DATA_TRUSTED_ID_0).orElse(null));
        setUUID.add(this.f_19804_.m_135370_(DATA_TRUSTED_ID_1).orElse(null));
        return setUUID;
    }

    /**
     * Fills slot 0 while it is empty. After that, every call with a new id overwrites slot 1, so a
     * third player replaces the second. An id already stored is left as it is.
     */
    void addTrustedUUID(@Nullable
                        UUID uuid) {
        // An id already in a slot returns early here. Since empty slots read as null, a null
        // argument also returns early while either slot is free.
        if (this.trusts(uuid)) {
            return;
        }
        if (this.f_19804_.m_135370_(DATA_TRUSTED_ID_0).isPresent()) {
            this.f_19804_.m_135381_(DATA_TRUSTED_ID_1, Optional.ofNullable(uuid));
        } else {
            this.f_19804_.m_135381_(DATA_TRUSTED_ID_0, Optional.ofNullable(uuid));
        }
    }

    /**
     * Trust is added directly for the player passed in, through the same two-slot rule.
     */
    protected void m_5502_(Player pPlayer, Mob pTamable) {
        this.addTrustedUUID(pPlayer.m_20148_());
    }

    public boolean trusts(UUID uniqueId) {
        return this.getTrustedUUIDs().contains(uniqueId);
    }

    /**
     * Checked in order. A CarvedFlag only plays a race-based sound and passes. An emerald fed
     * while m_5912_ is false buffs the mob, consumes the item and adds trust. A trusted player
     * holding anything else and not sneaking opens the inventory screen. Everything else goes to
     * the parent.
     */
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.m_41720_() instanceof CarvedFlag) {
            // The pitch is 1.0 plus 0.2 times the difference of two random floats, so it varies
            // around 1.0 in both directions.
            float pitch = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
            if (!this.m_20067_()) {
                if (this.isSkin()) {
                    this.m_5496_(SoundEvents.f_12315_, 1.0F, pitch);
                }else if (this.isEndermanRace()) {
                    this.m_5496_(SoundEvents.f_11852_, 1.0F, pitch);
                } else if (this.isIllagerRace()) {
                    this.m_5496_(SoundEvents.f_12308_, 1.0F, pitch);
                } else if (this.isPiglinRace()) {
                    this.m_5496_(SoundEvents.f_12241_, 1.0F, pitch);
                } else {
                    this.m_5496_(SoundEvents.f_12509_, 1.0F, pitch);
                }
            }
            return InteractionResult.PASS;
        }else if (!this.m_5912_() && isEmerald(itemstack)) {
            // Effects are only added on the server. Thirteen effects are applied, most for 12000
            // ticks, one for 660 ticks and one for a single tick, with amplifiers from 0 to 4.
            if (!this.m_9236_().f_46443_) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 12000, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 12000, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 12000, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 12000, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 12000, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 12000, 0));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 12000, 1));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 12000, 1));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 12000, 1));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 12000, 2));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 12000, 4));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 660, 1));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 3));
            }
            float pitch = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
            if (!this.m_20067_()) {
                if (this.isSkin()) {
                    this.m_5496_(SoundEvents.f_12315_, 1.0F, pitch);
                }else if (this.isEndermanRace()) {
                    this.m_5496_(SoundEvents.f_11852_, 1.0F, pitch);
                } else if (this.isIllagerRace()) {
                    this.m_5496_(SoundEvents.f_12308_, 1.0F, pitch);
                } else if (this.isPiglinRace()) {
                    this.m_5496_(SoundEvents.f_12241_, 1.0F, pitch);
                } else {
                    this.m_5496_(SoundEvents.f_12509_, 1.0F, pitch);
                }
            }
            // The emerald is kept only when the player's abilities flag f_35937_ is set.
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
            float f = (float) this.m_20186_();
            Vec3 vector3d = this.m_20184_();
            // Ten particles spawn at random points within half the entity's width of its center, 2
            // blocks above its y position, moving with its current velocity.
            for(int j1 = 0; j1 < 10; ++j1) {
                float f1 = 2.0F * this.f_19796_.m_188501_() - 1.0F;
                float f2 = 2.0F * this.f_19796_.m_188501_() - 1.0F;
                this.m_9236_().m_7106_(ParticleTypes.f_123748_, this.m_20185_() + (double) (f1 * this.m_20205_() * 0.5F), (double) (f + 2.0F), this.m_20189_() + (double) (f2 * this.m_20205_() * 0.5F), vector3d.f_82479_, vector3d.f_82480_, vector3d.f_82481_);
            }
            // m_21553_ is set to false, and every armor entry of f_21348_ and both hand entries of
            // f_21347_ become 2.0, so each equipped item is set to drop.
            this.m_21553_(false);
            this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = 2.0F;
            this.f_21348_[EquipmentSlot.CHEST.m_20749_()] = 2.0F;
            this.f_21348_[EquipmentSlot.LEGS.m_20749_()] = 2.0F;
            this.f_21348_[EquipmentSlot.FEET.m_20749_()] = 2.0F;
            this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = 2.0F;
            this.f_21347_[EquipmentSlot.OFFHAND.m_20749_()] = 2.0F;

            // The +5 relationship is only granted when the player was not yet trusted, so repeated
            // feeding by a trusted player does not raise it again.
            if (!this.trusts(pPlayer.m_20148_())) {
                RelationshipEvent.AddCopperCarvedCompanyRelationship(pPlayer, 5);
            }
            this.addTrustedUUID(pPlayer.m_20148_());

            return InteractionResult.SUCCESS;
        } else if (this.trusts(pPlayer.m_20148_()) && !this.isEmerald(itemstack) && !(itemstack.m_41720_() instanceof CarvedFlag) && !(itemstack.m_41720_() instanceof CarvedHorseSlab) && !pPlayer.m_36341_()) {
            if (pPlayer instanceof ServerPlayer serverPlayer) {
                BravirenVillageEntity.openMobInventoryGui(serverPlayer, this, false, true, true, true, true, true, true, true);
            }
            // The GUI only opens for a ServerPlayer, and the result depends on which side handles
            // the click.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }else {
            return super.m_6071_(pPlayer, pHand);
        }
    }

    /**
     * Repeats the trust-granting tail of emerald feeding (particles, drop chances, trust) without
     * the effects, sound, item use or relationship change, and always returns true.
     */
    public boolean trustsBy(Player pPlayer) {
        float f = (float) this.m_20186_();
        Vec3 vector3d = this.m_20184_();
        for(int j1 = 0; j1 < 10; ++j1) {
            float f1 = 2.0F * this.f_19796_.m_188501_() - 1.0F;
            float f2 = 2.0F * this.f_19796_.m_188501_() - 1.0F;
            this.m_9236_().m_7106_(ParticleTypes.f_123748_, this.m_20185_() + (double) (f1 * this.m_20205_() * 0.5F), (double) (f + 2.0F), this.m_20189_() + (double) (f2 * this.m_20205_() * 0.5F), vector3d.f_82479_, vector3d.f_82480_, vector3d.f_82481_);
        }
        this.m_21553_(false);
        this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = 2.0F;
        this.f_21348_[EquipmentSlot.CHEST.m_20749_()] = 2.0F;
        this.f_21348_[EquipmentSlot.LEGS.m_20749_()] = 2.0F;
        this.f_21348_[EquipmentSlot.FEET.m_20749_()] = 2.0F;
        this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = 2.0F;
        this.f_21347_[EquipmentSlot.OFFHAND.m_20749_()] = 2.0F;
        this.addTrustedUUID(pPlayer.m_20148_());
        return true;
    }

    /**
     * Runs every tick after the parent: exactly one arm-scale animation runs, chosen by gender,
     * and the water path weight and enderman teleporting follow the race flags.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.IsFemale()) {
            this.armSlimScaleAnimationState.m_216973_();
            this.armWideScaleAnimationState.m_216982_(this.f_19797_);
        } else {
            this.armWideScaleAnimationState.m_216973_();
            this.armSlimScaleAnimationState.m_216982_(this.f_19797_);
        }
        // An unskinned enderman gets a water path weight of -1, which keeps it out of water. All
        // others get 8.
        if (!this.isEndermanRace() || this.isSkin()) {
            this.m_21441_(BlockPathTypes.WATER, 8.0f);
        }else {
            this.m_21441_(BlockPathTypes.WATER, -1.0f);
        }
        // With a target, an unskinned enderman teleports randomly when the m_20280_ value to the
        // target is below 16, and towards it when that value is above 16*16 = 256. Each check
        // passes only when a random float exceeds 0.95.
        if (this.isEndermanRace() && !this.isSkin() && this.m_5448_() != null) {
            if (this.m_5448_().m_20280_(this) < 16.0 && this.f_19796_.m_188501_() > 0.95F) {
                teleport();
            }else if (this.m_5448_().m_20280_(this) > 16.0*16.0 && this.f_19796_.m_188501_() > 0.95F) {
                teleportTowards(this.m_5448_());
            }
        }
    }

    /**
     * Per-tick upkeep. It handles random healing, dropping targets that are dead or flagged by
     * m_7500_ or m_5833_, spell tick countdown, particles, shield and horn cooldowns, a buff for a
     * living vehicle, and the horn call that buffs allies.
     */
    public void m_8107_() {
        super.m_8107_();
        // The 3-point heal needs m_188503_(900) to return 1 while f_20919_ is 0, one value out of
        // 900 possible results.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3F);
        }
        this.m_21203_();
        this.updateNoActionTime();
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        if (this.m_5448_() != null) {
            if (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
                this.m_6710_(null);
            }
        }
        // Only the server lowers the spell tick, never below 0. The synced value carries the
        // countdown to clients.
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }
        if (this.isEndermanRace() && !this.isSkin() && this.m_9236_().f_46443_) {
            for(int i = 0; i < 2; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123760_, this.m_20208_(0.5D), this.m_20187_() - 0.25D, this.m_20262_(0.5D), (this.f_19796_.m_188500_() - 0.5D) * 2.0D, -this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5D) * 2.0D);
            }
        }
        // While the cooldown runs, shieldCanUse is forced to 0, and it returns to 1 on the tick
        // the cooldown reaches 0 or below. Both fields are saved, so the state survives a reload.
        if (this.shieldCoolDown > 0) {
            this.shieldCoolDown --;
            this.shieldCanUse = 0;
        }
        if (this.shieldCoolDown <= 0) {
            this.shieldCanUse = 1;
        }
        if (this.hornCoolDown > 0) {
            this.hornCoolDown --;
        }
        // A living vehicle gets a 10-tick effect refreshed every server tick, so it keeps the
        // effect for as long as it carries this mob.
        if (this.m_6084_() && this.m_20202_() != null && this.m_20202_() instanceof LivingEntity livingEntity) {
            if (livingEntity.m_6084_() && !this.m_9236_().f_46443_) {
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 10, 1));
            }
        }
        // Ride cleanup and the interface's blocking and inventory-switching routines run after the
        // cooldowns are updated, so they see this tick's shield state.
        Main.destroyRides(this);
        this.useBlockingItem(this);
        this.changeInventory(this);
        // The horn sounds only while m_5912_ holds, the target is alive, the off hand has a
        // CarvedHorn, the 1-in-40 roll of m_188503_(40) returns 1, and hornCoolDown is 0 or less.
        // Each use resets the cooldown to 120 ticks.
        if (this.m_5912_() && this.m_5448_() != null && this.m_5448_().m_6084_() && this.m_21206_().m_41720_() instanceof CarvedHorn && f_19796_.m_188503_(40) == 1 && this.hornCoolDown <= 0) {
            PlayerTeam playerteam = this.m_5647_();
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CARVED_HORN_USE, SoundSource.NEUTRAL, 20.0F, 1.0F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
            // Candidates are all living entities within 32 blocks of the bounding box on every
            // axis.
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
            double d0 = Double.MAX_VALUE;
            for (LivingEntity livingEntity : list) {
                // With a team, only entities that m_7307_ accepts are buffed. Without a team, only
                // carved types and players for whom MoreCopperCarvedCompanyRelationship(player,
                // 500) holds qualify.
                if ((livingEntity == null) || livingEntity.m_20280_(livingEntity) > d0
                        || ((playerteam != null) ? !this.m_7307_(livingEntity) : !(OtherEntityFactionFind.isCarved(livingEntity.m_6095_()) || (livingEntity instanceof Player copperPlayer && RelationshipEvent.MoreCopperCarvedCompanyRelationship(copperPlayer, 500))))
                ) {
                    continue;
                }
                // The current target and any mob targeting this entity are skipped, so the horn
                // never buffs an opponent.
                if (livingEntity == this.m_5448_()) {
                    continue;
                }
                if (livingEntity instanceof Mob enemyMob) {
                    if (enemyMob.m_5448_() == this) {
                        continue;
                    }
                }
                // The client stops the loop here, so the 240-tick effects are applied only on the
                // server.
                if (this.m_9236_().f_46443_) {
                    break;
                }
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 240, 0));
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 240, 0));
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 240, 0));
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 240, 0));
            }
            this.hornCoolDown = 120;
        }
    }

    /**
     * When m_213856_ is above 0.5, each call adds 1 to f_20891_ for a non-negative count, because
     * the cast truncates: 7 + 1.1 = 8.1 becomes 8.
     */
    protected void updateNoActionTime() {
        float f = this.m_213856_();
        if (f > 0.5F) {
            this.f_20891_ = (int)(this.f_20891_ + 1.1);
        }
    }

    /**
     * The main-hand weapon loses 1 durability only after a hit that the parent reports as
     * successful, and only when the melee break game rule exists and is enabled.
     */
    public boolean m_7327_(Entity entityIn) {
        boolean flag = super.m_7327_(entityIn);
        if (flag) {
            if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK))) {
                ItemStack weapon = this.m_21205_();
                weapon.m_41622_(1, this, (entity) -> {
                    entity.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
        return flag;
    }

    /**
     * Three shield checks run after every blocked attack. A BreakShieldEntity applies its own
     * cooldown strength, an attacker whose weapon can disable shields or that passes m_213824_
     * triggers disableShield, and disableShieldTry always gets a small random chance.
     */
    protected void m_6728_(LivingEntity entityIn) {
        super.m_6728_(entityIn);
        if (entityIn instanceof BreakShieldEntity) {
            this.disableShieldBreak(((BreakShieldEntity)entityIn).getShieldBreakStrength());
        }
        if (entityIn.m_21205_().canDisableShield(this.f_20935_, this, entityIn) || entityIn.m_213824_()) {
            this.disableShield();
        }
        this.disableShieldTry();
    }

    /**
     * An arrow with an m_36796_ value above 0 is never blocked, and neither is a source in tag
     * f_276146_. Otherwise the hit is blocked when the flattened, normalized offset from m_82505_
     * has a negative dot product with the view vector. A source without a position is never
     * blocked.
     */
    public boolean isDamageSourceBlocks(DamageSource source)
    {
        Entity entity = source.m_7640_();
        boolean flag = false;
        if (entity instanceof AbstractArrow) {
            AbstractArrow abstractarrow = (AbstractArrow)entity;
            if (abstractarrow.m_36796_() > 0) {
                flag = true;
            }
        }

        if (!source.m_269533_(DamageTypeTags.f_276146_) && !flag) {
            Vec3 vec3 = source.m_7270_();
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
     * Only damage of 3 or more wears the shield, by 1 plus m_14143_ of the damage. When the shield
     * runs out, the hand that held it is emptied, the use item is cleared and a break sound plays.
     */
    protected void m_7909_(float damage) {
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK))) {
            if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK)) {
                if (damage >= 3.0F) {
                    int i = 1 + Mth.m_14143_(damage);
                    InteractionHand interactionhand = this.m_7655_();
                    this.f_20935_.m_41622_(i, this, (entity) -> {
                        entity.m_21190_(interactionhand);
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
        }
    }

    /**
     * 1 means the shield may be raised and 0 means it may not. m_8107_ rewrites it every tick from
     * shieldCoolDown, so setting it directly only lasts until the next tick.
     */
    public int shieldCanUse = 1;
    public int hornCoolDown;

    /**
     * Both conditions must hold. m_8107_ keeps them consistent, but a cooldown set between ticks
     * takes effect here at once.
     */
    public boolean shieldCanUse() {
        return this.shieldCanUse == 1 && this.shieldCoolDown <= 0;
    }

    /**
     * The chance falls by 0.2 per shield level above 1: level 1 gives a threshold of 1.0, so it
     * always succeeds, level 3 gives 0.6, and level 6 or more gives 0 or less. On success the
     * cooldown is raised to at least 100 ticks, never shortened, and a raised shield is lowered
     * through m_5810_.
     */
    public void disableShield() {
        if (this.m_217043_().m_188501_() <= 1F - ((this.getShieldLevel() - 1) * 0.2F)) {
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
     * The passive chance is 0.15 at shield level 1 and drops by 0.05 per level: 0.10 at level 2,
     * 0.05 at level 3, and 0 or below from level 4.
     */
    public void disableShieldTry() {
        if (this.m_217043_().m_188501_() <= 0.15 - ((this.getShieldLevel() - 1) * 0.05F)) {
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
     * A strength of 0 does nothing. Otherwise the cooldown becomes the larger of its current value
     * and the strength, so a weaker break never shortens a longer cooldown.
     */
    public void disableShieldBreak(int coolDown) {
        if (coolDown == 0) {
            return;
        }
        if (this.shieldCoolDown < coolDown) {
            this.shieldCoolDown = coolDown;
        }
        this.shieldCanUse = 0;
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }

    /**
     * With the armor-break rule enabled, each armor piece loses a quarter of the damage, at least
     * 1, truncated to an int. For example, 10 damage costs 2 durability per piece, and 2 damage
     * costs 1.
     */
    protected void m_6472_(DamageSource damageSource, float damage) {
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK))) {
            if (damage >= 0.0F) {
                damage = damage / 4.0F;
                if (damage < 1.0F) {
                    damage = 1.0F;
                }
                ItemStack head = this.m_6844_(EquipmentSlot.HEAD);
                ItemStack chest = this.m_6844_(EquipmentSlot.CHEST);
                ItemStack legs = this.m_6844_(EquipmentSlot.LEGS);
                ItemStack feet = this.m_6844_(EquipmentSlot.FEET);
                // Durability is skipped when the source is of damage type f_268468_ and either the
                // head item's m_41475_ holds or the source is in tag f_268490_.
                if (!damageSource.m_276093_(DamageTypes.f_268468_) || !head.m_41720_().m_41475_() && !damageSource.m_269533_(DamageTypeTags.f_268490_)) {
                    if (head.m_41720_() instanceof ArmorItem) {
                        head.m_41622_((int)damage, this, (entity) -> {
                            entity.m_21166_(EquipmentSlot.HEAD);
                        });
                    }
                    if (chest.m_41720_() instanceof ArmorItem) {
                        chest.m_41622_((int)damage, this, (entity) -> {
                            entity.m_21166_(EquipmentSlot.CHEST);
                        });
                    }
                    if (legs.m_41720_() instanceof ArmorItem) {
                        legs.m_41622_((int)damage, this, (entity) -> {
                            entity.m_21166_(EquipmentSlot.LEGS);
                        });
                    }

                    if (feet.m_41720_() instanceof ArmorItem) {
                        feet.m_41622_((int)damage, this, (entity) -> {
                            entity.m_21166_(EquipmentSlot.FEET);
                        });
                    }

                }
            }
        }
    }

    /**
     * After the parent scores the kill, the server grants four effects for 660 ticks each.
     */
    public void m_5993_(Entity entityIn, int index, DamageSource dmg) {
        super.m_5993_(entityIn, index, dmg);
        if (!this.m_9236_().f_46443_) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 660, 0));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 660, 0));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 660, 0));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 660, 0));
        }
    }

    /**
     * Damage from a source that m_6673_ accepts goes straight to the parent. For an unskinned
     * enderman, sources in tag f_268524_ trigger up to 64 teleport attempts and return true on the
     * first success. If none succeeds, only a thrown potion that passes hurtWithCleanWater can do
     * damage.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return super.m_6469_(source, amount);
        } else if (this.isEndermanRace() && !this.isSkin() && source.m_269533_(DamageTypeTags.f_268524_)) {
            boolean flag = source.m_7640_() instanceof ThrownPotion;
            boolean flag1 = flag && hurtWithCleanWater(source, (ThrownPotion)source.m_7640_(), amount);
            for(int i = 0; i < 64; ++i) {
                if (this.teleport()) {
                    return true;
                }
            }
            return flag1;
        } else if(this.isEndermanRace() && !this.isSkin() && !this.m_9236_().m_5776_() && !(source.m_7639_() instanceof LivingEntity) && f_19796_.m_188503_(10) != 0) {
            this.teleport();
        }
        boolean flag = super.m_6469_(source, amount);
        // An untrusted player who lands a hit while this mob has no target loses 2 relationship.
        // Hits during an ongoing fight cost nothing.
        if (flag && source.m_7639_() instanceof Player player) {
            if (!this.trusts(player.m_20148_()) && this.m_5448_() == null) {
                RelationshipEvent.AddCopperCarvedCompanyRelationship(player, -2);
            }
        }
        return flag;
    }

    /**
     * Damage is applied only for a potion stack whose potion is Potions.f_43599_ and which has no
     * effects. Every other potion returns false and does no damage.
     */
    private boolean hurtWithCleanWater(DamageSource source, ThrownPotion potionEntity, float amount) {
        ItemStack itemstack = potionEntity.m_7846_();
        Potion potion = PotionUtils.m_43579_(itemstack);
        List<MobEffectInstance> list = PotionUtils.m_43547_(itemstack);
        boolean flag = potion == Potions.f_43599_ && list.isEmpty();
        if (flag) {
            return super.m_6469_(source, amount);
        } else {
            return false;
        }
    }

    /**
     * Checked in order: null is never an ally, this entity always is, and the parent's check and
     * the trusted slots both grant alliance. A player passing the 500 relationship check, or a
     * living entity of the same faction, counts only when neither side has a team.
     */
    public boolean m_7307_(Entity pEntity) {
        if (pEntity == null) {
            return false;
        } else if (pEntity == this) {
            return true;
        } else if (super.m_7307_(pEntity)) {
            return true;
        } else if (this.trusts(pEntity.m_20148_())) {
            return true;
        } else if (pEntity instanceof Player player && RelationshipEvent.MoreCopperCarvedCompanyRelationship(player, 500)) {
            return this.m_5647_() == null && pEntity.m_5647_() == null;
        } else {
            if(pEntity instanceof LivingEntity livingEntity) {
                if (EntityFactionFind.isFaction(this, livingEntity)) {
                    return this.m_5647_() == null && pEntity.m_5647_() == null;
                }
            }
            return false;
        }
    }

    /**
     * Refuses trusted players, same-faction entities that share a team or both have none, and
     * types on the config's cannot-attack list. A defector is only allowed while it targets this
     * mob or isMustEnemy holds. A player passing the 500 relationship check is refused. Everything
     * else goes to the parent.
     */
    @Override
    public boolean m_6779_(LivingEntity target) {
        if (this.trusts(target.m_20148_())){
            return false;
        }
        else if ((this.m_5647_() == null && target.m_5647_() == null || this.m_5647_() == target.m_5647_()) && EntityFactionFind.isFaction(this, target)) {
            return false;
        }
        else if (OtherMainConfig.CarvedCanNotAttackList.contains(target.m_20078_())) {
            return false;
        } else if (target instanceof DefectorEntity defectorEntity) {
            if(!(defectorEntity.m_5448_() == this) && !defectorEntity.isMustEnemy()) {
                return false;
            }
        } else if (target instanceof Player player && RelationshipEvent.MoreCopperCarvedCompanyRelationship(player, 500)) {
            return false;
        }
        return super.m_6779_(target);
    }

    /**
     * Server-side and alive only. It picks a point up to 16 blocks away on each horizontal axis
     * and from -16 to +15 blocks vertically, then hands it to the checked three-argument teleport.
     */
    protected boolean teleport() {
        if (!m_9236_().m_5776_() && m_6084_()) {
            double d0 = m_20185_() + (f_19796_.m_188500_() - 0.5D) * 32.0D;
            double d1 = m_20186_() + (f_19796_.m_188503_(32) - 16);
            double d2 = m_20189_() + (f_19796_.m_188500_() - 0.5D) * 32.0D;
            return this.teleport(d0, d1, d2);
        } else {
            return false;
        }
    }

    /**
     * The normalized vector points from the target to this mob. Subtracting 8 times it moves the
     * destination 8 blocks toward the target, plus up to 2 blocks of horizontal jitter and from -4
     * to +3 blocks vertically.
     */
    boolean teleportTowards(Entity target) {
        Vec3 vec3 = new Vec3(m_20185_() - target.m_20185_(), m_20227_(0.5D) - target.m_20188_(), m_20189_() - target.m_20189_());
        vec3 = vec3.m_82541_();
        double d = 8D;
        double d0 = m_20185_() + (f_19796_.m_188500_() - 0.5D) * 4.0D - vec3.f_82479_ * d;
        double d1 = m_20186_() + (f_19796_.m_188503_(8) - 4) - vec3.f_82480_ * d;
        double d2 = m_20189_() + (f_19796_.m_188500_() - 0.5D) * 4.0D - vec3.f_82481_ * d;
        return this.teleport(d0, d1, d2);
    }

    /**
     * Walks down from the requested point until a block passes m_280555_ or the level's minimum
     * height is reached. It refuses a landing block that fails that test or holds fluid in tag
     * f_13131_. Only a successful m_20984_ emits the game event from the old position and plays
     * the sounds.
     */
    private boolean teleport(double pX, double pY, double pZ) {
        BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos(pX, pY, pZ);
        while(mutableBlockPos.m_123342_() > m_9236_().m_141937_() && !m_9236_().m_8055_(mutableBlockPos).m_280555_()) {
            mutableBlockPos.m_122173_(Direction.DOWN);
        }

        BlockState blockstate = m_9236_().m_8055_(mutableBlockPos);
        boolean flag = blockstate.m_280555_();
        boolean flag1 = blockstate.m_60819_().m_205070_(FluidTags.f_13131_);
        if (flag && !flag1) {
            Vec3 vec3 = m_20182_();
            boolean flag2 = m_20984_(pX, pY, pZ, true);
            if (flag2) {
                m_9236_().m_214171_(GameEvent.f_238175_, vec3, GameEvent.Context.m_223717_(this));
                if (!m_20067_()) {
                    m_9236_().m_6263_(null, f_19854_, f_19855_, f_19856_, SoundEvents.f_11852_, m_5720_(), 1.0F, 1.0F);
                    m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
                }
            }
            return flag2;
        } else {
            return false;
        }
    }

    /**
     * Conversion spawns skip the race roll, health reset and weapon choice entirely. Every other
     * spawn reason gets them before the parent's spawn logic runs.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        RandomSource randomsource = worldIn.m_213780_();
        if (reason != MobSpawnType.CONVERSION) {

            this.m_213946_(randomsource, difficultyIn);
            RandomSource iworld = worldIn.m_213780_();
            // Each branch draws a new float, so the shares are not the thresholds themselves. For
            // uniform draws, illager is 5%, piglin about 0.95 times 0.075, or 7.1%, and enderman
            // about 0.95 times 0.925 times 0.08, or 7.0%.
            if (iworld.m_188501_() < 0.05F) {
                this.setEndermanRace(false);
                this.setIllagerRace(true);
                this.setPiglinRace(false);
            }else if (iworld.m_188501_() < 0.075F) {
                this.setEndermanRace(false);
                this.setIllagerRace(false);
                this.setPiglinRace(true);
            }else if (iworld.m_188501_() < 0.080F) {
                this.setEndermanRace(true);
                this.setIllagerRace(false);
                this.setPiglinRace(false);
            } else {
                this.setEndermanRace(false);
                this.setIllagerRace(false);
                this.setPiglinRace(false);
            }

            // Health is set to its maximum after the race roll, so an enderman whose health base
            // was raised to 40 starts with that full amount.
            this.m_21153_(this.m_21233_());
            float weapon = this.f_19796_.m_188501_();
            this.m_8061_(EquipmentSlot.MAINHAND, createSpawnWeapon(weapon));
        }
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**
     * The thresholds split the roll into four weapons: above 0.6 gives the spear, above 0.5 up to
     * 0.6 the axe, above 0.1 up to 0.5 the sword, and 0.1 or below the bow. For example, 0.55
     * yields the axe.
     */
    public ItemStack createSpawnWeapon(float weapon){
        if (weapon > 0.6) {
            return new ItemStack(BravirenVillageItems.VILLAGER_METAL_SPEAR.get());
        } else if (weapon > 0.5) {
            return new ItemStack(BravirenVillageItems.VILLAGER_METAL_AXE.get());
        } else if (weapon > 0.1) {
            return new ItemStack(BravirenVillageItems.VILLAGER_METAL_SWORD.get());
        } else {
            return new ItemStack(BravirenVillageItems.VILLAGER_METAL_BOW.get());
        }
    }



    /**
     * A player killer loses 10 relationship. When the game rule f_46142_ is on, each trusted
     * player found in the server level receives the message from m_21231_ before the parent runs.
     */
    public void m_6667_(DamageSource cause) {
        if (cause.m_7639_() instanceof Player player) {
            RelationshipEvent.AddCopperCarvedCompanyRelationship(player, -10);
        }
        if (!this.m_9236_().m_5776_() && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && !this.getTrustedUUIDs().isEmpty()) {
            for (UUID uuid : this.getTrustedUUIDs()) {
                if (uuid != null && this.m_9236_() instanceof ServerLevel && this.m_9236_() instanceof ServerLevel && ((ServerLevel) this.m_9236_()).m_8791_(uuid) instanceof Player trustedPlayer) {
                    trustedPlayer.m_213846_(m_21231_().m_19293_());
                }
            }
        }
        super.m_6667_(cause);
    }


    /**
     * The anger duration is drawn from TimeUtil.m_145020_(20, 39) each time m_6825_ runs. The
     * remaining time and target are kept only in these fields, which m_21678_ and m_253224_ save
     * and load.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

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

    @Override
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }


    /**
     * Combat style defaults to 1 and is saved as CombatStyle, and any integer is stored as given.
     */
    public int getCombatStyle() {
        return this.m_20088_().m_135370_(COMBAT_STYLE);
    }

    public void setCombatStyle(int idleStyle) {
        this.m_20088_().m_135381_(COMBAT_STYLE, idleStyle);
    }

    public boolean isUseSelfNotStringSpellList() {
        return this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }

    public void setUseSelfNotStringSpellList(boolean bool) {
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, bool);
    }

    public SimpleContainer mobInventory() {
        return this.inventory;
    }

    public int inventoryCount() {
        return 8;
    }

    public boolean isCanChangeInventory() {
        return this.m_20088_().m_135370_(CAN_CHANGE_INVENTORY);
    }

    public void setCanChangeInventory(boolean canChangeInventory) {
        this.m_20088_().m_135381_(CAN_CHANGE_INVENTORY, canChangeInventory);
    }

    public boolean isCanChangeMeleeOrRange() {
        return this.m_20088_().m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }

    public void setCanChangeMeleeOrRange(boolean canChangeMeleeOrRange) {
        this.m_20088_().m_135381_(CAN_CHANGE_MELEE_OR_RANGE, canChangeMeleeOrRange);
    }

    /**
     * The interface-facing names forward to the synced getters, so the GUI flags and the behavior
     * read the same values.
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
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_WEAPON);
    }

    public void setNoCombatEmptyWeapon(boolean bool) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_WEAPON, bool);
    }

    public boolean isNoCombatEmptyShield() {
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_SHIELD);
    }

    public void setNoCombatEmptyShield(boolean bool) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_SHIELD, bool);
    }

    public int getChangeInventoryCooldownTick() {
        return this.m_20088_().m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }

    /**
     * Stored as given, with no range check. The default is 50 from m_8097_, and the value is saved
     * and loaded under ChangeInventoryCooldownTick.
     */
    public void setChangeInventoryCooldownTick(int changeInventoryCooldownTick) {
        this.m_20088_().m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, changeInventoryCooldownTick);
    }

}
