/*
 * A summoned armoured humanoid that fights with whatever it holds (melee weapons, bows, crossbows,
 * throwables, thrown spears, shields) and with spell goals whose strength depends on spellLevel.
 * Goals are registered in m_8099_. Per-tick work in m_8107_ counts down the spell tick, the
 * stop-pose timer and the shield cooldown, and pins an idle untamed entity to the centre of its
 * home block. The shield methods raise shieldCoolDown, and m_8107_ turns that into the
 * shieldCanUse flag that gates blocking. Synced data and plain fields are written in m_7380_ and
 * read back in m_7378_, which also rebuilds the spell goals with the loaded level.
 */
package com.braviren.jerotesvillage.entity.MagicSummoned.SecondRounderAnimatedArmor;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.HasHomePosEntity;
import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.braviren.entity.InventoryEntity;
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
import com.braviren.braviren.util.Main;
import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;
import com.braviren.jerotesvillage.goal.AnimatedArmorGoHomeGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.braviren.jerotesvillage.item.AnimatedIronArmor;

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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.fluids.FluidType;

import org.joml.Vector3f;

/**
 * When all four armour slots are empty, m_8107_ hurts the entity every tick and removes it, so the
 * armour it wears is what keeps it alive.
 */
public class SecondRounderAnimatedArmorEntity extends MagicSummonedEntity implements HasHomePosEntity, SpellUseEntity, UseDaggerEntity, ShiftKeyDownEntity, WizardEntity, UseThrowEntity, UseThrownSpearEntity, CrossbowAttackMob, RangedAttackMob, UseCrossbowEntity, UseBowEntity, UseShieldEntity {
    /**
     * Keys for synced entity data. Defaults are set in m_8097_, values are persisted in m_7380_
     * and m_7378_, and a SPELL_TICK above zero is what isMagicUseStyle reports.
     */
    private static final EntityDataAccessor<Integer> COMBAT_STYLE = SynchedEntityData.m_135353_(SecondRounderAnimatedArmorEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> USE_SELF_NOT_SPELL_LIST = SynchedEntityData.m_135353_(SecondRounderAnimatedArmorEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SPELL_TICK = SynchedEntityData.m_135353_(SecondRounderAnimatedArmorEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BOW_LEVEL = SynchedEntityData.m_135353_(SecondRounderAnimatedArmorEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHIELD_LEVEL = SynchedEntityData.m_135353_(SecondRounderAnimatedArmorEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_CHARGING_CROSSBOW = SynchedEntityData.m_135353_(SecondRounderAnimatedArmorEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Matches only minecarts of the RIDEABLE type. m_6138_ uses it while the entity sits or
     * wanders, so it ignores every other entity it overlaps.
     */
    private static final Predicate<Entity> RIDABLE_MINECARTS = (entity) -> {
        return entity instanceof AbstractMinecart && ((AbstractMinecart)entity).m_6064_() == AbstractMinecart.Type.RIDEABLE;
    };

    /**
     * Ticks of shield lockout. Each tick m_8107_ decrements it and holds shieldCanUse at 0 while
     * it is above zero. The disable methods only ever raise it, so a longer lockout is never cut
     * short.
     */
    public int shieldCoolDown;

    /**
     * The parent constructor runs before this class's field initializers, so spellLevel is still 0
     * while it runs and any spell goals made then carry level 0.
     */
    public SecondRounderAnimatedArmorEntity(EntityType<? extends SecondRounderAnimatedArmorEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Replaces those level-0 goals with ones built after spellLevel has taken its initial
        // value of 1. rebuildSpellGoals returns early if the goal fields were never set.
        this.rebuildSpellGoals();
        // setTame reverses the m_21553_(true) call below by passing false when the entity is
        // tamed.
        this.m_274367_(0.6F);
        this.m_21553_(true);
    }

    /**
     * Refuses any stack that Forge reports as equippable in the head, chest, legs or feet slot, so
     * armour can't be swapped in this way. Every other stack falls through to the parent rule.
     */
    @Override
    public boolean m_7243_(ItemStack stack) {
        if(stack.canEquip(EquipmentSlot.HEAD, this)) {
            return false;
        }

        if(stack.canEquip(EquipmentSlot.CHEST, this)) {
            return false;
        }

        if(stack.canEquip(EquipmentSlot.LEGS, this)) {
            return false;
        }

        if(stack.canEquip(EquipmentSlot.FEET, this)) {
            return false;
        }

        return super.m_7243_(stack);
    }

    /**
     * Replacement is decided entirely by InventoryEntity.canReplaceCurrentItem with a fixed
     * pattern of six true and six false flags.
     */
    @Override
    protected boolean m_7808_(ItemStack pItemStack, ItemStack pOffHandItemStack) {
        return InventoryEntity.canReplaceCurrentItem(pItemStack, pOffHandItemStack, true, true, true,
                true, true, true, false, false, false, false);
    }

    /**
     * Starts from Mob's default builder and overrides seven base attribute values; the entity type
     * registration is expected to use the returned builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();

        builder = builder.m_22268_(Attributes.f_22279_, 0.28D);
        builder = builder.m_22268_(Attributes.f_22276_, (double)54.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22282_, 0.2D);
        builder = builder.m_22268_(Attributes.f_22281_, (double)5.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)36.0F);
        builder = builder.m_22268_(Attributes.f_22278_, 0.8D);
        return builder;
    }

    /**
     * Each attack goal is added at priority 1, and melee and going home at priority 2. The two
     * spell goals are kept in fields so that rebuildSpellGoals can later remove and replace them.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BravirenShiftKeyDownGoal(this));
        // When this runs inside the parent constructor, getSpellLevel returns 0. That is why the
        // constructor rebuilds these goals afterwards.
        this.mainSpellGoal = new BravirenMainSpellAttackGoal(this, this.getSpellLevel(), 60, 240, 0.5F);
        this.addSpellGoal = new BravirenAddSpellAttackGoal(this, this.getSpellLevel(), 180, 240, 0.5F);
        this.f_21345_.m_25352_(1, this.mainSpellGoal);
        this.f_21345_.m_25352_(1, this.addSpellGoal);
        this.f_21345_.m_25352_(1, new BravirenCombatIMagicAttackGoal(this, 0.5D, 15.0F, 8.0F));
        this.f_21345_.m_25352_(1, new BravirenCombatIIMagicAttackGoal(this, 0.20D, true, 8.0F));
        this.f_21345_.m_25352_(1, new BravirenCombatIIIMagicAttackGoal(this, 0.5D, 15.0F, 8.0F));
        this.f_21345_.m_25352_(1, new BravirenCombatIVMagicAttackGoal(this, 0.5D, 15.0F, 8.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedBowAttackGoal(this, 0.5D, 20, 15.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedThrowAttackGoal(this, 0.4D, 40, 12.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedCrossbowAttackGoal(this, 1.0D, 15.0F));
        this.f_21345_.m_25352_(1, new BravirenRangedSpearAttackGoal(this, 1.0D, 60, 12.0F, 8.0F));

        this.f_21345_.m_25352_(2, new BravirenMeleeAttackGoal(this, 1.25D, true));

        this.f_21345_.m_25352_(2, new AnimatedArmorGoHomeGoal(this, 1.0D));

        // This entity's only target selector: it picks as target whatever hurt it.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    /**
     * The shot comes from the main-hand stack unless that hand is empty or holds a melee weapon
     * while the off hand holds something. For example, a sword in the main hand and a bow in the
     * off hand fires the bow.
     */
    public void m_6504_(LivingEntity livingEntity, float pVelocity) {
        ItemStack itemstack = this.m_21205_();
        if ((this.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(this.m_21205_())) && !this.m_21206_().m_41619_()) {
            itemstack = this.m_21206_();
        }

        // The kind checks are independent ifs rather than an else chain, so a stack matching
        // several InventoryEntity tests would trigger each matching shot.
        if(InventoryEntity.isRangeSpear(itemstack)) {
            useTridentShoot(this, livingEntity, 1.6F);
        }

        if(InventoryEntity.isBow(itemstack)) {
            useBowShoot(this, livingEntity, pVelocity, this.getBowLevel(), 20);
        }

        if(InventoryEntity.isThrow(itemstack)) {
            useThrowShoot(this, livingEntity);

            if(!this.m_20067_()) {
                // Pitch is 0.4 / (r * 0.4 + 0.8) for a random float r in [0, 1). That gives 0.5
                // when r is 0, falling to about 0.333 as r nears 1.
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenSounds.ITEM_THROW, this.m_5720_(), 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            }
        }

        if(InventoryEntity.isCrossbow(itemstack)) {
            useCrossbowShoot(this, 1.6F);
        }

        //attack can break item
        if(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK != null) {
            // The game-rule key can be null, and the outer check avoids a lookup with it. With the
            // rule on, only bows and tridents lose one durability per shot.
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_RANGE_CAN_BREAK) &&
                    (itemstack.m_41720_() instanceof BowItem || itemstack.m_41720_() instanceof TridentItem)) {
                itemstack.m_41622_(1, this, (user) -> {
                    user.m_21166_(EquipmentSlot.MAINHAND);
                });
            }
        }
    }

    /**
     * Uses the weapon's own ammo predicate. A matching stack in the main hand wins, then one in
     * the off hand, otherwise whatever ProjectileWeaponItem.m_43010_ found.
     */
    public ItemStack m_6298_(ItemStack weaponStack) {
        if (weaponStack.m_41720_() instanceof ProjectileWeaponItem) {
            Predicate<ItemStack> predicate = ((ProjectileWeaponItem)weaponStack.m_41720_()).m_6442_();
            ItemStack itemstack = ProjectileWeaponItem.m_43010_(this, predicate);
            if(predicate.test(this.m_21205_())) {
                itemstack = this.m_21205_();
            } else if(predicate.test(this.m_21206_())) {
                itemstack = this.m_21206_();
            }

            // An empty result is replaced by a fresh stack of a fixed default item, so the ranged
            // goals always get ammunition and the entity never runs dry.
            return itemstack.m_41619_() ? new ItemStack(Items.f_42412_) : itemstack;
        } else {
            // A weapon that is not a ProjectileWeaponItem has no ammo, so the empty stack is
            // returned.
            return ItemStack.f_41583_;
        }
    }

    /**
     * Synced so both sides read the same crossbow charging state; m_6136_ writes it and it starts
     * false in m_8097_.
     */
    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(IS_CHARGING_CROSSBOW);
    }

    public void m_6136_(boolean pIsCharging) {
        this.f_19804_.m_135381_(IS_CHARGING_CROSSBOW, pIsCharging);
    }

    /**
     * Every crossbow projectile goes through m_32322_ at a fixed velocity of 1.6, with the angle
     * passed in as the spray.
     */
    public void m_5811_(LivingEntity pTarget, ItemStack pProjectile, Projectile pProjectileEntity, float pProjectileAngle) {
        this.m_32322_(this, pTarget, pProjectileEntity, pProjectileAngle, 1.6F);
    }

    /**
     * Aims in the horizontal plane at the target, using a height of m_20227_(1/3) measured from
     * the projectile.
     */
    public void m_32322_(LivingEntity pArcher, LivingEntity pTarget, Projectile pProjectile, float pMultiShotSpray, float pVelocity) {
        double d0 = pTarget.m_20185_() - pArcher.m_20185_();
        double d2 = pTarget.m_20189_() - pArcher.m_20189_();
        double d3 = Math.sqrt(d0 * d0 + d2 * d2);
        // The aim rises by 0.2 per block of horizontal distance to allow for the arc. At 10 blocks
        // away, d1 gains 2.0.
        double d1 = pTarget.m_20227_(0.3333333333333333D) - pProjectile.m_20186_() + d3 * (double)0.2F;
        Vector3f vector3f = this.m_252851_(pArcher, new Vec3(d0, d1, d2), pMultiShotSpray);
        // The last argument is max(0, 20 - bowLevel) / 5. The default bow level of 15 gives 1.0,
        // 20 or more gives 0, and a bow level of 0 gives 4.0.
        pProjectile.m_6686_((double)vector3f.x(), (double)vector3f.y(), (double)vector3f.z(), pVelocity, (float)Math.max(0, 20 - this.getBowLevel()) / 5.0F);
        pArcher.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (pArcher.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    /**
     * Resets the same counter that updateNoActionTime increases.
     */
    public void m_5847_() {
        this.f_20891_ = 0;
    }

    public AbstractArrow getCustomArrow(ItemStack pArrowStack, float pVelocity) {
        return ProjectileUtil.m_37300_(this, pArrowStack, pVelocity);
    }

    /**
     * Accepts bows and crossbows outright and defers to the parent for every other projectile
     * weapon.
     */
    public boolean m_5886_(ProjectileWeaponItem pTool) {
        return pTool instanceof BowItem || pTool instanceof CrossbowItem || super.m_5886_(pTool);
    }

    /**
     * Checked in order: a fixed sound when m_21275_ accepts the source; otherwise the sound of a
     * non-animated ArmorItem on the head; otherwise this entity's own hurt sound.
     */
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        if (this.m_21275_(pDamageSource)) {
            return SoundEvents.f_12346_;
        } else if(this.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof ArmorItem &&
                    !(this.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof AnimatedIronArmor)) {
            ArmorItem armor = (ArmorItem)this.m_6844_(EquipmentSlot.HEAD).m_41720_();
            return armor.m_150681_();
        } else {
            return BravirenVillageSounds.SECOND_ROUNDER_ANIMATED_ARMOR_HURT;
        }
    }

    /**
     * Same pattern as the hurt sound, but keyed on the chest slot: a worn non-animated ArmorItem
     * supplies its sound, and anything else gives the entity's death sound.
     */
    protected SoundEvent m_5592_() {
        if(this.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof ArmorItem &&
                !(this.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof AnimatedIronArmor)) {
            ArmorItem armor = (ArmorItem)this.m_6844_(EquipmentSlot.CHEST).m_41720_();
            return armor.m_150681_();
        } else {
            return BravirenVillageSounds.SECOND_ROUNDER_ANIMATED_ARMOR_DEATH;
        }
    }

    /**
     * Water never drowns it; drowning in any other fluid type is left to the parent.
     */
    @Override
    public boolean canDrownInFluidType(FluidType type) {
        if(type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }

        return super.canDrownInFluidType(type);
    }

    /**
     * Returns 1.8 whatever the pose or size passed in.
     */
    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        return 1.8F;
    }

    /**
     * Builds the box used by m_217066_ to decide whether a target is in reach.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB aabb;
        // When m_20202_ returns an entity, the box is widened horizontally to cover both boxes,
        // while the vertical extent stays this entity's own.
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        // Grows each horizontal side by sqrt(2.04) - 0.6, about 1.428 - 0.6 = 0.828.
        aabb = aabb.m_82377_(Math.sqrt((double)2.04F) - (double)0.6F, 0.0D, Math.sqrt((double)2.04F) - (double)0.6F);
        // Then 0.5 on every side, so each horizontal side grows by about 1.33 in total and each
        // vertical side by 0.5.
        return aabb.m_82377_(0.5D, 0.5D, 0.5D);
    }

    /**
     * A target counts as reachable exactly when its bounding box intersects the enlarged box from
     * m_292684_.
     */
    public boolean m_217066_(LivingEntity pLiving) {
        return this.m_292684_().m_82381_(pLiving.m_20191_());
    }

    //make entity tame can sit pose
    @Override
    protected void reassessTameGoals() {

    }

    //make entity tame can sit pose
    @Override
    public void tame(Player player) {
        // Taming only sets the flag and the owner. setTame then calls the empty reassessTameGoals,
        // so the goal lists stay as they were.
        this.setTame(true);
        this.setOwnerUUID(player.m_20148_());
    }

    /**
     * Returns false while sitting and not wandering. Because isInSittingPose also covers isStop,
     * an idle entity at home counts as sitting here.
     */
    @Override
    public boolean m_6094_() {
        if(this.isInSittingPose() && !this.isWander()) {
            return false;
        }

        return super.m_6094_();
    }

    /**
     * Uses the same sitting-and-not-wandering rule to skip the parent's handling of contact with
     * another entity.
     */
    @Override
    protected void m_7324_(Entity pEntity) {
        if(!this.isInSittingPose() && !this.isWander()) {
            super.m_7324_(pEntity);
        }
    }

    /**
     * Only while not sitting and not wandering does the parent handle all overlapping entities.
     */
    @Override
    protected void m_6138_() {
        if(!this.isInSittingPose() && !this.isWander()) {
            super.m_6138_();
        } else {
            // Otherwise it scans only the rideable minecarts overlapping its box.
            List<Entity> list = this.m_9236_().m_6249_(this, this.m_20191_(), RIDABLE_MINECARTS);

            for (Entity entity : list) {
                // A cart is handled only when m_20280_ to it is at most 0.2; all others are
                // skipped.
                if (!(this.m_20280_(entity) <= 0.2D)) {
                    continue;
                }

                entity.m_7334_(this);
            }
        }
    }

    /**
     * Sets the point on the vehicle where this entity rides, 0.0625 per unit of scale above the
     * top of the given dimensions.
     */
    protected Vector3f m_292594_(Entity pVehicle, EntityDimensions pDimensions, float pScale) {
        return new Vector3f(0.0F, pDimensions.f_20378_ + 0.0625F * pScale, 0.0F);
    }

    /**
     * A fixed value of -0.7, independent of the vehicle.
     */
    protected float m_292595_(Entity pVehicle) {
        return -0.7F;
    }
    /**
     * 0 when m_6162_ is true, otherwise -0.45.
     */
    public double getMyRidingOffset() {
        return m_6162_() ? 0.0D : -0.45D;
    }

    /**
     * Either 1 or 0; m_8107_ sets it each tick from shieldCoolDown, and the disable methods set it
     * to 0 directly.
     */
    public int shieldCanUse = 1;
    /**
     * Set to 300 when the entity has a target or takes damage, then counted down by one per tick.
     * isStop stays false while it is positive.
     */
    public int stopPoseTick;
    /**
     * The facing captured at spawn and when ordered to sit; it is reapplied whenever m_8107_ snaps
     * the entity back onto its home block.
     */
    public float stopXRot, stopYRot;

    //make entity can use shield value
    @Override
    public boolean shieldCanUse() {
        // Blocking needs both the flag and an expired cooldown, so a stale flag of 1 loaded from
        // NBT is not enough on its own.
        return this.shieldCanUse == 1 && this.shieldCoolDown <= 0;
    }

    //make entity tame ai
    @Override
    public void setTame(boolean pTamed) {
        // The tame state is bit 4 of the shared flag byte. Taming ORs it in (for example 0b0001
        // becomes 0b0101), and untaming clears it with a mask of -5, which is ~4.
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pTamed) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));
            this.m_21553_(false);
            // Sets every armour and hand value in f_21348_ and f_21347_ to 2.0, overwriting the
            // 0.4 that m_6518_ gives animated armour.
            this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = 2.0F;
            this.f_21348_[EquipmentSlot.CHEST.m_20749_()] = 2.0F;
            this.f_21348_[EquipmentSlot.LEGS.m_20749_()] = 2.0F;
            this.f_21348_[EquipmentSlot.FEET.m_20749_()] = 2.0F;
            this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = 2.0F;
            this.f_21347_[EquipmentSlot.OFFHAND.m_20749_()] = 2.0F;
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
        }

