/*
 * Models a stationary spike that belongs to an owner. Once its start tick passes 20, it pins
 * eligible creatures in place on each tick, and it strikes them on every 20th tick. It damages
 * itself when its lifetime runs out. The server drives this by writing synced values: a start-tick
 * counter, an animation id and an animation countdown. The client reacts in the synced-data
 * callback by starting one AnimationState and stopping the other two. The owner is held as a
 * cached entity plus a UUID, and the alliance, team and attack filters defer to the owner when one
 * resolves. Custom immunities and damage multipliers apply, and the death sequence plays a stop
 * animation before the entity is discarded.
 */
package com.braviren.jerotesvillage.entity.Other;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.OwnableEntity;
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
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

/**
 * Implements the owner interfaces so that other code can read the owner through either getter;
 * both getters resolve to the same cached owner lookup.
 */
public class ThornSpikeEntity extends Mob implements BravirenEntity, TraceableEntity, OwnableEntity {
    /**
     * Synced count of aiStep calls since spawn. Only the server increments it, and it gates the
     * hold phase (above 20), the strike phase (every 20 ticks) and the lifetime limit.
     */
    private static final EntityDataAccessor<Integer> START_TICK = SynchedEntityData.m_135353_(ThornSpikeEntity.class, EntityDataSerializers.f_135028_);
    public AnimationState startAnimationState = new AnimationState();

    public AnimationState stopAnimationState = new AnimationState();

    public AnimationState attackAnimationState = new AnimationState();

