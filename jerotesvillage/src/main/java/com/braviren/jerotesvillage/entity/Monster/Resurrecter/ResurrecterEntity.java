/*
 * A hostile humanoid mob that fights with spells, bows, crossbows, thrown items, spears, melee
 * weapons and shields, and keeps an eight-slot inventory. Most per-entity settings live in synced
 * entity data: each gets a start value in m_8097_ and is written to and read from named tag keys
 * in m_7380_ and m_7378_. The per-tick method m_8107_ counts down the spell tick, the shield
 * cooldown and the anger timer, then runs the blocking-item and inventory-change helpers. Anger is
 * shared: m_6469_ and m_7324_ set angryTick on this and nearby resurrecters, and that gates
 * particles and helpAllSameFaction. SedimentLordEntity subclasses take separate branches for
 * goals, riding offsets, shield use and spawn durability.
 */
package com.braviren.jerotesvillage.entity.Monster.Resurrecter;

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
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Boss.SedimentLordEntity;
import com.braviren.jerotesvillage.goal.FollowSedimentLordGoal;
import com.braviren.jerotesvillage.goal.ResurrecterAttackTargetGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.util.VisibleForDebug;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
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
import net.minecraft.world.entity.MobType;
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
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.InventoryCarrier;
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
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;

import org.joml.Vector3f;

