/*
 * A humanoid pathfinding mob that fights with whatever it holds. Ranged attacks pick a hand and
 * then dispatch on that item to the javelin, bow, throw or crossbow helpers, melee hits start an
 * animation and a sound, and spell use opens a short casting window through SPELL_TICK. Most
 * per-entity settings live in synced entity data defined in m_8097_ and stored under fixed tag
 * keys, so server-side changes reach the client, where m_7350_ turns ANIM_STATE into running
 * AnimationState objects. Each tick, m_8107_ counts down the spell, animation and shield timers
 * before running the shared ride, blocking and inventory-switching helpers.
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
import com.braviren.braviren.goal.BravirenOpenTwoDoorGoal;
import com.braviren.braviren.goal.BravirenRangedBowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedCrossbowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedJavelinAttackGoal;
import com.braviren.braviren.goal.BravirenRangedThrowAttackGoal;
import com.braviren.braviren.goal.BravirenShiftKeyDownGoal;
import com.braviren.braviren.goal.BravirenSpearUseGoal;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.BravirenItemThrownJavelinUse;
import com.braviren.braviren.item.tool.ItemToolBaseCrossbow;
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
 * Shield timing is kept in the plain fields shieldCoolDown and shieldCanUse rather than in synced
 * data, so they change only on the side that runs the code; they persist through the
 * ShieldCoolDown and ShieldCanUse tags.
 */
public class ChibaoEntity extends PathfinderMob implements SpellUseEntity, UseDaggerEntity, ShiftKeyDownEntity, WizardEntity, UseThrowEntity, UseThrownJavelinEntity, NeutralMob, InventoryEntity, CrossbowAttackMob, RangedAttackMob, InventoryCarrier, Npc, UseCrossbowEntity, UseBowEntity, UseShieldEntity, BravirenEntity {

