/*
 * Defines a neutral, ownable pathfinding mob whose attribute bonuses, hazard behaviour and damage
 * handling follow world Zsiein infection and affinity values read from WorldEvent. resetAbout is
 * the shared refresh point: spawn setup, loading, attacking, damage that m_6673_ does not ignore,
 * and m_5489_ all call it, so the seven attribute modifiers track the current affinity. Each
 * m_8107_ tick does the rest: it clears fire and frozen state above moderate infection, counts
 * down the synced animation tick, swaps land and water move controls, and ends in followAiStep,
 * which regroups this mob under a nearby VariantZsieinEntity or RigiderEntity leader. Synced
 * entity data holds the animation state and tick, a flag byte and an optional owner UUID, all
 * registered in m_8097_ before any get or set.
 */
package com.braviren.jerotesvillage.entity.Neutral.Zsiein;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenHelpAlliesGoal;
import com.braviren.braviren.goal.BravirenHelpSameFactionGoal;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.jerotesvillage.entity.Boss.Biome.VariantZsieinEntity;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorMachineEntity;
import com.braviren.jerotesvillage.event.WorldEvent;
import com.braviren.jerotesvillage.goal.HighNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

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
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;

public class ZsieinEntity extends PathfinderMob implements NeutralMob, OwnableEntity, BravirenEntity {

