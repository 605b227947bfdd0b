/*
 * Defines a summoned pod mob that fights in melee for its faction and, when flagged as a bomb,
 * explodes once it reaches the ground. The bomb flag, the animation state and an animation
 * countdown live in synced entity data, so changes made on the server reach clients. The flag and
 * the countdown are also written to and read back from saved NBT. A melee hit on the server starts
 * a 10-step countdown and sets the attack state. The per-update method counts that down and resets
 * the state, and the client-side data hook turns each state value into started or stopped
 * animations.
 */
package com.braviren.jerotesvillage.entity.MagicSummoned.VinePodBomb;

import com.braviren.braviren.goal.BravirenChangeFollowMobOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeFollowOwnerGoal;
import com.braviren.braviren.goal.BravirenHelpAlliesGoal;
import com.braviren.braviren.goal.BravirenHelpSameFactionGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.jerotesvillage.entity.Boss.Biome.CelestialCoilvineEntity;
import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class VinePodBombEntity extends MagicSummonedEntity {
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState idleAnimationState = new AnimationState();

    /**
     * Synced values: IS_BOMB switches the pod into bomb mode and blocks both follow goals,
     * ANIM_STATE holds 0 for no animation or 1 for attack, and ANIM_TICK counts the updates left
     * before the attack state is reset.
     */
    private static final EntityDataAccessor<Boolean> IS_BOMB = SynchedEntityData.m_135353_(VinePodBombEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(VinePodBombEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(VinePodBombEntity.class, EntityDataSerializers.f_135028_);


    public VinePodBombEntity(EntityType<? extends VinePodBombEntity> type, Level world) {
        super(type, world);
        this.m_274367_(1.1F);
    }

    /**
     * Starts from the base set returned by Mob.m_21552_ and overrides six attribute values on it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.32D);
        builder = builder.m_22268_(Attributes.f_22276_, 18D);
        builder = builder.m_22268_(Attributes.f_22281_, 5D);
        builder = builder.m_22268_(Attributes.f_22284_, 4D);
        builder = builder.m_22268_(Attributes.f_22277_, 32D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2F);
        return builder;
    }

    /**
     * Counts as the same faction only for living entities that OtherEntityFactionFind places in
     * the botanize village faction; any non-living entity, and null, gives false.
     */
    public boolean isFactionWith(Entity other) {
        return other instanceof LivingEntity  someEntity && OtherEntityFactionFind.isFactionBotanizeVillage(someEntity);
    }
    public String getFactionTypeName(){
        return "botanize_village";
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Melee attack has the top movement priority. Both follow goals below return false from
        // their start and continue checks while isBomb is true, so a pod in bomb mode stops
        // following its owner.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3D, 5.0F, 1F, true) {
            @Override
            public boolean m_8036_() {
                if (isBomb()){
                    return false;
                }
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                if (isBomb()){
                    return false;
                }
                return super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(3, new BravirenChangeFollowMobOwnerGoal(this, 1.0D) {
            @Override
            public boolean m_8036_() {
                if (isBomb()){
                    return false;
                }
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                if (isBomb()){
                    return false;
                }
                return super.m_8045_();
            }
        });
        // The predicates accept every LivingEntity, so the choice of which ally to help rests
        // entirely with the help goals themselves.
        this.f_21346_.m_25352_(1, new BravirenHelpSameFactionGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(1, new BravirenHelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
            return livingEntity instanceof LivingEntity;
        }));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this) );
        // Players are targeted last, after helping allies and retaliating, and only those that
        // pass m_21674_.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_21674_));
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11988_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_11990_;
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 0.4F;
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
       // Water never drowns the pod; every other fluid falls back to the parent rule.
       if (type == ForgeMod.WATER_TYPE.get()) return false;
        return super.canDrownInFluidType(type);
    }

    public void setBomb(boolean boom) {
        this.m_20088_().m_135381_(IS_BOMB, boom);
    }

    public boolean isBomb() {
        return this.m_20088_().m_135370_(IS_BOMB);
    }

    public void setAnimTick(int boom) {
        this.m_20088_().m_135381_(ANIM_TICK, boom);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * The name is mapped through getAnimationState, so an unknown or null name sets state 0, which
     * makes clients stop all listed animations.
     */
    public void setAnimationState(String input) {
        setAnimationState(getAnimationState(input));
    }

    public void setAnimationState(int input) {
        this.f_19804_.m_135381_(ANIM_STATE, input);
    }

    public int getAnimationState(String input) {
        if (Objects.equals(input, "attack")) return 1;
        else return 0;
    }

    /**
     * Lists only the attack state. idleAnimationState is left out, so stopAllAnimation and
     * stopMostAnimation never stop it; it is started and stopped directly in m_8107_ instead.
     */
    public List<AnimationState> getAllAnimations()
    {
        List<AnimationState> animations = new ArrayList<>();
        animations.add(this.attackAnimationState);
        return animations;
    }

    /**
     * Stops every listed animation except the one passed in; with only the attack state listed,
     * passing it stops nothing.
     */
    public void stopMostAnimation(AnimationState withoutThis)
    {
        List<AnimationState> animations = getAllAnimations();
        for (AnimationState stop : animations) {
            if (stop != withoutThis) {
                stop.m_216973_();
            }
        }
    }

    public void stopAllAnimation()
    {
        List<AnimationState> animations = getAllAnimations();
        for (AnimationState stop : animations) {
            stop.m_216973_();
        }
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("IsBomb", this.isBomb());
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setBomb(compoundTag.m_128471_("IsBomb"));
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
    }

    @Override
    protected void m_8097_() {
        // Registers the starting values of all three synced entries (state 0, countdown 0, not a
        // bomb), which the getters and setters above then read and write.
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(IS_BOMB, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // Only client-side ANIM_STATE changes are acted on. Value 0 stops every listed animation,
        // and value 1 starts the attack animation at the current f_19797_ and stops the others.
        if (ANIM_STATE.equals(entityDataAccessor)) {
            if (this.m_9236_().m_5776_()) {
                switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0 -> {
                        this.stopAllAnimation();
                    }
                    case 1 -> {
                        this.attackAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(attackAnimationState);
                    }
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The server counts ANIM_TICK down but never below -1. Example: a hit sets 10, and ten
        // updates later it reads 0, so the state is reset to 0; the next update makes it -1, where
        // it stays, so the reset happens once rather than on every update.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        // The idle animation plays only while the pod is in bomb mode, passes m_6084_ and is off
        // the ground; in every other case it is stopped.
        if (this.m_6084_() && this.isBomb() && !this.m_20096_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        else {
            this.idleAnimationState.m_216973_();
        }

        // In bomb mode the pod explodes once it touches the ground
        if (this.isBomb() && this.f_19797_ > 3 && this.m_20096_()) {
            // The explosion has power 3 and ExplosionInteraction.NONE, so it breaks no blocks. The
            // f_19797_ > 3 check keeps a pod that is already on the ground from exploding before
            // f_19797_ passes 3.
            this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 3.0F, false, Level.ExplosionInteraction.NONE);
            if (!this.m_9236_().m_5776_()) {
                // Clearing the flag on the server ends bomb mode, so later updates on the ground
                // do not explode again and the follow goals can run again.
                this.setBomb(false);
            }

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // Particles are spawned only through the server level, 0.1 above the pod's
                // position.
                serverLevel.m_8767_(BravirenVillageParticleTypes.CELESTIAL_COILVINE_ATTACK.get(), this.m_20185_(), this.m_20186_() + 0.1f, this.m_20189_(), 0, 0D, 0D, 0D, 0.0D);
            }

        }
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        if (!this.m_9236_().m_5776_()) {
            // On the server, a melee hit sets a 10-update countdown and the attack state. m_8107_
            // later winds the countdown down, and m_7350_ turns the state into the attack
            // animation on clients.
            this.setAnimTick(10);
            this.setAnimationState("attack");
        }
        return super.m_7327_(pEntity);
    }

    @Override
    public boolean m_6673_(DamageSource pSource) {
        // The listed damage tags and types make the pod immune; every other source falls back to
        // the parent check.
        if (pSource.m_269533_(DamageTypeTags.f_268549_) || pSource.m_276093_(DamageTypes.f_268585_) || pSource.m_276093_(DamageTypes.f_268469_) || pSource.m_269533_(DamageTypeTags.f_268581_) || pSource.m_269533_(DamageTypeTags.f_268415_)) {
            return true;
        }
        return super.m_6673_(pSource);
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Damage the pod is immune to skips every multiplier and goes straight to the parent
        // handler.
        if (this.m_6673_(pSource)) return super.m_6469_(pSource, pAmount);
        // Under a CelestialCoilvineEntity owner, the three tags double the damage. The f_268745_
        // tag, an arrow whose m_6060_ is true, or melee from a wielder whose m_21205_ item carries
        // Enchantments.f_44981_ then multiply it by a further 1.5. The two steps stack, so 10
        // damage tagged f_268745_ becomes 10 × 2 × 1.5 = 30.
        if (this.m_269323_() instanceof CelestialCoilvineEntity) {
            if (pSource.m_269533_(DamageTypeTags.f_268725_) || pSource.m_269533_(DamageTypeTags.f_268419_) || pSource.m_269533_(DamageTypeTags.f_268745_)) {
                pAmount *= 2f;
            }
            if (pSource.m_269533_(DamageTypeTags.f_268745_) || pSource.m_7640_() != null && pSource.m_7640_() instanceof AbstractArrow arrow && arrow.m_6060_() || EntityAndItemFind.isMeleeDamage(pSource) && pSource.m_7639_() instanceof LivingEntity livingEntity && livingEntity.m_21205_().getEnchantmentLevel(Enchantments.f_44981_) > 0) {
                pAmount *= 1.5f;
            }
        }
        else if (pSource.m_269533_(DamageTypeTags.f_268725_) || pSource.m_269533_(DamageTypeTags.f_268419_) || pSource.m_269533_(DamageTypeTags.f_268745_)) {
            pAmount *= 1.25f;
        }
        boolean attacked = super.m_6469_(pSource, pAmount);
        return attacked;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

}
