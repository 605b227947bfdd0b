/*
 * A piglin-based mob that carries an eight-slot inventory, chooses among spear, bow, crossbow,
 * thrown-item, melee and spell goals, and blocks with a shield that goes on cooldown. Combat
 * settings live in synced entity data, which m_8097_ defines, m_7380_ saves and m_7378_ restores.
 * The plain fields spellLevel, shieldCoolDown, shieldCanUse and isPigman sit beside that data. The
 * per-tick update in m_8107_ counts down the spell and shield timers before the shared helpers for
 * blocking and inventory swaps run. A "Pigman" custom name or NBT flag switches sounds, mob type
 * and m_34665_.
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
import com.braviren.braviren.goal.BravirenRangedSpearAttackGoal;
import com.braviren.braviren.goal.BravirenRangedThrowAttackGoal;
import com.braviren.braviren.goal.BravirenShiftKeyDownGoal;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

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

/**
 * Implements many capability interfaces. Their default methods (useBowShoot, useThrowShoot,
 * useBlockingItem, changeInventory and others) are driven from the overrides below, so behaviour
 * depends on which interface hooks this class feeds with data.
 */
public class PiglinResidentEntity extends Piglin implements
        SpellUseEntity, UseDaggerEntity, ShiftKeyDownEntity, NeutralMob, WizardEntity, BravirenPiglinEntity, UseThrowEntity, UseThrownSpearEntity, InventoryCarrier, InventoryEntity, UseBowEntity, UseCrossbowEntity, UseShieldEntity, BravirenEntity {
    /**
     * Starts false. It becomes true when the custom name is set to "Pigman" or when a saved tag
     * carries the Pigman flag, and nothing here sets it back to false. It is not synced data, so
     * only the side that ran the rename or the load sees the change.
     */
    boolean isPigman;

    /**
     * Serves as both the NBT key and the exact custom name that turns the mob into a pigman.
     */
    private static final String TAG_PIGMAN = "Pigman";
    /**
     * Every accessor below must also be defined in m_8097_ before it is read or written, because
     * synced data rejects undefined keys. Their defaults are set there: COMBAT_STYLE 1, BOW_LEVEL
     * 15, SHIELD_LEVEL 1, USE_SELF_NOT_SPELL_LIST true, the change and empty flags false,
     * CHANGE_INVENTORY_COOLDOWN_TICK 50.
     */
    private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Counts down once per m_8107_ on the server. While it is above zero, isMagicUseStyle reports
     * true.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Feeds both the bow goal's shots and the crossbow spread in m_32322_. There, a higher level
     * means less inaccuracy.
     */
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_INVENTORY = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_MELEE_OR_RANGE = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_WEAPON = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_SHIELD = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> CHANGE_INVENTORY_COOLDOWN_TICK = SynchedEntityData.m_135353_(PiglinResidentEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Sized by calling inventoryCount() during field initialisation, before the constructor body
     * runs. An override that reads instance state would therefore see unset fields; the constant 8
     * avoids that.
     */
    public final SimpleContainer inventory = new SimpleContainer(this.inventoryCount());

    /**
     * By the time registerSpellGoals runs here, the goal setup in m_8099_ has already added a
     * spell goal pair. This call removes that pair and adds a fresh one, so exactly one pair stays
     * registered.
     */
    public PiglinResidentEntity(EntityType<? extends PiglinResidentEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.registerSpellGoals();
        this.f_21364_ = 10;
        this.m_274367_(0.6F);
        this.m_21553_(true);
        // Both path types get a 0.0F value, so paths through closed wooden doors and unpassable
        // rails are not avoided for cost.
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    /**
     * Non-living entities always give false. A living entity counts as faction if either the
     * shared piglin check or the resident-detachment check accepts it.
     */
    public boolean isFactionWith(Entity entity) {
        return entity instanceof LivingEntity && (EntityFactionFind.isPiglin((LivingEntity) entity) || OtherEntityFactionFind.isFactionPiglinResidentDetachment((LivingEntity) entity));
    }

    public String getFactionTypeName() {
        return "piglin_resident_detachment";
    }
    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * Used by m_255207_ as the store step for a stack displaced from an equipment slot.
     */
    protected ItemStack m_34778_(ItemStack pStack) {
        return this.inventory.m_19173_(pStack);
    }
    /**
     * Used by m_255207_ to decide whether a displaced stack fits the inventory or is passed to
     * m_19983_ instead.
     */
    protected boolean m_34780_(ItemStack pStack) {
        return this.inventory.m_19183_(pStack);
    }
    /**
     * Picks the target slot from the stack. For slots where m_254934_ is true, if the new stack is
     * not preferred over the current one, it falls back to MAINHAND, and only when the main hand
     * is empty. When accepted and m_7252_ agrees, the old stack moves into the inventory if it
     * fits, or goes to m_19983_ otherwise. The method returns the stack placed in the slot, or
     * ItemStack.f_41583_ when nothing is equipped.
     */
    public ItemStack m_255207_(ItemStack pStack) {
        EquipmentSlot equipmentslot = Mob.m_147233_(pStack);
        ItemStack itemstack = this.m_6844_(equipmentslot);
        boolean flag = this.m_7808_(pStack, itemstack);
        if (equipmentslot.m_254934_() && !flag) {
            equipmentslot = EquipmentSlot.MAINHAND;
            itemstack = this.m_6844_(equipmentslot);
            flag = itemstack.m_41619_();
        }

        if (flag && this.m_7252_(pStack)) {
            double d0 = this.m_21519_(equipmentslot);
            if (this.m_34780_(itemstack)) {
                this.m_34778_(itemstack);
            } else {
                this.m_19983_(itemstack);
            }

            ItemStack itemstack1;
            // For m_254934_ slots holding more than one item, the equipped stack comes from
            // m_255036_(1). Otherwise pStack itself is equipped. Example: a stack of 3 yields a
            // one-item equipped stack.
            if (equipmentslot.m_254934_() && pStack.m_41613_() > 1) {
                itemstack1 = pStack.m_255036_(1);
            } else {
                itemstack1 = pStack;
            }

            this.m_21468_(equipmentslot, itemstack1);
            return itemstack1;
        } else {
            return ItemStack.f_41583_;
        }
    }
    /**
     * The whole comparison rule lives in InventoryEntity.canReplaceCurrentItem, shared with the
     * other inventory mobs.
     */
    protected boolean m_7808_(ItemStack pNewStack, ItemStack pCurrentStack) {
        return InventoryEntity.canReplaceCurrentItem(this, pNewStack, pCurrentStack);
    }
    @Override
    protected void m_7472_(DamageSource pDamageSource, int pLooting, boolean pRecentlyHit) {
        super.m_7472_(pDamageSource, pLooting, pRecentlyHit);
        // Runs after the inherited loot step, so every stack in the inventory list is also passed
        // to m_19983_.
        this.inventory.m_19195_().forEach(this::m_19983_);
    }

    @Override
    protected void m_8099_(){
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        // Also called again by the constructor, which replaces the pair added here. The spell
        // goals are not added twice, because registerSpellGoals removes the old ones first.
        this.registerSpellGoals();
        this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5, 15.0F, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2, true, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5, 15.0F, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5, 15.0F, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal(this, 0.5, 20, 15.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4, 40, 12.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedSpearAttackGoal(this, 1.0, 60, 12.0F, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4, 40, 12.0F));
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.1, true));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, AbstractPiglin.class, 3.0F, 1.0F));
        // The filter accepts any non-null living entity, so the helper goals do all their own
        // selection of whom to help.
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        // Players are only targeted when m_21674_ accepts them. The interval argument 10 and the
        // flag true are passed straight to the vanilla goal.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, true));
    }


    @Override
    public void m_6504_(LivingEntity livingEntity, float power) {
        ItemStack itemStack = this.m_21205_();
        // The off-hand is used only when the main hand is empty or holds a melee weapon, and the
        // off-hand is not empty. Otherwise the main hand stack is used even if it is not a ranged
        // weapon.
        if((this.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) && !this.m_21206_().m_41619_()) {
            itemStack = this.m_21206_();
        }

        if(InventoryEntity.isRangeSpear(itemStack)){
            this.useTridentShoot(this, livingEntity, 1.6F);
        }
        if(InventoryEntity.isBow(itemStack)){
            this.useBowShoot(this, livingEntity, power, this.getBowLevel(), 20);
        }
        if(InventoryEntity.isThrow(itemStack)){
            this.useThrowShoot(this, livingEntity);
            if(!this.m_20067_()) {
                // The pitch is 0.4/(r*0.4+0.8) with r in [0,1), which gives roughly 0.33 to 0.5.
                // The sound is skipped when m_20067_ is true.
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }
        if(InventoryEntity.isCrossbow(itemStack)){
            this.useCrossbowShoot(this, 1.6F);
        }

        // Durability loss only happens when the rule object exists and the rule is on, and only
        // bows and tridents lose it. Crossbows and thrown items lose none here. The break callback
        // always reports the MAINHAND slot.
        if(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK)) {
                if(itemStack.m_41720_() instanceof BowItem || itemStack.m_41720_() instanceof TridentItem) {
                    itemStack.m_41622_(1, this, (user) -> user.m_21166_(EquipmentSlot.MAINHAND));
                }
            }
        }
    }
    @Override
    public ItemStack m_6298_(ItemStack itemStack) {
        if (itemStack.m_41720_() instanceof ProjectileWeaponItem projectileWeaponItem) {
            Predicate<ItemStack> predicate = projectileWeaponItem.m_6442_();
            ItemStack itemStack2 = ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(this.m_21205_())) {
                itemStack2 = this.m_21205_();
            } else if (predicate.test(this.m_21206_())) {
                itemStack2 = this.m_21206_();
            } else {
                for(int i = 0; i < inventoryCount(); ++i) {
                    ItemStack itemStack3 = this.mobInventory().m_8020_(i);
                    if (predicate.test(itemStack3)) {
                        itemStack2 = itemStack3;
                        break;
                    }
                }
            }

            return itemStack2.m_41619_() ? new ItemStack(Items.f_42412_) : itemStack2;
        } else {
            return ItemStack.f_41583_;
        }

    }

    /**
     * Crossbow shots always use velocity 1.6F and go through the aiming below.
     */
    public void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float angle) {
        m_32322_(this, target, projectile, angle, 1.6F);
    }
    /**
     * Aims at one third of the target's height. The vertical offset is raised by 0.2 times the
     * horizontal distance to allow for the arc. Example: a target 10 blocks away adds 2.0 to the
     * aim height.
     */
    public void m_32322_(LivingEntity shooter, LivingEntity target, Projectile projectile, float angle, float velocity) {
        double d0 = target.m_20185_() - shooter.m_20185_();
        double d1 = target.m_20189_() - shooter.m_20189_();
        double d2 = Math.sqrt(d0 * d0 + d1 * d1);
        double d3 = target.m_20227_(0.3333333333333333) - projectile.m_20186_() + d2 * 0.20000000298023224;
        Vector3f vector3f = this.m_252851_(shooter, new Vec3(d0, d3, d1), angle);
        // Inaccuracy is max(0, 20 - bowLevel)/5. The default level 15 gives 1.0, and level 20 or
        // higher gives 0, a perfectly straight shot.
        projectile.m_6686_((double)vector3f.x(), (double)vector3f.y(), (double)vector3f.z(), velocity, Math.max(0, 20 - this.getBowLevel()) / 5.0F);
        shooter.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }
    public void m_5847_() {
        this.f_20891_ = 0;

    }
    public AbstractArrow getCustomArrow(ItemStack arrowStack, float power) {
        return ProjectileUtil.m_37300_(this, arrowStack, power);
    }
    @Override
    public boolean m_5886_(ProjectileWeaponItem pItem) {
        return pItem instanceof BowItem || pItem instanceof CrossbowItem || super.m_5886_(pItem);
    }

    public static AttributeSupplier.Builder m_34770_() {
        // Each m_22268_ call returns the builder, which is reassigned so the five overrides stack
        // on top of the Monster base set.
        AttributeSupplier.Builder att = Monster.m_33035_();
        att = att.m_22268_(Attributes.f_22279_, 0.34D);
        att = att.m_22268_(Attributes.f_22276_, 24.0D);
        att = att.m_22268_(Attributes.f_22284_, 0.0D);
        att = att.m_22268_(Attributes.f_22281_, 6.0D);
        att = att.m_22268_(Attributes.f_22277_, 24.0D);
        return att;
    }

    protected SoundEvent m_7515_() {
        // Pigmen pick between two sounds depending on m_5912_. Everyone else returns null on the
        // client and takes PiglinAi's optional sound, or null, on the server.
        if(isPigman){
            return this.m_5912_() ? SoundEvents.f_12611_ : SoundEvents.f_12610_;
        }
        return this.m_9236_().f_46443_ ? null : PiglinAi.m_34947_(this).orElse(null);
    }
    protected SoundEvent m_5592_() {
        if(isPigman) {
            return SoundEvents.f_12612_;
        }
        return SoundEvents.f_12242_;
    }
    @Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        if (this.m_21275_(pDamageSource)) {
            return SoundEvents.f_12346_;
        } else if (isPigman) {
            return SoundEvents.f_12613_;
        }
        return SoundEvents.f_12244_;
    }
    @Override
    protected boolean m_34665_(){
        if(isPigman){
            return true;
        }
        return super.m_34665_();
    }
    /**
     * Returns false whatever the distance. m_8028_ below is likewise fixed at false.
     */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }
    protected boolean m_8028_() {
        return false;
    }

    @Override
    protected void m_8063_(ServerLevel world) {
        SimpleContainer inventory = this.mobInventory();
        for (int slot = 0; slot < inventory.m_6893_(); slot++) {
            this.m_19983_(inventory.m_8020_(slot));
        }

        super.m_8063_(world);
    }

    /**
     * When riding, the box widens horizontally to cover the vehicle but keeps its own height. Each
     * horizontal side then grows by sqrt(2.04) - 0.6, about 0.828, and every side grows by a
     * further 0.5. Example: a self box spanning x -0.3..0.3 ends up about -1.628..1.628.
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

        AABB inflated = box.m_82377_(Math.sqrt(2.0399999618530273) - 0.6000000238418579, 0.0D, Math.sqrt(2.0399999618530273) - 0.6000000238418579);
        return inflated.m_82377_(0.5, 0.5, 0.5);
    }
    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        return this.m_292684_().m_82381_(livingEntity.m_20191_());
    }
    public boolean canUseRangeSpear() {
        return true;
    }
    @Override
    public MobType m_6336_() {
        if(isPigman) {
            return MobType.f_21641_;
        }
        return super.m_6336_();
    }
    @Override
    public boolean shieldCanUse() {
        return this.shieldCanUse == 1 && this.shieldCoolDown <= 0;
    }
    /**
     * Holds 1 when usable and 0 while on cooldown. It is saved as an int, so loaded values other
     * than 1 also count as unusable until the next tick resets them.
     */
    public int shieldCanUse = 1;

    @Override
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);
        if(!this.isPigman && component != null){
            if(component.getString().equals(TAG_PIGMAN)){
                this.isPigman = true;
            }
        }
    }
    @Override
    public SimpleContainer mobInventory() {
        return this.inventory;
    }
    @Override
    public int inventoryCount(){
        // Fixed at 8 because it is also called while the inventory field is being initialised.
        return 8;
    }
    @Override
    public boolean isCanChangeInventory(){
        return this.m_20088_().m_135370_(CAN_CHANGE_INVENTORY);
    }
    public void setCanChangeInventory(boolean canChangeInventory){
        this.m_20088_().m_135381_(CAN_CHANGE_INVENTORY, canChangeInventory);
    }
    @Override
    public boolean isCanChangeMeleeOrRange(){
        return this.m_20088_().m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }
    public void setCanChangeMeleeOrRange(boolean canChangeMeleeOrRange){
        this.m_20088_().m_135381_(CAN_CHANGE_MELEE_OR_RANGE, canChangeMeleeOrRange);
    }
    /**
     * Forwards to the synced flag below. The two methods that follow wrap their synced values the
     * same way.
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
    public int getChangeInventoryCooldownTick(){
        return this.m_20088_().m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }
    public void setChangeInventoryCooldownTick(int setChangeInventoryCooldownTick){
        this.m_20088_().m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, setChangeInventoryCooldownTick);
    }

    @Override
    public void SpellUseAfterAttack(String spellName, MagicType mainSpell, MagicType addSpell){
        if(!this.m_9236_().m_5776_()) {
            this.setSpellTick(10);
        }
    }
    @Override
    public List<SpellTypeInterface> SelfMainSpellList(){
        List<SpellTypeInterface> spells = new ArrayList<>();

        return spells;
    }

    @Override
    public List<SpellTypeInterface> SelfAddSpellList(){
        List<SpellTypeInterface> spells = new ArrayList<>();

        return spells;
    }
    /**
     * Read only when the spell goals are built. After changing it, registerSpellGoals must be
     * called for the goals to use the new level, as m_7378_ does.
     */
    public int spellLevel = 1;
    private BravirenMainSpellAttackGoal mainSpellGoal;
    private BravirenAddSpellAttackGoal addSpellGoal;

    /**
     * Removes any previously added pair before building new ones, so repeated calls never stack
     * duplicates. Both goals go in at priority 1 with the current spell level.
     */
    private void registerSpellGoals() {
        if (this.mainSpellGoal != null) {
            this.f_21345_.m_25363_(this.mainSpellGoal);
        }
        if (this.addSpellGoal != null) {
            this.f_21345_.m_25363_(this.addSpellGoal);
        }
        this.mainSpellGoal = new BravirenMainSpellAttackGoal(this, getSpellLevel(),60, 240, 0.5F);
        this.addSpellGoal = new BravirenAddSpellAttackGoal(this, getSpellLevel(),180, 240, 0.5F);
        this.f_21345_.m_25352_(1, this.mainSpellGoal);
        this.f_21345_.m_25352_(1, this.addSpellGoal);
    }
    public int getSpellLevel(){
        return spellLevel;
    }
    public void setSpellTick(int spellTick){
        this.m_20088_().m_135381_(SPELL_TICK, spellTick);
    }
    public int getSpellTick(){
        return this.m_20088_().m_135370_(SPELL_TICK);
    }
    public void setBowLevel(int bowLevel){
        this.m_20088_().m_135381_(BOW_LEVEL, bowLevel);
    }
    @Override
    public int getBowLevel(){
        return this.m_20088_().m_135370_(BOW_LEVEL);
    }
    public void setShieldLevel(int shieldLevel){
        this.m_20088_().m_135381_(SHIELD_LEVEL, shieldLevel);
    }
    public int getShieldLevel(){
        return this.m_20088_().m_135370_(SHIELD_LEVEL);
    }
    public int getCombatStyle(){
        return this.m_20088_().m_135370_(COMBAT_STYLE);
    }
    public void setCombatStyle(int combatStyle){
        this.m_20088_().m_135381_(COMBAT_STYLE, combatStyle);
    }
    @Override
    public boolean isUseSelfNotStringSpellList(){
        return this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }
    public void setUseSelfNotStringSpellList(boolean useSelfNotStringSpellList){
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, useSelfNotStringSpellList);
    }
    @Override
    public boolean isMagicUseStyle() {
        return getSpellTick() > 0;
    }

    @Override
    public boolean isSpellHumanoid() {
        return true;
    }
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);

        if(isPigman) {
            pCompound.m_128379_(TAG_PIGMAN, true);
        }

        pCompound.m_128405_("SpellLevel", this.spellLevel);
        pCompound.m_128405_("SpellTick", this.getSpellTick());
        pCompound.m_128405_("BowLevel", this.getBowLevel());
        pCompound.m_128405_("ShieldLevel",this.getShieldLevel());
        pCompound.m_128405_("CombatStyle",this.getCombatStyle());
        pCompound.m_128379_("UseSelfNotStringSpellList", this.isUseSelfNotStringSpellList());
        pCompound.m_128379_("IsNoCombatEmptyWeapon", this.isNoCombatEmptyWeapon());
        pCompound.m_128379_("IsNoCombatEmptyShield", this.isNoCombatEmptyShield());
        pCompound.m_128405_("ChangeInventoryCooldownTick", this.getChangeInventoryCooldownTick());
        pCompound.m_128379_("IsCanChangeInventory",this.isCanChangeInventory());
        pCompound.m_128379_("IsCanChangeMeleeOrRange", this.isCanChangeMeleeOrRange());
        pCompound.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        pCompound.m_128405_("ShieldCanUse", this.shieldCanUse);
        this.m_21678_(pCompound);
        this.m_252802_(pCompound);
    }
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // 99 accepts any numeric tag type
        if (pCompound.m_128425_(TAG_PIGMAN, 99)) {
            this.isPigman = pCompound.m_128471_(TAG_PIGMAN);
        }

        if (pCompound.m_128441_("SpellLevel")) {
            this.spellLevel = pCompound.m_128451_("SpellLevel");
        }
        // Must follow the SpellLevel read so the rebuilt goals receive the loaded level.
        this.registerSpellGoals();
        this.setSpellTick(pCompound.m_128451_("SpellTick"));
        this.setBowLevel(pCompound.m_128451_("BowLevel"));
        this.setShieldLevel(pCompound.m_128451_("ShieldLevel"));
        this.setCombatStyle(pCompound.m_128451_("CombatStyle"));
        this.setUseSelfNotStringSpellList(pCompound.m_128471_("UseSelfNotStringSpellList"));
        this.setNoCombatEmptyWeapon(pCompound.m_128471_("IsNoCombatEmptyWeapon"));
        this.setNoCombatEmptyShield(pCompound.m_128471_("IsNoCombatEmptyShield"));
        this.setChangeInventoryCooldownTick(pCompound.m_128451_("ChangeInventoryCooldownTick"));
        this.setCanChangeInventory(pCompound.m_128471_("IsCanChangeInventory"));
        this.setCanChangeMeleeOrRange(pCompound.m_128471_("IsCanChangeMeleeOrRange"));
        this.shieldCoolDown = pCompound.m_128451_("ShieldCoolDown");
        this.shieldCanUse = pCompound.m_128451_("ShieldCanUse");
        this.m_147285_(this.m_9236_(), pCompound);
        this.m_253224_(pCompound);
    }
    @Override
    protected void m_8097_() {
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

        // m_188503_(900) == 1 gives a 1-in-900 chance per call, and it applies only while f_20919_
        // is 0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }
        this.m_21203_();
        this.m_7562_();
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }
        if (this.m_5448_() != null) {
            // Drops the target once m_6084_ is false, or when it is a player for whom m_7500_ or
            // m_5833_ is true.
            if (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player && (((Player) this.m_5448_()).m_7500_() || ((Player) this.m_5448_()).m_5833_())) {
                this.m_6710_(null);
            }
        }

        if(!this.m_9236_().m_5776_()) {
            // Clamped at 0, so the timer never goes negative on the server.
            this.setSpellTick(Math.max(0,this.getSpellTick() - 1));
        }

        // Example: with a cooldown of 1, this step lowers it to 0 and sets the flag to 0, then the
        // next check sets it back to 1 in the same tick.
        if(this.shieldCoolDown > 0) {
            shieldCoolDown--;
            this.shieldCanUse = 0;
        }


        if(this.shieldCoolDown <= 0) {
            this.shieldCanUse = 1;
        }
        Main.destroyRides(this);
        useBlockingItem(this);
        changeInventory(this);
    }
    @Override
    public boolean m_7327_(Entity target) {
        boolean damage = super.m_7327_(target);

        if(damage){
            if(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null) {
                if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                    ItemStack itemStack = this.m_21205_();
                    itemStack.m_41622_(1, this, (user) -> user.m_21166_(EquipmentSlot.MAINHAND));
                }
            }
        }
        return damage;
    }
    @Override
    protected void m_6728_(LivingEntity attacker) {
        super.m_6728_(attacker);

        if(attacker instanceof BreakShieldEntity) {
            this.disableShieldBreak(((BreakShieldEntity) attacker).getShieldBreakStrength());
        }
        if (attacker.m_21205_().canDisableShield(this.f_20935_, this, attacker) || attacker.m_213824_()) {
            this.disableShield();
        }
        this.disableShieldTry();
    }
    /**
     * Arrows with m_36796_ above 0, damage types in the f_276146_ tag, and sources without a
     * position are never blocked. Otherwise the offset between the source position and the mob is
     * flattened to the horizontal plane, normalized and compared with the view vector. A negative
     * dot product counts as blocked.
     */
    public boolean isDamageSourceBlocks(DamageSource source){
        Entity entity = source.m_7640_();
        boolean flag = entity instanceof AbstractArrow && ((AbstractArrow)entity).m_36796_() > 0;
        if (!source.m_269533_(DamageTypeTags.f_276146_) && !flag) {
            Vec3 vec3 = source.m_7270_();
            if (vec3 != null) {
                Vec3 vec31 = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vec32 = vec3.m_82505_(this.m_20182_());
                vec32 = new Vec3(vec32.f_82479_, 0.0, vec32.f_82481_).m_82541_();
                return vec32.m_82526_(vec31) < 0.0;
            }
        }

        return false;
    }
    /**
     * Shield damage applies only to items that can perform SHIELD_BLOCK, and only for hits of at
     * least 3. The cost is 1 + floor(damage), so a hit of 3.7 costs 4. If the shield stack ends up
     * empty, its hand slot and f_20935_ are cleared and the break sound plays.
     */
    protected void m_7909_(float damage) {
        if(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK)) {
                if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F) {
                    int i = 1 + Mth.m_14143_(damage);
                    InteractionHand interactionhand = this.m_7655_();
                    this.f_20935_.m_41622_(i, this, (livingEntity1) -> {
                        livingEntity1.m_21190_(interactionhand);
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
     * Counted in ticks by m_8107_. The three disable methods only ever raise it, never shorten a
     * longer running cooldown.
     */
    public int shieldCoolDown = 0;

    @Override
    public void disableShield() {
        if(this.m_217043_().m_188501_() <= 1 - 0.2F * (this.getShieldLevel() - 1)) {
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
     * The chance is 0.15 - 0.05*(level - 1): 15% at level 1, 10% at level 2, 5% at level 3, and
     * close to none from level 4 on.
     */
    public void disableShieldTry() {
        if(this.m_217043_().m_188501_() <= 0.15 - 0.05F * (this.getShieldLevel() - 1)) {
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
     * A strength of 0 does nothing. Otherwise the cooldown is raised to at least breakTime, and a
     * raised shield is lowered regardless of the current cooldown.
     */
    public void disableShieldBreak(int breakTime) {
        if(breakTime == 0) {
            return;
        }
        if(this.shieldCoolDown < breakTime) {
            this.shieldCoolDown = breakTime;
        }
        this.shieldCanUse = 0;
        if(this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        SpawnGroupData spawn = super.m_6518_(levelAccessor, difficulty, spawnType, spawnData, dataTag);
        RandomSource randomSource = levelAccessor.m_213780_();

        if(spawnType != MobSpawnType.CONVERSION) {
            this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
            this.m_213945_(randomSource, difficulty);
            this.m_213946_(randomSource, difficulty);
            float i = this.f_19796_.m_188501_();
            this.m_8061_(EquipmentSlot.MAINHAND, createSpawnWeapon(i));
        }
        return spawn;
    }

    /**
     * Returns a new golden spear regardless of the argument.
     */
    private ItemStack createSpawnWeapon(float i) {
        return new ItemStack(BravirenVillageItems.GOLDEN_SPEAR.get());
    }
    /**
     * Used by m_6825_ to draw a random anger duration for each new anger episode.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Overwrites any remaining anger time with a fresh random draw, instead of adding to it.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }
    public void m_7870_(int angerTime) {
        this.remainingPersistentAngerTime = angerTime;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    /**
     * Stores only the UUID. Resolving it to an entity is left to the NeutralMob defaults.
     */
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
}
