/*
 * Defines a mechanical mob that fights with spells, bows, crossbows, thrown items, javelins and
 * melee weapons. Combat comes from many goals registered at shared priorities, and an 8-slot
 * inventory is exposed through a Forge item-handler capability together with the armor and hand
 * slots. Synced entity data carries the spell tick, bow and shield levels, combat style and
 * inventory-switch flags; these are written to and read back from NBT. On the client, a change to
 * the synced animation id starts the matching animation state. Each living tick counts down the
 * spell tick and shield cooldown, runs the sit and stand animations, and every 15 ticks swaps the
 * sword between its two modes depending on whether the target is shielded. Damage hooks wear the
 * shield and armor when the matching game rules are on.
 */
package com.braviren.jerotesvillage.entity.Neutral.MerorMachine;

import com.braviren.braviren.config.MainConfig;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.braviren.entity.Interface.InventoryEntity;
import com.braviren.braviren.entity.Interface.ShiftKeyDownEntity;
import com.braviren.braviren.entity.Interface.SpellUseEntity;
import com.braviren.jerotesvillage.entity.in.UseBowEntity;
import com.braviren.jerotesvillage.entity.in.UseCrossbowEntity;
import com.braviren.braviren.entity.Interface.UseDaggerEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.braviren.entity.Interface.UseThrowEntity;
import com.braviren.braviren.entity.Interface.UseThrownJavelinEntity;
import com.braviren.braviren.entity.Interface.WizardEntity;
import com.braviren.braviren.entity.Mob.HumanEntity;
import com.braviren.braviren.goal.BravirenAddSpellAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIIIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIMagicAttackGoal;
import com.braviren.braviren.goal.BravirenCombatIVMagicAttackGoal;
import com.braviren.braviren.goal.BravirenMainSpellAttackGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.goal.BravirenPikeUseGoal;
import com.braviren.braviren.goal.BravirenRangedBowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedCrossbowAttackGoal;
import com.braviren.braviren.goal.BravirenRangedJavelinAttackGoal;
import com.braviren.braviren.goal.BravirenRangedThrowAttackGoal;
import com.braviren.braviren.goal.BravirenShiftKeyDownGoal;
import com.braviren.braviren.goal.BravirenSpearUseGoal;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.item.Interface.BravirenItemThrownJavelinUse;
import com.braviren.braviren.item.Tool.ItemToolBaseCrossbow;
import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.MerorOathguardMechSword;
import com.braviren.jerotesvillage.item.MerorOathguardMechSwordClose;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;
import net.minecraftforge.items.wrapper.EntityArmorInvWrapper;
import net.minecraftforge.items.wrapper.EntityHandsInvWrapper;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.joml.Vector3f;

/**
 * Shield availability lives in the two plain int fields shieldCoolDown and shieldCanUse, kept on
 * both sides by m_8107_. Combat flags that the client needs are synced entity data, and spellLevel
 * is a plain field that only reaches the spell goals through rebuildSpellGoals.
 */
public class MerorOathguardMechEntity extends MerorMachineEntity implements SpellUseEntity, UseDaggerEntity, ShiftKeyDownEntity, WizardEntity, UseThrowEntity, UseThrownJavelinEntity, InventoryEntity, CrossbowAttackMob, RangedAttackMob, InventoryCarrier, Npc, UseCrossbowEntity, UseBowEntity, UseShieldEntity {
    /**
     * The field initializers (inventory, spellLevel = 1, itemHandler = null) run after super
     * returns and before this body. The assignment to itemHandler below therefore survives its
     * null initializer. Each listed path type is passed 0.0F, the value the pathfinder uses for no
     * extra cost.
     */
    public MerorOathguardMechEntity(EntityType<? extends MerorOathguardMechEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 20;
        m_274367_(0.5f + 0.1f);
        m_21530_();
        this.applyOpenDoorsAbility();
        m_21553_(false);
        m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        m_21441_(BlockPathTypes.LAVA, 0.0F);
        m_21441_(BlockPathTypes.WATER, 0.0F);
        m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
        // LazyOptional.of keeps only the supplier, so createCombinedHandler runs when the
        // capability is first resolved. By then this.inventory is already set.
        this.itemHandler = LazyOptional.of(this::createCombinedHandler);
        // spellLevel was still 0 when the parent constructor built the goals, because its
        // initializer had not run yet. Rebuilding here gives the goals the level 1. On a side
        // where the goals were never built, the null check in rebuildSpellGoals makes this a
        // no-op.
        this.rebuildSpellGoals();
    }

    /**
     * CombinedInvWrapper concatenates its handlers in array order. The armor wrapper's slots come
     * first, then the two hand slots, then the 8 container slots, so with 4 armor slots container
     * slot 0 is combined slot 6.
     */
    private IItemHandler createCombinedHandler() {
        IItemHandlerModifiable mainHandler = new EntityHandsInvWrapper(this);
        IItemHandlerModifiable armorHandler = new EntityArmorInvWrapper(this);
        IItemHandlerModifiable thisInventoryHandler = new InvWrapper(this.inventory);
        return new CombinedInvWrapper(new IItemHandlerModifiable[]{armorHandler, mainHandler, thisInventoryHandler});
    }

    /**
     * Returns the live container itself, not a copy, so callers can change the mob's stored items.
     */
    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * Null means the handler has been invalidated, or this was read before the constructor body
     * ran.
     */
    private LazyOptional<?> itemHandler = null;

    /**
     * The combined handler is offered only for the item-handler capability when facing is null,
     * the handler has not been invalidated and m_6084_() holds. Every other request, including any
     * sided one, falls through to super.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        if (capability == ForgeCapabilities.ITEM_HANDLER && this.itemHandler != null && facing == null && this.m_6084_()) {
            return this.itemHandler.cast();
        }
        return super.getCapability(capability, facing);
    }

    /**
     * The field is cleared before the old optional is invalidated, so getCapability already falls
     * back to super while listeners of the old optional are notified. The handler is never
     * re-created afterwards.
     */
    public void invalidateCaps() {
        super.invalidateCaps();
        if (this.itemHandler != null) {
            LazyOptional<?> oldHandler = this.itemHandler;
            this.itemHandler = null;
            oldHandler.invalidate();
        }
    }

    protected ItemStack addToInventory(ItemStack stack) {
        return this.inventory.m_19173_(stack);
    }

    /**
     * Only asks the container whether the stack fits; nothing is changed.
     */
    protected boolean canAddToInventory(ItemStack stack) {
        return this.inventory.m_19183_(stack);
    }