    /**
     * Synced animation id: 0 means none, 1 attack, 2 start and 3 stop, matching getAnimationState
     * and the switch in the data-change callback.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(ThornSpikeEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Synced countdown that resets the animation id to 0 when it reaches zero. aiStep clamps it at
     * -1, so the reset happens only once per countdown.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(ThornSpikeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Lifetime in start ticks. A value of 0, which is also what the saved-data reader yields for
     * an absent key, falls back to 240 in aiStep.
     */
    public int maxTick = 240;

    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public ThornSpikeEntity(EntityType<? extends ThornSpikeEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Convenience constructor for spawning from code. Rotation and position are applied after the
     * owner is stored.
     */
    public ThornSpikeEntity(Level level, double x, double y, double z, float yaw, LivingEntity ownerEntity) {
        this(BravirenVillageEntityType.THORN_SPIKE.get(), level);
        setOwner(ownerEntity);
        // yaw is given in radians
        this.m_146922_(yaw * 57.295776F);
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_8099_() {
    }

    /**
     * Adds five fixed attribute values on top of the standard mob builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0);
        builder = builder.m_22268_(Attributes.f_22276_, 20);
        builder = builder.m_22268_(Attributes.f_22281_, 8);
        builder = builder.m_22268_(Attributes.f_22277_, 0);
        builder = builder.m_22268_(Attributes.f_22278_, 1);
        return builder;
    }


    @Nullable
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11988_;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource damageSourceIn)
    {
        return SoundEvents.f_11990_;
    }
    protected float m_6121_() {
        return 5F;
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
    public void m_6138_() {
    }

    @Override
    public void m_20256_(Vec3 vec3) {
        super.m_20256_(new Vec3(0, vec3.f_82480_, 0));
    }


    @Override
    public boolean canDrownInFluidType(FluidType type) {
        // Water never drowns the spike; every other fluid type uses the default rule.
        if(type == ForgeMod.WATER_TYPE.get()){
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    @Override
    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    @Override
    @Nullable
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
     * Keeps the cached entity and the UUID consistent; passing null clears both.
     */
    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick(){
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Unknown names map to id 0, which stops every animation.
     */
    public void setAnimationState(String input)
    {
        this.setAnimationState(this.getAnimationState(input));
    }

    public void setAnimationState(int id)
    {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    public int getAnimationState(String animation)
    {
        if(Objects.equals(animation, "attack")){
            return 1;
        }

        if(Objects.equals(animation, "start")){
            return 2;
        }

        if(Objects.equals(animation, "stop")){
            return 3;
        }

        return 0;
    }

    public List<AnimationState> getAllAnimations(){
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attackAnimationState);
        list.add(this.startAnimationState);
        list.add(this.stopAnimationState);
        return list;
    }

    /**
     * Stops each of the three animation states except the one passed in, so that only one
     * animation plays at a time.
     */
    public void stopMostAnimation(AnimationState exception)
    {
        for(AnimationState animationState : this.getAllAnimations()){
            if(animationState != exception){
                animationState.m_216973_();
            }
        }
    }

    public void stopAllAnimation()
    {
        for(AnimationState animationState : this.getAllAnimations()){
            animationState.m_216973_();
        }
    }


    public void setStartTick(int startTick) {
        this.m_20088_().m_135381_(START_TICK, startTick);
    }

    public int getStartTick(){
        return this.m_20088_().m_135370_(START_TICK);
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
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
        this.setStartTick(compoundTag.m_128451_("StartTick"));
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }
        this.maxTick = compoundTag.m_128451_("MaxTick");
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
        // Only the client turns id changes into animation playback. Each case starts its state at
        // the current tick count and stops the others; ids other than 0 to 3 are ignored.
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_())
        {
            switch((int)this.f_19804_.m_135370_(ANIM_STATE))
            {
                case 0:
                    this.stopAllAnimation();
                    break;
                case 1:
                    this.attackAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attackAnimationState);
                    break;
                case 2:
                    this.startAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.startAnimationState);
                    break;
                case 3:
                    this.stopAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.stopAnimationState);
                    break;
            }
        }

        super.m_7350_(entityDataAccessor);
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // The owner counts as an ally, and otherwise alliance is whatever the owner reports. Only
        // a spike with no resolvable owner uses its own default rule.
        if(this.m_269323_() != null){
            LivingEntity livingEntity = this.m_269323_();
            if(entity == livingEntity){
                return true;
            }else{
                if(livingEntity != null) {
                    return livingEntity.m_7307_(entity);
                }
            }
        }
        return super.m_7307_(entity);
    }

    @Override
    public Team m_5647_() {
        // Reports the owner's team when an owner resolves, so team-based checks treat the spike
        // like its owner.
        if(this.m_269323_() != null){
            LivingEntity livingEntity = this.m_269323_();
            if(livingEntity != null) {
                return livingEntity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    @Override
    public void m_8119_() {
        // After the normal tick, a boolean state is reset to false. On the server, the jump and
        // move goal flags are disabled so that no goal can make the spike move.
        super.m_8119_();
        this.m_6862_(false);
        if(!this.m_9236_().f_46443_){
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if(!this.m_9236_().m_5776_()) {
            // The start tick advances once per aiStep, only on the server, and reaches the client
            // through synced data.
            this.setStartTick(this.getStartTick() + 1);
        }

        if(this.m_5448_() != null){
            // Drops a target that has died or is a player in creative or spectator mode.
            if(!(this.m_5448_().m_6084_()) || (this.m_5448_() instanceof Player player && (player.m_7500_() || player.m_5833_()))){
                this.m_6710_(null);
            }
        }

        if(!this.m_9236_().m_5776_()) {
            // Counts the animation timer down but not below -1. For example, a value of 8 set by a
            // strike reaches 0 eight calls later and resets the animation id once; after that it
            // stays at -1.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }

        int trueMaxTick = maxTick;
        if(maxTick == 0){
            trueMaxTick = 240;
        }

        // Past the lifetime, the spike hurts itself for 20 on each call until it dies. This check
        // runs on both sides using the synced start tick.
        if(this.getStartTick() >= trueMaxTick){
            this.m_6469_(this.m_269291_().m_287172_(), 20);
        }

        // Ends the spawn animation on the tenth tick, matching the 10-tick countdown set at spawn.
        if(this.getStartTick() == 10){
            this.startAnimationState.m_216973_();
        }

        // hold entities caught inside the spike in place
        if(this.m_6084_() && this.getStartTick() > 20){
            // Entities are gathered from the spike's box widened by 0.15 on each side. This is a
            // smaller box than the 0.25 used for strikes, so the hold can miss creatures that
            // strikes still reach.
            List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(0.15000000596046448D));
            // Filters that cannot attack this entity or its owner remove candidates before the
            // loop; the loop repeats the checks together with the owner and sibling-spike
            // exclusions.
            list.removeIf((livingEntity) -> {
                return AttackFind.FindCanNotAttack(this, livingEntity);
            });
            list.removeIf((livingEntity) -> {
                return this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), livingEntity);
            });
            for(LivingEntity hurt : list){
                if (hurt == null || hurt == this || hurt == this.m_269323_() || (hurt instanceof OwnableEntity ownable && ownable.m_269323_() == this.m_269323_())) {
                    continue;
                }
                if (hurt instanceof ThornSpikeEntity) {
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
                if (!this.m_142582_(hurt)) {
                    continue;
                }
                // Only creatures that fit one of the three size classes, and whose type is not
                // flagged as exempt, are pinned.
                if(!(Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt))){
                    continue;
                }
                if(EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_())){
                    continue;
                }

                if(hurt.m_9236_().m_5776_()){
                    continue;
                }

                // Teleports the victim to the spike's centre at half its height and zeroes its
                // motion. The accompanying effects last only 2 to 5 ticks, so the hold lasts only
                // while this runs on each call. Non-players get two extra effects.
                hurt.m_6021_(this.m_20185_(), this.m_20227_(0.5D), this.m_20189_());
                hurt.m_20334_(0D, 0D, 0D);
                // Effects are credited to the owner, which may be null.
                hurt.m_147207_(new MobEffectInstance(BravirenMobEffects.ENSLAVEMENT.get(), 5, 0), this.m_269323_());
                hurt.m_147207_(new MobEffectInstance(MobEffects.f_19591_, 2, 2, false, false), this.m_269323_());
                if(!(hurt instanceof Player)) {
                    hurt.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 5, 1), this.m_269323_());
                    hurt.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 5, 2), this.m_269323_());
                }
            }
        }

        // Strikes on start ticks 40, 60, 80 and so on. Tick 20 is excluded by the second
        // condition, and a dead spike never strikes.
        if(this.getStartTick() % 20 == 0 && this.getStartTick() > 20 && this.m_6084_()){
            List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(0.25D));
            list.removeIf((livingEntity) -> {
                return AttackFind.FindCanNotAttack(this, livingEntity);
            });
            list.removeIf((livingEntity) -> {
                return this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), livingEntity);
            });
            boolean attacked = false;
            for(LivingEntity hurt : list){
                if (hurt == null || hurt == this || hurt == this.m_269323_() || (hurt instanceof OwnableEntity ownable && ownable.m_269323_() == this.m_269323_())) {
                    continue;
                }
                if (hurt instanceof ThornSpikeEntity) {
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
                if (!this.m_142582_(hurt)) {
                    continue;
                }
                // The attack animation is triggered when any target passes the filters, even if
                // the hit itself deals no damage.
                attacked = true;

                AttackFind.attackBegin(this, hurt);

                // The damage source is direct from the spike and attributed to the owner. A
                // different damage type is chosen when the owner is a player.
                DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), this, this.m_269323_());
                if(this.m_269323_() instanceof Player){
                    damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), this, this.m_269323_());
                }

                boolean damaged = AttackFind.attackAfterCustomDamageNoEnchantAbout(this, hurt, damageSource, 1.0F, 1.0F, false, 0.0F);
                if(damaged){
                    if(!hurt.m_9236_().m_5776_()){
                        // A successful hit adds 60 ticks of bleeding, credited to the spike rather
                        // than to its owner.
                        hurt.m_147207_(new MobEffectInstance(BravirenMobEffects.BLEEDING.get(), 60, 0), this);
                    }
                }
            }

            if(attacked){
                if(!this.m_9236_().m_5776_()){
                    // Plays the attack animation for 8 ticks; the countdown in aiStep then returns
                    // the id to 0.
                    this.setAnimTick(8);
                    this.setAnimationState("attack");
                }
            }
        }
    }

    @Override
    public boolean m_6673_(DamageSource damageSource) {
        // Immune to three specific damage types, to two damage tags and to two further types;
        // everything else falls back to the default rule.
        if(damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_) || damageSource.m_276093_(DamageTypes.f_268613_)){
            return true;
        }

        if(damageSource.m_269533_(DamageTypeTags.f_268549_) || damageSource.m_269533_(DamageTypeTags.f_268581_) || damageSource.m_276093_(DamageTypes.f_268752_) || damageSource.m_276093_(DamageTypes.f_268612_)){
            return true;
        }

        return super.m_6673_(damageSource);
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if(this.m_6673_(damageSource)){
            return super.m_6673_(damageSource);
        }

        // Multipliers stack. A source in both the third ×2 tag and the ×1.5 tag takes ×3, so 4
        // damage becomes 12.
        if(damageSource.m_269533_(DamageTypeTags.f_268725_) || damageSource.m_269533_(DamageTypeTags.f_268419_) || damageSource.m_269533_(DamageTypeTags.f_268745_)){
            amount *= 2;
        }

        // The ×1.5 case also covers a burning arrow, and melee damage whose attacker's main-hand
        // item carries the checked enchantment at any level.
        if(damageSource.m_269533_(DamageTypeTags.f_268745_) || (damageSource.m_7640_() != null && damageSource.m_7640_() instanceof AbstractArrow arrow && arrow.m_6060_()) || (EntityAndItemFind.isMeleeDamage(damageSource) && damageSource.m_7639_() instanceof LivingEntity livingEntity && livingEntity.m_21205_().getEnchantmentLevel(Enchantments.f_44981_) > 0)){
            amount *= 1.5F;
        }

        return super.m_6469_(damageSource, amount);
    }

    @Override
    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        // Refuses the enslavement effect that the spike itself applies to others.
        if(mobEffectInstance.m_19544_() == BravirenMobEffects.ENSLAVEMENT.get()){
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // A spike that goes through spawn finalisation opens with a 10-tick start animation.
        if(!this.m_9236_().m_5776_()){
            this.setAnimTick(10);
            this.setAnimationState("start");
        }
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    @Override
    public void m_6153_() {
        // On the first death tick, the stop animation starts with a 20-tick countdown. The attack
        // animation is stopped on each death tick, and the server discards the entity once the
        // death time reaches 20.
        if(this.f_20919_ <= 0) {
            this.setAnimTick(20);
            this.setAnimationState("stop");
        }
        ++this.f_20919_;
        this.attackAnimationState.m_216973_();
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    @Nullable
    @Override
    public Entity m_19749_() {
        // Reports the same owner as getOwner, so the lazy lookup and its caching apply here too.
        return this.m_269323_();
    }
}