    //region define animation state
    public AnimationState idleAnimationState = new AnimationState();
    /**
     * The idle and sneak states are started and stopped directly in m_8107_ and are not part of
     * getAllAnimations, so ANIM_STATE changes never stop them; the four states below are the ones
     * ANIM_STATE selects between.
     */
    public AnimationState sneakAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState itemAttackAnimationState = new AnimationState();
    public AnimationState throw1AnimationState = new AnimationState();
    public AnimationState throw2AnimationState = new AnimationState();
    /**
     * Each synced key gets its default in m_8097_ and is read or written only through the
     * accessors further down. ANIM_STATE holds the codes 0 to 4 from getAnimationState, and
     * ANIM_TICK holds the server countdown that sets ANIM_STATE back to 0.
     */
    private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(ChibaoEntity.class, EntityDataSerializers.f_135028_);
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
     * This container has eight slots because inventoryCount() returns a constant. The same
     * container is returned by m_35311_ and mobInventory(), is scanned for ammunition in m_6298_,
     * receives displaced stacks in m_255207_, and has its contents dropped in m_7472_.
     */
    public final SimpleContainer inventory = new SimpleContainer(inventoryCount());
    /**
     * Ticks left before the shield may be used again. m_8107_ lowers it by one per tick, and the
     * disable methods only raise it, so a longer pending cooldown is never cut short.
     */
    public int shieldCoolDown;
    //endregion
    //region entity type and base value
    public ChibaoEntity(EntityType<? extends ChibaoEntity> type, Level world) {
        // The constructor passes 0.0f for the closed wooden door and unpassable rail path types to
        // m_21441_. Together with applyOpenDoorsAbility and BravirenOpenTwoDoorGoal, this lets
        // routes run through doors instead of around them.
        super(type, world);
        f_21364_ = 10;
        this.m_274367_(0.6F);
        this.m_21530_();
        // This runs after super, so the navigation object already exists when
        // applyOpenDoorsAbility casts it.
        this.applyOpenDoorsAbility();
        this.m_21553_(true);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0f);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0f);
    }
    //endregion
    //region faction system
    @Override
    public boolean isFactionWith(Entity entity) {
        // Only a living entity can share the faction, and
        // OtherEntityFactionFind.isFactionChibaoLegion alone decides membership. A non-living
        // entity or null fails the instanceof test and yields false.
        return (entity instanceof LivingEntity livingEntity)
                && (OtherEntityFactionFind.isFactionChibaoLegion(livingEntity));
    }
    @Override
    public String getFactionTypeName() {
        // This is a fixed faction label, the same for every instance and not saved.
        return "ancient_meror_civilization";
    }

    //region inventory entity system

    @VisibleForDebug
    @Override
    public SimpleContainer m_35311_() {
        // This returns the same container as mobInventory(), so anything stored through it is
        // visible to the ammunition search in m_6298_.
        return this.inventory;
    }
    protected ItemStack addToInventory(ItemStack itemStack) {
        // Used by m_255207_ to stash the stack that a newly equipped item pushes out of its slot.
        return this.inventory.m_19173_(itemStack);
    }

    protected boolean canAddToInventory(ItemStack itemStack) {
        // Checked before addToInventory, so a displaced stack goes to m_19983_ when no slot can
        // take it.
        return this.inventory.m_19183_(itemStack);
    }

    public ItemStack m_255207_(ItemStack itemStack) {
        // The target slot starts as the natural slot for the offered stack. When that slot is an
        // armor slot (m_254934_ true) and m_7808_ refuses the swap, the stack is redirected to
        // MAINHAND and accepted only if that hand is empty. The stack being replaced goes into the
        // inventory when it fits and to m_19983_ otherwise.
        EquipmentSlot equipmentslot = Mob.m_147233_(itemStack);
        ItemStack itemstack = this.m_6844_(equipmentslot);
        boolean flag = this.m_7808_(itemStack, itemstack);
        if (equipmentslot.m_254934_() && !flag) {
            equipmentslot = EquipmentSlot.MAINHAND;
            itemstack = this.m_6844_(equipmentslot);
            flag = itemstack.m_41619_();
        }

        if (flag && this.m_7252_(itemStack)) {
            double d0 = (double)this.m_21519_(equipmentslot);
            if (this.canAddToInventory(itemstack)) {
                this.addToInventory(itemstack);
            } else {
                this.m_19983_(itemstack);
            }

            // An armor slot takes one item. For an offered stack whose count is above 1, the slot
            // receives the stack that m_255036_(1) returns and that stack is returned; in every
            // other case the offered stack itself is set and returned.
            if (equipmentslot.m_254934_() && itemStack.m_41613_() > 1) {
                ItemStack itemstack1 = itemStack.m_255036_(1);
                this.m_21468_(equipmentslot, itemstack1);
                return itemstack1;
            } else {
                this.m_21468_(equipmentslot, itemStack);
                return itemStack;
            }
        } else {
            // Returned when neither slot would take the item and m_7252_ did not accept it, so
            // callers can tell that nothing was equipped.
            return ItemStack.f_41583_;
        }
    }

    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        // The replacement rule is delegated to InventoryEntity.canReplaceCurrentItem, which also
        // governs the armor-to-main-hand fallback in m_255207_.
        return InventoryEntity.canReplaceCurrentItem(this, newItem, oldItem);
    }
    /**
     * This is left empty, so the equipment step called from m_6518_ adds nothing. Spawn gear comes
     * only from createSpawnWeapon and createSpawnOffhand.
     */
    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
    }
    //endregion
    //region attribute entity and clear drops
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base Mob builder and sets movement speed 0.3, max health 40, armor 0,
        // attack damage 5 and follow range 48, plus two further attributes at 0.2 and 0.7. Each
        // step reassigns builder to the value returned.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, (double)0.3);//MOVEMENT_SPEED;
        builder = builder.m_22268_(Attributes.f_22276_, (double)40D);//MAX_HEALTH;
        builder = builder.m_22268_(Attributes.f_22284_, (double)0D);//ARMOR;
        builder = builder.m_22268_(Attributes.f_22281_, (double)5D);//ATTACK_DAMAGE;
        builder = builder.m_22268_(Attributes.f_22277_, (double)48D);//FOLLOW_RANGE;
        builder = builder.m_22268_(Attributes.f_22282_, (double)0.2D);
        builder = builder.m_22268_(Attributes.f_22278_, (double)0.7D);
        return builder;
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
        // Calls super first and then hands every stack from the inventory to m_19983_, so the
        // items in the eight slots are dropped along with the normal death drops.
        super.m_7472_(damageSource, looting, recentlyHit);
        this.inventory.m_19195_().forEach(this::m_19983_);
    }
    //endregion
    //region add algorithm and ai goal

    private void applyOpenDoorsAbility() {
        // The cast below needs a GroundPathNavigation. This guard skips door opening for any other
        // navigation type instead of failing with a ClassCastException.
        if (!GoalUtils.m_26894_(this)){
            return;}
        ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
    }

    @Override
    protected void m_8099_() {
        // Lower priority numbers win. Door handling and FloatGoal sit at 0; the sneak, spell,
        // magic-combat, ranged and spear goals share 1; melee comes at 2; looking and strolling
        // fill 3 to 5.
        super.m_8099_();
        this.m_21573_().m_26575_().m_77355_(true);
        f_21345_.m_25352_(0, new BravirenOpenTwoDoorGoal(this,  true));
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        // Both spell goals receive getSpellLevel() as an int once, when they are registered. Later
        // changes to spellLevel, including the value loaded under SpellLevel, do not reach these
        // goal instances.
        f_21345_.m_25352_(1, new BravirenMainSpellAttackGoal(this, this.getSpellLevel(),60, 240, 0.5F));
        f_21345_.m_25352_(1, new BravirenAddSpellAttackGoal(this, this.getSpellLevel(),180, 240, 0.5F));
        f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5D, 15, this.meleeOrRangeDistance()));
        f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2D, true, this.meleeOrRangeDistance()));
        f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5D, 15, this.meleeOrRangeDistance()));
        f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5D, 15, this.meleeOrRangeDistance()));
        f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal<>(this, 0.5, 20, 15));
        f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal<>(this, 1, 15));
        f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal<>(this, 0.4, 40, 12));
        f_21345_.m_25352_(1, new BravirenRangedJavelinAttackGoal<>( this, 1.0, 60, 12f, this.meleeOrRangeDistance()));
        f_21345_.m_25352_(1, new BravirenSpearUseGoal(this, 1.0D, 1.0D, 10.0F, 2.0F));
        f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.2D, true));
        f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        f_21345_.m_25352_(5, new LookAtPlayerGoal(this, ChibaoEntity.class, 6.0F));
        f_21345_.m_25352_(4, new RandomStrollGoal(this, 1));
        f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Retaliation, same-faction help and ally help share target priority 1. The player goal at
        // 3 only accepts players that pass this::m_21674_, which ties player hostility to the
        // NeutralMob anger state kept at the end of the class.
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, livingEntity -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (player) -> player instanceof LivingEntity));
        f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    //endregion
    //endregion
    //region attack system

    @Override
    public void m_6504_(LivingEntity livingEntity, float v) {
        // The stack from m_21205_ drives the shot by default. The code switches to m_21206_ when
        // the first stack is empty or a melee weapon and the second is not empty. Example: a sword
        // in m_21205_ and a bow in m_21206_ gives a bow shot.
        ItemStack handItemStack = this.m_21205_();
        if ((this.m_21205_().m_41619_()
                || InventoryEntity.isMeleeWeapon(this.m_21205_()))
                && !this.m_21206_().m_41619_())
        {
            handItemStack = this.m_21206_();
        }

        if(InventoryEntity.isRangeJavelin(handItemStack)) {
            useTridentShoot(this, livingEntity, 1.6F);
            // The throw animation is skipped when the item is a BravirenItemThrownJavelinUse that
            // reports its own special animation. Otherwise the server starts a 10-tick throw,
            // using throw1 when the m_21205_ stack was used and throw2 for the other hand.
            if (!(handItemStack.m_41720_() instanceof BravirenItemThrownJavelinUse bravirenItemThrownJavelinUse) || !bravirenItemThrownJavelinUse.BravirenUseSpecialThrownJavelinAnim()) {
                if(!this.m_9236_().m_5776_()){
                    this.setAnimTick(10);
                    if(handItemStack == this.m_21205_()){
                        this.setAnimationState("throw1");}else{
                        this.setAnimationState("throw2");}}
            }
        }
        //trident
        if (InventoryEntity.isBow(handItemStack)) {
            // Shot strength comes from the synced BOW_LEVEL, which defaults to 15 in m_8097_.
            useBowShoot(this, livingEntity, v, this.getBowLevel(),20);
        }
        //bow
        if (InventoryEntity.isThrow(handItemStack)) {
            useThrowShoot(this, livingEntity);
            // Animation state is set only on the server because ANIM_STATE and ANIM_TICK are
            // synced, and the client reacts to them in m_7350_.
            if(!this.m_9236_().m_5776_()){
                this.setAnimTick(10);
                if(handItemStack == this.m_21205_()){
                    this.setAnimationState("throw1");}else{
                    this.setAnimationState("throw2");}}
            //throw
            if (!this.m_20067_()) {
                // The pitch is 0.4 / (r * 0.4 + 0.8) for a random r in [0, 1). With r = 0 the
                // pitch is 0.5, and as r nears 1 it falls toward about 0.333.
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }

        if (InventoryEntity.isCrossbow(handItemStack)) {
            // The fixed 3.15f matches the default velocity that m_5811_ uses for crossbows that
            // are not ItemToolBaseCrossbow.
            useCrossbowShoot(this, 3.15f);
            //crossbow
        }

        //region bow and trident lose durability when the range break rule is on
        if(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null){
            // The rule is read only when its key has been registered. With the rule on, bow and
            // trident stacks lose one durability per shot, whichever hand fired, and the break
            // callback reports the MAINHAND slot.
            if(this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK)){
                if((handItemStack.m_41720_() instanceof BowItem) || (handItemStack.m_41720_() instanceof TridentItem)){
                handItemStack.m_41622_(1, this,
                        (livingEntity3) -> livingEntity3.m_21166_(EquipmentSlot.MAINHAND));
                }
            }
        }
        //endregion
    }
    //endregion
    //region use bow algorithm
    @Override
    public ItemStack m_6298_(ItemStack itemStack) {
        // Ammunition is searched in this order: the m_21205_ stack, the m_21206_ stack, then the
        // first matching slot among inventory slots 0 to 7, and otherwise the result of m_43010_.
        // When all of these give an empty stack, a new Items.f_42412_ stack is returned, so a
        // projectile weapon never comes back empty; any other item gets the empty constant.
        if (itemStack.m_41720_() instanceof ProjectileWeaponItem projectileWeaponItem) {
            Predicate<ItemStack> predicate = projectileWeaponItem.m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(this.m_21205_())) {
                itemstack = this.m_21205_();
            }else if (predicate.test(this.m_21206_())) {
                itemstack = this.m_21206_();
            } else {
                for(int i = 0; i < this.inventoryCount(); ++i) {
                    ItemStack itemstack1 = this.mobInventory().m_8020_(i);
                    if (predicate.test(itemstack1)) {
                        itemstack = itemstack1;
                        break;
                    }
                }

            }
            return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
        } else {
            return ItemStack.f_41583_;
        }
    }
    @Override
    public boolean isChargingCrossbow() {
        // The crossbow charging state is synced so that both sides read the same value set through
        // m_6136_.
        return f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }
    @Override
    public void m_6136_(boolean chargingCrossbow) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, chargingCrossbow);
    }
    @Override
    public void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float angle) {
        // An ItemToolBaseCrossbow supplies its own velocity through m_40945_; any other crossbow
        // shoots at 3.15F.
        this.m_32322_(this, target, projectile, angle, crossbow.m_41720_() instanceof ItemToolBaseCrossbow itemToolBaseCrossbow ? itemToolBaseCrossbow.m_40945_(crossbow) : 3.15F);
    }

    public void m_32322_(LivingEntity shooter, LivingEntity target, Projectile projectile, float angle, float velocity) {
        // d0 and d1 are the horizontal offsets to the target and d2 is their length. d3 aims at
        // one third of the target's height above the projectile's own y and adds 10% of the
        // horizontal distance to lift the arc. Example: a target 20 blocks away gets 2 extra
        // blocks of aim height.
        double d0 = target.m_20185_() - shooter.m_20185_();
        double d1 = target.m_20189_() - shooter.m_20189_();
        double d2 = Math.sqrt(d0 * d0 + d1 * d1);
        double d3 = target.m_20227_(0.3333333333333333D) - projectile.m_20186_() + d2 * 0.1D;
        Vector3f vec31 = m_252851_(shooter, new Vec3(d0, d3, d1), angle);
        // Inaccuracy is max(0, 20 - bowLevel) / 5. The default level 15 gives 1.0, level 10 gives
        // 2.0, and level 20 or more shoots with no spread.
        projectile.m_6686_((double)vec31.x(), (double)vec31.y(), (double)vec31.z(), velocity, Math.max(0, 20 - this.getBowLevel()) / 5.0F);
        shooter.m_5496_(SoundEvents.f_11847_, 1F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    public void m_5847_() {
        // Clears the same f_20891_ counter that updateNoActionTime raises in bright light.
        this.f_20891_ = 0;
    }


    @Override
    public AbstractArrow getCustomArrow(ItemStack arrowStack, float power) {
        // Arrow creation is left to ProjectileUtil.m_37300_ with the chosen ammunition stack and
        // power.
        return ProjectileUtil.m_37300_(this, arrowStack, power);
    }
    @Override
    public boolean m_5886_(ProjectileWeaponItem weapon) {
        // Any BowItem or CrossbowItem is accepted outright; other weapons fall back to the
        // inherited rule.
        return weapon instanceof BowItem || weapon instanceof CrossbowItem || super.m_5886_(weapon);
    }
    //endregion
    //region sound play
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.CHIBAO_AMBIENT;
    }


    protected SoundEvent m_7975_(DamageSource damageSource) {
        // When m_21275_ holds for the source, SoundEvents.f_12346_ plays instead of the entity's
        // own hurt sound.
        if(this.m_21275_(damageSource)){
            return SoundEvents.f_12346_;}
        return BravirenVillageSounds.CHIBAO_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.CHIBAO_DEATH;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // This returns false for every distance, whatever value is passed.
        return false;
    }

    @Override
    public int m_8085_() {
        // This value and the one from m_8132_ are both fixed at 25.
        return 25;
    }

    @Override
    public int m_8132_() {
        return 25;
    }

    @Override
    public boolean m_6573_(Player player) {
        // This returns false for every player.
        return false;
    }

    //endregion
    //region ride system
    @Override
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // The result depends only on the baby flag, 0.99 for babies and 1.85 otherwise; the pose
        // and dimensions passed in are ignored.
        return (this.m_6162_() ? 0.99F : 1.85F);
    }

    @Override
    protected AABB m_292684_() {
        // While riding, the box is widened horizontally so that it covers both this entity and its
        // vehicle. It keeps this entity's own vertical extent.
        Entity vehicle = this.m_20202_();
        AABB aABB;
        if (vehicle != null) {
            // widen horizontally so the box also covers the vehicle
            AABB vehicleBox = vehicle.m_20191_();
            AABB selfBox = this.m_20191_();
            aABB = new AABB(Math.min(selfBox.f_82288_, vehicleBox.f_82288_), selfBox.f_82289_, Math.min(selfBox.f_82290_, vehicleBox.f_82290_), Math.max(selfBox.f_82291_, vehicleBox.f_82291_), selfBox.f_82292_, Math.max(selfBox.f_82293_, vehicleBox.f_82293_));
        } else {
            aABB = this.m_20191_();
        }
        // sqrt(2.04) is about 1.428, so each horizontal side grows by about 0.828, and the
        // following call adds 0.5 on every axis. Example: a 0.6-wide box ends about 3.26 wide and
        // 1.0 taller.
        aABB = aABB.m_82377_(Math.sqrt((double)2.04F) - (double)0.6F, 0.0D, Math.sqrt((double)2.04F) - (double)0.6F);
        return aABB.m_82377_(0.5D, 0.5D, 0.5D);
    }

    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        // The melee reach test passes when the target's bounding box intersects the widened box
        // from m_292684_, so reach grows with the size of the vehicle.
        return m_292684_().m_82381_(livingEntity.m_20191_());
    }

    protected Vector3f m_292594_(Entity entity, EntityDimensions entityDimensions, float v) {
        // A passenger sits at entityDimensions.f_20378_ plus 0.0625 times v. Example: 1.95 with v
        // = 1.0 gives 2.0125.
        return new Vector3f(0, entityDimensions.f_20378_ + 0.0625F * v, 0);
    }

    protected float m_292595_(Entity entity) {
        return -0.7F;
    }

    public double getMyRidingOffset() {
        // Returns 0.0 for babies and -0.45 otherwise; nothing in this class calls it.
        return this.m_6162_() ? 0.0D : -0.45D;
    }
    //endregion
    //region shield system
    public int shieldCanUse = 1;
    /**
     * Both conditions must hold. The disable methods set shieldCanUse to 0 at once, so this check
     * fails from that moment, even before the next m_8107_ recomputes the flag.
     */
    public boolean shieldCanUse() {
        if (this.shieldCanUse == 1 && this.shieldCoolDown <= 0) {
            return true;
        }
        return false;
    }
    //endregion
    //region skin and extra size
    public boolean m_6162_() {
        // Stored in synced data, so m_7350_ calls m_6210_ whenever the flag changes. Eye height
        // and riding offset read it.
        return this.f_19804_.m_135370_(DATA_BABY_ID);
    }
    public void m_6863_(boolean baby) {
        this.m_20088_().m_135381_(DATA_BABY_ID, baby);
    }
    /**
     * Defaults to 1 in m_8097_ and persists under CombatStyle; nothing in this class interprets
     * the number.
     */
    public int getCombatStyle() {
        return this.m_20088_().m_135370_(COMBAT_STYLE);
    }
    public void setCombatStyle(int combatStyle) {
        this.m_20088_().m_135381_(COMBAT_STYLE, combatStyle);
    }
    /**
     * Defaults to true and persists under UseSelfNotStringSpellList.
     */
    public boolean isUseSelfNotStringSpellList() {
        return this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }

    public void setUseSelfNotStringSpellList(boolean useSelfNotStringSpellList) {
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, useSelfNotStringSpellList);
    }
    /**
     * The three skin flags are independent booleans. m_6518_ rolls each at 50%, m_7380_ saves each
     * only when true, and changing any of them calls m_6210_.
     */
    public boolean isSkinA() {return this.m_20088_().m_135370_(DATA_SKIN_A_ID);}
    public boolean isSkinB() {return this.m_20088_().m_135370_(DATA_SKIN_B_ID);}
    public boolean isSkinC() {return this.m_20088_().m_135370_(DATA_SKIN_C_ID);}
    public void setSkinA(boolean skin) {this.m_20088_().m_135381_(DATA_SKIN_A_ID, skin);}
    public void setSkinB(boolean skin) {this.m_20088_().m_135381_(DATA_SKIN_B_ID, skin);}
    public void setSkinC(boolean skin) {this.m_20088_().m_135381_(DATA_SKIN_C_ID, skin);}
    //endregion
    //region explain inventoryEntity thing
    @Override
    public SimpleContainer mobInventory() {return this.inventory;}
    @Override
    public int inventoryCount() {
        // Called by the inventory field initializer, which runs before the constructor body, so it
        // must not depend on instance fields; its result also bounds the ammunition loop in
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
     * These three methods expose the synced flags and the cooldown under the other names they are
     * asked for by.
     */
    public boolean NonCombatEmptyWeapon() {
        return this.isNoCombatEmptyWeapon();
    }
    public boolean NonCombatEmptyShield() {
        return this.isNoCombatEmptyShield();
    }
    public int changeInventoryCooldownTick() {
        return getChangeInventoryCooldownTick();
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
     * A server-side countdown. m_8107_ lowers it by one per tick down to -1 and resets ANIM_STATE
     * only at the tick it equals 0.
     */
    public void setAnimTick(int tick) {this.m_20088_().m_135381_(ANIM_TICK, tick);}
    public int getAnimTick() {return this.m_20088_().m_135370_(ANIM_TICK);}
    /**
     * Translates the name through getAnimationState, so a misspelled name stores 0 and stops every
     * listed animation on the client.
     */
    public void setAnimationState(String animState) {this.setAnimationState(this.getAnimationState(animState));}
    public void setAnimationState(int animState) {this.f_19804_.m_135381_(ANIM_STATE, animState);}
    /**
     * Maps "attack" to 1, "itemAttack" to 2, "throw1" to 3 and "throw2" to 4. Any other string,
     * including null (Objects.equals accepts null), maps to 0.
     */
    public int getAnimationState(String animState) {
        if (Objects.equals(animState, "attack")) {
            return 1;
        }else if (Objects.equals(animState, "itemAttack")) {
            return 2;
        }else if (Objects.equals(animState, "throw1")){
            return 3;
        }else if (Objects.equals(animState, "throw2")){
            return 4;
        } else {
            return 0;
        }
    }

    /**
     * Builds a new list on every call, holding only the four ANIM_STATE-driven states.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> animationStates = new ArrayList<>();
        animationStates.add(this.attackAnimationState);
        animationStates.add(this.itemAttackAnimationState);
        animationStates.add(this.throw1AnimationState);
        animationStates.add(this.throw2AnimationState);
        return animationStates;
    }

    /**
     * Compares states by identity, so only the state passed in keeps running.
     */
    public void stopMostAnimation(AnimationState undoAnimationState) {
        for (AnimationState animationState : this.getAllAnimations()) {
            if (animationState != undoAnimationState) {
                animationState.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        for (AnimationState animationState : this.getAllAnimations()) {
            animationState.m_216973_();
        }
    }
    //endregion
    //region spell use
    @Override
    public void SpellUseAfterAttack(String compareSpell, MagicType useSelfMagicType, MagicType useOtherMagicType) {
        // Ignores its arguments and, on the server, opens a 10-tick casting window. Example: after
        // setSpellTick(10), isMagicUseStyle stays true for ten m_8107_ decrements and then turns
        // false.
        if(!this.m_9236_().m_5776_()){
            this.setSpellTick(10);
        }
    }

    @Override
    public List<SpellTypeInterface> SelfMainSpellList() {
        // Both spell-list methods return a new empty list on each call, so this entity contributes
        // no spells of its own.
        return new ArrayList<>();
    }

    @Override
    public List<SpellTypeInterface> SelfAddSpellList() {
        return new ArrayList<>();
    }

    /**
     * A plain field, not synced, starting at 1. It is saved and loaded under SpellLevel.
     */
    public int spellLevel = 1;

    @Override
    public int getSpellLevel() {
        return this.spellLevel;
    }

    public  void setSpellTick(int tick) {this.m_20088_().m_135381_(SPELL_TICK, tick);}

    public int getSpellTick() {return this.m_20088_().m_135370_(SPELL_TICK);}
    public void setBowLevel(int bowLevel) {this.m_20088_().m_135381_(BOW_LEVEL, bowLevel);}

    @Override
    public int getBowLevel() {return this.m_20088_().m_135370_(BOW_LEVEL);}

    public void setShieldLevel(int shieldLevel) {this.m_20088_().m_135381_(SHIELD_LEVEL, shieldLevel);}

    public int getShieldLevel() {return this.m_20088_().m_135370_(SHIELD_LEVEL);}
    @Override
    public boolean isMagicUseStyle() {
        // Holds only while the SPELL_TICK countdown set by SpellUseAfterAttack is above 0.
        return this.getSpellTick() > 0;
    }
    @Override
    public boolean isSpellHumanoid() {
        return true;
    }
    //endregion
    //region save and init data
    @Override
    public void m_7380_(CompoundTag compound) {
        // The skin flags are written only when true, to pair with the presence checks in m_7378_;
        // every other value is written unconditionally. The last two calls append the
        // persistent-anger data and the inventory.
        super.m_7380_(compound);
        compound.m_128405_("AnimTick", this.getAnimTick());
        if(this.isSkinA()) {
            compound.m_128379_("IsSkinA", true);
        }
        if(this.isSkinB()) {
            compound.m_128379_("IsSkinB", true);
        }
        if(this.isSkinC()) {
            compound.m_128379_("IsSkinC", true);
        }
        compound.m_128405_("BowLevel", this.getBowLevel());
        compound.m_128405_("ShieldLevel", this.getShieldLevel());
        compound.m_128405_("CombatStyle", this.getCombatStyle());
        compound.m_128379_("UseSelfNotStringSpellList", this.isUseSelfNotStringSpellList());
        compound.m_128405_("SpellLevel", this.spellLevel);
        compound.m_128405_("SpellTick", this.getSpellTick());
        compound.m_128379_("IsNoCombatEmptyWeapon", this.isNoCombatEmptyWeapon());
        compound.m_128379_("IsNoCombatEmptyShield", this.isNoCombatEmptyShield());
        compound.m_128405_("ChangeInventoryCooldownTick", this.getChangeInventoryCooldownTick());
        compound.m_128379_("IsCanChangeInventory", this.isCanChangeInventory());
        compound.m_128379_("IsCanChangeMeleeOrRange", this.isCanChangeMeleeOrRange());
        compound.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        compound.m_128405_("ShieldCanUse", this.shieldCanUse);
        compound.m_128379_("IsBaby", this.m_6162_());
        this.m_21678_(compound);
        this.m_252802_(compound);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // These values are read without a presence check. Only the three skin flags are applied
        // conditionally, so an absent skin key keeps the false default from m_8097_.
        this.spellLevel = compound.m_128451_("SpellLevel");
        this.setSpellTick(compound.m_128451_("SpellTick"));
        this.setAnimTick(compound.m_128451_("AnimTick"));
        if(compound.m_128441_("IsSkinA")){
            this.setSkinA(compound.m_128471_("IsSkinA"));}
        if(compound.m_128441_("IsSkinB")){
            this.setSkinB(compound.m_128471_("IsSkinB"));}
        if(compound.m_128441_("IsSkinC")){
            this.setSkinC(compound.m_128471_("IsSkinC"));}
        this.setBowLevel(compound.m_128451_("BowLevel"));
        this.setShieldLevel(compound.m_128451_("ShieldLevel"));
        this.setCombatStyle(compound.m_128451_("CombatStyle"));
        this.setUseSelfNotStringSpellList(compound.m_128471_("UseSelfNotStringSpellList"));
        this.setNoCombatEmptyWeapon(compound.m_128471_("IsNoCombatEmptyWeapon"));
        this.setNoCombatEmptyShield(compound.m_128471_("IsNoCombatEmptyShield"));
        this.setChangeInventoryCooldownTick(compound.m_128451_("ChangeInventoryCooldownTick"));
        this.setCanChangeInventory(compound.m_128471_("IsCanChangeInventory"));
        this.setCanChangeMeleeOrRange(compound.m_128471_("IsCanChangeMeleeOrRange"));
        this.shieldCoolDown = compound.m_128451_("ShieldCoolDown");
        this.shieldCanUse = compound.m_128451_("ShieldCanUse");
        // Setting the baby flag through m_6863_ goes through synced data, so m_7350_ refreshes the
        // dimensions while loading.
        this.m_6863_(compound.m_128471_("IsBaby"));
        this.m_147285_(this.m_9236_(), compound);
        this.m_253224_(compound);
    }


    @Override
    protected void m_8097_() {
        // Every key used by the accessors must be defined here before any getter or setter runs.
        // The defaults BOW_LEVEL 15 and SHIELD_LEVEL 1 give a crossbow spread of 1.0, a certain
        // disableShield and a 15% disableShieldTry.
        super.m_8097_();
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        this.m_20088_().m_135372_(BOW_LEVEL, 15);
        this.m_20088_().m_135372_(SHIELD_LEVEL, 1);
        this.m_20088_().m_135372_(USE_SELF_NOT_SPELL_LIST, true);
        this.m_20088_().m_135372_(COMBAT_STYLE, 1);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(DATA_SKIN_A_ID, false);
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
    //endregion
    //region on entity data
    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // The skin and baby flags call m_6210_ so that size-dependent values are recomputed when
        // they change.
        if (DATA_SKIN_A_ID.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if (DATA_SKIN_B_ID.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if (DATA_SKIN_C_ID.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        if (DATA_BABY_ID.equals(entityDataAccessor)) {
            this.m_6210_();
        }
        // On the client only, ANIM_STATE starts the matching state at the current f_19797_ and
        // stops the other listed ones; 0 stops them all. A value outside 0 to 4 matches no case
        // and leaves the animations as they are.
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            switch(f_19804_.m_135370_(ANIM_STATE)){
                case 0 -> this.stopAllAnimation();
                case 1 -> {
                    this.attackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attackAnimationState);
                }
                case 2 -> {
                    this.itemAttackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.itemAttackAnimationState);
                }
                case 3 -> {
                    this.throw1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.throw1AnimationState);
                }
                case 4 -> {
                    this.throw2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.throw2AnimationState);
                }
            }
        }
        // Runs last so the inherited handling still sees every key after the local reactions.
        super.m_7350_(entityDataAccessor);
    }
    //endregion
    //region interact
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        // The greeting is sent only when m_5912_ is false, there is no target and
        // MainConfig.MobSayQuestionMark is on. It goes out on the server, for the main hand only,
        // as the translatable "talk.jerotesvillage.normal" with the display name. The interaction
        // then falls through to super unchanged.
        if (!this.m_5912_() && this.m_5448_() == null && MainConfig.MobSayQuestionMark) {
            // Only server
            if (!this.m_9236_().m_5776_() && player instanceof final ServerPlayer serverPlayer) {
                if (interactionHand == InteractionHand.MAIN_HAND) {
                    serverPlayer.m_213846_(Component.m_237110_("talk.jerotesvillage.normal", new Object[]{m_5446_()}).m_130940_(ChatFormatting.WHITE));
                }
            }
        }
        return super.m_6071_(player, interactionHand);
    }
    //endregion

    //region entity tick
    @Override
    public void m_8107_() {
        super.m_8107_();

        this.m_21203_();
        updateNoActionTime();
        // Each tick this draws m_188503_(900), and when the draw returns 1 while f_20919_ is 0,
        // the entity heals 3.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {

            this.m_5634_(3.0F);
        }
        if(!m_9236_().f_46443_){
            // Only the server has a ServerLevel, so the anger update runs there, with true passed
            // as its second argument.
            m_21666_((ServerLevel)m_9236_(), true);}

        // Drops a target that is no longer alive, or a player target for which m_7500_ or m_5833_
        // holds.
        if (this.m_5448_() != null && !this.m_5448_().m_6084_() ||
                this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())) {
            this.m_6710_(null);
        }

        if (!this.m_9236_().m_5776_()) {
            // The spell window counts down on the server only and never below 0, because the value
            // is synced.
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }

        if (this.m_5448_() != null && !this.m_5448_().m_6084_() ||
                this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())) {
            this.m_6710_(null);
        }
        // The decrement runs before the reset, so the flag returns to 1 on the same tick the
        // cooldown reaches 0. Example: with a cooldown of 1, it drops to 0, the first branch sets
        // the flag to 0, and the second branch sets it back to 1.
        if (this.shieldCoolDown > 0) {
            this.shieldCoolDown = this.shieldCoolDown - 1;
            this.shieldCanUse = 0;
        }
        if (this.shieldCoolDown <= 0) {
            this.shieldCanUse = 1;
        }
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }

        // The sneak animation runs while the entity is alive and m_6144_ holds; otherwise it is
        // stopped if it was started.
        if (this.m_6084_() && this.m_6144_()) {
            this.sneakAnimationState.m_216982_(this.f_19797_);
        } else if(this.sneakAnimationState.m_216984_()){
            this.sneakAnimationState.m_216973_();
        }

        if (!this.m_9236_().m_5776_()) {
            // The floor of -1 makes the reset below fire once per countdown. Example: after
            // setAnimTick(10), the tick reaches 0 ten ticks later, ANIM_STATE becomes 0, and from
            // then on the value stays at -1 with no further resets.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        // These shared helpers run last, after the timers and shieldCanUse for this tick are
        // settled.
        Main.destroyRides(this);
        useBlockingItem(this);
        changeInventory(this);
    }
    protected void updateNoActionTime() {
        // (int)(n + 1.1) equals n + 1 for any non-negative n. Example: 6 becomes (int)7.1, which
        // is 7, so each call while m_213856_ exceeds 0.5 adds exactly one.
        float lightLevel = this.m_213856_();
        if (lightLevel > 0.5F) {
            this.f_20891_ = (int)((double)this.f_20891_ + 1.1);
        }

    }

    @Override
    public boolean m_7327_(Entity target) {
        // The animation and the entity event 4 are sent before super, so they play even when the
        // hit fails.
        this.attackAnimation();
        this.m_9236_().m_7605_(this, (byte)4);
        boolean flag = super.m_7327_(target);
        if (flag) {
            if (!this.m_20067_()) {
                // The pitch varies between 0.8 and 1.2.
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.CHIBAO_ATTACK, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }

            // With the melee break rule on, the m_21205_ stack loses one durability per hit that
            // succeeds.
            if(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null){
                if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                    ItemStack itemstack = this.m_21205_();
                    itemstack.m_41622_(1, this,
                            (livingEntity) -> livingEntity.m_21166_(EquipmentSlot.MAINHAND));
                }
            }
        }
        return flag;
    }

    public void attackAnimation() {
        // On the server, an empty main hand plays the 8-tick "attack" animation and a held item
        // plays the 10-tick "itemAttack" one.
        if(!this.m_9236_().m_5776_()) {
            if (this.m_21205_().m_41619_()) {
                this.setAnimTick(8);
                this.setAnimationState("attack");
            } else {
                this.setAnimTick(10);
                this.setAnimationState("itemAttack");
            }
        }
    }
    //endregion
    //region shield use
    @Override
    protected void m_6728_(LivingEntity entityIn) {
        // After the inherited handling, an attacker implementing BreakShieldEntity applies its own
        // break strength. A weapon or attacker able to disable shields triggers the level-scaled
        // disableShield. Every block also rolls disableShieldTry.
        super.m_6728_(entityIn);
        if (entityIn instanceof BreakShieldEntity breakShieldEntity) {
            disableShieldBreak(breakShieldEntity.getShieldBreakStrength());
        }
        if (entityIn.m_21205_().canDisableShield(this.f_20935_, this, entityIn) || entityIn.m_213824_()) {
            disableShield();
        }
        disableShieldTry();
    }

    public boolean isDamageSourceBlocks(DamageSource damageSource) {
        // An arrow with a pierce level above 0, or a source carrying the f_276146_ tag, is never
        // blocked. Otherwise the flattened, normalized offset between the source position and this
        // entity is compared with the view vector; a negative dot product counts as blocked.
        // Example: a view of (0,0,1) and an offset of (0,0,-1) give -1.
        Entity entity = damageSource.m_7640_();
        boolean flag = false;
        if (entity instanceof AbstractArrow abstractarrow && abstractarrow.m_36796_() > 0) {
            flag = true;
        }

        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !flag) {
            Vec3 sourcePosition = damageSource.m_7270_();
            if (sourcePosition != null) {
                Vec3 vec = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vec3 = sourcePosition.m_82505_(this.m_20182_());
                vec3 = new Vec3(vec3.f_82479_, 0.0D, vec3.f_82481_).m_82541_();
                return vec3.m_82526_(vec) < 0;
            } else {
                // A source with no position, for example one without a location, can never be
                // blocked.
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * With the shield break rule on, a blocked hit of at least 3 damage costs 1 + floor(damage)
     * durability. For example, 4.7 costs 5, and 2.9 costs nothing.
     */
    protected void m_7909_(float damage) {
        if(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null){
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK)) {
                if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK)) {
                    if (damage >= 3.0F) {
                        int i = 1 + Mth.m_14143_(damage);
                        InteractionHand interactionhand = this.m_7655_();
                        this.f_20935_.m_41622_(i, this, (livingEntity) -> {
                            livingEntity.m_21190_(interactionhand);
                        });
                        // A shield that breaks is cleared from its hand slot and from f_20935_,
                        // then SoundEvents.f_12347_ plays with a pitch between 0.8 and 1.2.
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
    }
    @Override
    public void disableShield() {
        // The chance to disable is 1 - (level - 1) * 0.2. Level 1 always disables, level 3
        // disables 60% of the time, and level 6 gives 0, so only a draw of exactly 0 passes.
        float f = m_217043_().m_188501_();
        if (f <= (1.0F - (this.getShieldLevel() - 1) * 0.20F)) {
            if (this.shieldCoolDown < 100) {
                // The cooldown is raised to 100 ticks only if it is shorter, and any shield in use
                // is put away.
                this.shieldCoolDown = 100;
            }
            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    public void disableShieldTry() {
        // The chance is 0.15 - (level - 1) * 0.05. Level 1 gives 15% and level 2 gives 10%; from
        // level 4 on the threshold is 0 or below.
        float f = m_217043_().m_188501_();
        if (f <= (0.15 - (this.getShieldLevel() - 1) * 0.05F)) {
            if (this.shieldCoolDown < 100) {
                this.shieldCoolDown = 100;
            }
            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    @Override
    public void disableShieldBreak(int shieldBreakStrength) {
        // A strength of 0 does nothing. Any other value raises the cooldown to that many ticks
        // when longer and always zeroes shieldCanUse, with no random roll.
        if (shieldBreakStrength == 0) {
            return;
        }
        if (this.shieldCoolDown < shieldBreakStrength) {
            this.shieldCoolDown = shieldBreakStrength;
        }
        this.shieldCanUse = 0;
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }

    protected void m_6472_(DamageSource damageSource, float dmg) {
        // With the armor break rule on, each armor piece loses dmg / 4 durability, truncated, with
        // at least 1. Example: 10 damage costs 2 per piece (2.5 truncated), and 2 damage costs 1.
        if(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null){
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK)) {
                if (dmg >= 0) {
                    dmg = dmg/4;
                    if(dmg < 1){
                        dmg = 1;
                    }
                    ItemStack headItemStack = this.m_6844_(EquipmentSlot.HEAD);
                    ItemStack chestItemStack = this.m_6844_(EquipmentSlot.CHEST);
                    ItemStack legsItemStack = this.m_6844_(EquipmentSlot.LEGS);
                    ItemStack feetItemStack = this.m_6844_(EquipmentSlot.FEET);
                    // When the source matches that damage type and either the head item answers
                    // m_41475_ or the source carries the f_268490_ tag, no armor durability is
                    // taken at all.
                    if (damageSource.m_276093_(DamageTypes.f_268468_) &&
                            (headItemStack.m_41720_().m_41475_() || damageSource.m_269533_(DamageTypeTags.f_268490_))){

                    } else {
                        if (headItemStack.m_41720_() instanceof ArmorItem) {
                            headItemStack.m_41622_((int) dmg, this,
                                    (livingEntity) -> livingEntity.m_21166_(EquipmentSlot.HEAD));
                        }
                        if (chestItemStack.m_41720_() instanceof ArmorItem) {
                            chestItemStack.m_41622_((int) dmg, this,
                                    (livingEntity) -> livingEntity.m_21166_(EquipmentSlot.CHEST));
                        }
                        if (legsItemStack.m_41720_() instanceof ArmorItem) {
                            legsItemStack.m_41622_((int) dmg, this,
                                    (livingEntity) -> livingEntity.m_21166_(EquipmentSlot.LEGS));
                        }
                        if (feetItemStack.m_41720_() instanceof ArmorItem) {
                            feetItemStack.m_41622_((int) dmg, this,
                                    (livingEntity) -> livingEntity.m_21166_(EquipmentSlot.FEET));
                        }
                    }
                }
            }
        }
    }
    //endregion
    //region faction system
    @Override
    public boolean m_7307_(Entity otherEntity) {
        // An entity is always allied with itself and never with null. Beyond the inherited rule, a
        // faction match counts as allied only when neither side has a team.
        if(otherEntity == null)
            return false;
        if(otherEntity == this)
            return true;
        if(super.m_7307_(otherEntity))
            return true;

        if(otherEntity instanceof LivingEntity livingEntity){
            if(EntityFactionFind.isFaction(this, livingEntity)){
                return this.m_5647_() == null
                        && otherEntity.m_5647_() == null;}
        }
        return false;
    }
    @Override
    public boolean m_6779_(LivingEntity livingEntity) {
        // When both have no team, or both are on the same team, a faction match forbids attacking.
        // Example: two teamless faction members cannot target each other, but a faction member on
        // another team still can.
        if ((this.m_5647_() == null && livingEntity.m_5647_() == null) || this.m_5647_() == livingEntity.m_5647_()) {
                if(EntityFactionFind.isFaction(this, livingEntity)){
                    return false;}
        }
        return super.m_6779_(livingEntity);
    }
    //endregion
    //region init spawn
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        RandomSource randomsource = level.m_213780_();
        // A CONVERSION spawn keeps whatever it already has. Every other spawn rolls each skin flag
        // at 50% independently, giving eight equally likely combinations, and fills both hands.
        if (spawnType != MobSpawnType.CONVERSION) {
            this.m_213945_(randomsource, difficulty);
            this.m_213946_(randomsource, difficulty);
            RandomSource randomSourceSkin = level.m_213780_();
            if (randomSourceSkin.m_188501_() < 0.5F) {
                this.setSkinA(true);
            }
            if (randomSourceSkin.m_188501_() < 0.5F) {
                this.setSkinB(true);
            }
            if (randomSourceSkin.m_188501_() < 0.5F) {
                this.setSkinC(true);
            }
            // Both random values are drawn even though the default factories ignore them.
            float spawnRandomItemValue = this.f_19796_.m_188501_();
            float spawnRandomItemValueOne = this.f_19796_.m_188501_();
            this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon(spawnRandomItemValue));

            this.m_8061_(EquipmentSlot.OFFHAND, this.createSpawnOffhand(spawnRandomItemValueOne));
        }
        return spawnData;
    }
    /**
     * The default main-hand and offhand factories both return an Items.f_41852_ stack, whatever
     * the random value passed in from m_6518_.
     */
    public ItemStack createSpawnWeapon(float spawnRandomItemValue) {
        return new ItemStack(Items.f_41852_);
    }
    public ItemStack createSpawnOffhand(float spawnRandomItemValue) {
        return new ItemStack(Items.f_41852_);
    }
    //endregion
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * The NeutralMob anger state is held in plain fields. The target UUID is null when no one is
     * targeted.
     */
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;
    @Override
    public void m_6825_() {
        // Restarts the anger countdown with a fresh sample from PERSISTENT_ANGER_TIME using this
        // entity's random source.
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
    @Nullable
    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
}
