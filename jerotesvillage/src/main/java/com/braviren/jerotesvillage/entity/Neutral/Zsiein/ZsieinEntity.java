/*
 * Defines a neutral mob that fights on land and in water and scales its stats from the level-wide
 * Zsiein state that WorldEvent reports. resetAbout swaps a fixed set of attribute modifiers, and
 * it runs on spawn, load, attacking, being hurt and in m_5489_, so stats track the current state.
 * Each m_8107_ call does several things in turn: it swaps navigation and move controls for water,
 * counts down the synced animation tick, and runs followAiStep. followAiStep keeps a school count
 * in schoolSize and moves followers onto a nearby VariantZsieinEntity or RigiderEntity leader.
 * Owner and tame state live in synced data and are ignored for VariantZsieinEntity instances.
 */
package com.braviren.jerotesvillage.entity.Neutral.Zsiein;

import com.braviren.jerotesvillage.entity.Boss.Biome.VariantZsieinEntity;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorMachineEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.FindEntity;
import com.braviren.jerotesvillage.event.WorldEvent;
import com.braviren.jerotesvillage.goal.HelpAlliesGoal;
import com.braviren.jerotesvillage.goal.HelpSameFactionGoal;
import com.braviren.jerotesvillage.goal.HighNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.goal.ZsieinFollowFlockLeaderGoal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class ZsieinEntity extends PathfinderMob implements NeutralMob, OwnableEntity, BravirenVillageEntity, FindEntity {
    /**
     * Fixed UUIDs give each scaling modifier a stable identity, so resetAbout can remove the
     * previous modifier by UUID before adding the new one.
     */
    private static final UUID MAX_HEALTH_MODIFIER_UUID = UUID.fromString("9795362f-1129-45a2-b767-392f870c8786");
    private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("99be7f89-39b9-48dc-be3b-4678bc3948ff");
    private static final UUID ATTACK_KNOCKBACK_MODIFIER_UUID = UUID.fromString("571c179d-b456-47cf-bec0-212bf584ae73");
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("753cf7d6-ba0a-4890-9206-5dd0e610d7bc");
    private static final UUID KNOCKBACK_RESISTANCE_MODIFIER_UUID = UUID.fromString("a935133e-e959-4060-817c-01ed0a3bcc35");
    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("1065d154-2ee9-4446-978c-bcfee0d58edc");
    private static final UUID FOLLOW_RANGE_MODIFIER_UUID = UUID.fromString("54e2f555-545c-41be-bb8b-747bb42217f1");
    /**
     * All four synced keys are registered against ZsieinEntity.class and get their defaults in
     * m_8097_, which must run before any of the getters or setters below read them.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(ZsieinEntity.class, EntityDataSerializers.f_135027_);
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(ZsieinEntity.class, EntityDataSerializers.f_135041_);
    protected static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(ZsieinEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(ZsieinEntity.class, EntityDataSerializers.f_135028_);

    /**
     * reassessTameGoals is empty in this class, so that call only matters where it is overridden.
     */
    public ZsieinEntity(EntityType<? extends ZsieinEntity> entityType, Level level) {
        super(entityType, level);
        this.m_21530_();
        this.reassessTameGoals();
        // Navigation is chosen from the in-water state at creation and rebuilt on load; the flag is
        // not known yet then, so m_8107_ swaps it once the entity is found in water.
        this.f_21344_ = m_6037_(this.m_9236_());
    }

    /**
     * Lower numbers are tried first. Helping allies, the same faction and retaliation share
     * priority 1. Players and any Mob come at 2, MerorMachineEntity targets (with the true flag)
     * at 3, and anger reset at 4. Each predicate accepts any candidate, so the goals' own checks
     * decide.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(5, new ZsieinFollowFlockLeaderGoal(this));
        this.f_21346_.m_25352_(1, new HelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new HighNearestAttackableTargetGoal<>(this, Player.class, false, (livingEntity) -> {
                return livingEntity instanceof LivingEntity;
            }));
        this.f_21346_.m_25352_(2, new HighNearestAttackableTargetGoal<>(this, Mob.class, false, (livingEntity) -> {
                return livingEntity instanceof LivingEntity;
            }));
        this.f_21346_.m_25352_(3, new HighNearestAttackableTargetGoal<>(this, MerorMachineEntity.class,true,(livingEntity) -> {
                    return livingEntity instanceof LivingEntity;
                }));
        f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * These three overrides return false unconditionally, whatever the argument.
     */
    public boolean m_6573_(Player player) {
        return false;
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6785_(double distance) {
        return false;
    }

    protected void reassessTameGoals() {
    }

    /**
     * For a VariantZsieinEntity both setTame and setOwnerUUID are no-ops, so taming such an
     * instance changes nothing.
     */
    public void tame(Player pPlayer) {
        this.setTame(true);
        this.setOwnerUUID(pPlayer.m_20148_());
    }

    /**
     * The choice is made once per call, from m_20069_ at that moment. m_8107_ and m_7378_ call
     * this again to replace the navigation after the state changes.
     */
    protected PathNavigation m_6037_(Level level) {
        if (m_20069_()) {
            return new AmphibiousPathNavigation(this, level);
        }
        return super.m_6037_(level);
    }

    /**
     * Only the Forge water fluid type is exempt from drowning; every other fluid type falls back
     * to the superclass rule.
     */
    public boolean canDrownInFluidType(FluidType type) {
        if (type == ForgeMod.WATER_TYPE.get()) {
            return false;
        } else {
            return super.canDrownInFluidType(type);
        }
    }

    /**
     * The custom path runs only when m_21515_ and m_20069_ both hold; otherwise movement is left
     * entirely to the superclass.
     */
    public void m_7023_(Vec3 travelVector) {
        if (this.m_21515_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Velocity is scaled by 0.8 after each move, so a speed of 0.5 drops to 0.4, then
            // 0.32, unless input keeps feeding it.
            this.m_20256_(this.m_20184_().m_82490_(0.8D));
            if(m_5448_() == null) {
                // Without a target, a small downward nudge of 0.005 per call is added, so an idle
                // entity in water slowly sinks instead of hovering.
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }
    }

    /**
     * When ZsieinLatentInfectedAbove is false the modifiers are only removed, which returns the
     * stats to their unmodified values.
     */
    public void resetAbout(Level level){
        if(WorldEvent.ZsieinLatentInfectedAbove(level)){
            double affinity = WorldEvent.ZsieinAffinityGet(level);
            // All seven modifiers are removed before any value is read, so the values read next
            // exclude the previous bonus and repeated calls replace the bonus rather than
            // compounding it.
            Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22120_(MAX_HEALTH_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22120_(ATTACK_DAMAGE_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22282_)).m_22120_(ATTACK_KNOCKBACK_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22120_(ARMOR_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22277_)).m_22120_(FOLLOW_RANGE_MODIFIER_UUID);
            // Objects.requireNonNull throws if the entity lacks any of these attributes, so every
            // one must be present in its attribute set.
            double max_health = Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22115_();
            double attack_damage = Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22115_();
            double attack_knockback = Objects.requireNonNull(this.m_21051_(Attributes.f_22282_)).m_22115_();
            double armor = Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22115_();
            double knockback_resistance = Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22115_();
            double movement_speed = Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22115_();
            double follow_range = Objects.requireNonNull(this.m_21051_(Attributes.f_22277_)).m_22115_();
            // Bonus = factor × read value × affinity, added flat. For example, a max health of 20
            // with affinity 500 gives 0.001 × 20 × 500 = 10, for 30 in all.
            Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22118_(new AttributeModifier(MAX_HEALTH_MODIFIER_UUID, "Zsiein max health", 0.001 * (max_health) * affinity, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22118_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "Zsiein attack damage", 0.001 * (attack_damage) * affinity, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22282_)).m_22118_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "Zsiein attack knockback", 0.001 * (attack_knockback) * affinity, AttributeModifier.Operation.ADDITION));
            // Armor uses half the common factor, movement speed a quarter and follow range three
            // times. With affinity 500, a follow range of 16 gains 0.003 × 16 × 500 = 24.
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "Zsiein armor", 0.0005 * (armor) * affinity, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22118_(new AttributeModifier(KNOCKBACK_RESISTANCE_MODIFIER_UUID, "Zsiein knockback resistance", 0.001 * (knockback_resistance) * affinity, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22118_(new AttributeModifier(MOVEMENT_SPEED_MODIFIER_UUID, "Zsiein movement speed", 0.00025 * (movement_speed) * affinity, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22277_)).m_22118_(new AttributeModifier(FOLLOW_RANGE_MODIFIER_UUID, "Zsiein follow range", 0.003 * (follow_range) * affinity, AttributeModifier.Operation.ADDITION));
        }else {
            Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22120_(MAX_HEALTH_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22120_(ATTACK_DAMAGE_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22282_)).m_22120_(ATTACK_KNOCKBACK_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22120_(ARMOR_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22277_)).m_22120_(FOLLOW_RANGE_MODIFIER_UUID);
        }
    }

    /**
     * Reach grows with affinity: affinity 0 gives 0.5 and affinity 500 gives 0.5 + 500/1000 = 1.0,
     * added on every axis after the fixed horizontal growth.
     */
    protected AABB getAttackBoundingBox() {
        double reach = 0.5D+ WorldEvent.ZsieinAffinityGet(this.m_9236_())/1000D;
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            // When m_20202_ returns an entity, the box takes the horizontal union of both boxes
            // but keeps only this entity's vertical range.
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        // Math.sqrt(2.04F) − 0.6F is about 1.428 − 0.6 = 0.828, added on X and Z only, before the
        // reach is applied on all three axes.
        AABB aabb1 = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F);
        return aabb1.m_82377_(reach,reach,reach);
    }

    /**
     * A target counts as reachable exactly when its bounding box intersects the affinity-widened
     * attack box.
     */
    public boolean m_217066_(LivingEntity target) {
        return this.getAttackBoundingBox().m_82381_(target.m_20191_());
    }

    /**
     * The modifiers are refreshed against the given level before the superclass handles the call.
     */
    @Nullable
    public Entity m_5489_(ServerLevel level) {
        this.resetAbout(level);
        return super.m_5489_(level);
    }

    /**
     * Each of these four overrides returns false while ZsieinModerateInfectedAbove holds for the
     * current level, and defers to the superclass otherwise. The state is re-read on every call,
     * so it takes effect as soon as it changes.
     */
    @Override
    public boolean m_142079_() {
        if(WorldEvent.ZsieinModerateInfectedAbove(this.m_9236_())){
            return false;
        }else {
            return super.m_142079_();
        }
    }

    @Override
    public boolean m_203117_() {
        if(WorldEvent.ZsieinModerateInfectedAbove(this.m_9236_())){
            return false;
        }else {
            return super.m_203117_();
        }
    }

    @Override
    public boolean m_6060_() {
        if(WorldEvent.ZsieinModerateInfectedAbove(this.m_9236_())){
            return false;
        }else {
            return super.m_6060_();
        }
    }

    @Override
    public boolean m_6126_() {
        if(WorldEvent.ZsieinModerateInfectedAbove(this.m_9236_())){
            return false;
        }else {
            return super.m_6126_();
        }
    }

    /**
     * A null UUID is stored as an empty Optional. For VariantZsieinEntity the call is ignored and
     * nothing is written.
     */
    public void setOwnerUUID(@Nullable UUID uuid) {
        if(this instanceof VariantZsieinEntity){
        }else {
            this.f_19804_.m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(uuid));
        }
    }

    /**
     * VariantZsieinEntity always reports no owner, even if the synced entry holds a value.
     */
    @Nullable
    public UUID m_21805_() {
        if(this instanceof VariantZsieinEntity){
            return null;
        }else {
            return this.f_19804_.m_135370_(DATA_OWNERUUID_ID).orElse(null);
        }
    }

    /** Whether it is tamed: bit 4 of DATA_FLAGS_ID (see setTame). */
    public boolean isTame() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
    }

    /**
     * Only the bit with value 4 is touched. With flags 6, taming keeps 6 (6 | 4), and untaming
     * gives 2 (6 & −5), so other bits survive.
     */
    public void setTame(boolean tame) {
        if(this instanceof VariantZsieinEntity){
        }else {
            byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
            if (tame) {
                this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 | 4));
            } else {
                this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(b0 & -5));
            }
            this.reassessTameGoals();
        }
    }

    /**
     * ANIM_TICK is counted down by one per m_8107_ call on the server, and reaching 0 resets the
     * animation state to 0.
     */
    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK,tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * The name goes through getAnimationState, which in this class maps every name to 0.
     */
    public void setAnimationState(String input) {
        this.setAnimationState(getAnimationState(input));
    }

    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    /**
     * Returns 0 for any input, the same id that m_7350_ treats as stopping all animations.
     */
    public int getAnimationState(String animation){
        return 0;
    }

    /**
     * A fresh empty list is returned, so stopMostAnimation and stopAllAnimation do nothing with
     * this class's own list.
     */
    public List<AnimationState> getAllAnimations(){
        return new ArrayList<>();
    }

    /**
     * The comparison is by reference, so only the exact instance passed in keeps running.
     */
    public void stopMostAnimation(AnimationState exception){
        for(AnimationState animationStates : getAllAnimations()){
            if(animationStates != exception)
                animationStates.m_216973_();
        }
    }

    public void stopAllAnimation(){
        for(AnimationState animationStates : getAllAnimations()){
            animationStates.m_216973_();
        }
    }

    /**
     * Only AnimTick is written explicitly; ANIM_STATE is not saved, and m_8097_ starts it at 0
     * again on load.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        this.m_21678_(compoundTag);
    }

    /**
     * m_7378_ first restores the tag data, then recomputes the attribute modifiers for the current
     * level state. Last, it rebuilds the navigation, whose choice depends on m_20069_.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        setAnimTick(compoundTag.m_128451_("AnimTick"));
        this.m_147285_(this.m_9236_(), compoundTag);
        // Modifiers are recomputed rather than trusted from the save, so a level state that
        // changed while unloaded is applied at once.
        this.resetAbout(this.m_9236_());
        this.f_21344_ = m_6037_(this.m_9236_());
    }

    /**
     * Defaults: animation state and tick 0, no flags set (so untamed), and no owner.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(DATA_FLAGS_ID, (byte) 0);
        this.m_20088_().m_135372_(DATA_OWNERUUID_ID, Optional.empty());
    }

    /**
     * On the client, a change of ANIM_STATE to 0 stops every animation from getAllAnimations
     * before the superclass sees the update.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)){
                case 0 -> stopAllAnimation();
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    /**
     * Seven particles are spawned at random points around the body, 0.5 above m_20187_, each with
     * small random velocities scaled by 0.02.
     */
    protected void spawnTamingParticles(boolean success) {
        ParticleOptions particleoptions = ParticleTypes.f_123750_;
        if (!success) {
            particleoptions = ParticleTypes.f_123762_;
        }
        for(int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.m_188583_() * 0.02D;
            double d1 = this.f_19796_.m_188583_() * 0.02D;
            double d2 = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(particleoptions, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), d0, d1, d2);
        }
    }

    /**
     * Order matters: the animation tick is decremented before the zero check, so a tick of 1
     * becomes 0 and resets the state in the same call.
     */
    public void m_8107_() {
        super.m_8107_();
        // The swap happens only once m_26571_ holds and the navigation is not already amphibious,
        // so it runs at most once per water entry.
        if (this.m_20069_() && !(this.f_21344_ instanceof AmphibiousPathNavigation) && this.f_21344_.m_26571_()) {
            this.f_21344_ = m_6037_(this.m_9236_());
        }
        // While ZsieinModerateInfectedAbove holds, m_20095_ runs every call and any positive
        // m_146888_ value is set back to 0.
        if(WorldEvent.ZsieinModerateInfectedAbove(this.m_9236_())){
            this.m_20095_();
            if(this.m_146888_() > 0){
                this.m_146917_(0);
            }
        }
        // The cast to ServerLevel is valid only because f_46443_ is false here.
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
        if(!this.m_9236_().m_5776_()){
            this.setAnimTick(Math.max(0,this.getAnimTick()-1));
        }
        // The server writes state 0 whenever the tick is at 0, and that change reaches the client
        // through m_7350_.
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()){
            this.setAnimationState(0);
        }
        // nextInt(900) == 1 gives a 1 in 900 chance per call, and only while f_20919_ is 0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }
        // The control is chosen from whether the eye is in water, not from m_20069_, so a partly
        // submerged body still uses the land control.
        if(isEyeInFluidType(ForgeMod.WATER_TYPE.get())){
            this.f_21342_ = this.moveWaterControls;
        }else {
            this.f_21342_ = this.moveControls;
        }
        // followAiStep runs on both sides every call and scans a 64-unit box each time.
        followAiStep();
    }

    /**
     * Stats are refreshed right before the attack resolves, so the damage uses the current
     * affinity.
     */
    public boolean m_7327_(Entity target) {
        this.resetAbout(this.m_9236_());
        return super.m_7327_(target);
    }

    /**
     * Incoming damage first refreshes the stats, then passes three early filters that can return
     * false before the superclass applies damage.
     */
    public boolean m_6469_(DamageSource damagesource, float amount) {
        this.resetAbout(this.m_9236_());
        Entity entity = damagesource.m_7639_();
        // A hit from another Zsiein mob is ignored unless that mob targets this one or this one
        // targets it, so stray blows inside a group do no harm.
        if(entity instanceof Mob mob){
            if(BravirenVillageEntity.isZsiein(mob.m_6095_())){
                if(!(mob.m_5448_() == this) && !(this.m_5448_() == mob)){
                    return false;
                }
            }
        }
        // While the moderate state holds, damage carrying any of these four tags is refused
        // entirely.
        if(WorldEvent.ZsieinModerateInfectedAbove(this.m_9236_())){
            if(damagesource.m_269533_(DamageTypeTags.f_268745_) || damagesource.m_269533_(DamageTypeTags.f_268419_) || damagesource.m_269533_(DamageTypeTags.f_268725_) || damagesource.m_269533_(DamageTypeTags.f_268581_)){
                return false;
            }
        }
        // With no current target, the attacker becomes one unless FindCanNotAttack forbids it.
        // This runs before damage, even if the superclass then rejects the hit.
        if(this.m_5448_() == null){
            if(damagesource.m_7639_() instanceof LivingEntity livingEntity){
                if(!BravirenVillageEntity.FindCanNotAttack(this,livingEntity)){
                    this.m_6710_(livingEntity);
                }
            }
        }
        return super.m_6469_(damagesource, amount);
    }

    /**
     * Status 7 spawns the success particles and 6 the failure ones; every other status goes to the
     * superclass.
     */
    public void m_7822_(byte status) {
        if (status == 7) {
            this.spawnTamingParticles(true);
        } else if (status == 6) {
            this.spawnTamingParticles(false);
        } else {
            super.m_7822_(status);
        }

    }

    /**
     * Two Zsiein types are allies only when neither has an m_5647_ value. Once either has one,
     * only the superclass rule can make them allies.
     */
    @Override
    public boolean m_7307_(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity == this) {
            return true;
        } else if (super.m_7307_(entity)) {
            return true;
        } else {
            if (BravirenVillageEntity.isZsiein(m_6095_()) && BravirenVillageEntity.isZsiein(entity.m_6095_())) {
                return this.m_5647_() == null && entity.m_5647_() == null;
            } else {
                return false;
            }
        }
    }

    /**
     * Targeting is refused only when all four conditions hold: both are Zsiein types, they share
     * an m_5647_ value or both have none, neither this nor an OwnableEntity target has an owner.
     * Otherwise the superclass decides.
     */
    @Override
    public boolean m_6779_(LivingEntity livingEntity) {
        if ((this.m_5647_() == null && livingEntity.m_5647_() == null || this.m_5647_() == livingEntity.m_5647_())
                && (!(livingEntity instanceof OwnableEntity) || ((OwnableEntity)livingEntity).m_269323_() == null)) {
            if (this.m_269323_() == null && BravirenVillageEntity.isZsiein(this.m_6095_()) && BravirenVillageEntity.isZsiein(livingEntity.m_6095_())) {
                return false;
            }
        }

        return super.m_6779_(livingEntity);
    }

    /**
     * The message is captured before calling super, then sent only when f_20890_ is set, on the
     * server, with the game rule on and a ServerPlayer as owner.
     */
    public void m_6667_(DamageSource damageSource) {
        Component component = this.m_21231_().m_19293_();
        super.m_6667_(damageSource);
        if (this.f_20890_ && !this.m_9236_().f_46443_
                && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && this.m_269323_() instanceof ServerPlayer) {
            this.m_269323_().m_213846_(component);
        }
    }

    /**
     * Modifiers are applied first, so the m_21233_ value passed to m_21153_ already includes any
     * max-health bonus.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        this.resetAbout(this.m_9236_());
        this.m_21153_(this.m_21233_());
        return super.m_6518_(worldIn,difficultyIn,reason,spawnDataIn,dataTag);
    }

    /**
     * Anger duration is drawn from this range by m_6825_; the remaining time and target UUID are
     * plain fields, not synced data.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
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

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    /**
     * m_8107_ assigns one of these two controllers to f_21342_ on every call.
     */
    public MoveControl moveControls = new MoveControl(this);
    public MoveControl moveWaterControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 1.0F, true);

    /**
     * The count includes the entity itself, so 1 means no followers and each follower adds one.
     */
    private int schoolSize = 1;

    public int m_5792_() {
        return this.getMaxSchoolSize();
    }

    /**
     * The cap of 256 counts the leader, so at most 255 followers.
     */
    public int getMaxSchoolSize() {
        return 256;
    }

    /**
     * Random swimming is allowed only while there is no living leader to follow.
     */
    protected boolean canRandomSwim() {
        return !this.isFollower();
    }

    public boolean isFollower() {
        return this.leader != null && this.leader.m_6084_();
    }

    /**
     * The leader's count rises here, but this entity's previous leader is not released, so
     * stopFollowing should come first.
     */
    public ZsieinEntity startFollowing(ZsieinEntity pLeader) {
        this.leader = pLeader;
        pLeader.addFollower();
        return pLeader;
    }

    /**
     * The old leader's count is decremented before the reference is dropped, which keeps its
     * schoolSize in step with its followers.
     */
    public void stopFollowing() {
        if (this.leader != null) {
            this.leader.removeFollower();
        }

        this.leader = null;
    }

    private void addFollower() {
        ++this.schoolSize;
    }

    private void removeFollower() {
        --this.schoolSize;
    }

    /**
     * A lone entity (size 1) fails the hasFollowers test, so under this rule only an entity that
     * already leads can be followed.
     */
    public boolean canBeFollowed() {
        return this.hasFollowers() && this.schoolSize < this.getMaxSchoolSize();
    }
    @Nullable
    public ZsieinEntity leader;

    /**
     * A variant nearby takes priority over a rigider. In each branch, a follower switches only if
     * its leader is not already of that kind, and a non-follower joins unless it is that kind
     * itself.
     */
    public void followAiStep() {
        // The box search includes this entity, so a list of size 1 or less means no same-class
        // entities nearby, and the count resets to 1 about once per 200 calls.
        if (this.hasFollowers() && this.m_9236_().f_46441_.m_188503_(200) == 1) {
            List<?> list = this.m_9236_().m_45976_(this.getClass(), this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
            if (list.size() <= 1) {
                this.schoolSize = 1;
            }
        }
        // A nearby variant takes the lead first, otherwise a nearby rigider
        List<VariantZsieinEntity> listVariant = this.m_9236_().m_45976_(VariantZsieinEntity.class, this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
        List<RigiderEntity> listRigider = this.m_9236_().m_45976_(RigiderEntity.class, this.m_20191_().m_82377_(64.0D, 64.0D, 64.0D));
        if(!listVariant.isEmpty()){
            if(this.isFollower()){
                if(!(this.leader instanceof VariantZsieinEntity)){
                    // stopFollowing runs once, before the loop, so only the old leader's
                    // schoolSize is decremented; the chosen leader is counted after the loop.
                    this.stopFollowing();
                    // Each pass overwrites this.leader and clears that variant's own leader, so
                    // every variant in range stops following and the last one in the list leads.
                    for(VariantZsieinEntity variantZsiein : listVariant){
                        this.leader = variantZsiein;
                        variantZsiein.leader = null;
                    }
                    if(this.leader != null) this.leader.addFollower();
                }
            }else {
                if(!(this instanceof VariantZsieinEntity)){
                    this.stopFollowing();
                    for(VariantZsieinEntity variantZsiein : listVariant){
                        this.leader = variantZsiein;
                        variantZsiein.leader = null;
                    }
                    if(this.leader != null) this.leader.addFollower();
                    // An entity that led its own group drops its count to 1 on joining a variant,
                    // even though its former followers still point at it.
                    if(this.hasFollowers()){
                        this.schoolSize = 1;
                    }
                }
            }
        }else {
            // Same handover as the variant branch, using RigiderEntity leaders, and reached only
            // when no variant is in range.
            if(!listRigider.isEmpty()){
                if(this.isFollower()){
                    if(!(this.leader instanceof RigiderEntity)){
                        this.stopFollowing();
                        for(RigiderEntity rigider : listRigider){
                            this.leader = rigider;
                            rigider.leader = null;
                        }
                        if(this.leader != null) this.leader.addFollower();
                    }
                }else {
                    if(!(this instanceof RigiderEntity)){
                        this.stopFollowing();
                        for(RigiderEntity rigider : listRigider){
                            this.leader = rigider;
                            rigider.leader = null;
                        }
                        if(this.leader != null) this.leader.addFollower();
                        if(this.hasFollowers()){
                            this.schoolSize = 1;
                        }
                    }
                }
            }
        }
    }

    /**
     * True once at least one follower has called addFollower.
     */
    public boolean hasFollowers() {
        return this.schoolSize > 1;
    }

    /**
     * Returns false with no leader. Otherwise the m_20280_ value to the leader must be at most
     * 64.0.
     */
    public boolean inRangeOfLeader() {
        if (this.leader != null) {
            return this.m_20280_(this.leader) <= 64.0D;
        } else {
            return false;
        }
    }

    /**
     * Moves toward the leader at speed 1.0 only while it is alive, as isFollower requires.
     */
    public void pathToLeader() {
        if (this.isFollower() && this.leader != null) {
            this.m_21573_().m_5624_(this.leader, 1.0D);
        }

    }

    /**
     * The limit is taken before this entity is filtered out. For example, a schoolSize of 250
     * admits 6 stream items, and if one of them is this entity only 5 join.
     */
    public void addFollowers(Stream<? extends ZsieinEntity> pFollowers) {
        pFollowers.limit((long)(this.getMaxSchoolSize() - this.schoolSize)).filter((follower) -> {
            return follower != this;
        }).forEach((follower) -> {
            follower.startFollowing(this);
        });
    }

    /**
     * Holds a typed reference to the owner so m_8036_ can ask canRandomSwim.
     */
    static class ZsieinRandomStrollGoal extends WaterAvoidingRandomStrollGoal {
        private final ZsieinEntity fish;

        public ZsieinRandomStrollGoal(ZsieinEntity zsieinEntity, double speedModifier) {
            super(zsieinEntity, speedModifier);
            this.fish = zsieinEntity;
        }

        /**
         * Stays idle while following a living leader; otherwise the water-avoiding stroll rules
         * decide.
         */
        public boolean m_8036_() {
            return this.fish.canRandomSwim() && super.m_8036_();
        }
    }
}
