/*
 * A piglin-based mob with an eight-slot inventory that picks its attack from javelin, bow, throw,
 * crossbow, spell and melee goals, depending on what it holds. Its combat settings live in synced
 * entity data: defaults are set in m_8097_, they are written to NBT in m_7380_ and read back in
 * m_7378_. The constructor, m_8099_ and m_7378_ all call registerSpellGoals, which drops the
 * previous spell-goal pair before adding a new one. Each m_8107_ tick counts down the spell tick
 * and the shield cooldown, then hands off to interface helpers for blocking and inventory swaps.
 * Naming the mob "Pigman", or loading a saved Pigman flag, switches its sounds, mob type and
 * m_34665_.
 */
package com.braviren.jerotesvillage.entity.Monster.Piglin;

import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.entity.BravirenPiglinEntity;
import com.braviren.braviren.entity.ShiftKeyDownEntity;
import com.braviren.braviren.entity.SpellUseEntity;
import com.braviren.jerotesvillage.entity.in.UseBowEntity;
import com.braviren.jerotesvillage.entity.in.UseCrossbowEntity;
import com.braviren.braviren.entity.UseDaggerEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.braviren.entity.UseThrowEntity;
import com.braviren.braviren.entity.UseThrownJavelinEntity;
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
import com.braviren.braviren.goal.BravirenRangedJavelinAttackGoal;
import com.braviren.braviren.goal.BravirenRangedThrowAttackGoal;
import com.braviren.braviren.goal.BravirenShiftKeyDownGoal;
import com.braviren.braviren.goal.BravirenSpearUseGoal;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.tool.ItemToolBaseCrossbow;
import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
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

public class PiglinResidentEntity extends Piglin implements SpellUseEntity,UseDaggerEntity, ShiftKeyDownEntity, NeutralMob, WizardEntity, BravirenPiglinEntity, UseThrowEntity, UseThrownJavelinEntity, InventoryCarrier, InventoryEntity, UseBowEntity, UseCrossbowEntity, UseShieldEntity, BravirenEntity {

    /**
     * NBT key for the Pigman flag. It is written only when the flag is true and read only when the
     * key is present.
     */
    private static final String TAG_PIGMAN = "Pigman";

    /**
     * Plain field, not synced. It is set by m_6593_ or by NBT and is never reset to false after
     * construction except by loading a saved false.
     */
    boolean isPigman;


    /**
     * Each accessor below gets its default in m_8097_ and is saved and loaded by name in m_7380_
     * and m_7378_. Every getter and setter reads or writes through m_20088_.
     */
    private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Defaults to 15. m_32322_ turns it into a spread of max(0, 20 - level) / 5, so 15 gives 1.0
     * and any level of 20 or more gives 0.
     */
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Defaults to 1. It lowers the chance rolls in disableShield and disableShieldTry by 0.2 and
     * 0.05 per level above 1.
     */
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_INVENTORY = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_MELEE_OR_RANGE = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_WEAPON = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_SHIELD = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Defaults to 50 and is saved under ChangeInventoryCooldownTick; the getter is also exposed as
     * changeInventoryCooldownTick.
     */
    private static final EntityDataAccessor<Integer> CHANGE_INVENTORY_COOLDOWN_TICK = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Sized by inventoryCount(), so eight slots. Its contents are dropped in m_7472_ and in
     * m_8063_.
     */
    public final SimpleContainer inventory = new SimpleContainer(this.inventoryCount());
    /**
     * Ticks left before the shield can be used again. m_8107_ lowers it by one per call, and the
     * three disable methods only ever raise it.
     */
    public int shieldCoolDown;

    /**
     * This call runs after the field initializers, so the spell goals are rebuilt with spellLevel
     * 1. If the superclass constructor had already called m_8099_, that earlier pair saw
     * spellLevel 0 and is removed first.
     */
    public PiglinResidentEntity(EntityType<? extends PiglinResidentEntity> entityType, Level level) {
        super(entityType, level);
        this.registerSpellGoals();
        this.f_21364_ = 10;
        this.m_274367_(0.6F);
        this.m_21553_(true);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }


