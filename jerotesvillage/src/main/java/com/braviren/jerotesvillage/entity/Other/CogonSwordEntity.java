/*
 * A stationary sword entity, placed with an owner, counts START_TICK up on the server on each
 * m_8107_ call. While the count is at most 25 it draws a ring of target particles. When the count
 * is exactly 20 it strikes nearby living entities once. From maxTick on (30 when maxTick is 0) it
 * passes 200 damage to its own m_6469_. The owner is kept as a UUID plus a lazily resolved cached
 * entity, and it drives target filtering, ally and team checks, and the attacker in each strike's
 * DamageSource.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Boss.Biome.CelestialCoilvineEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.SimpleParticleType;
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

public class CogonSwordEntity extends Mob implements BravirenEntity, TraceableEntity, OwnableEntity {
    /**
     * Synced counter that only the server advances. Its value sets every phase: particles at 25 or
     * less, the strike at exactly 20, and self-damage at trueMaxTick or more.
     */
    private static final EntityDataAccessor<Integer> START_TICK = SynchedEntityData.m_135353_(CogonSwordEntity.class, EntityDataSerializers.f_135028_);
    public AnimationState startAnimationState = new AnimationState();
    /**
     * 1 means the "start" animation and 0 means none, matching getAnimationState; m_7350_ turns
     * changes into client animation calls.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(CogonSwordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown that m_8107_ lowers by one per server call and clamps at -1; on the call where it
     * reads exactly 0, ANIM_STATE is reset to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(CogonSwordEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Saved under "MaxTick"; m_8107_ treats a value of 0 as 30, so a zero loaded from a tag does
     * not make the sword damage itself on its first call.
     */
    public int maxTick = 30;

    /**
     * Cache only; ownerUUID is what gets saved, and m_269323_ refills this from it.
     */
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;


    public CogonSwordEntity(EntityType<? extends CogonSwordEntity> type, Level world) {
        super(type, world);
    }

    /**
     * yRot is taken in radians and multiplied by 180/π before m_146922_, so π/2 becomes 90; the
     * owner is stored before the position is set.
     */
    public CogonSwordEntity(Level level, double x, double y, double z, float yRot, LivingEntity owner) {
        this(BravirenVillageEntityType.COGON_SWORD.get(), level);
        this.setOwner(owner);
        this.m_146922_(yRot * (180F / (float)Math.PI));
        this.m_6034_(x, y, z);
    }

    protected void m_8099_() {
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, (double) 0);
        builder = builder.m_22268_(Attributes.f_22276_, 100D);
        builder = builder.m_22268_(Attributes.f_22281_, 24D);
        builder = builder.m_22268_(Attributes.f_22277_, 0D);
        builder = builder.m_22268_(Attributes.f_22278_, 1D);
        return builder;
    }
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11988_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11990_;
    }

    @Override
    protected float m_6121_() {
        return 5F;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public void m_6138_() {
    }

    /**
     * Whatever vector is passed in is dropped and a zero vector stored, so outside pushes cannot
     * move the sword from where it was placed.
     */
    @Override
    public void m_20256_(Vec3 vec3) {
        super.m_20256_(new Vec3(0, 0, 0));
    }

    /**
     * Only the water fluid type is exempt; other fluids fall back to the default rule.
     */
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 0.75f;
    }

    @Override
    @javax.annotation.Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    /**
     * Resolves the owner lazily, only on a ServerLevel, only when the cache is empty and a UUID is
     * known. If the lookup finds nothing living, the cache stays null and the lookup repeats on
     * the next call; this is how an owner loaded by m_7378_ (UUID only) gets reconnected.
     */
    @Override
    @javax.annotation.Nullable
    public LivingEntity m_269323_() {
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }

        return this.owner;
    }

    /**
     * Keeps the two owner fields in step; passing null clears both, so the sword then acts
     * ownerless everywhere.
     */
    public void setOwner(@javax.annotation.Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }


    public void setAnimTick(int tick){
        this.f_19804_.m_135381_(ANIM_TICK,tick);
    }

    public int getAnimTick(){
        return this.f_19804_.m_135370_(ANIM_TICK).intValue();
    }

    /**
     * Names other than "start" map to 0, which makes clients stop every animation.
     */
    public void setAnimationState(String animation){
        setAnimationState(this.getAnimationState(animation));
    }

    public void setAnimationState(int id){
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    public int getAnimationState(String animation){
        if (Objects.equals(animation, "start")){
            return 1;
        }
        return 0;
    }

    /**
     * Builds a fresh one-element list on each call; stopMostAnimation and stopAllAnimation only
     * reach states listed here, so a new AnimationState must be added to this list.
     */
    public List<AnimationState> getAllAnimations(){
        List<AnimationState> AnimationStates = new ArrayList<>();
        AnimationStates.add(startAnimationState);
        return AnimationStates;
    }

    public void stopMostAnimation(AnimationState animationState){
        for (AnimationState state : this.getAllAnimations()){
            if (state != animationState){
                state.m_216973_();
            }
        }
    }

    public void stopAllAnimation(){
        for (AnimationState state : this.getAllAnimations()){
            state.m_216973_();
        }
    }

    public void setStartTick(int tick){
        this.f_19804_.m_135381_(START_TICK,tick);
    }

    public int getStartTick(){
        return this.f_19804_.m_135370_(START_TICK).intValue();
    }

    /**
     * ANIM_STATE is not written, only the two counters, the owner UUID when present and maxTick.
     */
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("StartTick", getStartTick());
        compoundTag.m_128405_("AnimTick", getAnimTick());
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
        compoundTag.m_128405_("MaxTick", maxTick);
    }

    /**
     * If the tag has no "Owner", ownerUUID keeps its current value; the owner object itself is
     * left for m_269323_ to resolve later.
     */
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        setStartTick(compoundTag.m_128451_("StartTick"));
        setAnimTick(compoundTag.m_128451_("AnimTick"));
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
        maxTick = compoundTag.m_128451_("MaxTick");
    }

    /**
     * All three synced ints must be registered here with 0 before any get or set on them.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(START_TICK, 0);
        this.f_19804_.m_135372_(ANIM_STATE, 0);
        this.f_19804_.m_135372_(ANIM_TICK, 0);
    }

    /**
     * Reacts only on the client side. State 1 starts the start animation at the current f_19797_
     * and stops every other state; state 0 stops all of them. Super is called in every case.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (ANIM_STATE.equals(entityDataAccessor)) {
            if (this.m_9236_().m_5776_()) {
                switch (this.f_19804_.m_135370_(ANIM_STATE)){
                    case 0:
                        stopAllAnimation();
                        break;
                    case 1:
                        startAnimationState.m_216982_(this.f_19797_);
                        stopMostAnimation(startAnimationState);
                        break;
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    /**
     * Does not call super: it bumps f_20919_ and, on the server, removes the sword as DISCARDED
     * unless it is already removed.
     */
    @Override
    protected void m_6153_() {
        this.f_20919_++;
        if (!this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(RemovalReason.DISCARDED);
        }
    }

    /**
     * The owner itself counts as allied; otherwise the question is handed to the owner's own
     * m_7307_, and without an owner the default rule applies.
     */
    @Override
    public boolean m_7307_(Entity other) {
        if (m_269323_() != null) {
            LivingEntity owner = m_269323_();
            if (other == owner) {
                return true;
            }
            return owner != null ? owner.m_7307_(other) : super.m_7307_(other);
        } else {
            return super.m_7307_(other);
        }
    }

    /**
     * An owned sword reports its owner's team, so team checks treat it like the owner.
     */
    @Override
    public @Nullable PlayerTeam m_5647_() {
        if (m_269323_() != null) {
            LivingEntity owner = m_269323_();
            if (owner != null) {
                return owner.m_5647_();
            }
        }
        return super.m_5647_();
    }

    @Override
    public void m_8119_() {
        // Runs after super on every call; the JUMP and MOVE goal flags are cleared again each time
        // while f_46443_ is false.
        super.m_8119_();
        this.m_6862_(false);
        if (!this.m_9236_().f_46443_) {
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_()) {
            // Only the server advances the counter; clients read it through the synced data.
            this.setStartTick(this.getStartTick() + 1);
        }

        // Drops a target that fails m_6084_, or a player for whom m_7500_ or m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_())))) {
            this.m_6710_(null);
        }

        if (!this.m_9236_().m_5776_()) {
            // Starting from 35 at spawn, this reaches 0 on the 35th call and then stays at -1, so
            // the reset below fires just once.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()){
            this.setAnimationState(0);
        }

        // With the default 30, the strike lands at StartTick 20 and self-damage is applied on
        // every call from 30 on.
        int trueMaxTick = this.maxTick;
        if (this.maxTick == 0){
            trueMaxTick = 30;
        }
        if(this.getStartTick() >= trueMaxTick){
            this.m_6469_(this.m_269291_().m_287172_(), 200);
        }

        // Ring of marker particles showing the strike area while the sword charges
        if (this.getStartTick() <= 25){
            if (this.m_9236_() instanceof ServerLevel serverLevel){
                // Draws 24 angles 15 degrees apart times 4 radii of (mobWidth/2 + 2.5)/4 × j. With
                // j at most 3 the Math.min never applies, and j = 0 puts 24 points at the centre.
                // For a width of 1 the radii are 0, 0.75, 1.5 and 2.25. A point is emitted only if
                // it passes both the 270-degree angle check and the line-of-sight check, at
                // m_20188_ height.
                for(int m = 0; m < 24; ++m) {
                    for(int j = 0; j < 4; ++j) {
                        double d0 = ((Math.PI * 2D) * (double)m / 24.0D);
                        double d2 = Math.min((Main.mobWidth(this) / 2.0F + 2.5F) / 4.0F * j, Main.mobWidth(this) / 2.0F + 2.5F);
                        double d4 = Math.cos(d0) * d2;
                        double d5 = Math.sin(d0) * d2;

                        if (Main.canSeeAngle(this, new Vec3(this.m_20185_() + d4, this.m_20188_(), this.m_20189_() + d5),270D)){
                            if (Main.hasLineOfSightPos(new Vec3(this.m_20185_() + d4, this.m_20188_(), this.m_20189_() + d5), this)) {
                                serverLevel.m_8767_((SimpleParticleType) BravirenVillageParticleTypes.CELESTIAL_COILVINE_TARGET.get(), this.m_20185_() + d4, m_20188_(), this.m_20189_() + d5, 0, 0, 0, 0, 0);
                            }
                        }
                    }
                }
            }
        }

        // The strike itself lands once, on tick 20
        if (this.m_6084_() && this.getStartTick() == 20){
            // Candidates are LivingEntity instances within the m_20191_() box passed through
            // m_82400_(2.5D).
            List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(2.5D));
            entities.removeIf(results -> AttackFind.FindCanNotAttack(this, results));
            if (m_269323_() != null) {
                entities.removeIf(results -> this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), results));
            }
            for (var hurt : entities) {
                // Skips null, the sword itself, the owner, other swords, and any OwnableEntity
                // with the same owner. When the sword has no owner, an OwnableEntity whose own
                // owner is null also matches and is skipped.
                if (!(hurt == null || hurt == this || hurt == this.m_269323_() || (hurt instanceof OwnableEntity ownable && ownable.m_269323_() == this.m_269323_()) || hurt instanceof CogonSwordEntity)) {
                    if (!Main.canSeeAngle(this, hurt.m_20318_(0.5f), 270D)){
                        continue;
                    }
                    if (AttackFind.FindCanNotAttack(this, hurt)) {
                        continue;
                    }
                    if (this.m_269323_() != null) {
                        if (AttackFind.FindCanNotAttack(this.m_269323_(), hurt)) {
                            continue;
                        }
                    }
                    // Checks run cheapest first; a failed m_142582_ check skips only this entity.
                    if (!this.m_142582_(hurt)) {
                        continue;
                    }
                    // When the owner is a CelestialCoilvineEntity, a mob only counts as part of
                    // the fight if it is the owner's target, is targeting the owner, or is
                    // targeting an ally of the owner. A player only counts if it is the owner's
                    // target. Failing either check skips only that entity, so the rest of the
                    // list is still checked on this tick.
                    if (this.m_269323_() instanceof CelestialCoilvineEntity coilvine){
                        if (hurt instanceof Mob hurtMob){
                            if (!(coilvine.m_5448_() == hurtMob || hurtMob.m_5448_() == coilvine || (hurtMob.m_5448_() != null && hurtMob.m_5448_().m_7307_(coilvine)))){
                                continue;
                            }
                        }
                        if (hurt instanceof Player hurtPlayer){
                            if (!(coilvine.m_5448_() == hurtPlayer)){
                                continue;
                            }
                        }
                    }
                    AttackFind.attackBegin(this, hurt);
                    // Damage type f_268566_ is used by default and f_268464_ when the owner is a
                    // Player; the sword is the direct entity and the owner the attacker.
                    DamageSource damageSource = new DamageSource(
                            this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), this, this.m_269323_());
                    if (this.m_269323_() instanceof Player) {
                        damageSource = new DamageSource(
                                this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), this, this.m_269323_());
                    }
                    AttackFind.attackAfterCustomDamageNoEnchantAbout(this, hurt, damageSource, 1f, 1f, false, 0f);
                }
            }
            // Runs once per strike after the loop, even if every candidate was skipped.
            Main.sweepAttack(this);
        }
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    /**
     * Each listed type or tag makes the sword ignore the source; anything else falls back to the
     * default rule.
     */
    @Override
    public boolean m_6673_(DamageSource damageSource) {
        if (damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_) || damageSource.m_276093_(DamageTypes.f_268613_) || damageSource.m_269533_(DamageTypeTags.f_268549_) || damageSource.m_269533_(DamageTypeTags.f_268581_) || damageSource.m_276093_(DamageTypes.f_268752_) || damageSource.m_276093_(DamageTypes.f_268612_)) {
            return true;
        }
        return super.m_6673_(damageSource);
    }

    /**
     * Sources that m_6673_ rejects end here without calling super.m_6469_. Otherwise the
     * multipliers stack. Any of the three tags doubles the damage, and f_268745_ appears in both
     * checks, so such a source takes ×3 (10 becomes 30). A burning arrow (m_6060_), or melee from
     * a holder whose m_21205_ item has f_44981_ above 0, gives ×1.5. The 200 self-damage from
     * m_8107_ passes through here too.
     */
    @Override
    public boolean m_6469_(DamageSource damageSource, float number) {
        if (this.m_6673_(damageSource)){
            return super.m_6673_(damageSource);
        }
        if (damageSource.m_269533_(DamageTypeTags.f_268725_) || damageSource.m_269533_(DamageTypeTags.f_268419_) || damageSource.m_269533_(DamageTypeTags.f_268745_)){
            number *= 2;
        }
        if (damageSource.m_269533_(DamageTypeTags.f_268745_) || (damageSource.m_7640_() != null && damageSource.m_7640_() instanceof AbstractArrow arrow && arrow.m_6060_()) || (EntityAndItemFind.isMeleeDamage(damageSource) && damageSource.m_7639_() instanceof LivingEntity livingEntity && livingEntity.m_21205_().getEnchantmentLevel(Enchantments.f_44981_) > 0)){
            number *= 1.5f;
        }
        return super.m_6469_(damageSource, number);
    }

    /**
     * Only this path sets up the start animation, with a 35-tick countdown; a sword made through
     * the constructor alone keeps ANIM_STATE at 0.
     */
    @Override
    @javax.annotation.Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @javax.annotation.Nullable SpawnGroupData spawnGroupData, @javax.annotation.Nullable CompoundTag compoundTag) {
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(35);
            this.setAnimationState("start");
        }
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    /**
     * Reports the owner, resolved through m_269323_, as this entity's source.
     */
    @Nullable
    public Entity m_19749_() {
        return this.m_269323_();
    }
}
