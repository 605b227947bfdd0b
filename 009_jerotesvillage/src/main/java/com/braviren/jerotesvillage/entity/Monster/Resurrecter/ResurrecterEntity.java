/*
 * A mob of the "sediment_resurrecter" faction that fights with what it holds: melee weapons, bows,
 * crossbows, thrown items, javelins, shields and spells, each driven by a goal registered in
 * m_8099_. Equipment swaps push old items into an eight-slot inventory, which also supplies
 * ammunition and is dropped on death. The per-tick logic in m_8107_ counts down the spell window
 * and the shield cooldown, switches movement controls between land and water, and raises shields.
 * Being pushed or hurt sets a 3600-tick anger counter on this mob and on nearby Resurrecters.
 * SedimentLordEntity instances take their own branches for goals, shields, riding offsets and
 * spawn durability, and the combat settings live in synced data that is saved and read back by
 * key.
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
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.tool.ItemToolBaseCrossbow;
import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Boss.SedimentLordEntity;
import com.braviren.jerotesvillage.goal.FollowSedimentLordGoal;
import com.braviren.jerotesvillage.goal.ResurrecterAttackTargetGoal;
import com.braviren.jerotesvillage.goal.SedimentLordMeleeAttackGoal;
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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;

import org.joml.Vector3f;

/**
 * The goals built in m_8099_ act on this entity through the implemented interfaces. The synced
 * values and public counters below are the state those goals share with the per-tick logic in
 * m_8107_.
 */
