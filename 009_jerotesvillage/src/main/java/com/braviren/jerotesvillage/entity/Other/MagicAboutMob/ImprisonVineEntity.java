/*
 * A stationary spell vine that holds nearby living entities at its own position and damages them
 * at intervals, then damages itself once its lifetime runs out. The synced START_TICK counter is
 * advanced on the server in m_8107_ and drives everything else: whether resetParts builds the two
 * ImprisonVinePart children, when holding begins, and when damage is dealt. The owner is stored
 * both as a reference and as a UUID and supplies the team and alliance checks. When the owner is a
 * CelestialCoilvineEntity, targets are limited to those fighting it. Animation ids 0 to 2 are
 * synced through ANIM_STATE and replayed on clients in m_7350_.
 */
package com.braviren.jerotesvillage.entity.Other.MagicAboutMob;

import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Boss.Biome.CelestialCoilvineEntity;
import com.braviren.jerotesvillage.entity.Part.ImprisonVinePart;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;

public class ImprisonVineEntity extends Mob implements BravirenEntity, TraceableEntity, OwnableEntity, MagicAbout {


    /**
     * Number of updates since creation, incremented only on the server and saved as "StartTick".
     * Above 20 the vine holds and damages targets, and resetParts stops building parts.
     */
    private static final EntityDataAccessor<Integer> START_TICK = SynchedEntityData.m_135353_(ImprisonVineEntity.class, EntityDataSerializers.f_135028_);
    public AnimationState startAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Animation id: 0 means none, 1 means start and 2 means dead, the same mapping
     * getAnimationState uses for names.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(ImprisonVineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown for the current animation, floored at -1. When it reaches exactly 0, the server
     * sets ANIM_STATE back to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(ImprisonVineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Child parts, rebuilt by resetParts and discarded together with the vine.
     */
    private ImprisonVinePart part_1;
    private ImprisonVinePart part_2;
    /**
     * Lifetime measured in START_TICK counts. A value of 0, which is what loading a tag without
     * "MaxTick" gives, is treated as 240.
     */
    public int maxTick = 240;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;
    /**
     * Each hit deals 0.2 times this value, so the default of 5 gives 1.0 damage.
     */
    private int spellLevelDamage = 5;

    public ImprisonVineEntity(EntityType<? extends ImprisonVineEntity> type, Level worldIn) {
        super(type, worldIn);
        // START_TICK still holds its initial 0 here, so both parts are built.
        this.resetParts();
    }

    public ImprisonVineEntity(Level world, double x, double y, double z, float yRot, LivingEntity owner) {
        this(BravirenVillageEntityType.IMPRISON_VINE.get(), world);
        this.setOwner(owner);
        // The yaw is given in radians and converted to degrees by multiplying by 57.295776
        // (180/π). For example, π/2 becomes 90.
        this.m_146922_(yRot * 57.295776F);
        this.m_6034_(x, y, z);
    }


    @Override
    protected void m_8099_() {
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0D);
        builder = builder.m_22268_(Attributes.f_22276_, 40D);
        builder = builder.m_22268_(Attributes.f_22281_, 8D);
        builder = builder.m_22268_(Attributes.f_22277_, 0D);
        builder = builder.m_22268_(Attributes.f_22278_, 1D);
        return builder;
    }

    /**
     * Always discards any existing parts first. Past a counter of 20 it only removes them, so
     * parts lost or rebuilt after that point stay null.
     */
    public void resetParts() {
        this.removeParts();
        if (this.getStartTick() > 20) {
            return;
        }
        // The two parts are mirrored at -90 and 90 and are otherwise built with the same
        // arguments.
        this.part_1 = new ImprisonVinePart(this, 1.0F, -90.0F, 0.0F, 0.5F, 2.0F, 1.0F);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // m_5647_ is overridden below to return the owner's team, so each part joins the
            // owner's team when there is one.
            PlayerTeam teams = (PlayerTeam) this.m_5647_();
            if (teams != null) {
                serverLevel.m_6188_().m_6546_(this.part_1.m_20149_(), teams);
            }
        }
        this.part_1.m_20359_(this);
        this.part_1.setParent(this);
        this.part_2 = new ImprisonVinePart(this, 1.0F, 90.0F, 0.0F, 0.5F, 2.0F, 1.0F);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            PlayerTeam teams = (PlayerTeam) this.m_5647_();
            if (teams != null) {
                serverLevel.m_6188_().m_6546_(this.part_2.m_20149_(), teams);
            }
        }
        this.part_2.m_20359_(this);
        this.part_2.setParent(this);
    }

    public void updateParts() {
        Main.updatePart(this.part_1, this);
        Main.updatePart(this.part_2, this);
    }

    private void removeParts() {
        if (this.part_1 != null) {
            this.part_1.m_142687_(RemovalReason.DISCARDED);
            this.part_1 = null;
        }
        if (this.part_2 != null) {
            this.part_2.m_142687_(RemovalReason.DISCARDED);
            this.part_2 = null;
        }
    }

    /**
     * Parts are discarded before the vine itself, so they never outlive it.
     */
    @Override
    public void m_142687_(@NotNull RemovalReason reason) {
        this.removeParts();
        super.m_142687_(reason);
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11988_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11990_;
    }

    @Override
    protected float m_6121_() {
        return 5.0F;
    }

    @Override
    public boolean m_6785_(double arg) {
        return false;
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public void m_6138_() {
    }

    /**
     * Every requested motion is replaced with a zero vector, so the vine cannot be moved by this
     * setter.
     */
    @Override
    public void m_20256_(Vec3 motionIn) {
        super.m_20256_(new Vec3(0.0D, 0.0D, 0.0D));
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Only water is exempt; every other fluid type uses the default drowning rule.
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        } else {
            return super.canDrownInFluidType(type);
        }
    }

    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
        return 0.5F;
    }

    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    @Override
    @Nullable
    public LivingEntity m_269323_() {
        // The owner is resolved lazily from the UUID, and only on a server level. After loading
        // from a tag only the UUID is known. If no entity is found, or it is not a LivingEntity,
        // the field stays null and the lookup is retried on the next call.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }

        return this.owner;
    }

    /**
     * Keeps the reference and the UUID in step; passing null clears both.
     */
    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String animation) {
        int animationNum = this.getAnimationState(animation);
        this.setAnimationState(animationNum);
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    /**
     * Any unrecognised name maps to 0, which on clients stops every animation.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "start")) {
            return 1;
        } else if (Objects.equals(animation, "dead")) {
            return 2;
        }
        return 0;
    }

    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.startAnimationState);
        list.add(this.deadAnimationState);
        return list;
    }

    /**
     * Stops every animation except the given one, so exactly one can be running.
     */
    public void stopMostAnimation(AnimationState exception) {
        List<AnimationState> list = this.getAllAnimations();
        for (AnimationState state : list) {
            if (state != exception) {
                state.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        List<AnimationState> list = this.getAllAnimations();
        for (AnimationState state : list) {
            state.m_216973_();
        }
    }

    public void setStartTick(int tick) {
        this.m_20088_().m_135381_(START_TICK, tick);
    }

    public int getStartTick() {
        return this.m_20088_().m_135370_(START_TICK);
    }

    public int getSpellLevel() {
        return this.spellLevelDamage;
    }

    public void setSpellLevelDamage(int level) {
        this.spellLevelDamage = level;
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128405_("StartTick", this.getStartTick());
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        // The UUID is written only when present; the reader below keeps any earlier UUID when the
        // key is absent.
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
        compoundTag.m_128405_("MaxTick", this.maxTick);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A missing key reads as 0. A SpellLevelDamage of 0 makes every hit deal 0 damage, and a
        // MaxTick of 0 is mapped back to 240 in m_8107_.
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.setStartTick(compoundTag.m_128451_("StartTick"));
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
        this.maxTick = compoundTag.m_128451_("MaxTick");
        // Runs after StartTick is restored, so a vine saved with a counter above 20 is loaded with
        // no parts.
        this.resetParts();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(START_TICK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // Only clients react. Each new id starts its matching AnimationState at the current tick
        // count and stops the other one.
        if (ANIM_STATE.equals(entityDataAccessor)) {
            if (this.m_9236_().m_5776_()) {
                switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0:
                        this.stopAllAnimation();
                        break;
                    case 1:
                        this.startAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.startAnimationState);
                        break;
                    case 2:
                        this.deadAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.deadAnimationState);
                        break;
                    default:
                        break;
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // The owner counts as an ally, as does anything the owner is allied with. Without a
        // resolved owner the default check applies.
        if (this.m_269323_() != null) {
            LivingEntity livingEntity = m_269323_();
            if (entity == livingEntity) {
                return true;
            } else if (livingEntity != null) {
                return livingEntity.m_7307_(entity);
            }
        }
        return super.m_7307_(entity);
    }

    @Override
    public Team m_5647_() {
        // The team is delegated to the owner when one resolves, which also places the parts on
        // that team through resetParts.
        if (this.m_269323_() != null) {
            LivingEntity livingEntity = m_269323_();
            if (livingEntity != null) {
                return livingEntity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_6862_(false);
        if (!this.m_9236_().f_46443_) {
            // Keeps the jump and move goal flags disabled on the server. m_8099_ registers no
            // goals at all.
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
        }
        this.updateParts();
        // Rebuilds the parts if one is missing or has drifted more than 10 blocks away. After a
        // counter of 20 this call only removes them.
        if (this.part_1 == null || this.part_2 == null || this.part_1.m_20270_(this) > 10.0F || this.part_2.m_20270_(this) > 10.0F) {
            this.resetParts();
        }
    }


    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_()) {
            // The counter advances only on the server; clients receive it through the synced data.
            this.setStartTick(this.getStartTick() + 1);
        }
        // Clears a target that is no longer alive, or a player for whom m_7500_ or m_5833_ holds.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player playerTarget && (playerTarget.m_7500_() || playerTarget.m_5833_()))) {
            this.m_6710_(null);
        }
        if (!this.m_9236_().m_5776_()) {
            // Flooring at -1 lets the reset to state 0 fire exactly once. For example, a value of
            // 20 set at spawn reaches 0 twenty updates later and then stays at -1.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        int trueMaxTick = this.maxTick;
        if (this.maxTick == 0) {
            trueMaxTick = 240;
        }
        // Once reached, 40 damage is applied again on every update for as long as the counter
        // stays at or above the lifetime.
        if (this.getStartTick() >= trueMaxTick) {
            this.m_6469_(this.m_269291_().m_287172_(), 40.0F);
        }
        // At exactly 20 the parts are rebuilt fresh; this is the last counter value at which
        // resetParts creates them.
        if (this.getStartTick() == 20) {
            this.resetParts();
        }
        // Hold entities caught inside the vine in place
        if (this.m_6084_() && this.getStartTick() > 20) {
            // The search box is the vine's bounding box grown by 0.25 through m_82406_.
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82406_(0.25D));

            list.removeIf(livingEntity -> AttackFind.FindCanNotAttack(this, livingEntity));
            list.removeIf(livingEntity -> this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), livingEntity));
            if (!list.isEmpty()) {
                for (LivingEntity hurt : list) {
                    // Skips the owner, entities with the same owner, other vines, anything the
                    // vine or its owner may not attack, and anything outside the m_142582_ check.
                    if (hurt == null || hurt == this || hurt == this.m_269323_() || hurt instanceof OwnableEntity ownable && ownable.m_269323_() == this.m_269323_() || hurt instanceof ImprisonVineEntity || (AttackFind.FindCanNotAttack(this, hurt)) || (this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), hurt)) || !this.m_142582_(hurt)) {
                        continue;
                    }
                    if (this.m_269323_() instanceof CelestialCoilvineEntity mob) {
                        if (hurt instanceof Mob hurtMob) {
                            // When the owner is a CelestialCoilvineEntity, a mob is affected only
                            // if it is in a fight with the owner or with the owner's allies. Other
                            // entities are skipped, and the rest of the list is still processed.
                            if (!(mob.m_5448_() == hurtMob || hurtMob.m_5448_() == mob || (hurtMob.m_5448_() != null && hurtMob.m_5448_().m_7307_(mob)))) {
                                continue;
                            }
                        }
                        // When the owner is a CelestialCoilvineEntity, a player is affected only
                        // if it is that owner's current target.
                        if (hurt instanceof Player player) {
                            if (!(mob.m_5448_() == player)) {
                                continue;
                            }
                        }
                    }
                    // Only entities in one of the three size classes from Main are held; any other
                    // size is left free.
                    if (Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) {
                        if (!EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_()) && !hurt.m_9236_().m_5776_()) {
                            // Moves the target to the vine's x, z and m_20227_(0) height and
                            // zeroes its velocity. Repeating this on every update keeps it held in
                            // place.
                            hurt.m_6021_(this.m_20185_(), this.m_20227_(0), this.m_20189_());
                            hurt.m_20334_(0, 0, 0);
                        }
                    }
                }
            }
        }
        // Damage entities inside the vine once per second
        if (this.getStartTick() % 20 == 0 && this.getStartTick() > 20 && this.m_6084_()) {
            // This pass finds its targets with m_82400_(0.25) on the bounding box. The first hit
            // comes at a counter of 40, then every 20 counts after that.
            List<LivingEntity> listAttack = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(0.25D));
            listAttack.removeIf(livingEntity -> AttackFind.FindCanNotAttack(this, livingEntity));
            listAttack.removeIf(livingEntity -> this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), livingEntity));


            boolean hit = false;

            for (LivingEntity hurt : listAttack) {
                if (hurt == null || hurt == this || hurt == this.m_269323_() || hurt instanceof OwnableEntity ownable && ownable.m_269323_() == this.m_269323_() || hurt instanceof ImprisonVineEntity || (AttackFind.FindCanNotAttack(this, hurt)) || (this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), hurt)) || !this.m_142582_(hurt)) {
                    continue;
                }
                if (this.m_269323_() instanceof CelestialCoilvineEntity mob) {
                    if (hurt instanceof Mob hurtMob) {
                        if (!(mob.m_5448_() == hurtMob || hurtMob.m_5448_() == mob || (hurtMob.m_5448_() != null && hurtMob.m_5448_().m_7307_(mob)))) {
                            // Same CelestialCoilvineEntity rule as the hold pass; only this
                            // entity is skipped.
                            continue;
                        }
                    }
                    if (hurt instanceof Player player) {
                        if (!(mob.m_5448_() == player)) {
                            continue;
                        }
                    }
                }
                AttackFind.attackBegin(this, hurt);
                // The damage type passed here is also on the m_6673_ list, so the vine itself is
                // immune to that type.
                DamageSource damageSource = AttackFind.findDamageType(this, DamageTypes.f_268613_, this, this.m_269323_());
                // The amount is 0.2 × spellLevelDamage. For example, level 5 gives 1.0 and level
                // 10 gives 2.0.
                AttackFind.attackAfterCustomDamageNoEnchantAbout(this, hurt, damageSource, 0.2F * this.spellLevelDamage, 1.0F, false, 0);
            }
        }


    }

    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // Returns true for the listed damage types, the tag check and water damage, in addition to
        // the default rule.
        if (damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_) || damageSource.m_276093_(DamageTypes.f_268613_) || damageSource.m_269533_(DamageTypeTags.f_268549_) || AttackFind.isWaterDamage(damageSource) || damageSource.m_276093_(DamageTypes.f_268752_) || damageSource.m_276093_(DamageTypes.f_268612_)) {
            return true;
        }
        return super.m_6673_(damageSource);
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // For these sources the unchanged amount goes straight to super, skipping every multiplier
        // below.
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, amount);
        }
        boolean special = false;
        // Lightning, cold and fire damage are doubled. Fire also gets the ×1.5 below, so fire
        // totals ×3; for example, 4 fire damage becomes 12.
        if (AttackFind.isLightningDamage(damageSource) || AttackFind.isColdDamage(damageSource) || AttackFind.isFireDamage(damageSource)) {
            amount = amount * 2F;
            special = true;
        }
        // A direct entity that is an AbstractArrow passing m_6060_ gets ×1.5 even without a fire
        // type.
        if (AttackFind.isFireDamage(damageSource) || (damageSource.m_7640_() != null && damageSource.m_7640_() instanceof AbstractArrow arrow && arrow.m_6060_())) {
            amount = amount * 1.5F;
            special = true;
        } else if (AttackFind.isMeleeDamage(damageSource) && damageSource.m_7639_() instanceof LivingEntity attacker) {
            ItemStack handItem = attacker.m_21205_();
            // The held item is taken from the main or the off hand, as chosen by
            // MeleeDamageFromMainHandNotOffHand.
            if (!AttackFind.MeleeDamageFromMainHandNotOffHand(attacker)) {
                handItem = attacker.m_21206_();
            }
            // Melee with the f_44981_ enchantment on that item gets ×1.5.
            if (handItem.getEnchantmentLevel(Enchantments.f_44981_) > 0) {
                amount = amount * 1.5F;
                special = true;
            }
        }
        // Attackers caught inside the vine deal half damage
        if (!special) {
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82406_(0.25D));
            // The halving applies when the direct entity is inside the grown box, or when the
            // attacker is inside it and either struck directly or has no direct entity. For
            // example, a plain 6-damage hit from a held attacker becomes 3.
            if ((damageSource.m_7640_() instanceof LivingEntity directLiving && list.contains(directLiving)) || (damageSource.m_7639_() instanceof LivingEntity attackerLiving && ((damageSource.m_7640_() == attackerLiving) || (damageSource.m_7640_() == null)) && list.contains(attackerLiving))) {
                amount = amount * 0.5F;
            }
        }
        return super.m_6469_(damageSource, amount);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor p_33022_, DifficultyInstance p_33023_, MobSpawnType p_33024_, @Nullable SpawnGroupData p_33025_, @Nullable CompoundTag p_33026_) {
        // Starts the start animation with a 20-count countdown on the server.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("start");
        }
        return super.m_6518_(p_33022_, p_33023_, p_33024_, p_33025_, p_33026_);
    }

    @Override
    public void m_6153_() {
        // The dead animation is set once, when f_20919_ is at 0 or below. When the counter reaches
        // 20 the vine is discarded, which also removes its parts, giving the 20-count animation
        // time to play.
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("dead");
        }
        this.f_20919_++;
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(RemovalReason.DISCARDED);
        }
    }

    @Nullable
    public Entity m_19749_() {
        // Reports the owner resolved by m_269323_, so this returns null whenever the owner cannot
        // be resolved.
        return this.m_269323_();
    }
}
