/*
 * A bomb mob that belongs to a living owner. It counts up a synced tick on each server step and
 * bursts at tick 70, hurting eligible living entities nearby. Once the tick reaches its limit it
 * hurts itself for 200. Spawning sets an animation countdown and state, which the client turns
 * into a playing or stopped AnimationState when the synced value changes. Only the owner's UUID is
 * saved, and m_269323_ looks the owner entity up again on a ServerLevel; that owner decides
 * alliance, team and which targets the burst may hit.
 */
package com.braviren.jerotesvillage.entity.Other.MagicAboutMob;

import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.util.AttackFind;
import com.braviren.jerotesvillage.entity.Boss.Biome.CelestialCoilvineEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class VineheartBombEntity extends Mob implements BravirenEntity, TraceableEntity, OwnableEntity, MagicAbout
{
    /**
     * Raised by one per server step in m_8107_; its value decides when the burst (exactly 70) and
     * the self-damage (maxTick) happen.
     */
    private static final EntityDataAccessor<Integer> START_TICK = SynchedEntityData.m_135353_(VineheartBombEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced animation selector: 0 stops every animation and 1 plays startAnimationState, applied
     * client-side in m_7350_.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(VineheartBombEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown set to 90 at spawn and lowered by one per server step, floored at -1; reaching
     * exactly 0 resets ANIM_STATE to 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(VineheartBombEntity.class, EntityDataSerializers.f_135028_);
    public AnimationState startAnimationState = new AnimationState();
    /**
     * Tick at which the bomb hurts itself; 0, as read from a tag lacking MaxTick, is treated as 80
     * in m_8107_.
     */
    public int maxTick = 80;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;
    /**
     * Multiplied by 0.2 in the burst formula, so the default of 5 gives a factor of 1.
     */
    private int spellLevelDamage = 5;

    public VineheartBombEntity(EntityType<? extends VineheartBombEntity> type, Level level)
    {
        super(type, level);
    }

    /**
     * yRot comes in radians and is stored in degrees, e.g. PI/2 becomes 90, before the position is
     * set.
     */
    public VineheartBombEntity(Level level, double x, double y, double z, float yRot, LivingEntity ownerEntity)
    {
        this(BravirenVillageEntityType.VINEHEART_BOMB.get(), level);
        this.setOwner(ownerEntity);
        this.m_146922_(yRot * (180F / (float)Math.PI));
        this.m_6034_(x, y, z);
    }

    /**
     * Empty override, so nothing from the superclass version runs.
     */
    @Override
    protected void m_8099_()
    {
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_,0);
        builder = builder.m_22268_(Attributes.f_22276_,120);
        builder = builder.m_22268_(Attributes.f_22281_,24);
        builder = builder.m_22268_(Attributes.f_22277_,0);
        builder = builder.m_22268_(Attributes.f_22278_,1);
        return builder;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11988_;
    }
    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11990_;
    }

    @Override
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
    public boolean m_7337_(Entity entity) {
        // Other bombs are never collided with; anything else only while m_6084_() holds.
        if (entity instanceof VineheartBombEntity)
        {
            return false;
        }
        return this.m_6084_();
    }

    @Override
    public boolean m_5829_() {
        return this.m_6084_();
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public void m_6138_() {
    }

    @Override
    public void m_20256_(Vec3 vec3) {
        // Every vector passed in is replaced by zero before reaching the superclass, so movement
        // set through this method cannot move the bomb.
        super.m_20256_(new Vec3(0.0, 0.0, 0.0));
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Forge's water type never drowns the bomb; other fluids defer to the superclass.
        if (type == ForgeMod.WATER_TYPE.get())
        {
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // The same 0.75 for every pose and dimensions.
        return 0.75F;
    }

    @javax.annotation.Nullable
    @Override
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    @javax.annotation.Nullable
    @Override
    public LivingEntity m_269323_() {
        // When only the UUID is known, as after loading, the entity is looked up on a ServerLevel
        // and cached if it is a LivingEntity; elsewhere, or when nothing matches, the result stays
        // null and the lookup is retried next call.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }

        return this.owner;
    }

    public void setOwner(@Nullable LivingEntity livingEntity) {
        // Keeps the reference and UUID in step; null clears both.
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    public void setAnimTick(int i)
    {
        this.m_20088_().m_135381_(ANIM_TICK, i);
    }
    public int getAnimTick()
    {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String animationName)
    {
        // Maps the name through getAnimationState, so any unknown name selects state 0.
        this.setAnimationState(getAnimationState(animationName));
    }

    public void setAnimationState(int animationState)
    {
        this.f_19804_.m_135381_(ANIM_STATE, animationState);
    }

    public int getAnimationState(String animationName)
    {
        // Only "start" yields 1; any other string, null included since Objects.equals accepts it,
        // yields 0.
        if (Objects.equals(animationName, "start"))
        {
            return 1;
        }
        return 0;
    }

    public List<AnimationState> getAllAnimations()
    {
        List<AnimationState> animationStateList = new ArrayList<>();
        animationStateList.add(startAnimationState);
        return animationStateList;
    }

    public void stopMostAnimation(AnimationState exception)
    {
        // Stops every animation except the one passed in, compared by identity.
        for (AnimationState animationState : getAllAnimations())
        {
            if (animationState != exception)
            {
                animationState.m_216973_();
            }
        }
    }

    public void stopAllAnimation()
    {
        for (AnimationState animationState : getAllAnimations())
        {
            animationState.m_216973_();
        }
    }

    public void setStartTick(int i)
    {
        this.m_20088_().m_135381_(START_TICK, i);
    }

    public int getStartTick()
    {
        return this.m_20088_().m_135370_(START_TICK);
    }

    public int getSpellLevel()
    {
        return spellLevelDamage;
    }
    public void setSpellLevelDamage(int spellLevel) {
        this.spellLevelDamage = spellLevel;
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        // Saves the counters, maxTick and, when set, the owner UUID; the owner entity is not
        // stored, so m_269323_ must rebuild it.
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128405_("StartTick", this.getStartTick());
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
        compoundTag.m_128405_("MaxTick",this.maxTick);
    }
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        // A tag missing an int key reads it as 0: no SpellLevelDamage zeroes the burst damage, and
        // no MaxTick falls back to 80. Owner stays unresolved until m_269323_ looks up the UUID.
        super.m_7378_(compoundTag);
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.setStartTick(compoundTag.m_128451_("StartTick"));
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
        this.maxTick = compoundTag.m_128451_("MaxTick");
    }

    @Override
    protected void m_8097_() {
        // Registers the three synced integers, each starting at 0.
        super.m_8097_();
        this.m_20088_().m_135372_(START_TICK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (ANIM_STATE.equals(entityDataAccessor))
        {
            // Reacts only where m_5776_() is true: state 0 stops all animations, state 1 starts
            // startAnimationState at the current tick count and stops the rest, and other values
            // do nothing. The superclass is notified in every case.
            if (this.m_9236_().m_5776_())
            {
                switch (this.f_19804_.m_135370_(ANIM_STATE))
                {
                    case 0 ->
                    {
                        stopAllAnimation();
                    }
                    case 1 ->
                    {
                        startAnimationState.m_216982_(this.f_19797_);
                        stopMostAnimation(startAnimationState);
                    }

                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // Allied with its owner and with whatever the owner counts as allied; with no owner the
        // default rule applies.
        if (this.m_269323_() != null)
        {
            LivingEntity livingentity = this.m_269323_();
            if (entity == livingentity)
            {
                return true;
            }
            if (livingentity != null)
            {
                return livingentity.m_7307_(entity);
            }
        }
        return super.m_7307_(entity);
    }

    @Nullable
    @Override
    public Team m_5647_() {
        LivingEntity livingentity;
        // Reports the owner's team when an owner is known, otherwise the bomb's own.
        if (this.m_269323_() != null && (livingentity = this.m_269323_()) != null) {
            return livingentity.m_5647_();
        } else {
            return super.m_5647_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_6862_(false);
        // Server-side, the JUMP and MOVE goal flags are switched off again on every tick after the
        // normal step.
        if (!this.m_9236_().f_46443_)
        {
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Server-side counters move here: the start tick rises by one and the animation tick falls
        // by one each step.
        if (!this.m_9236_().m_5776_())
        {
            setStartTick(getStartTick() + 1);
        }
        // A target that is no longer alive, or a player for whom m_7500_() or m_5833_() holds, is
        // dropped.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player Playertarget && (Playertarget.m_7500_() || Playertarget.m_5833_())))
        {
            this.m_6710_(null);
        }
        if (!this.m_9236_().m_5776_())
        {
            setAnimTick(Math.max(-1,getAnimTick() - 1));
        }
        // With the countdown of 90 set at spawn, state 0 is sent 90 steps later, which the client
        // turns into stopAllAnimation.
        if (getAnimTick() == 0 && !this.m_9236_().m_5776_())
        {
            setAnimationState(0);
        }

        // Example: with maxTick 80 the self-damage of 200 applies on step 80 and every step after,
        // ten steps after the burst at 70.
        int trueMaxTick = maxTick;
        if (maxTick == 0)
        {
            trueMaxTick = 80;
        }
        if (this.getStartTick() >= trueMaxTick)
        {
            this.m_6469_(this.m_269291_().m_287172_(),200.0F);
        }
        // Detonation: damage nearby entities, reduced by distance
        if (this.m_6084_() && this.getStartTick() == 70)
        {
            // Candidates are living entities inside the bounding box grown by 2.5 on each side,
            // minus those AttackFind rules out for the bomb or, when present, for its owner.
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(2.5));
            list.removeIf(presentTarget -> AttackFind.FindCanNotAttack(this, presentTarget));
            list.removeIf(presentTarget -> this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), presentTarget));
            // Sound and particles play whenever the burst fires, even if nothing is hit.
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, this.m_5720_(), 2.0F, 1.0F);
            if (this.m_9236_() instanceof ServerLevel serverLevel)
            {
                // Forty rounds each spawn one leaf particle and one vanilla particle at a random
                // point around the bomb, with gaussian speeds scaled by 0.02. A new RandomSource
                // is made for each round.
                for(int i = 0; i < 40; ++i) {
                    RandomSource random = RandomSource.m_216327_();
                    double d3 = random.m_188583_() * 0.02;
                    double d4 = random.m_188583_() * 0.02;
                    double d5 = random.m_188583_() * 0.02;
                    float f9 = (float)this.m_20165_((2.0D * random.m_188500_() - 1.0D) * (2.0D + random.m_188500_() * 2.0D));
                    float f10 = (float)this.m_20227_((2.0D * random.m_188500_() - 1.0D) * (1.0D + random.m_188500_() * 2.0D));
                    float f11 = (float)this.m_20246_((2.0D * random.m_188500_() - 1.0D) * (2.0D + random.m_188500_() * 2.0D));
                    serverLevel.m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_LEAF.get(), f9, f10, f11, 0, d3, d4, d5,0.0);
                    serverLevel.m_8767_(ParticleTypes.f_123813_, f9, f10, f11, 0, d3, d4, d5,0.0);
                }
            }
            if (!list.isEmpty())
            {
                for(LivingEntity hurt : list)
                {
                    // Skips the bomb and its owner.
                    if (hurt == null || hurt == this || hurt == this.m_269323_())
                    {
                        continue;
                    }
                    // Skips any ownable whose owner equals this one; with no owner, that also
                    // skips ownables reporting a null owner.
                    if (hurt instanceof OwnableEntity ownableEntity && ownableEntity.m_269323_() == this.m_269323_())
                    {
                        continue;
                    }
                    // Skips other bombs, repeats the AttackFind checks, and requires
                    // m_142582_(hurt) to be true.
                    if (hurt instanceof VineheartBombEntity || AttackFind.FindCanNotAttack(this,hurt) || (this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(),hurt)) || !this.m_142582_(hurt))
                    {
                        continue;
                    }
                    // Under a CelestialCoilvineEntity owner only parties in its fight are hit. A
                    // mob counts if the coilvine targets it, it targets the coilvine, or its
                    // target is allied with the coilvine; a player counts only if the coilvine
                    // targets that player.
                    if (this.m_269323_() instanceof CelestialCoilvineEntity celestialCoilvine)
                    {
                        if (hurt instanceof Mob hurtMob && celestialCoilvine.m_5448_() != hurtMob && hurtMob.m_5448_() != celestialCoilvine && (hurtMob.m_5448_() == null || !hurtMob.m_5448_().m_7307_(celestialCoilvine)))
                        {
                            continue;
                        }
                        if (hurt instanceof Player player && celestialCoilvine.m_5448_() != player)
                        {
                            continue;
                        }
                    }
                    // The damage source also carries the owner when one is known.
                    DamageSource damageSources = AttackFind.findDamageType(this,DamageTypes.f_268565_, this);
                    if (this.m_269323_() != null)
                    {
                        damageSources = AttackFind.findDamageType(this,DamageTypes.f_268565_, this, this.m_269323_());
                    }
                    hurt.f_19802_ = 0;
                    // Example: if m_21233_() returns 120, m_20270_(hurt) is 4 and spellLevelDamage
                    // is 5, damage is 120 / 3 / 4 * 5 * 0.2 = 10. Distances below 1 count as 1, so
                    // the peak here is 40.
                    hurt.m_6469_(damageSources,(this.m_21233_() / 3.0F / Math.max(1.0F,this.m_20270_(hurt)) * spellLevelDamage * 0.2F));
                }
            }
        }

    }

    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // The listed damage types, the tagged group and AttackFind's water check make the bomb
        // immune to those sources.
        if (damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_) || damageSource.m_276093_(DamageTypes.f_268613_) || damageSource.m_269533_(DamageTypeTags.f_268549_) || AttackFind.isWaterDamage(damageSource) || damageSource.m_276093_(DamageTypes.f_268752_) || damageSource.m_276093_(DamageTypes.f_268612_))
        {
            return true;
        }
        return super.m_6673_(damageSource);
    }


    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Immune sources return here and never reach super.m_6469_.
        if (this.m_6673_(pSource))
        {
            return super.m_6673_(pSource);
        }
        // Lightning, cold and fire damage double the amount.
        if (AttackFind.isLightningDamage(pSource) || AttackFind.isColdDamage(pSource) || AttackFind.isFireDamage(pSource))
        {
            pAmount *= 2.0F;
        }
        // An arrow whose m_6060_() is true, or fire damage, then multiplies by 1.5, so fire totals
        // three times: 4 becomes 12.
        if (pSource.m_7640_() != null && pSource.m_7640_() instanceof AbstractArrow arrow && arrow.m_6060_() || AttackFind.isFireDamage(pSource))
        {
            pAmount *= 1.5F;
        }
        else if (AttackFind.isMeleeDamage(pSource) && pSource.m_7639_() instanceof LivingEntity livingEntity)
        {
            // Reached only when the arrow/fire branch did not apply. A melee hit from a living
            // attacker checks the hand AttackFind reports as used, falling back to the off hand,
            // and adds 1.5x if that item has any level of the f_44981_ enchantment.
            ItemStack handItem = livingEntity.m_21205_();
            if (!AttackFind.MeleeDamageFromMainHandNotOffHand(livingEntity))
            {
                handItem = livingEntity.m_21206_();
            }
            if (handItem.getEnchantmentLevel(Enchantments.f_44981_) > 0)
            {
                pAmount *= 1.5F;
            }
        }
        return super.m_6469_(pSource, pAmount);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Server-side spawn setup starts the "start" animation and sets its countdown to 90 steps.
        if (!this.m_9236_().m_5776_())
        {
            setAnimTick(90);
            setAnimationState("start");
        }

        return super.m_6518_(levelAccessor, difficulty, spawnType, spawnGroupData, compoundTag);
    }
    @Override
    public void m_6153_() {
        // Counts one death step, then the server discards the bomb at once if it is not already
        // removed.
        ++this.f_20919_;
        if (!this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }
    @Nullable
    @Override
    public Entity m_19749_() {
        // Returns the same owner as m_269323_, so it is resolved lazily too.
        return this.m_269323_();
    }
}
