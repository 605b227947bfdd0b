/*
 * A humanoid mob that switches between walking and flying, fights with whatever is in its hands,
 * blocks with shields, and uses faction and team checks to pick allies. Synced flags and levels
 * are registered with defaults in m_8097_, saved in m_7380_ and read back in m_7378_; goals built
 * in m_8099_ read them through the getters. Each tick, m_8107_ counts down the spell tick, runs
 * the fly counter, swaps movement control and navigation when the flying state changes, and
 * updates the shield cooldown before running shield and inventory handling. Allied
 * SerponCombatExecuterEntity instances within 64 blocks keep the mob airborne, skip the biome
 * effect and change m_8100_. The shield methods share shieldCoolDown and shieldCanUse, which
 * m_8107_ turns back into a usable or unusable state every tick.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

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
import com.braviren.braviren.entity.UseThrownJavelinEntity;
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
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Boss.Biome.SerponCombatExecuterEntity;
import com.braviren.jerotesvillage.goal.FollowSerponCombatExecuterGoal;
import com.braviren.jerotesvillage.goal.HighNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.goal.QoaikuGroundOpenDoorGoal;
import com.braviren.jerotesvillage.goal.SerponHelpPlayerGoal;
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
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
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
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;

import org.joml.Vector3f;

/**
 * Gets most of its combat behaviour from the implemented interfaces' helpers (useBowShoot,
 * useBlockingItem, changeInventory and others), which read this class's synced getters. Subclasses
 * SerponCombatExecuterEntity and SerponFireApostleEntity are checked by instanceof in several
 * places to change goals, sounds and shield use.
 */
public class SerponEntity extends PathfinderMob implements SpellUseEntity, UseDaggerEntity, ShiftKeyDownEntity, WizardEntity, UseThrowEntity, InventoryEntity, CrossbowAttackMob, UseCrossbowEntity, UseBowEntity, NeutralMob, RangedAttackMob, InventoryCarrier, Npc, UseShieldEntity, BravirenEntity, UseThrownJavelinEntity {