        this.reassessTameGoals();
    }

    //make entity sit pose ai
    @Override
    public void setOrderedToSit(boolean pOrderedToSit) {
        // Only the server moves the home to the current block, so home stays where it was when
        // sitting is turned off.
        this.orderedToSit = pOrderedToSit;
        if (pOrderedToSit) {
            if(!this.m_9236_().m_5776_()) {
                this.setHomePos(this.m_20183_());
            }

            // Captures the current pitch and yaw and reapplies them; m_8107_ restores this saved
            // facing when it snaps the entity home.
            this.stopXRot = this.m_146909_();
            this.stopYRot = this.m_146908_();

            this.m_146926_(stopXRot);
            this.m_5618_(stopYRot);

            if(this.m_9236_() instanceof ServerLevel level) {
                // The server spawns a single TARGET particle 0.1 above the feet to mark the sit
                // order.
                level.m_8767_(BravirenVillageParticleTypes.TARGET.get(), this.m_20185_(), this.m_20186_() + 0.1D, this.m_20189_(), 0, 0.0D, 0.0D, 0.0D, 0);
            }
        }
    }

    @Override
    public void SpellUseAfterAttack(String name, MagicType magicType, MagicType spell) {
        // Server only. Setting the tick to 10 makes isMagicUseStyle true for 10 ticks, because
        // m_8107_ removes one per tick down to 0.
        if(!this.m_9236_().m_5776_()) {
            this.setSpellTick(10);
        }
    }

    @Override
    public List<SpellTypeInterface> SelfMainSpellList() {
        // A new empty list on each call, so this entity has no built-in spells of its own.
        return new ArrayList<>();
    }

    @Override
    public List<SpellTypeInterface> SelfAddSpellList() {
        return new ArrayList<>();
    }

    /**
     * Passed to both spell goals. It is saved under SpellLevel and read back only when that key is
     * present, so a tag without it keeps 1.
     */
    public int spellLevel = 1;
    // No initializers, so the spell goals made while the parent constructor runs are kept;
    // they are rebuilt after construction and after loading, with the spell level then set.
    private BravirenMainSpellAttackGoal mainSpellGoal;
    private BravirenAddSpellAttackGoal addSpellGoal;

    /**
     * Does nothing until m_8099_ has filled both fields. The old goals are removed before new ones
     * are added; otherwise the selector would hold both the stale and the new goals.
     */
    private void rebuildSpellGoals() {
        if (this.mainSpellGoal == null || this.addSpellGoal == null) {
            return;
        }
        this.f_21345_.m_25363_(this.mainSpellGoal);
        this.f_21345_.m_25363_(this.addSpellGoal);
        this.mainSpellGoal = new BravirenMainSpellAttackGoal(this, this.getSpellLevel(), 60, 240, 0.5F);
        this.addSpellGoal = new BravirenAddSpellAttackGoal(this, this.getSpellLevel(), 180, 240, 0.5F);
        this.f_21345_.m_25352_(1, this.mainSpellGoal);
        this.f_21345_.m_25352_(1, this.addSpellGoal);
    }
    /**
     * Read once, when the spell goals are built. Changing spellLevel alone has no effect until
     * rebuildSpellGoals runs.
     */
    public int getSpellLevel() {
        return this.spellLevel;
    }

    /**
     * Writes to synced data, so clients see the new tick. It is set to 10 by SpellUseAfterAttack
     * and counted down in m_8107_.
     */
    public void setSpellTick(int tick) {
        this.m_20088_().m_135381_(SPELL_TICK, tick);
    }

    public int getSpellTick() {
        return this.m_20088_().m_135370_(SPELL_TICK);
    }

    /**
     * Defaults to 15. It feeds both useBowShoot and the inaccuracy formula in m_32322_.
     */
    public void setBowLevel(int level) {
        this.m_20088_().m_135381_(BOW_LEVEL, level);
    }
    public int getBowLevel() {
        return this.m_20088_().m_135370_(BOW_LEVEL);
    }

    /**
     * Defaults to 1. Higher values lower the chances in disableShield and disableShieldTry.
     */
    public void setShieldLevel(int level) {
        this.m_20088_().m_135381_(SHIELD_LEVEL, level);
    }
    public int getShieldLevel() {
        return this.m_20088_().m_135370_(SHIELD_LEVEL);
    }

    /**
     * Synced integer that starts at 1 and is saved and loaded with the entity; nothing in this
     * class branches on it.
     */
    public int getCombatStyle() {
        return this.m_20088_().m_135370_(COMBAT_STYLE);
    }

    public void setCombatStyle(int level) {
        this.m_20088_().m_135381_(COMBAT_STYLE, level);
    }

    @Override
    public boolean isUseSelfNotStringSpellList() {
        return this.m_20088_().m_135370_(USE_SELF_NOT_SPELL_LIST);
    }

    public void setUseSelfNotStringSpellList(boolean is) {
        this.m_20088_().m_135381_(USE_SELF_NOT_SPELL_LIST, is);
    }

    /**
     * True while the synced spell tick is positive, that is, for the 10 ticks after
     * SpellUseAfterAttack.
     */
    public boolean isMagicUseStyle() {
        return this.getSpellTick() > 0;
    }
    public boolean isSpellHumanoid() {
        return true;
    }

    /**
     * All of these must hold: speed of m_20184_ at most 0.2, stopPoseTick expired, untamed,
     * m_5912_ false, m_269323_ null, and HOME_POS passing m_203195_ against the current position
     * with 1.0.
     */
    public boolean isStop() {
        return this.m_20184_().m_82553_() <= 0.2D && this.stopPoseTick <= 0 && !this.isTame() && !this.m_5912_() && this.m_269323_() == null
                && this.f_19804_.m_135370_(HOME_POS).m_203195_(this.m_20182_(), 1.0D);
    }

    /**
     * Makes an idle entity at home count as sitting, which switches on the push and collision
     * rules tied to sitting.
     */
    public boolean isInSittingPose() {
        return super.isInSittingPose() || this.isStop();
    }

    /**
     * Mirrors isInSittingPose, so isStop also counts as being ordered to sit.
     */
    public boolean isOrderedToSit() {
        return super.isOrderedToSit() || this.isStop();
    }

    /**
     * Saves this entity to NBT.
     */
    public void m_7380_(CompoundTag compound) {
        // Entity-data values are written through their getters; the shield, stop-pose and rotation
        // values are plain fields written directly.
        super.m_7380_(compound);
        compound.m_128405_("SpellLevel", this.spellLevel);
        compound.m_128405_("SpellTick", this.getSpellTick());
        compound.m_128405_("BowLevel", this.getBowLevel());
        compound.m_128405_("ShieldLevel", this.getShieldLevel());
        compound.m_128405_("CombatStyle", this.getCombatStyle());
        compound.m_128379_("UseSelfNotStringSpellList", this.isUseSelfNotStringSpellList());
        compound.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        compound.m_128405_("ShieldCanUse", this.shieldCanUse);
        compound.m_128405_("StopPoseTick", this.stopPoseTick);
        compound.m_128350_("stopXRot", this.stopXRot);
        compound.m_128350_("stopYRot", this.stopYRot);
    }

    /**
     * Reads the entity from NBT.
     */
    public void m_7378_(CompoundTag compound) {
        // A missing integer key reads as 0. For example, a tag without BowLevel gives an
        // inaccuracy of (20 - 0) / 5 = 4.0 in m_32322_.
        super.m_7378_(compound);
        this.setBowLevel(compound.m_128451_("BowLevel"));
        this.setShieldLevel(compound.m_128451_("ShieldLevel"));
        this.setCombatStyle(compound.m_128451_("CombatStyle"));
        this.setUseSelfNotStringSpellList(compound.m_128471_("UseSelfNotStringSpellList"));
        this.setWander(compound.m_128471_("IsWander"));
        // spellLevel must be set before rebuildSpellGoals so the new goals are built with the
        // loaded level.
        if (compound.m_128441_("SpellLevel")) {
            this.spellLevel = compound.m_128451_("SpellLevel");
        }
        this.rebuildSpellGoals();
        this.setSpellTick(compound.m_128451_("SpellTick"));
        this.shieldCoolDown = compound.m_128451_("ShieldCoolDown");
        // Even if it loads as 0, the next m_8107_ sets it back to 1 when the loaded cooldown is 0
        // or less.
        this.shieldCanUse = compound.m_128451_("ShieldCanUse");
        this.stopPoseTick = compound.m_128451_("StopPoseTick");
        this.stopXRot = compound.m_128457_("stopXRot");
        this.stopYRot = compound.m_128457_("stopYRot");
    }

    /**
     * Each key must be defined here before it is read or written, because the getters and setters
     * assume it exists.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPELL_TICK, 0);
        // A bow level of 15 gives an inaccuracy of (20 - 15) / 5 = 1.0 in m_32322_.
        this.m_20088_().m_135372_(BOW_LEVEL, 15);
        this.m_20088_().m_135372_(SHIELD_LEVEL, 1);
        this.m_20088_().m_135372_(USE_SELF_NOT_SPELL_LIST, true);
        this.m_20088_().m_135372_(COMBAT_STYLE, 1);
        this.m_20088_().m_135372_(IS_CHARGING_CROSSBOW, false);
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The result of the next call is discarded; only the returned values matter.
        ItemStack stack = player.m_21120_(hand);
        InteractionResult.m_19078_(this.m_9236_().m_5776_());

        // On the server, a tamed entity clicked by a player who isn't crouching opens its
        // inventory screen instead of the parent interaction. A crouching player or an untamed
        // entity gets the parent handling.
        if (!this.m_9236_().m_5776_()) {
            if(this.isTame() && !player.m_6144_()) {
                if (player instanceof ServerPlayer) {
                    BravirenVillageEntity.openMobInventoryGui((ServerPlayer) player, this,
                            false, true, true,
                            true, false, false, false, false);
                }
                return InteractionResult.m_19078_(this.m_9236_().m_5776_());

            } else {
                return super.m_6071_(player, hand);
            }
        }

        return super.m_6071_(player, hand);
    }

    /**
     * Runs each tick after the parent; the server-only parts sync to clients through the entity
     * data.
     */
    public void m_8107_() {
        super.m_8107_();
        // Only while not sitting, or while wandering, does it run m_21203_ and updateNoActionTime.
        if(!this.isInSittingPose() || this.isWander()) {
            this.m_21203_();
            updateNoActionTime();
        }

        if(!this.m_9236_().m_5776_()) {
            // Clamped at 0, so the spell tick never goes negative.
            this.setSpellTick(Math.max(0, this.getSpellTick() - 1));
        }

        // Every 20 ticks of f_19797_, a stopped entity has its move, jump and look goal flags
        // disabled, its navigation stopped, its saved facing restored, and its position snapped to
        // the home block centre.
        if(this.isStop() && this.f_19797_ % 20 == 0 && !this.m_9236_().m_5776_()) {
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            this.m_21573_().m_26573_();

            this.m_146926_(stopXRot);
            this.m_146922_(stopYRot);
            // The +0.5 on x and z centres it on the block: a home of (10, 64, -3) puts it at
            // (10.5, 64, -2.5).
            this.m_7678_(this.getHomePos().m_123341_() + 0.5F, this.getHomePos().m_123342_(), this.getHomePos().m_123343_() + 0.5F, stopYRot, stopXRot);
            this.setGoingHome(false);
        }
        // The same snap for an untamed entity that has not yet stopped: no target, on the ground,
        // the block below home failing m_60795_, stopPoseTick expired, and home within 3.0. Once
        // snapped, the 1.0 test in isStop passes.
        if(!this.isStop() && !this.isTame() && this.m_5448_() == null && this.m_20096_() && !this.m_9236_().m_8055_(this.getHomePos().m_7495_()).m_60795_()
                && !this.m_5912_() && this.stopPoseTick <= 0 && this.getHomePos().m_203195_(this.m_20097_().m_252807_(), 3.0D) && !this.m_9236_().m_5776_()) {
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            this.m_21573_().m_26573_();

            this.m_146926_(stopXRot);
            this.m_146922_(stopYRot);
            this.m_7678_(this.getHomePos().m_123341_() + 0.5F, this.getHomePos().m_123342_(), this.getHomePos().m_123343_() + 0.5F, stopYRot, stopXRot);
            this.setGoingHome(false);
        }

        // Counts the 300 ticks set by a target or by damage down to 0; isStop can only become true
        // at 0.
        if(this.stopPoseTick > 0) {
            this.stopPoseTick--;
        }

        // For example, a cooldown of 100 keeps shieldCanUse at 0 for the next 100 ticks, and the
        // check below restores 1 once the cooldown reaches 0.
        if(this.shieldCoolDown > 0) {
            this.shieldCoolDown--;
            this.shieldCanUse = 0;
        }

        if(this.shieldCoolDown <= 0) {
            this.shieldCanUse = 1;
        }

        // Reset every tick that a target exists, so the entity only settles at home 300 ticks
        // after it last had one.
        if(this.m_5448_() != null) {
            this.stopPoseTick = 300;
        }

        // Called every tick, whatever the pose; the shared UseShieldEntity logic decides whether
        // to raise a blocking item.
        useBlockingItem(this);

        // The nested checks fire only when all four armour slots are empty.
        if(this.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
            if(this.m_6844_(EquipmentSlot.CHEST).m_41619_()) {
                if(this.m_6844_(EquipmentSlot.LEGS).m_41619_()) {
                    if(this.m_6844_(EquipmentSlot.FEET).m_41619_()) {
                        // Deals 5 damage from the m_269264_ source on every tick that all armour
                        // is missing.
                        this.m_6469_(this.m_269291_().m_269264_(), 5.0F);

                        // On the server, if the entity is not yet removed and its health is under
                        // 100, event 60 is broadcast and the entity is removed as KILLED.
                        if(!this.m_9236_().m_5776_() && !this.m_213877_() && this.m_21223_() < 100.0F) {
                            this.m_9236_().m_7605_(this, (byte)60);
                            m_142687_(Entity.RemovalReason.KILLED);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only while m_213856_ is above 0.5 does the counter grow.
     */
    protected void updateNoActionTime() {
        float walkSpeedValue = this.m_213856_();
        if(walkSpeedValue > 0.5F) {
            // Adding 1.1 and then casting to int truncates, so the counter grows by exactly 1; 5
            // becomes (int) 6.1 = 6.
            this.f_20891_ = (int)(this.f_20891_ + 1.1D);
        }
    }

    /**
     * Called after a blocked hit from pEntity. Up to three separate lockout checks can apply to
     * the same block.
     */
    protected void m_6728_(LivingEntity pEntity) {
        super.m_6728_(pEntity);
        // An attacker that is a BreakShieldEntity supplies its own lockout length, which raises
        // the cooldown even when it is higher than 100.
        if(pEntity instanceof BreakShieldEntity) {
            BreakShieldEntity breakShieldEntity = (BreakShieldEntity)pEntity;
            this.disableShieldBreak(breakShieldEntity.getShieldBreakStrength());
        }

        // When the attacker's main-hand item can disable this shield, or m_213824_ is true,
        // disableShield is rolled.
        if (pEntity.m_21205_().canDisableShield(this.f_20935_, this, pEntity)
                || pEntity.m_213824_()) {
            this.disableShield();
        }

        // Always tried last, giving a small extra chance of lockout on every blocked hit.
        this.disableShieldTry();
    }

    /**
     * Decides whether a damage source arrives from in front of the shield.
     */
    public boolean isDamageSourceBlocks(DamageSource pDamageSource) {
        Entity entity = pDamageSource.m_7640_();
        boolean flag = false;
        // An arrow with a positive m_36796_ is treated as unblockable.
        if (entity instanceof AbstractArrow) {
            AbstractArrow abstractarrow = (AbstractArrow)entity;
            if (abstractarrow.m_36796_() > 0) {
                flag = true;
            }
        }

        // Sources carrying the f_276146_ tag are never blocked, and neither is a source without a
        // position.
        if (!pDamageSource.m_269533_(DamageTypeTags.f_276146_) && !flag) {
            Vec3 vec32 = pDamageSource.m_7270_();
            if (vec32 != null) {
                // The vector from m_82505_ is flattened to the horizontal plane, normalised, and
                // compared with vec3.
                Vec3 vec3 = this.m_20171_(0.0F,this.m_6080_());
                Vec3 vec31 = vec32.m_82505_(this.m_20182_());
                vec31 = new Vec3(vec31.f_82479_, 0.0D, vec31.f_82481_).m_82541_();
                // Blocked when the dot product is negative, that is, when the two vectors point
                // more than 90 degrees apart. For example, vec3 (0, 0, 1) and vec31 (0, 0, -1)
                // give -1, which is blocked.
                return vec31.m_82526_(vec3) < 0.0D;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Wears down the shield in use when the shield-break rule is on, the stack supports
     * SHIELD_BLOCK and the damage is at least 3.
     */
    protected void m_7909_(float pDamage) {
        if(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_SHIELD_CAN_BREAK) &&
                    this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK) && pDamage >= (float) 3) {
                // Durability cost is 1 + floor(damage); a 4.7-damage hit costs 5.
                int i = 1 + Mth.m_14143_(pDamage);
                InteractionHand interactionhand = this.m_7655_();
                this.f_20935_.m_41622_(i, this, (user) -> {
                    user.m_21190_(interactionhand);
                });
                // Once the shield is used up, the hand slot it sat in is emptied, f_20935_ is
                // reset so it no longer points at the broken stack, and a sound is played.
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
     * Chance based: it applies when a random float is at most 1 - (level - 1) * 0.2. Level 1 gives
     * 1.0 (every time), level 3 gives 0.6, and level 6 or more gives 0 or less.
     */
    public void disableShield() {
        if (this.m_217043_().m_188501_() <= 1.0F - (float)(this.getShieldLevel() - 1) * 0.2F) {
            // The cooldown is only raised to 100, never lowered, so a longer lockout already
            // running is kept.
            if(this.shieldCoolDown < 100) {
                this.shieldCoolDown = 100;
            }
            this.shieldCanUse = 0;
            ItemStack itemstack = this.m_21211_();
            if(itemstack.m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    public void disableShieldTry() {
        // A much smaller chance of 0.15 - (level - 1) * 0.05: 0.15 at level 1, 0.10 at level 2,
        // 0.05 at level 3, and about nothing from level 4.
        if (this.m_217043_().m_188501_() <= 0.15D - (float)(this.getShieldLevel() - 1) * 0.05F) {
            if (this.shieldCoolDown < 100) {
                this.shieldCoolDown = 100;
            }
            this.shieldCanUse = 0;
            ItemStack itemstack = this.m_21211_();
            if (itemstack.m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    /**
     * Used for BreakShieldEntity attackers, with their strength as the number of lockout ticks.
     */
    public void disableShieldBreak(int breakTick) {
        // A strength of 0 changes nothing at all, not even the flag.
        if(breakTick == 0) {
            return;
        }

        // Only raises the cooldown. A negative breakTick still sets the flag to 0, but the next
        // m_8107_ restores it when the cooldown is 0 or less.
        if (this.shieldCoolDown < breakTick) {
            this.shieldCoolDown = breakTick;
        }
        this.shieldCanUse = 0;
        ItemStack itemstack = this.m_21211_();
        if (itemstack.m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }

    /**
     * Spreads damage over the worn armour when the armour-break rule is on.
     */
    protected void m_6472_(DamageSource pDamageSource, float pDamageAmount) {
        if(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK != null) {
            if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_ARMOR_CAN_BREAK) &&
                    pDamageAmount >= (float) 0) {
                // Each piece takes a quarter of the damage, at least 1, cast to int: 10 damage
                // costs 2 per piece (10 / 4 = 2.5, cast to int), and 2 damage costs 1 (0.5 rounded
                // up to the minimum).
                pDamageAmount /= 4.0F;
                if (pDamageAmount < 1.0F) {
                    pDamageAmount = 1.0F;
                }

                ItemStack head = this.m_6844_(EquipmentSlot.HEAD);
                ItemStack chest = this.m_6844_(EquipmentSlot.CHEST);
                ItemStack legs = this.m_6844_(EquipmentSlot.LEGS);
                ItemStack feet = this.m_6844_(EquipmentSlot.FEET);
                // Skipped only for the f_268468_ damage type when the head item reports m_41475_
                // or the source has the f_268490_ tag. Every other source wears the armour.
                if (!pDamageSource.m_276093_(DamageTypes.f_268468_) ||
                        !head.m_41720_().m_41475_() && !pDamageSource.m_269533_(DamageTypeTags.f_268490_)) {
                    // Only ArmorItem stacks are worn down, and each breaks out of its own slot.
                    if (head.m_41720_() instanceof ArmorItem) {
                        head.m_41622_((int) pDamageAmount, this, (user) -> {
                            user.m_21166_(EquipmentSlot.HEAD);
                        });
                    }

                    if (chest.m_41720_() instanceof ArmorItem) {
                        chest.m_41622_((int) pDamageAmount, this, (user) -> {
                            user.m_21166_(EquipmentSlot.CHEST);
                        });
                    }

                    if (legs.m_41720_() instanceof ArmorItem) {
                        legs.m_41622_((int) pDamageAmount, this, (user) -> {
                            user.m_21166_(EquipmentSlot.LEGS);
                        });
                    }

                    if (feet.m_41720_() instanceof ArmorItem) {
                        feet.m_41622_((int) pDamageAmount, this, (user) -> {
                            user.m_21166_(EquipmentSlot.FEET);
                        });
                    }
                }
            }
        }
    }

    /**
     * Attacks the entity.
     */
    public boolean m_7327_(Entity pEntity) {
        // Extra effects apply only when the parent reports a hit.
        boolean attack = super.m_7327_(pEntity);

        if(attack) {
            if(!this.m_20067_()) {
                this.m_9236_().m_7605_(this, (byte)4);
            }

            // With the melee-break rule on, each landed hit costs the main-hand stack one
            // durability.
            if (BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK != null) {
                if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
                    ItemStack hand = this.m_21205_();
                    hand.m_41622_(1, this, (user) -> {
                        user.m_21166_(EquipmentSlot.MAINHAND);
                    });
                }
            }
        }

        return attack;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Immune to these four damage types outright, and to the f_268581_ tag below.
        if(source.m_276093_(DamageTypes.f_268612_) ||
                source.m_276093_(DamageTypes.f_268585_) ||
                source.m_276093_(DamageTypes.f_268469_) ||
                source.m_276093_(DamageTypes.f_268493_)) {
            return true;
        }

        // Anything else falls back to the parent's invulnerability rules.
        if(source.m_269533_(DamageTypeTags.f_268581_)) {
            return true;
        }

        return super.m_6673_(source);
    }

    /**
     * A source that counts as invulnerable goes straight to the parent and leaves stopPoseTick
     * alone.
     */
    public boolean m_6469_(DamageSource source, float damage) {
        if(this.m_6673_(source)) {
            return super.m_6469_(source, damage);
        } else {
            boolean flag = super.m_6469_(source, damage);
            // A hit that lands delays settling at home for 300 ticks, just as having a target
            // does.
            if(flag) {
                this.stopPoseTick = 300;
            }

            return flag;
        }
    }

    /**
     * Refuses these five effects; every other effect is left to the parent.
     */
    public boolean m_7301_(MobEffectInstance effectInstance) {
        if (effectInstance.m_19544_() == MobEffects.f_19614_) {
            return false;
        }

        if (effectInstance.m_19544_() == MobEffects.f_19615_) {
            return false;
        }

        if (effectInstance.m_19544_() == MobEffects.f_19597_) {
            return false;
        }

        if (effectInstance.m_19544_() == MobEffects.f_19613_) {
            return false;
        }

        if (effectInstance.m_19544_() == MobEffects.f_19610_) {
            return false;
        }

        return super.m_7301_(effectInstance);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Conversion spawns keep the gear they had and only get their facing captured.
        if(spawnType != MobSpawnType.CONVERSION) {
            RandomSource randomsource = levelAccessor.m_213780_();
            this.m_213945_(randomsource, difficulty);
            this.m_213946_(randomsource, difficulty);

            // Two separate rolls. armorRoll picks a mundane set (25%) or the animated iron set
            // (75%), and roll then picks the tier within the mundane case.
            float roll = this.f_19796_.m_188501_();
            float armorRoll = this.f_19796_.m_188501_();
            // Within that 25%, tiers split roll as 25%, 50%, 10%, 5%, 8% and 2%. The MEROR_METAL
            // set therefore comes up on 0.25 * 0.02 = 0.5% of spawns.
            if (armorRoll <= 0.25F) {
                if (roll <= 0.25F) {
                    this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
                    this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42464_));
                    this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42465_));
                    this.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42466_));
                    this.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42467_));
                }

                if (roll > 0.25F && roll <= 0.75F) {
                    this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
                    this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
                    this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42469_));
                    this.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42470_));
                    this.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42471_));
                }

                if (roll > 0.75F && roll <= 0.85) {
                    this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
                    this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42407_));
                    this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42408_));
                    this.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42462_));
                    this.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42463_));
                }

                if (roll > 0.85 && roll <= 0.9) {
                    this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42388_));
                    this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42472_));
                    this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42473_));
                    this.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42474_));
                    this.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42475_));
                }

                if (roll > 0.9 && roll <= 0.98) {
                    this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42430_));
                    this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
                    this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42477_));
                    this.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42478_));
                    this.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42479_));
                }

                if (roll > 0.98) {
                    this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.MEROR_METAL_SWORD.get()));
                    this.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.MEROR_METAL_HELMET.get()));
                    this.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.MEROR_METAL_CHESTPLATE.get()));
                    this.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.MEROR_METAL_LEGGINGS.get()));
                    this.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.MEROR_METAL_BOOTS.get()));
                }
            } else {
                // The default, taken whenever armorRoll is above 0.25.
                this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
                this.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.ANIMATED_IRON_HELMET.get()));
                this.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.ANIMATED_IRON_CHESTPLATE.get()));
                this.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.ANIMATED_IRON_LEGGINGS.get()));
                this.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.ANIMATED_IRON_BOOTS.get()));
                // Sets the four armour-slot values to 0.4. Taming later overwrites them with 2.0.
                this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = 0.4F;
                this.f_21348_[EquipmentSlot.CHEST.m_20749_()] = 0.4F;
                this.f_21348_[EquipmentSlot.LEGS.m_20749_()] = 0.4F;
                this.f_21348_[EquipmentSlot.FEET.m_20749_()] = 0.4F;
            }
        }

        // Captures the spawn facing as the stop rotation so that snapping home keeps it. This runs
        // for every spawn type.
        this.stopXRot = this.m_146909_();
        this.stopYRot = this.m_146908_();
        this.m_146926_(stopXRot);
        this.m_5618_(stopYRot);

        return super.m_6518_(levelAccessor, difficulty, spawnType, spawnData, dataTag);
    }

    public void m_6667_(DamageSource damageSource) {
        // The combat message is captured before the parent handles the death.
        Component component = this.m_21231_().m_19293_();
        super.m_6667_(damageSource);
        // The message goes to the owner only when f_20890_ is set, on the server, with the
        // f_46142_ game rule on, and when the owner is a ServerPlayer.
        if (this.f_20890_ && !this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && this.m_269323_() instanceof ServerPlayer) {
            this.m_269323_().m_213846_(component);
        }

    }

    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Range that m_6825_ draws a random anger time from, using this entity's random source.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Held only in memory; m_7380_ writes neither it nor the anger target.
     */
    private int remainingPersistentAngerTime;

    @Override
    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    @Override
    public void m_7870_(int pTime) {
        this.remainingPersistentAngerTime = pTime;
    }

    @Override
    public void m_6825_() {
        // Each call replaces the remaining time with a fresh random draw rather than adding to it.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }
}