    /**
     * Only LivingEntity instances can match. They count as allies if EntityFactionFind reports a
     * piglin or OtherEntityFactionFind places them in this detachment; any other entity gives
     * false.
     */
    public boolean isFactionWith(Entity entity) {
        if (entity instanceof LivingEntity passive_entity) {
            if (EntityFactionFind.isPiglin(passive_entity) || OtherEntityFactionFind.isFactionPiglinResidentDetachment(passive_entity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Faction id string reported for this mob.
     */
    public String getFactionTypeName(){return "piglin_resident_detachment";}

    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * Hands the stack to the SimpleContainer and returns what it gives back.
     */
    protected ItemStack m_34778_(ItemStack itemStack) {
        return this.inventory.m_19173_(itemStack);
    }

    protected boolean m_34780_(ItemStack itemStack) {
        return this.inventory.m_19183_(itemStack);
    }

    /**
     * Decides where an offered item goes and what is returned. The preferred slot comes from
     * Mob.m_147233_. If that slot passes m_254934_ but m_7808_ says the offer is not better, the
     * main hand is tried instead, and it only accepts when it is empty. Once accepted and m_7252_
     * allows the item, the displaced stack goes into the inventory if it fits, or is thrown out by
     * m_19983_. In an m_254934_ slot a stack of, say, 5 has one item split off, equipped and
     * returned. Otherwise the whole stack is equipped. A refusal returns the empty stack.
     */
    public ItemStack m_255207_(ItemStack newItem) {
        EquipmentSlot equipmentslot = Mob.m_147233_(newItem);
        ItemStack itemstack = this.m_6844_(equipmentslot);
        boolean flag = this.m_7808_(newItem, itemstack);
        if (equipmentslot.m_254934_() && !flag) {
            equipmentslot = EquipmentSlot.MAINHAND;
            itemstack = this.m_6844_(equipmentslot);
            flag = itemstack.m_41619_();
        }

        if (flag && this.m_7252_(newItem)) {
            double d0 = this.m_21519_(equipmentslot);

            if (this.m_34780_(itemstack)) {
                this.m_34778_(itemstack);
            } else {
                this.m_19983_(itemstack);
            }

            if (equipmentslot.m_254934_() && newItem.m_41613_() > 1) {
                ItemStack itemstack1 = newItem.m_255036_(1);
                this.m_21468_(equipmentslot, itemstack1);
                return itemstack1;
            } else {
                this.m_21468_(equipmentslot, newItem);
                return newItem;
            }
        } else {
            return ItemStack.f_41583_;
        }
    }

    /**
     * The replace decision is shared with other InventoryEntity mobs through the interface's
     * static rule.
     */
    protected boolean m_7808_(ItemStack offer, ItemStack existing) {
        return InventoryEntity.canReplaceCurrentItem(this,offer,existing);
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
        // Normal drops run first, then every stack taken from the inventory is thrown out, so
        // nothing carried is lost on death.
        super.m_7472_(source, looting, recentlyHitIn);
        this.inventory.m_19195_().forEach(this::m_19983_);
    }

    /**
     * The many attack goals all sit at priority 1 next to the spell goals. Which one runs then
     * depends on the goals themselves and the held item; melee follows at 2 and the two look goals
     * at 3. In f_21346_ the two help goals share priority 1, player targeting at 2 is filtered by
     * m_21674_, and the anger reset comes at 3.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        // Called again because this method can run before the constructor's own call; it keeps
        // just one spell-goal pair registered.
        this.registerSpellGoals();
        this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5,15, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2,true, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5,15, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5,15, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal(this,0.5,20,15));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this,0.4,40,12));
        this.f_21345_.m_25352_(1, new BravirenRangedJavelinAttackGoal(this,1.0,60,12.0F, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenSpearUseGoal(this,1.0,1.0,10.0F,2.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this,1.0,15.0F));
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.1, true));

        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, AbstractPiglin.class, 3.0F, 1.0F));
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (entity) -> {
            return entity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (entity) -> {
            return entity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, true));

    }

    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // The off hand is used when the main hand is empty or holds a melee weapon and the off
        // hand is not empty. A sword plus an off-hand bow therefore shoots the bow.
        ItemStack itemstack = this.m_21205_();
        if((itemstack.m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) && !this.m_21206_().m_41619_()){
            itemstack = this.m_21206_();
        }
        // These checks are separate ifs, not an else chain, so a stack that matches more than one
        // category fires each matching shot.
        if (InventoryEntity.isRangeJavelin(itemstack)) {
            this.useTridentShoot(this,target,1.6F);
        }
        if (InventoryEntity.isBow(itemstack)) {
            this.useBowShoot(this,target,distanceFactor,getBowLevel(),20);
        }
        if (InventoryEntity.isThrow(itemstack)) {
            this.useThrowShoot(this,target);
            if (!this.m_20067_()) {
                // The pitch is 0.4 / (r * 0.4 + 0.8) with r in [0, 1): r = 0 gives 0.5, and r near
                // 1 gives about 0.333.
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }
        if (InventoryEntity.isCrossbow(itemstack)) {
            this.useCrossbowShoot(this,3.15F);
        }
        // The game rule is checked for null because it may not be registered. When it is on, only
        // bow and trident stacks lose one point of durability per shot.
        if (BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK)) {
            if (itemstack.m_41720_() instanceof BowItem || itemstack.m_41720_() instanceof TridentItem) {
                itemstack.m_41622_(1, this, (entity) -> {
                    entity.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
    }

    /**
     * Finds ammo for a projectile weapon by testing the weapon's predicate. The library lookup
     * m_43010_ gives the fallback. The main hand overrides it, then the off hand, then the first
     * matching inventory slot from 0 to 7. If all of these are empty, a new Items.f_42412_ stack
     * is returned, so a bow never lacks ammo. A non-projectile weapon gets the empty stack.
     */
    @Override
    public ItemStack m_6298_(ItemStack weaponStack) {
        if (weaponStack.m_41720_() instanceof ProjectileWeaponItem) {
            Predicate<ItemStack> predicate = ((ProjectileWeaponItem)weaponStack.m_41720_()).m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(m_21205_())){
                itemstack = m_21205_();
            }
            else if (predicate.test(m_21206_())){
                itemstack = m_21206_();
            }
            else {
                for(int i = 0; i < this.inventoryCount(); ++i) {
                    ItemStack itemstack1 = this.mobInventory().m_8020_(i);
                    if (predicate.test(itemstack1)) {
                        itemstack = itemstack1;
                        break;
                    }
                }
            }
            return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
        }
        return ItemStack.f_41583_;
    }

    /**
     * The shot speed comes from the crossbow item's m_40945_ when it is an ItemToolBaseCrossbow;
     * any other crossbow uses a fixed 3.15.
     */
    public void m_5811_(LivingEntity target, ItemStack crossbowStack, Projectile projectile, float projectileAngle) {
        this.m_32322_(this, target, projectile, projectileAngle,
                crossbowStack.m_41720_() instanceof ItemToolBaseCrossbow itemToolBaseCrossbow ? itemToolBaseCrossbow.m_40945_(crossbowStack) : 3.15F);
    }

    /**
     * Aims at one third of the target's height and adds a lift of a tenth of the horizontal
     * distance. At 20 blocks away the aim point rises by 2. The direction is turned by
     * projectileAngle through m_252851_. The spread is max(0, 20 - bowLevel) / 5: level 15 gives
     * 1.0 and level 10 gives 2.0. The sound pitch falls between about 0.833 and 1.25.
     */
    public void m_32322_(LivingEntity shooter, LivingEntity target, Projectile projectile, float projectileAngle, float velocity) {
        double d0 = target.m_20185_() - shooter.m_20185_();
        double d1 = target.m_20189_() - shooter.m_20189_();
        double d2 = Math.sqrt(d0 * d0 + d1 * d1);
        double d3 = target.m_20227_(0.3333333333333333D) - projectile.m_20186_() + d2 * 0.1D;
        Vector3f vector3f = m_252851_(shooter, new Vec3(d0, d3, d1), projectileAngle);
        projectile.m_6686_((double)vector3f.x(), (double)vector3f.y(), (double)vector3f.z(), velocity, (float)Math.max(0, 20 - getBowLevel()) / 5.0F);
        shooter.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    public void m_5847_() {
        this.f_20891_ = 0;
    }

    /**
     * Builds the arrow through ProjectileUtil.m_37300_, using distanceFactor as the power.
     */
    public AbstractArrow getCustomArrow(ItemStack arrowStack, float distanceFactor) {
        return ProjectileUtil.m_37300_(this,arrowStack,distanceFactor);
    }

    /**
     * Bows and crossbows are always accepted; anything else falls back to the piglin rule.
     */
    @Override
    public boolean m_5886_(ProjectileWeaponItem weaponItem) {
        return weaponItem instanceof BowItem || weaponItem instanceof CrossbowItem || super.m_5886_(weaponItem);
    }

    /**
     * Starts from Monster.m_33035_ and overrides five attributes with fixed values.
     */
    public static AttributeSupplier.Builder m_34770_() {
        AttributeSupplier.Builder builder = Monster.m_33035_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.34D);
        builder = builder.m_22268_(Attributes.f_22276_, 24.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 6.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 24.0D);
        return builder;
    }

    /**
     * A Pigman picks one of two sounds depending on m_5912_. Otherwise it returns null while the
     * level's f_46443_ is set, and on the other side it returns whatever PiglinAi.m_34947_ offers,
     * or null.
     */
    protected SoundEvent m_7515_() {
        if (isPigman){
            return this.m_5912_() ? SoundEvents.f_12611_ : SoundEvents.f_12610_;
        }
        else {
            return this.m_9236_().f_46443_ ? null : PiglinAi.m_34947_(this).orElse((SoundEvent)null);
        }
    }

    protected SoundEvent m_5592_() {
        if (isPigman){
            return SoundEvents.f_12612_;
        }
        else {
            return SoundEvents.f_12242_;
        }
    }

    /**
     * A blocked hit, as judged by m_21275_, always plays f_12346_, even for a Pigman.
     */
    @Nullable
    protected SoundEvent m_7975_(DamageSource damageSource) {
        if (this.m_21275_(damageSource)) {
            return SoundEvents.f_12346_;
        } else {
            if (isPigman){
                return SoundEvents.f_12613_;
            }
            else {
                return SoundEvents.f_12244_;
            }
        }
    }

    /**
     * Forced true for a Pigman; otherwise the piglin logic decides.
     */
    @Override
    protected boolean m_34665_() {
        if (isPigman){
            return true;
        }
        else {
            return super.m_34665_();
        }
    }

    /**
     * Returns false for every distance.
     */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    protected boolean m_8028_() {
        return false;
    }

    @Override
    protected void m_8063_(ServerLevel serverLevel) {
        // Each slot is dropped before super runs, using the container's own size from m_6893_.
        SimpleContainer simplecontainer = this.mobInventory();
        for(int i = 0; i < simplecontainer.m_6893_(); ++i) {
            ItemStack itemstack = simplecontainer.m_8020_(i);
            this.m_19983_(itemstack);
        }
        super.m_8063_(serverLevel);
    }

    // Melee reach box, widened to cover the vehicle while riding
    protected AABB m_292684_() {
        // Horizontally the box is the union of this mob and its vehicle. Vertically it keeps the
        // mob's own extent, so riding does not raise or lower its reach.
        Entity vehicle = this.m_20202_();
        AABB boundingBox;
        if (vehicle != null) {
            AABB vehicleBox = vehicle.m_20191_();
            AABB selfBox = this.m_20191_();
            boundingBox = new AABB(
                    Math.min(selfBox.f_82288_, vehicleBox.f_82288_),
                    selfBox.f_82289_,
                    Math.min(selfBox.f_82290_, vehicleBox.f_82290_),
                    Math.max(selfBox.f_82291_, vehicleBox.f_82291_),
                    selfBox.f_82292_,
                    Math.max(selfBox.f_82293_, vehicleBox.f_82293_)
            );
        } else {
            boundingBox = this.m_20191_();
        }

        // sqrt(2.04) - 0.6 is about 0.828. With the later 0.5 the box reaches about 1.328 further
        // on each horizontal side and 0.5 above and below.
        double horizontalInflate = Math.sqrt(2.04f) - 0.6000000238418579;
        AABB attackBox = boundingBox.m_82377_(horizontalInflate, 0.0, horizontalInflate);
        return attackBox.m_82377_(0.5, 0.5, 0.5);
    }

    /**
     * A target is in melee reach when its box intersects the widened box from m_292684_.
     */
    @Override
    public boolean m_217066_(LivingEntity target) {
        return this.m_292684_().m_82381_(target.m_20191_());
    }

    public boolean canUseRangeJavelin(){
        return true;
    }

    @Override
    public MobType m_6336_() {
        if (this.isPigman){
            return MobType.f_21641_;
        }else {
            return super.m_6336_();
        }
    }

    /**
     * 1 means usable and 0 means blocked. m_8107_ holds it at 0 while shieldCoolDown is above 0
     * and sets it back to 1 once the cooldown is used up. shieldCanUse() needs both conditions.
     */
    public int shieldCanUse = 1;
    @Override
    public boolean shieldCanUse() {
        return this.shieldCanUse == 1 && this.shieldCoolDown <= 0;
    }

    /**
     * The match is exact and case-sensitive. It only ever turns the flag on, so renaming the mob
     * later keeps it a Pigman; only loading a saved false clears it.
     */
    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        if(!this.isPigman){
            if(name!= null && name.getString().equals("Pigman")){
                this.isPigman = true;
            }
        }
    }

    @Override
    public SimpleContainer mobInventory() {
        return this.inventory;
    }

    @Override
    public int inventoryCount() {
        // This fixed count sizes the inventory at construction and bounds the ammo search in
        // m_6298_.
        return 8;
    }

    @Override
    public boolean isCanChangeInventory() {
        return this.m_20088_().m_135370_(CAN_CHANGE_INVENTORY);
    }

    public void setCanChangeInventory(boolean canChangeInventory) {
        this.m_20088_().m_135381_(CAN_CHANGE_INVENTORY, canChangeInventory);
    }

    @Override
    public boolean isCanChangeMeleeOrRange() {
        return this.m_20088_().m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }

    public void setCanChangeMeleeOrRange(boolean canChangeMeleeOrRange) {
        this.m_20088_().m_135381_(CAN_CHANGE_MELEE_OR_RANGE, canChangeMeleeOrRange);
    }

    /**
     * These three methods are aliases that forward to the synced getters below.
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

    public void setNoCombatEmptyWeapon(boolean noCombatEmptyWeapon) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_WEAPON, noCombatEmptyWeapon);
    }

    public boolean isNoCombatEmptyShield() {
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_SHIELD);
    }

    public void setNoCombatEmptyShield(boolean noCombatEmptyShield) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_SHIELD, noCombatEmptyShield);
    }

    public int getChangeInventoryCooldownTick() {
        return this.m_20088_().m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }

    public void setChangeInventoryCooldownTick(int changeInventoryCooldownTick) {
        this.m_20088_().m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, changeInventoryCooldownTick);
    }

    /**
     * Only runs where m_5776_ is false. m_8107_ lowers the value by one per call, so
     * isMagicUseStyle stays true for the next 10 ticks. The spell arguments are not read.
     */
    public void SpellUseAfterAttack(String spell, MagicType spells, MagicType advanceSpells) {
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(10);
        }
    }

    /**
     * Each call returns a new empty list, so callers never share or keep changes.
     */
    public List<SpellTypeInterface> SelfMainSpellList() {
        return new ArrayList<SpellTypeInterface>();
    }

    public List<SpellTypeInterface> SelfAddSpellList() {
        return new ArrayList<SpellTypeInterface>();
    }

    /**
     * Not synced. The spell goals read it only when they are built, so a change takes effect only
     * after registerSpellGoals runs again, as m_7378_ does.
     */
    public int spellLevel = 1;

    private BravirenMainSpellAttackGoal mainSpellGoal;
    private BravirenAddSpellAttackGoal addSpellGoal;

    /**
     * Removing the old pair first stops repeated calls from piling up spell goals. Both new goals
     * take the current spell level and share priority 1; the main goal gets 60 and the extra goal
     * 180 where their other numbers match.
     */
    private void registerSpellGoals() {
        if (this.mainSpellGoal != null) {
            this.f_21345_.m_25363_(this.mainSpellGoal);
        }
        if (this.addSpellGoal != null) {
            this.f_21345_.m_25363_(this.addSpellGoal);
        }
        this.mainSpellGoal = new BravirenMainSpellAttackGoal(this,this.getSpellLevel(),60,240,0.5F);
        this.addSpellGoal = new BravirenAddSpellAttackGoal(this,this.getSpellLevel(),180,240,0.5F);
        this.f_21345_.m_25352_(1, this.mainSpellGoal);
        this.f_21345_.m_25352_(1, this.addSpellGoal);
    }

    public int getSpellLevel() {
        return this.spellLevel;
    }

    public void setSpellTick(int tick) {
        this.m_20088_().m_135381_(SPELL_TICK, tick);
    }

    public int getSpellTick() {
        return this.m_20088_().m_135370_(SPELL_TICK);
    }
    public void setBowLevel(int bowLevel) {
        this.m_20088_().m_135381_(BOW_LEVEL, bowLevel);
    }

    @Override
    public int getBowLevel() {
        return this.m_20088_().m_135370_(BOW_LEVEL);
    }

    public void setShieldLevel(int shieldLevel) {
        this.m_20088_().m_135381_(SHIELD_LEVEL, shieldLevel);
    }

    public int getShieldLevel() {
        return this.m_20088_().m_135370_(SHIELD_LEVEL);
    }

    public int getCombatStyle() {
        return this.m_20088_().m_135370_(COMBAT_STYLE);
    }

    public void setCombatStyle(int CombatStyle) {
        this.m_20088_().m_135381_(COMBAT_STYLE, CombatStyle);
    }

    public boolean isUseSelfNotStringSpellList() {
        return this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }

    public void setUseSelfNotStringSpellList(boolean IsUseSelfNotStringSpellList) {
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, IsUseSelfNotStringSpellList);
    }