public class ResurrecterEntity extends Monster implements SpellUseEntity, UseDaggerEntity, ShiftKeyDownEntity, WizardEntity, UseThrowEntity, UseThrownJavelinEntity, InventoryEntity, CrossbowAttackMob, UseCrossbowEntity, InventoryCarrier, UseBowEntity, RangedAttackMob, UseShieldEntity, BravirenEntity {
    /**
     * Synced values registered for this class. Each gets its default in m_8097_, is saved and read
     * under its own key in m_7380_ and m_7378_, and is carried to clients, unlike the plain int
     * fields further down.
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
     * Eight slots, sized from inventoryCount(). It receives displaced equipment in m_255207_, is
     * searched for ammunition in m_6298_ and is emptied onto the ground in m_7472_.
     */
    public final SimpleContainer inventory = new SimpleContainer(this.inventoryCount());
    /**
     * Set to 1 at the end of the first gear setup in m_6518_ and saved as NewSpawn, so a later
     * m_6518_ call on the same entity does not roll its gear again.
     */
    public int newSpawn;
    /**
     * Ticks left before a shield may be raised. m_8107_ counts it down. disableShield and
     * disableShieldTry raise it to at least 100, and disableShieldBreak raises it to at least the
     * break strength.
     */
    public int shieldCoolDown;
    public ResurrecterEntity(EntityType<? extends ResurrecterEntity> entityType, Level level) {
        super(entityType, level);
        // Door handling has three parts that work together: the 0.0F values given below for closed
        // wooden doors and unpassable rails, the flag set by applyOpenDoorsAbility, and the
        // OpenDoorGoal added in m_8099_.
        this.f_21364_ = 10;
        this.m_21530_();
        this.applyOpenDoorsAbility();
        this.m_21553_(true);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }
    @Override
    public boolean isFactionWith(Entity entity){
        if(entity instanceof LivingEntity){
            LivingEntity pEntity = (LivingEntity)entity;
            return OtherEntityFactionFind.isFactionSedimentResurrecter(pEntity);
        }
        return false;
    }
    @Override
    public String getFactionTypeName() {
        return "sediment_resurrecter";
    }
    @Override
    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }
    protected ItemStack addToInventory(ItemStack itemStack) {
        return this.inventory.m_19173_(itemStack);
    }
    protected boolean canAddToInventory(ItemStack stack) {
        return this.inventory.m_19183_(stack);
    }
    @Override
    public ItemStack m_255207_(ItemStack pStack) {
        // The target slot comes from Mob.m_147233_ for the offered stack. The swap is allowed only
        // if m_7808_, which defers to InventoryEntity.canReplaceCurrentItem, prefers the new stack
        // over what is in that slot.
        EquipmentSlot equipmentslot = Mob.m_147233_(pStack);
        ItemStack itemstack = this.m_6844_(equipmentslot);
        boolean flag = this.m_7808_(pStack, itemstack);
        // A stack whose slot passes m_254934_ but loses to the current item is offered to the main
        // hand instead, and is then accepted only if the main hand is empty.
        if (equipmentslot.m_254934_() && !flag) {
            equipmentslot = EquipmentSlot.MAINHAND;
            itemstack = this.m_6844_(equipmentslot);
            flag = itemstack.m_41619_();
        }
        // Nothing is equipped when the swap was refused or m_7252_ rejects the stack; in both
        // cases the empty stack is returned.
        if (!flag || !this.m_7252_(pStack)) {
            return ItemStack.f_41583_;
        } else {
            double d0 = this.m_21519_(equipmentslot);
            // The displaced item is kept in the inventory when it fits and dropped into the world
            // otherwise; an empty slot drops nothing.
            if (this.canAddToInventory(itemstack)) {
                this.addToInventory(itemstack);
            } else if (!itemstack.m_41619_()) {
                this.m_19983_(itemstack);
            }
            // Only one item is split off for a slot passing m_254934_. Offering a stack of 5
            // equips 1, leaves 4 in pStack and returns the single equipped item.
            if (equipmentslot.m_254934_() && pStack.m_41613_() > 1) {
                ItemStack itemstack1 = pStack.m_255036_(1);
                this.m_21468_(equipmentslot, itemstack1);
                return itemstack1;
            } else {
                this.m_21468_(equipmentslot, pStack);
                return pStack;
            }
        }
    }
    @Override
    protected boolean m_7808_(ItemStack pCandidate, ItemStack pExisting) {
        return InventoryEntity.canReplaceCurrentItem(this, pCandidate, pExisting);
    }
    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
    }
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob's defaults and overrides five attributes with fixed values; none depends
        // on difficulty or on the subclass.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22276_, 30.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 0.00000D);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 35.0D);
        return builder;
    }
    @Override
    protected void m_7472_(DamageSource pRecentlyHit, int pLooting, boolean pAllowDrops) {
        super.m_7472_(pRecentlyHit, pLooting, pAllowDrops);
        // After the normal death drops, every stack the inventory hands back is dropped, so items
        // picked up during life return to the world.
        this.inventory.m_19195_().forEach(this::m_19983_);
        Entity entity = pRecentlyHit.m_7639_();
        // When the killer is a creeper passing m_32313_, the creeper is updated through m_32314_
        // and the RESURRECTER_HEAD item is dropped.
        if (entity instanceof Creeper creeper) {
            if (creeper.m_32313_()) {
                creeper.m_32314_();
                this.m_19998_(BravirenVillageItems.RESURRECTER_HEAD.get());
            }
        }
    }
    private void applyOpenDoorsAbility() {
        // The cast holds because m_6037_ builds a GroundPathNavigation. This runs only from the
        // constructor, before m_8107_ can swap in an AmphibiousPathNavigation.
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation) this.m_21573_()).m_26477_(true);
        }
    }
    @Override
    protected void m_8099_() {
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        // SedimentLordEntity instances take this branch and get only SedimentLordMeleeAttackGoal,
        // without the weapon, spell and follow goals used by plain Resurrecters.
        if(this instanceof SedimentLordEntity sedimentLordEntity){
            this.f_21345_.m_25352_(1, new SedimentLordMeleeAttackGoal(sedimentLordEntity, 1.40D, true));
        }else {
            // Every weapon and spell goal is registered at priority 1 whatever is held at spawn.
            // The plain melee goal sits below them at 2 and following the lord at 3.
            this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
            this.f_21345_.m_25352_(1, new BravirenMainSpellAttackGoal(this, this.getSpellLevel(), 60, 240, 0.5f));
            this.f_21345_.m_25352_(1, new BravirenAddSpellAttackGoal(this, this.getSpellLevel(), 180, 240, 0.5f));
            this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5D, 15.0F, this.meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2D, true, this.meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5D, 15.0F, this.meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5D, 15.0F, this.meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal(this, 0.5D, 20, 15.0F));
            this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this, 1.0D, 15.0F));
            this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4D, 40, 12.0F));
            this.f_21345_.m_25352_(1, new BravirenRangedJavelinAttackGoal(this, 1.0D, 60, 12.0F, this.meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenSpearUseGoal(this, 1.0D, 1.0D, 10.0F, 2.0F));
            this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.1D, true));
            this.f_21345_.m_25352_(3, new FollowSedimentLordGoal(this, 1.1000000238418579D));
        }
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Helping the same faction, helping allies and retaliating share priority 1, and
        // ResurrecterAttackTargetGoal has 2. The lambdas accept any LivingEntity, so the actual
        // filtering happens inside those goals.
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, helper -> helper instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, helper -> helper instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new ResurrecterAttackTargetGoal<>(this, LivingEntity.class, false));
    }
    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // The main hand is used unless it is empty or holds a melee weapon while the offhand is
        // filled. For example, a sword in the main hand and a bow in the offhand fires the bow.
        ItemStack useItem = this.m_21205_();
        if((this.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) && !this.m_21206_().m_41619_()){
            useItem = this.m_21206_();
        }
        // The four kind checks are separate ifs, so the chosen item fires once for each kind it
        // matches in a single call.
        if(InventoryEntity.isRangeJavelin(useItem)){
            useTridentShoot(this, target,1.6F);
        }
        if(InventoryEntity.isBow(useItem)){
            useBowShoot(this, target, distanceFactor, this.getBowLevel(), 20);
        }
        if(InventoryEntity.isThrow(useItem)){
            useThrowShoot(this, target);
            // Pitch is 0.4 divided by a random value from 0.8 up to 1.2, which gives about 0.33 to
            // 0.5. No sound plays while m_20067_ is true.
            if (!this.m_20067_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }
        if(InventoryEntity.isCrossbow(useItem)){
            useCrossbowShoot(this, 3.15F);
        }
        // When the range game rule is registered and on, bows and tridents lose 1 durability per
        // shot through m_41622_, with a MAINHAND break callback.
        if(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK) && (useItem.m_41720_() instanceof BowItem || useItem.m_41720_() instanceof TridentItem)){
            useItem.m_41622_(1, this, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        }
    }
    @Override
    public ItemStack m_6298_(ItemStack pProjectileWeapon) {
        // The weapon's own predicate decides what counts as ammunition. The main hand wins, then
        // the offhand, then the first matching inventory slot. The result of
        // ProjectileWeaponItem.m_43010_ is kept only if all of these miss.
        if (pProjectileWeapon.m_41720_() instanceof ProjectileWeaponItem projectileWeaponItem) {
            Predicate<ItemStack> predicate = projectileWeaponItem.m_6442_();
            ItemStack itemstack =  ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(this.m_21205_())) {
                itemstack = this.m_21205_();
            } else if (predicate.test(this.m_21206_())) {
                itemstack =this.m_21206_();
            } else {
                for(int i = 0; i < this.inventoryCount(); ++i) {
                    ItemStack itemstack1 = this.mobInventory().m_8020_(i);
                    if (predicate.test(itemstack1)) {
                        itemstack = itemstack1;
                        break;
                    }
                }
            }
            // An empty result becomes a fresh stack of Items.f_42412_, so a projectile weapon
            // always gets a stack back. Any other item gets the empty stack.
            return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
        }
        return ItemStack.f_41583_;
    }

    @Override
    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    @Override
    public void m_6136_(boolean pIsCharging) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, pIsCharging);
    }

    @Override
    public void m_5811_(LivingEntity pTarget, ItemStack pCrossbowStack, Projectile pProjectile, float pProjectileAngle) {
        // Crossbows of the ItemToolBaseCrossbow type give their own speed through m_40945_. Any
        // other crossbow uses 3.15F, the same value m_6504_ passes to useCrossbowShoot.
        this.m_32322_(this, pTarget, pProjectile, pProjectileAngle, pCrossbowStack.m_41720_() instanceof ItemToolBaseCrossbow toolBaseCrossbow ? toolBaseCrossbow.m_40945_(pCrossbowStack) : 3.15F);
    }

    @Override
    public void m_32322_(LivingEntity arrowAtr, LivingEntity itemstack, Projectile entity1, float angle, float velocity) {
        // Aim is built from the horizontal distance d2 to the target. d3 aims at a third of the
        // target's height and adds 10% of d2 as lift, so a target 20 blocks away is aimed 2 blocks
        // higher.
        double d0 = itemstack.m_20185_() - arrowAtr.m_20185_();
        double d1 = itemstack.m_20189_() - arrowAtr.m_20189_();
        double d2 = Math.sqrt(d0 * d0 + d1 * d1);
        double d3 = itemstack.m_20227_(0.3333333333333333D) - entity1.m_20186_() + d2 * 0.1D;
        Vector3f vector3f = this.m_252851_(arrowAtr, new Vec3(d0, d3, d1), angle);
        // Spread is max(0, 20 - bow level) / 5. The default bow level of 15 gives 1.0, level 10
        // gives 2.0, and level 20 or more gives no spread.
        entity1.m_6686_(vector3f.x(), vector3f.y(), vector3f.z(), velocity, Math.max(0, 20 - this.getBowLevel()) / 5.0F);
        arrowAtr.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (arrowAtr.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    @Override
    public void m_5847_() {
        // Resets f_20891_ to 0; m_7562_ raises the same field while m_213856_ is above 0.5.
        this.f_20891_ = 0;
    }

    @Override
    public AbstractArrow getCustomArrow(ItemStack itemStack, float velocity) {
        return ProjectileUtil.m_37300_(this, itemStack, velocity);
    }

    @Override
    public boolean m_5886_(ProjectileWeaponItem weaponItem) {
        // Accepts bows and crossbows even where super would refuse them, so both ranged goals can
        // use their weapons.
        return weaponItem instanceof BowItem || weaponItem instanceof CrossbowItem || super.m_5886_(weaponItem);
    }
    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.RESURRECTER_AMBIENT;
    }
    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.RESURRECTER_DEATH;
    }
    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // When m_21275_ accepts the source, a vanilla sound plays instead of RESURRECTER_HURT.
        if (this.m_21275_(damageSource)) {
            return SoundEvents.f_12346_;
        } else {
            return BravirenVillageSounds.RESURRECTER_HURT;
        }
    }
    @Override
    public void m_7023_(Vec3 travelVector) {
        // In water or lava, and only while m_21515_ holds, movement is done here: input is
        // applied, the mob moves, and velocity is cut to 80% each tick, so a speed of 1.0 falls to
        // 0.8, then 0.64.
        if (this.m_21515_() && (this.m_20069_() || this.m_20077_())) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8D));
            // Without a target, a downward push of 0.005 is added each tick, so an idle mob sinks
            // slowly instead of keeping its height.
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }
    }

    @Override
    protected boolean m_8028_() {
        return false;
    }
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }
    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
    @Override
    public float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Eye height is 0.96 for babies and 1.8 otherwise; m_7350_ calls m_6210_ whenever the baby
        // flag changes.
        return this.m_6162_() ? 0.96F : 1.8F;
    }
    @Override
    protected AABB m_292684_() {
        // While riding, the box also spans the vehicle's horizontal extent, but its bottom and top
        // stay the mob's own.
        Entity entity = this.m_20202_();
        AABB axisalignedbb;
        if (entity != null) {
            AABB axisalignedbb1 = entity.m_20191_();
            AABB axisalignedbb2 = this.m_20191_();
            axisalignedbb = new AABB(Math.min(axisalignedbb2.f_82288_, axisalignedbb1.f_82288_), axisalignedbb2.f_82289_, Math.min(axisalignedbb2.f_82290_, axisalignedbb1.f_82290_), Math.max(axisalignedbb2.f_82291_, axisalignedbb1.f_82291_), axisalignedbb2.f_82292_, Math.max(axisalignedbb2.f_82293_, axisalignedbb1.f_82293_));
        } else {
            axisalignedbb = this.m_20191_();
        }
        // The box is widened on x and z by sqrt(2.04) - 0.6, about 0.83, then by 0.5 on every
        // axis. That adds about 1.33 on each horizontal side and 0.5 above and below.
        axisalignedbb = axisalignedbb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F);
        return axisalignedbb.m_82377_(0.5D, 0.5D, 0.5D);
    }
    @Override
    public boolean m_217066_(LivingEntity target) {
        // A target is in melee reach whenever its box touches the widened box from m_292684_.
        return this.m_292684_().m_82381_(target.m_20191_());
    }

    @Override
    protected Vector3f m_292594_(Entity pVehicle, EntityDimensions pDimensions, float pScale) {
        // Plain Resurrecters return pDimensions.f_20378_ plus 0.0625 times pScale;
        // SedimentLordEntity returns f_20378_ alone.
        if(!(this instanceof SedimentLordEntity)) {
            return new Vector3f(0.0F, pDimensions.f_20378_ + 0.0625F * pScale, 0.0F);
        }else {
            return new Vector3f(0.0F, pDimensions.f_20378_, 0.0F);
        }
    }

    @Override
    protected float m_292595_(Entity pVehicle) {
        // Offsets are 0 for SedimentLordEntity. For other Resurrecters this one is -0.7F, and
        // getMyRidingOffset gives -0.45, or 0 for babies.
        if(!(this instanceof  SedimentLordEntity)){
            return -0.7F;
        }
        return 0F;
    }
    public double getMyRidingOffset() {
        if(!(this instanceof SedimentLordEntity)){
            return this.m_6162_() ? 0.0D : -0.45D;
        }else {
            return 0D;
        }
    }
    @Override
    public boolean helpAllSameFaction(){
        // Returns true only inside the anger window from isAngryTick(), which the hurt and push
        // handlers open for 3600 ticks.
        return this.isAngryTick();
    }

    @Override
    public boolean helpByAllSameFaction(){
        return true;
    }

    @Override
    public boolean helpSameType(){
        return false;
    }

    @Override
    public boolean canBeHelp(Entity entity){
        return entity instanceof SedimentLordEntity;
    }

    /**
     * 1 means a shield may be raised and 0 means not. m_8107_ keeps it in step with shieldCoolDown
     * each tick, and it is saved as ShieldCanUse.
     */
    public int shieldCanUse = 1;
    /**
     * Set to 3600 when this mob is pushed by a qualifying living entity, or when it or a nearby
     * Resurrecter that passes the team filter is hurt. It is saved as AngryTick.
     */
    public int angryTick;
    public boolean isAngryTick(){
        // Anger counts only while angryTick is positive and f_20919_ is not above 0; both the
        // particles in m_8107_ and helpAllSameFaction read this.
        return this.angryTick > 0 && this.f_20919_ <= 0;
    }
    @Override
    public boolean shieldCanUse() {
        return shieldCanUse == 1 && shieldCoolDown <= 0;
    }
    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY_ID);
    }
    public void m_6863_(boolean pIsBaby) {
        this.m_20088_().m_135381_(DATA_BABY_ID, pIsBaby);
    }
    public int getCombatStyle(){
        return this.m_20088_().m_135370_(COMBAT_STYLE);
    }
    public void setCombatStyle(int combatStyle){
        this.m_20088_().m_135381_(COMBAT_STYLE, combatStyle);
    }

    public boolean isUseSelfNotStringSpellList() {
        return this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }
    public void setUseSelfNotStringSpellList(boolean combatStyle){
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, combatStyle);
    }
    @Override
    public SimpleContainer mobInventory() {
        return this.inventory;
    }
    @Override
    public int inventoryCount() {
        // Fixed at 8. The inventory field is sized from this as the field is initialised, so an
        // override in a subclass runs before that subclass's own fields are set.
        return 8;
    }
    @Override
    public boolean isCanChangeInventory() {
        return this.m_20088_().m_135370_(CAN_CHANGE_INVENTORY);
    }
    public void setCanChangeInventory(boolean canChangeInventory){
        this.m_20088_().m_135381_(CAN_CHANGE_INVENTORY, canChangeInventory);
    }
    @Override
    public boolean isCanChangeMeleeOrRange() {
        return this.m_20088_().m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }
    public void setCanChangeMeleeOrRange(boolean isCanChangeMeleeOrRange){
        this.m_20088_().m_135381_(CAN_CHANGE_MELEE_OR_RANGE, isCanChangeMeleeOrRange);
    }
    /**
     * NonCombatEmptyWeapon, NonCombatEmptyShield and changeInventoryCooldownTick only forward to
     * the synced getters below.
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
    public void setNoCombatEmptyWeapon(boolean isNoCombatEmptyWeapon){
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_WEAPON, isNoCombatEmptyWeapon);
    }

    public boolean isNoCombatEmptyShield() {
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_SHIELD);
    }
    public void setNoCombatEmptyShield(boolean isNoCombatEmptyShield){
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_SHIELD, isNoCombatEmptyShield);
    }

    public int getChangeInventoryCooldownTick() {
        return this.m_20088_().m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }
    public void setChangeInventoryCooldownTick(int changeInventoryCooldownTick){
        this.m_20088_().m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, changeInventoryCooldownTick);
    }
    @Override
    public void SpellUseAfterAttack(String string, MagicType mainSpell, MagicType addSpell){
        if (!this.m_9236_().m_5776_()) {
            setSpellTick(10);
        }
    }
    @Override
    public List<SpellTypeInterface> SelfMainSpellList(){
        return new ArrayList<>();
    }

    @Override
    public List<SpellTypeInterface> SelfAddSpellList(){
        return new ArrayList<>();
    }
    /**
     * A plain field, not synced, saved as SpellLevel; the spell goals in m_8099_ receive
     * getSpellLevel() when they are constructed.
     */
    public int spellLevel = 1;
    @Override
    public int getSpellLevel(){
        return this.spellLevel;
    }
    @Override
    public void setSpellTick(int spellTick){
        this.m_20088_().m_135381_(SPELL_TICK, spellTick);
    }
    @Override
    public int getSpellTick(){
        return this.m_20088_().m_135370_(SPELL_TICK);
    }
    @Override
    public void setBowLevel(int bowLevel){
        this.m_20088_().m_135381_(BOW_LEVEL, bowLevel);
    }
    @Override
    public int getBowLevel(){
        return this.m_20088_().m_135370_(BOW_LEVEL);
    }

    @Override
    public void setShieldLevel(int shieldLevel){
        this.m_20088_().m_135381_(SHIELD_LEVEL, shieldLevel);
    }
    @Override
    public int getShieldLevel(){
        return this.m_20088_().m_135370_(SHIELD_LEVEL);
    }
    @Override
    public boolean isMagicUseStyle(){
        return this.getSpellTick() > 0;
    }

    @Override
    public boolean isSpellHumanoid(){
        return true;
    }
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Every synced value and plain counter is written under its own key; each key name must
        // match the read in m_7378_.
        pCompound.m_128405_("SpellLevel", spellLevel);
        pCompound.m_128405_("SpellTick", this.getSpellTick());
        pCompound.m_128405_("BowLevel", this.getBowLevel());
        pCompound.m_128405_("ShieldLevel", this.getShieldLevel());
        pCompound.m_128405_("CombatStyle", this.getCombatStyle());
        pCompound.m_128379_("UseSelfNotStringSpellList", this.isUseSelfNotStringSpellList());
        pCompound.m_128379_("IsNoCombatEmptyWeapon", this.isNoCombatEmptyWeapon());
        pCompound.m_128379_("IsNoCombatEmptyShield", this.isNoCombatEmptyShield());
        pCompound.m_128405_("ChangeInventoryCooldownTick", this.getChangeInventoryCooldownTick());
        pCompound.m_128379_("IsCanChangeInventory", this.isCanChangeInventory());
        pCompound.m_128379_("IsCanChangeMeleeOrRange", this.isCanChangeMeleeOrRange());
        pCompound.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        pCompound.m_128405_("ShieldCanUse", this.shieldCanUse);
        pCompound.m_128405_("NewSpawn", this.newSpawn);
        pCompound.m_128405_("AngryTick", this.angryTick);
        pCompound.m_128379_("IsBaby", this.m_6162_());
        this.m_252802_(pCompound);
    }
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Keys missing from the tag read as 0 or false, which overrides the defaults from m_8097_.
        // For example, a tag without BowLevel leaves the bow level at 0, which gives a spread of
        // 4.0 in m_32322_.
        this.spellLevel = pCompound.m_128451_("SpellLevel");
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
        this.newSpawn = pCompound.m_128451_("NewSpawn");
        this.angryTick = pCompound.m_128451_("AngryTick");
        // The baby flag is set through m_6863_, so the change reaches m_7350_ like any other.
        this.m_6863_(pCompound.m_128471_("IsBaby"));
        this.m_253224_(pCompound);
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults are no spell window, bow level 15 (spread 1.0 in m_32322_), shield level 1
        // (disableShield always fires, disableShieldTry 15% of the time), combat style 1 and a
        // change-inventory cooldown of 50.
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
    public void m_7350_(EntityDataAccessor<?> pKey) {
        // Only the baby flag needs extra work: m_6210_ runs for it before the usual handling in
        // super.
        if (DATA_BABY_ID.equals(pKey)) {
            this.m_6210_();
        }
        super.m_7350_(pKey);
    }
    @Override
    protected PathNavigation m_6037_(Level pLevel) {
        return new GroundPathNavigation(this, pLevel);
    }
    /**
     * Records which pair of movement objects is installed, so m_8107_ rebuilds them only when
     * m_20069_ changes, not on every tick.
     */
    public boolean isLandNavigatorType = true;
    @Override
    public void m_8107_() {
        super.m_8107_();
        // A roll of exactly 1 out of 0 to 899 gives on average one m_5634_(3.0F) call per 900
        // ticks, and only while f_20919_ is 0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }
        this.m_21203_();
        this.m_7562_();
        // SPELL_TICK is counted down only on the server and never below 0; clients receive the
        // result through the synced value.
        if (!this.m_9236_().m_5776_()) {
            setSpellTick(Math.max(0, getSpellTick() - 1));
        }
        // While the cooldown runs, the flag is held at 0. On the tick it reaches 0, the next check
        // sets the flag back to 1, so a cooldown of 100 blocks the shield for 100 ticks.
        if (this.shieldCoolDown > 0) {
            this.shieldCoolDown--;
            shieldCanUse = 0;
        }

        if (shieldCoolDown <= 0) {
            shieldCanUse = 1;
        }
        // A target that fails m_6084_, or a player passing m_7500_ or m_5833_, is dropped at once
        // instead of being left to the target goals.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())))) {
            this.m_6710_(null);
        }

        // While angry, particles appear on about half of the server ticks, 3 at a time near the
        // body.
        if(this.isAngryTick() && this.m_9236_() instanceof ServerLevel serverLevel1 && (this.m_217043_().m_216339_(1, 20) < 10)){
            serverLevel1.m_8767_(ParticleTypes.f_123760_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 3, 0.0F, 0.0F, 0.0F, 0.0F);
        }
        Main.destroyRides(this);
        // Plain Resurrecters raise shields through the shared useBlockingItem. SedimentLordEntity
        // uses the inline rules below, trying an offhand shield first and a main-hand shield only
        // when the offhand test fails.
        if(!(this instanceof SedimentLordEntity)){
            useBlockingItem(this);
        }else {
            // A shield is raised only when shieldCanUse() holds, the other hand has no bow or
            // crossbow, no other item is in use and f_20921_ is not above 0. If the shield is
            // already in use, nothing new starts.
            if (this.shieldCanUse() && notBowCrossbow(this, InteractionHand.MAIN_HAND) && this.m_21206_().m_41720_() instanceof ShieldItem && (!this.m_6117_() || this.m_21211_().m_41720_() instanceof ShieldItem) && this.f_20921_ <= 0.0F) {
                if (!this.m_6117_()) {
                    this.m_6672_(InteractionHand.OFF_HAND);
                }
            } else {
                if (this.shieldCanUse() && notBowCrossbow(this, InteractionHand.OFF_HAND) && this.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ShieldItem && (!this.m_6117_() || this.m_21211_().m_41720_() instanceof ShieldItem) && this.f_20921_ <= 0.0F) {
                    if (!this.m_6117_()) {
                        this.m_6672_(InteractionHand.MAIN_HAND);
                    }
                }
            }
        }
        changeInventory(this);
        // Entering water installs SmoothSwimmingMoveControl and AmphibiousPathNavigation, and
        // leaving it restores MoveControl and GroundPathNavigation; new objects are built only at
        // each switch.
        if (this.m_20069_() && isLandNavigatorType) {
            this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 0.2F, true);
            this.f_21344_ = new AmphibiousPathNavigation(this, this.m_9236_());
            isLandNavigatorType = false;
        }
        if (!this.m_20069_() && !isLandNavigatorType) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigation(this, this.m_9236_());
            isLandNavigatorType = true;
        }
        // push up out of the water when swimming against a solid path target or toward a grounded target
        if(this.m_21573_().m_26570_() != null && !this.m_21573_().m_26571_()){
            BlockState blockState = this.m_9236_().m_8055_(this.m_21573_().m_26570_().m_77406_());
            // The empty branch skips the push when the mob is not in water. It also skips it when
            // the path block has an empty fluid state or passes m_60795_ while the target is
            // missing or not on the ground.
            if(((blockState.m_60819_().m_76178_() || blockState.m_60795_()) && (this.m_5448_() == null || !this.m_5448_().m_20096_())) || !this.m_20069_()){
            }else {
                // Only while f_19862_ is set, 18 particle calls are made and 0.25 is added to
                // vertical velocity, on each tick this holds.
                if(this.f_19862_){
                    for (int i=0; i < 18 ; i++){
                        if(this.m_9236_() instanceof ServerLevel serverLevel1){
                            serverLevel1.m_8767_(ParticleTypes.f_123795_, this.m_20208_(0.5D), this.m_20186_() + 0.5D, this.m_20262_(0.5D), 0, (this.m_217043_().m_188501_() - 0.5D) * 0.2F, 0.2D, (this.m_217043_().m_188501_() - 0.5D) * 0.2F, 0.5D);
                        }
                    }
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.25D, 0.0D));
                }
            }
        }
    }
    protected void m_7562_() {
        // The addition happens on each call while m_213856_ is above 0.5; m_5847_ clears the same
        // field.
        float f = this.m_213856_();
        if (f > 0.5F) {
            this.f_20891_ += (float)(1.1D);
        }
    }
    @Override
    protected void m_7324_(Entity pEntity) {
        // The empty branch lists the pushes that cause no anger: this mob passing m_21525_ or
        // m_5912_, non-living entities, other Resurrecters, entities of type EntityType.f_20549_,
        // creative or spectator players, and entities passing m_5833_. Any other push sets 3600
        // ticks of anger.
        if (this.m_21525_() || this.m_5912_() || !(pEntity instanceof LivingEntity) || pEntity instanceof ResurrecterEntity || pEntity.m_6095_() == EntityType.f_20549_ || (pEntity instanceof ServerPlayer serverPlayer && (serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE || serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR)) || pEntity.m_5833_()) {
        }else {
            this.angryTick = 3600;
        }
        super.m_7324_(pEntity);
    }
    @Override
    public boolean m_7327_(Entity entityIn) {
        // Durability is charged only after a successful hit and only when the melee game rule is
        // registered and on; the main-hand item then loses 1 per hit.
        boolean flag = super.m_7327_(entityIn);
        if (flag) {
            if(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                ItemStack itemstack = this.m_21205_();
                itemstack.m_41622_(1, this, (entity) -> {
                    entity.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
        return flag;
    }
    @Override
    protected void m_6728_(LivingEntity pTarget) {
        // After super, shield pressure comes in three steps. A BreakShieldEntity attacker applies
        // its break strength. A weapon that can disable shields, or an attacker passing m_213824_,
        // triggers the level-based roll in disableShield. Every blocked hit also rolls
        // disableShieldTry.
        super.m_6728_(pTarget);
        if(pTarget instanceof BreakShieldEntity breakShieldEntity){
            this.disableShieldBreak(breakShieldEntity.getShieldBreakStrength());
        }

        if (pTarget.m_21205_().canDisableShield(this.f_20935_, this, pTarget) || pTarget.m_213824_()) {
            this.disableShield();
        }
        this.disableShieldTry();
    }
    public boolean isDamageSourceBlocks(DamageSource pDamageSource){

        // A hit is blockable only when the source has a position, is not in the
        // DamageTypeTags.f_276146_ tag and is not an arrow with m_36796_ above 0.
        Entity entity = pDamageSource.m_7640_();
        boolean flag = entity != null && entity instanceof AbstractArrow abstractarrow && abstractarrow.m_36796_() > 0;
        Vec3 vec3 = pDamageSource.m_7270_();
        if (!pDamageSource.m_269533_(DamageTypeTags.f_276146_) && !flag && vec3 != null) {
            Vec3 vec31 = this.m_20171_(0.0F, this.m_6080_());
            // vec32 points from the source toward this mob, flattened and normalised, and a
            // negative dot product with the look vector means the source is in front. For example,
            // looking along +z with the source 5 blocks ahead gives (0,0,-1) and a dot product of
            // -1, so the result is true.
            Vec3 vec32 = vec3.m_82505_(this.m_20182_());
            vec32 = new Vec3(vec32.f_82479_, 0.0D, vec32.f_82481_).m_82541_();
            return vec32.m_82526_(vec31) < 0.0D;
        } else {
            return false;
        }
    }

    @Override
    protected void m_7909_(float pDamage) {
        // Shields wear only for hits of 3.0 or more, costing 1 + floor(damage), so 5.5 damage
        // costs 6 durability.
        if(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK) && this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && pDamage >= 3.0F) {
            int i = 1 + Mth.m_14143_(pDamage);
            InteractionHand interactionhand = this.m_7655_();
            this.f_20935_.m_41622_(i, this, (entity) -> {
                entity.m_21190_(interactionhand);
            });
            // When the shield is used up, its hand slot is emptied, f_20935_ is cleared so the
            // item in use no longer refers to that stack, and a break sound plays.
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
    public void disableShield(){
        // The chance is 1 - (level - 1) x 0.2. Level 1 always fires, level 3 fires 60% of the
        // time, and level 6 or more gives 0, which fires only on a roll of exactly 0.
        if(this.m_217043_().m_188501_() <= (1.0F - (this.getShieldLevel() - 1) * 0.20F)){
            // The cooldown is raised to 100 but never lowered, so a longer cooldown already
            // running is kept.
            if(this.shieldCoolDown < 100){
                this.shieldCoolDown = 100;
            }
            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }
    public void disableShieldTry(){
        // The chance is 0.15 - (level - 1) x 0.05: 15% at level 1, 10% at level 2, and 0 from
        // level 4.
        if(this.m_217043_().m_188501_() <= (0.15D - (this.getShieldLevel() - 1) * 0.05F)){
            if(this.shieldCoolDown < 100){
                this.shieldCoolDown = 100;
            }
            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    public void disableShieldBreak(final int stunVolume){
        // A strength of 0 does nothing. Otherwise the cooldown becomes at least the strength, so a
        // strength of 60 against a running 100 keeps 100, and a raised shield is lowered through
        // m_5810_.
        if(stunVolume == 0){
            return;
        }
        if(this.shieldCoolDown < stunVolume){
            this.shieldCoolDown = stunVolume;
        }
        this.shieldCanUse = 0;
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }
    @Override
    protected void m_6472_(DamageSource damageSource, float amount) {
        // With the armor game rule on, each worn ArmorItem loses amount / 4, at least 1, truncated
        // to an int. 10 damage costs 2 per piece and 2 damage costs 1.
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK) && amount >= 0.0F) {
            amount = amount / 4.0F;
            if (amount < 1.0F) {
                amount = 1.0F;
            }
            ItemStack head = this.m_6844_(EquipmentSlot.HEAD);
            ItemStack chest = this.m_6844_(EquipmentSlot.CHEST);
            ItemStack legs = this.m_6844_(EquipmentSlot.LEGS);
            ItemStack boots = this.m_6844_(EquipmentSlot.FEET);
            // For the f_268468_ damage type, nothing wears when the head item passes m_41475_ or
            // the source is in DamageTypeTags.f_268490_.
            if (damageSource.m_276093_(DamageTypes.f_268468_) && (head.m_41720_().m_41475_() || damageSource.m_269533_(DamageTypeTags.f_268490_))) {
                return;
            } else {
                if (head.m_41720_() instanceof ArmorItem) {
                    head.m_41622_((int) amount, this, (entity) -> {
                        entity.m_21166_(EquipmentSlot.HEAD);
                    });
                }
                if (chest.m_41720_() instanceof ArmorItem) {
                    chest.m_41622_((int) amount, this, (entity) -> {
                        entity.m_21166_(EquipmentSlot.CHEST);
                    });
                }
                if (legs.m_41720_() instanceof ArmorItem) {
                    legs.m_41622_((int) amount, this, (entity) -> {
                        entity.m_21166_(EquipmentSlot.LEGS);
                    });
                }
                if (boots.m_41720_() instanceof ArmorItem) {
                    boots.m_41622_((int) amount, this, (entity) -> {
                        entity.m_21166_(EquipmentSlot.FEET);
                    });
                }
            }
        }
    }
    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // Damage types f_268493_ and f_268641_ are reported as invulnerable; every other source
        // follows super.
        if(damageSource.m_276093_(DamageTypes.f_268493_) || damageSource.m_276093_(DamageTypes.f_268641_)){
            return true;
        }
        return super.m_6673_(damageSource);
    }
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources this mob is invulnerable to skip the alarm. Otherwise every ResurrecterEntity in
        // a 32-block box is angered for 3600 ticks, including this mob, because m_7307_ returns
        // true for itself. If either side has a team, the other is kept only when allied.
        if (this.m_6673_(source)) {
            return super.m_6469_(source, amount);
        } else {
            List<ResurrecterEntity> list = this.m_9236_().m_45976_(ResurrecterEntity.class, this.m_20191_().m_82377_(32D, 32D, 32D));
            list.removeIf((e) -> {
                return (e.m_5647_() != null || this.m_5647_() != null) && !this.m_7307_(e);
            });
            for (ResurrecterEntity entity : list) {
                if(entity == null || this.m_20270_(entity) > 64.0F){
                    continue;
                }
                entity.angryTick = 3600;
            }
            return super.m_6469_(source, amount);
        }
    }
    @Override
    public boolean m_7307_(Entity pEntity) {
        // Beyond super's rules, faction members count as allies only when neither has a team; a
        // team on either side leaves the answer to super.
        if (pEntity == null){
            return false;
        } else if (pEntity == this) {
            return true;
        } else if (super.m_7307_(pEntity)) {
            return true;
        } else {
            if(pEntity instanceof LivingEntity && EntityFactionFind.isFaction(this, (LivingEntity)pEntity)){
                return this.m_5647_() == null && pEntity.m_5647_() == null;
            }
        }
        return false;
    }
    @Override
    public boolean m_6779_(LivingEntity pOther) {
        // Faction members that share a team, or where both have none, refuse each other as
        // targets; a mismatch in teams falls back to super.
        if ((this.m_5647_() == null && pOther.m_5647_() == null || this.m_5647_() == pOther.m_5647_()) && EntityFactionFind.isFaction(this, pOther)) {
            return false;
        } else {
            return super.m_6779_(pOther);
        }
    }
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        SpawnGroupData ilivingentitydata = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        RandomSource randomsource = pLevel.m_213780_();
        // Gear is set up once: conversions and entities already marked by newSpawn skip it, and
        // newSpawn is set to 1 at the end.
        if (pReason != MobSpawnType.CONVERSION && this.newSpawn == 0) {
            this.m_213945_(randomsource, pDifficulty);
            this.m_213946_(randomsource, pDifficulty);
            // The two random floats go to createSpawnWeapon and createSpawnOffhand, which ignore
            // them in this class.
            float mainhand = this.f_19796_.m_188501_();
            float offhand = this.f_19796_.m_188501_();
            this.m_8061_(EquipmentSlot.MAINHAND, createSpawnWeapon(mainhand));
            this.m_8061_(EquipmentSlot.OFFHAND, createSpawnOffhand(offhand));
            // Plain Resurrecters start with each equipped item damaged to half its max damage plus
            // 1, so a max of 240 becomes 121 and leaves 119 uses. SedimentLordEntity keeps full
            // durability.
            if(!(this instanceof SedimentLordEntity)) {
                ItemStack head = this.m_6844_(EquipmentSlot.HEAD);
                head.m_41721_((head.m_41776_() / 2) + 1);
                ItemStack chest = this.m_6844_(EquipmentSlot.CHEST);
                chest.m_41721_((chest.m_41776_() / 2) + 1);
                ItemStack legs = this.m_6844_(EquipmentSlot.LEGS);
                legs.m_41721_((legs.m_41776_() / 2) + 1);
                ItemStack boots = this.m_6844_(EquipmentSlot.FEET);
                boots.m_41721_((boots.m_41776_() / 2) + 1);
                ItemStack mainslot = this.m_6844_(EquipmentSlot.MAINHAND);
                mainslot.m_41721_((mainslot.m_41776_() / 2) + 1);
                ItemStack offslot = this.m_6844_(EquipmentSlot.OFFHAND);
                offslot.m_41721_((offslot.m_41776_() / 2) + 1);
            }
            this.newSpawn = 1;
        }
        return ilivingentitydata;
    }
    public ItemStack createSpawnWeapon(float mainhand){
        return new ItemStack(Items.f_41852_);
    }
    public ItemStack createSpawnOffhand(float offhand){
        return new ItemStack(Items.f_41852_);
    }
}