    /**
     * Integer combat style, default 1, saved under "CombatStyle"; this class only stores it, and
     * no method here branches on it.
     */
    private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Default true; saved under "UseSelfNotStringSpellList".
     */
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST =
            SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Written through m_6136_ and read by isChargingCrossbow; default false and never written to
     * NBT, so it starts false again after a reload.
     */
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW =
            SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);
    
    /**
     * Spell cooldown in ticks. SpellUseAfterAttack sets it to 10 on the server, m_8107_ lowers it
     * by one per tick down to 0, and isMagicUseStyle is true while it is above 0, so one spell
     * keeps that state for 10 ticks.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Default 15. It goes to useBowShoot and sets crossbow spread in m_32322_ as max(0, 20 -
     * level) / 5, so 15 gives 1.0 and 20 or more gives 0.
     */
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Default 1. In disableShield and disableShieldTry, higher levels lower the chance that a hit
     * puts the shield on cooldown.
     */
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Default false. While false, the javelin goal will not start or continue when the main hand
     * holds SERPON_PIKE.
     */
    private static final EntityDataAccessor<Boolean> CAN_THROW_SERPON_PIKE =
            SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Sets f_21364_ and m_274367_, enables door opening through the ground navigation that m_6037_
     * returns, and passes each listed BlockPathTypes a value: 8 for lava, 0 for the fire types,
     * closed wooden doors and unpassable rails.
     */
    public SerponEntity(EntityType<? extends SerponEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 10;
        this.m_274367_(5.1F);
        this.applyOpenDoorsAbility();
        this.m_21553_(true);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    /**
     * Always reports true. Whether the mob actually flies at a given moment depends on fly and the
     * nearby-executor check in m_8107_ and m_20068_.
     */
    @Override
    public boolean isBravirenFlyingMob()
    {
        return true;
    }

    /**
     * True for a LivingEntity that OtherEntityFactionFind counts as part of the serpon combat
     * team, or one for which m_21023_ reports the SERPON_CREDENTIAL effect. A non-living entity
     * always gives false.
     */
    public boolean isFactionWith(Entity otherEntity) {
        return otherEntity instanceof LivingEntity livingEntity && OtherEntityFactionFind.isFactionSerponCombatTeam(livingEntity) || otherEntity instanceof LivingEntity entity2 && entity2.m_21023_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get());
    }

    /**
     * Constant faction key that matches the team check used in isFactionWith.
     */
    public String getFactionTypeName(){
        return "serpon_combat_team";
    }

    /**
     * Returns the same container as mobInventory, so changes through either reference reach one
     * shared eight-slot inventory.
     */
    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * Passes the stack to the container's m_19173_ and returns whatever that call returns.
     */
    protected ItemStack addToInventory(ItemStack itemStack) {
        return this.inventory.m_19173_(itemStack);
    }

    protected boolean canAddToInventory(ItemStack itemStack) {
        return this.inventory.m_19183_(itemStack);
    }

    /**
     * Equips a picked-up stack. If the natural slot's item may not be replaced and that slot is
     * one m_254934_ accepts, it retries the main hand, which is accepted only when m_41619_ holds
     * for the current main-hand item. The displaced item goes into the inventory when there is
     * room, otherwise to m_19983_. For a stack of 5 going to an m_254934_ slot, m_255036_(1)
     * splits off one item, and only that item is equipped and returned. When nothing is replaced,
     * ItemStack.f_41583_ is returned.
     */
    public ItemStack m_255207_(ItemStack itemStack) {
        EquipmentSlot slot = Mob.m_147233_(itemStack);
        ItemStack oldItem = this.m_6844_(slot);
        boolean canReplace = this.m_7808_(itemStack, oldItem);
        if (slot.m_254934_() && !canReplace) {
            slot = EquipmentSlot.MAINHAND;
            oldItem = this.m_6844_(slot);
            canReplace = oldItem.m_41619_();
        }

        if (canReplace && this.m_7252_(itemStack)) {
            double dropChance = (double)this.m_21519_(slot);
            if (canAddToInventory(oldItem)) {
                addToInventory(oldItem);
            }
            else {
                this.m_19983_(oldItem);
            }

            if (slot.m_254934_() && itemStack.m_41613_() > 1) {
                ItemStack singleItem = itemStack.m_255036_(1);
                this.m_21468_(slot, singleItem);
                return singleItem;
            } else {
                this.m_21468_(slot, itemStack);
                return itemStack;
            }
        } else {
            return ItemStack.f_41583_;
        }
    }

    /**
     * With SerponCanWearAllArmor off, any stack that can go in the LEGS or FEET slot is refused
     * before super is asked; canUseLeggings and canUseBoots return the same flag.
     */
    @Override
    public boolean m_7243_(ItemStack itemStack) {
        if ((itemStack.canEquip(EquipmentSlot.LEGS, this) || itemStack.canEquip(EquipmentSlot.FEET, this)) && !OtherMainConfig.SerponCanWearAllArmor){
            return false;
        }
        return super.m_7243_(itemStack);
    }

    /**
     * Delegates the replacement rule to InventoryEntity so that m_255207_ and the shared inventory
     * helpers judge items the same way.
     */
    protected boolean m_7808_(ItemStack candidate, ItemStack existing) {
        return InventoryEntity.canReplaceCurrentItem(this, candidate, existing);
    }
    
    /**
     * Empty, so the call from m_6518_ adds nothing; spawn gear comes from createSpawnWeapon and
     * createSpawnOffhand instead.
     */
    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
    }

    /**
     * Starts from Mob.m_21552_ and overrides six attributes. It returns the builder unbuilt, so
     * the caller can add to it or finish it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
            builder = builder.m_22268_(Attributes.f_22279_, 0.33D); // 速度
        builder = builder.m_22268_(Attributes.f_22280_, 0.5D); // 速度
        builder = builder.m_22268_(Attributes.f_22276_, 30.0D); //最大生命
        builder = builder.m_22268_(Attributes.f_22282_, 0.1D);//击退抗性
        builder = builder.m_22268_(Attributes.f_22281_, 4.0D);//攻击伤害
        builder = builder.m_22268_(Attributes.f_22277_, 48.0D);//仇恨范围
        return builder;
    }

    /**
     * The cast needs the current navigation to be a GroundPathNavigation. The constructor calls
     * this while m_6037_'s ground navigation is installed; after m_8107_ switches to
     * FlyingPathNavigation the cast would fail.
     */
    private void applyOpenDoorsAbility() {
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }
    }

    /**
     * Builds every goal. SerponCombatExecuterEntity and SerponFireApostleEntity skip the whole
     * spell, ranged, spear, crossbow and follow block and keep only the door, float, melee, look
     * and stroll goals plus the target goals. For executors, the look and random-look goals stay
     * off until isTrueCome returns true.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.m_21573_().m_26575_().m_77355_(true);
        // Both door goals and FloatGoal share priority 0 with each other.
        this.f_21345_.m_25352_(0, new SerponOpenDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new QoaikuGroundOpenDoorGoal(this, true));
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        if (!(this instanceof SerponCombatExecuterEntity) && !(this instanceof SerponFireApostleEntity)) {
            this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
            // getSpellLevel() is read once here and passed by value, so a later change to
            // spellLevel (for example from m_7378_) does not reach these goal instances.
            this.f_21345_.m_25352_(1, new BravirenMainSpellAttackGoal(this, getSpellLevel(), 60, 240, 0.5F));
            this.f_21345_.m_25352_(1, new BravirenAddSpellAttackGoal(this, getSpellLevel(), 180, 240, 0.5F));
            this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5D, 15.0F, meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2D, true, meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5D, 15.0F, meleeOrRangeDistance()));
            this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5D, 15.0F, meleeOrRangeDistance()));

            // Bow goal with a close-range blowpipe exception; see SerponRangedAttackGoal below.
            this.f_21345_.m_25352_(1, new SerponRangedAttackGoal<SerponEntity>(this, 0.5D, 20, 15.0F));

            this.f_21345_.m_25352_(1, new BravirenSpearUseGoal(this, 1.0D, 1.0D, 10.0F, 2.0F));
            // Only the SERPON_PIKE is gated by isCanThrowSerponPike; other javelins use the base
            // goal's rules unchanged. Both the start and the continue checks are overridden, so
            // clearing the flag also stops a throw that is already running.
            this.f_21345_.m_25352_(1, new BravirenRangedJavelinAttackGoal<SerponEntity>(this, 1.0D, 60, 12.0F, meleeOrRangeDistance()) {
                @Override
                public boolean m_8036_() {
                    if (m_21205_().m_150930_(BravirenVillageItems.SERPON_PIKE.get()) && !isCanThrowSerponPike()){
                        return false;
                    }
                    return super.m_8036_();
                }
                @Override
                public boolean m_8045_()  {
                    if (m_21205_().m_150930_(BravirenVillageItems.SERPON_PIKE.get()) && !isCanThrowSerponPike()){
                        return false;
                    }
                    return super.m_8045_();
                }
            });
            this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4D, 40, 12.0F));
            this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this, 1.0D, 15.0F));
            // Priority 3, after melee (2), so following an executor ranks below attacking.
            this.f_21345_.m_25352_(3, new FollowSerponCombatExecuterGoal(this, 1.1f));
        }
        // Registered for every Serpon, including the two subclasses that skip the block above.
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.2D, true));
        // Same gate as the two goals below: an executor whose isTrueCome is false neither starts
        // nor keeps looking.
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F) {
            @Override
            public boolean m_8036_() {
                if (SerponEntity.this instanceof SerponCombatExecuterEntity mob && !mob.isTrueCome()){
                    return false;
                }
                return super.m_8036_();
            }
            @Override
            public boolean m_8045_() {
                if (SerponEntity.this instanceof SerponCombatExecuterEntity mob && !mob.isTrueCome()){
                    return false;
                }
                return super.m_8045_();
            }
        });
        // Looks at other SerponEntity instances with the same 3-block range and the same executor
        // gate.
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, SerponEntity.class, 3.0F, 1.0F) {
            @Override
            public boolean m_8036_() {
                if (SerponEntity.this instanceof SerponCombatExecuterEntity mob && !mob.isTrueCome()){
                    return false;
                }
                return super.m_8036_();
            }
            @Override
            public boolean m_8045_() {
                if (SerponEntity.this instanceof SerponCombatExecuterEntity mob && !mob.isTrueCome()){
                    return false;
                }
                return super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(4, new BravirenFlyingRandomStrollGoal(this, 0.8D, 10));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this) {
            @Override
            public boolean m_8036_() {
                if (SerponEntity.this instanceof SerponCombatExecuterEntity mob && !mob.isTrueCome()){
                    return false;
                }
                return super.m_8036_();
            }
            @Override
            public boolean m_8045_() {
                if (SerponEntity.this instanceof SerponCombatExecuterEntity mob && !mob.isTrueCome()){
                    return false;
                }
                return super.m_8045_();
            }
        });
        // Retaliates against attackers; SerponEntity.class is passed as the exclusion list before
        // m_26044_ is applied.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[]{SerponEntity.class})).m_26044_());
        // The three help goals each get a predicate that accepts any LivingEntity, so all
        // filtering is left to the goal classes.
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class , false, false, livingEntity -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class , false, false, livingEntity -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new SerponHelpPlayerGoal(this, LivingEntity.class , false, false, livingEntity -> {
            return livingEntity instanceof LivingEntity;
        }));

        // Players are candidates only when this::m_21674_ accepts them.
        this.f_21346_.m_25352_(3, new HighNearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    /**
     * Bow goal that gives way when the target is close and the mob holds SERPON_BLOWPIPE.
     */
    static class SerponRangedAttackGoal<T extends Mob & RangedAttackMob> extends BravirenRangedBowAttackGoal {
        private final SerponEntity entity;

        public SerponRangedAttackGoal(T mob, double speedModifier, int attackInterval, float attackRadius) {
            super(mob, speedModifier, attackInterval, attackRadius);
            // The cast requires the mob to be a SerponEntity; m_8099_ only builds this goal with
            // this.
            entity = (SerponEntity) mob;
        }

        @Override
        public boolean m_8036_() {
            // m_20280_ of 5.0 or less with a blowpipe in the main hand refuses the start, leaving
            // the target to the other goals.
            if (entity.m_5448_() != null && entity.m_20280_(entity.m_5448_()) <= 5.0D && entity.m_21205_().m_150930_(BravirenVillageItems.SERPON_BLOWPIPE.get())){
                return false;
            }
            return super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            // The same test in the continue check also ends a running bow attack once the target
            // comes that close.
            if (entity.m_5448_() != null && entity.m_20280_(entity.m_5448_()) <= 5.0D && entity.m_21205_().m_150930_(BravirenVillageItems.SERPON_BLOWPIPE.get())){
                return false;
            }
            return super.m_8045_();
        }

    }

    //远程攻击
    @Override
    public void m_6504_(LivingEntity target, float power) {

        // Picks the item to fire: the main hand, unless the main hand is empty or a melee weapon
        // and the off hand holds something. A spear in the main hand with a bow in the off hand
        // therefore shoots the bow.
        ItemStack itemstack = this.m_21205_();
        if ((m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(m_21205_())) && !m_21206_().m_41619_()) {
            itemstack = m_21206_();
        }

        // The four item-kind checks are separate ifs, not else-ifs, so each kind the stack matches
        // fires its own attack.
        if (InventoryEntity.isRangeJavelin(itemstack)) {
            useTridentShoot(this, target, 1.6F);
        }

        if (InventoryEntity.isBow(itemstack)) {
            useBowShoot(this, target, power, getBowLevel(), 20);
        }

        if (InventoryEntity.isThrow(itemstack)) {
            useThrowShoot(this, target);
            if (!this.m_20067_()) {
                // The pitch divides 0.4 by a random value from 0.8 up to 1.2, so it falls between
                // about 0.33 and 0.5.
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }

        if (InventoryEntity.isCrossbow(itemstack)) {
            useCrossbowShoot(this, 3.15F);
        }

        // The rule field is checked for null before the game-rule lookup. Only BowItem and
        // TridentItem lose one durability per shot here.
        if (BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK) && (itemstack.m_41720_() instanceof BowItem || itemstack.m_41720_() instanceof TridentItem)) {
            itemstack.m_41622_(1, this, (player) -> player.m_21166_(EquipmentSlot.MAINHAND));
        }
    }

    /**
     * Finds ammo for a projectile weapon. ProjectileWeaponItem.m_43010_ gives a first candidate,
     * then a matching main-hand stack, off-hand stack, or first matching slot 0 to 7 of the
     * inventory replaces it in that order. If the result is still empty, a new Items.f_42412_
     * stack is returned; a stack that is not a ProjectileWeaponItem gets ItemStack.f_41583_.
     */
    @Override
    public ItemStack m_6298_(ItemStack shootable) {
        if (!(shootable.m_41720_() instanceof ProjectileWeaponItem)) {
            return ItemStack.f_41583_;
        } else {
            Predicate<ItemStack> predicate = ((ProjectileWeaponItem) shootable.m_41720_()).m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(m_21205_())) {
                itemstack = m_21205_();
            } else
            if (predicate.test(m_21206_())) {
                itemstack = m_21206_();
            } else {
                for (int j = 0; j < inventoryCount(); ++j) {
                    if (predicate.test(this.mobInventory().m_8020_(j))) {
                        itemstack = this.mobInventory().m_8020_(j);
                        break;
                    }
                }
            }
            return (itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack);
        }
    }

    /**
     * Passes the stack and power straight to ProjectileUtil.m_37300_ with this mob as the shooter.
     */
    public AbstractArrow getCustomArrow(ItemStack arrowStack, float power) {
        return ProjectileUtil.m_37300_(this, arrowStack, power);
    }



    @Override
    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    @Override
    public void m_6136_(boolean charging) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, charging);
    }

    /**
     * Velocity comes from ItemToolBaseCrossbow.m_40945_ for that item class; any other crossbow
     * uses 3.15, the same value m_6504_ passes to useCrossbowShoot.
     */
    @Override
    public void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float angle) {
        this.m_32322_(this, target, projectile, angle, crossbow.m_41720_() instanceof ItemToolBaseCrossbow ? ((ItemToolBaseCrossbow) crossbow.m_41720_()).m_40945_(crossbow) : 3.15F);
    }

    /**
     * Aims a crossbow projectile. d0 and d1 are the horizontal offsets, d2 is the horizontal
     * distance, and d3 aims at m_20227_(1/3) of the target, measured from the projectile's height,
     * plus 10% of d2 to allow for drop. At 20 blocks that adds 2.0 blocks of lift. Spread is
     * max(0, 20 - bowLevel) / 5, so level 15 gives 1.0, level 0 gives 4.0, and level 20 or more
     * gives 0.
     */
    public void m_32322_(LivingEntity shooter, LivingEntity target, Projectile projectile, float angle, float velocity) {
        double d0 = target.m_20185_() - shooter.m_20185_();
        double d1 = target.m_20189_() - shooter.m_20189_();
        double d2 = (double) Math.sqrt(d0 * d0 + d1 * d1);
        double d3 = target.m_20227_(0.3333333333333333D) - projectile.m_20186_() + d2 * 0.1D;
        Vector3f vector3f = this.m_252851_(shooter, new Vec3(d0, d3, d1), angle);
        projectile.m_6686_(vector3f.x(), vector3f.y(), vector3f.z(), velocity, Math.max(0, 20 - getBowLevel()) / 5.0F);
        shooter.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    /**
     * Resets the counter that updateNoActionTime increases.
     */
    public void m_5847_() {
        this.f_20891_ = 0;
    }


    /**
     * Accepts any CrossbowItem or BowItem, and defers to super for other projectile weapons.
     */
    @Override
    public boolean m_5886_(ProjectileWeaponItem weapon) {
        return weapon instanceof CrossbowItem || weapon instanceof BowItem || super.m_5886_(weapon);
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.SERPON_AMBIENT;
    }
    /**
     * Counts SerponCombatExecuterEntity instances in the box grown by 64 on each axis. An executor
     * is dropped when either side has a team (m_5647_ not null) and m_7307_ denies the alliance.
     * If any remain, the result is fixed at 600; for example, a teamless Serpon near a teamless
     * executor gets 600.
     */
    @Override
    public int m_8100_() {
        List<SerponCombatExecuterEntity> list = this.m_9236_().m_45976_(SerponCombatExecuterEntity.class, this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));

        list.removeIf((User) -> {
            if ((User.m_5647_() != null || this.m_5647_() != null) && !m_7307_(User)){
                return true;
            }
            return false;
        });

        if (!list.isEmpty()){
            return 600;
        }
        return super.m_8100_();
    }

    protected SoundEvent m_7975_(DamageSource source) {
        // When m_21275_ accepts the source, the sound is SoundEvents.f_12346_ rather than the
        // Serpon hurt sound.
        if (this.m_21275_(source)) {
            return SoundEvents.f_12346_;
        }
        else {
            return BravirenVillageSounds.SERPON_HURT;
        }
    }
    protected SoundEvent m_5592_() { return BravirenVillageSounds.SERPON_DEATH; }

    public boolean m_6785_(double distance) {
        return false;
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    @Override
    public boolean m_6060_() {
        return false;
    }

    /**
     * Returns 1.0 while the baby flag (DATA_BABY_ID) is set, otherwise 1.875.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return this.m_6162_() ? 1.0F : 1.875F;
    }

    /**
     * Starts on ground navigation; m_8107_ replaces it with FlyingPathNavigation whenever the mob
     * should fly.
     */
    protected PathNavigation m_6037_(Level pLevel) {
        return new GroundPathNavigation(this, pLevel);
    }


    /**
     * Builds the box used for melee reach. With a non-null m_20202_, the horizontal extents cover
     * both boxes while the vertical extents stay this mob's own. The box is then grown
     * horizontally by sqrt(2.04) - 0.6 (about 0.83), and then by 0.5 on every axis, giving about
     * 1.33 horizontally and 0.5 vertically in total.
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

        return aabb.m_82377_(Math.sqrt(2.04F) - (double)0.6F, 0.0D, Math.sqrt(2.04F) - (double)0.6F).m_82377_((double)0.5F, 0.5D, (double)0.5F);
    }

    @Override
    public boolean m_217066_(LivingEntity target) {
        // Reach succeeds when the box from m_292684_ intersects the target's box.
        return this.m_292684_().m_82381_(target.m_20191_());
    }

    /**
     * Tracks which movement pair m_8107_ last installed, so that new controllers are created only
     * on a change. It is not saved; it starts true to match m_6037_, and m_8107_ corrects it on
     * the first tick.
     */
    public boolean isLandNavigatorType = true;
    protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float scale) {
        // Offset of the dimension's f_20378_ plus 1/16 of scale on the y axis, with no x or z
        // offset.
        return new Vector3f(0.0F, dimensions.f_20378_ + 0.0625F * scale, 0.0F);
    }
    /**
     * 0.0 for a baby and -0.45 otherwise; nothing in this class calls it.
     */
    public double getMyRidingOffset(){
        return this.m_6162_() ? 0.0D : -0.45D;
    }

    protected float m_292595_(Entity vehicle) {
        return -0.7F;
    }
    @Override
    public boolean m_20068_() {
        // While fly is above 50 this reports true whatever super would say; at 50 or below the
        // result comes from super.
        if (fly > 50){
            return true;
        }
        return super.m_20068_();
    }
    /**
     * Flight counter in ticks, saved as "Fly". With no allied executor near, it drops by one per
     * tick from 500; after it reaches 0 the next tick resets it to 500. That makes a 501-tick
     * cycle in which the last 51 ticks (fly 50 down to 0) force landing. An allied executor nearby
     * keeps it at 500.
     */
    public int fly = 500;

    /**
     * Ticks left before the shield can be raised again; m_8107_ lowers it by one each tick.
     * disableShield and disableShieldTry raise it to at least 100, and disableShieldBreak to at
     * least the given strength.
     */
    public int shieldCoolDown;
    /**
     * 1 means usable, 0 means not; m_8107_ sets it from shieldCoolDown every tick, so a value
     * written elsewhere lasts only until the next tick.
     */
    public int shieldCanUse = 1;

    @Override
    public boolean shieldCanUse() {
        // Both conditions are needed, because the disable methods zero shieldCanUse in the same
        // call that raises the cooldown.
        return shieldCanUse == 1 && shieldCoolDown <= 0;
    }
    /**
     * When this value changes, m_7350_ runs m_6210_.
     */
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY_ID);
    }


    public void m_6863_(boolean pChild) {
        this.f_19804_.m_135381_(DATA_BABY_ID, pChild);
    }

    /**
     * Size comes from inventoryCount(), which is 8 here; slots are indexed 0 to 7 in m_6298_.
     */
    public final SimpleContainer inventory = new SimpleContainer(this.inventoryCount());

    @Override
    public SimpleContainer mobInventory() {
        return this.inventory;
    }
    @Override
    public int inventoryCount() {
        return 8;
    }

    private static final EntityDataAccessor<Boolean> CAN_CHANGE_INVENTORY =
            SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Read by the shared inventory helpers; default false and saved as "IsCanChangeInventory".
     */
    @Override
    public boolean isCanChangeInventory() {
        return this.f_19804_.m_135370_(CAN_CHANGE_INVENTORY);
    }

    public void setCanChangeInventory(boolean canCanSwitchInventory) {
        this.f_19804_.m_135381_(CAN_CHANGE_INVENTORY, canCanSwitchInventory);
    }

    public boolean isCanThrowSerponPike() {
        return this.f_19804_.m_135370_(CAN_THROW_SERPON_PIKE);
    }

    /**
     * Changing this also changes whether the anonymous javelin goal in m_8099_ may run with a
     * pike.
     */
    public void setCanThrowSerponPike(boolean canCanSwitchInventory) {
        this.f_19804_.m_135381_(CAN_THROW_SERPON_PIKE, canCanSwitchInventory);
    }

    private static final EntityDataAccessor<Boolean> CAN_CHANGE_MELEE_OR_RANGE =
            SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);
    @Override
    public boolean isCanChangeMeleeOrRange() {
        return this.f_19804_.m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }

    public void setCanChangeMeleeOrRange(boolean canChange) {
        this.f_19804_.m_135381_(CAN_CHANGE_MELEE_OR_RANGE, canChange);
    }

    /**
     * Same config flag that m_7243_ checks, so the two stay consistent.
     */
    public boolean canUseLeggings(){
        return OtherMainConfig.SerponCanWearAllArmor;
    }

    public boolean canUseBoots(){
        return OtherMainConfig.SerponCanWearAllArmor;
    }

    /**
     * Adapters that pass the synced flags and cooldown to the interface-named methods.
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

    /**
     * Default false; saved as "IsNoCombatEmptyWeapon".
     */
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_WEAPON =
            SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);
    public boolean isNoCombatEmptyWeapon() {
        return this.f_19804_.m_135370_(NO_COMBAT_EMPTY_WEAPON);
    }
    public void setNoCombatEmptyWeapon(boolean flag) {
        this.f_19804_.m_135381_(NO_COMBAT_EMPTY_WEAPON, flag);
    }

    /**
     * Default false; saved as "IsNoCombatEmptyShield".
     */
    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_SHIELD =
            SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135035_);
    public boolean isNoCombatEmptyShield() {
        return this.f_19804_.m_135370_(NO_COMBAT_EMPTY_SHIELD);
    }
    public void setNoCombatEmptyShield(boolean flag) {
        this.f_19804_.m_135381_(NO_COMBAT_EMPTY_SHIELD, flag);
    }

    /**
     * Default 50; saved as "ChangeInventoryCooldownTick".
     */
    private static final EntityDataAccessor<Integer> CHANGE_INVENTORY_COOLDOWN_TICK =
            SynchedEntityData.m_135353_(SerponEntity.class, EntityDataSerializers.f_135028_);
    public int getChangeInventoryCooldownTick() {
        return this.f_19804_.m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }
    public void setChangeInventoryCooldownTick(int i) {
        this.f_19804_.m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, i);
    }

    /**
     * Ignores all three arguments and only starts the 10-tick spell window, and only on the side
     * where m_5776_ is false, because that side writes the synced value.
     */
    public void SpellUseAfterAttack(String Spell,MagicType magictype, MagicType magicelement) {
        if (!this.m_9236_().m_5776_()) {
            setSpellTick(10);
        }
    }
    /**
     * Returns a new empty list on every call, so adding to the result changes nothing stored.
     */
    public List<SpellTypeInterface> SelfMainSpellList() {
        return new ArrayList<>();
    }
    public List<SpellTypeInterface> SelfAddSpellList() {
        return new ArrayList<>();
    }

    /**
     * Plain field, not synced; saved as "SpellLevel" and read by the spell goals only when m_8099_
     * builds them.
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

    public int getCombatStyle() {
        return this.f_19804_.m_135370_(COMBAT_STYLE);
    }

    public void setCombatStyle(int combatStyle) {
        this.f_19804_.m_135381_(COMBAT_STYLE, combatStyle);
    }

    public boolean isUseSelfNotStringSpellList() {
        return this.f_19804_.m_135370_(USE_SELF_NOT_SPELL_LIST);
    }
    public void setUseSelfNotStringSpellList(boolean useSelfNotStringSpellList) {
        this.f_19804_.m_135381_(USE_SELF_NOT_SPELL_LIST, useSelfNotStringSpellList);
    }
    @Override
    public boolean isMagicUseStyle() {
        // Example: after SpellUseAfterAttack this is true for the next 10 ticks of m_8107_.
        return getSpellTick() > 0;
    }
    @Override
    public boolean isSpellHumanoid(){
        return true;
    }

    /**
     * Writes each synced value through its getter together with the plain fields fly,
     * shieldCoolDown, shieldCanUse and spellLevel. IS_CHARGING_CROSSBOW and isLandNavigatorType
     * are not written. m_21678_ and m_252802_ then add their own data.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("SpellTick", this.getSpellTick());
        compoundTag.m_128405_("BowLevel", this.getBowLevel());
        compoundTag.m_128405_("ShieldLevel", this.getShieldLevel());
        compoundTag.m_128405_("CombatStyle", this.getCombatStyle());
        compoundTag.m_128379_("UseSelfNotStringSpellList", isUseSelfNotStringSpellList());
        compoundTag.m_128379_("IsNoCombatEmptyWeapon", isNoCombatEmptyWeapon());
        compoundTag.m_128379_("IsNoCombatEmptyShield", isNoCombatEmptyShield());
        compoundTag.m_128405_("ChangeInventoryCooldownTick", this.getChangeInventoryCooldownTick());
        compoundTag.m_128379_("IsCanChangeInventory", this.isCanChangeInventory());
        compoundTag.m_128379_("IsCanChangeMeleeOrRange", this.isCanChangeMeleeOrRange());
        compoundTag.m_128379_("CanThrowSerponPike", this.isCanThrowSerponPike());
        compoundTag.m_128405_("Fly", fly);
        compoundTag.m_128405_("ShieldCoolDown", shieldCoolDown);
        compoundTag.m_128405_("ShieldCanUse", shieldCanUse);
        compoundTag.m_128379_("IsBaby", this.m_6162_());
        this.m_21678_(compoundTag);
        this.m_252802_(compoundTag);
    }

    /**
     * Reads back every key written by m_7380_. CompoundTag returns 0 or false for a missing key,
     * not the m_8097_ defaults, so an old tag without "BowLevel" gives level 0 and a crossbow
     * spread of 4.0. m_6863_ goes through the synced setter, so loading the baby flag also runs
     * m_6210_ through m_7350_.
     */
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.spellLevel = compoundTag.m_128451_("SpellLevel");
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

    /**
     * Every accessor read elsewhere in this class is registered here with its default; getting or
     * setting an unregistered accessor would fail inside SynchedEntityData.
     */
    @Override
    protected void m_8097_() {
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

    @Override
    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        // m_6210_ runs before super, whenever the baby flag changes.
        if (DATA_BABY_ID.equals(dataAccessor)) {
            this.m_6210_();
        }

        super.m_7350_(dataAccessor);
    }

    /**
     * Conditions for the chat reply: not m_5912_, no target, MainConfig.MobSayQuestionMark on, the
     * server side, a ServerPlayer, and the main hand. It sends the translated line with this mob's
     * name. The result of super is returned in every case.
     */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!m_5912_() && this.m_5448_() == null && MainConfig.MobSayQuestionMark && !this.m_9236_().m_5776_() && player instanceof ServerPlayer serverPlayer && hand == InteractionHand.MAIN_HAND) {
            serverPlayer.m_213846_(Component.m_237110_("talk.jerotesvillage.normal", this.m_5446_()).m_130940_(ChatFormatting.WHITE));
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Per-tick logic. The spell tick, biome effect and m_21666_ run only when m_5776_ is false,
     * while the fly counter, controller swap, lift and shield code run on both sides.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        this.m_21203_();
        this.updateNoActionTime();
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }


        // Same executor search and team filter as m_8100_; an empty list means no allied executor
        // is close.
        List<SerponCombatExecuterEntity> list = this.m_9236_().m_45976_(SerponCombatExecuterEntity.class, this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));

        list.removeIf((User) -> {
            if ((User.m_5647_() != null || this.m_5647_() != null) && !m_7307_(User)){
                return true;
            }
            return false;
        });

        if (!m_9236_().m_5776_()) {
            // Reapplied each tick as a 20-tick effect with amplifier 0, so it lasts as long as the
            // mob stays outside BiomeTags.f_263828_, m_20077_ is false and no executor is near.
            if (OtherMainConfig.SerponWeaknessInNonHotBiomes && !m_9236_().m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_263828_) && !m_20077_() && list.isEmpty()){
                this.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 20, 0));
            }
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        if (fly > 0 && list.isEmpty()) {
            --fly;
        }
        else {
            fly = 500;
        }
        // FlyLand is true when m_20096_ holds, or when fly is 50 or less and no executor is near.
        // The two blocks below swap controllers only when FlyLand disagrees with
        // isLandNavigatorType.
        boolean FlyLand = this.m_20096_() || fly <= 50 && list.isEmpty();
        if (!FlyLand && isLandNavigatorType){
            this.f_21342_ = new FlyingMoveControl(this, 10, true);
            this.f_21344_ = new FlyingPathNavigation(this, this.m_9236_());
            isLandNavigatorType = false;
        }
        if (FlyLand && !isLandNavigatorType){
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigation(this, this.m_9236_());
            isLandNavigatorType = true;
        }

        // Java evaluates && before ||, so the condition reads (air target block, or a path node or
        // target more than one block higher, or a target off the ground) && m_20096_, OR f_19862_.
        // When f_19862_ is true, 0.5 of upward velocity is added whatever the other tests give, as
        // long as a path is active and flight is allowed.
        if (this.m_21573_().m_26570_() != null){
            if (!this.m_21573_().m_26571_() && ((fly > 50 || !list.isEmpty()))) {
                BlockState topBlock = this.m_9236_()
                        .m_8055_(this.m_21573_().m_26570_().m_77406_());
                if ((topBlock.m_60795_() || this.m_21573_().m_26570_().m_77406_().m_123342_() > this.m_20186_() + 1.0D || (this.m_5448_() != null && !this.m_5448_().m_20096_()) || (this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() + 1.0D)) && this.m_20096_() || this.f_19862_) {
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.5D, 0.0D));
                }
            }
        }

        this.m_20095_();

        // Runs with a 1-in-900 chance per tick (about once every 45 seconds at 20 ticks per
        // second), and only while f_20919_, which m_6153_ counts up, is still 0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.F);
        }
        // Drops the target when m_6084_ is false for it, or when it is a player for whom m_7500_
        // or m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))){
            this.m_6710_(null);
        }

        // These two steps keep shieldCanUse in line with the cooldown: 0 while any cooldown
        // remains, 1 once it reaches 0.
        if (this.shieldCoolDown > 0) {
            --this.shieldCoolDown;
            this.shieldCanUse = 0;
        }

        if (this.shieldCoolDown <= 0) {
            this.shieldCanUse = 1;
        }
        Main.destroyRides(this);
        //使用盾牌
        if (!(this instanceof SerponCombatExecuterEntity)) {
            useBlockingItem(this);
        } else {
            // Executors raise a shield here themselves, preferring the off hand unless the main
            // hand holds a bow or crossbow and otherwise trying a main-hand shield. Both branches
            // require f_20921_ of 0 or less, and use is started only when nothing is in use yet.
            if (shieldCanUse() && notBowCrossbow(this, InteractionHand.MAIN_HAND) && this.m_21206_().m_41720_() instanceof ShieldItem && (!this.m_6117_() || this.m_21211_().m_41720_() instanceof ShieldItem) && this.f_20921_ <= 0) {
                if (!this.m_6117_()) {
                    this.m_6672_(InteractionHand.OFF_HAND);
                }
            }
            else if (shieldCanUse() && notBowCrossbow(this, InteractionHand.OFF_HAND) && this.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ShieldItem && (!this.m_6117_() || this.m_21211_().m_41720_() instanceof ShieldItem) && this.f_20921_ <= 0) {
                if (!this.m_6117_()) {
                    this.m_6672_(InteractionHand.MAIN_HAND);
                }
            }
        }

        // Runs last, after the shield handling for this tick.
        changeInventory(this);
    }

    /**
     * Increases f_20891_ while m_213856_ is above 0.5; m_5847_ clears it.
     */
    protected void updateNoActionTime() {
        float f = this.m_213856_();
        if (f > 0.5F) {
            this.f_20891_ += 1.1D;
        }

    }

    /**
     * After super, up to three disable paths can run: a BreakShieldEntity attacker applies its
     * strength, a shield-disabling weapon or m_213824_ triggers disableShield, and
     * disableShieldTry always gets its chance roll. Several can apply on one blocked hit, and the
     * longest cooldown stays.
     */
    @Override
    protected void m_6728_(LivingEntity attacker) {
        super.m_6728_(attacker);
        if (attacker instanceof BreakShieldEntity breakShield) {
            disableShieldBreak(breakShield.getShieldBreakStrength());
        }
        if (attacker.m_21205_().canDisableShield(this.f_20935_, this, attacker) || attacker.m_213824_()) {
            disableShield();
        }
        disableShieldTry();
    }

    protected void m_7909_(float damage) {
        // Only hits of 3 or more cost durability, 1 + floor(damage), so 3.7 damage costs 4. If the
        // shield is used up, its hand slot and f_20935_ are both set to empty and the break sound
        // plays.
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK) && this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK)) {
            if (damage >= 3.0F) {
                int i = 1 + Mth.m_14143_(damage);
                InteractionHand interactionhand = this.m_7655_();
                this.f_20935_.m_41622_(i, this, (player) -> {
                    player.m_21190_(interactionhand);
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

    /**
     * Triggers when a roll from 0 to 1 is at most 1 - (shieldLevel - 1) * 0.2: level 1 always
     * triggers, level 3 triggers 60% of the time, and level 6 or higher almost never. The cooldown
     * is only raised to 100, never shortened, and a shield in use is released with m_5810_.
     */
    @Override
    public void disableShield() {
        if (this.m_217043_().m_188501_() <= 1.0F - ((getShieldLevel() - 1) * 0.2F)) {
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
     * Base chance 0.15 minus 0.05 per level above 1: 15% at level 1, 10% at level 2, 5% at level
     * 3, and effectively none from level 4. The effects match disableShield.
     */
    public void disableShieldTry() {
        if (this.m_217043_().m_188501_() <= 0.15D - ((getShieldLevel() - 1) * 0.05F)) {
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
     * Returns false for sources with tag f_276146_ and for arrows whose m_36796_ is above 0.
     * Otherwise it flattens the direction from the source position to this mob, normalizes it, and
     * blocks when its dot product with m_20171_ is negative, meaning more than 90 degrees apart. A
     * source with no position never blocks.
     */
    public boolean isDamageSourceBlocks(DamageSource source) {
        AbstractArrow abstractarrow = null;
        Entity entity = source.m_7640_();
        if (entity instanceof AbstractArrow abstractarrow3) {
            abstractarrow = abstractarrow3;
        }

        boolean hasPierceEnchant = abstractarrow != null && abstractarrow.m_36796_() > 0;
        if (source.m_269533_(DamageTypeTags.f_276146_) || hasPierceEnchant) {
            return false;
        } else {
            Vec3 vec = source.m_7270_();
            if (vec != null) {
                Vec3 vec3 = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vec31 = vec.m_82505_(this.m_20182_());
                vec31 = (new Vec3(vec31.f_82479_, 0.0D, vec31.f_82481_)).m_82541_();
                return vec31.m_82526_(vec3) < 0.0D;
            } else {
                return false;
            }
        }
    }

    /**
     * Strength 0 does nothing. Otherwise the cooldown becomes at least strength: 60 leaves an
     * existing 100 in place, while 200 raises it.
     */
    public void disableShieldBreak(int strength) {
        if (strength == 0) {
            return;
        }

        if (this.shieldCoolDown < strength) {
            this.shieldCoolDown = strength;
        }
        this.shieldCanUse = 0;
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }

    /**
     * Spreads armor wear when the rule is on: damage / 4 with a floor of 1, truncated to an int,
     * so 10 costs 2, and 2 or even 0 cost 1. Wear is skipped only for DamageTypes.f_268468_ when
     * the head item's m_41475_ is true or the source has tag f_268490_. Each of the four slots
     * that holds an ArmorItem loses the same amount.
     */
    protected void m_6472_(DamageSource source, float damage) {
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK)){
            if (damage >= 0.0F) {
                damage = damage / 4.0F;
                if (damage < 1.0F) {
                    damage = 1.0F;
                }
                ItemStack itemstack = this.m_6844_(EquipmentSlot.HEAD);
                ItemStack itemstack1 = this.m_6844_(EquipmentSlot.CHEST);
                ItemStack itemstack2 = this.m_6844_(EquipmentSlot.LEGS);
                ItemStack itemstack3 = this.m_6844_(EquipmentSlot.FEET);
                if (!source.m_276093_(DamageTypes.f_268468_) || !itemstack.m_41720_().m_41475_() && !source.m_269533_(DamageTypeTags.f_268490_)) {
                    if (itemstack.m_41720_() instanceof ArmorItem) {
                        itemstack.m_41622_((int)damage, this, (player) -> {
                            player.m_21166_(EquipmentSlot.HEAD);
                        });
                    }

                    if (itemstack1.m_41720_() instanceof ArmorItem) {
                        itemstack1.m_41622_((int)damage, this, (player) -> {
                            player.m_21166_(EquipmentSlot.CHEST);
                        });
                    }

                    if (itemstack2.m_41720_() instanceof ArmorItem) {
                        itemstack2.m_41622_((int)damage, this, (player) -> {
                            player.m_21166_(EquipmentSlot.LEGS);
                        });
                    }

                    if (itemstack3.m_41720_() instanceof ArmorItem) {
                        itemstack3.m_41622_((int)damage, this, (player) -> {
                            player.m_21166_(EquipmentSlot.FEET);
                        });
                    }
                }
            }
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Byte 4 is broadcast before the hit is resolved, so it is sent even when the attack then
        // fails.
        this.m_9236_().m_7605_(this, (byte)4);
        boolean flag = super.m_7327_(target);
        // On a hit: the attack sound plays unless m_20067_ is set or the target is an executor,
        // and the main-hand item loses one durability when the melee rule is on.
        if (flag) {
            if (!this.m_20067_() && !(target instanceof SerponCombatExecuterEntity)) {
                this.m_5496_(BravirenVillageSounds.SERPON_ATTACK, 1.0F, 1.0F);
            }
            if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)){
                ItemStack itemstack = this.m_21205_();
                itemstack.m_41622_(1, this, (player) -> {
                    player.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }

        return flag;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Reports true for either damage tag and leaves everything else to super.
        if (source.m_269533_(DamageTypeTags.f_268549_)
                || source.m_269533_(DamageTypeTags.f_268745_))
        {
            return true;
        } else {
            return super.m_6673_(source);
        }
    }

    /**
     * Sources of type DamageTypes.f_268565_ are cut to a quarter, so 8 becomes 2, unless m_6673_
     * already matched; every other source passes through unchanged.
     */
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (m_6673_(damagesource)) {
            return super.m_6469_(damagesource, amount);
        }
        else if (damagesource.m_276093_(DamageTypes.f_268565_)){
            return super.m_6469_(damagesource, amount / 4);
        }
        else {
            return super.m_6469_(damagesource, amount);
        }
    }

    /**
     * Always refuses, and together with the empty m_7840_ below this means falls do nothing to the
     * mob.
     */
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {

    }

    /**
     * Order: null is never an ally, self always is, and super wins next. After that, a shared
     * faction counts only when neither side has a team, so a faction member on a team is not an
     * ally unless super said so.
     */
    @Override
    public boolean m_7307_(Entity entity) {
        if (entity == null) {
            return false;
        }
        if (entity == this) {
            return true;
        }
        if (super.m_7307_(entity)) {
            return true;
        }
        if (entity instanceof LivingEntity livingEntity && EntityFactionFind.isFaction(this, livingEntity)) {
            return this.m_5647_() == null && entity.m_5647_() == null;
        }
        return false;
    }

    @Override
    public boolean m_6779_(LivingEntity entityIn) {
        // Refuses a same-faction entity when both are teamless or both are on the same team
        // object; any other case goes to super.
        if ((this.m_5647_() == null && entityIn.m_5647_() == null || this.m_5647_() == entityIn.m_5647_()) && EntityFactionFind.isFaction(this, entityIn)){
            return false;
        }
        return super.m_6779_(entityIn);
    }

    /**
     * Counts f_20919_ up each tick. From 20 onward, on the server and while m_213877_ is false, it
     * spawns one SERPON_PORTAL particle at half height and removes the mob with CHANGED_DIMENSION,
     * so the removal happens once.
     */
    public void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(BravirenVillageParticleTypes.SERPON_PORTAL.get(), this.m_20185_(), this.m_20227_(0.5D), this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0.0D);
            }
            this.m_142687_(RemovalReason.CHANGED_DIMENSION);
        }
    }

    @Override
    @javax.annotation.Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @javax.annotation.Nullable SpawnGroupData spawnData, @javax.annotation.Nullable CompoundTag dataTag) {
        RandomSource randomsource = levelAccessor.m_213780_();
        float weaponRandom;
        float offhandRandom;
        // CONVERSION spawns keep their gear. Other spawns run m_213945_ (empty here) and m_213946_
        // with the level's random source, then draw two floats from f_19796_ for the hand items
        // before super runs.
        if (spawnType != MobSpawnType.CONVERSION) {
            this.m_213945_(randomsource, difficulty);
            this.m_213946_(randomsource, difficulty);
            weaponRandom = this.f_19796_.m_188501_();
            offhandRandom = this.f_19796_.m_188501_();
            this.m_8061_(EquipmentSlot.MAINHAND, createSpawnWeapon(weaponRandom));
            this.m_8061_(EquipmentSlot.OFFHAND, createSpawnOffhand(offhandRandom));
        }
        SpawnGroupData spawndata = super.m_6518_(levelAccessor, difficulty, spawnType, spawnData, dataTag);
        return spawndata;
    }
    /**
     * The chance is ignored here and an Items.f_41852_ stack is returned; createSpawnOffhand below
     * does the same.
     */
    public ItemStack createSpawnWeapon(float chance) {
        return new ItemStack(Items.f_41852_);
    }
    public ItemStack createSpawnOffhand(float chance) {
        return new ItemStack(Items.f_41852_);
    }

    /**
     * A UniformInt built by TimeUtil.m_145020_ from 20 and 39; m_6825_ samples it with f_19796_ to
     * set the remaining anger time.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Plain field with no tag key of its own in m_7380_.
     */
    private int remainingPersistentAngerTime;
    /**
     * Null when there is no anger target; m_6925_ accepts null to clear it.
     */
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

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

}