    @Override
    public boolean isMagicUseStyle(){
        // True only while the spell tick set by SpellUseAfterAttack is still counting down.
        return this.getSpellTick() > 0;
    }

    @Override
    public boolean isSpellHumanoid(){
        return true;
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Only a true Pigman flag is stored. Because m_7378_ only reads the key when present,
        // saves without it load as false.
        if (this.isPigman){
            compoundTag.m_128379_(TAG_PIGMAN, true );
        }
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("SpellTick", this.getSpellTick());
        compoundTag.m_128405_("BowLevel", this.getBowLevel());
        compoundTag.m_128405_("ShieldLevel", this.getShieldLevel());
        compoundTag.m_128405_("CombatStyle", this.getCombatStyle());
        compoundTag.m_128379_("UseSelfNotStringSpellList", this.isUseSelfNotStringSpellList());
        compoundTag.m_128379_("IsNoCombatEmptyWeapon", this.isNoCombatEmptyWeapon());
        compoundTag.m_128379_("IsNoCombatEmptyShield", this.isNoCombatEmptyShield());
        compoundTag.m_128405_("ChangeInventoryCooldownTick", this.getChangeInventoryCooldownTick());
        compoundTag.m_128379_("IsCanChangeInventory", this.isCanChangeInventory());
        compoundTag.m_128379_("IsCanChangeMeleeOrRange", this.isCanChangeMeleeOrRange());
        compoundTag.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        compoundTag.m_128405_("ShieldCanUse", this.shieldCanUse);
        this.m_21678_(compoundTag);
        this.m_252802_(compoundTag);
    }