    /**
     * Fixed UUIDs let resetAbout remove each modifier by UUID and add it again, so repeated
     * refreshes replace the bonus instead of stacking a new one each time.
     */
    private static final UUID MAX_HEALTH_MODIFIER_UUID = UUID.fromString("9795362f-1129-45a2-b767-392f870c8786");
    private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("99be7f89-39b9-48dc-be3b-4678bc3948ff");
    private static final UUID ATTACK_KNOCKBACK_MODIFIER_UUID = UUID.fromString("571c179d-b456-47cf-bec0-212bf584ae73");
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("753cf7d6-ba0a-4890-9206-5dd0e610d7bc");
    private static final UUID KNOCKBACK_RESISTANCE_MODIFIER_UUID = UUID.fromString("a935133e-e959-4060-817c-01ed0a3bcc35");
    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("1065d154-2ee9-4446-978c-bcfee0d58edc");
    private static final UUID FOLLOW_RANGE_MODIFIER_UUID = UUID.fromString("54e2f555-545c-41be-bb8b-747bb42217f1");
    /**
     * setTame sets or clears only the value-4 bit of this byte and leaves the other bits alone.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(ZsieinEntity.class, EntityDataSerializers.f_135027_);
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID_ID = SynchedEntityData.m_135353_(ZsieinEntity.class, EntityDataSerializers.f_135041_);
    /**
     * A change of this value to 0, seen in m_7350_ when m_5776_ holds, stops every animation.
     */
    protected static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(ZsieinEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Counted down by one per tick on the server in m_8107_ and saved under the key AnimTick.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(ZsieinEntity.class, EntityDataSerializers.f_135028_);
    /**
     * m_8107_ assigns one of these two controls to f_21342_ each tick, depending on whether the
     * eye is in water.
     */
    public MoveControl moveControls = new MoveControl(this);
    public MoveControl moveWaterControls = new SmoothSwimmingMoveControl(this, 85, 10, 0.2F, 1.0F, true);
    /**
     * Built on first use by m_21573_ while m_20069_ holds; it stays null until then, and m_8107_
     * ticks it only once it exists.
     */
    private PathNavigation waterNavigation;

    public ZsieinEntity(EntityType<? extends ZsieinEntity> entityType, Level level) {
        super(entityType, level);
        // reassessTameGoals is empty here, so this call has an effect only if a subclass overrides
        // it.
        this.m_21530_();
        this.reassessTameGoals();
    }

    @Override
    @NotNull
    public PathNavigation m_21573_() {
        // A passenger riding a Mob keeps the default navigation. Otherwise, one amphibious
        // navigation is built once and reused while in water.
        Entity entity = this.m_275832_();
        if (entity instanceof Mob) {
            return super.m_21573_();
        }
        if (this.m_20069_()) {
            if (this.waterNavigation == null) {
                this.waterNavigation = new AmphibiousPathNavigation(this, this.m_9236_());
            }
            return this.waterNavigation;
        }
        return super.m_21573_();
    }

    /**
     * Returns false for anything that is not a LivingEntity, before the faction lookup runs.
     */
    public boolean isFactionWith(Entity entity){
        return entity instanceof LivingEntity livingEntity && OtherEntityFactionFind.isFactionZsiein(livingEntity);
    }

    public String getFactionTypeName(){
        return "zsiein";
    }

    @Override
    protected void m_8099_(){
        // Lower numbers run first: faction and ally help plus retaliation take priority 1, broad
        // player and mob targeting 2, MerorMachine targets and players passing m_21674_ (interval
        // argument 10) 3, and the anger reset 4.
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (entity) -> entity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (entity) -> entity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new HighNearestAttackableTargetGoal<>(this, Player.class, false, (entity)->entity instanceof LivingEntity));
        this.f_21346_.m_25352_(2, new HighNearestAttackableTargetGoal<>(this, Mob.class, false, (entity)->entity instanceof LivingEntity));
        this.f_21346_.m_25352_(3, new HighNearestAttackableTargetGoal<>(this, MerorMachineEntity.class, true, (entity)-> entity instanceof LivingEntity));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    public boolean m_6063_() {
        return false;
    }

    public void m_7601_(BlockState blockState, Vec3 vec3) {
        // Ignores both arguments and calls m_183634_ on every invocation.
        this.m_183634_();
    }

    public boolean m_6785_(double distance) {
        return false;
    }

    /**
     * Empty hook that both the constructor and setTame call.
     */
    protected void reassessTameGoals() {
    }

    /**
     * Sets the tame flag before the owner; for a VariantZsieinEntity both calls return at once, so
     * nothing changes.
     */
    public void tame(Player player) {
        this.setTame(true);
        this.setOwnerUUID(player.m_20148_());
    }

    public boolean canDrownInFluidType(FluidType type) {
        // Only the water fluid type is excluded; every other fluid type falls through to the
        // parent rule.
        if (type == ForgeMod.WATER_TYPE.get()){
            return false;
        }
        return super.canDrownInFluidType(type);
    }

    public void m_7023_(Vec3 vec) {
        // While m_21515_ holds in m_20069_ or m_20077_, motion is scaled by 0.8 after each move,
        // so a speed of 0.5 drops to 0.4, then 0.32; with no m_5448_ target a further 0.005 is
        // subtracted from the vertical motion every tick.
        if (this.m_21515_() && (this.m_20069_() || this.m_20077_())) {
            this.m_19920_(this.m_6113_(), vec);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8D));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(vec);
        }

    }


    /**
     * Above the latent infection level each bonus is rebuilt from the current affinity; below it
     * all seven bonuses are just removed, so the mob keeps only its unmodified values.
     */
    public void resetAbout(Level level){
        if(WorldEvent.ZsieinLatentInfectedAbove(level)){
            double affinity = WorldEvent.ZsieinAffinityGet(level);
            // Removing the old modifier first means the values read next exclude the previous
            // bonus, so the new amount is not compounded on top of it.
            Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22120_(MAX_HEALTH_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22120_(ATTACK_DAMAGE_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22282_)).m_22120_(ATTACK_KNOCKBACK_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22120_(ARMOR_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22277_)).m_22120_(FOLLOW_RANGE_MODIFIER_UUID);
            // For example, with m_22115_ giving 40 max health and affinity 200, the health bonus
            // is 0.001 × 40 × 200 = 8.
            double max_health = Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22115_();
            double attack_damage = Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22115_();
            double attack_knockback = Objects.requireNonNull(this.m_21051_(Attributes.f_22282_)).m_22115_();
            double armor = Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22115_();
            double knockback_resistance = Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22115_();
            double movement_speed = Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22115_();
            double follow_range = Objects.requireNonNull(this.m_21051_(Attributes.f_22277_)).m_22115_();
            Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22118_(new AttributeModifier(MAX_HEALTH_MODIFIER_UUID, "Zsiein max health", 0.001 * max_health * affinity, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22118_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "Zsiein attack damage", 0.001 * attack_damage * affinity, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22282_)).m_22118_(new AttributeModifier(ATTACK_KNOCKBACK_MODIFIER_UUID, "Zsiein attack knockback", 0.001 * attack_knockback * affinity, AttributeModifier.Operation.ADDITION));
            // Armour, speed and follow range use their own factors; speed 0.3 at affinity 200
            // gains 0.00025 × 0.3 × 200 = 0.015.
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "Zsiein armor", 0.0005 * armor * affinity, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22118_(new AttributeModifier(KNOCKBACK_RESISTANCE_MODIFIER_UUID, "Zsiein knockback resistance", 0.001 * knockback_resistance * affinity, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22118_(new AttributeModifier(MOVEMENT_SPEED_MODIFIER_UUID, "Zsiein movement speed", 0.00025 * movement_speed * affinity, AttributeModifier.Operation.ADDITION));
            Objects.requireNonNull(this.m_21051_(Attributes.f_22277_)).m_22118_(new AttributeModifier(FOLLOW_RANGE_MODIFIER_UUID, "Zsiein follow range", 0.003 * follow_range * affinity, AttributeModifier.Operation.ADDITION));
        }
        else {
            Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22120_(MAX_HEALTH_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22120_(ATTACK_DAMAGE_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22282_)).m_22120_(ATTACK_KNOCKBACK_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22120_(ARMOR_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22278_)).m_22120_(KNOCKBACK_RESISTANCE_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22279_)).m_22120_(MOVEMENT_SPEED_MODIFIER_UUID);
            Objects.requireNonNull(this.m_21051_(Attributes.f_22277_)).m_22120_(FOLLOW_RANGE_MODIFIER_UUID);
        }
    }

    // Attack box grows with the world's Zsiein affinity
    protected AABB m_292684_() {
        // For example, affinity 500 gives el = 0.5 + 0.5 = 1.0, added on every side of the box.
        double el = 0.5 + WorldEvent.ZsieinAffinityGet(this.m_9236_()) / 1000D;
        Entity entity = this.m_20202_();
        AABB box;
        // When riding, the horizontal extents cover both this mob's and the vehicle's boxes, while
        // the height comes from this mob alone.
        if (entity != null) {
            AABB vehicleBox = entity.m_20191_();
            AABB ownBox = this.m_20191_();
            box = new AABB(
                    Math.min(ownBox.f_82288_, vehicleBox.f_82288_),
                    ownBox.f_82289_,
                    Math.min(ownBox.f_82290_, vehicleBox.f_82290_),
                    Math.max(ownBox.f_82291_, vehicleBox.f_82291_),
                    ownBox.f_82292_,
                    Math.max(ownBox.f_82293_, vehicleBox.f_82293_));
        } else {
            box = this.m_20191_();
        }

        // sqrt(2.04) − 0.6 is about 0.828 of extra horizontal reach, applied before the affinity
        // term.
        AABB aabb = box.m_82377_(Math.sqrt(2.04F) - 0.6F, 0, Math.sqrt(2.04F) - 0.6F);
        return aabb.m_82377_(el, el, el);
    }

    public boolean m_217066_(LivingEntity entity) {
        // An attack reaches only when the m_292684_ box intersects the target's box, so the reach
        // grows with the same affinity term.
        return (this.m_292684_().m_82381_(entity.m_20191_()));
    }

    @Nullable
    @Override
    public Entity m_5489_(ServerLevel serverLevel) {
        // The modifiers are refreshed against the level passed in before the parent call runs.
        this.resetAbout(serverLevel);
        return super.m_5489_(serverLevel);
    }

    public boolean m_142079_() {
        // This override and the three after it return false whenever moderate infection is
        // reached, whatever the parent would say.
        if(WorldEvent.ZsieinModerateInfectedAbove(this.m_9236_())){
            return false;
        }
        return super.m_142079_();
    }

    public boolean m_203117_() {
        if(WorldEvent.ZsieinModerateInfectedAbove(this.m_9236_())){
            return false;
        }
        return super.m_203117_();
    }

    public boolean m_6060_() {
        if(WorldEvent.ZsieinModerateInfectedAbove(this.m_9236_())){
            return false;
        }
        return super.m_6060_();
    }

    public boolean m_6126_() {
        if(WorldEvent.ZsieinModerateInfectedAbove(this.m_9236_())){
            return false;
        }
        return super.m_6126_();
    }

    public void setOwnerUUID(@Nullable UUID uuid) {
        // Owner and tame state are never written for a VariantZsieinEntity, and m_21805_ below
        // reports null for it.
        if(this instanceof VariantZsieinEntity){
            return;
        }
        this.f_19804_.m_135381_(DATA_OWNER_UUID_ID, Optional.ofNullable(uuid));
    }

    @Nullable
    public UUID m_21805_() {
        if(this instanceof VariantZsieinEntity){
            return null;
        }
        return this.f_19804_.m_135370_(DATA_OWNER_UUID_ID).orElse(null);
    }

    public void setTame(boolean tamed) {
        if(this instanceof VariantZsieinEntity){
            return;
        }
        // Bit arithmetic: b0 = 1 becomes 1 | 4 = 5 when tamed, and 5 & −5 = 1 when untamed, since
        // −5 has only the value-4 bit cleared.
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (tamed) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (b0 | 4));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (b0 & -5));
        }

        this.reassessTameGoals();
    }

    public void setAnimTick(int number) {
        this.m_20088_().m_135381_(ZsieinEntity.ANIM_TICK, number);
    }

    public int getAnimTick() {
        return (this.m_20088_().m_135370_(ZsieinEntity.ANIM_TICK));
    }

    public void setAnimationState(String input) {
        // getAnimationState(String) returns 0 in this class, so this overload always writes state
        // 0 here.
        this.setAnimationState(this.getAnimationState(input));
    }

    public void setAnimationState(int number) {
        this.f_19804_.m_135381_(ANIM_STATE, number);
    }

    public int getAnimationState(String input) {
        return 0;
    }

    public List<AnimationState> getAllAnimations() {
        // A new empty list is returned on each call, so both stop loops below do nothing unless
        // this method is overridden.
        List<AnimationState> animationList = new ArrayList<>();
        return animationList;
    }

    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState animation : this.getAllAnimations()) {
            // The exception is skipped by identity, not by equals.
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

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("AnimTick", this.getAnimTick());
        // AnimTick is written before m_21678_ adds its own entries to the same tag.
        this.m_21678_(tag);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setAnimTick(tag.m_128451_("AnimTick"));
        // resetAbout runs last, after the saved data is read, so the bonuses reflect the current
        // affinity rather than the stored values.
        this.m_147285_(this.m_9236_(), tag);
        this.resetAbout(this.m_9236_());
    }

    protected void m_8097_() {
        super.m_8097_();
        // All four accessors must be defined here before any getter or setter uses them.
        this.m_20088_().m_135372_(ZsieinEntity.ANIM_STATE, 0);
        this.m_20088_().m_135372_(ZsieinEntity.ANIM_TICK, 0);
        this.m_20088_().m_135372_(DATA_FLAGS_ID, (byte) 0);
        this.m_20088_().m_135372_(DATA_OWNER_UUID_ID, Optional.empty());
    }

    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // Only state 0 is handled, and only when m_5776_ holds for the level.
        if (ZsieinEntity.ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ZsieinEntity.ANIM_STATE)) {
                case (0) -> {
                    this.stopAllAnimation();
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    protected void spawnTamingParticles(boolean tamed) {
        ParticleOptions particleoptions = ParticleTypes.f_123750_;
        if (!tamed) {
            particleoptions = ParticleTypes.f_123762_;
        }

        // Seven particles spawn around the body at m_20187_ + 0.5, each with random velocity parts
        // scaled by 0.02.
        for (int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.m_188583_() * 0.02D;
            double d1 = this.f_19796_.m_188583_() * 0.02D;
            double d2 = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(particleoptions,
                    this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D),
                    d0, d1, d2);
        }
    }

    public void m_8107_() {
        super.m_8107_();

        // Above moderate infection, m_20095_ runs every tick and any positive m_146888_ value is
        // reset to 0.
        if(WorldEvent.ZsieinModerateInfectedAbove(this.m_9236_())){
            this.m_20095_();
            if(this.m_146888_() > 0){
                this.m_146917_(0);
            }
        }

        if(!this.m_9236_().f_46443_){
            // m_21666_ receives the level cast to ServerLevel, which is done only inside this
            // branch where f_46443_ is false.
            this.m_21666_((ServerLevel) this.m_9236_(), true);
            if (this.waterNavigation != null && this.m_20069_()) {
                this.waterNavigation.m_7638_();
            }
        }

        // The target is dropped when it fails m_6084_, or when it is a Player for whom m_7500_ or
        // m_5833_ holds.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || this.m_5448_() instanceof Player && (((Player) this.m_5448_()).m_7500_() || ((Player) this.m_5448_()).m_5833_()))) {
            this.m_6710_(null);
        }

        if(!this.m_9236_().m_5776_()){
            // The tick floors at −1, so a count of 3 runs 2, 1, 0, −1 and stays there; the state
            // reset below fires only on the single tick where it equals 0.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_()){
            this.setAnimationState(0);
        }

        // About one tick in 900, and only while f_20919_ is 0, the mob heals 3.
        if(this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0){
            this.m_5634_(3.0F);
        }

        if (this.isEyeInFluidType(ForgeMod.WATER_TYPE.get())){
            this.f_21342_ = this.moveWaterControls;
        }
        else {
            this.f_21342_ = this.moveControls;
        }

        // The leader search runs every tick after movement and state updates.
        this.followAiStep();
    }

    public boolean m_7327_(Entity entity) {
        // The bonuses are refreshed before the parent attack, so damage uses the current affinity.
        this.resetAbout(this.m_9236_());
        return super.m_7327_(entity);
    }

    public boolean m_6673_(DamageSource damageSource) {
        // These listed damage types and the one tag are ignored at every infection level.
        if (damageSource.m_276093_(DamageTypes.f_268585_) || damageSource.m_276093_(DamageTypes.f_268469_) || damageSource.m_276093_(DamageTypes.f_268440_)
                || damageSource.m_269533_(DamageTypeTags.f_268549_) || damageSource.m_276093_(DamageTypes.f_268752_) || damageSource.m_276093_(DamageTypes.f_268612_)
                || damageSource.m_276093_(DamageTypes.f_268493_) || damageSource.m_276093_(DamageTypes.f_268641_) || damageSource.m_276093_(DamageTypes.f_268659_)
                || damageSource.m_276093_(DamageTypes.f_268526_)|| damageSource.m_276093_(DamageTypes.f_268513_)) {
            return true;
        }
        // At moderate infection or above, four more damage tags are ignored as well.
        if(WorldEvent.ZsieinModerateInfectedAbove(this.m_9236_()) && (damageSource.m_269533_(DamageTypeTags.f_268745_) || damageSource.m_269533_(DamageTypeTags.f_268419_) || damageSource.m_269533_(DamageTypeTags.f_268725_) || damageSource.m_269533_(DamageTypeTags.f_268581_))){
            return true;
        }
        return super.m_6673_(damageSource);
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Ignored damage still goes to the parent, skipping the refresh, the faction check and the
        // retargeting below.
        if(this.m_6673_(damageSource)){
            return super.m_6469_(damageSource, amount);
        }
        this.resetAbout(this.m_9236_());
        if(damageSource.m_7639_() instanceof Mob mob){
            // A Zsiein-type mob's hit is refused with false when neither mob is targeting the
            // other; if either one already targets the other, the damage goes through.
            if(OtherEntityFactionFind.isZsiein(mob.m_6095_()) && mob.m_5448_() != this && this.m_5448_() != mob){
                return false;
            }
        }
        // The attacker becomes the target only when there is no current target and
        // AttackFind.FindCanNotAttack allows it.
        if(this.m_5448_() == null && damageSource.m_7639_() instanceof LivingEntity livingEntity && !AttackFind.FindCanNotAttack(this, livingEntity)){
            this.m_6710_(livingEntity);
        }
        return super.m_6469_(damageSource, amount);
    }

    public boolean m_7301_(MobEffectInstance mobEffectInstance) {
        // Four effects make this return false before the parent is consulted.
        if(mobEffectInstance.m_19544_() == MobEffects.f_19614_){
            return false;
        }
        if(mobEffectInstance.m_19544_() == MobEffects.f_19613_){
            return false;
        }
        if(mobEffectInstance.m_19544_() == MobEffects.f_19620_){
            return false;
        }
        if(mobEffectInstance.m_19544_() == BravirenMobEffects.ABACK.get()){
            return false;
        }
        return super.m_7301_(mobEffectInstance);
    }

    public void m_7822_(byte statusByte) {
        // Status 7 spawns the tamed particle type and 6 the other; any other byte goes to the
        // parent.
        if (statusByte == 7) {
            this.spawnTamingParticles(true);
        } else if (statusByte == 6) {
            this.spawnTamingParticles(false);
        } else {
            super.m_7822_(statusByte);
        }

    }

    public boolean m_7307_(Entity entity) {
        if(entity == null){
            return false;
        }
        if(entity == this){
            return true;
        }
        if(super.m_7307_(entity)){
            return true;
        }
        // Same-faction entities count as allied only when neither has an m_5647_ team; if either
        // has a team, this returns false.
        if (entity instanceof LivingEntity livingEntity && EntityFactionFind.isFaction(this, livingEntity)){
            return this.m_5647_() == null && entity.m_5647_() == null;
        }
        return false;
    }

    public boolean m_6779_(LivingEntity livingEntity) {
        // Same-faction entities on the same team, or both with no team, fail this check; teams are
        // compared by reference.
        if(((this.m_5647_() == null && livingEntity.m_5647_() == null) || this.m_5647_() == livingEntity.m_5647_()) && EntityFactionFind.isFaction(this, livingEntity)){
            return false;
        }
        return super.m_6779_(livingEntity);
    }

    public void m_6667_(DamageSource source) {
        // The message is captured before super.m_6667_ runs and is sent to the owner only when
        // f_20890_ holds, the level is not f_46443_, the f_46142_ game rule is on and m_269323_ is
        // a ServerPlayer.
        Component component = this.m_21231_().m_19293_();
        super.m_6667_(source);
        if (this.f_20890_ && !this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_)
                && this.m_269323_() instanceof ServerPlayer serverplayer) {
            serverplayer.m_213846_(component);
        }

    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // resetAbout must run before the health is set, so m_21233_ already includes the affinity
        // bonus and the mob spawns at full raised health.
        this.resetAbout(this.m_9236_());
        this.m_21153_(m_21233_());
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    /**
     * m_6825_ draws the anger time from this range using the entity's own random source.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * This field and persistentAngerTarget are kept in memory only and are not written by m_7380_.
     */
    private int remainingPersistentAngerTime;
    @Nullable
    public ZsieinEntity leader;

    public int m_6784_(){
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time){
        this.remainingPersistentAngerTime = time;
    }

    public void m_6825_(){
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    private UUID persistentAngerTarget;
    @Nullable
    public UUID m_6120_(){
        return persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID processor){
        this.persistentAngerTarget = processor;
    }

    /**
     * Counts this mob plus the followers that called startFollowing on it, so 1 means no
     * followers.
     */
    private int schoolSize = 1;

    public int m_5792_(){
        return this.getMaxSchoolSize();
    }

    public int getMaxSchoolSize() {
        // m_5792_ also returns this cap of 256.
        return 256;
    }

    protected boolean canRandomSwim() {
        return !this.isFollower();
    }

    public boolean isFollower() {
        // A leader that fails m_6084_ no longer makes this mob a follower, even though the field
        // stays set.
        return this.leader != null && this.leader.m_6084_();
    }

    public ZsieinEntity startFollowing(ZsieinEntity zsiei) {
        // Replaces leader without decrementing any earlier leader's count and without checking
        // canBeFollowed.
        this.leader = zsiei;
        zsiei.addFollower();
        return zsiei;
    }

    public void stopFollowing() {
        // The count goes down only if a leader is set; leader is cleared in either case.
        if (this.leader != null) {
            this.leader.removeFollower();
        }
        this.leader = null;
    }

    private void addFollower() {
        this.schoolSize++;
    }

    private void removeFollower() {
        --this.schoolSize;
    }

    public boolean canBeFollowed() {
        // A lone mob with schoolSize 1 cannot be followed through this check, because hasFollowers
        // needs at least 2.
        return this.hasFollowers() && this.schoolSize < this.getMaxSchoolSize();
    }

    // Nearby variant Zsieins, or failing those Rigiders, take over as leader
    public void followAiStep() {
        // About once in 200 ticks, a leader that finds only itself among mobs of its own class
        // within 64 blocks resets its count to 1.
        if (this.hasFollowers() && this.m_9236_().f_46441_.m_188503_(200) == 1) {
            List<?> list = this.m_9236_().m_45976_(this.getClass(), this.m_20191_().m_82377_((double)64.0F, (double)64.0F, (double)64.0F));
            if (list.size() <= 1) {
                this.schoolSize = 1;
            }
        }
        // Variant leaders take priority; the Rigider list is used only when no variant is found
        // within 64 blocks.
        List<VariantZsieinEntity> listVariant = this.m_9236_().m_45976_(VariantZsieinEntity.class, this.m_20191_().m_82377_((double)64.0F, (double)64.0F, (double)64.0F));
        List<RigiderEntity> listRigider = this.m_9236_().m_45976_(RigiderEntity.class, this.m_20191_().m_82377_((double)64.0F, (double)64.0F, (double)64.0F));
        if(!listVariant.isEmpty()){
            if(this.isFollower()){
                // The loop keeps no single choice: each pass overwrites leader, so the last
                // variant in the list ends up as leader, and every variant seen is cleared of its
                // own leader. stopFollowing runs once before the loop, so only the old leader is
                // decremented.
                if(!(this.leader instanceof VariantZsieinEntity)){
                    this.stopFollowing();
                    for(VariantZsieinEntity variantzsieiens : listVariant){
                        // Direct assignment skips addFollower; the chosen leader is counted once
                        // after the loop.
                        this.leader = variantzsieiens;
                        variantzsieiens.leader = null;
                    }
                    if(this.leader != null){
                        this.leader.addFollower();
                    }
                }
            }
            else {
                // A non-follower that is not itself a variant joins the last variant found and
                // then drops its own follower count to 1 if it had followers.
                if(!(this instanceof VariantZsieinEntity)){
                    this.stopFollowing();
                    for(VariantZsieinEntity variantzsieiens : listVariant){
                        this.leader = variantzsieiens;
                        variantzsieiens.leader = null;
                    }
                    if(this.leader != null){
                        this.leader.addFollower();
                    }
                    // Only schoolSize is reset; mobs that were following this one keep it as their
                    // leader.
                    if(this.hasFollowers()){
                        this.schoolSize = 1;
                    }
                }
            }
        }
        else if(!listRigider.isEmpty()){
            if(this.isFollower()){
                // This branch mirrors the variant case but uses RigiderEntity leaders.
                if(!(this.leader instanceof RigiderEntity)){
                    this.stopFollowing();
                    for(RigiderEntity rigiders : listRigider){
                        this.leader = rigiders;
                        rigiders.leader = null;
                    }
                    if(this.leader != null){
                        this.leader.addFollower();
                    }
                }
            }
            else {
                if(!(this instanceof RigiderEntity)){
                    this.stopFollowing();
                    for(RigiderEntity rigiders : listRigider){
                        this.leader = rigiders;
                        rigiders.leader = null;
                    }
                    if(this.leader != null){
                        this.leader.addFollower();
                    }
                    if(this.hasFollowers()){
                        this.schoolSize = 1;
                    }
                }
            }
        }
    }

    public boolean hasFollowers() {
        return this.schoolSize > 1;
    }

    public boolean inRangeOfLeader() {
        if(this.leader != null) {
            // m_20280_ to the leader is compared with 64; with no leader this returns false.
            return this.m_20280_(this.leader) <= (double) 64.0F;
        }
        else{
            return false;
        }
    }

    public void pathToLeader() {
        if (this.isFollower() && this.leader != null) {
            // Paths toward the leader at speed 1.0 only while isFollower holds.
            this.m_21573_().m_5624_(this.leader, (double)1.0F);
        }

    }

    public void addFollowers(Stream<? extends ZsieinEntity> stream) {
        // The limit applies before this mob is filtered out: with schoolSize 250, six entries are
        // taken, and if this mob is among them only five start following.
        stream.limit((long)(this.getMaxSchoolSize() - this.schoolSize)).filter((zsieins) -> {
            return zsieins != this;
        }).forEach((zsient) -> {
            zsient.startFollowing(this);
        });
    }

    /**
     * Random strolling for this mob is blocked while it follows a living leader.
     */
    static class ZsieinRandomStrollGoal extends WaterAvoidingRandomStrollGoal {
        private final ZsieinEntity fish;

        public ZsieinRandomStrollGoal(ZsieinEntity fish, double speed) {
            super(fish, speed);
            this.fish = fish;
        }

        public boolean m_8036_() {
            // canRandomSwim is checked first, so the parent start condition is not evaluated for
            // followers.
            return this.fish.canRandomSwim() && super.m_8036_();
        }
    }
}
