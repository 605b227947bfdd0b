/*
 * Rooted tentacle mob with an optional owner: it keeps only vertical motion, turns off jump and
 * move goal flags on each server tick, and strikes its own target or its owner's target once that
 * entity overlaps its enlarged attack box. An attack goes through m_7327_, which starts a 40-step
 * countdown in meleeTick and broadcasts event 4 so the other side starts the attack animation. The
 * area hit itself happens in trueHurt when that countdown reaches 26. The owner is held both as a
 * live reference and as a UUID; only the UUID is saved, and getOwner turns it back into an entity
 * on demand. When dying it plays a stop animation and is discarded after 20 steps of the f_20919_
 * counter.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.jerotesvillage.entity.in.CanBeIllagerFactionEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class UncleanTentacleEntity extends PathfinderMob implements BravirenVillageEntity, TraceableEntity, CanBeIllagerFactionEntity {
    public AnimationState startAnimationState = new AnimationState();
    public AnimationState stopAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState idleAnimationState = new AnimationState();
    /**
     * Drops by one per m_8107_ call; when it reaches zero while f_20919_ is zero it is reset to 20
     * and the idle animation restarts, so the idle loop replays every 20 calls.
     */
    private int idleTick;
    /**
     * Melee countdown: m_7327_ and event 4 both set it to 40, m_8107_ lowers it by one per call,
     * and a new attack can only start once it is zero or below. It is stored and saved as a
     * double.
     */
    public double meleeTick;

    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public UncleanTentacleEntity(EntityType<UncleanTentacleEntity> type, Level world) {
        super(type, world);
        // The spawn animation starts as soon as the entity is built, keyed to its current tick
        // count.
        this.startAnimationState.m_216977_(this.f_19797_);
    }

    @Override
    protected void m_8099_() {
    }

    public static AttributeSupplier.Builder createAttributes(){
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.0);
        builder = builder.m_22268_(Attributes.f_22276_, 16.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 7.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 0.0);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        return builder;
    }

    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.NECROMANCY_SORCERER_TENTACLE_DEATH;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return BravirenVillageSounds.NECROMANCY_SORCERER_TENTACLE_HURT;
    }

    protected float m_6121_() {
        return 5.0F;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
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
    public boolean m_5829_() {
        return this.m_6084_();
    }

    // Only vertical motion is kept; the tentacle cannot be pushed sideways
    @Override
    public void m_20256_(Vec3 motion) {
        super.m_20256_(new Vec3(0, motion.f_82480_, 0));
    }

    @Override
    public boolean isIllagerFaction(){
        return getOwner() != null && BravirenVillageEntity.isRaider(getOwner());
    }

    @Override
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB axisalignedbb;
        // When m_20202_ returns an entity, the box takes the wider horizontal extent of this
        // entity and that entity but keeps this entity's own vertical bounds.
        if (entity != null) {
            AABB axisalignedbb1 = entity.m_20191_();
            AABB axisalignedbb2 = this.m_20191_();
            axisalignedbb = new AABB(
                    Math.min(axisalignedbb2.f_82288_, axisalignedbb1.f_82288_),
                    axisalignedbb2.f_82289_,
                    Math.min(axisalignedbb2.f_82290_, axisalignedbb1.f_82290_),
                    Math.max(axisalignedbb2.f_82291_, axisalignedbb1.f_82291_),
                    axisalignedbb2.f_82292_,
                    Math.max(axisalignedbb2.f_82293_, axisalignedbb1.f_82293_)
            );
        } else {
            axisalignedbb = this.m_20191_();
        }

        // Widens each horizontal side by sqrt(2.04) minus 0.6, about 1.428 - 0.6 = 0.83, leaving
        // the height unchanged.
        axisalignedbb = axisalignedbb.m_82377_((Math.sqrt(2.04F) - 0.6f), 0, (Math.sqrt(2.04F) - 0.6f));
        // Then grows every side by 1.25, so each horizontal side ends up about 2.08 past the base
        // box and the top and bottom 1.25 past it.
        axisalignedbb = axisalignedbb.m_82377_(1.25, 1.25, 1.25);
        return axisalignedbb;
    }

    @Nullable
    public LivingEntity getOwner() {
        // The lookup runs only on a ServerLevel and only while no live reference is cached; on the
        // client this returns whatever setOwner last stored.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }
        return this.owner;
    }

    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        // Keeps the UUID in step with the reference, so passing null clears both.
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // The Owner key is written only when a UUID is known, which is why loading checks for it
        // first.
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
        compoundTag.m_128405_("IdleTick", this.idleTick);
        compoundTag.m_128347_("MeleeTick", this.meleeTick);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // If the key is absent, ownerUUID keeps its current value instead of being cleared.
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
        this.idleTick = compoundTag.m_128451_("IdleTick");
        this.meleeTick = compoundTag.m_128459_("MeleeTick");
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_6862_(false);
        // Stays rooted: jump and move goals are kept disabled
        if (!m_9236_().f_46443_){
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Five blood particles are spawned on each client-side call.
        if (m_9236_().f_46443_){
            for (int i = 0; i < 5; i++){
                m_9236_().m_7106_(BravirenVillageParticleTypes.UNCLEAN_BLOOD_RAIN.get(), this.m_20208_(0.5), this.m_20186_(), this.m_20262_(0.5), 0, 0, 0);
            }
        }
        if (this.idleTick > 0){
            this.idleTick -= 1;
        }
        if (this.idleTick <= 0 && this.f_20919_ == 0){
            this.idleTick = 20;
            this.idleAnimationState.m_216977_(this.f_19797_);
        }
        // Reads the owner field directly, so an owner known only by UUID after loading is not
        // followed here until getOwner has resolved it.
        if (this.owner instanceof Mob owner && owner.m_5448_() != null){
            this.m_21391_(owner.m_5448_(), 360.0F, 360.0F);
        }
        // Attacks its own target only when the countdown has finished and the target passes the
        // reach, sensing, box-overlap and target-type checks.
        if (this.meleeTick <= 0 && this.m_5448_() != null && m_217066_(this.m_5448_()) && m_21574_().m_148306_(this.m_5448_()) && this.m_292684_().m_82381_(this.m_5448_().m_20191_()) && m_21574_().m_148306_(this.m_5448_()) && this.m_6779_(this.m_5448_()) && this.m_6549_(this.m_5448_().m_6095_())){
            this.m_6674_(InteractionHand.MAIN_HAND);
            this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
            this.m_7327_(this.m_5448_());
        }
        // Same checks for the owner's target. If the first branch already attacked in this call,
        // meleeTick is now 40 and this branch is skipped.
        if (this.meleeTick <= 0 && this.owner instanceof Mob owner && (owner.m_5448_() != null &&
                m_217066_(owner.m_5448_())&& m_217066_(owner.m_5448_()) && m_21574_().m_148306_(owner.m_5448_()) && this.m_292684_().m_82381_(owner.m_5448_().m_20191_()) && m_21574_().m_148306_(owner.m_5448_()) && this.m_6779_(owner.m_5448_()) && this.m_6549_(owner.m_5448_().m_6095_()))){
            this.m_6674_(InteractionHand.MAIN_HAND);
            this.m_21391_(owner.m_5448_(), 360.0F, 360.0F);
            this.m_7327_(owner.m_5448_());
        }
        if (this.meleeTick > 0){
            this.meleeTick -= 1;
        }
        // Worked example: the call that attacks sets 40 and then lowers it to 39, so the value
        // reaches 26 on the 13th later call, and trueHurt runs only then and only while f_20919_
        // is zero.
        if (this.meleeTick == 26 && this.f_20919_ == 0){
            this.trueHurt();
        }
    }

    public boolean trueHurt(){
        if (!this.m_20067_()) {
            this.m_5496_(BravirenVillageSounds.NECROMANCY_SORCERER_TENTACLE_ATTACK, 1.0F, 1.0F);
        }
        // Candidates are the living entities inside the attack box grown by a further 0.75 on
        // every side.
        List<LivingEntity> attackList = this.m_9236_().m_45976_(LivingEntity.class, this.m_292684_().m_82400_(0.75D));
        for (LivingEntity attack : attackList) {
            // A candidate is struck only if it is within 8 blocks (squared distance 64), passes
            // FindCanNotAttack and canSee, and is not a raider mob, unless that raider is
            // targeting this tentacle or being targeted by it.
            if (attack != null && this.m_20280_(attack) <= 64.0D && !BravirenVillageEntity.FindCanNotAttack(this, attack) &&
                    BravirenVillageEntity.canSee(attack, this)
                    && !(attack instanceof Mob raider && (BravirenVillageEntity.isRaider(raider) && (raider.m_5448_() != this && this.m_5448_() != raider)))) {
                BravirenVillageEntity.attackBegin(this, attack);
                BravirenVillageEntity.attackAfter(this, attack, 1.0F, 1.0F, false, 0.0F);
            }
        }
        this.sweepAttack(this);
        // The main-hand item loses one point of durability only when the BRAVIREN_MELEE_CAN_BREAK
        // game rule is on.
        if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_MELEE_CAN_BREAK)){
            this.m_21205_().m_41622_(1, this, player1 -> player1.m_21166_(EquipmentSlot.MAINHAND));
        }
        // Always reports success, whether or not anything was hit.
        return true;
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // Refuses a new attack while the countdown is still running and returns false, so
        // overlapping calls cannot restart it.
        if (this.meleeTick <= 0){
            this.meleeTick = 40;
            // Event 4 lets the receiving side mirror the countdown and start the attack animation.
            this.m_9236_().m_7605_(this, (byte)4);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Seven damage types are rejected outright with false; every other source goes to the
        // parent handling.
        if (source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268612_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268752_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268613_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268585_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268469_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }


    @Override
    public boolean m_7301_(MobEffectInstance mobEffect) {
        // The UNCLEAN_BODY effect is refused; all other effects follow the parent rules.
        if (mobEffect.m_19544_() == BravirenVillageMobEffects.UNCLEAN_BODY.get()){
            return false;
        }
        return super.m_7301_(mobEffect);
    }

    @Override
    public void m_7822_(byte id) {
        if (id == 4){
            // Mirrors m_7327_ on receipt of event 4, so both sides count down from 40 in step.
            this.meleeTick = 40;
            this.attackAnimationState.m_216977_(this.f_19797_);
        }else {
            super.m_7822_(id);
        }
    }

    @Override
    public void m_6153_() {
        // The stop animation starts only on the first call, while the counter is still zero or
        // below.
        if (f_20919_ <= 0) this.stopAnimationState.m_216977_(this.f_19797_);
        this.f_20919_++;
        this.idleAnimationState.m_216973_();
        this.attackAnimationState.m_216973_();
        // Removal happens once the counter reaches 20, only on the server side, and only if the
        // entity has not already been removed.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    @Nullable
    public Entity m_19749_() {
        // Reports the owner as this entity's source, resolving it from the saved UUID when needed.
        return this.getOwner();
    }
}
