/*
 * Implements a humanoid mob of the "ancient_meror_civilization" faction that keeps its appearance,
 * combat settings and spell timer in synced entity data, carries an eight-slot inventory, and
 * fights with the ranged, melee, spell and shield goals registered in m_8099_. m_8097_ registers a
 * default for every synced value. m_6518_ randomises the values once, while newSpawn is still 0.
 * m_7380_ and m_7378_ round-trip the values through a CompoundTag. Each m_8107_ call counts down
 * the spell tick and the shield cooldown that the spell and shield methods raise, then runs the
 * shared helpers useBlockingItem and changeInventory. Subclasses choose starting gear by
 * overriding createSpawnWeapon and createSpawnOffhand, which both return a stack of Items.f_41852_
 * here.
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
import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorAdventurerEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorBountyHunterEntity;
import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorMerchantEntity;
import com.braviren.jerotesvillage.entity.Humanoid.WildernessGiant.WildernessGiantEntity;
import com.braviren.jerotesvillage.entity.Monster.BlamerEntity;
import com.braviren.jerotesvillage.entity.in.SkinEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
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
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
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
 * The ranged helpers (useBowShoot, useTridentShoot, useThrowShoot, useCrossbowShoot),
 * useBlockingItem, changeInventory and the faction tests come from the implemented interfaces. The
 * anger fields at the end of the class back the NeutralMob members.
 */