    /**
     * Keys missing from older saves read as 0 or false. For example, a missing BowLevel loads as 0
     * and raises the spread in m_32322_ to 4.0.
     */
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (compoundTag.m_128425_(TAG_PIGMAN, 99)) {
            this.isPigman = compoundTag.m_128471_(TAG_PIGMAN);
        }
        this.spellLevel = compoundTag.m_128451_("SpellLevel");
        // Must come after spellLevel is read, so that the rebuilt spell goals use the loaded
        // level.
        this.registerSpellGoals();
        this.setSpellTick(compoundTag.m_128451_("SpellTick"));
        this.setBowLevel(compoundTag.m_128451_("BowLevel"));
        this.setShieldLevel(compoundTag.m_128451_("ShieldLevel"));
        this.setCombatStyle(compoundTag.m_128451_("CombatStyle"));
        this.setUseSelfNotStringSpellList(compoundTag.m_128471_("UseSelfNotStringSpellList"));
        this.setNoCombatEmptyWeapon(compoundTag.m_128471_("IsNoCombatEmptyWeapon"));
        this.setNoCombatEmptyShield(compoundTag.m_128471_("IsNoCombatEmptyShield"));
        this.setChangeInventoryCooldownTick(compoundTag.m_128451_("ChangeInventoryCooldownTick"));
        this.setCanChangeInventory(compoundTag.m_128471_("IsCanChangeInventory"));
        this.setCanChangeMeleeOrRange(compoundTag.m_128471_("IsCanChangeMeleeOrRange"));
        this.shieldCoolDown = compoundTag.m_128451_("ShieldCoolDown");
        this.shieldCanUse = compoundTag.m_128451_("ShieldCanUse");
        this.m_147285_(this.m_9236_(), compoundTag);
        this.m_253224_(compoundTag);
    }

    @Override
    protected void m_8097_() {
        // These values are the starting state for new mobs: no spell pending, bow level 15, shield
        // level 1, combat style 1, both change permissions off, and an inventory cooldown of 50.
        super.m_8097_();
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(BOW_LEVEL, 15);
        this.m_20088_().m_135372_(SHIELD_LEVEL, 1);
        this.m_20088_().m_135372_(USE_SELF_NOT_SPELL_LIST, true);
        this.m_20088_().m_135372_(COMBAT_STYLE, 1);
        this.m_20088_().m_135372_(CAN_CHANGE_INVENTORY, false);
        this.m_20088_().m_135372_(CAN_CHANGE_MELEE_OR_RANGE, false);
        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_WEAPON, false);
        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_SHIELD, false);
        this.m_20088_().m_135372_(CHANGE_INVENTORY_COOLDOWN_TICK, 50);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // One chance in 900 per tick, and only while f_20919_ is 0, m_5634_ is called with 3.0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }
        this.m_21203_();
        this.m_7562_();
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }
        // The target is dropped once it stops passing m_6084_, or when it is a player for whom
        // m_7500_ or m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
            this.m_6710_(null);
        }

        if (!this.m_9236_().m_5776_()) {
            // The countdown stops at 0, so SPELL_TICK never goes negative.
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }
        // A cooldown of 100 keeps the shield blocked for 100 calls. When it steps from 1 to 0, the
        // next check restores use in the same tick.
        if (this.shieldCoolDown > 0){
            this.shieldCoolDown--;
            this.shieldCanUse = 0;
        }
        if (this.shieldCoolDown <= 0){
            this.shieldCanUse = 1;
        }
        // The shared helpers run last, after this tick's shield state is updated, so
        // useBlockingItem sees the current value of shieldCanUse().
        Main.destroyRides(this);
        this.useBlockingItem(this);
        this.changeInventory(this);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Wear is applied only when the hit lands and the melee-break game rule is on; the
        // main-hand item then loses one durability point.
        boolean f = super.m_7327_(target);
        if (f) {
            if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)){
                ItemStack itemstack = this.m_21205_();
                itemstack.m_41622_(1, this, (entity) -> {
                    entity.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
        return f;
    }

    @Override
    protected void m_6728_(LivingEntity attacker) {
        // A block can trigger up to three disable routes, in order. A BreakShieldEntity attacker
        // uses its own strength. An attacker whose item passes canDisableShield, or for whom
        // m_213824_ is true, triggers the level-scaled disableShield. disableShieldTry always
        // rolls a small chance. The cooldown ends at the highest value any of them set.
        super.m_6728_(attacker);
        if (attacker instanceof BreakShieldEntity breakShield) {
            disableShieldBreak(breakShield.getShieldBreakStrength());
        }
        if (attacker.m_21205_().canDisableShield(f_20935_, this, attacker) || attacker.m_213824_()) {
            disableShield();
        }
        disableShieldTry();
    }

    /**
     * An arrow with m_36796_ above 0 is never blocked, and neither is damage tagged f_276146_.
     * Otherwise the vector between the source position and this mob is flattened and normalised,
     * and the hit counts as blocked when its dot product with the m_20171_ direction is negative,
     * meaning they point more than 90 degrees apart. A source with no position is not blocked.
     */
    public boolean isDamageSourceBlocks(DamageSource damageSource) {
        Entity entity = damageSource.m_7640_();
        boolean flag = false;
        if (entity instanceof AbstractArrow) {
            AbstractArrow abstractArrowEntity = (AbstractArrow)entity;
            if (abstractArrowEntity.m_36796_() > 0) {
                flag = true;
            }
        }
        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !flag) {
            Vec3 vector3d = damageSource.m_7270_();
            if (vector3d != null) {
                Vec3 vector3d1 = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vector3d2 = vector3d.m_82505_(this.m_20182_());
                vector3d2 = new Vec3(vector3d2.f_82479_, 0.0D, vector3d2.f_82481_).m_82541_();
                return vector3d2.m_82526_(vector3d1) < 0.0D;
            }
        }
        return false;
    }

    /**
     * Hits below 3 damage do not wear the shield. Larger hits cost 1 + floor(damage) durability,
     * so a hit of 5.7 costs 6. When the shield breaks, the hand slot and f_20935_ are cleared and
     * a break sound is played.
     */
    protected void m_7909_(float damage) {
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK) &&
                this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F) {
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

    @Override
    public void disableShield() {
        // With nextFloat in [0, 1), level 1 sets a threshold of 1.0 and always succeeds. Level 3
        // gives 0.6. Level 6 gives 0, which only succeeds on a roll of exactly 0. On success the
        // cooldown rises to at least 100, and a raised shield is lowered through m_5810_.
        if (this.m_217043_().m_188501_() <= 1.0F - (this.getShieldLevel() - 1) * 0.2F) {
            if (shieldCoolDown < 100){
                shieldCoolDown = 100;
            }
            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    public void disableShieldTry() {
        // The threshold is 0.15 at level 1, 0.10 at level 2 and 0.05 at level 3; from level 4 it
        // is about zero or below. It sets the same 100-tick floor as disableShield.
        if (this.m_217043_().m_188501_() <= 0.15 - (this.getShieldLevel() - 1) * 0.05F) {
            if (shieldCoolDown < 100){
                shieldCoolDown = 100;
            }
            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    /**
     * A strength of 0 does nothing. Otherwise the cooldown is raised to that strength but never
     * lowered: strength 60 against a remaining 100 keeps 100.
     */
    public void disableShieldBreak(int cool) {
        if (cool==0){
            return;
        }
        if (shieldCoolDown < cool){
            shieldCoolDown = cool;
        }
        this.shieldCanUse = 0;
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }


    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag dataTag) {
        // Conversions keep their existing gear; every other spawn type gets the fixed head item
        // and the random equipment rolls.
        SpawnGroupData spawnGroupData = super.m_6518_(levelAccessor, difficulty, spawnType, groupData,dataTag);
        RandomSource randomsource = levelAccessor.m_213780_();
        if (spawnType != MobSpawnType.CONVERSION) {
            this.m_8061_(EquipmentSlot.HEAD,new ItemStack(Items.f_42476_));
            this.m_213945_(randomsource,difficulty);
            this.m_213946_(randomsource,difficulty);
            float f = this.f_19796_.m_188501_();
            // The weapon is set last, so it replaces anything the two earlier calls put in the
            // main hand; the head item set before them can also be replaced by those calls.
            this.m_8061_(EquipmentSlot.MAINHAND,this.createSpawnWeapon(f));

        }

        return spawnGroupData;
    }

    /**
     * Returns a new golden javelin stack whatever value is passed in.
     */
    private ItemStack createSpawnWeapon(float weaponRandom) {
        return new ItemStack(BravirenItems.GOLDEN_JAVELIN.get());
    }

    /**
     * Range built from 20 and 39 by TimeUtil.m_145020_. m_6825_ draws each new anger duration from
     * it.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    /**
     * Picks a random duration from PERSISTENT_ANGER_TIME and stores it through m_7870_, so the two
     * stay consistent.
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

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

}
