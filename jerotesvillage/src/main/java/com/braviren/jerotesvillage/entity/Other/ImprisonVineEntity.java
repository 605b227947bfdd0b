/*
 * A stationary vine mob counts up a synced start tick after spawning. It holds nearby living
 * entities at its own position and strikes them every 20 ticks, then applies 40 damage to itself
 * once the count reaches its limit. Two ImprisonVinePart children exist only while the count is 20
 * or lower; resetParts builds them, and the update loop calls it when a part is missing or has
 * drifted more than 10 away. An optional owner, kept as a reference plus a UUID resolved lazily,
 * supplies the team and ally test and narrows which entities are held or struck. Animation state
 * and its countdown live in synced data so the other side can start and stop the two
 * AnimationState objects.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.braviren.entity.BravirenEntity;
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

import net.minecraft.core.registries.Registries;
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
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;

public class ImprisonVineEntity extends Mob implements BravirenEntity, TraceableEntity, OwnableEntity {
    /**
     * Counts updates since spawn on the non-client side; it is saved as "StartTick" and compared
     * against 20 and maxTick throughout.
     */
    private static final EntityDataAccessor<Integer> START_TICK = SynchedEntityData.m_135353_(ImprisonVineEntity.class, EntityDataSerializers.f_135028_);

    public AnimationState startAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();

    /**
     * Holds 0 to stop every animation, 1 for the start animation or 2 for the dead animation;
     * getAnimationState maps names to these ids and m_7350_ acts on them.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(ImprisonVineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown in updates; when it reaches exactly 0 the animation state goes back to 0, and it
     * then rests at -1.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(ImprisonVineEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Non-null only while getStartTick() is 20 or lower.
     */
    private ImprisonVinePart part_1;
    private ImprisonVinePart part_2;

    /**
     * Start-tick limit; a value of 0 is read as 240 by m_8107_.
     */
    public int maxTick = 240;

    /**
     * Cached owner; after loading it stays null until m_269323_ finds the entity by ownerUUID.
     */
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public ImprisonVineEntity(EntityType<? extends ImprisonVineEntity> type, Level world) {
        super(type, world);
        // No owner is set yet at this point, so any team join inside resetParts uses the fallback
        // in m_5647_.
        resetParts();
    }

    public ImprisonVineEntity(Level level, double x, double y, double z, float yRot, LivingEntity pOwner) {
        this(BravirenVillageEntityType.IMPRISON_VINE.get(), level);
        this.setOwner(pOwner);
        // Converts a radian angle to degrees, e.g. π/2 becomes 90.
        this.m_146922_(yRot * (180F / (float)Math.PI));
        this.m_6034_(x, y, z);
    }

    protected void m_8099_() {
    }

    /**
     * Starts from Mob's base builder and sets five fixed values, two of them 0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder attributes = Mob.m_21552_();
        attributes = attributes.m_22268_(Attributes.f_22279_, 0.0D);
        attributes = attributes.m_22268_(Attributes.f_22276_, 40.0D);
        attributes = attributes.m_22268_(Attributes.f_22281_, 8.0D);
        attributes = attributes.m_22268_(Attributes.f_22277_, 0.0D);
        attributes = attributes.m_22268_(Attributes.f_22278_, 1.0D);
        return attributes;
    }

    public void resetParts() {
        // Existing parts are discarded first, so repeated calls never leave more than two.
        this.removeParts();
        // Past tick 20 this method only clears. Because m_8119_ calls it whenever a part is null,
        // each later call just returns with both parts null.
        if (this.getStartTick() > 20) {
            return;
        }

        this.part_1 = new ImprisonVinePart(this, 1.0F, -90F, 0, 0.5F, 2.0F, 1.0F);
        // Parts join the vine's scoreboard team, which m_5647_ takes from the owner when there is
        // one; joining happens only in a ServerLevel.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            PlayerTeam teams = this.m_5647_();
            if (teams != null) {
                serverLevel.m_6188_().m_6546_(this.part_1.m_20149_(), teams);
            }
        }
        this.part_1.m_20359_(this);
        this.part_1.setParent(this);

        // Built like part_1 except that the second angle argument is 90 instead of -90.
        this.part_2 = new ImprisonVinePart(this, 1.0F, 90F, 0, 0.5F, 2.0F, 1.0F);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            PlayerTeam teams = this.m_5647_();
            if (teams != null) {
                serverLevel.m_6188_().m_6546_(this.part_2.m_20149_(), teams);
            }
        }
        this.part_2.m_20359_(this);
        this.part_2.setParent(this);
    }

    public void updateParts() {
        // Runs before the null and distance check in m_8119_, so it works on whatever parts exist
        // at that moment.
        Main.updatePart(this.part_1, this);
        Main.updatePart(this.part_2, this);
    }

    private void removeParts() {
        // The null checks let this run before any parts exist and after the 20-tick cutoff has
        // cleared them.
        if (this.part_1 != null) {
            this.part_1.m_142687_(RemovalReason.DISCARDED);
            this.part_1 = null;
        }

        if (this.part_2 != null) {
            this.part_2.m_142687_(RemovalReason.DISCARDED);
            this.part_2 = null;
        }
    }

    @Override
    public void m_142687_(@NotNull RemovalReason reason) {
        // Parts are discarded together with the vine for every removal reason.
        this.removeParts();
        super.m_142687_(reason);
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11988_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11990_;
    }

    protected float m_6121_() {
        return 5.0F;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public void m_6138_() {
    }

    @Override
    public void m_20256_(Vec3 vec3) {
        // Whatever vector is passed, the stored motion becomes zero, so no motion set through this
        // method moves the vine.
        super.m_20256_(new Vec3(0, 0, 0));
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water is never drownable for the vine; other fluids follow the superclass.
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // Returns the same 0.5 for every pose and size.
        return 0.5F;
    }

    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    @Nullable
    public LivingEntity m_269323_() {
        // The lookup runs only on a ServerLevel and only while no reference is cached. If the
        // entity is not found or is not living, null is returned and the lookup repeats on the
        // next call.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity livingEntity) {
                this.owner = livingEntity;
            }
        }

        return this.owner;
    }

    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        // Keeping the UUID beside the reference lets m_7380_ save the owner and m_269323_ restore
        // it after loading.
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    public void setAnimTick(int animTick) {
        this.f_19804_.m_135381_(ANIM_TICK, animTick);
    }

    public int getAnimTick() {
        return this.f_19804_.m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String input) {
        // Unknown names map to 0, which stops all animations on the other side.
        this.setAnimationState(this.getAnimationState(input));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    /**
     * The match is exact and case-sensitive; because Objects.equals is used, a null name maps to 0
     * without throwing.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "start")) {return 1;}
        else if (Objects.equals(animation, "dead")) {return 2;}
        else {
            return 0;
        }
    }

    /**
     * Builds a new list on each call. stopMostAnimation and stopAllAnimation iterate it, so an
     * added AnimationState must be listed here to be stopped.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.startAnimationState);
        list.add(this.deadAnimationState);

        return list;
    }

    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState animation : this.getAllAnimations()) {
            // The comparison is by reference, so only the passed instance keeps running.
            if (animation != exception) {
                animation.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        for (AnimationState animation : this.getAllAnimations()) {
            animation.m_216973_();
        }
    }

    public void setStartTick(int startTick) {
        this.f_19804_.m_135381_(START_TICK, startTick);
    }

    public int getStartTick() {
        return this.f_19804_.m_135370_(START_TICK);
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // maxTick is saved as well, so a custom lifetime survives reloading.
        compoundTag.m_128405_("StartTick", this.getStartTick());
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
        compoundTag.m_128405_("MaxTick", this.maxTick);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // StartTick is restored before resetParts runs, so a vine saved after tick 20 loads with
        // no parts.
        setStartTick(compoundTag.m_128451_("StartTick"));
        setAnimTick(compoundTag.m_128451_("AnimTick"));
        if (compoundTag.m_128403_("Owner")) {
            // Only the UUID is restored here; m_269323_ resolves the reference when it is first
            // needed.
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
        this.maxTick = compoundTag.m_128451_("MaxTick");
        this.resetParts();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // All three synced values start at 0, so ANIM_STATE begins in the stop-everything state.
        this.m_20088_().m_135372_(START_TICK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // Reacts only where m_5776_() is true; the other side writes ANIM_STATE from m_6518_,
        // m_6153_ and the AnimTick countdown.
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> {
                    this.stopAllAnimation();
                }
                case 1 -> {
                    // Each case starts its animation from f_19797_ and then stops the other one,
                    // so at most one of the two runs at a time.
                    startAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(startAnimationState);
                }
                case 2 -> {
                    deadAnimationState.m_216982_(this.f_19797_);
                    stopMostAnimation(deadAnimationState);
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    public boolean m_7307_(Entity entity) {
        // The owner itself counts as an ally, and so does anything the owner reports as allied.
        if (this.m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (entity == livingentity) {
                return true;
            }
            if (livingentity != null) {
                return livingentity.m_7307_(entity);
            }
        }

        return super.m_7307_(entity);
    }

    /**
     * Returns the owner's team whenever an owner resolves, which is also the team resetParts gives
     * the parts.
     */
    public PlayerTeam m_5647_() {
        LivingEntity livingentity;
        if (this.m_269323_() != null) {
            livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    public void m_8119_() {
        super.m_8119_();
        // Called on every update, not once.
        this.m_6862_(false);
        if (!this.m_9236_().f_46443_) {
            // The JUMP and MOVE goal flags are switched off on every update on the non-client
            // side.
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
        }

        updateParts();
        // Triggers a rebuild when a part is missing or more than 10 from the vine. Once StartTick
        // passes 20 the rebuild only clears, so the parts stay absent.
        if (this.part_1 == null || this.part_2 == null || this.part_1.m_20270_(this) > 10 || this.part_2.m_20270_(this) > 10) {
            this.resetParts();
        }
    }

    public void m_8107_() {
        super.m_8107_();

        if (!this.m_9236_().m_5776_()) {
            // The counter advances only on the non-client side; the other side receives it through
            // START_TICK.
            this.setStartTick(this.getStartTick() + 1);
        }
        if (this.m_5448_() != null) {
            // The target is dropped when m_6084_() is false for it, or when it is a player for
            // whom m_7500_() or m_5833_() is true.
            if (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                this.m_6710_(null);
            }
        }

        if (!this.m_9236_().m_5776_()) {
            // Floors at -1. Starting from 20, it reaches 0 on the 20th call, the state resets
            // once, and it then stays at -1 so the reset is not repeated.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }

        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {this.setAnimationState(0);}

        int trueMaxTick = this.maxTick;
        // For example, maxTick 0 triggers at StartTick 240, while maxTick 100 triggers at 100.
        if (this.maxTick == 0) {trueMaxTick = 240;}

        if (this.getStartTick() >= trueMaxTick) {
            // From the limit onward, 40 is applied through the damage override below on every
            // update, not just once.
            this.m_6469_(this.m_269291_().m_287172_(), 40);
        }

        // At exactly tick 20 the parts are rebuilt fresh; from tick 21 onward resetParts keeps
        // them cleared.
        if (this.getStartTick() == 20) {
            this.resetParts();
        }
        // hold entities caught inside the vine in place
        if (this.m_6084_() && this.getStartTick() > 20) {
            // The two removeIf calls drop entities that AttackFind rules out for the vine or its
            // owner. The loop then repeats those checks alongside the owner, same-owner,
            // other-vine and m_142582_ skips.
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82406_(0.25D));
            list.removeIf(living -> AttackFind.FindCanNotAttack(this, living));
            list.removeIf(living -> this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), living));
            for (LivingEntity living : list) {
                if (living == null) {continue;}
                if (living == this) {continue;}
                if (living == this.m_269323_()) {continue;}
                // With no owner, any ownable entity whose own owner is also null is skipped too,
                // since null equals null here.
                if (living instanceof OwnableEntity ownableEntity) {
                    if (ownableEntity.m_269323_() == this.m_269323_()){
                        continue;
                    }
                }
                if (living instanceof ImprisonVineEntity) {continue;}

                if (AttackFind.FindCanNotAttack(this, living)) {continue;}
                if (this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), living)) {continue;}
                if (!this.m_142582_(living)) {continue;}
                if (this.m_269323_() instanceof CelestialCoilvineEntity mob) {
                    if (living instanceof Mob mobs) {
                        // With a CelestialCoilvineEntity owner, a mob that is not fighting the
                        // owner (or an ally of it) is skipped. The entities after it in the list
                        // are still checked this tick.
                        if (!(mob.m_5448_() == mobs || mobs.m_5448_() == mob || (mobs.m_5448_() != null && mobs.m_5448_().m_7307_(mob)))) {
                            continue;
                        }
                    } else if (living instanceof Player player) {
                        // A player who is not the owner's current target is skipped as well.
                        if (mob.m_5448_() != player) {
                            continue;
                        }
                    }

                }

                // Only entities that pass one of Main's three size checks and are not flagged by
                // isNoSpecialKnockback are moved.
                if (Main.mobSizeSmall(living) || Main.mobSizeMedium(living) || Main.mobSizeLarge(living)) {
                    if (!EntityAndItemFind.isNoSpecialKnockback(living.m_6095_())) {
                        if (!living.m_9236_().m_5776_()) {
                            // Puts the entity at the vine's x and z, at the height from
                            // m_20227_(0.0D), then zeroes its motion, so it is put back on every
                            // update. This only happens where the held entity's level is not
                            // client side.
                            living.m_6021_(this.m_20185_(), this.m_20227_(0.0D), this.m_20189_());
                            living.m_20334_(0.0D, 0.0D, 0.0D);
                        }
                    }
                }
            }
        }
        // Pulses first at StartTick 40, then at 60, 80 and so on; tick 20 is excluded by the > 20
        // check. The search box comes from m_82400_(0.25D), not the m_82406_ box used for holding.
        if (this.getStartTick() % 20 == 0 && this.getStartTick() > 20 && this.m_6084_()) {
            List<LivingEntity> listAttack = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(0.25D));
            listAttack.removeIf(living -> AttackFind.FindCanNotAttack(this, living));
            listAttack.removeIf(living -> this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), living));
            for (LivingEntity living : listAttack) {
                if (living == null) {continue;}
                if (living == this) {continue;}
                if (living == this.m_269323_()) {continue;}
                if (living instanceof OwnableEntity ownableEntity) {
                    if (ownableEntity.m_269323_() == this.m_269323_()){
                        continue;
                    }
                }
                if (living instanceof ImprisonVineEntity) {continue;}

                if (AttackFind.FindCanNotAttack(this, living)) {continue;}
                if (this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), living)) {continue;}
                if (!this.m_142582_(living)) {continue;}
                if (this.m_269323_() instanceof CelestialCoilvineEntity mob) {
                    if (living instanceof Mob mobs) {
                        if (!(mob.m_5448_() == mobs || mobs.m_5448_() == mob || (mobs.m_5448_() != null && mobs.m_5448_().m_7307_(mob)))) {
                            // An unrelated mob or player is skipped; the entities after it
                            // are still hit by this pulse.
                            continue;
                        }
                    } else if (living instanceof Player player) {
                        if (mob.m_5448_() != player) {
                            continue;
                        }
                    }
                }

                // Each hit builds a new damage source of the f_268613_ type, with the vine as the
                // direct entity and the owner, possibly null, as the cause. It then passes that
                // source to AttackFind with the fixed arguments shown.
                AttackFind.attackBegin(this, living);
                DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268613_), this, this.m_269323_());
                AttackFind.attackAfterCustomDamageNoEnchantAbout(this, living, damageSource,1, 1, false, 0);
            }
        }
    }

    public boolean m_6673_(DamageSource damageSource) {
        // The f_268613_ type used by the vine's own pulse is also in this list.
        if (damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_) || damageSource.m_276093_(DamageTypes.f_268613_) || damageSource.m_269533_(DamageTypeTags.f_268549_) || damageSource.m_269533_(DamageTypeTags.f_268581_) || damageSource.m_276093_(DamageTypes.f_268752_) || damageSource.m_276093_(DamageTypes.f_268612_)) {
            return true;
        }
        return super.m_6673_(damageSource);
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float v) {
        // When m_6673_ is true, the amount reaches the superclass without any scaling.
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, v);
        }
        // A source in any of these three tags is doubled first.
        if (damageSource.m_269533_(DamageTypeTags.f_268725_) || damageSource.m_269533_(DamageTypeTags.f_268419_) || damageSource.m_269533_(DamageTypeTags.f_268745_)) {
            v *= 2;
        }
        // A further 1.5x applies to f_268745_ sources, to an arrow whose m_6060_() is true, or to
        // melee damage whose attacker's m_21205_() item carries f_44981_. For example, 4 in
        // f_268745_ becomes 8 and then 12, and a plain arrow hit of 4 becomes 6.
        if (!(damageSource.m_269533_(DamageTypeTags.f_268745_) || (damageSource.m_7640_() != null && damageSource.m_7640_() instanceof AbstractArrow arrow && arrow.m_6060_()) || ((EntityAndItemFind.isMeleeDamage(damageSource) && damageSource.m_7639_() != null && damageSource.m_7639_() instanceof LivingEntity livingEntity && livingEntity.m_21205_().getEnchantmentLevel(Enchantments.f_44981_) > 0)))) {
            // A source in a doubling tag that misses the 1.5x case keeps only its double, e.g. 4
            // becomes 8. Any other source is halved when its attacker is in the box, so a plain 6
            // becomes 3.
            if (!(damageSource.m_269533_(DamageTypeTags.f_268725_) || damageSource.m_269533_(DamageTypeTags.f_268419_) || damageSource.m_269533_(DamageTypeTags.f_268745_))) {
                // attackers standing inside the vine deal half damage
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82406_(0.25D));
                // A living direct entity counts if it is in the box. Otherwise the cause counts
                // only when it is itself the direct entity or there is none.
                if (damageSource.m_7640_() instanceof LivingEntity livingEntity && list.contains(livingEntity) || (damageSource.m_7639_() instanceof LivingEntity living && (damageSource.m_7640_() == living || damageSource.m_7640_() == null) && list.contains(living))) {
                    v *= 0.5;
                }
            }
        }
        else {
            v *= 1.5;
        }

        return super.m_6469_(damageSource, v);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Spawning starts the 20-update start animation on the non-client side.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("start");
        }
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    @Override
    public void m_6153_() {
        // Only the first call, while the counter is still 0 or less, sets the dead animation, so
        // the 20-update countdown is not restarted.
        if (this.f_20919_ <= 0) {
            if (!this.m_9236_().m_5776_()) {
                this.setAnimTick(20);
                this.setAnimationState("dead");
            }
        }
        ++this.f_20919_;
        // The 20th call discards the vine, matching the 20-update AnimTick of the dead animation;
        // the m_213877_ check stops a second removal.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    public @Nullable Entity m_19749_() {
        // Reports the owner, resolving it from the UUID when needed.
        return this.m_269323_();
    }
}