public class SecondRounderEntity extends PathfinderMob implements SpellUseEntity, UseDaggerEntity, ShiftKeyDownEntity, WizardEntity, UseThrowEntity, UseThrownSpearEntity,
		InventoryEntity, CrossbowAttackMob, NeutralMob, RangedAttackMob, InventoryCarrier, Npc,
		SkinEntity, UseCrossbowEntity, UseBowEntity, UseShieldEntity, BravirenEntity {
	/**
	 * Every accessor below is a synced slot registered against this class. m_8097_ gives each one
	 * a default, and m_7380_ and m_7378_ persist all of them except IS_CHARGING_CROSSBOW, which is
	 * neither written nor read and so starts false after a reload.
	 */
	private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Defaults to true. In this class both SelfMainSpellList and SelfAddSpellList return empty
	 * lists whatever the flag holds.
	 */
	private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Read by m_6162_, which picks the 1.0F value in m_6431_ and the zero riding offset; saved
	 * under "IsBaby".
	 */
	private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Written through m_6136_ and read through isChargingCrossbow; only the synced value holds
	 * this state.
	 */
	private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * A change to this flag, to IS_FEMALE or to DATA_BABY_ID makes m_7350_ call m_6210_ before the
	 * superclass sees the key.
	 */
	private static final EntityDataAccessor<Boolean> IS_GIANT = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * SpellUseAfterAttack sets this to 10 on the server, and each server-side m_8107_ call lowers
	 * it by one, never below 0. isMagicUseStyle is true while it is positive.
	 */
	private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Defaults to 15. m_32322_ turns it into projectile spread as max(0, 20 - level) / 5, so level
	 * 15 gives 1.0 and level 20 or higher gives 0. m_6504_ also passes it to useBowShoot.
	 */
	private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Defaults to 1 and scales the shield-loss chances. In disableShield the chance is 1 - (level
	 * - 1) * 0.2, which is 1.0 at level 1 and 0.6 at level 3. In disableShieldTry it is 0.15 -
	 * (level - 1) * 0.05, which is 0.15 at level 1 and 0.10 at level 2.
	 */
	private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Chooses which arm animation state m_8119_ runs. m_6518_ sets it on a 0.5 roll.
	 */
	private static final EntityDataAccessor<Boolean> IS_FEMALE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * The appearance slots from here to OVERCOAT_COLOR are exposed through the SkinEntity getters.
	 * m_7378_ loads each one only when its key is present, so a tag without appearance keys keeps
	 * the defaults from m_8097_.
	 */
	private static final EntityDataAccessor<Integer> SKIN_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> SKIN_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> EYE_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> EYE_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> HAIR_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> HAIR_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * The three ADD_TYPE slots default to 0. m_6518_ fills them through chained rolls and writes 0
	 * when a slot would repeat the slot before it.
	 */
	private static final EntityDataAccessor<Integer> ADD_TYPE_1 = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> ADD_TYPE_2 = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> ADD_TYPE_3 = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Jacket, pants, gloves and shoes each get a type and a colour drawn in m_6518_.
	 */
	private static final EntityDataAccessor<Integer> JACKET_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> JACKET_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> PANTS_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> PANTS_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

	private static final EntityDataAccessor<Integer> GLOVES_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> GLOVES_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * The bauble slots use the same chained rolls and duplicate reset as the ADD_TYPE slots.
	 */
	private static final EntityDataAccessor<Integer> BAUBLE_TYPE_1 = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> BAUBLE_TYPE_2 = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> BAUBLE_TYPE_3 = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

	private static final EntityDataAccessor<Integer> SHOES_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> SHOES_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Stays at its default of 0 unless the 0.2 roll in m_6518_ sets it.
	 */
	private static final EntityDataAccessor<Integer> HAT_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> HAT_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * m_6518_ picks this value from the entity type: 1 to 5 for the five listed types and 0 for
	 * any other type.
	 */
	private static final EntityDataAccessor<Integer> OVERCOAT_TYPE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> OVERCOAT_COLOR = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Defaults to true for MerorMerchantEntity and its subclasses and to false for every other
	 * instance, as does CAN_CHANGE_MELEE_OR_RANGE.
	 */
	private static final EntityDataAccessor<Boolean> CAN_CHANGE_INVENTORY = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> CAN_CHANGE_MELEE_OR_RANGE = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * NonCombatEmptyWeapon and NonCombatEmptyShield return these two flags unchanged; both default
	 * to false.
	 */
	private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_WEAPON = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> NO_COMBAT_EMPTY_SHIELD = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Defaults to 50. changeInventoryCooldownTick returns it. Within this class only the setter
	 * and m_7378_ change it.
	 */
	private static final EntityDataAccessor<Integer> CHANGE_INVENTORY_COOLDOWN_TICK = SynchedEntityData.m_135353_(SecondRounderEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Sized by inventoryCount(), which is 8 here. m_35311_ and mobInventory both return this same
	 * container, m_6298_ searches it for ammunition, and m_7472_ empties it into drops.
	 */
	public final SimpleContainer inventory = new SimpleContainer(this.inventoryCount());

	/**
	 * Sets f_21364_ to 10, passes 0.6f to m_274367_, calls m_21530_, enables door opening, passes
	 * true to m_21553_, and gives closed wooden doors and unpassable rails a path cost of 0.0F.
	 */
	public SecondRounderEntity(EntityType<? extends SecondRounderEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 10;
		this.m_274367_(0.6f);
		this.m_21530_();
		// Must run after super, because it casts the navigation that the superclass constructor
		// created.
		this.applyOpenDoorsAbility();
		this.m_21553_(true);
		this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
		this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
	}

	/**
	 * Only a LivingEntity can match; the faction rule itself lives in OtherEntityFactionFind.
	 */
	public boolean isFactionWith(Entity entity) {
		return entity instanceof LivingEntity livingEntity && OtherEntityFactionFind.isFactionAncientMerorCivilization(livingEntity);
	}
	public String getFactionTypeName() {
		return "ancient_meror_civilization";
	}

	@VisibleForDebug
	@Override
	public SimpleContainer m_35311_() {
		return this.inventory;
	}

	/**
	 * Returns whatever part of the stack m_19173_ could not place in the eight slots.
	 */
	protected ItemStack addToInventory(ItemStack itemStack) {
		return this.inventory.m_19173_(itemStack);
	}

	/**
	 * m_255207_ uses this to decide whether a displaced item goes into the inventory or is dropped
	 * with m_19983_.
	 */
	protected boolean canAddToInventory(ItemStack itemStack) {
		return this.inventory.m_19183_(itemStack);
	}

	/**
	 * Picks the slot from m_147233_. When m_254934_ holds for that slot and m_7808_ refuses to
	 * replace its item, the code falls back to the main hand and goes on only if that hand is
	 * empty. Returns the stack that ends up equipped, or ItemStack.f_41583_ when nothing is
	 * equipped.
	 */
	public ItemStack m_255207_(ItemStack itemStack) {
		EquipmentSlot equipmentslot = Mob.m_147233_(itemStack);
		ItemStack itemstack = this.m_6844_(equipmentslot);
		boolean flag = this.m_7808_(itemStack, itemstack);
		if (equipmentslot.m_254934_() && !flag) {
			equipmentslot = EquipmentSlot.MAINHAND;
			itemstack = this.m_6844_(equipmentslot);
			flag = itemstack.m_41619_();
		}

		// The item being displaced is stored in the inventory when it fits, otherwise it is
		// dropped, so it is never simply overwritten.
		if (flag && this.m_7252_(itemStack)) {
			double d0 = (double)this.m_21519_(equipmentslot);
			if (this.canAddToInventory(itemstack)) {
				this.addToInventory(itemstack);
			} else {
				this.m_19983_(itemstack);
			}

			// For a stack larger than one in such a slot, only the one-item stack from
			// m_255036_(1) is equipped and returned. For example, a stack of 3 equips a single
			// item rather than all three.
			if (equipmentslot.m_254934_() && itemStack.m_41613_() > 1) {
				ItemStack itemstack1 = itemStack.m_255036_(1);
				this.m_21468_(equipmentslot, itemstack1);
				return itemstack1;
			} else {
				this.m_21468_(equipmentslot, itemStack);
				return itemStack;
			}
		} else {
			return ItemStack.f_41583_;
		}
	}

	/**
	 * The replace decision is delegated entirely to InventoryEntity.canReplaceCurrentItem.
	 */
	protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
		return InventoryEntity.canReplaceCurrentItem(this, newItem, oldItem);
	}

	/**
	 * Does nothing here, so the call from m_6518_ adds no gear from this class; spawn gear comes
	 * from createSpawnWeapon and createSpawnOffhand instead.
	 */
	protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
	}

	/**
	 * Starts from Mob.m_21552_ and overrides five attributes with fixed values: 0.33, 35, 0, 3 and
	 * 48. It returns the builder without building it.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.33);
		builder = builder.m_22268_(Attributes.f_22276_, 35);
		builder = builder.m_22268_(Attributes.f_22284_, (double) 0);
		builder = builder.m_22268_(Attributes.f_22281_, (double) 3);
		builder = builder.m_22268_(Attributes.f_22277_, 48);
		return builder;
	}

	/**
	 * After the inherited drops, every stack that m_19195_ takes out of the inventory is dropped
	 * through m_19983_, so carried items leave the world with the mob.
	 */
	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		this.inventory.m_19195_().forEach(this::m_19983_);
	}

	/**
	 * The GoalUtils.m_26894_ check guards the cast to GroundPathNavigation below.
	 */
	private void applyOpenDoorsAbility() {
		if (GoalUtils.m_26894_(this)) {
			((GroundPathNavigation) this.m_21573_()).m_26477_(true);
		}
	}

	/**
	 * Goal priorities run from 0 (door and float) through 1 (sneak, spell and every ranged goal),
	 * 2 (melee), 3 (look at players and at others of this type), 4 (stroll) to 5 (look around). A
	 * lower number wins when goals compete. Target goals follow: hurt-by and the two help goals at
	 * 1, BlamerEntity at 2, and players at 3.
	 */
	protected void m_8099_() {
		super.m_8099_();
		// Configures the navigation's node evaluator before OpenDoorGoal is added, so path
		// planning and the door goal agree.
		this.m_21573_().m_26575_().m_77355_(true);
		this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(0, new FloatGoal(this));

		this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
		// getSpellLevel() is passed as an int at registration, so later changes to spellLevel do
		// not reach these two spell goals.
		this.f_21345_.m_25352_(1, new BravirenMainSpellAttackGoal(this, this.getSpellLevel(),60, 240,0.5F));
		this.f_21345_.m_25352_(1, new BravirenAddSpellAttackGoal(this, this.getSpellLevel(),180, 240,0.5F));
		// meleeOrRangeDistance() is evaluated once for each goal that takes it, here and in the
		// spear goal below.
		this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5, 15,meleeOrRangeDistance()));
		this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.2, true,meleeOrRangeDistance()));
		this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5, 15,meleeOrRangeDistance()));
		this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5, 15,meleeOrRangeDistance()));
		this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal<>(this, 0.5D, 20, 15.0F));
		this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal<>(this, 1.0D, 15.0F));
		this.f_21345_.m_25352_(1, new BravirenRangedSpearAttackGoal(this, 1.0D, 60, 12.0F,meleeOrRangeDistance()));
		this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4D, 40, 12.0F));
		this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.2, true));

		this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, SecondRounderEntity.class, 6.0F));

		this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));

		// The predicates only repeat the LivingEntity type already given, so these two goals
		// receive every living candidate.
		this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal<>(this, LivingEntity.class, false, false, livingEntity -> {
			return livingEntity instanceof LivingEntity;
		}));
		this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal<>(this, LivingEntity.class, false, false, livingEntity -> {
			return livingEntity instanceof LivingEntity;
		}));

		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, BlamerEntity.class, true));

		// Players are targeted only when m_21674_ accepts them. The 10 is the goal's interval
		// argument, followed by true and false for its two checks.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
		this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal(this, true));
	}

	/**
	 * Fires with the main-hand stack unless that stack is empty or a melee weapon and the off hand
	 * holds something, in which case it uses the off-hand stack. For example, a sword in the main
	 * hand and a bow in the off hand produce a bow shot with getBowLevel() and 20. The type checks
	 * are separate ifs, so a stack that passes several of them runs each matching helper.
	 */
	public void m_6504_(LivingEntity target, float distanceFactor) {
		ItemStack itemstackFinal = this.m_21205_();
		if(this.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())){
			if(!this.m_21206_().m_41619_()){
				itemstackFinal = this.m_21206_();
			}
		}
		if(InventoryEntity.isRangeSpear(itemstackFinal)){
			useTridentShoot(this, target, (float)1.6);
		}
		if(InventoryEntity.isBow(itemstackFinal)){
			useBowShoot(this, target, distanceFactor, this.getBowLevel(),20);
		}
		if(InventoryEntity.isThrow(itemstackFinal)){
			useThrowShoot(this, target);
			// The throw sound is skipped while m_20067_ holds. Its pitch is 0.4 / (r * 0.4 + 0.8)
			// for r in [0, 1), which falls between about 0.33 and 0.5.
			if(!this.m_20067_()){
				this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
			}
		}
		if(InventoryEntity.isCrossbow(itemstackFinal)){
			useCrossbowShoot(this, (float) 1.6);
		}

		// Only when the BRAVIREN_RANGE_CAN_BREAK rule is registered and switched on does a bow or
		// trident lose 1 durability per call. The callback passes MAINHAND to m_21166_ if the
		// stack breaks.
		if(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK)
				){
			if(itemstackFinal.m_41720_() instanceof BowItem || itemstackFinal.m_41720_() instanceof TridentItem) {
				itemstackFinal.m_41622_(1, this, (player) -> {
					player.m_21166_(EquipmentSlot.MAINHAND);
				});
			}
		}
	}

	/**
	 * For a projectile weapon, the weapon's m_6442_ predicate is tested on the main hand, then the
	 * off hand, then inventory slots 0 to 7 in order, and the first match wins. Any item that is
	 * not a projectile weapon gets ItemStack.f_41583_.
	 */
	public ItemStack m_6298_(ItemStack itemStack) {
		if (itemStack.m_41720_() instanceof ProjectileWeaponItem) {
			Predicate<ItemStack> predicate = ((ProjectileWeaponItem) itemStack.m_41720_()).m_6442_();
			// This result from ProjectileWeaponItem.m_43010_ is only the fallback; any hand or
			// inventory match below replaces it.
			ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
			if (predicate.test(this.m_21205_())) {
				itemstack = this.m_21205_();
			} else {
				if (predicate.test(this.m_21206_())) {
					itemstack = this.m_21206_();
				} else {
					for (int i = 0; i < this.inventoryCount(); ++i) {
						ItemStack itemstack1 = (ItemStack) this.mobInventory().m_8020_(i);
						if (predicate.test(itemstack1)) {
							itemstack = itemstack1;
							break;
						}
					}
				}
			}

			// An empty result is replaced with a new Items.f_42412_ stack, so the caller receives
			// that item instead of an empty stack.
			return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
		} else {
			return ItemStack.f_41583_;
		}
	}

	public boolean isChargingCrossbow() {
		return(Boolean) this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
	}

	public void m_6136_(boolean charging) {
		this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, charging);
	}

	/**
	 * Crossbow shots always use velocity 1.6F; the crossbow stack argument is not read.
	 */
	public void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float multishotAngle) {
		this.m_32322_(this, target, projectile, multishotAngle, 1.6F);
	}

	/**
	 * Aims at the target's m_20227_(1/3) point and lifts the aim by 0.2 per block of horizontal
	 * distance. A target 10 blocks away adds 2.0 to d3. m_252851_ combines that offset with
	 * multishotAngle to give the launch direction. Spread comes from the bow level even for
	 * crossbow shots.
	 */
	public void m_32322_(LivingEntity shooter, LivingEntity target, Projectile projectile, float multishotAngle, float velocity) {
		double d0 = target.m_20185_() - shooter.m_20185_();
		double d1 = target.m_20189_() - shooter.m_20189_();
		double d2 = (double) Math.sqrt(d0 * d0 + d1 * d1);
		double d3 = target.m_20227_(0.3333333333333333D) - projectile.m_20186_() + d2 * (double) 0.2F;
		Vector3f vector3f = this.m_252851_(shooter, new Vec3(d0, d3, d1), multishotAngle);
		projectile.m_6686_((double) vector3f.x(), (double) vector3f.y(), (double) vector3f.z(), velocity, (float) Math.max(0, 20 - this.getBowLevel()) / 5.0F);
		shooter.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
	}

	/**
	 * Sets f_20891_ back to 0; updateNoActionTime is what raises it.
	 */
	public void m_5847_() {
		this.f_20891_ = 0;
	}

	/**
	 * The arrow is built by ProjectileUtil.m_37300_ from the ammunition stack and the velocity.
	 */
	public AbstractArrow getCustomArrow(ItemStack arrowStack, float velocity) {
		return ProjectileUtil.m_37300_(this, arrowStack, velocity);
	}

	/**
	 * Bows and crossbows are accepted directly; any other projectile weapon is left to the
	 * superclass.
	 */
	public boolean m_5886_(ProjectileWeaponItem projectileWeaponItem) {
		return projectileWeaponItem instanceof BowItem || projectileWeaponItem instanceof CrossbowItem || super.m_5886_(projectileWeaponItem);
	}

	/**
	 * Uses f_12346_ when m_21275_ holds for the source, otherwise the sound tied to the damage
	 * type through m_269415_.
	 */
	@Nullable
	protected SoundEvent m_7975_(DamageSource damageSource) {
		return this.m_21275_(damageSource) ? SoundEvents.f_12346_ : damageSource.m_269415_().f_268686_().m_269402_();
	}

	@Nullable
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12322_;
	}

	/**
	 * Returns false for every player.
	 */
	public boolean m_6573_(Player player) {
		return false;
	}

	/**
	 * Gives 1.0F while the baby flag is set and 1.9F otherwise, whatever the pose.
	 */
	protected float m_6431_(Pose pose, EntityDimensions dimensions) {
		return this.m_6162_() ? 1.0F : 1.9F;
	}

	/**
	 * Returns false for any distance.
	 */
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	/**
	 * Starts from this mob's box or, when m_20202_ returns an entity, from a box that spans both
	 * horizontally but keeps this mob's vertical extent. It then widens each horizontal side by
	 * sqrt(2.04) - 0.6, about 0.83, and every side by 0.5. For a 0.6-wide box this reaches about
	 * 1.33 past each horizontal edge.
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

		return aabb.m_82377_((double) Math.sqrt((double) 2.04F) - (double) 0.6F, 0.0D, (double) Math.sqrt((double) 2.04F) - (double) 0.6F).m_82377_(0.5, 0.5, 0.5);
	}

	/**
	 * A target is in reach when its box intersects the box from m_292684_.
	 */
	public boolean m_217066_(LivingEntity target) {
		return this.m_292684_().m_82381_(target.m_20191_());
	}

	/**
	 * Places passengers 0.0625 * scale above the height from the dimensions, centred horizontally.
	 */
	protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float scale) {
		return new Vector3f(0.0F, dimensions.f_20378_ + 0.0625F * scale, 0.0F);
	}

	protected float m_292595_(Entity vehicle) {
		return -0.7F;
	}

	/**
	 * Returns 0 for a baby and -0.45 otherwise.
	 */
	public double getMyRidingOffset() {
		return this.m_6162_() ? 0D : -0.45;
	}

	/**
	 * m_8107_ counts shieldCoolDown down by one per call, and shieldCanUse is kept as 0 while the
	 * cooldown is positive and 1 otherwise. Both are saved under their own keys.
	 */
	public int shieldCoolDown;
	public int shieldCanUse = 1;

	/**
	 * Both conditions are checked, because m_7378_ can restore the flag and the cooldown
	 * independently.
	 */
	public boolean shieldCanUse() {
		return this.shieldCanUse == 1 && this.shieldCoolDown <= 0;
	}

	public boolean isGiant() {
		return (Boolean) this.m_20088_().m_135370_(IS_GIANT);
	}

	public void setGiant(boolean isGiant) {
		this.m_20088_().m_135381_(IS_GIANT, isGiant);
	}

	/**
	 * The baby state is the synced DATA_BABY_ID value rather than an age counter, so m_6863_ takes
	 * effect at once.
	 */
	public boolean m_6162_() {
		return (Boolean)this.m_20088_().m_135370_(DATA_BABY_ID);
	}

	public void m_6863_(boolean baby) {
		this.m_20088_().m_135381_(DATA_BABY_ID, baby);
	}

	public int getCombatStyle() {
		return (Integer)this.m_20088_().m_135370_(COMBAT_STYLE);
	}

	public void setCombatStyle(int combatStyle) {
		this.m_20088_().m_135381_(COMBAT_STYLE, combatStyle);
	}

	/**
	 * The value comes from the synced USE_SELF_NOT_SPELL_LIST slot.
	 */
	@Override
	public boolean isUseSelfNotStringSpellList() {
		return (Boolean) this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
	}

	public void setUseSelfNotStringSpellList(boolean flag) {
		this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, flag);
	}

	@Override
	public boolean IsFemale() {
		return (Boolean) this.m_20088_().m_135370_(IS_FEMALE);
	}

	public void setFemale(boolean isFemale) {
		this.m_20088_().m_135381_(IS_FEMALE, isFemale);
	}

	@Override
	public int SkinType() {
		return (Integer) this.m_20088_().m_135370_(SKIN_TYPE);
	}

	public void setSkinType(int skinType) {
		this.m_20088_().m_135381_(SKIN_TYPE, skinType);
	}

	@Override
	public int SkinColor() {
		return (Integer) this.m_20088_().m_135370_(SKIN_COLOR);
	}

	public void setSkinColor(int skinColor) {
		this.m_20088_().m_135381_(SKIN_COLOR, skinColor);
	}
	@Override
	public int EyeType() {
		return (Integer) this.m_20088_().m_135370_(EYE_TYPE);
	}

	public void setEyeType(int eyeType) {
		this.m_20088_().m_135381_(EYE_TYPE, eyeType);
	}

	@Override
	public int EyeColor() {
		return (Integer) this.m_20088_().m_135370_(EYE_COLOR);
	}

	public void setEyeColor(int eyeColor) {
		this.m_20088_().m_135381_(EYE_COLOR, eyeColor);
	}
	@Override
	public int HairType() {
		return (Integer) this.m_20088_().m_135370_(HAIR_TYPE);
	}

	public void setHairType(int hairType) {
		this.m_20088_().m_135381_(HAIR_TYPE, hairType);
	}

	@Override
	public int HairColor() {
		return (Integer) this.m_20088_().m_135370_(HAIR_COLOR);
	}

	public void setHairColor(int hairColor) {
		this.m_20088_().m_135381_(HAIR_COLOR, hairColor);
	}

	/**
	 * A value of 0 means the slot was never filled or was reset by the duplicate check in m_6518_.
	 */
	@Override
	public int AddType_1() {
		return (Integer) this.m_20088_().m_135370_(ADD_TYPE_1);
	}

	public void setAddType_1(int addType) {
		this.m_20088_().m_135381_(ADD_TYPE_1, addType);
	}
	@Override
	public int AddType_2() {
		return (Integer)this.m_20088_().m_135370_(ADD_TYPE_2);
	}

	public void setAddType_2(int addType) {
		this.m_20088_().m_135381_(ADD_TYPE_2, addType);
	}
	@Override
	public int AddType_3() {
		return (Integer)this.m_20088_().m_135370_(ADD_TYPE_3);
	}

	public void setAddType_3(int addType) {
		this.m_20088_().m_135381_(ADD_TYPE_3, addType);
	}

	@Override
	public int JacketType() {
		return (Integer) this.m_20088_().m_135370_(JACKET_TYPE);
	}

	public void setJacketType(int jacketType) {
		this.m_20088_().m_135381_(JACKET_TYPE, jacketType);
	}
	@Override
	public int JacketColor() {
		return (Integer) this.m_20088_().m_135370_(JACKET_COLOR);
	}

	public void setJacketColor(int jacketColor) {
		this.m_20088_().m_135381_(JACKET_COLOR, jacketColor);
	}

	@Override
	public int PantsType() {
		return (Integer) this.m_20088_().m_135370_(PANTS_TYPE);
	}

	public void setPantsType(int pantsType) {
		this.m_20088_().m_135381_(PANTS_TYPE, pantsType);
	}
	@Override
	public int PantsColor() {
		return (Integer) this.m_20088_().m_135370_(PANTS_COLOR);
	}

	public void setPantsColor(int pantsColor) {
		this.m_20088_().m_135381_(PANTS_COLOR, pantsColor);
	}

	@Override
	public int GlovesType() {
		return (Integer) this.m_20088_().m_135370_(GLOVES_TYPE);
	}

	public void setGlovesType(int glovesType) {
		this.m_20088_().m_135381_(GLOVES_TYPE, glovesType);
	}
	@Override
	public int GlovesColor() {
		return (Integer) this.m_20088_().m_135370_(GLOVES_COLOR);
	}

	public void setGlovesColor(int glovesColor) {
		this.m_20088_().m_135381_(GLOVES_COLOR, glovesColor);
	}
	@Override
	public int BaubleType_1() {
		return (Integer) this.m_20088_().m_135370_(BAUBLE_TYPE_1);
	}

	public void setBaubleType_1(int baubleType) {
		this.m_20088_().m_135381_(BAUBLE_TYPE_1, baubleType);
	}
	@Override
	public int BaubleType_2() {
		return (Integer)this.m_20088_().m_135370_(BAUBLE_TYPE_2);
	}

	public void setBaubleType_2(int baubleType) {
		this.m_20088_().m_135381_(BAUBLE_TYPE_2, baubleType);
	}
	@Override
	public int BaubleType_3() {
		return (Integer)this.m_20088_().m_135370_(BAUBLE_TYPE_3);
	}

	public void setBaubleType_3(int baubleType) {
		this.m_20088_().m_135381_(BAUBLE_TYPE_3, baubleType);
	}


	@Override
	public int ShoesType() {
		return (Integer) this.m_20088_().m_135370_(SHOES_TYPE);
	}

	public void setShoesType(int shoesType) {
		this.m_20088_().m_135381_(SHOES_TYPE, shoesType);
	}
	@Override
	public int ShoesColor() {
		return (Integer) this.m_20088_().m_135370_(SHOES_COLOR);
	}

	public void setShoesColor(int shoesColor) {
		this.m_20088_().m_135381_(SHOES_COLOR, shoesColor);
	}

	@Override
	public int HatType() {
		return (Integer) this.m_20088_().m_135370_(HAT_TYPE);
	}

	public void setHatType(int hatType) {
		this.m_20088_().m_135381_(HAT_TYPE, hatType);
	}
	@Override
	public int HatColor() {
		return (Integer) this.m_20088_().m_135370_(HAT_COLOR);
	}

	public void setHatColor(int hatColor) {
		this.m_20088_().m_135381_(HAT_COLOR, hatColor);
	}

	@Override
	public int OvercoatType() {
		return (Integer) this.m_20088_().m_135370_(OVERCOAT_TYPE);
	}

	public void setOvercoatType(int overcoatType) {
		this.m_20088_().m_135381_(OVERCOAT_TYPE, overcoatType);
	}
	@Override
	public int OvercoatColor() {
		return (Integer) this.m_20088_().m_135370_(OVERCOAT_COLOR);
	}

	public void setOvercoatColor(int overcoatColor) {
		this.m_20088_().m_135381_(OVERCOAT_COLOR, overcoatColor);
	}



	/**
	 * Returns the same container as m_35311_.
	 */
	@Override
	public SimpleContainer mobInventory() {
		return this.inventory;
	}

	/**
	 * Read when the inventory field is built and used as the upper bound of the slot loop in
	 * m_6298_, so an override changes both.
	 */
	public int inventoryCount(){
		return 8;
	}

	public boolean isCanChangeInventory(){
		return (Boolean) this.m_20088_().m_135370_(CAN_CHANGE_INVENTORY);
	}

	public void setCanChangeInventory(boolean changeInventory) {
		this.m_20088_().m_135381_(CAN_CHANGE_INVENTORY, changeInventory);
	}

	public boolean isCanChangeMeleeOrRange(){
		return (Boolean) this.m_20088_().m_135370_(CAN_CHANGE_MELEE_OR_RANGE);
	}

	public void setCanChangeMeleeOrRange(boolean changeMeleeOrRange) {
		this.m_20088_().m_135381_(CAN_CHANGE_MELEE_OR_RANGE, changeMeleeOrRange);
	}

	/**
	 * This and the two methods below expose the synced flags and the cooldown under the names the
	 * interfaces ask for.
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

	public boolean isNoCombatEmptyWeapon() {
		return (Boolean) this.m_20088_().m_135370_(NO_COMBAT_EMPTY_WEAPON);
	}

	public void setNoCombatEmptyWeapon(boolean flag) {
		this.m_20088_().m_135381_(NO_COMBAT_EMPTY_WEAPON, flag);
	}

	public boolean isNoCombatEmptyShield() {
		return (Boolean) this.m_20088_().m_135370_(NO_COMBAT_EMPTY_SHIELD);
	}

	public void setNoCombatEmptyShield(boolean flag) {
		this.m_20088_().m_135381_(NO_COMBAT_EMPTY_SHIELD, flag);
	}

	public int getChangeInventoryCooldownTick(){
		return (Integer) this.m_20088_().m_135370_(CHANGE_INVENTORY_COOLDOWN_TICK);
	}
	public void setChangeInventoryCooldownTick(int tick) {
		this.m_20088_().m_135381_(CHANGE_INVENTORY_COOLDOWN_TICK, tick);
	}

	/**
	 * Runs only on the server and ignores its arguments. Setting the tick to 10 keeps
	 * isMagicUseStyle true until ten server m_8107_ calls have counted it back to 0.
	 */
	@Override
	public void SpellUseAfterAttack(String spellMain, MagicType mainTypeMain, MagicType addTypeMain) {
		if (!this.m_9236_().m_5776_()) {
			this.setSpellTick(10);
		}
	}

	@Override
	public List<SpellTypeInterface> SelfMainSpellList() {
		return new ArrayList<>();
	}

	@Override
	public List<SpellTypeInterface> SelfAddSpellList() {
		return new ArrayList<>();
	}

	/**
	 * A plain field rather than synced data. It is saved under "SpellLevel", and the spell goals
	 * receive its value when m_8099_ registers them.
	 */
	public int spellLevel = 1;
	public int getSpellLevel(){
		return this.spellLevel;
	}

	public void setSpellTick(int tick) {
		this.m_20088_().m_135381_(SPELL_TICK, tick);
	}

	public int getSpellTick(){
		return (Integer) this.m_20088_().m_135370_(SPELL_TICK);
	}
	public void setBowLevel(int level) {
		this.m_20088_().m_135381_(BOW_LEVEL, level);
	}
	@Override
	public int getBowLevel(){
		return (Integer) this.m_20088_().m_135370_(BOW_LEVEL);
	}

	public void setShieldLevel(int level) {
		this.m_20088_().m_135381_(SHIELD_LEVEL, level);
	}

	public int getShieldLevel(){
		return (Integer) this.m_20088_().m_135370_(SHIELD_LEVEL);
	}

	/**
	 * True while the spell timer set by SpellUseAfterAttack is still counting down.
	 */
	public boolean isMagicUseStyle(){
		return this.getSpellTick() > 0;
	}

	public boolean isSpellHumanoid(){
		return true;
	}

	/**
	 * Saves newSpawn so a reloaded mob skips the randomisation in m_6518_. The shield fields are
	 * stored beside the synced values, and the two inherited helpers at the end add their own
	 * entries.
	 */
	@Override
	public void m_7380_(CompoundTag compoundTag) {
		super.m_7380_(compoundTag);
		compoundTag.m_128405_("NewSpawn", this.newSpawn);
		compoundTag.m_128379_("IsGiant", this.isGiant());
		compoundTag.m_128405_("ShieldCoolDown", this.shieldCoolDown);
		compoundTag.m_128405_("ShieldCanUse", this.shieldCanUse);
		compoundTag.m_128379_("IsBaby", this.m_6162_());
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

		compoundTag.m_128379_("IsFemale", this.IsFemale());
		compoundTag.m_128405_("SkinType", this.SkinType());
		compoundTag.m_128405_("SkinColor", this.SkinColor());
		compoundTag.m_128405_("EyeType", this.EyeType());
		compoundTag.m_128405_("EyeColor", this.EyeColor());
		compoundTag.m_128405_("HairType", this.HairType());
		compoundTag.m_128405_("HairColor", this.HairColor());
		compoundTag.m_128405_("AddType_1", this.AddType_1());
		compoundTag.m_128405_("AddType_2", this.AddType_2());
		compoundTag.m_128405_("AddType_3", this.AddType_3());
		compoundTag.m_128405_("JacketType", this.JacketType());
		compoundTag.m_128405_("JacketColor", this.JacketColor());
		compoundTag.m_128405_("PantsType", this.PantsType());
		compoundTag.m_128405_("PantsColor", this.PantsColor());
		compoundTag.m_128405_("GlovesType", this.GlovesType());
		compoundTag.m_128405_("GlovesColor", this.GlovesColor());
		compoundTag.m_128405_("BaubleType_1", this.BaubleType_1());
		compoundTag.m_128405_("BaubleType_2", this.BaubleType_2());
		compoundTag.m_128405_("BaubleType_3", this.BaubleType_3());
		compoundTag.m_128405_("ShoesType", this.ShoesType());
		compoundTag.m_128405_("ShoesColor", this.ShoesColor());
		compoundTag.m_128405_("HatType", this.HatType());
		compoundTag.m_128405_("HatColor", this.HatColor());

		compoundTag.m_128405_("OvercoatType", this.OvercoatType());
		compoundTag.m_128405_("OvercoatColor", this.OvercoatColor());

		this.m_21678_(compoundTag);
		this.m_252802_(compoundTag);
	}

	/**
	 * The keys before the appearance block are read without a presence check, and a missing key
	 * reads as 0 or false in CompoundTag. For example, a tag without "BowLevel" loads 0, not the
	 * default 15, and a missing "ShieldCanUse" loads 0 until the next m_8107_ call sets it back to
	 * 1.
	 */
	public void m_7378_(CompoundTag compoundTag) {
		super.m_7378_(compoundTag);
		this.spellLevel = compoundTag.m_128451_("SpellLevel");
		this.setSpellTick(compoundTag.m_128451_("SpellTick"));
		this.newSpawn = compoundTag.m_128451_("NewSpawn");
		this.setGiant(compoundTag.m_128471_("IsGiant"));
		this.shieldCoolDown = compoundTag.m_128451_("ShieldCoolDown");
		this.shieldCanUse = compoundTag.m_128451_("ShieldCanUse");
		this.m_6863_(compoundTag.m_128471_("IsBaby"));
		this.setBowLevel(compoundTag.m_128451_("BowLevel"));
		this.setShieldLevel(compoundTag.m_128451_("ShieldLevel"));
		this.setCombatStyle(compoundTag.m_128451_("CombatStyle"));

		this.setUseSelfNotStringSpellList(compoundTag.m_128471_("UseSelfNotStringSpellList"));
		this.setNoCombatEmptyWeapon(compoundTag.m_128471_("IsNoCombatEmptyWeapon"));
		this.setNoCombatEmptyShield(compoundTag.m_128471_("IsNoCombatEmptyShield"));
		this.setChangeInventoryCooldownTick(compoundTag.m_128451_("ChangeInventoryCooldownTick"));
		this.setCanChangeInventory(compoundTag.m_128471_("IsCanChangeInventory"));
		this.setCanChangeMeleeOrRange(compoundTag.m_128471_("IsCanChangeMeleeOrRange"));

		// Each appearance value is set only when its key exists, so defaults survive for tags that
		// lack them.
		if (compoundTag.m_128441_("IsFemale"))
		{
			this.setFemale(compoundTag.m_128471_("IsFemale"));
		}
		if (compoundTag.m_128441_("SkinType"))
		{
			this.setSkinType(compoundTag.m_128451_("SkinType"));
		}
		if (compoundTag.m_128441_("SkinColor"))
		{
			this.setSkinColor(compoundTag.m_128451_("SkinColor"));
		}
		if (compoundTag.m_128441_("EyeType"))
		{
			this.setEyeType(compoundTag.m_128451_("EyeType"));
		}
		if (compoundTag.m_128441_("EyeColor"))
		{
			this.setEyeColor(compoundTag.m_128451_("EyeColor"));
		}
		if (compoundTag.m_128441_("HairType"))
		{
			this.setHairType(compoundTag.m_128451_("HairType"));
		}
		if (compoundTag.m_128441_("HairColor"))
		{
			this.setHairColor(compoundTag.m_128451_("HairColor"));
		}
		if (compoundTag.m_128441_("AddType_1"))
		{
			this.setAddType_1(compoundTag.m_128451_("AddType_1"));
		}
		if (compoundTag.m_128441_("AddType_2"))
		{
			this.setAddType_2(compoundTag.m_128451_("AddType_2"));
		}
		if (compoundTag.m_128441_("AddType_3"))
		{
			this.setAddType_3(compoundTag.m_128451_("AddType_3"));
		}
		if (compoundTag.m_128441_("JacketType"))
		{
			this.setJacketType(compoundTag.m_128451_("JacketType"));
		}
		if (compoundTag.m_128441_("JacketColor"))
		{
			this.setJacketColor(compoundTag.m_128451_("JacketColor"));
		}
		if (compoundTag.m_128441_("PantsType"))
		{
			this.setPantsType(compoundTag.m_128451_("PantsType"));
		}
		if (compoundTag.m_128441_("PantsColor"))
		{
			this.setPantsColor(compoundTag.m_128451_("PantsColor"));
		}
		if (compoundTag.m_128441_("GlovesType"))
		{
			this.setGlovesType(compoundTag.m_128451_("GlovesType"));
		}
		if (compoundTag.m_128441_("GlovesColor"))
		{
			this.setGlovesColor(compoundTag.m_128451_("GlovesColor"));
		}
		if (compoundTag.m_128441_("BaubleType_1"))
		{
			this.setBaubleType_1(compoundTag.m_128451_("BaubleType_1"));
		}
		if (compoundTag.m_128441_("BaubleType_2"))
		{
			this.setBaubleType_2(compoundTag.m_128451_("BaubleType_2"));
		}
		if (compoundTag.m_128441_("BaubleType_3"))
		{
			this.setBaubleType_3(compoundTag.m_128451_("BaubleType_3"));
		}
		if (compoundTag.m_128441_("ShoesType"))
		{
			this.setShoesType(compoundTag.m_128451_("ShoesType"));
		}
		if (compoundTag.m_128441_("ShoesColor"))
		{
			this.setShoesColor(compoundTag.m_128451_("ShoesColor"));
		}
		if (compoundTag.m_128441_("HatType"))
		{
			this.setHatType(compoundTag.m_128451_("HatType"));
		}
		if (compoundTag.m_128441_("HatColor"))
		{
			this.setHatColor(compoundTag.m_128451_("HatColor"));
		}
		if (compoundTag.m_128441_("OvercoatType"))
		{
			this.setOvercoatType(compoundTag.m_128451_("OvercoatType"));
		}
		if (compoundTag.m_128441_("OvercoatColor"))
		{
			this.setOvercoatColor(compoundTag.m_128451_("OvercoatColor"));
		}
		// These pair with m_21678_ and m_252802_ in m_7380_ and must read the same tag.
		this.m_147285_(this.m_9236_(), compoundTag);
		this.m_253224_(compoundTag);
	}

	protected void m_8097_() {
		super.m_8097_();
		// Goals are registered before field initialisers run, so the spell level is set here too.
		this.spellLevel = 1;
		// Only the timer starts at 0 and begins idle; the bow level starts at 15 and the shield
		// level at 1.
		this.m_20088_().m_135372_(SPELL_TICK, 0);
		this.m_20088_().m_135372_(BOW_LEVEL, 15);
		this.m_20088_().m_135372_(SHIELD_LEVEL, 1);
		this.m_20088_().m_135372_(USE_SELF_NOT_SPELL_LIST, true);
		this.m_20088_().m_135372_(COMBAT_STYLE, 1);

		this.m_20088_().m_135372_(IS_GIANT, false);
		this.m_20088_().m_135372_(IS_CHARGING_CROSSBOW, false);
		this.m_20088_().m_135372_(DATA_BABY_ID, false);
		this.m_20088_().m_135372_(NO_COMBAT_EMPTY_WEAPON, false);
		this.m_20088_().m_135372_(NO_COMBAT_EMPTY_SHIELD, false);
		// The other combat flags start false, and the inventory-change cooldown starts at 50.
		this.m_20088_().m_135372_(CHANGE_INVENTORY_COOLDOWN_TICK, 50);

		this.m_20088_().m_135372_(IS_FEMALE, false);
		this.m_20088_().m_135372_(SKIN_TYPE, 1);
		this.m_20088_().m_135372_(SKIN_COLOR, 1);
		this.m_20088_().m_135372_(EYE_TYPE, 1);
		this.m_20088_().m_135372_(EYE_COLOR, 1);
		this.m_20088_().m_135372_(HAIR_TYPE, 1);
		this.m_20088_().m_135372_(HAIR_COLOR, 1);
		this.m_20088_().m_135372_(ADD_TYPE_1, 0);
		this.m_20088_().m_135372_(ADD_TYPE_2, 0);
		this.m_20088_().m_135372_(ADD_TYPE_3, 0);
		this.m_20088_().m_135372_(JACKET_TYPE, 1);
		this.m_20088_().m_135372_(JACKET_COLOR, 1);
		this.m_20088_().m_135372_(PANTS_TYPE, 1);
		this.m_20088_().m_135372_(PANTS_COLOR, 1);
		this.m_20088_().m_135372_(GLOVES_TYPE, 0);
		this.m_20088_().m_135372_(GLOVES_COLOR, 1);
		this.m_20088_().m_135372_(BAUBLE_TYPE_1, 0);
		this.m_20088_().m_135372_(BAUBLE_TYPE_2, 0);
		this.m_20088_().m_135372_(BAUBLE_TYPE_3, 0);
		this.m_20088_().m_135372_(SHOES_TYPE, 1);
		this.m_20088_().m_135372_(SHOES_COLOR, 1);
		this.m_20088_().m_135372_(HAT_TYPE, 0);
		this.m_20088_().m_135372_(HAT_COLOR, 1);
		this.m_20088_().m_135372_(OVERCOAT_TYPE, 0);
		this.m_20088_().m_135372_(OVERCOAT_COLOR, 1);

		// The runtime class is already fixed during construction, so a MerorMerchantEntity gets
		// true for both flags here.
		if (!(this instanceof MerorMerchantEntity)){
			this.m_20088_().m_135372_(CAN_CHANGE_INVENTORY, false);
			this.m_20088_().m_135372_(CAN_CHANGE_MELEE_OR_RANGE, false);
		} else {
			this.m_20088_().m_135372_(CAN_CHANGE_INVENTORY, true);
			this.m_20088_().m_135372_(CAN_CHANGE_MELEE_OR_RANGE, true);
		}
	}


	/**
	 * Asks for new dimensions through m_6210_ whenever one of the three size-related flags
	 * changes, then passes the key to super.
	 */
	public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
		if (IS_GIANT.equals(entityDataAccessor)) {
			this.m_6210_();
		}

		if (IS_FEMALE.equals(entityDataAccessor)) {
			this.m_6210_();
		}

		if (DATA_BABY_ID.equals(entityDataAccessor)) {
			this.m_6210_();
		}

		super.m_7350_(entityDataAccessor);
	}

	@Override
	protected InteractionResult m_6071_(Player entity, InteractionHand hand) {
		// Speaks only when m_5912_ is false, there is no target, the MobSayQuestionMark option is
		// on, the code runs on the server and the player is a ServerPlayer. The main-hand check
		// makes one click that is offered to both hands produce one message. The inherited
		// interaction result is returned in every case.
		if (!m_5912_() && this.m_5448_() == null) {
			if(MainConfig.MobSayQuestionMark){
				if (!this.m_9236_().m_5776_()) {
					if (entity instanceof ServerPlayer _player) {
						if (hand == InteractionHand.MAIN_HAND)
							_player.m_213846_(Component.m_237110_("talk.jerotesvillage.normal", this.m_5446_()).m_130940_(ChatFormatting.WHITE));
					}
				}
			}
		}

		return super.m_6071_(entity, hand);
	}

	/**
	 * Exactly one of the two arm states runs at a time, chosen by IsFemale in m_8119_.
	 */
	public AnimationState armWideScaleAnimationState = new AnimationState();
	public AnimationState armSlimScaleAnimationState = new AnimationState();
	@Override
	public void m_8119_() {
		super.m_8119_();
		// Stops the state that does not match first, then starts the matching one with f_19797_,
		// so switching the flag swaps the states on the next call.
		if (!this.IsFemale()){
			this.armSlimScaleAnimationState.m_216973_();
			this.armWideScaleAnimationState.m_216982_(this.f_19797_);
		} else {
			this.armWideScaleAnimationState.m_216973_();
			this.armSlimScaleAnimationState.m_216982_(this.f_19797_);
		}
	}

	/**
	 * 0 until m_6518_ has randomised this mob, then 1. Because it is saved, a reload or a second
	 * spawn call does not roll the appearance or gear again.
	 */
	public int newSpawn;
	public void m_8107_() {
		super.m_8107_();
		// A 1-in-900 roll heals 3 while f_20919_ is 0, which is about once every 45 seconds at 20
		// calls per second.
		if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
			this.m_5634_(3.0F);
		}

		this.m_21203_();
		this.updateNoActionTime();

		// The server-side call to m_21666_ drives the anger state held in the fields at the end of
		// the class.
		if (!this.m_9236_().f_46443_) {
			this.m_21666_((ServerLevel) this.m_9236_(), true);
		}

		// Clears the target once m_6084_ is false for it, or, for a Player, once m_7500_ or
		// m_5833_ holds.
		if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player && (((Player) this.m_5448_()).m_7500_() || ((Player) this.m_5448_()).m_5833_()))) {
			this.m_6710_((LivingEntity) null);
		}
		if (!this.m_9236_().m_5776_()) {
			this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
		}
		// A positive cooldown drops by one and keeps the flag at 0. When that step reaches 0, the
		// next check restores the flag in the same call: a cooldown of 1 becomes 0 and the flag
		// ends at 1.
		if(this.shieldCoolDown > 0){
			--this.shieldCoolDown;
			this.shieldCanUse = 0;
		}
		if(this.shieldCoolDown <= 0){
			this.shieldCanUse = 1;
		}

		// These shared helpers run after the timers are updated, so they see this call's shield
		// and spell state.
		Main.destroyRides(this);
		useBlockingItem(this);
		changeInventory(this);
	}

	/**
	 * Above 0.5 from m_213856_, f_20891_ grows by one per call, since (int)(n + 1.1) is n + 1 for
	 * any non-negative n.
	 */
	protected void updateNoActionTime() {
		float f = this.m_213856_();
		if (f > 0.5F) {
			this.f_20891_ = (int)((double)this.f_20891_ + 1.1);
		}

	}

	/**
	 * Only a successful hit, with the BRAVIREN_MELEE_CAN_BREAK rule on, costs the main-hand item 1
	 * durability; the hit result is returned unchanged.
	 */
	public boolean m_7327_(Entity entity) {
		boolean flag = super.m_7327_(entity);
		if(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)
				){
			if(flag){
				ItemStack itemstack1 = this.m_21205_();
				itemstack1.m_41622_(1, this, (livingEntity) -> {
					livingEntity.m_21166_(EquipmentSlot.MAINHAND);
				});
			}
		}
		return flag;
	}

	/**
	 * Up to three shield penalties apply in order. First, a BreakShieldEntity attacker's strength
	 * feeds disableShieldBreak. Next, a weapon whose canDisableShield holds, or an attacker for
	 * which m_213824_ holds, triggers disableShield. Last, disableShieldTry always rolls its small
	 * chance. Each of them only raises the cooldown.
	 */
	@Override
	protected void m_6728_(LivingEntity attacker) {
		super.m_6728_(attacker);

		if(attacker instanceof BreakShieldEntity _break){
			this.disableShieldBreak(_break.getShieldBreakStrength());
		}
		if ((attacker.m_21205_().canDisableShield(this.f_20935_, this, attacker) || attacker.m_213824_())) {
			this.disableShield();
		}
		this.disableShieldTry();
	}

	/**
	 * Arrows whose m_36796_ is above 0, and sources with the f_276146_ tag, are never blocked, and
	 * neither is a source without a position. Otherwise m_82505_ builds a vector from the source
	 * position and this mob's position, flattens it to y = 0 and normalises it. A negative dot
	 * product with the view vector counts as blocked: looking along +x with vec31 at (-1, 0, 0)
	 * gives -1, which returns true.
	 */
	public boolean isDamageSourceBlocks(DamageSource damageSource) {
		Entity entity = damageSource.m_7640_();
		boolean flag = false;
		if (entity instanceof AbstractArrow) {
			AbstractArrow abstractarrow = (AbstractArrow) entity;
			if (abstractarrow.m_36796_() > 0) {
				flag = true;
			}
		}
		if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !flag) {
			Vec3 vec32 = damageSource.m_7270_();
			if (vec32 != null) {
				Vec3 vec3 = this.m_20171_(0.0F, this.m_6080_());
				Vec3 vec31 = vec32.m_82505_(this.m_20182_());
				vec31 = new Vec3(vec31.f_82479_, 0.0D, vec31.f_82481_).m_82541_();
				return vec31.m_82526_(vec3) < 0.0D;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * Wears a shield only for hits of 3.0 or more, and only on a stack that can perform
	 * SHIELD_BLOCK. The cost is 1 + floor(damage), so a 5.7 hit costs 6 durability.
	 */
	protected void m_7909_(float damage) {
		if(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK)){
			if(this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && damage >= 3.0F){
				int i = 1 + Mth.m_14143_(damage);
				// The hand is captured before the durability loss so the break callback and the
				// slot clearing below use the hand that was blocking.
				InteractionHand interactionhand = this.m_7655_();
				this.f_20935_.m_41622_(i, this, (livingEntity) -> {
					livingEntity.m_21190_(interactionhand);
				});
				// Remove the shield from the hand once it has broken
				if (this.f_20935_.m_41619_()) {
					if (interactionhand == InteractionHand.MAIN_HAND) {
						this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
					} else {
						this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
					}
					// Resets f_20935_ as well as the slot, so no later code in this call still
					// sees the empty stack as the item in use.
					this.f_20935_ = ItemStack.f_41583_;
					this.m_5496_(SoundEvents.f_12347_, 0.8F, 0.8F + this.m_9236_().f_46441_.m_188501_() * 0.4F);
				}
			}
		}
	}

	/**
	 * Always fires at shield level 1, because the random value is below 1.0. It fires with 0.8
	 * probability at level 2. On success the cooldown is raised to at least 100 without being
	 * shortened, and m_5810_ runs if the item in use is a ShieldItem.
	 */
	public void disableShield() {
		if (this.m_217043_().m_188501_() <= 1.0F - (this.getShieldLevel() - 1) * 0.2F) {
			if(this.shieldCoolDown < 100){
				this.shieldCoolDown = 100;
			}
			this.shieldCanUse = 0;
			if (this.m_21211_().m_41720_() instanceof ShieldItem) {
				this.m_5810_();
			}
		}
	}

	/**
	 * The same effect as disableShield with a much smaller chance, which is rolled after every
	 * blocked hit in m_6728_.
	 */
	public void disableShieldTry() {
		if (this.m_217043_().m_188501_() <= 0.15 - (this.getShieldLevel() - 1) * 0.05F) {
			if(this.shieldCoolDown < 100){
				this.shieldCoolDown = 100;
			}
			this.shieldCanUse = 0;
			if (this.m_21211_().m_41720_() instanceof ShieldItem) {
				this.m_5810_();
			}
		}
	}

	/**
	 * A strength of 0 changes nothing. Any other value raises the cooldown to that many ticks if
	 * it is lower and blocks shield use, but never shortens a longer cooldown.
	 */
	public void disableShieldBreak(int tick) {
		if(tick == 0){
			return;
		}
		if(this.shieldCoolDown < tick){
			this.shieldCoolDown = tick;
		}
		this.shieldCanUse = 0;
		if (this.m_21211_().m_41720_() instanceof ShieldItem) {
			this.m_5810_();
		}
	}

	/**
	 * Does not call the inherited armor handling, so armor wears only when the
	 * BRAVIREN_ARMOR_CAN_BREAK rule is on. Each ArmorItem loses damage / 4 durability, at least 1,
	 * cut to an int: 10 damage costs 2 and 2 damage costs 1.
	 */
	protected void m_6472_(DamageSource damageSource, float damage) {
		if(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK)){
			if(damage >= 0){
				damage /= 4;
				if(damage < 1){
					damage = 1;
				}

				ItemStack itemstack = this.m_6844_(EquipmentSlot.HEAD);
				ItemStack itemstack1 = this.m_6844_(EquipmentSlot.CHEST);
				ItemStack itemstack2 = this.m_6844_(EquipmentSlot.LEGS);
				ItemStack itemstack3 = this.m_6844_(EquipmentSlot.FEET);
				// The slots are skipped only when the source is of type f_268468_ and either the
				// head item's m_41475_ or the source's f_268490_ tag holds.
				if(!damageSource.m_276093_(DamageTypes.f_268468_) || !(itemstack.m_41720_().m_41475_() || damageSource.m_269533_(DamageTypeTags.f_268490_))) {
					if(itemstack.m_41720_() instanceof ArmorItem) {
						itemstack.m_41622_((int)damage, this, (livingEntity) -> {
							livingEntity.m_21166_(EquipmentSlot.HEAD);
						});
					}
					if(itemstack1.m_41720_() instanceof ArmorItem) {
						itemstack1.m_41622_((int)damage, this, (livingEntity) -> {
							livingEntity.m_21166_(EquipmentSlot.CHEST);
						});
					}
					if(itemstack2.m_41720_() instanceof ArmorItem) {
						itemstack2.m_41622_((int)damage, this, (livingEntity) -> {
							livingEntity.m_21166_(EquipmentSlot.LEGS);
						});
					}
					if(itemstack3.m_41720_() instanceof ArmorItem) {
						itemstack3.m_41622_((int)damage, this, (livingEntity) -> {
							livingEntity.m_21166_(EquipmentSlot.FEET);
						});
					}
				}
			}
		}
	}

	/**
	 * Null is never allied, self always is, and inherited alliances are kept. Beyond those,
	 * members of the same faction are allied only when neither side has a team from m_5647_.
	 */
	public boolean m_7307_(Entity entityIn) {
		if (entityIn == null) {
			return false;
		} else if (entityIn == this) {
			return true;
		} else if (super.m_7307_(entityIn)) {
			return true;
		} else {
			if(entityIn instanceof LivingEntity livingEntity){
			if (EntityFactionFind.isFaction(this, livingEntity)) {
				return this.m_5647_() == null && entityIn.m_5647_() == null;
			}
			}

			return false;
		}
	}

	@Override
	public boolean m_6779_(LivingEntity livingEntity) {
		// Faction members cannot be targeted when both sides are teamless or share a team. The
		// identity test on m_5647_ already covers the case where both are null.
		if (this.m_5647_() == null && livingEntity.m_5647_() == null || m_5647_() == livingEntity.m_5647_()) {
			if (EntityFactionFind.isFaction(this, livingEntity)) {
				return false;
			}
		}

		return super.m_6779_(livingEntity);
	}

	/**
	 * Randomises appearance and gear once, skipping CONVERSION spawns and any mob whose newSpawn
	 * is already set. It returns the spawnGroupData passed in rather than the value from super.
	 */
	@Nullable
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
		super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
		if (mobSpawnType != MobSpawnType.CONVERSION) {
			if (this.newSpawn == 0) {
				RandomSource randomsource = serverLevelAccessor.m_213780_();
				this.m_213945_(randomsource, difficultyInstance);
				this.m_213946_(randomsource, difficultyInstance);
				if (serverLevelAccessor.m_213780_().m_188501_() < 0.5F) {
					this.setFemale(true);
				}

					// The skin type is set to MaxSkinType() itself rather than drawn at random,
					// and eye type stays 1 except on a 1% roll.
					this.setSkinType(this.MaxSkinType());
					this.setSkinColor(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxSkinColor()));
					if (serverLevelAccessor.m_213780_().m_188501_() < 0.01F) {
						this.setEyeType(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxEyeType()));
					} else {
						this.setEyeType(1);
					}

					this.setEyeColor(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxEyeColor()));
					// An extra 0.8 roll fills AddType_1 only for WildernessGiantEntity; the 0.2
					// roll below can overwrite it.
					if (serverLevelAccessor.m_213780_().m_188501_() < 0.8F) {
						if(this instanceof WildernessGiantEntity){
						this.setAddType_1(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxAddType()));
						}
					}
					// The rolls are chained: the second slot needs a 0.3 roll after the first, and
					// the third a 0.4 roll after that, so the third is drawn in 0.2 * 0.3 * 0.4 =
					// 2.4% of spawns. Each duplicate check compares only with the slot before, so
					// AddType_3 can still match AddType_1.
					if (serverLevelAccessor.m_213780_().m_188501_() < 0.2F) {
						this.setAddType_1(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxAddType()));

						if (serverLevelAccessor.m_213780_().m_188501_() < 0.3F) {
							this.setAddType_2(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxAddType()));
							if (this.AddType_1() == this.AddType_2()) {
								this.setAddType_2(0);
							}

							if (serverLevelAccessor.m_213780_().m_188501_() < 0.4F) {
								this.setAddType_3(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxAddType()));
								if (this.AddType_2() == this.AddType_3()) {
									this.setAddType_3(0);
								}
							}

						}
					}

					// Hair type is the only draw here that starts at 0 instead of 1.
					this.setHairType(Main.randomReach(serverLevelAccessor.m_213780_(), 0, this.MaxHairType()));
					this.setHairColor(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxHairColor()));

					this.setJacketType(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxJacketType()));
					this.setJacketColor(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxJacketColor()));
					this.setPantsType(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxPantsType()));
					this.setPantsColor(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxPantsColor()));

					this.setGlovesType(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxGlovesType()));
					this.setGlovesColor(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxGlovesColor()));

					if (serverLevelAccessor.m_213780_().m_188501_() < 0.2F) {
						this.setBaubleType_1(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxBaubleType()));

						if (serverLevelAccessor.m_213780_().m_188501_() < 0.3F) {
							this.setBaubleType_2(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxBaubleType()));
							if (this.BaubleType_1() == this.BaubleType_2()) {
								this.setBaubleType_2(0);
							}

							if (serverLevelAccessor.m_213780_().m_188501_() < 0.4F) {
								this.setBaubleType_3(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxBaubleType()));
								if (this.BaubleType_2() == this.BaubleType_3()) {
									this.setBaubleType_3(0);
								}
							}

						}
					}

					this.setShoesType(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxShoesType()));
					this.setShoesColor(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxShoesColor()));

					if (serverLevelAccessor.m_213780_().m_188501_() < 0.2F) {
						this.setHatType(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxHairType()));
					}
					this.setHatColor(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxHairColor()));

					// Types other than the five listed keep overcoat type 0.
					this.setOvercoatType(0);
					if(this.m_6095_() == BravirenVillageEntityType.SECOND_ROUNDER.get()){
						this.setOvercoatType(1);
					} else if(this.m_6095_() == BravirenVillageEntityType.MEROR.get()){
						this.setOvercoatType(2);
					} else if(this.m_6095_() == BravirenVillageEntityType.MEROR_ADVENTURER.get()){
						this.setOvercoatType(3);
					} else if(this.m_6095_() == BravirenVillageEntityType.MEROR_MERCHANT.get()){
						this.setOvercoatType(4);
					} else if(this.m_6095_() == BravirenVillageEntityType.MEROR_BOUNTY_HUNTER.get()){
						this.setOvercoatType(5);
					} else {
						this.setOvercoatType(0);
					}
					this.setOvercoatColor(Main.randomReach(serverLevelAccessor.m_213780_(), 1, this.MaxOvercoatColor()));
				// Both rolls come from the entity's own random source. MerorAdventurerEntity and
				// MerorBountyHunterEntity reuse the weapon roll, so their off hand can follow the
				// main-hand choice.
				float weaponRandom = this.f_19796_.m_188501_();
				float offhandRandom = this.f_19796_.m_188501_();
				if ((this instanceof MerorAdventurerEntity) || (this instanceof MerorBountyHunterEntity)) {
					offhandRandom = weaponRandom;
				}

				this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon(weaponRandom));
				this.m_8061_(EquipmentSlot.OFFHAND, this.createSpawnOffhand(offhandRandom, weaponRandom));

				// Setting this last marks the mob as randomised; m_7380_ saves it so later spawn
				// calls skip this block.
				this.newSpawn = 1;
			}
		}

		return spawnGroupData;
	}

	/**
	 * Both spawn-gear hooks ignore their random arguments here and return a stack of
	 * Items.f_41852_.
	 */
	public ItemStack createSpawnWeapon(float weaponRandom) {
		return new ItemStack(Items.f_41852_);
	}

	public ItemStack createSpawnOffhand(float offhandRandom, float weaponRandom) {
		return new ItemStack(Items.f_41852_);
	}

	/**
	 * m_6825_ samples a fresh anger time from this range built by TimeUtil.m_145020_ from 20 and
	 * 39.
	 */
	private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
	private int remainingPersistentAngerTime;
	private UUID persistentAngerTarget;

	/**
	 * Replaces any remaining anger time with a new sample instead of adding to it.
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

	/**
	 * Accepts null to clear the stored target.
	 */
	public void m_6925_(@Nullable UUID target) {
		this.persistentAngerTarget = target;
	}

	@Nullable
	public UUID m_6120_() {
		return this.persistentAngerTarget;
	}
}