public class ResurrecterEntity extends Monster implements SpellUseEntity, UseDaggerEntity,
        ShiftKeyDownEntity, WizardEntity, UseThrowEntity, UseThrownSpearEntity, InventoryEntity,
        CrossbowAttackMob, UseCrossbowEntity, InventoryCarrier, UseBowEntity, RangedAttackMob, UseShieldEntity, BravirenEntity {
    /**
     * Synced values read through the getters below. Every one except IS_CHARGING_CROSSBOW is also
     * saved and loaded under a named tag key.
     */
    private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(ResurrecterEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(ResurrecterEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.m_135353_(ResurrecterEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(ResurrecterEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(ResurrecterEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(ResurrecterEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(ResurrecterEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_INVENTORY = SynchedEntityData.m_135353_(ResurrecterEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_MELEE_OR_RANGE = SynchedEntityData.m_135353_(ResurrecterEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_WEAPON = SynchedEntityData.m_135353_(ResurrecterEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_SHIELD = SynchedEntityData.m_135353_(ResurrecterEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> CHANGE_INVENTORY_COOLDOWN_TICK = SynchedEntityData.m_135353_(ResurrecterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Sized by inventoryCount() (8) when the field is initialised. m_255207_ fills it with
     * displaced items, m_6298_ searches it for ammunition, and m_7472_ passes every stack in it to
     * m_19983_.
     */
    public final SimpleContainer inventory = new SimpleContainer(this.inventoryCount());
    /**
     * Starts at 0 and is set to 1 once m_6518_ has rolled the spawn equipment. It is saved as
     * "NewSpawn", so a reloaded entity does not roll its gear again.
     */
    public int newSpawn;
    /**
     * Counts ticks. The disable methods raise it to a floor, m_8107_ lowers it by one per tick,
     * and shieldCanUse stays 0 while it is above 0.
     */
    public int shieldCoolDown;

    public ResurrecterEntity(EntityType<? extends ResurrecterEntity> entityType, Level level) {
        super(entityType, level);
        // Does nothing unless m_8099_ already built both spell goals. When it runs, the goals are
        // rebuilt with the spell level as it stands once construction is done.
        this.rebuildSpellGoals();
        this.f_21364_ = 10;
        this.m_21530_();
        applyOpenDoorsAbility();
        this.m_21553_(true);
        // Passes 0.0F for closed wooden doors and unpassable rails; the door goals below rely on
        // the same navigation being set up.
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL,0.0F);
    }

    public boolean isFactionWith(Entity entity) {
        // Anything that is not a LivingEntity gives false. For living entities the answer comes
        // entirely from OtherEntityFactionFind.
        return (entity instanceof LivingEntity livingEntity && OtherEntityFactionFind.isFactionSedimentResurrecter(livingEntity));
    }

    public String getFactionTypeName() {
        // Fixed key naming this mob's faction type.
        return "sediment_resurrecter";
    }

    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    protected ItemStack addToInventory(ItemStack itemStack) {
        return this.inventory.m_19173_(itemStack);
    }

    protected boolean canAddToInventory(ItemStack itemStack) {
        return this.inventory.m_19183_(itemStack);
    }

    /**
     * Picks the slot with m_147233_ and asks m_7808_ whether the new stack may replace the item
     * there. If the slot passes m_254934_ but replacing is refused, it falls back to the main
     * hand, and only a main-hand item that passes m_41619_ may be replaced. The displaced item
     * goes into the inventory when it fits; otherwise it is handed to m_19983_. For an m_254934_
     * slot with a count above 1, only the one-item stack from m_255036_(1) is equipped and
     * returned. When nothing is equipped, ItemStack.f_41583_ is returned.
     */
    public ItemStack m_255207_(ItemStack itemStack) {
        EquipmentSlot equipmentSlot = m_147233_(itemStack);
        ItemStack currentItem = this.m_6844_(equipmentSlot);
        boolean canReplace = this.m_7808_(itemStack, currentItem);
        if (equipmentSlot.m_254934_() && !canReplace) {
            equipmentSlot = EquipmentSlot.MAINHAND;
            currentItem = this.m_6844_(equipmentSlot);
            canReplace = currentItem.m_41619_();
        }
        if (canReplace && this.m_7252_(itemStack)) {
            double dropChance = this.m_21519_(equipmentSlot);
            if (this.canAddToInventory(currentItem)) {
                this.addToInventory(currentItem);
            } else {
                this.m_19983_(currentItem);
            }
            if (equipmentSlot.m_254934_() && itemStack.m_41613_() > 1) {
                ItemStack splitItem = itemStack.m_255036_(1);
                this.m_21468_(equipmentSlot, splitItem);
                return splitItem;
            } else {
                this.m_21468_(equipmentSlot, itemStack);
                return itemStack;
            }
        } else {
            return ItemStack.f_41583_;
        }
    }

    protected boolean m_7808_(ItemStack itemStack1, ItemStack itemStack) {
        // The replace rule is shared with other inventory mobs through InventoryEntity.
        return InventoryEntity.canReplaceCurrentItem(this, itemStack1, itemStack);
    }

    /**
     * Left empty, so the call from m_6518_ adds nothing here. The starting hand items come from
     * createSpawnWeapon and createSpawnOffhand instead.
     */
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Mob base set and overrides five attributes with 0.32, 30.0, 0.0, 5.0 and
        // 35.0.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32);
        builder = builder.m_22268_(Attributes.f_22276_, 30.0);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0);
        builder = builder.m_22268_(Attributes.f_22277_, 35.0);
        return builder;
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
        super.m_7472_(damageSource, looting, recentlyHit);
        // Runs after the parent drop logic. Every inventory stack, empty or not, is passed to
        // m_19983_.
        this.inventory.m_19195_().forEach(this::m_19983_);
        Entity killer = damageSource.m_7639_();
        // The head item is dropped only when the killing entity is a Creeper that passes m_32313_;
        // m_32314_ is called on that creeper first.
        if (killer instanceof Creeper) {
            Creeper creeper = (Creeper)killer;
            if (creeper.m_32313_()) {
                creeper.m_32314_();
                this.m_19998_(BravirenVillageItems.RESURRECTER_HEAD.get());
            }
        }
    }

    private void applyOpenDoorsAbility() {
        // The cast to GroundPathNavigation is made only after the GoalUtils check passes.
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }
    }

    @Override
    protected void m_8099_() {
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        // Ordinary resurrecters get the full set of spell, ranged and melee goals at priorities 1
        // to 3. A SedimentLordEntity gets only a faster melee goal (1.4) at priority 1.
        if (!(this instanceof SedimentLordEntity)) {
            this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
            // These constructor arguments (level, 60, 240, 0.5F and level, 180, 240, 0.5F) are
            // repeated in rebuildSpellGoals. Change both places together, or a rebuild will swap
            // in goals with different timing.
            this.mainSpellGoal = new BravirenMainSpellAttackGoal(this, this.getSpellLevel(), 60, 240, 0.5F);
            this.addSpellGoal = new BravirenAddSpellAttackGoal(this, this.getSpellLevel(), 180, 240, 0.5F);
            this.f_21345_.m_25352_(1, this.mainSpellGoal);
            this.f_21345_.m_25352_(1, this.addSpellGoal);
            this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5, 15, this.meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2, true, this.meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5, 15, this.meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5, 15, this.meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal(this, 0.5, 20, 15.0F));
            this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this, 1.0, 15.0F));
            this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4, 40, 12.0F));
            this.f_21345_.m_25352_(1, new BravirenRangedSpearAttackGoal(this, 1.0, 60, 12.0F, this.meleeOrRangeDistance()));
            this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this,1.2, true));
            // Priority 3 places following the lord below attacking (priority 1) and melee
            // (priority 2).
            this.f_21345_.m_25352_(3, new FollowSedimentLordGoal(this, 1.1000000238418579));
        }
        else {
            this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this,1.4, true));
        }
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // The predicate is true for every non-null candidate, so these helper goals add no
        // filtering of their own here.
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new ResurrecterAttackTargetGoal<>(this, LivingEntity.class, false));
    }

    public void m_6504_(LivingEntity target, float distanceFactor) {
        ItemStack handItem = this.m_21205_();
        // Uses the off-hand item instead when the main hand passes m_41619_ or holds a melee
        // weapon, and the off hand does not pass m_41619_. A sword plus an off-hand bow therefore
        // shoots the bow.
        if ((this.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) && !this.m_21206_().m_41619_()) {
            handItem = this.m_21206_();
        }
        // These are separate ifs, not else-ifs, so an item matching more than one InventoryEntity
        // check fires each matching attack.
        if (InventoryEntity.isRangeSpear(handItem)) {
            this.useTridentShoot(this, target,1.6F);
        }
        if (InventoryEntity.isBow(handItem)) {
            this.useBowShoot(this, target, distanceFactor, this.getBowLevel(), 20);
        }
        if (InventoryEntity.isThrow(handItem)) {
            this.useThrowShoot(this, target);
            if (!this.m_20067_()) {
                // Pitch is 0.4 divided by (0.4 times a random float plus 0.8). A draw of 0 gives
                // 0.5; a draw of 1 gives 0.4 / 1.2, about 0.33.
                this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }
        if (InventoryEntity.isCrossbow(handItem)) {
            this.useCrossbowShoot(this, 1.6F);
        }
        // Wear is applied only when the game rule exists and is on, and only to bows and tridents.
        // Thrown items and crossbows take none here.
        if (BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK) && (handItem.m_41720_() instanceof BowItem || handItem.m_41720_() instanceof TridentItem)) {
            handItem.m_41622_(1, this, (user) -> {
                user.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
    }

    /**
     * Searches for ammunition matching the weapon's predicate. The main hand is checked first,
     * then the off hand, then inventory slots 0 to 7, stopping at the first match. If none match,
     * the result of ProjectileWeaponItem.m_43010_ is kept. A result that passes m_41619_ is
     * replaced by a new Items.f_42412_ stack, so a projectile weapon always yields some
     * ammunition. Any other item gets ItemStack.f_41583_.
     */
    public ItemStack m_6298_(ItemStack itemStack) {
        if (itemStack.m_41720_() instanceof ProjectileWeaponItem) {
            ProjectileWeaponItem weaponItem = (ProjectileWeaponItem)itemStack.m_41720_();
            Predicate<ItemStack> predicate = weaponItem.m_6442_();
            ItemStack projectile = ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(this.m_21205_())) {
                projectile = this.m_21205_();
            }
            else if (predicate.test(this.m_21206_())) {
                projectile = this.m_21206_();
            }
            else {
                for (int i = 0; i < this.inventoryCount(); i++) {
                    ItemStack found = this.mobInventory().m_8020_(i);
                    if (predicate.test(found)) {
                        projectile = found;
                        break;
                    }
                }
            }
            return projectile.m_41619_() ? new ItemStack(Items.f_42412_) : projectile;
        }
        else {
            return ItemStack.f_41583_;
        }
    }

    @Override
    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    public void m_6136_(boolean chargingCrossbow) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, chargingCrossbow);
    }

    @Override
    public void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float velocity) {
        // Crossbow shots go through the shared aim helper below with a fixed speed of 1.6F.
        this.m_32322_(this, target, projectile, velocity, 1.6F);
    }

    public void m_32322_(LivingEntity shooter, LivingEntity target, Projectile projectile, float velocity, float speed) {
        double X = target.m_20185_() - shooter.m_20185_();
        double Z = target.m_20189_() - shooter.m_20189_();
        double XZ = Math.sqrt(X * X + Z * Z);
        // Aims at m_20227_(1/3) of the target and adds 0.2 per block of horizontal distance. A
        // target 10 blocks away gets Y raised by 2.0 to make up for the drop.
        double Y = target.m_20227_(0.3333333333333333) - projectile.m_20186_() + XZ * 0.20000000298023224;
        Vector3f vector3f = this.m_252851_(shooter, new Vec3(X, Y, Z), velocity);
        // The last argument is max(0, 20 - bow level) / 5. The default bow level of 15 gives 1.0,
        // level 20 or more gives 0, and level 0 gives 4.0.
        projectile.m_6686_(vector3f.x(), vector3f.y(), vector3f.z(), speed, Math.max(0,(20 - this.getBowLevel())) / 5.0F);
        shooter.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    public void m_5847_() {
        this.f_20891_ = 0;
    }

    public AbstractArrow getCustomArrow(ItemStack itemStack, float velocity) {
        return ProjectileUtil.m_37300_(this, itemStack, velocity);
    }

    @Override
    public boolean m_5886_(ProjectileWeaponItem weaponItem) {
        // Bows and crossbows are accepted outright; any other weapon falls back to the parent's
        // rule.
        return weaponItem instanceof BowItem || weaponItem instanceof CrossbowItem || super.m_5886_(weaponItem);
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.RESURRECTER_AMBIENT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.RESURRECTER_DEATH;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        // When m_21275_ holds for the source, a vanilla sound replaces the resurrecter hurt sound.
        if (this.m_21275_(damageSource)) {
            return SoundEvents.f_12346_;
        } else {
            return BravirenVillageSounds.RESURRECTER_HURT;
        }
    }

    protected boolean m_8028_() {
        return false;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    public float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Reads the synced baby flag: 0.96F for a baby, 1.8F otherwise.
        return this.m_6162_() ? 0.96F : 1.8F;
    }

    /**
     * When riding, the box takes the wider horizontal extent of this entity and its vehicle but
     * keeps this entity's own vertical extent.
     */
    protected AABB m_292684_() {
        Entity vehicle = this.m_20202_();
        AABB box;
        if (vehicle != null) {
            AABB vehicleBox = vehicle.m_20191_();
            AABB ownBox = this.m_20191_();
            box = new AABB(
                    Math.min(ownBox.f_82288_, vehicleBox.f_82288_),
                    ownBox.f_82289_,
                    Math.min(ownBox.f_82290_, vehicleBox.f_82290_),
                    Math.max(ownBox.f_82291_, vehicleBox.f_82291_),
                    ownBox.f_82292_,
                    Math.max(ownBox.f_82293_, vehicleBox.f_82293_)
            );
        } else {
            box = this.m_20191_();
        }

        // sqrt(2.04) - 0.6 is about 0.83 per horizontal side. With the 0.5 added next, the box
        // grows about 1.33 blocks sideways and 0.5 blocks up and down.
        AABB attackBox = box.m_82377_(
                Math.sqrt(2.0399999618530273) - 0.6000000238418579,
                0.0,
                Math.sqrt(2.0399999618530273) - 0.6000000238418579
        );
        return attackBox.m_82377_(0.5, 0.5, 0.5);
    }

    public boolean m_217066_(LivingEntity target) {
        // A target counts as reachable when its box overlaps the enlarged box from m_292684_.
        return this.m_292684_().m_82381_(target.m_20191_());
    }

    protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float scale) {
        if (!(this instanceof SedimentLordEntity)) {
            // Non-lord mounts place passengers 0.0625 × scale above the f_20378_ dimension; a lord
            // places them at exactly that value.
            return new Vector3f(0.0F, dimensions.f_20378_ + 0.0625F * scale, 0.0F);
        }
        return new Vector3f(0.0F, dimensions.f_20378_, 0.0F);
    }

    protected float m_292595_(Entity passenger) {
        if (!(this instanceof SedimentLordEntity)) {
            return -0.7F;
        }
        return 0.0F;
    }

    public double getMyRidingOffset() {
        if (!(this instanceof SedimentLordEntity)) {
            // Adult non-lords sit 0.45 lower; babies and lords use no offset.
            return this.m_6162_() ? 0.0 : -0.45;
        }
        return 0.0;
    }

    public boolean helpAllSameFaction() {
        // Helping the whole faction is on only while angry, and isAngryTick also requires f_20919_
        // <= 0.
        return this.isAngryTick();
    }

    public boolean helpByAllSameFaction() {
        return true;
    }

    public boolean helpSameType() {
        return false;
    }

    public boolean canBeHelp(Entity entity) {
        // Only a SedimentLordEntity may receive this mob's help.
        return entity instanceof SedimentLordEntity;
    }

    /**
     * 1 means the shield may be raised, 0 means it may not. m_8107_ resets it to 1 whenever
     * shieldCoolDown reaches 0 or below, so setting it to 0 alone lasts one tick.
     */
    public int shieldCanUse = 1;

    /**
     * Ticks of anger left. Contact in m_7324_ and damage to a nearby resurrecter in m_6469_ set it
     * to 3600, and m_8107_ lowers it by one per tick.
     */
    public int angryTick;

    public boolean isAngryTick() {
        return this.angryTick > 0 && this.f_20919_ <= 0;
    }

    @Override
    public boolean shieldCanUse() {
        // Both conditions must hold. In practice m_8107_ keeps the flag at 0 whenever the cooldown
        // is positive.
        return this.shieldCanUse == 1 && this.shieldCoolDown <= 0;
    }

    @Override
    public boolean m_6162_() {
        return this.m_20088_().m_135370_(DATA_BABY_ID);
    }

    public void m_6863_(boolean baby) {
        // m_7350_ reacts to this change by calling m_6210_.
        this.m_20088_().m_135381_(DATA_BABY_ID, baby);
    }


    public int getCombatStyle() {
        return this.m_20088_().m_135370_(COMBAT_STYLE);
    }

    public void setCombatStyle(int value) {
        this.m_20088_().m_135381_(COMBAT_STYLE, value);
    }

    @Override
    public boolean isUseSelfNotStringSpellList() {
        return this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }

    public void setUseSelfNotStringSpellList(boolean value) {
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, value);
    }

    @Override
    public SimpleContainer mobInventory() {
        return this.inventory;
    }

    /**
     * Sizes the inventory when the field is initialised, and bounds the ammunition scan in
     * m_6298_.
     */
    @Override
    public int inventoryCount() {
        return 8;
    }

    @Override
    public boolean isCanChangeInventory() {
        return this.m_20088_().m_135370_(CAN_CHANGE_INVENTORY);
    }

    public void setCanChangeInventory(boolean value) {
        this.m_20088_().m_135381_(CAN_CHANGE_INVENTORY, value);
    }

    @Override
    public boolean isCanChangeMeleeOrRange() {
        return this.m_20088_().m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }

    public void setCanChangeMeleeOrRange(boolean value) {
        this.m_20088_().m_135381_(CAN_CHANGE_MELEE_OR_RANGE, value);
    }

    /**
     * Aliases of the NO_COMBAT_EMPTY_* getters, kept under the names the interfaces expect.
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

    public void setNoCombatEmptyWeapon(boolean value) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_WEAPON, value);
    }

    public boolean isNoCombatEmptyShield() {
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_SHIELD);
    }

    public void setNoCombatEmptyShield(boolean value) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_SHIELD, value);
    }

    public int getChangeInventoryCooldownTick() {
        return this.m_20088_().m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }

    public void setChangeInventoryCooldownTick(int value) {
        this.m_20088_().m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, value);
    }

    @Override
    public void SpellUseAfterAttack(String magicUseString, MagicType mainSpell, MagicType addSpell) {
        // Sets the synced spell tick to 10 only when m_5776_ is false. isMagicUseStyle then stays
        // true for ten ticks while m_8107_ counts it back to 0.
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(10);
        }
    }

    @Override
    public List<SpellTypeInterface> SelfMainSpellList() {
        // A new empty list on each call, so this mob contributes no spells of its own through
        // these lists.
        return new ArrayList<>();
    }

    @Override
    public List<SpellTypeInterface> SelfAddSpellList() {
        return new ArrayList<>();
    }

    /**
     * Read by getSpellLevel only when spell goals are built. Changing it later has no effect until
     * rebuildSpellGoals runs. It is saved as "SpellLevel".
     */
    public int spellLevel = 1;
    // No initializers, so the spell goals made while the parent constructor runs are kept;
    // they are rebuilt after construction and after loading, with the spell level then set.
    private BravirenMainSpellAttackGoal mainSpellGoal;
    private BravirenAddSpellAttackGoal addSpellGoal;

    /**
     * Swaps both spell goals for new ones built at the current spell level, both at priority 1. It
     * returns early when either goal is null, as happens when m_8099_ took the SedimentLordEntity
     * branch, which assigns neither.
     */
    protected void rebuildSpellGoals() {
        if (this.mainSpellGoal == null || this.addSpellGoal == null) {
            return;
        }
        // The old goal objects must be removed first, or both old and new copies would run at
        // priority 1.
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


    public void setSpellTick(int value) {
        this.m_20088_().m_135381_(SPELL_TICK, value);
    }

    public int getSpellTick() {
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    /**
     * Bow level feeds both the spread in m_32322_ and the bow shot in m_6504_; it starts at 15.
     */
    public void setBowLevel(int value) {
        this.m_20088_().m_135381_(BOW_LEVEL, value);
    }

    @Override
    public int getBowLevel() {
        return this.m_20088_().m_135370_(BOW_LEVEL);
    }


    /**
     * Shield level sets the chances in disableShield and disableShieldTry; it starts at 1.
     */
    public void setShieldLevel(int value) {
        this.m_20088_().m_135381_(SHIELD_LEVEL, value);
    }

    public int getShieldLevel() {
        return this.m_20088_().m_135370_(SHIELD_LEVEL);
    }

    @Override
    public boolean isMagicUseStyle() {
        return this.getSpellTick() > 0;
    }

    @Override
    public boolean isSpellHumanoid() {
        return true;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saved from the plain field, not from synced data, since the spell level is not synced.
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
        tag.m_128405_("ShieldCanUse", this.shieldCanUse);
        tag.m_128405_("NewSpawn", this.newSpawn);
        tag.m_128405_("AngryTick", this.angryTick);
        tag.m_128379_("IsBaby", this.m_6162_());
        this.m_252802_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The level is replaced only when the key exists, so older data keeps the default of 1.
        if (tag.m_128441_("SpellLevel")) {
            this.spellLevel = tag.m_128451_("SpellLevel");
        }
        // Must follow the spell level read, so the rebuilt goals use the loaded level rather than
        // the default.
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
        this.newSpawn = tag.m_128451_("NewSpawn");
        this.angryTick = tag.m_128451_("AngryTick");
        // Goes through the setter, so the baby flag change also reaches m_7350_.
        this.m_6863_(tag.m_128471_("IsBaby"));
        this.m_253224_(tag);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Each synced value declared at the top gets its starting value here. An accessor added
        // without a matching entry here would have no value to read.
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

    @Override
    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        // The baby flag is handled with m_6210_ before the accessor is passed on to the parent.
        if (DATA_BABY_ID.equals(dataAccessor)) {
            this.m_6210_();
        }
        super.m_7350_(dataAccessor);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // m_188503_(900) must return exactly 1 and f_20919_ must be 0 before m_5634_(3.0F) runs.
        if(this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            m_5634_(3.0F);
        }
        this.m_21203_();
        this.m_7562_();
        if (!this.m_9236_().m_5776_()) {
            // Clamped at 0, and only when m_5776_ is false, matching where SpellUseAfterAttack
            // sets the value.
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }
        // A cooldown of 100 keeps the shield unusable for 100 ticks. On the tick the count reaches
        // 0, the next check sets the flag back to 1.
        if (this.shieldCoolDown > 0) {
            this.shieldCoolDown--;
            this.shieldCanUse = 0;
        }
        if (this.shieldCoolDown <= 0)
            this.shieldCanUse = 1;
        if (this.angryTick > 0)
            this.angryTick--;
        // Drops the current target when it fails m_6084_, or when it is a Player passing m_7500_
        // or m_5833_.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())))) {
            this.m_6710_(null);
        }
        if (this.isAngryTick() && this.m_9236_() instanceof ServerLevel serverLevel) {
            // Three particles are sent when m_216339_(1, 20) returns below 10, so angry mobs show
            // them only on some ticks.
            if (this.m_217043_().m_216339_(1,20) < 10) {
                serverLevel.m_8767_(ParticleTypes.f_123760_,
                        this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5),
                        3, 0, 0, 0, 0);
            }
        }
        Main.destroyRides(this);
        // Lords skip the blocking-item helper, but the inventory-change helper runs for every
        // resurrecter.
        if (!(this instanceof SedimentLordEntity))
            this.useBlockingItem(this);
        this.changeInventory(this);
    }
    
    protected void m_7562_() {
        float f = this.m_213856_();
        if (f > 0.5f) {
            // The cast truncates, so the counter rises by exactly one per call for non-negative
            // values. For example, 5 + 1.1 = 6.1 becomes 6.
            this.f_20891_ = (int) (this.f_20891_ + 1.1);
        }
    }

    @Override
    protected void m_7324_(Entity entity) {
        // Anger starts only for a living entity that is not another resurrecter and not of type
        // EntityType.f_20549_. It also requires the entity to be neither a creative or spectator
        // ServerPlayer nor passing m_5833_, and this mob to pass neither m_21525_ nor m_5912_.
        if (!this.m_21525_() &&
                !this.m_5912_() &&
                entity instanceof LivingEntity &&
                !(entity instanceof ResurrecterEntity) &&
                entity.m_6095_() != EntityType.f_20549_ &&
                !(entity instanceof ServerPlayer serverPlayer && (serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE || serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR)) &&
                !entity.m_5833_()) {
            this.angryTick = 60 * 60;
        }

        // The parent call runs whether or not anger was set.
        super.m_7324_(entity);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        boolean flag = super.m_7327_(entity);
        // Main-hand wear is applied only after the parent reports a hit and the melee-break rule
        // is on.
        if (flag) {
            if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                ItemStack handItem = this.m_21205_();
                handItem.m_41622_(1, this, (user) -> {
                    user.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
        return flag;
    }

    @Override
    protected void m_6728_(LivingEntity entityIn) {
        super.m_6728_(entityIn);
        // Three separate paths run in order. A BreakShieldEntity sets a cooldown of at least its
        // strength. An attacker whose main-hand item can disable shields, or who passes m_213824_,
        // triggers disableShield. disableShieldTry is always rolled last.
        if (entityIn instanceof BreakShieldEntity breakShieldEntity) {
            this.disableShieldBreak(breakShieldEntity.getShieldBreakStrength());
        }
        if (entityIn.m_21205_().canDisableShield(this.f_20935_, this, entityIn) || entityIn.m_213824_()) {
            this.disableShield();
        }
        this.disableShieldTry();
    }


    public boolean isDamageSourceBlocks(DamageSource damageSource) {
        Entity directEntity = damageSource.m_7640_();
        boolean piercing = false;
        if (directEntity instanceof AbstractArrow arrow) {
            // An arrow whose m_36796_ value is above 0 is never blocked.
            if (arrow.m_36796_() > 0) {
                piercing = true;
            }
        }

        // A source in the DamageTypeTags.f_276146_ tag, or one with no position, is also never
        // blocked.
        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !piercing) {
            Vec3 sourcePosition = damageSource.m_7270_();
            if (sourcePosition != null) {
                Vec3 viewVector = this.m_20171_(0.0F, this.m_6080_());
                Vec3 toSource = sourcePosition.m_82505_(this.m_20182_());
                // The vector is flattened to the horizontal plane and normalised before comparing.
                // A source exactly to the side gives a dot product of 0, which does not count as
                // blocked.
                toSource = new Vec3(toSource.f_82479_, 0.0, toSource.f_82481_).m_82541_();
                return toSource.m_82526_(viewVector) < 0.0;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void m_7909_(float damage) {
        // Both the null check and the rule read must pass. Hits below 3.0 damage cost the shield
        // nothing.
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK))
            if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F) {
                // Durability loss is 1 plus Mth.m_14143_ of the damage.
                int durabilityDamage = 1 + Mth.m_14143_(damage);
                InteractionHand hand = this.m_7655_();
                this.f_20935_.m_41622_(durabilityDamage, this, (entity) -> entity.m_21190_(hand));
                // Once the stack passes m_41619_, the hand's slot and f_20935_ are both set to
                // ItemStack.f_41583_, and a sound is played with pitch between 0.8 and 1.2.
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

    public void disableShield() {
        // Chance threshold is 1 - (level - 1) × 0.2. Level 1 gives 1.0, level 3 gives 0.6, and
        // level 6 gives 0. The cooldown is raised to 100 but never lowered.
        if (this.m_217043_().m_188501_() <= 1.0F - ((this.getShieldLevel() - 1) * 0.2F)) {
            if (this.shieldCoolDown < 100)
                this.shieldCoolDown = 100;
            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    public void disableShieldTry() {
        // Threshold is 0.15 - (level - 1) × 0.05. Level 1 gives 0.15, level 2 gives 0.10, and
        // level 4 or higher gives 0 or less.
        if (this.m_217043_().m_188501_() <= 0.15 - ((this.getShieldLevel() - 1) * 0.05F)) {
            if (this.shieldCoolDown < 100)
                this.shieldCoolDown = 100;
            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    /**
     * A strength of 0 does nothing. Otherwise the cooldown becomes the larger of its current value
     * and num: with a current value of 40, num 100 gives 100; with a current value of 150, it
     * stays 150.
     */
    public void disableShieldBreak(int num) {
        if (num == 0)
            return;
        if (this.shieldCoolDown < num)
            this.shieldCoolDown = num;
        this.shieldCanUse = 0;
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }

    @Override
    protected void m_6472_(DamageSource dmgSource, float damage) {
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK)) {
            if (damage >= 0) {
                // Armor wear is a quarter of the damage, at least 1, then cast to int per piece.
                // Damage 10 gives 2.5, so 2 per piece; damage 2 gives 0.5, raised to 1.
                damage /= 4.0F;
                if (damage < 1.0F) {
                    damage = 1.0F;
                }

                ItemStack headItem = this.m_6844_(EquipmentSlot.HEAD);
                ItemStack bodyItem = this.m_6844_(EquipmentSlot.CHEST);
                ItemStack legsItem = this.m_6844_(EquipmentSlot.LEGS);
                ItemStack feetItem = this.m_6844_(EquipmentSlot.FEET);
                // With Java precedence this reads A || (B && C). Sources other than
                // DamageTypes.f_268468_ always wear armor. That type wears it only when the head
                // item fails m_41475_ and the source lacks the DamageTypeTags.f_268490_ tag.
                if (!dmgSource.m_276093_(DamageTypes.f_268468_) || !(headItem.m_41720_().m_41475_()) && !(dmgSource.m_269533_(DamageTypeTags.f_268490_))) {
                    if (headItem.m_41720_() instanceof ArmorItem) {
                        headItem.m_41622_((int) damage, this, (user) -> {
                            user.m_21166_(EquipmentSlot.HEAD);
                        });
                    }

                    if (bodyItem.m_41720_() instanceof ArmorItem) {
                        bodyItem.m_41622_((int) damage, this, (user) -> {
                            user.m_21166_(EquipmentSlot.CHEST);
                        });
                    }

                    if (legsItem.m_41720_() instanceof ArmorItem) {
                        legsItem.m_41622_((int) damage, this, (user) -> {
                            user.m_21166_(EquipmentSlot.LEGS);
                        });
                    }

                    if (feetItem.m_41720_() instanceof ArmorItem) {
                        feetItem.m_41622_((int) damage, this, (user) -> {
                            user.m_21166_(EquipmentSlot.FEET);
                        });
                    }
                }
            }
        }
    }

    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // Two damage types are always treated as true here before the parent rule is asked.
        if (damageSource.m_276093_(DamageTypes.f_268493_) || damageSource.m_276093_(DamageTypes.f_268641_))
            return true;
        return super.m_6673_(damageSource);
    }


    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // For sources m_6673_ accepts, the parent handles the hit directly and no nearby
        // resurrecter is angered.
        if (this.m_6673_(source)) {
            return super.m_6469_(source, amount);
        }
        List<ResurrecterEntity> list = this.m_9236_().m_45976_(ResurrecterEntity.class, this.m_20191_().m_82377_(32.0, 32.0, 32.0));
        // Drops any candidate where either side has a team (m_5647_ non-null) and m_7307_ fails.
        // When both are teamless, every candidate stays. If this mob is in the list, it stays too,
        // since m_7307_ is true for itself.
        list.removeIf((voidEntity) -> {
            return (voidEntity.m_5647_() != null || this.m_5647_() != null) && !this.m_7307_(voidEntity);
        });
        for (ResurrecterEntity voidEntity : list) {
            if (voidEntity != null) {
                // Skips candidates whose m_20270_ exceeds 64 (8.0F × 8.0F). The rest get a
                // 3600-tick anger timer.
                if (this.m_20270_(voidEntity) > 8.0F * 8.0F)
                    continue;
                voidEntity.angryTick = 60 * 60;
            }
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_7307_(Entity entityIn) {
        if (entityIn == null) {
            return false;
        } else if (entityIn == this) {
            return true;
        } else if (super.m_7307_(entityIn)) {
            return true;
        } else if (entityIn instanceof LivingEntity livingEntity && EntityFactionFind.isFaction(this, livingEntity)) {
            return this.m_5647_() == null && entityIn.m_5647_() == null;
        } else {
            return false;
        }
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // Refuses same-faction targets when both are teamless or share the same team object.
        // Everything else goes to the parent.
        if ((this.m_5647_() == null && target.m_5647_() == null || this.m_5647_() == target.m_5647_()) && EntityFactionFind.isFaction(this, target))
            return false;
        return super.m_6779_(target);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance instance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        SpawnGroupData group = super.m_6518_(serverLevelAccessor, instance, mobSpawnType, spawnGroupData, tag);
        RandomSource randomsource = serverLevelAccessor.m_213780_();
        // Runs only once per entity: spawn type must not be CONVERSION and newSpawn must still be
        // 0. Two random floats drive the main-hand and off-hand choices.
        if (mobSpawnType != MobSpawnType.CONVERSION && this.newSpawn == 0) {
            this.m_213945_(randomsource, instance);
            this.m_213946_(randomsource, instance);
            float f = this.f_19796_.m_188501_();
            float f1 = this.f_19796_.m_188501_();
            this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon(f));
            this.m_8061_(EquipmentSlot.OFFHAND, this.createSpawnOffhand(f1));
            if (!(this instanceof SedimentLordEntity)) {
                ItemStack headItem = this.m_6844_(EquipmentSlot.HEAD);
                // Each non-lord slot gets m_41721_ set to m_41776_() / 2 + 1. For example, 240
                // gives 121, and 0 gives 1.
                headItem.m_41721_(headItem.m_41776_() / (2) + 1);
                ItemStack bodyItem = this.m_6844_(EquipmentSlot.CHEST);
                bodyItem.m_41721_(bodyItem.m_41776_() / (2) + 1);
                ItemStack legsItem = this.m_6844_(EquipmentSlot.LEGS);
                legsItem.m_41721_(legsItem.m_41776_() / (2) + 1);
                ItemStack feetItem = this.m_6844_(EquipmentSlot.FEET);
                feetItem.m_41721_(feetItem.m_41776_() / (2) + 1);
                ItemStack handItem = this.m_6844_(EquipmentSlot.MAINHAND);
                handItem.m_41721_(handItem.m_41776_() / (2) + 1);
                ItemStack handItem2 = this.m_6844_(EquipmentSlot.OFFHAND);
                handItem2.m_41721_(handItem2.m_41776_() / (2) + 1);
            }
            // Set after the gear is applied, so later calls to m_6518_ leave the equipment as it
            // is.
            this.newSpawn = 1;
        }
        return group;
    }

    public ItemStack createSpawnWeapon(float value) {
        // The random value passed in from m_6518_ is not used here, and the same item is returned
        // each time.
        return new ItemStack(Items.f_41852_);
    }

    public ItemStack createSpawnOffhand(float value) {
        // Same as createSpawnWeapon: it ignores its value and always returns a new Items.f_41852_
        // stack.
        return new ItemStack(Items.f_41852_);
    }
}