    /**
     * Chooses a slot for the stack, and if the slot's item cannot be replaced on a slot flagged by
     * m_254934_, falls back to the main hand, which it accepts only when that hand is empty. It
     * returns an empty stack when nothing is equipped; otherwise it returns what now sits in the
     * slot. For example, on a flagged slot a stack of 3 has one item split off and equipped, and 2
     * stay in the original stack.
     */
    @Override
    public ItemStack m_255207_(ItemStack stack) {
        EquipmentSlot equipmentslot = m_147233_(stack);
        ItemStack itemstack = this.m_6844_(equipmentslot);
        boolean flag = this.m_7808_(stack, itemstack);
        // Falling back to MAINHAND re-reads that slot, and flag then means only that the main hand
        // is empty.
        if (equipmentslot.m_254934_() && !flag) {
            equipmentslot = EquipmentSlot.MAINHAND;
            itemstack = this.m_6844_(equipmentslot);
            flag = itemstack.m_41619_();
        }
        // Both the replace rule and m_7252_ must accept the stack; otherwise nothing changes and
        // the empty stack is returned.
        if (!flag || !this.m_7252_(stack)) {
            return ItemStack.f_41583_;
        } else {
            double d0 = this.m_21519_(equipmentslot);
            // The replaced item goes to the inventory, or is dropped if it does not fit
            if (this.canAddToInventory(itemstack)) {
                this.addToInventory(itemstack);
            } else {
                this.m_19983_(itemstack);
            }
            // m_255036_(1) takes one item out of the incoming stack, so the caller's stack shrinks
            // by one and only that single item is equipped.
            if (equipmentslot.m_254934_() && stack.m_41613_() > 1) {
                ItemStack itemstack1 = stack.m_255036_(1);
                m_21468_(equipmentslot, itemstack1);
                return itemstack1;
            } else {
                m_21468_(equipmentslot, stack);
                return stack;
            }
        }
    }

