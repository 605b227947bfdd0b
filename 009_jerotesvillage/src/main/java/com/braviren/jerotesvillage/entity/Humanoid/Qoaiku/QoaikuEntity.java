/*
 * Defines a neutral humanoid mob of the qoaiku alliance that fights with spells, bows, crossbows,
 * javelins, thrown items, melee weapons and shields, and carries an eight-slot inventory of spare
 * items. Goals registered in m_8099_ pick the attack style. Helpers inherited through the
 * implemented interfaces (useBowShoot, useCrossbowShoot, useBlockingItem, changeInventory) do the
 * shooting, blocking and weapon swapping, called from m_6504_ and m_8107_. Most combat settings
 * live in synched entity data defined in m_8097_, and m_7380_ and m_7378_ save and restore them
 * under matching keys. Each tick m_8107_ counts down the spell and shield timers and swaps
 * movement control between water and ground.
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
import com.braviren.jerotesvillage.goal.BravirenTryFindWaterGoal;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.init.BravirenSounds;
import com.braviren.braviren.item.tool.ItemToolBaseCrossbow;
import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.control.QoaikuMoveControl;
import com.braviren.jerotesvillage.goal.QoaikuGroundOpenDoorGoal;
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
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.entity.Mob;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.fluids.FluidType;

import org.joml.Vector3f;

public class QoaikuEntity extends PathfinderMob implements SpellUseEntity, UseDaggerEntity, ShiftKeyDownEntity, WizardEntity, UseThrowEntity, InventoryEntity, NeutralMob, CrossbowAttackMob, UseCrossbowEntity, UseBowEntity, RangedAttackMob, InventoryCarrier, Npc, UseShieldEntity, UseThrownJavelinEntity, BravirenEntity {
    /**
     * Each accessor below must be registered with a default in m_8097_ before any getter or setter
     * in this class touches it; a new accessor needs a matching line there, and usually a save and
     * load pair too.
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
     * Sized once from inventoryCount(), which returns 8, so the container has slots 0 to 7;
     * changing inventoryCount later does not resize an existing container.
     */
    public final SimpleContainer inventory = new SimpleContainer(this.inventoryCount());

    public QoaikuEntity(EntityType<? extends QoaikuEntity> entityType, Level level) {
        super(entityType, level);
        // The four zero penalties let paths go through water, water edges, closed wooden doors and
        // unpassable rails at the same cost as open ground; the door goals registered in m_8099_
        // then open the doors the path leads into.
        this.f_21364_ = 10;
        this.m_274367_(1.1F);
        this.applyOpenDoorsAbility();
        this.m_21553_(true);

        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    /**
     * Non-living entities are never faction members; living ones are judged only by the alliance
     * check in OtherEntityFactionFind.
     */
    public boolean isFactionWith(Entity entity) {
        return entity instanceof LivingEntity livingEntity && OtherEntityFactionFind.isFactionQoaikuAlliance(livingEntity);
    }

    public String getFactionTypeName() {
        return "qoaiku_alliance";
    }

    public boolean m_6914_(LevelReader levelReader) {
        return levelReader.m_45784_(this);
    }

    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * Used by m_255207_ only after canAddToInventory has approved the stack, so the two must stay
     * called in that order.
     */
    protected ItemStack addToInventory(ItemStack itemStack){
        return this.inventory.m_19173_(itemStack);
    }

    protected boolean canAddToInventory(ItemStack itemStack){
        return this.inventory.m_19183_(itemStack);
    }

    /**
     * Equips a picked-up stack. The slot comes from Mob.m_147233_, and m_7808_ decides whether the
     * new stack beats what is there. If that slot fails the m_254934_ check and the item is not
     * better, the code falls back to the main hand, but only when it is empty. On success the
     * displaced stack is stored or dropped, and the equipped stack is returned; otherwise the
     * empty stack is returned and nothing changes.
     */
    public ItemStack m_255207_(ItemStack newStack) {
        EquipmentSlot equipmentslot = Mob.m_147233_(newStack);
        ItemStack itemstack = this.m_6844_(equipmentslot);
        boolean flag = this.m_7808_(newStack, itemstack);
        if (equipmentslot.m_254934_() && !flag) {
            equipmentslot = EquipmentSlot.MAINHAND;
            itemstack = this.m_6844_(equipmentslot);
            flag = itemstack.m_41619_();
        }

        if (flag && this.m_7252_(newStack)) {
            double d0 = (double)this.m_21519_(equipmentslot);
            // the replaced item goes into the inventory, or is dropped when there is no room
            if (this.canAddToInventory(itemstack)) {
                this.addToInventory(itemstack);
            } else {
                this.m_19983_(itemstack);
            }

            // For slots passing m_254934_, only one item of a larger stack is split off and
            // equipped. For example a stack of 5 leaves 4 behind, and the single split item is
            // what gets returned.
            if (equipmentslot.m_254934_() && newStack.m_41613_() > 1) {
                ItemStack itemstack1 = newStack.m_255036_(1);
                this.m_21468_(equipmentslot, itemstack1);
                return itemstack1;
            } else {
                this.m_21468_(equipmentslot, newStack);
                return newStack;
            }
        } else {
            return ItemStack.f_41583_;
        }
    }

    /**
     * Delegates to the shared InventoryEntity rule, so pickups here and inventory swaps elsewhere
     * judge "better item" the same way.
     */
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        return InventoryEntity.canReplaceCurrentItem(this, newItem, oldItem);
    }
    /**
     * Left empty so no equipment is rolled here; m_6518_ equips the hands through
     * createSpawnWeapon and createSpawnOffhand instead.
     */
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
    }

    /**
     * Builds on Mob.m_21552_ and overrides five base attribute values; entity registration must
     * use this builder for these values to apply.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32);
        builder = builder.m_22268_(Attributes.f_22276_, 20.0F);
        builder = builder.m_22268_(Attributes.f_22282_, 0.0F);
        builder = builder.m_22268_(Attributes.f_22281_, 3.0F);
        builder = builder.m_22268_(Attributes.f_22277_, 48.0F);
        return builder;
    }

    /**
     * The cast assumes the current navigation is a GroundPathNavigation, and it is only reached
     * when the GoalUtils check on this mob passes.
     */
    private void applyOpenDoorsAbility() {
        if (GoalUtils.m_26894_(this)) {
            ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        }

    }

    /**
     * Sets a flag on the navigation's node evaluator before adding goals. Goals at the same
     * priority compete with each other, and a lower number wins over a higher one.
     */
    protected void m_8099_() {
        super.m_8099_();

        this.m_21573_().m_26575_().m_77355_(true);

        this.f_21345_.m_25352_(0, new QoaikuOpenDoorGoal(this, true ));
        this.f_21345_.m_25352_(0, new QoaikuGroundOpenDoorGoal(this, true ));

        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        // getSpellLevel() is read once, when these two goals are built, so later changes to
        // spellLevel, such as one loaded from a saved tag, do not reach them.
        this.f_21345_.m_25352_(1, new BravirenMainSpellAttackGoal(this, getSpellLevel(), 60, 240, 0.5F));
        this.f_21345_.m_25352_(1, new BravirenAddSpellAttackGoal(this, getSpellLevel(), 180, 240, 0.5F));
        // Every style goal gets the same meleeOrRangeDistance() value, so the switch between close
        // and ranged fighting happens at one shared distance.
        this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this,0.5D, 15.0F, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this,0.2, true, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this,0.5D, 15.0F, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this,0.5D, 15.0F, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal(this, 0.5, 20, 15.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedJavelinAttackGoal(this, 0.4, 60, 12.0F, meleeOrRangeDistance()));
        this.f_21345_.m_25352_(1, new BravirenSpearUseGoal(this, 1.0, 1.0, 10.0F, 2.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4, 40, 12.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this, 1.0, 15.0F));
        // Melee sits at priority 2, below the spell and ranged goals at 1, so it runs when none of
        // those can.
        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.2D, true));

        this.f_21345_.m_25352_(3, new BravirenTryFindWaterGoal(this));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, QoaikuEntity.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));


        // HurtByTargetGoal with m_26044_ lets a hit Qoaiku draw others of its class in. The
        // faction and ally helper goals accept any living entity and leave the faction test to
        // their own code.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, QoaikuEntity.class)).m_26044_());
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, entity -> entity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, entity -> entity instanceof LivingEntity));
        // Players are targeted only while m_21674_ accepts them, which ties player attacks to the
        // anger state kept by the NeutralMob methods at the end of the class.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal(this, true));
    }

    /**
     * Fires whichever ranged item is in use. The offhand stands in when the main hand is empty or
     * holds a melee weapon, but only if the offhand is not empty; otherwise the main hand is used.
     */
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // use the offhand item when the main hand is empty or holds a melee weapon
        ItemStack self_item = this.m_21205_();
        if ((this.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) && !this.m_21206_().m_41619_()){
            self_item = this.m_21206_();
        }

        // These are separate ifs rather than else-ifs, so an item that passes more than one
        // InventoryEntity test triggers each matching shot in the same call.
        if (InventoryEntity.isRangeJavelin(self_item)) {
            useTridentShoot(this, target, 1.6F);
        }

        if (InventoryEntity.isBow(self_item)) {
            useBowShoot(this, target, distanceFactor, this.getBowLevel(), 20);
        }

        if (InventoryEntity.isThrow(self_item)){
            useThrowShoot(this, target);
            if(!this.m_20067_()){
                this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }

        if (InventoryEntity.isCrossbow(self_item)){
            useCrossbowShoot(this, 3.15F);
        }

        // When the range-break game rule exists and is on, each bow or trident shot costs one
        // durability. The break callback always reports the main hand slot, even when the shot
        // came from the offhand.
        if(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null){
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK) && (self_item.m_41720_() instanceof BowItem || self_item.m_41720_() instanceof TridentItem)) {
                self_item.m_41622_(1, this, (entity) -> {
                    entity.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }

    }

    /**
     * Finds ammunition for a projectile weapon. The main hand wins if it matches the weapon's
     * predicate. Next comes the offhand. Only when neither hand matches are the inventory slots
     * scanned in order, and the first match is taken. If nothing matched, the result from
     * ProjectileWeaponItem.m_43010_ is kept.
     */
    public ItemStack m_6298_(ItemStack weaponStack) {
        if (weaponStack.m_41720_() instanceof ProjectileWeaponItem) {
            Predicate<ItemStack> predicate = ((ProjectileWeaponItem)weaponStack.m_41720_()).m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            if (predicate.test(this.m_21205_())){
                itemstack = this.m_21205_();
            }
            else if (!predicate.test(this.m_21206_())){
                for(int i=0; i < this.inventoryCount(); ++i) {
                    ItemStack itemstack_2 = this.mobInventory().m_8020_(i);
                    if (predicate.test(itemstack_2)){
                        itemstack = itemstack_2;
                        break;
                    }
                }
            }
            else {
                itemstack = this.m_21206_();
            }

            // An empty result becomes a new stack of Items.f_42412_, so shooting never stalls for
            // lack of ammo.
            return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
        } else {
            return ItemStack.f_41583_;
        }
    }
    public boolean canUseRangeJavelin() {
        return true;
    }

    /**
     * Kept in synched data so the charging state set by m_6136_ on the server is also visible on
     * clients.
     */
    public boolean isChargingCrossbow() {
        return (Boolean)this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    public void m_6136_(boolean charging) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, charging);
    }
    /**
     * Velocity comes from the crossbow item when it is an ItemToolBaseCrossbow; otherwise it is
     * fixed at 3.15.
     */
    public void m_5811_(LivingEntity target, ItemStack crossbowStack, Projectile projectile, float angle) {
        m_32322_(this, target, projectile, angle, crossbowStack.m_41720_() instanceof ItemToolBaseCrossbow ? ((ItemToolBaseCrossbow)crossbowStack.m_41720_()).m_40945_(crossbowStack) : 3.15F);
    }

    /**
     * Aims at a third of the target's height and adds one tenth of the horizontal distance to the
     * vertical aim to make up for drop; a target 10 blocks away raises the aim by 1.0. Spread is
     * max(0, 20 - bowLevel) / 5, so the default bow level 15 gives 1.0, and any level of 20 or
     * more gives 0.
     */
    public void m_32322_(LivingEntity shooter, LivingEntity target, Projectile projectile, float angle, float velocity) {
        double d0 = target.m_20185_() - shooter.m_20185_();
        double d1 = target.m_20189_() - shooter.m_20189_();
        double d2 = Math.sqrt(d0 * d0 + d1 * d1);
        double d3 = target.m_20227_(0.3333333333333333) - projectile.m_20186_() + d2 * 0.1;
        Vector3f vector3f = this.m_252851_(shooter, new Vec3(d0, d3, d1), angle);
        // inaccuracy shrinks as the bow level rises
        projectile.m_6686_((double)vector3f.x(), (double)vector3f.y(), (double)vector3f.z(), velocity, (float) Math.max(0, 20 - this.getBowLevel()) / 5.0F);
        shooter.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    /**
     * Zeroes the counter that updateNoActionTime raises.
     */
    public void m_5847_() {
        this.f_20891_ = 0;
    }

    public AbstractArrow getCustomArrow(ItemStack arrowStack, float velocity) {
        return ProjectileUtil.m_37300_(this, arrowStack, velocity);
    }

    /**
     * Bows and crossbows are always accepted; any other projectile weapon is left to the
     * superclass.
     */
    public boolean m_5886_(ProjectileWeaponItem weaponItem) {
        return weaponItem instanceof BowItem || weaponItem instanceof CrossbowItem || super.m_5886_(weaponItem);
    }

    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.QOAIKU_AMBIENT;
    }

    /**
     * A hit that m_21275_ reports as blocked plays the shield sound instead of the hurt sound.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        if (m_21275_(damageSource)) {
            return SoundEvents.f_12346_;
        }
        return BravirenVillageSounds.QOAIKU_HURT;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.QOAIKU_DEATH;
    }

    /**
     * Returns false for every distance.
     */
    public boolean m_6785_(double distance) {
        return false;
    }

    /**
     * Refuses every player.
     */
    public boolean m_6573_(Player player) {
        return false;
    }

    /**
     * Baby and adult have separate fixed values that ignore pose and size, so m_7350_ must refresh
     * dimensions when the baby flag flips.
     */
    protected float m_6431_(Pose pose, EntityDimensions size) {
        return this.m_6162_() ? 0.895F : 1.675F;
    }

    /**
     * While this side controls movement and the mob is in water, it moves under its own speed and
     * then keeps 80 percent of its velocity each tick; for example 0.5 becomes 0.4 and then 0.32
     * with no new input.
     */
    public void m_7023_(Vec3 travelVector) {
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8));
        } else {
            super.m_7023_(travelVector);
        }

    }

    public MobType m_6336_() {
        return MobType.f_21644_;
    }

    /**
     * Water never drowns this mob; other fluid types fall back to the superclass rule.
     */
    @Override
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    // attack reach box, widened to include the vehicle and grown by half a block on each side
    protected AABB m_292684_() {
        AABB aabb;
        Entity entity = this.m_20202_();
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        // sqrt(2.04) is about 1.428, so each horizontal side grows by about 0.828 before the
        // further 0.5 on all sides.
        double d0 = (double)Math.sqrt(2.0399999618530273) - 0.6000000238418579D;
        AABB aabbseek = aabb.m_82377_(d0, 0.0D, d0);

        AABB aabbreturn = aabbseek.m_82377_(0.5D, 0.5D, 0.5D);

        return aabbreturn;
    }

    /**
     * A target is in reach when its bounding box meets the widened box from m_292684_.
     */
    public boolean m_217066_(LivingEntity target) {
        return this.m_292684_().m_82381_(target.m_20191_());
    }

    /**
     * Passengers sit on top of this mob's height, plus 0.0625 scaled by the given scale.
     */
    protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float scale) {
        return new Vector3f(0.0F, dimensions.f_20378_ + 0.0625F * scale, 0.0F);
    }

    protected float m_292595_(Entity vehicle) {
        return -0.7F;
    }

    /**
     * An adult rider is lowered by 0.45 and a baby is not lowered.
     */
    public double getMyRidingOffset() {
        return !this.m_6162_() ? -0.45D : 0.0D;
    }

    /**
     * The initial navigation is the water-capable one; m_8107_ swaps it for a ground navigation
     * once the mob leaves water.
     */
    protected PathNavigation m_6037_(Level level) {
        return new QoaikuPathNavigation(this, level);
    }

    /**
     * Starts false, which matches the water navigation set at creation, so the first tick out of
     * water installs ground movement.
     */
    public boolean isLandNavigatorType = false;
    /**
     * shieldCoolDown counts down in m_8107_. shieldCanUse is 1 when shields are usable and 0 while
     * blocked; both are saved in the tag but not synched to clients.
     */
    public int shieldCoolDown = 0;
    public int shieldCanUse = 1;

    /**
     * Both the flag and the cooldown are checked, so a shield stays unusable for the tick in which
     * a loaded tag holds ShieldCanUse 0, until m_8107_ resets it.
     */
    public boolean shieldCanUse() {
        return this.shieldCanUse == 1 && this.shieldCoolDown <= 0;
    }

    public boolean m_6162_() {
        Boolean entityDataAccessor = (Boolean)this.m_20088_().m_135370_(DATA_BABY_ID);
        return entityDataAccessor;
    }

    public void m_6863_(boolean baby) {
        this.m_20088_().m_135381_(DATA_BABY_ID, baby);
    }


    /**
     * Defaults to 1 in m_8097_; the meaning of each value is decided by the combat goals and
     * interface code that read it.
     */
    public int getCombatStyle() {
        return (Integer)this.m_20088_().m_135370_(COMBAT_STYLE);
    }

    public void setCombatStyle(int value) {
        this.m_20088_().m_135381_(COMBAT_STYLE, value);
    }

    public boolean isUseSelfNotStringSpellList() {
        return (Boolean)this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }

    public void setUseSelfNotStringSpellList(boolean value) {
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, value);
    }

    public SimpleContainer mobInventory() {
        return this.inventory;
    }

    /**
     * Fixes the inventory size at 8; the inventory field and the ammo scan in m_6298_ both rely on
     * this value.
     */
    public int inventoryCount() {
        return 8;
    }

    public boolean isCanChangeInventory() {
        return (Boolean)this.m_20088_().m_135370_(CAN_CHANGE_INVENTORY);
    }

    public void setCanChangeInventory(boolean value) {
        this.m_20088_().m_135381_(CAN_CHANGE_INVENTORY, value);
    }

    public boolean isCanChangeMeleeOrRange() {
        return (Boolean)this.m_20088_().m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
    }

    public void setCanChangeMeleeOrRange(boolean value) {
        this.m_20088_().m_135381_(CAN_CHANGE_MELEE_OR_RANGE, value);
    }

    /**
     * These three methods only forward to the synched getters, so each setting has one stored
     * value read under two names.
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
        return (Boolean)this.m_20088_().m_135370_(NO_COMBAT_EMPTY_WEAPON);
    }

    public void setNoCombatEmptyWeapon(boolean value) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_WEAPON, value);
    }

    public boolean isNoCombatEmptyShield() {
        return (Boolean)this.m_20088_().m_135370_(NO_COMBAT_EMPTY_SHIELD);
    }

    public void setNoCombatEmptyShield(boolean value) {
        this.m_20088_().m_135381_(NO_COMBAT_EMPTY_SHIELD, value);
    }

    public int getChangeInventoryCooldownTick() {
        return (Integer)this.m_20088_().m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
    }

    public void setChangeInventoryCooldownTick(int value) {
        this.m_20088_().m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, value);
    }

    /**
     * Only on the server, each spell sets the spell timer to 10, so isMagicUseStyle stays true for
     * about 10 ticks while m_8107_ counts it down.
     */
    public void SpellUseAfterAttack(String string, MagicType main, MagicType add) {
        if (!this.m_9236_().m_5776_()){
            this.setSpellTick(10);
        }
    }

    /**
     * Both lists are new and empty on each call, so this mob has no spells of its own in these
     * lists.
     */
    public List<SpellTypeInterface> SelfMainSpellList() {
        List<SpellTypeInterface> spellTypeInterfaceList = new ArrayList<>();
        return spellTypeInterfaceList;
    }

    public List<SpellTypeInterface> SelfAddSpellList() {
        List<SpellTypeInterface> spellTypeInterfaceList = new ArrayList<>();
        return spellTypeInterfaceList;
    }

    /**
     * A plain field, not synched data, so clients keep the default 1 even after a save sets a
     * different level.
     */
    public int spellLevel = 1;

    public int getSpellLevel() {
        return this.spellLevel;
    }

    public void setSpellTick(int value) {
        this.m_20088_().m_135381_(SPELL_TICK, value);
    }

    public int getSpellTick() {
        return (Integer)this.m_20088_().m_135370_(SPELL_TICK);
    }

    public void setBowLevel(int value) {
        this.m_20088_().m_135381_(BOW_LEVEL, value);
    }

    public int getBowLevel() {
        return (Integer)this.m_20088_().m_135370_(BOW_LEVEL);
    }

    public void setShieldLevel(int value) {
        this.m_20088_().m_135381_(SHIELD_LEVEL, value);
    }

    public int getShieldLevel() {
        return (Integer)this.m_20088_().m_135370_(SHIELD_LEVEL);
    }

    /**
     * True while the spell timer set by SpellUseAfterAttack has not yet run down to 0.
     */
    public boolean isMagicUseStyle() {
        return this.getSpellTick() > 0;
    }

    public boolean isSpellHumanoid() {
        return true;
    }

    /**
     * Every key written here has a matching read in m_7378_. Anger data and the inventory are
     * written by the two inherited helpers at the end.
     */
    public void m_7380_(CompoundTag compoundNBT) {
        super.m_7380_(compoundNBT);

        compoundNBT.m_128405_("SpellLevel", this.spellLevel);
        compoundNBT.m_128405_("SpellTick", this.getSpellTick());
        compoundNBT.m_128405_("BowLevel", this.getBowLevel());
        compoundNBT.m_128405_("ShieldLevel", this.getShieldLevel());
        compoundNBT.m_128405_("CombatStyle", this.getCombatStyle());
        compoundNBT.m_128379_("UseSelfNotStringSpellList", this.isUseSelfNotStringSpellList());
        compoundNBT.m_128379_("IsNoCombatEmptyWeapon", this.isNoCombatEmptyWeapon());
        compoundNBT.m_128379_("IsNoCombatEmptyShield", this.isNoCombatEmptyShield());
        compoundNBT.m_128405_("ChangeInventoryCooldownTick", this.getChangeInventoryCooldownTick());
        compoundNBT.m_128379_("IsCanChangeInventory", this.isCanChangeInventory());
        compoundNBT.m_128379_("IsCanChangeMeleeOrRange", this.isCanChangeMeleeOrRange());
        compoundNBT.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        compoundNBT.m_128405_("ShieldCanUse", this.shieldCanUse);
        compoundNBT.m_128379_("IsBaby", this.m_6162_());
        this.m_21678_(compoundNBT);
        this.m_252802_(compoundNBT);
    }

    /**
     * A key missing from the tag reads as 0 or false, not the m_8097_ default. An older tag
     * without BowLevel therefore gives bow level 0 and a spread of 4.0 instead of 1.0 in m_32322_.
     */
    public void m_7378_(CompoundTag compoundNBT) {
        super.m_7378_(compoundNBT);

        this.spellLevel = compoundNBT.m_128451_("SpellLevel");
        this.setSpellTick(compoundNBT.m_128451_("SpellTick"));
        this.setBowLevel(compoundNBT.m_128451_("BowLevel"));
        this.setShieldLevel(compoundNBT.m_128451_("ShieldLevel"));
        this.setCombatStyle(compoundNBT.m_128451_("CombatStyle"));
        this.setUseSelfNotStringSpellList(compoundNBT.m_128471_("UseSelfNotStringSpellList"));
        this.setNoCombatEmptyWeapon(compoundNBT.m_128471_("IsNoCombatEmptyWeapon"));
        this.setNoCombatEmptyShield(compoundNBT.m_128471_("IsNoCombatEmptyShield"));
        this.setChangeInventoryCooldownTick(compoundNBT.m_128451_("ChangeInventoryCooldownTick"));
        this.setCanChangeInventory(compoundNBT.m_128471_("IsCanChangeInventory"));
        this.setCanChangeMeleeOrRange(compoundNBT.m_128471_("IsCanChangeMeleeOrRange"));
        this.shieldCoolDown = compoundNBT.m_128451_("ShieldCoolDown");
        this.shieldCanUse = compoundNBT.m_128451_("ShieldCanUse");
        this.m_6863_(compoundNBT.m_128471_("IsBaby"));
        this.m_147285_(this.m_9236_(), compoundNBT);
        this.m_253224_(compoundNBT);
    }

    /**
     * Starting values: spell timer 0, bow level 15, shield level 1, combat style 1, inventory
     * change cooldown 50, and every flag false except the self spell list flag.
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
     * A change to the baby flag refreshes dimensions on both sides, so the eye height and hit box
     * follow it.
     */
    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        if (DATA_BABY_ID.equals(dataAccessor)) {
            this.m_6210_();
        }
        super.m_7350_(dataAccessor);
    }

    /**
     * Only when the mob is not aggressive and has no target does it greet the player. The config
     * flag must be on, and the message is sent only on the server to a ServerPlayer for the main
     * hand, which limits one click to one message. The superclass result is always returned.
     */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!this.m_5912_() && this.m_5448_() == null){
            if (MainConfig.MobSayQuestionMark) {
                if (!this.m_9236_().m_5776_() && player instanceof ServerPlayer && hand == InteractionHand.MAIN_HAND){
                    ((ServerPlayer) player).m_213846_(Component.m_237110_("talk.jerotesvillage.qoaiku_normal", new Object[]{this.m_5446_()}).m_130940_(ChatFormatting.WHITE));
                }
            }
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Per-tick update. Its order matters: timers and anger are updated first, then the navigation
     * swap and water escape, and finally blocking and inventory changes through the interface
     * helpers.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        this.m_21203_();

        this.updateNoActionTime();

        // On average once in 900 ticks it heals 3, and only while the f_20919_ counter is 0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0){
            this.m_5634_(3.0F);
        }

        // Anger bookkeeping needs a ServerLevel, so it runs only on the server.
        if (!this.m_9236_().f_46443_){
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

        // A dead target is dropped, and so is a player target for whom m_7500_ or m_5833_ holds.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player && (((Player)this.m_5448_()).m_7500_() || ((Player)this.m_5448_()).m_5833_()))) {
            this.m_6710_((LivingEntity)null);
        }

        // The spell timer is counted down only on the server and never goes below 0.
        if(!this.m_9236_().m_5776_()){
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }

        // A cooldown of 1 reaches 0 here and the next check sets shieldCanUse back to 1 in the
        // same tick, so a cooldown of N blocks shields for N - 1 full ticks.
        if (this.shieldCoolDown > 0){
            this.shieldCoolDown--;
            this.shieldCanUse = 0;
        }
        if (this.shieldCoolDown <= 0){
            this.shieldCanUse = 1;
        }

        Main.destroyRides(this);
        
        // swap between swimming and walking movement when entering or leaving water
        if (this.m_20069_() && this.isLandNavigatorType){
            this.f_21342_ = new QoaikuMoveControl(this);
            this.f_21344_ = new QoaikuPathNavigation(this, this.m_9236_());
            this.isLandNavigatorType = false;
        }
        else if (!this.m_20069_() && !this.isLandNavigatorType){
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigation(this, this.m_9236_());
            this.isLandNavigatorType = true;
        }


        // jump out of the water when blocked on the way to a solid target spot
        if(this.m_21573_().m_26570_() != null && !this.m_21573_().m_26571_()){
            BlockState blockState = this.m_9236_().m_8055_(this.m_21573_().m_26570_().m_77406_());
            if (!blockState.m_60819_().m_76178_() && !blockState.m_60795_() || this.m_5448_() != null && this.m_5448_().m_20096_()) {
                if (this.m_20069_() && this.f_19862_) {
                    for (int i = 0; i < 3*6;  ++i) {
                        if (this.m_9236_() instanceof ServerLevel serverWorld) {
                            serverWorld.m_8767_(ParticleTypes.f_123795_,
                                    this.m_20208_(0.5D), this.m_20186_() + 0.5D, this.m_20262_(0.5D),
                                    0, (this.m_217043_().m_188501_()-0.5D) * 0.2F, 0.2D, (this.m_217043_().m_188501_()-0.5D) * 0.2F, 0.5D);
                        }
                    }
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.25D, 0.0D));
                }
            }
        }
        
        // Runs after the timers above, so blocking sees this tick's shieldCanUse.
        useBlockingItem(this);
        changeInventory(this);

    }

    /**
     * The cast truncates, so adding 1.1 raises the counter by exactly 1 per call while m_213856_
     * exceeds 0.5.
     */
    protected void updateNoActionTime() {
        float f = this.m_213856_();
        if (f > 0.5F) {
            this.f_20891_ = (int)((double)this.f_20891_ + 1.1D);
        }

    }

    /**
     * Runs when a blocked attack lands. A BreakShieldEntity attacker imposes its own cooldown, and
     * a weapon that can disable shields (or m_213824_) triggers disableShield. disableShieldTry is
     * always rolled as well, so several cooldowns can stack in one hit, and the longest one wins.
     */
    protected void m_6728_(LivingEntity attacker) {
        super.m_6728_(attacker);

        if (attacker instanceof BreakShieldEntity){
            BreakShieldEntity iattacker = (BreakShieldEntity)attacker;
            this.disableShieldBreak(iattacker.getShieldBreakStrength());
        }
        if (attacker.m_21205_().canDisableShield(this.f_20935_, this, attacker) || attacker.m_213824_()) {
            this.disableShield();
        }

        this.disableShieldTry();
    }

    /**
     * Follows the usual shield rules. Arrows with a pierce level above 0, and damage in the tagged
     * type, cannot be blocked. Otherwise the hit is blocked only when the flattened vector from
     * the source to this mob points against the view direction (dot product below 0), that is when
     * the source is in front.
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

        Vec3 vector3d;
        Vec3 vector3d1;
        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !flag && (vector3d = damageSource.m_7270_()) != null) {
            vector3d1 = this.m_20171_(0.0F, this.m_6080_());
            Vec3 vector3d2 = vector3d.m_82505_(this.m_20182_());
            vector3d2 = new Vec3(vector3d2.f_82479_, 0.0D, vector3d2.f_82481_).m_82541_();
            return vector3d2.m_82526_(vector3d1) < 0.0D;
        } else {
            return false;
        }
    }

    /**
     * Shield wear happens only when the shield rule is on and the held item can block. A hit of at
     * least 3 costs 1 + floor(damage): for example 5.5 costs 6 durability. If the shield breaks,
     * its hand is cleared and the break sound plays.
     */
    protected void m_7909_(float damage) {
        if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK)) {
                if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F) {
                    int i = 1 + Mth.m_14143_(damage);
                    InteractionHand hand = this.m_7655_();
                    this.f_20935_.m_41622_(i, this, (entity) -> {
                        entity.m_21190_(hand);
                    });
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

        }
    }

    /**
     * The chance to disable is 1 - (shieldLevel - 1) * 0.2. Level 1 gives 1.0, level 3 gives 0.6,
     * and level 6 gives 0. On success the cooldown is raised to at least 100 ticks and any raised
     * shield is lowered.
     */
    public void disableShield() {
        if (this.m_217043_().m_188501_() <= 1.0F - (this.getShieldLevel()-1) * 0.2F){
            if (this.shieldCoolDown < 100){
                this.shieldCoolDown = 100;
            }

            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }

    }

    /**
     * A smaller extra roll after each blocked hit, with a threshold of 0.15 - (shieldLevel - 1) *
     * 0.05: level 1 gives 0.15, level 2 gives 0.10, and level 4 gives 0.
     */
    public void disableShieldTry() {
        if (this.m_217043_().m_188501_() <= 0.15 - (this.getShieldLevel()-1) * 0.05F){
            if (this.shieldCoolDown < 100){
                this.shieldCoolDown = 100;
            }

            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }

    }

    /**
     * A strength of 0 does nothing. Any other value becomes the cooldown in ticks unless the
     * current one is longer; for example 60 over a remaining 100 keeps 100.
     */
    public void disableShieldBreak(int psc) {
        if (psc == 0){
            return;
        }
        if (this.shieldCoolDown < psc){
            this.shieldCoolDown = psc;
        }

        this.shieldCanUse = 0;
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }

    /**
     * With the armor-break rule on, each armor piece loses damage / 4 durability, at least 1. For
     * example 10 damage gives 2.5, cast to 2, and 2 damage gives 0.5, raised to 1. Negative damage
     * skips all wear.
     */
    protected void m_6472_(DamageSource damageSource, float damage) {
        if (BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK)){
            if (damage >= 0.0F) {
                damage /= 4.0F;
                if (damage < 1.0F) {
                    damage = 1.0F;
                }

                ItemStack itemstack = this.m_6844_(EquipmentSlot.HEAD);
                ItemStack itemstack2 = this.m_6844_(EquipmentSlot.CHEST);
                ItemStack itemstack3 = this.m_6844_(EquipmentSlot.LEGS);
                ItemStack itemstack4 = this.m_6844_(EquipmentSlot.FEET);
                // Wear is skipped only for the f_268468_ damage type when the head item passes
                // m_41475_ or the damage is in the f_268490_ tag.
                if (!damageSource.m_276093_(DamageTypes.f_268468_) || !itemstack.m_41720_().m_41475_() && !damageSource.m_269533_(DamageTypeTags.f_268490_)) {

                    if (itemstack.m_41720_() instanceof ArmorItem) {
                        itemstack.m_41622_((int)damage, this, (entity) -> {
                            entity.m_21166_(EquipmentSlot.HEAD);
                        });
                    }

                    if (itemstack2.m_41720_() instanceof ArmorItem) {
                        itemstack2.m_41622_((int)damage, this, (entity) -> {
                            entity.m_21166_(EquipmentSlot.CHEST);
                        });
                    }

                    if (itemstack3.m_41720_() instanceof ArmorItem) {
                        itemstack3.m_41622_((int)damage, this, (entity) -> {
                            entity.m_21166_(EquipmentSlot.LEGS);
                        });
                    }

                    if (itemstack4.m_41720_() instanceof ArmorItem) {
                        itemstack4.m_41622_((int)damage, this, (entity) -> {
                            entity.m_21166_(EquipmentSlot.FEET);
                        });
                    }
                }
            }
        }


    }

    /**
     * Sends entity event 4 before the hit is resolved. Only a landed hit plays the attack sound
     * and, under the melee-break rule, costs the main hand item one durability.
     */
    public boolean m_7327_(Entity entity) {
        this.m_9236_().m_7605_(this, (byte)4);
        boolean flag = super.m_7327_(entity);
        if (flag) {
            if (!this.m_20067_()){
                this.m_5496_(BravirenVillageSounds.QOAIKU_ATTACK, 1F, 1.0F);
            }

            if(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null){
                if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                    ItemStack hand = this.m_21205_();
                    hand.m_41622_(1, this, (owner) -> {
                        owner.m_21166_(EquipmentSlot.MAINHAND);
                    });
                }
            }

        }

        return flag;
    }

    /**
     * Damage in the f_268581_ tag never hurts this mob; other sources follow the superclass.
     */
    public boolean m_6673_(DamageSource damageSource) {
        if (damageSource.m_269533_(DamageTypeTags.f_268581_)) {
            return true;
        } else {
            return super.m_6673_(damageSource);
        }
    }

    /**
     * Besides the superclass alliances, faction members count as allies only when neither side is
     * on a scoreboard team; null is never allied and the mob is always allied to itself.
     */
    @Override
    public boolean m_7307_(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity == this) {
            return true;
        } else if (super.m_7307_(entity)) {
            return true;
        } else if (entity instanceof LivingEntity livingEntity && EntityFactionFind.isFaction(this, livingEntity)){
            return this.m_5647_() == null && entity.m_5647_() == null;
        }
        else {
            return false;
        }
    }

    /**
     * Attacks on faction members are refused when both have no team or share the same team;
     * members on different teams, and all non-members, go to the superclass check.
     */
    @Override
    public boolean m_6779_(LivingEntity target) {
        if ((this.m_5647_() == null && target.m_5647_() == null || this.m_5647_() == target.m_5647_()) && EntityFactionFind.isFaction(this, target)) {
            return false;
        }
        else {
            return super.m_6779_(target);
        }
    }


    /**
     * Except for conversions, equipment is rolled and the hands are filled. Two random floats are
     * drawn in order, the first for the main hand and the second for the offhand, before the
     * superclass finishes the spawn.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        RandomSource randomsource = levelAccessor.m_213780_();
        if (spawnType != MobSpawnType.CONVERSION) {
            this.m_213945_(randomsource, difficulty);
            this.m_213946_(randomsource, difficulty);
            float float_weapon = this.f_19796_.m_188501_();
            float float_offhand = this.f_19796_.m_188501_();
            this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon(float_weapon));
            this.m_8061_(EquipmentSlot.OFFHAND, this.createSpawnOffhand(float_offhand));
        }

        return super.m_6518_(levelAccessor, difficulty, spawnType, spawnData, dataTag);
    }



    /**
     * Both factories ignore the random value and return a plain Items.f_41852_ stack.
     */
    public ItemStack createSpawnWeapon(float float_random) {
        return new ItemStack(Items.f_41852_);
    }
    public ItemStack createSpawnOffhand(float float_random) {
        return new ItemStack(Items.f_41852_);
    }


    /**
     * Anger length is drawn from the range TimeUtil builds from 20 and 39 each time m_6825_ starts
     * a new anger period.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Not in synched data; written and read through the inherited anger helpers called in m_7380_
     * and m_7378_.
     */
    private int remainingPersistentAngerTime;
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

    /**
     * Null clears the remembered anger target.
     */
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }


}
