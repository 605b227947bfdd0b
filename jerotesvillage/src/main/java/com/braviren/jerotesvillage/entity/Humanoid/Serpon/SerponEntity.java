/*
 * Defines a flying humanoid fighter with an eight-slot inventory that can fight with melee
 * weapons, bows, crossbows, blowpipes, thrown items, spears and spells, and that takes its allies
 * from a faction and scoreboard teams. The constructor and m_8099_ set up pathing and the goals,
 * and most of the combat goals are left out for SerponCombatExecuterEntity. Each tick, m_8107_
 * counts down the spell tick, the shield cooldown and the fly counter, and it switches between
 * ground and flying move controls. A nearby allied SerponCombatExecuterEntity changes several
 * rules: the fly counter, the weakness effect, m_8100_ and helping players. Combat settings live
 * in synced data accessors that get their defaults in m_8097_ and are saved and loaded under
 * matching keys in m_7380_ and m_7378_.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.braviren.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.entity.in.FindEntity;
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
import com.braviren.braviren.goal.BravirenFlyingRandomStrollGoal;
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
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Boss.Biome.SerponCombatExecuterEntity;
import com.braviren.jerotesvillage.goal.FollowSerponCombatExecuterGoal;
import com.braviren.jerotesvillage.goal.HighNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.goal.SerponOpenDoorGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BiomeTags;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;

import org.joml.Vector3f;

/**
 * The helpers called below with no receiver (useBowShoot, useTridentShoot, useThrowShoot,
 * useCrossbowShoot, useBlockingItem, changeInventory, meleeOrRangeDistance, canReplaceCurrentItem)
 * are not declared in this class, so they come from the implemented interfaces; this class
 * supplies the state those interfaces read through its getters.
 */