    /**
     * Whether a new item beats the one already held is decided entirely by
     * InventoryEntity.canReplaceCurrentItem.
     */
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        return InventoryEntity.canReplaceCurrentItem(this, newItem, oldItem);
    }

    /**
     * The empty body means the call in m_6518_ adds no gear; spawn equipment comes only from
     * createSpawnWeapon and createSpawnOffhand.
     */
    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
    }

    /**
     * Starts from the Mob.m_21552_() builder and overrides six attribute base values. Each
     * m_22268_ call returns the builder, which is reassigned.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
        builder = builder.m_22268_(Attributes.f_22276_, 40.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 7.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 6.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8D);
        return builder;
    }

    /**
     * After super's drops, every stack the container returns from m_19195_ is dropped as an item
     * entity.
     */
    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
        super.m_7472_(source, looting, hitByPlayer);
        this.inventory.m_19195_().forEach(this::m_19983_);
    }

    private void applyOpenDoorsAbility() {
        // The cast assumes the navigation is a GroundPathNavigation; it is only reached when
        // GoalUtils.m_26894_ accepts this mob.
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);

        }
    }

    /**
     * Runs from the parent constructor, before this class's field initializers, so inventory is
     * null and spellLevel is 0 here. Lower priority numbers win, and the many goals at priority 1
     * compete through their own start checks.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.m_21573_().m_26575_().m_77355_(true);
        // The true argument makes the door goal close doors again after passing through.
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        // The spell level is read when the goals are built. The spell goals are rebuilt after
        // construction and after loading; other changes to spellLevel do not reach them.
        this.mainSpellGoal = new BravirenMainSpellAttackGoal(this, this.getSpellLevel(), 60, 240, 0.5f);
        // mainSpellGoal and addSpellGoal keep these exact instances so that rebuildSpellGoals can
        // remove them by reference. With spellLevel's initializer not yet run, getSpellLevel()
        // yields 0 at this point.
        this.addSpellGoal = new BravirenAddSpellAttackGoal(this, this.getSpellLevel(), 180, 240, 0.5f);
        this.f_21345_.m_25352_(1, this.mainSpellGoal);
        this.f_21345_.m_25352_(1, this.addSpellGoal);
        // meleeOrRangeDistance() is evaluated once here, so later changes to its result do not
        // reach the already built combat goals.
        this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5, 15.0F, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2, true, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5, 15.0F, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5, 15.0F, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal(this, 0.5, 20, 15.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this, 1.0, 15.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4, 40, 12.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedJavelinAttackGoal(this, 1.0, 60, 12.0F, this.meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenSpearUseGoal(this, 1, 1, 10, 2));
        this.f_21345_.m_25352_(1, new BravirenPikeUseGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.2D, true));
        // Looking at players, humans and other oathguard mechs at priority 3 ranks above the
        // generic Mob look goal at 4.
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, HumanEntity.class, 6.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, MerorOathguardMechEntity.class, 6.0F));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Mob.class, 6.0F));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // The only target goal is retaliation, so this mob picks a target only after being hurt.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));


    }

    /**
     * Uses the main-hand item unless it is empty or a melee weapon while the off hand holds
     * something; in that case the off-hand item shoots. The four type checks are separate ifs, so
     * an item that several InventoryEntity predicates accept runs every matching branch.
     */
    public void m_6504_(LivingEntity target, float distanceFactor) {
        ItemStack shootItem = this.m_21205_();
        // Example: a sword in the main hand and a bow in the off hand make shootItem the bow, and
        // the durability callback below then targets OFFHAND.
        if ((this.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) && !this.m_21206_().m_41619_()) {
            shootItem = this.m_21206_();
        }

        if (InventoryEntity.isRangeJavelin(shootItem)) {
            useTridentShoot(this, target);

            // The throw animation is skipped when the item's BravirenUseSpecialThrownJavelinAnim()
            // returns true. It is also skipped on the client, because animation state is set on
            // the server and synced.
            if (!(shootItem.m_41720_() instanceof BravirenItemThrownJavelinUse bravirenItemUse && bravirenItemUse.BravirenUseSpecialThrownJavelinAnim()) && !m_9236_().m_5776_()) {
                this.setAnimTick(10);
                // This is a reference comparison with the main-hand stack: throw1 plays for the
                // main hand and throw2 for the off hand.
                if (shootItem == m_21205_()) {
                    this.setAnimationState("throw1");
                } else {
                    this.setAnimationState("throw2");
                }
            }
        }
        if (InventoryEntity.isBow(shootItem)) {
            useBowShoot(this, target, distanceFactor, this.getBowLevel(), 20);
        }
        if (InventoryEntity.isThrow(shootItem)) {
            useThrowShoot(this, target);
            if (!m_9236_().m_5776_()) {
                this.setAnimTick(10);
                if (shootItem == m_21205_()) {
                    this.setAnimationState("throw1");
                } else {
                    this.setAnimationState("throw2");
                }
            }
            if (!m_20067_()) {
                // Pitch is 0.4 / (r * 0.4 + 0.8) with r in [0, 1). For example r = 0.5 gives 0.4,
                // and the pitch always stays between about 0.33 and 0.5.
                m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), BravirenSoundEvents.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }
        if (InventoryEntity.isCrossbow(shootItem)) {
            // Crossbow shots go through useCrossbowShoot with a fixed velocity of 3.15F; target
            // and distanceFactor are not passed on.
            useCrossbowShoot(this, 3.15F);
        }

        // Only BowItem and TridentItem stacks lose durability here, one point per shot, and only
        // while the range-break game rule is registered and on.
        if (BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK) && (shootItem.m_41720_() instanceof BowItem || shootItem.m_41720_() instanceof TridentItem)) {
            // The break callback picks the slot using the exact negation of the off-hand selection
            // above. Main hand is reported when it holds a non-melee item or the off hand is
            // empty; otherwise the off hand is reported.
            shootItem.m_41622_(1, this, (entity) -> {
                entity.m_21166_(!this.m_21205_().m_41619_() && !InventoryEntity.isMeleeWeapon(this.m_21205_()) || this.m_21206_().m_41619_() ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
            });
        }
    }

    /**
     * For projectile weapons, the predicate comes from the weapon. The base result from
     * ProjectileWeaponItem.m_43010_ is overridden by a matching main-hand item, then a matching
     * off-hand item, then the first matching container slot. An empty result becomes a fresh stack
     * of Items.f_42412_, so any projectile weapon always gets ammunition. Other weapons get an
     * empty stack.
     */
    public ItemStack m_6298_(ItemStack weapon) {
        if (weapon.m_41720_() instanceof ProjectileWeaponItem) {
            Predicate<ItemStack> predicate = ((ProjectileWeaponItem) weapon.m_41720_()).m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(this.m_21205_())) {
                itemstack = this.m_21205_();
            }else if (predicate.test(this.m_21206_())) {
                itemstack = this.m_21206_();
            }else{
                // Scans slots 0 to 7 in order and stops at the first match; when none match, the
                // m_43010_ result is kept.
                for(int i = 0; i < this.inventoryCount(); i++) {
                    ItemStack potentialAmmo = this.mobInventory().m_8020_(i);
                    if (predicate.test(potentialAmmo)) {
                        itemstack = potentialAmmo;
                        break;
                    }
                }
            }
            // The fresh stack is new on every call, so shooting with an empty inventory never
            // consumes stored items.
            return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
        } else {
            return ItemStack.f_41583_;
        }
    }

    /**
     * The charging flag is synced entity data, so the client sees it as soon as the server sets
     * it.
     */
    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    @Override
    public void m_6136_(boolean charging) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, charging);
    }

    /**
     * Velocity comes from the crossbow item's m_40945_ when it is an ItemToolBaseCrossbow, and is
     * 3.15F otherwise.
     */
    public void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float angle) {
        m_32322_(this, target, projectile, angle, crossbow.m_41720_() instanceof ItemToolBaseCrossbow item ? item.m_40945_(crossbow) : 3.15F);
    }

    /**
     * Aims at one third of the target's height, measured from the projectile's own Y, and adds a
     * tenth of the horizontal distance to lift the shot. For example, a target 20 blocks away
     * raises the aim by 2.0.
     */
    public void m_32322_(LivingEntity shooter, LivingEntity target, Projectile projectile, float angle, float velocity) {
        double d0 = target.m_20185_() - shooter.m_20185_();
        double d1 = target.m_20189_() - shooter.m_20189_();
        double d2 = Math.sqrt(d0 * d0 + d1 * d1);
        double d3 = target.m_20227_(0.3333333333333333D) - projectile.m_20186_() + d2 * 0.1D;
        Vector3f vector3f = m_252851_(shooter, new Vec3(d0, d3, d1), angle);
        // Spread is max(0, 20 - bowLevel) / 5: the default bow level 15 gives 1.0, and level 20 or
        // more gives 0.
        projectile.m_6686_((double) vector3f.x(), (double) vector3f.y(), (double) vector3f.z(), velocity, (float) Math.max(0, 20 - this.getBowLevel()) / 5.0F);
        shooter.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    /**
     * Zeroes f_20891_, the same counter that updateNoActionTime raises in bright light.
     */
    public void m_5847_() {
        this.f_20891_ = 0;
    }

    public AbstractArrow getCustomArrow(ItemStack arrow, float power) {
        return ProjectileUtil.m_37300_(this, arrow, power);
    }

    /**
     * Bows and crossbows are always accepted; any other projectile weapon is left to super.
     */
    public boolean m_5886_(ProjectileWeaponItem weapon) {
        return weapon instanceof BowItem || weapon instanceof CrossbowItem || super.m_5886_(weapon);
    }

    /**
     * Meror attacks and sources with the f_268738_ tag get the mech hurt sound; every other source
     * plays the toughness sound.
     */
    protected SoundEvent m_7975_(DamageSource source) {
        if (EntityAndItemFind.isMerorAttack(source) || source.m_269533_(DamageTypeTags.f_268738_)) {
            return BravirenVillageSounds.MEROR_OATHGUARD_MECH_HURT;
        }
        return BravirenVillageSounds.MEROR_TOUGHNESS;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.MEROR_OATHGUARD_MECH_DEATH;
    }

    /**
     * The walk sound ignores pos and state and always plays at volume 0.15 and pitch 1.0.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(BravirenVillageSounds.MEROR_OATHGUARD_MECH_WALK, 0.15F, 1.0F);
    }

    /**
     * Eye height is a fixed 1.9 for every pose and size.
     */
    protected float m_6431_(Pose pPose, net.minecraft.world.entity.EntityDimensions pSize) {
        return 1.8F + 0.1F;
    }

    /**
     * When riding, the box spans both this entity and its vehicle horizontally but keeps its own
     * vertical extent. Without a vehicle it is just the own bounding box.
     */
    public AABB getAttackBoundingBox() {
        AABB attackBox = null;
        AABB box;
        Entity vehicle = m_20202_();
        if (vehicle != null) {
            AABB vehicleBox = vehicle.m_20191_();
            box = this.m_20191_();
            attackBox = new AABB(Math.min(box.f_82288_, vehicleBox.f_82288_), box.f_82289_, Math.min(box.f_82290_, vehicleBox.f_82290_), Math.max(box.f_82291_, vehicleBox.f_82291_), box.f_82292_, Math.max(box.f_82293_, vehicleBox.f_82293_));
        } else {
            attackBox = this.m_20191_();
        }

        // sqrt(2.04) - 0.6 is about 0.83. Together with the 0.5 grown on the next step, each
        // horizontal side reaches about 1.33 beyond the box and each vertical side 0.5.
        double width = Math.sqrt(2.04F) - 0.6F;
        box = attackBox.m_82377_(width, 0.0D, width);
        return box.m_82377_(0.5, 0.5, 0.5);
    }


    /**
     * Melee reach is decided only by box overlap with the target, not by distance between centres.
     */
    public boolean m_217066_(LivingEntity target) {
        return this.getAttackBoundingBox().m_82381_(target.m_20191_());
    }

    /**
     * Passengers sit on top of the given dimensions, raised by 0.0625 times scale.
     */
    protected Vector3f getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        return new Vector3f(0.0F, dimensions.f_20378_ + 0.0625F * scale, 0.0F);
    }

    protected float ridingOffset(Entity vehicle) {
        return -0.7F;
    }

    /**
     * Returns 0 when m_6162_() holds and -0.45 otherwise.
     */
    @Override
    public double m_6049_() {
        if (this.m_6162_()) {
            return 0.0D;
        }
        return -0.45D;
    }

    /**
     * Ticks left before the shield may be used again; it is counted down by one per tick in
     * m_8107_ and persisted as ShieldCoolDown.
     */
    public int shieldCoolDown;
    /**
     * Used as a flag: 1 means free and 0 means locked. m_8107_ sets it back to 1 on any tick that
     * ends with shieldCoolDown at 0 or below.
     */
    public int shieldCanUse = 1;

    @Override
    public boolean shieldCanUse() {
        return this.shieldCanUse == 1 && shieldCoolDown <= 0;
    }


    /**
     * Defaults to 1 in m_8097_; stored as CombatStyle.
     */
    private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135028_);

    public int getCombatStyle() {
        return this.m_20088_().m_135370_(COMBAT_STYLE);
    }

    public void setCombatStyle(int combatStyle) {
        this.m_20088_().m_135381_(COMBAT_STYLE, combatStyle);
    }

    /**
     * Defaults to true in m_8097_.
     */
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135035_);
    public boolean isUseSelfNotStringSpellList() {
        return this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }

    public void setUseSelfNotStringSpellList(boolean useSelfNotStringSpellList) {
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, useSelfNotStringSpellList);
    }
    /**
     * Created after the parent constructor returns, so it is still null while m_8099_ runs from
     * there. The slot count comes from inventoryCount().
     */
    public final SimpleContainer inventory = new SimpleContainer(this.inventoryCount());

    @Override
    public SimpleContainer mobInventory() {
        return this.inventory;
    }

    /**
     * Sizes the container and bounds the ammunition scan in m_6298_. It is read during field
     * initialization, so an override must not depend on this class's instance fields.
     */
    public int inventoryCount() {
        return 8;
    }
    /**
     * Defaults to true.
     */
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_INVENTORY = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135035_);

    public boolean isCanChangeInventory() {
        return this.m_20088_().m_135370_(CAN_CHANGE_INVENTORY);
    }

    public void setCanChangeInventory(boolean changeInventory) {
        this.m_20088_().m_135381_(CAN_CHANGE_INVENTORY, changeInventory);
    }
    /**
     * Defaults to false.
     */
    private static final EntityDataAccessor<Boolean> CAN_CHANGE_MELEE_OR_RANGE = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135035_);
    @Override
    public boolean isCanChangeMeleeOrRange() {
        return this.m_20088_().m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }

    public void setCanChangeMeleeOrRange(boolean changeMeleeOrRange) {
        this.m_20088_().m_135381_(CAN_CHANGE_MELEE_OR_RANGE, changeMeleeOrRange);
    }
    /**
     * Adapter returning the synced NO_COMBAT_EMPTY_WEAPON flag under the name the interface uses.
     */
    public boolean NonCombatEmptyWeapon() {
        return this.isNoCombatEmptyWeapon();
    }

    public boolean NonCombatEmptyShield() {
        return this.isNoCombatEmptyShield();
    }

    /**
     * Returns the synced cooldown, which defaults to 50.
     */
    public int changeInventoryCooldownTick() {
        return this.getChangeInventoryCooldownTick();
    }

    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_WEAPON = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135035_);
    public boolean isNoCombatEmptyWeapon() {
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_WEAPON);
    }

    public void setNoCombatEmptyWeapon(boolean noCombatEmptyWeapon) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_WEAPON, noCombatEmptyWeapon);
    }

    private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_SHIELD = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135035_);

    public boolean isNoCombatEmptyShield() {
        return this.m_20088_().m_135370_(NO_COMBAT_EMPTY_SHIELD);
    }

    public void setNoCombatEmptyShield(boolean noCombatEmptyShield) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_SHIELD, noCombatEmptyShield);
    }

    /**
     * Synced so that both sides read the same inventory-switch cooldown; persisted as
     * ChangeInventoryCooldownTick.
     */
    private static final EntityDataAccessor<Integer> CHANGE_INVENTORY_COOLDOWN_TICK = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135028_);
    public int getChangeInventoryCooldownTick() {
        return this.m_20088_().m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }

    public void setChangeInventoryCooldownTick(int changeInventoryCooldownTick) {
        this.m_20088_().m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, changeInventoryCooldownTick);
    }

    /**
     * Maps animation names to the ids that m_7350_ switches on, 1 to 8 here. Any other name, null
     * included, goes to super. A new animation needs matching entries here, in m_7350_ and in
     * getAllAnimations.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "attack")) {
            return 1;
        } else if (Objects.equals(animation, "itemAttack1")) {
            return 2;
        } else if (Objects.equals(animation, "itemAttack2")) {
            return 3;
        } else if (Objects.equals(animation, "itemAttack3")) {
            return 4;
        } else if (Objects.equals(animation, "itemAttack4")) {
            return 5;
        } else if (Objects.equals(animation, "throw1")) {
            return 6;
        } else if (Objects.equals(animation, "throw2")) {
            return 7;
        } else if (Objects.equals(animation, "dead")) {
            return 8;
        }
        return super.getAnimationState(animation);
    }



    /**
     * Appends this class's eight action animations after super's list. The idle, sneak and stand
     * states are not added here; they are driven directly in m_8107_.
     */
    @Override
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> allAnimations = super.getAllAnimations();
        allAnimations.add(this.attackAnimationState);
        allAnimations.add(this.itemAttack1AnimationState);
        allAnimations.add(this.itemAttack2AnimationState);
        allAnimations.add(this.itemAttack3AnimationState);
        allAnimations.add(this.itemAttack4AnimationState);
        allAnimations.add(this.throw1AnimationState);
        allAnimations.add(this.throw2AnimationState);
        allAnimations.add(this.deadAnimationState);
        return allAnimations;
    }


    /**
     * On the server, each cast sets the spell tick to 10. m_8107_ lowers it by one per tick, so
     * isMagicUseStyle() stays true for the next 10 ticks.
     */
    public void SpellUseAfterAttack(String spellName, MagicType mainSpellType, MagicType addSpellType) {
        if (!m_9236_().m_5776_()) {
            this.setSpellTick(10);
        }
    }

    /**
     * Returns a new empty list on every call, so this mob has no spells of its own.
     */
    public List<SpellTypeInterface> SelfMainSpellList() {
        return new ArrayList<>();
    }

    public List<SpellTypeInterface> SelfAddSpellList() {
        return new ArrayList<>();
    }
    /**
     * Not synced. It reaches the spell goals only when rebuildSpellGoals runs, which happens in
     * the constructor and after loading.
     */
    public int spellLevel = 1;
    /**
     * Drives the stand-up animation: it is set to 40 on sitting down and then counts down to a
     * floor of 5; 0 means not sitting.
     */
    private int sitTick =0 ;
    // No initializers, so the goals set while the parent constructor runs are kept.
    private BravirenMainSpellAttackGoal mainSpellGoal;
    private BravirenAddSpellAttackGoal addSpellGoal;

    /**
     * Returns early when either goal is missing, which covers a side where m_8099_ never built
     * them. Otherwise it removes the old instances by reference and registers new ones at priority
     * 1 with the current spell level.
     */
    private void rebuildSpellGoals() {
        if (this.mainSpellGoal == null || this.addSpellGoal == null) {
            return;
        }
        this.f_21345_.m_25363_(this.mainSpellGoal);
        this.f_21345_.m_25363_(this.addSpellGoal);
        this.mainSpellGoal = new BravirenMainSpellAttackGoal(this, this.getSpellLevel(), 60, 240, 0.5f);
        this.addSpellGoal = new BravirenAddSpellAttackGoal(this, this.getSpellLevel(), 180, 240, 0.5f);
        this.f_21345_.m_25352_(1, this.mainSpellGoal);
        this.f_21345_.m_25352_(1, this.addSpellGoal);
    }


    public int getSpellLevel() {
        return this.spellLevel;
    }

    /**
     * Synced so that the client's isMagicUseStyle() follows the server's countdown.
     */
    public void setSpellTick(int spellTick) {
        this.m_20088_().m_135381_(SPELL_TICK, spellTick);
    }

    public int getSpellTick() {
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    /**
     * Lower values widen the spread used in m_32322_.
     */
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

    /**
     * True while the spell tick set by SpellUseAfterAttack is still counting down.
     */
    @Override
    public boolean isMagicUseStyle() {
        return this.getSpellTick() > 0;
    }
    @Override
    public boolean isSpellHumanoid() {
        return true;
    }

    /**
     * Stores the synced values, the shield fields, spellLevel and sitTick. The two calls at the
     * end are mirrored by the last two calls in m_7378_.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("AnimTick", this.getAnimTick());
        tag.m_128405_("BowLevel", this.getBowLevel());
        tag.m_128405_("ShieldLevel", this.getShieldLevel());
        tag.m_128405_("CombatStyle", this.getCombatStyle());
        tag.m_128379_("UseSelfNotStringSpellList", this.isUseSelfNotStringSpellList());
        tag.m_128405_("SpellLevel", this.spellLevel);
        tag.m_128405_("SpellTick", this.getSpellTick());
        tag.m_128379_("IsNoCombatEmptyWeapon", this.isNoCombatEmptyWeapon());
        tag.m_128379_("IsNoCombatEmptyShield", this.isNoCombatEmptyShield());
        tag.m_128405_("ChangeInventoryCooldownTick", this.getChangeInventoryCooldownTick());
        tag.m_128379_("IsCanChangeInventory", this.isCanChangeInventory());
        tag.m_128379_("IsCanChangeMeleeOrRange", this.isCanChangeMeleeOrRange());
        tag.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        tag.m_128405_("ShieldCanUse", this.shieldCanUse);
        tag.m_128405_("SitTick", this.sitTick);
        this.m_21678_(tag);
        this.m_252802_(tag);
    }

    /**
     * Keys other than SpellLevel are read without a presence check, so a missing int reads as 0
     * and a missing boolean as false. For example, a tag without BowLevel leaves bow level 0
     * rather than the default 15.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // spellLevel is overwritten only when the key exists, so an old save keeps the level of 1.
        if (tag.m_128441_("SpellLevel")) {
            this.spellLevel = tag.m_128451_("SpellLevel");
        }
        // Must run after spellLevel is read so that the new goals use the loaded level.
        this.rebuildSpellGoals();
        this.setSpellTick(tag.m_128451_("SpellTick"));
        this.setAnimTick(tag.m_128451_("AnimTick"));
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
        // A stored 0 with a cooldown of 0 or below is set back to 1 on the next m_8107_ tick.
        this.shieldCanUse = tag.m_128451_("ShieldCanUse");
        this.sitTick = tag.m_128451_("SitTick");
        // Mirrors m_21678_ in m_7380_, using the current level.
        this.m_147285_(this.m_9236_(), tag);
        this.m_253224_(tag);
    }

    /**
     * Registers every accessor this class reads, with its default value. Reading or writing an
     * accessor that was not defined here would fail.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        // Default bow level 15 gives a spread of (20 - 15) / 5 = 1.0 in m_32322_.
        this.m_20088_().m_135372_(BOW_LEVEL, 15);
        this.m_20088_().m_135372_(SHIELD_LEVEL, 1);
        this.m_20088_().m_135372_(USE_SELF_NOT_SPELL_LIST, true);
        this.m_20088_().m_135372_(COMBAT_STYLE, 1);
        this.m_20088_().m_135372_(DATA_SKIN_A_ID, false);
        this.m_20088_().m_135372_(DATA_SKIN_B_ID, false);
        this.m_20088_().m_135372_(DATA_SKIN_C_ID, false);
        this.m_20088_().m_135372_(IS_CHARGING_CROSSBOW, false);
        this.m_20088_().m_135372_(CAN_CHANGE_INVENTORY, true);
        this.m_20088_().m_135372_(CAN_CHANGE_MELEE_OR_RANGE, false);
        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_WEAPON, true);
        this.m_20088_().m_135372_(NO_COMBAT_EMPTY_SHIELD, true);
        this.m_20088_().m_135372_(CHANGE_INVENTORY_COOLDOWN_TICK, 50);
    }

    /**
     * Client animation states, started and stopped from m_7350_ and m_8107_ using the tick count
     * f_19797_.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState sneakAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState itemAttack1AnimationState = new AnimationState();
    public AnimationState itemAttack2AnimationState = new AnimationState();
    public AnimationState itemAttack3AnimationState = new AnimationState();
    public AnimationState itemAttack4AnimationState = new AnimationState();
    public AnimationState throw1AnimationState = new AnimationState();
    public AnimationState throw2AnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    public AnimationState standAnimationState = new AnimationState();
    public AnimationState standStartAnimationState = new AnimationState();
    public AnimationState standStopAnimationState = new AnimationState();

    /**
     * Static accessors are assigned their ids in textual order within this class, together with
     * those declared earlier in the file.
     */
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SKIN_A_ID = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SKIN_B_ID = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SKIN_C_ID = SynchedEntityData.m_135353_(MerorOathguardMechEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Acts only on the client and only for ANIM_STATE. Each id 1 to 8 starts its state at the
     * current tick count and passes it to stopMostAnimation. Id 0 stops everything, and any other
     * id leaves the states unchanged before super runs.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        if (ANIM_STATE.equals(key) && this.m_9236_().m_5776_()) {
            switch ((int) this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> stopAllAnimation();

                case 1 -> {
                    this.attackAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.attackAnimationState);
                }
                case 2 -> {
                    this.itemAttack1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.itemAttack1AnimationState);
                }
                case 3 -> {
                    this.itemAttack2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.itemAttack2AnimationState);
                }
                case 4 -> {
                    this.itemAttack3AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.itemAttack3AnimationState);
                }
                case 5 -> {
                    this.itemAttack4AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.itemAttack4AnimationState);
                }
                case 6 -> {
                    this.throw1AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.throw1AnimationState);
                }
                case 7 -> {
                    this.throw2AnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.throw2AnimationState);
                }
                case 8 -> {
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(this.deadAnimationState);
                }
            }
        }

        super.m_7350_(key);
    }

    /**
     * Sends the translated line with the mob's display name only on the server, for a main-hand
     * interaction, when m_5912_() is false, there is no target and MainConfig.MobSayQuestionMark
     * is on. Super's result is always returned.
     */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!this.m_5912_() && this.m_5448_() == null && MainConfig.MobSayQuestionMark && !m_9236_().m_5776_() && player instanceof ServerPlayer serverPlayer && hand == InteractionHand.MAIN_HAND) {
            serverPlayer.m_213846_(Component.m_237110_("talk.jerotesvillage.normal", m_5446_())
                    .m_130940_(ChatFormatting.WHITE)
            );
        }
        return super.m_6071_(player, hand);
    }

    /**
     * The order within each tick matters: spell and shield counters update before useBlockingItem
     * and changeInventory read them, and the sword swap comes last.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        m_21203_();
        this.updateNoActionTime();
        // m_188503_(900) == 1 matches one value in 900, so on average every 900 ticks, while
        // f_20919_ is 0, m_5634_(3) runs.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3);
        }

        // Runs only on the server, where the level can be cast to ServerLevel.
        if (!this.m_9236_().f_46443_) {
            m_21666_((ServerLevel) this.m_9236_(), true);
        }

        // Drops the target once it is not m_6084_(), or when it is a player for whom m_7500_() or
        // m_5833_() holds.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
            this.m_6710_(null);
        }
        // Counts down one per tick and floors at 0, so a spell tick of 10 reaches 0 after 10
        // ticks.
        if (!this.m_9236_().m_5776_()) {
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }

        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))) {
            this.m_6710_(null);
        }
        // A cooldown of 100 locks the shield for 100 ticks. On the tick it drops from 1 to 0, the
        // next check frees it again.
        if (this.shieldCoolDown > 0) {
            this.shieldCoolDown--;
            this.shieldCanUse = 0;
        }

        if (shieldCoolDown <= 0) {
            this.shieldCanUse = 1;
        }

        // The idle state is started on every living tick; the sitting branch below stops it again
        // while sitting.
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        // The sneak animation runs while alive and m_6144_() holds; otherwise a running sneak
        // state is stopped.
        if (this.m_6084_() && this.m_6144_()) {
            this.sneakAnimationState.m_216982_(this.f_19797_);
        } else {
            if (this.sneakAnimationState.m_216984_()) {
                this.sneakAnimationState.m_216973_();
            }
        }
        // These three helpers run every tick on both sides, after the counters above have been
        // updated.
        Main.destroyRides(this);
        this.useBlockingItem(this);
        this.changeInventory(this);
        // Example trace on sitting down: sitTick becomes 40 and standStart starts on that same
        // tick. The counter then drops by one per tick, so 20 ticks later standStart stops and
        // stand starts. It then rests at 5 while sitting. Standing up with sitTick above 0 starts
        // standStop and resets it to 0.
        if (m_6084_() && this.isTame()) {
            if (this.isInSittingPose()) {
                this.idleAnimationState.m_216973_();
            } else {
                this.standAnimationState.m_216973_();
            }
            if (this.isInSittingPose() && this.sitTick <= 0) {
                this.sitTick = 40;
            }
            if (!this.isInSittingPose() && this.sitTick > 0) {
                this.standStopAnimationState.m_216977_(this.f_19797_);
                this.sitTick = 0;
                this.standAnimationState.m_216973_();
                this.standStartAnimationState.m_216973_();
            }
            if (this.sitTick == 40) {
                this.standStartAnimationState.m_216977_(this.f_19797_);
            }
            if (this.sitTick == 20) {
                this.standStartAnimationState.m_216973_();
                this.standAnimationState.m_216977_(this.f_19797_);
            }

            // The floor of 5 keeps sitTick positive while sitting, so the 40 reset does not fire
            // again until the mob has stood up.
            if (this.sitTick > 5) {
                this.sitTick--;
            }
        }
        // Switch the sword's mode depending on whether the target can currently block
        if (this.f_19797_ % 15 == 0) {
            // Runs on ticks where f_19797_ is a multiple of 15, such as 0, 15 and 30; with no
            // target, nothing changes.
            if (this.m_5448_() != null) {
                // A target counts as holding a shield when either hand has a ShieldItem. For a
                // Player, the item from m_21211_() must also be a ShieldItem.
                boolean hasShield = (this.m_5448_().m_21205_().m_41720_() instanceof ShieldItem && (!(this.m_5448_() instanceof Player player) || player.m_21211_().m_41720_() instanceof ShieldItem)) || (this.m_5448_().m_21206_().m_41720_() instanceof ShieldItem && (!(this.m_5448_() instanceof Player player) || player.m_21211_().m_41720_() instanceof ShieldItem));
                // A shield-carrying UseShieldEntity counts only while its shieldCanUse() is true;
                // any target for which m_21254_() holds counts as shielded.
                boolean shielded = (hasShield && (!(this.m_5448_() instanceof UseShieldEntity shieldEntity) || shieldEntity.shieldCanUse())) || this.m_5448_().m_21254_();
                // The open sword changes into its other mode when the target is shielded.
                if (this.m_21205_().m_41720_() instanceof MerorOathguardMechSword merorOathguardMechSword && shielded) {
                    // The new stack takes the old tag and damage value, so enchantments and wear
                    // carry over across the swap.
                    ItemStack itemStack1 = new ItemStack(merorOathguardMechSword.getOtherMode());
                    itemStack1.deserializeNBT(this.m_21205_().m_41784_());
                    itemStack1.m_41751_(this.m_21205_().m_41784_());
                    itemStack1.m_41721_(this.m_21205_().m_41773_());
                    this.m_21008_(InteractionHand.MAIN_HAND, itemStack1);
                    if (!m_20067_()) {
                        m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), BravirenVillageSounds.MEROR_TOOL_USE, this.m_5720_(), 1, 1);
                    }
                } else if (this.m_21205_().m_41720_() instanceof MerorOathguardMechSwordClose merorOathguardMechSwordClose && !shielded) {
                    // The closed form changes back only when the target is no longer shielded, so
                    // each sword form switches in one direction.
                    ItemStack itemStack1 = new ItemStack(merorOathguardMechSwordClose.getOtherMode());
                    itemStack1.deserializeNBT(this.m_21205_().m_41784_());
                    itemStack1.m_41751_(this.m_21205_().m_41784_());
                    itemStack1.m_41721_(this.m_21205_().m_41773_());
                    this.m_21008_(InteractionHand.MAIN_HAND, itemStack1);
                    if (!m_20067_()) {
                        m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), BravirenVillageSounds.MEROR_TOOL_USE, this.m_5720_(), 1, 1);
                    }
                }
            }

        }

    }

    /**
     * In light brighter than 0.5, adds 2 per call: the int cast truncates, so 10 + 2.5 becomes 12.
     */
    protected void updateNoActionTime() {
        float brightness = this.m_213856_();
        if (brightness > 0.5F) {
            this.f_20891_ = (int) (this.f_20891_ + 2.5);
        }

    }


    public boolean m_7327_(Entity target) {
        // The animation is chosen before the attack resolves, so it plays even when super's attack
        // fails.
        this.attackAnimation();

        this.m_9236_().m_7605_(this, (byte) 4);
        // Sound and wear follow only a successful hit.
        boolean flag = super.m_7327_(target);
        if (flag) {
            if (!m_20067_()) {
                this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12316_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }
            // Under the melee-break rule, each successful hit costs the main-hand item one point
            // of durability.
            if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                ItemStack itemStack = this.m_21205_();
                itemStack.m_41622_(1, this, (entity) -> {
                    entity.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }

        return flag;
    }

    /**
     * An empty hand uses the 8-tick "attack" animation. Otherwise a roll from 0 to 39 picks one of
     * four item attacks in bands of 10, each with a 25% chance, all lasting 15 ticks. Animation
     * state is only set on the server.
     */
    public void attackAnimation() {
        if (this.m_21205_().m_41619_()) {
            if (!m_9236_().m_5776_()) {
                this.setAnimTick(8);
                this.setAnimationState("attack");
            }
        } else {
            if (!m_9236_().m_5776_()) {
                int attackRandom = this.m_217043_().m_188503_(40);
                if (attackRandom < 10) {
                    this.setAnimTick(15);
                    this.setAnimationState("itemAttack1");
                } else if (attackRandom < 20) {
                    this.setAnimTick(15);
                    this.setAnimationState("itemAttack2");
                } else if (attackRandom < 30) {
                    this.setAnimTick(15);
                    this.setAnimationState("itemAttack3");
                } else {
                    this.setAnimTick(15);
                    this.setAnimationState("itemAttack4");
                }
            }
        }
    }

    /**
     * Runs three checks in turn. A BreakShieldEntity attacker applies its own cooldown. A
     * shield-disabling main-hand item, or m_213824_() on the attacker, can lock the shield.
     * Finally, a low-chance lock is tried after every block.
     */
    protected void m_6728_(LivingEntity attacker) {
        super.m_6728_(attacker);
        if (attacker instanceof BreakShieldEntity breakShieldEntity) {
            this.disableShieldBreak(breakShieldEntity.getShieldBreakStrength());
        }
        if (attacker.m_21205_().canDisableShield(this.f_20935_, this, attacker) || attacker.m_213824_()) {
            this.disableShield();
        }
        this.disableShieldTry();
    }

    /**
     * Arrows with m_36796_() above 0, sources with the f_276146_ tag, and sources without a
     * position are never blocked.
     */
    public boolean isDamageSourceBlocks(DamageSource source) {
        Entity entity = source.m_7640_();
        boolean piercing;
        if (entity instanceof AbstractArrow abstractarrow && abstractarrow.m_36796_() > 0) {
            piercing = true;
        } else {
            piercing = false;
        }
        Vec3 vector3d;
        // Compares the flattened, normalized result of m_82505_ between source and own position
        // with the view vector. A negative dot product, meaning more than 90° apart, counts as
        // blocked. For example, a view of (1, 0, 0) against an offset of (-1, 0, 0) gives -1.
        if (!source.m_269533_(DamageTypeTags.f_276146_) && !piercing && (vector3d = source.m_7270_()) != null) {
            Vec3 vector3d1 = this.m_20171_(0.0F, this.m_6080_());
            Vec3 vector3d2 = vector3d.m_82505_(this.m_20182_());
            vector3d2 = new Vec3(vector3d2.f_82479_, 0.0D, vector3d2.f_82481_);
            vector3d2 = vector3d2.m_82541_();
            return vector3d2.m_82526_(vector3d1) < 0.0D;
        } else {
            return false;
        }
    }

    protected void m_7909_(float damage) {
        // Only shield-capable items are worn, and only by hits of 3 or more. The cost is 1 plus
        // the floor of the damage, so a 3.7 hit costs 4 durability.
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK) && this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F) {
            int i = 1 + Mth.m_14143_(damage);
            InteractionHand interactionHand = this.m_7655_();
            this.f_20935_.m_41622_(i, this, (entity) -> {
                entity.m_21190_(interactionHand);
            });
            // A shield that broke during this hit is cleared from whichever hand held it, and the
            // used-item field is emptied.
            if (this.f_20935_.m_41619_()) {
                if (interactionHand == InteractionHand.MAIN_HAND) {
                    this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                } else {
                    this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
                }

                this.f_20935_ = ItemStack.f_41583_;
                m_5496_(SoundEvents.f_12347_, 0.8F, 0.8F + this.m_9236_().f_46441_.m_188501_() * 0.4F);
            }
        }
    }

    /**
     * Locks the shield with chance 1 - (shieldLevel - 1) * 0.2: level 1 always, level 3 about 60%,
     * and level 6 or more only on a roll of exactly 0.
     */
    public void disableShield() {
        if (this.m_217043_().m_188501_() <= 1 - ((this.getShieldLevel()) - 1) * 0.2F) {
            // The cooldown is raised to at least 100 but never shortened.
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
     * The chance falls from 15% at shield level 1 to 10% at level 2 and 5% at level 3; from level
     * 4 up the threshold is zero or below.
     */
    public void disableShieldTry() {
        if (this.m_217043_().m_188501_() <= (0.15 - ((this.getShieldLevel()) - 1) * 0.05F)) {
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
     * A strength of 0 does nothing. Otherwise the cooldown is raised to coolDown if that is
     * longer, and the shield is locked and lowered.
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

    protected void m_6472_(DamageSource source, float damage) {
        // Armor wear uses a quarter of the damage with a floor of 1, truncated per piece. For
        // example, 10 damage costs each ArmorItem 2 durability, and 2 damage costs 1.
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK) && damage >= 0F) {
            damage /= 4F;
            if (damage < 1F) {
                damage = 1.0F;
            }
            ItemStack itemStack = this.m_6844_(EquipmentSlot.HEAD);
            ItemStack itemStack2 = this.m_6844_(EquipmentSlot.CHEST);
            ItemStack itemStack3 = this.m_6844_(EquipmentSlot.LEGS);
            ItemStack itemStack4 = this.m_6844_(EquipmentSlot.FEET);
            // Wear is skipped only when the source is DamageTypes.f_268468_ and either m_41475_()
            // holds for the head item or the source has the f_268490_ tag.
            if (!source.m_276093_(DamageTypes.f_268468_) || !itemStack.m_41720_().m_41475_() && !source.m_269533_(DamageTypeTags.f_268490_)) {
                // Only slots holding an ArmorItem are worn; other items in armor slots are left
                // untouched.
                if (itemStack.m_41720_() instanceof ArmorItem) {
                    itemStack.m_41622_((int) damage, this, (entity) -> {
                        entity.m_21166_(EquipmentSlot.HEAD);
                    });
                }

                if (itemStack2.m_41720_() instanceof ArmorItem) {
                    itemStack2.m_41622_((int) damage, this, (entity) -> {
                        entity.m_21166_(EquipmentSlot.CHEST);
                    });
                }

                if (itemStack3.m_41720_() instanceof ArmorItem) {
                    itemStack3.m_41622_((int) damage, this, (entity) -> {
                        entity.m_21166_(EquipmentSlot.LEGS);
                    });
                }

                if (itemStack4.m_41720_() instanceof ArmorItem) {
                    itemStack4.m_41622_((int) damage, this, (entity) -> {
                        entity.m_21166_(EquipmentSlot.FEET);
                    });
                }

            }
        }
    }

    /**
     * Starts the 20-tick "dead" animation on the server at the first death tick. On the 20th tick
     * it sends entity event 60 and removes the entity as KILLED.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0 && !m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }

    }

    /**
     * Conversion spawns keep their current gear; every other spawn type gets the main-hand and
     * off-hand items from the two create methods below.
     */
    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        RandomSource randomsource = level.m_213780_();

        if (spawnType != MobSpawnType.CONVERSION) {
            this.m_213945_(randomsource, difficulty);
            // Both floats are drawn from this entity's random source. The create methods shown
            // here return the same items whatever the value.
            float weaponRandom = this.f_19796_.m_188501_();
            float offhandRandom = this.f_19796_.m_188501_();
            this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon(weaponRandom));

            this.m_8061_(EquipmentSlot.OFFHAND, this.createSpawnOffhand(offhandRandom));

            this.m_213946_(randomsource, difficulty);
        }

        return spawnData;
    }

    public ItemStack createSpawnWeapon(float weaponRandom) {
        // Every spawn gets the oathguard sword in its open form; m_8107_ later switches it to the
        // other form against shielded targets.
        return new ItemStack(BravirenVillageItems.MEROR_OATHGUARD_MECH_SWORD.get());
    }
    public ItemStack createSpawnOffhand(float weaponRandom) {
        // The off hand gets a stack of Items.f_41852_.
        return new ItemStack(Items.f_41852_);
    }
    /**
     * A uniform range built by TimeUtil.m_145020_ from 20 and 39; each call to m_6825_ draws one
     * value from it.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;

    @Override
    public void m_6825_() {
        // Draws a fresh anger duration from PERSISTENT_ANGER_TIME with this entity's random source
        // and stores it in remainingPersistentAngerTime.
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
    public @Nullable UUID m_6120_() {
        return this.persistentAngerTarget;
    }

}