public class SerponEntity extends PathfinderMob implements
        SpellUseEntity, UseDaggerEntity, ShiftKeyDownEntity, WizardEntity, UseThrowEntity, InventoryEntity,
        CrossbowAttackMob, UseCrossbowEntity, UseBowEntity, NeutralMob, RangedAttackMob, InventoryCarrier, Npc, UseShieldEntity,
        BravirenEntity, UseThrownSpearEntity, FindEntity {
    /**
     * Each accessor below is registered against SerponEntity with an Integer or Boolean serializer
     * that matches its type parameter, and each of the thirteen gets its starting value in
     * m_8097_.
     */
    private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Holds the spell tick. SpellUseAfterAttack sets it to 10 and m_8107_ lowers it by one per
     * server tick, stopping at 0, so isMagicUseStyle stays true for ten ticks after each spell.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135028_);

    /**
     * The bow level defaults to 15. m_32322_ turns it into spread as max(0, 20 - level) / 5, so
     * level 15 gives 1.0 and level 20 or higher gives 0. It is also passed to useBowShoot.
     */
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135028_);

    /**
     * The shield level defaults to 1. Higher levels lower the chance of the shield being disabled,
     * both in disableShield and in disableShieldTry.
     */
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135028_);

    /**
     * When this is false, the anonymous spear goal in m_8099_ will neither start nor continue
     * while the main hand holds SERPON_PIKE. Other spear items are not affected.
     */
    private static final EntityDataAccessor<Boolean> CAN_THROW_SERPON_PIKE = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);


    /**
     * Read by m_6162_. m_7350_ reacts to changes of this accessor, and it picks the eye height
     * (1.0 or 1.875) and the riding offset.
     */
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);

    /**
     * These three flags and the cooldown below are exposed to the inventory interfaces through
     * isCanChangeInventory, isCanChangeMeleeOrRange, NonCombatEmptyWeapon, NonCombatEmptyShield
     * and changeInventoryCooldownTick.
     */
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_INVENTORY = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_MELEE_OR_RANGE = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_WEAPON = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_SHIELD = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Defaults to 50 in m_8097_ and is saved as ChangeInventoryCooldownTick.
     */
    private static final EntityDataAccessor<Integer> CHANGE_INVENTORY_COOLDOWN_TICK = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Two move controls that m_8107_ swaps into f_21342_ every tick: the plain one only while
     * m_20096_ holds and fly is 50 or less, and the FlyingMoveControl (maximum turn 10, no
     * hovering) otherwise.
     */
    public MoveControl moveControls = new MoveControl(this);
    public MoveControl moveFlyControls = new FlyingMoveControl(this, 10, false);
    public SerponEntity(EntityType<? extends SerponEntity> entityType, Level level) {
        super(entityType, level);
        // Path settings follow: LAVA gets 8.0, and the fire types, closed wooden doors and
        // unpassable rails get 0.0 through m_21441_.
        this.f_21364_ = 10;
        this.m_274367_(5.1F);
        // Changes the navigation only when GoalUtils.m_26894_ accepts this mob.
        applyOpenDoorsAbility();
        this.m_21553_(true);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0f);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0f);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);

    }

    /**
     * Matches the FlyingPathNavigation from m_6037_ and the flying move control used during most
     * of the fly cycle.
     */
    @Override
    public boolean isBravirenFlyingMob() {
        return true;
    }

    //faction
    public boolean isFactionWith(Entity entity)
    {
        // A non-living entity is never a faction member here; a living one counts only when
        // OtherEntityFactionFind.isFactionSerponCombatTeam accepts it.
        return entity instanceof LivingEntity livingEntity && OtherEntityFactionFind.isFactionSerponCombatTeam(livingEntity);
    }

    public String getFactionTypeName()
    {
        return "serpon_combat_team";
    }


    /**
     * Hands out the same container as mobInventory, so changes through either path hit the same
     * eight slots.
     */
    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }
    /**
     * Sized by inventoryCount(), which returns the constant 8, so it is safe to call while the
     * field is being initialised. The field is final, so the container is never swapped.
     */
    final public SimpleContainer inventory = new SimpleContainer(this.inventoryCount());
    /**
     * The return value of m_19173_ is passed back unchanged; m_255207_ ignores it.
     */
    protected ItemStack addToInventory(ItemStack itemStack) {
        return this.inventory.m_19173_(itemStack);
    }

    protected boolean canAddToInventory(ItemStack itemStack) {
        return this.inventory.m_19183_(itemStack);
    }
    /**
     * Pickup handler. It picks the slot Mob.m_147233_ gives for the stack and asks m_7808_ whether
     * the new stack should replace the current one. A stack whose slot passes m_254934_ but loses
     * that comparison falls back to the main hand, and only if m_41619_ holds for the main-hand
     * stack. The displaced item goes into the inventory when it fits, and m_19983_ gets it
     * otherwise. It returns the stack it equipped, or ItemStack.f_41583_ when nothing was
     * equipped.
     */
    public ItemStack m_255207_(ItemStack pickedStack) {
        EquipmentSlot equipmentslot = Mob.m_147233_(pickedStack);
        ItemStack itemstack = this.m_6844_(equipmentslot);
        boolean replace = this.m_7808_(pickedStack, itemstack);
        // Fallback case. replace becomes whatever m_41619_ reports for the main-hand stack, so a
        // held weapon is never swapped out for something that lost the comparison in its own slot.
        if (equipmentslot.m_254934_() && !replace) {
            equipmentslot = EquipmentSlot.MAINHAND;
            itemstack = this.m_6844_(equipmentslot);
            replace = itemstack.m_41619_();
        }
        // m_7252_ must also accept the picked stack; otherwise nothing is equipped and nothing is
        // moved into the inventory.
        if ( replace && this.m_7252_(pickedStack)) {
            double d0 = this.m_21519_(equipmentslot);
            if (this.canAddToInventory(itemstack)) {
                this.addToInventory(itemstack);
            } else{
                this.m_19983_(itemstack);
            }
            // For a slot that passes m_254934_ with a stack of more than one, only the single item
            // from m_255036_(1) is equipped and returned. For example, picking up 3 equips and
            // returns a stack of 1, and the remainder is left with the caller.
            if (equipmentslot.m_254934_() && pickedStack.m_41613_() > 1) {
                ItemStack itemstack1 = pickedStack.m_255036_(1);
                this.m_21468_(equipmentslot, itemstack1);
                return itemstack1;
            }

            this.m_21468_(equipmentslot, pickedStack);


            return pickedStack;
        }
        return ItemStack.f_41583_;
    }

    public boolean m_7243_(ItemStack itemStack) {
        // Any stack that can equip to LEGS or FEET is refused outright unless
        // OtherMainConfig.SerponCanWearAllArmor is on; every other stack falls through to super.
        // The same config flag backs canUseLeggings and canUseBoots.
        if((itemStack.canEquip(EquipmentSlot.LEGS, this)  || itemStack.canEquip(EquipmentSlot.FEET, this)) && !OtherMainConfig.SerponCanWearAllArmor) {
            return false;
        }
        return super.m_7243_(itemStack);
    }

    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {

        // The comparison used at the start of m_255207_ comes entirely from the shared
        // InventoryEntity rule.
        return InventoryEntity.canReplaceCurrentItem(this, newItem, oldItem);
    }
    /**
     * The body is empty, so the call from m_6518_ adds nothing. Spawn equipment comes only from
     * createSpawnWeapon and createSpawnOffhand.
     */
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Mob.m_21552_ defaults and overrides six attributes. Each m_22268_ call
        // returns the builder, and the result is reassigned every time.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.33D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.5D);
        builder = builder.m_22268_(Attributes.f_22276_, 30.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1D);
        builder = builder.m_22268_(Attributes.f_22281_, 4.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 48.0D);
        return builder;
    }
    private void applyOpenDoorsAbility() {
        // Inside the check, the navigation from m_21573_ is cast to GroundPathNavigation before
        // m_26477_(true) is called on it.
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }

    }

    @Override
    protected void m_8099_() {

        // Goals with a lower priority number are preferred. f_21345_ gets the movement and combat
        // goals, and f_21346_ gets the target-picking goals from HurtByTargetGoal onward.
        super.m_8099_();
        this.m_21573_().m_26575_().m_77355_(true);
        this.f_21345_.m_25352_(0, new SerponOpenDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // SerponCombatExecuterEntity skips this whole block: sneaking, spells, the four magic
        // combat styles, bow, spear, throw, crossbow and following the executer. It keeps the
        // door, float, melee, look, stroll and target goals.
        if(!(this instanceof SerponCombatExecuterEntity)) {
            this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
            // getSpellLevel() and meleeOrRangeDistance() are read only once, while the goals are
            // built. Later changes to spellLevel, including the value m_7378_ loads, do not reach
            // these goal objects.
            this.f_21345_.m_25352_(1, new BravirenMainSpellAttackGoal(this, getSpellLevel(), 60, 240, 0.5F));
            this.f_21345_.m_25352_(1, new BravirenAddSpellAttackGoal(this, getSpellLevel(), 180, 240, 0.5F));

            this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5D, 15.0F, meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2D, true, meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5D, 15.0F, meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5D, 15.0F, meleeOrRangeDistance()));

            this.f_21345_.m_25352_(1, new SerponRangedAttackGoal<>(this, 0.5D, 20, 15.0F));
            // Spear throwing is further gated by CAN_THROW_SERPON_PIKE, but only when the main
            // hand holds SERPON_PIKE. The same test appears in m_8036_ and in m_8045_, so a
            // running throw also stops as soon as the flag is cleared.
            this.f_21345_.m_25352_(1, new BravirenRangedSpearAttackGoal<SerponEntity>(this, 1.0D, 60, 12.0F, meleeOrRangeDistance()) {
                @Override
                public boolean m_8036_() {
                    if(SerponEntity.this.m_21205_().m_150930_(BravirenVillageItems.SERPON_PIKE.get()) && !SerponEntity.this.isCanThrowSerponPike())
                    {
                        return false;
                    }
                    return super.m_8036_();
                }

                @Override
                public boolean m_8045_() {
                    if(SerponEntity.this.m_21205_().m_150930_(BravirenVillageItems.SERPON_PIKE.get()) && !SerponEntity.this.isCanThrowSerponPike())
                    {
                        return false;
                    }
                    return super.m_8045_();
                }
            });

            this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4D, 40, 12.0F));

            this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this, 1.0D, 15.0F));
            this.f_21345_.m_25352_(3, new FollowSerponCombatExecuterGoal(this, 1.1f));
        }
        // Added for every SerponEntity, the combat executer included, so the executer fights in
        // melee only.
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.20, true));

        // For a SerponCombatExecuterEntity, this and the other look goals stay off until
        // isTrueCome() is true. For any other SerponEntity the instanceof test fails and super
        // decides.
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F){
            @Override
            public boolean m_8036_() {
                if(SerponEntity.this instanceof SerponCombatExecuterEntity serponCombatExecuter && !serponCombatExecuter.isTrueCome())
                {
                    return false;
                }
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                if(SerponEntity.this instanceof SerponCombatExecuterEntity serponCombatExecuter && !serponCombatExecuter.isTrueCome())
                {
                    return false;
                }
                return super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, SerponEntity.class, 3.0F, 1.0F){
            @Override
            public boolean m_8036_() {
                if(SerponEntity.this instanceof SerponCombatExecuterEntity serponCombatExecuter && !serponCombatExecuter.isTrueCome())
                {
                    return false;
                }
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                if(SerponEntity.this instanceof SerponCombatExecuterEntity serponCombatExecuter && !serponCombatExecuter.isTrueCome())
                {
                    return false;
                }
                return super.m_8045_();
            }
        });
        // The stroll goal has no executer gate, so a SerponCombatExecuterEntity still wanders
        // before isTrueCome().
        this.f_21345_.m_25352_(4, new BravirenFlyingRandomStrollGoal(this,  0.8D, 10));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this){
            @Override
            public boolean m_8036_() {
                if(SerponEntity.this instanceof SerponCombatExecuterEntity serponCombatExecuter && !serponCombatExecuter.isTrueCome())
                {
                    return false;
                }
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                if(SerponEntity.this instanceof SerponCombatExecuterEntity serponCombatExecuter && !serponCombatExecuter.isTrueCome())
                {
                    return false;
                }
                return super.m_8045_();
            }
        });
        // The SerponEntity.class argument is passed to HurtByTargetGoal as the attacker type it
        // ignores, so being hit by another SerponEntity does not start this goal.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, SerponEntity.class)).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(1, (new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (living) -> living instanceof LivingEntity)));
        this.f_21346_.m_25352_(1, (new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (living) -> living instanceof LivingEntity)));
        // The predicate only filters players, but HelpPlayerGoal sets the target itself in
        // m_8056_, using the attacker it found in m_8036_.
        this.f_21346_.m_25352_(1, (new HelpPlayerGoal(LivingEntity.class, false, false, (living) -> living instanceof Player)));

        // Players are picked only when m_21674_ accepts them, which ties this goal to the anger
        // fields persistentAngerTarget and remainingPersistentAngerTime further down.
        this.f_21346_.m_25352_(3, new HighNearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, true));

    }
    /**
     * This is an inner class rather than a static one, so it can reach SerponEntity.this. It
     * defends a nearby player who has the SERPON_CREDENTIAL effect by targeting whoever that
     * player's m_21214_ returns.
     */
    class HelpPlayerGoal extends NearestAttackableTargetGoal<LivingEntity> {
        @Nullable
        private LivingEntity ownerattack;
        @Nullable
        private LivingEntity owners;
        private int timestamp;
        public HelpPlayerGoal(Class<LivingEntity> entityclass, boolean mustSee, @Nullable boolean dis, Predicate<LivingEntity> predicate) {
            super(SerponEntity.this, entityclass, 10, mustSee, dis, predicate);
        }
        /**
         * Bails out early on the random throttle set by f_26049_, or when the mob already has a
         * target.
         */
        @Override
        public boolean m_8036_() {
            if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
                return false;
            } else if (this.f_26135_.m_5448_() != null ) {
                return false;
            }
            // Players are not helped while an allied combat executer is nearby
            double area = OtherMainConfig.BossSpawnRestrictionRange;
            // Gathers every SerponCombatExecuterEntity within
            // OtherMainConfig.BossSpawnRestrictionRange on each axis.
            List<SerponCombatExecuterEntity> bossList = SerponEntity.this.m_9236_().m_45976_(SerponCombatExecuterEntity.class, SerponEntity.this.m_20191_().m_82377_(area, area, area));
            // Keeps an executer only if both it and this mob have no team (m_5647_ null), or if
            // m_7307_ counts it as allied. For example, if this mob is on a team and m_7307_
            // rejects the executer, the executer is dropped and does not block helping.
            bossList.removeIf(entity -> ((entity.m_5647_() != null || SerponEntity.this.m_5647_() != null) && !SerponEntity.this.m_7307_(entity)));
            if (!bossList.isEmpty()) {
                return false;
            }
            else {
                // Scans players within 32 blocks on each axis. The first one in list order that
                // meets every condition below decides the result.
                List<Player> list = SerponEntity.this.m_9236_().m_45976_(Player.class, SerponEntity.this.m_20191_().m_82377_(32, 32, 32));
                double d0 = Double.MAX_VALUE;
                for (Player entitysub : list) {
                    if (entitysub != null) {
                        if (SerponEntity.this.m_20280_(entitysub) <= d0) {
                            // The player needs the SERPON_CREDENTIAL effect and must share this
                            // mob's teamless state or be allied through m_7307_. The outer loop
                            // and the checks inside also require that the mob still has no target.
                            if (SerponEntity.this.m_5448_() == null  && entitysub.m_21023_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get()) && ((entitysub.m_5647_() == null && SerponEntity.this.m_5647_() == null) || SerponEntity.this.m_7307_(entitysub))) {
                                // The player's attacker from m_21214_ must pass this mob's m_6779_
                                // and m_6549_ checks, and it must not count as allied with either
                                // this mob or the player.
                                if (entitysub.m_21214_() != null && SerponEntity.this.m_6779_(entitysub.m_21214_()) && SerponEntity.this.m_6549_(entitysub.m_21214_().m_6095_()) && SerponEntity.this.m_5448_() == null && !entitysub.m_21214_().m_7307_(SerponEntity.this) && !entitysub.m_21214_().m_7307_(entitysub)) {
                                    // An AbstractHorse attacker for which m_30614_ holds is
                                    // skipped, and the loop moves on to the next player.
                                    if (entitysub.m_21214_() instanceof AbstractHorse && ((AbstractHorse) entitysub.m_21214_()).m_30614_()) {
                                        continue;
                                    }
                                    // owners is set before the timestamp test, so it can change
                                    // even when this call still returns false.
                                    owners = entitysub;
                                    int l = entitysub.m_21215_();
                                    // A player whose m_21215_ equals the stored timestamp is not
                                    // taken up again; only a changed value starts the goal.
                                    if (l != timestamp) {
                                        ownerattack = entitysub.m_21214_();
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
        }
        @Override
        public void m_8056_() {
            // Sets ownerattack as the target through m_26070_ and stores its m_21213_ as the
            // timestamp for the next m_8036_ comparison.
            this.m_26070_(ownerattack);
            if(ownerattack != null) {
                timestamp = ownerattack.m_21213_();
            }
            super.m_8056_();
        }
    }
    /**
     * The mob passed in must be a SerponEntity, because the constructor casts it without checking.
     */
    static class SerponRangedAttackGoal<T extends Mob & RangedAttackMob> extends BravirenRangedBowAttackGoal {
        private final SerponEntity entity;

        public SerponRangedAttackGoal(T mob, double speed, int interval, float range) {
            super(mob, speed, interval, range);
            this.entity = (SerponEntity) mob;
        }

        @Override
        public boolean m_8036_() {
            // Holding SERPON_BLOWPIPE with a target at an m_20280_ of 5 or less keeps this goal
            // from starting. The same test in m_8045_ stops it when the target closes in.
            if(entity.m_5448_() != null && entity.m_20280_(entity.m_5448_()) <= 5 && entity.m_21205_().m_150930_(BravirenVillageItems.SERPON_BLOWPIPE.get())) {
                return false;
            }
            return super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            if(entity.m_5448_() != null && entity.m_20280_(entity.m_5448_()) <= 5 && entity.m_21205_().m_150930_(BravirenVillageItems.SERPON_BLOWPIPE.get())) {
                return false;
            }
            return super.m_8045_();
        }
    }
    @Override
    public void m_6504_(LivingEntity target, float v) {

        // Picks the stack to fire with: normally the main hand, but the offhand when the main hand
        // is empty or holds a melee weapon and the offhand is not empty. For example, a sword in
        // the main hand and a bow in the offhand shoots the bow.
        ItemStack stack = this.m_21205_();
        if((this.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) && !this.m_21206_().m_41619_())
        {
            stack = this.m_21206_();
        }
        // These are separate if statements, not an else-if chain, so a stack that passes more than
        // one InventoryEntity test fires once for each test it passes.
        if (InventoryEntity.isRangeSpear(stack)) {
            useTridentShoot(this, target, 1.6F);
        }
        if (InventoryEntity.isBow(stack)) {

            useBowShoot(this, target, v, getBowLevel(), 20);
        }
        if (InventoryEntity.isThrow(stack)) {
            useThrowShoot(this, target);
            if(!this.m_20067_()) {
                // Plays the throw sound unless the mob is silent. For a random draw x in [0,1),
                // the pitch 0.4 / (0.4x + 0.8) falls between about 0.33 and 0.5.
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }
        if (InventoryEntity.isCrossbow(stack)) {
            useCrossbowShoot(this, 1.6F);
        }
        // Only bows and tridents lose durability here, only when the gamerule is registered and
        // enabled, and the stack charged is the one chosen above.
        if(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK) && ((stack.m_41720_()) instanceof BowItem || (stack.m_41720_()) instanceof TridentItem) ){
            stack.m_41622_(1, this, (owner) -> owner.m_21166_(EquipmentSlot.MAINHAND));
        }
    }
    @Override
    public ItemStack m_6298_(ItemStack weaponStack) {
        // The predicate comes from the weapon. The stack it matches is looked for in order: main
        // hand, then offhand, then inventory slots 0 to 7, and the first match wins. If none of
        // those match, the result of ProjectileWeaponItem.m_43010_ is kept.
        if (weaponStack.m_41720_() instanceof ProjectileWeaponItem) {

            Predicate<ItemStack> predicate = ((ProjectileWeaponItem)weaponStack.m_41720_()).m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(this.m_21205_())) {
                itemstack = this.m_21205_();
            } else if(predicate.test(this.m_21206_())){
                itemstack = this.m_21206_();
            } else{
                for(int i = 0; i < this.inventoryCount(); i++)
                {
                    ItemStack find = this.mobInventory().m_8020_(i);
                    if(predicate.test(find)){
                        itemstack = find;
                        break;
                    }
                }
            }
            // An empty result is replaced by a new Items.f_42412_ stack, so this method never
            // returns an empty stack for a projectile weapon.
            return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
        } else {
            return ItemStack.f_41583_;
        }
    }
    @Override
    public boolean isChargingCrossbow() {
        // Kept in synced data so both sides see the same charging state.
        return this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    @Override
    public void m_6136_(boolean charging) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, charging);
    }

    @Override
    public void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float velocity) {
        // Forwards to m_32322_ with a fixed speed of 1.6.
        this.m_32322_(this, target, projectile, velocity, 1.6F);
    }

    public void m_32322_(LivingEntity shooter, LivingEntity target, Projectile projectile, float velocity, float speed) {
        // d0 and d1 are the horizontal offsets to the target, and d2 is the horizontal distance
        // between them.
        double d0 = target.m_20185_() - shooter.m_20185_();
        double d1 = target.m_20189_() - shooter.m_20189_();
        double d2 = Math.sqrt(d0 * d0 + d1 * d1);
        // Aims at one third of the target's height, measured from the projectile's own height, and
        // adds 0.2 per block of horizontal distance to allow for drop. A target 10 blocks away
        // therefore gets 2 blocks of extra lift.
        double d3 = target.m_20227_(0.3333333333333333D) - projectile.m_20186_() + d2 * (double)0.2F;
        Vector3f vector3f = this.m_252851_(shooter, new Vec3(d0, d3, d1), velocity);
        // The last argument is the spread, max(0, 20 - getBowLevel()) / 5. At the default
        // BOW_LEVEL of 15 it is 1.0, and at 20 or above it is 0.
        projectile.m_6686_((double)vector3f.x(), (double)vector3f.y(), (double)vector3f.z(), speed, (float)Math.max(0, 20 - getBowLevel()) / 5.0F);
        shooter.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    public void m_5847_() {
        // Resets the same f_20891_ counter that updateNoActionTime raises.
        this.f_20891_ = 0;
    }
    public AbstractArrow getCustomArrow(ItemStack arrowStack, float velocity) {
        return ProjectileUtil.m_37300_(this, arrowStack, velocity);
    }
    public boolean m_5886_(ProjectileWeaponItem weapon) {
        // Accepts any crossbow or bow, and anything super accepts as well.
        return weapon instanceof CrossbowItem || weapon instanceof BowItem || super.m_5886_(weapon);
    }
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.SERPON_AMBIENT;
    }

    public int m_8100_() {
        // Returns 600 whenever an executer within 64 blocks survives the same team and ally filter
        // used in HelpPlayerGoal; otherwise super decides.
        List<SerponCombatExecuterEntity> bossList = m_9236_().m_45976_(SerponCombatExecuterEntity.class, m_20191_().m_82377_(64, 64, 64));
        bossList.removeIf(entity -> ((entity.m_5647_() != null || m_5647_() != null) && !m_7307_(entity)));
        if(!bossList.isEmpty()){
            return 600;
        }
        return super.m_8100_();
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        // Uses the f_12346_ sound when m_21275_ holds for the source, and the serpon hurt sound
        // otherwise.
        if (this.m_21275_(damageSource)) {
            return SoundEvents.f_12346_;
        }else {
            return BravirenVillageSounds.SERPON_HURT;
        }
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.SERPON_DEATH;
    }

    protected PathNavigation m_6037_(Level level) {
        // Navigation is always the flying kind, even during the stretches when m_8107_ installs
        // the ground move control.
        return new FlyingPathNavigation(this, level);
    }

    public boolean m_6785_(double distance) {
        return false;
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    public boolean m_6060_() {
        return false;
    }

    /**
     * A baby has an eye height of 1.0, and an adult has 1.875.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {return this.m_6162_() ? 1.0F : 1.875F;}


    /**
     * When there is a vehicle (m_20202_), the box spans both boxes horizontally but keeps this
     * mob's own vertical extent. It then grows horizontally by sqrt(2.04) - 0.6 (about 0.83) and
     * by 0.5 on every axis, so about 1.33 sideways and 0.5 up and down in total.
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

        return aabb.m_82377_(Math.sqrt(2.04F)-0.6f, 0.0D, Math.sqrt(2.04F)-0.6f).m_82377_(0.5D, 0.5D, 0.5D);
    }

    public boolean m_217066_(LivingEntity target) {
        // A target is reachable exactly when its box intersects the enlarged box from m_292684_.
        return this.m_292684_().m_82381_(target.m_20191_());
    }

    protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float scale) {
        return new Vector3f(0.0F, dimensions.f_20378_ + 0.0625F * scale, 0.0F);
    }

    @Override
    protected float m_292595_(Entity vehicle) {
        return -0.7f;
    }

    public double getMyRidingOffset() {
        // A baby sits at offset 0, and an adult at -0.45.
        return this.m_6162_() ? 0 : -0.45D;
    }

    public boolean m_20068_() {
        // Driven by the fly counter: while fly is above 50 this returns true, and otherwise super
        // decides.
        if(fly > 50) {
            return true;
        }
        return super.m_20068_();
    }

    /**
     * Counts down in m_8107_ from 500. With no allied executer nearby, fly is above 50 for 450
     * ticks, then 50 or less for 51 ticks (50 down to 0), and on the tick after reaching 0 it
     * resets to 500. An allied executer in range holds it at 500.
     */
    public int fly = 500;
    /**
     * shieldCoolDown holds the number of ticks left; shieldCanUse is a 1/0 flag that m_8107_
     * rebuilds from the cooldown every tick.
     */
    public int shieldCoolDown;
    public int shieldCanUse = 1;
    @Override
    public boolean shieldCanUse() {
        // Both conditions are needed, though in practice m_8107_ keeps shieldCanUse at 1 exactly
        // when the cooldown is 0 or below.
        return shieldCanUse == 1 && shieldCoolDown <= 0;
    }
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY_ID);
    }
    
    public void m_6863_(boolean baby) {
        this.f_19804_.m_135381_(DATA_BABY_ID, baby);
    }
    @Override
    public SimpleContainer mobInventory() {
        return inventory;
    }

    @Override
    public int inventoryCount() {
        // Fixed at 8. It sizes the inventory field and bounds the projectile search in m_6298_.
        return 8;
    }

    @Override
    public boolean isCanChangeInventory() {
        return f_19804_.m_135370_(CAN_CHANGE_INVENTORY);
    }

    public void setCanChangeInventory(boolean b) {
        this.f_19804_.m_135381_(CAN_CHANGE_INVENTORY, b);
    }

    public boolean isCanThrowSerponPike() {
        return f_19804_.m_135370_(CAN_THROW_SERPON_PIKE);
    }

    public void setCanThrowSerponPike(boolean b) {
        this.f_19804_.m_135381_(CAN_THROW_SERPON_PIKE, b);
    }

    @Override
    public boolean isCanChangeMeleeOrRange() {
        return f_19804_.m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }

    public void setCanChangeMeleeOrRange(boolean b) {
        this.f_19804_.m_135381_(CAN_CHANGE_MELEE_OR_RANGE, b);
    }
    public boolean canUseLeggings() {
        return OtherMainConfig.SerponCanWearAllArmor;
    }

    public boolean canUseBoots() {
        return OtherMainConfig.SerponCanWearAllArmor;
    }

    /**
     * These wrappers give the interface-facing names the same values as the synced getters below.
     */
    public boolean NonCombatEmptyWeapon() {
        return isNoCombatEmptyWeapon();
    }

    public boolean NonCombatEmptyShield() {
        return isNoCombatEmptyShield();
    }

    public int changeInventoryCooldownTick() {
        return getChangeInventoryCooldownTick();
    }

    public boolean isNoCombatEmptyWeapon() {
        return f_19804_.m_135370_(NO_COMBAT_EMPTY_WEAPON);
    }

    public void setNoCombatEmptyWeapon(boolean b) {
        this.f_19804_.m_135381_(NO_COMBAT_EMPTY_WEAPON, b);
    }

    public boolean isNoCombatEmptyShield() {
        return f_19804_.m_135370_(NO_COMBAT_EMPTY_SHIELD);
    }

    public void setNoCombatEmptyShield(boolean b) {
        this.f_19804_.m_135381_(NO_COMBAT_EMPTY_SHIELD, b);
    }

    public int getChangeInventoryCooldownTick() {
        return f_19804_.m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }

    public void setChangeInventoryCooldownTick(int b) {
        this.f_19804_.m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, b);
    }
    @Override
    public void SpellUseAfterAttack(String spellname, MagicType mainspellstype, MagicType addspellstype) {
        // Set only on the server; the synced accessor carries the value to clients, and m_8107_
        // then counts it down from 10.
        if(!m_9236_().m_5776_()) {
            setSpellTick(10);
        }
    }

    @Override
    public List<SpellTypeInterface> SelfMainSpellList() {
        // Returns a new empty list on every call, so this mob declares no spells of its own
        // through these lists.
        return new ArrayList<>();
    }

    @Override
    public List<SpellTypeInterface> SelfAddSpellList() {
        return new ArrayList<>();
    }

    /**
     * A plain field that is not synced. It is saved as SpellLevel and read back only when that key
     * exists.
     */
    public int spellLevel = 1;
    public int getSpellLevel(){
        return spellLevel;
    }

    public void setSpellTick(int spellTick) {
        this.f_19804_.m_135381_(SPELL_TICK, spellTick);
    }
    public int getSpellTick() {
        return this.f_19804_.m_135370_(SPELL_TICK);
    }
    public void setBowLevel(int bowLevel) {
        this.f_19804_.m_135381_(BOW_LEVEL, bowLevel);
    }
    @Override
    public int getBowLevel() {
        return this.f_19804_.m_135370_(BOW_LEVEL);
    }

    public void setShieldLevel(int shieldLevel) {
        this.f_19804_.m_135381_(SHIELD_LEVEL, shieldLevel);
    }

    public int getShieldLevel() {
        return this.f_19804_.m_135370_(SHIELD_LEVEL);
    }

    public int  getCombatStyle() {
        return this.f_19804_.m_135370_(COMBAT_STYLE);
    }

    public void setCombatStyle(int i) {
        this.f_19804_.m_135381_(COMBAT_STYLE, i);
    }

    @Override
    public boolean isUseSelfNotStringSpellList() {
        return this.f_19804_.m_135370_(USE_SELF_NOT_SPELL_LIST);
    }

    public void setUseSelfNotStringSpellList(boolean flag) {
        this.f_19804_.m_135381_(USE_SELF_NOT_SPELL_LIST, flag);
    }

    @Override
    public boolean isMagicUseStyle() {
        return getSpellTick() > 0;
    }

    @Override
    public boolean isSpellHumanoid() {
        return true;
    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Every key written here is read back in m_7378_. Fly and the two shield fields are plain
        // ints rather than synced data.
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
        compoundTag.m_128379_("CanThrowSerponPike", this.isCanThrowSerponPike());
        compoundTag.m_128405_("Fly", this.fly);
        compoundTag.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        compoundTag.m_128405_("ShieldCanUse", this.shieldCanUse);
        compoundTag.m_128379_("IsBaby", this.m_6162_());

        // m_21678_ and m_252802_ add further data to the same tag after the mob's own keys.
        this.m_21678_(compoundTag);
        this.m_252802_(compoundTag);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Only SpellLevel is guarded by m_128441_, so a missing key keeps the default of 1.
        if (compoundTag.m_128441_("SpellLevel")) {
            this.spellLevel = compoundTag.m_128451_("SpellLevel");
        }
        // The remaining keys are read without a presence check. For an older tag that lacks a key,
        // whatever m_128451_ or m_128471_ returns for an absent key replaces the m_8097_ default,
        // such as BOW_LEVEL 15 or the cooldown of 50.
        this.setSpellTick(compoundTag.m_128451_("SpellTick"));
        this.setBowLevel(compoundTag.m_128451_("BowLevel"));
        this.setShieldLevel(compoundTag.m_128451_("ShieldLevel"));
        this.setCombatStyle(compoundTag.m_128451_("CombatStyle"));
        this.setUseSelfNotStringSpellList(compoundTag.m_128471_("UseSelfNotStringSpellList"));
        this.setNoCombatEmptyWeapon(compoundTag.m_128471_("IsNoCombatEmptyWeapon"));
        this.setNoCombatEmptyShield(compoundTag.m_128471_("IsNoCombatEmptyShield"));
        this.setChangeInventoryCooldownTick(compoundTag.m_128451_("ChangeInventoryCooldownTick"));
        this.setCanChangeInventory(compoundTag.m_128471_("IsCanChangeInventory"));
        this.setCanThrowSerponPike(compoundTag.m_128471_("CanThrowSerponPike"));
        this.setCanChangeMeleeOrRange(compoundTag.m_128471_("IsCanChangeMeleeOrRange"));
        this.fly = compoundTag.m_128451_("Fly");
        this.shieldCoolDown = compoundTag.m_128451_("ShieldCoolDown");
        this.shieldCanUse = compoundTag.m_128451_("ShieldCanUse");
        this.m_6863_(compoundTag.m_128471_("IsBaby"));

        this.m_147285_(this.m_9236_(), compoundTag);
        m_253224_(compoundTag);
    }

    @Override
    protected void m_8097_() {
        // Defaults: BOW_LEVEL 15, SHIELD_LEVEL 1, COMBAT_STYLE 1, USE_SELF_NOT_SPELL_LIST true and
        // a cooldown of 50. Every other accessor starts at 0 or false.
        super.m_8097_();
        this.f_19804_.m_135372_(SPELL_TICK, 0);
        this.f_19804_.m_135372_(BOW_LEVEL, 15);
        this.f_19804_.m_135372_(SHIELD_LEVEL, 1);
        this.f_19804_.m_135372_(USE_SELF_NOT_SPELL_LIST, true);
        this.f_19804_.m_135372_(COMBAT_STYLE, 1);
        this.f_19804_.m_135372_(IS_CHARGING_CROSSBOW, false);
        this.f_19804_.m_135372_(CAN_THROW_SERPON_PIKE, false);
        this.f_19804_.m_135372_(DATA_BABY_ID, false);
        this.f_19804_.m_135372_(CAN_CHANGE_INVENTORY, false);
        this.f_19804_.m_135372_(CAN_CHANGE_MELEE_OR_RANGE, false);
        this.f_19804_.m_135372_(NO_COMBAT_EMPTY_WEAPON, false);
        this.f_19804_.m_135372_(NO_COMBAT_EMPTY_SHIELD, false);
        this.f_19804_.m_135372_(CHANGE_INVENTORY_COOLDOWN_TICK, 50);
    }

    public void m_7350_(EntityDataAccessor<?> accessor) {
        // A change to the baby flag calls m_6210_ before super handles the accessor; every other
        // accessor goes straight to super.
        if (DATA_BABY_ID.equals(accessor)) {
            this.m_6210_();
        }

        super.m_7350_(accessor);
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {

        // Speaks only when m_5912_ is false and there is no target.
        if(!this.m_5912_() && this.m_5448_() == null)
        {
            // Sends the message only when MainConfig.MobSayQuestionMark is on, only on the server,
            // only to a ServerPlayer and only for the main hand, so one click gives one message
            // and not one per hand.
            if(MainConfig.MobSayQuestionMark && !this.m_9236_().m_5776_() && player instanceof ServerPlayer serverPlayer && hand == InteractionHand.MAIN_HAND)
            {
                serverPlayer.m_213846_(Component.m_237110_("talk.jerotesvillage.normal", this.m_5446_()).m_130940_(ChatFormatting.WHITE));
            }
        }
        // The interaction result always comes from super, whether or not a message was sent.
        return super.m_6071_(player, hand);
    }

    /**
     * m_6825_ draws a new remaining anger time from this range using f_19796_.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    @Nullable
    private UUID persistentAngerTarget;
    private int remainingPersistentAngerTime;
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

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }
    public void m_8107_() {
        // Per-tick logic. Spell tick, fly, shield and effect handling all run in this order after
        // super and m_21203_.
        super.m_8107_();
        this.m_21203_();

        updateNoActionTime();
        if (!this.m_9236_().m_5776_()) {
            // Counts down one per server tick and stops at 0.
            setSpellTick(Math.max(0, getSpellTick() - 1));
        }
        // Picks the plain move control only while on the ground with fly at 50 or below, and the
        // flying control otherwise.
        if (this.m_20096_() && fly <= 50) {
            this.f_21342_ = moveControls;
        } else {
            this.f_21342_ = this.moveFlyControls;
        }
        this.m_20095_();
        // A 1-in-900 draw each tick calls m_5634_(3.0F), but only while f_20919_ is 0. m_6153_
        // raises that counter.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }

        List<SerponCombatExecuterEntity> bossList = this.m_9236_().m_45976_(SerponCombatExecuterEntity.class, m_20191_().m_82377_(64, 64, 64));
        // Uses the same team and ally filter as HelpPlayerGoal and m_8100_. The filtered list
        // drives both the weakness rule and the fly reset below.
        bossList.removeIf(entity -> ((entity.m_5647_() != null || m_5647_() != null) && !m_7307_(entity)));
        if (!this.m_9236_().f_46443_) {
            // Outside biomes tagged f_263828_, when m_20077_ is false and no allied executer is
            // near, the f_19613_ effect is applied for 20 ticks. It is reapplied every tick, so it
            // never lapses while the conditions hold and ends within 20 ticks after they stop.
            if (OtherMainConfig.SerponWeaknessInNonHotBiomes && !this.m_9236_().m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_263828_) && !this.m_20077_() && bossList.isEmpty()) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 20, 0));
            }
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        // Drops the target once m_6084_ fails for it, or when it is a player for whom m_7500_ or
        // m_5833_ holds.
        if (this.m_5448_() != null  && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
            this.m_6710_((LivingEntity)null);
        }
        // A cooldown of 100 keeps the shield unusable for 100 ticks. On the tick it reaches 0, the
        // check below already marks the shield usable again.
        if(shieldCoolDown > 0)
        {
            shieldCoolDown--;
            shieldCanUse = 0;
        }
        if(shieldCoolDown <= 0)
        {
            shieldCanUse = 1;
        }
        Main.destroyRides(this);

        // Blocking with an item runs for every SerponEntity except the combat executer.
        if(!(this instanceof SerponCombatExecuterEntity)) {
            useBlockingItem(this);
        }
        changeInventory(this);
        // Counts fly down while no allied executer is near. At 0, or whenever one is near, it is
        // set back to 500.
        if(fly > 0 && bossList.isEmpty()) {
            fly--;
        } else{
            fly = 500;
        }
    }
    protected void updateNoActionTime() {
        // When m_213856_ is above 0.5, f_20891_ goes up by exactly one: for example (int)(7 + 1.1)
        // is 8.
        float f1 = this.m_213856_();
        if (f1 > 0.5F) {
            this.f_20891_ = (int)(this.f_20891_ + 1.1D);
        }

    }
    @Override
    protected void m_6728_(LivingEntity attacker) {
        // A single block can run up to three of these checks: a BreakShieldEntity attacker's
        // strength, the always-disable path from canDisableShield or m_213824_, and the small
        // random chance in disableShieldTry.
        super.m_6728_(attacker);
        if(attacker instanceof BreakShieldEntity breakShieldEntity) {
            this.disableShieldBreak(breakShieldEntity.getShieldBreakStrength());
        }
        if (attacker.m_21205_().canDisableShield(this.f_20935_, this, attacker) || attacker.m_213824_()) {
            this.disableShield();
        }
        this.disableShieldTry();

    }
    public boolean isDamageSourceBlocks(DamageSource damageSource) {
        // An arrow with m_36796_ above 0 is never blocked, and neither is a source tagged
        // f_276146_.
        Entity entity = damageSource.m_7640_();
        boolean flag1 = false;
        if (entity instanceof AbstractArrow) {
            AbstractArrow abstractarrow = (AbstractArrow)entity;
            if (abstractarrow.m_36796_() > 0) {
                flag1 = true;
            }
        }
        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !flag1) {
            Vec3 vec3 = damageSource.m_7270_();
            if (vec3 != null) {
                // vec31 is the facing from m_20171_. vec32 is the direction from the source
                // position toward this mob, flattened to horizontal and normalised. A negative dot
                // product means the source is in front. For example, facing +x with the source at
                // +5x gives vec32 = (-1, 0, 0) and a dot of -1, so the hit is blocked; with the
                // source at -5x the dot is +1 and it is not.
                Vec3 vec31 = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vec32 = vec3.m_82505_(this.m_20182_());
                vec32 = new Vec3(vec32.f_82479_, 0.0D, vec32.f_82481_).m_82541_();
                return vec32.m_82526_(vec31) < 0.0D;
            }
        }
        // No source position means no block.
        return false;
    }

    //利用武器的默认屏障阻挡判定
    protected void m_7909_(float damage) {
        // Applies only when the item in use can perform SHIELD_BLOCK and the damage is at least
        // 3.0.
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK) && this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F) {
            // Durability cost is 1 + floor(damage): 3.0 costs 4 and 7.6 costs 8.
            int i = 1 + Mth.m_14143_(damage);
            InteractionHand interactionhand = this.m_7655_();
            this.f_20935_.m_41622_(i, this, (owner) -> {
                owner.m_21190_(interactionhand);
            });
            // If the stack is used up, the hand it was used from is emptied, f_20935_ is cleared
            // and the break sound plays at a pitch between 0.8 and 1.2.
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
    public void disableShield()
    {
        // The chance to disable is 1 - 0.2 * (SHIELD_LEVEL - 1): 1.0 at level 1, 0.8 at level 2
        // and 0.6 at level 3. The cooldown is raised to 100 but never lowered, and an active
        // shield use is ended through m_5810_.
        if(this.m_217043_().m_188501_() <= 1.0F-(0.2f * (this.getShieldLevel()-1))) {
            if (shieldCoolDown < 100) {
                shieldCoolDown = 100;
            }
            shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }
    public void disableShieldTry()
    {
        // A smaller chance that runs on every block: 0.15 - 0.05 * (SHIELD_LEVEL - 1), which gives
        // 15% at level 1, 10% at level 2, 5% at level 3 and about 0 from level 4.
        if(this.m_217043_().m_188501_() <= 0.15D-(0.05f * (this.getShieldLevel()-1))) {
            if (shieldCoolDown < 100) {
                shieldCoolDown = 100;
            }
            shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }
    public void disableShieldBreak(int time)
    {
        // A strength of 0 does nothing. Otherwise the cooldown becomes the larger of its current
        // value and time, so 30 with time 60 becomes 60, while 120 stays 120.
        if(time != 0) {
            if (shieldCoolDown < time) {
                shieldCoolDown = time;
            }
            shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    protected void m_6472_(DamageSource damageSource, float damage) {
        if(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK))
        {
            // The armor cost is damage / 4, with a minimum of 1 and the fraction dropped. For
            // example, 10 damage costs 2 per piece and 2 damage costs 1.
            if(damage >= 0F) {

                damage = damage / 4F;
                if (damage < 1F) {
                    damage = 1F;
                }
                ItemStack itemstack = this.m_6844_(EquipmentSlot.HEAD);
                ItemStack itemstack1 = this.m_6844_(EquipmentSlot.CHEST);
                ItemStack itemstack2 = this.m_6844_(EquipmentSlot.LEGS);
                ItemStack itemstack3 = this.m_6844_(EquipmentSlot.FEET);
                // One condition covers all four slots: a source of type f_268468_ wears armor only
                // when the head item fails m_41475_ and the source is not tagged f_268490_. Any
                // other type always wears armor.
                if(!damageSource.m_276093_(DamageTypes.f_268468_) || !itemstack.m_41720_().m_41475_() && !damageSource.m_269533_(DamageTypeTags.f_268490_)) {
                    if (itemstack.m_41720_() instanceof ArmorItem) {
                        itemstack.m_41622_((int) damage, this, (owner) -> {
                            owner.m_21166_(EquipmentSlot.HEAD);
                        });
                    }
                    if (itemstack1.m_41720_() instanceof ArmorItem) {
                        itemstack1.m_41622_((int) damage, this, (owner) -> {
                            owner.m_21166_(EquipmentSlot.CHEST);
                        });
                    }

                    if (itemstack2.m_41720_() instanceof ArmorItem) {
                        itemstack2.m_41622_((int) damage, this, (owner) -> {
                            owner.m_21166_(EquipmentSlot.LEGS);
                        });
                    }

                    if (itemstack3.m_41720_() instanceof ArmorItem) {
                        itemstack3.m_41622_((int) damage, this, (owner) -> {
                            owner.m_21166_(EquipmentSlot.FEET);
                        });
                    }
                }
            }
        }

    }

    public boolean m_7327_(Entity target) {
        // Broadcasts entity event 4 before the attack is resolved, so it is sent even when the hit
        // fails.
        this.m_9236_().m_7605_(this, (byte)4);
        boolean flag = super.m_7327_(target);
        if(flag)
        {
            // The attack sound is skipped when the mob is silent or the target is a
            // SerponCombatExecuterEntity. The main-hand durability cost needs only a successful
            // hit and the enabled gamerule.
            if(!this.m_20067_() && !(target instanceof SerponCombatExecuterEntity)) {
                this.m_5496_(BravirenVillageSounds.SERPON_ATTACK, 1.0F, 1.0F);
            }
            if(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK))
            {
                ItemStack itemStack = this.m_21205_();
                itemStack.m_41622_(1, this, (owner) -> owner.m_21166_(EquipmentSlot.MAINHAND));
            }
        }
        return flag;
    }


    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // Sources with either of these two tags are always refused; all others fall back to super.
        if (!damageSource.m_269533_(DamageTypeTags.f_268549_) && !damageSource.m_269533_(DamageTypeTags.f_268745_)) {
            return super.m_6673_(damageSource);
        } else {
            return true;
        }
    }

    public boolean m_6469_(DamageSource damagesource, float amount) {

        // The invulnerability check comes first, so the quarter-damage rule below applies only to
        // sources this mob can be hurt by. An f_268565_ hit of 8 passes 2 to super.
        if(this.m_6673_(damagesource))
        {
            return super.m_6469_(damagesource, amount);
        }
        else if (damagesource.m_276093_(DamageTypes.f_268565_)) {
            return super.m_6469_(damagesource, amount / 4.0F);
        } else {
            return super.m_6469_(damagesource, amount);
        }
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Returns false and ignores the fall; together with the empty m_7840_ below, fall distance
        // never affects this mob here.
        return false;
    }
    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    /**
     * Allied means: this entity itself, anything super accepts, or a faction member from
     * EntityFactionFind.isFaction, but only when both are teamless. A faction member with a team
     * is not allied here unless super says so.
     */
    public boolean m_7307_(Entity entityIn) {
        if (entityIn == null) {
            return false;
        } else if (entityIn == this) {
            return true;
        } else if (super.m_7307_(entityIn)) {
            return true;
        } else if(entityIn instanceof LivingEntity livingEntity && EntityFactionFind.isFaction(this, livingEntity)) {
            if (this.m_5647_() == null && entityIn.m_5647_() == null) {
                return true;
            }
            return false;
        }
        else {
            return false;
        }
    }

    public boolean m_6779_(LivingEntity livingEntity) {
        // Refuses to attack a faction member when both are teamless or when they share the same
        // team object; every other case goes to super.
        if(((this.m_5647_() == null && livingEntity.m_5647_() == null) || this.m_5647_() == livingEntity.m_5647_()) && EntityFactionFind.isFaction(this, livingEntity))
        {
            return false;
        }
        return super.m_6779_(livingEntity);
    }

    public void m_6153_() {
        // f_20919_ goes up by one each call. From 20 onward on the server, a mob not yet removed
        // gets a SERPON_PORTAL particle at half height and is then removed with the reason
        // CHANGED_DIMENSION.
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            if(this.m_9236_() instanceof ServerLevel serverLevel){
                serverLevel.m_8767_(BravirenVillageParticleTypes.SERPON_PORTAL.get(), this.m_20185_(), this.m_20227_(0.5D), this.m_20189_(), 0, 0D, 0D, 0D, 0D);
            }
            this.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
        }

    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        RandomSource randomsource = serverLevelAccessor.m_213780_();
        // Conversion spawns keep their existing gear. Every other spawn type fills both hands from
        // the two create methods, using floats drawn from f_19796_ rather than from the level's
        // random source.
        if(mobSpawnType != MobSpawnType.CONVERSION){
            this.m_213945_(randomsource, difficultyInstance);
            this.m_213946_(randomsource, difficultyInstance);
            float f1 = this.f_19796_.m_188501_();
            float f2 = this.f_19796_.m_188501_();
            this.m_8061_(EquipmentSlot.MAINHAND, createSpawnWeapon(f1));
            this.m_8061_(EquipmentSlot.OFFHAND, createSpawnOffhand(f2));

        }
        // super is called for every spawn type, after the hands are filled.
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    public ItemStack createSpawnWeapon(float f1)
    {
        // The float argument is ignored here; the base version returns an Items.f_41852_ stack for
        // both hands.
        return new ItemStack(Items.f_41852_);
    }
    public ItemStack createSpawnOffhand(float f1)
    {
        return new ItemStack(Items.f_41852_);
    }
}
