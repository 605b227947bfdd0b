/*
 * A stationary spell mob bound to an owner: a thorn spike that lives for a limited number of
 * steps, pulls valid targets into its centre and damages them at intervals. The server AI step
 * raises a synced age counter and counts down a synced animation timer. The age sets the lifetime,
 * the pull (each step after age 20) and the damage pulse (each 20th step after age 20). The timer
 * resets the synced animation state to none, and clients answer changes in that state by starting
 * one AnimationState and stopping the rest. Targets are filtered against both the spike and its
 * owner, alliance and team come from the owner, and incoming damage is scaled by element.
 */
package com.braviren.jerotesvillage.entity.Other.MagicAboutMob;

import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class ThornSpikeEntity extends Mob implements BravirenEntity, TraceableEntity, OwnableEntity, MagicAbout {

    /**
     * Age counter in AI steps, raised only on the server and synced to clients. It sets the
     * lifetime, when the start animation is cut off, the pull and the damage pulses.
     */
    private static final EntityDataAccessor<Integer> START_TICK = SynchedEntityData.m_135353_(ThornSpikeEntity.class, EntityDataSerializers.f_135028_);
    public AnimationState startAnimationState = new AnimationState();
    public AnimationState stopAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    /**
     * Synced animation code: 0 none, 1 attack, 2 start, 3 stop, as mapped by getAnimationState.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(ThornSpikeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced countdown of steps until ANIM_STATE is reset to 0. It stops at -1.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(ThornSpikeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Lifetime limit in steps. The AI step treats a value of 0 as 240, and 0 is what a tag without
     * MaxTick gives.
     */
    public int maxTick = 240;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;
    /**
     * Input to the pulse damage factor 0.2 + 0.2 per level, so the default 4 gives 1.0. It is
     * saved and restored under SpellLevelDamage.
     */
    private int spellLevelDamage = 4;

    public ThornSpikeEntity(EntityType<? extends ThornSpikeEntity> type, Level world)
    {
        super(type, world);
    }

    public ThornSpikeEntity(Level level, double x, double y, double z, float yRot, LivingEntity livingEntity) {
        this(BravirenVillageEntityType.THORN_SPIKE.get(), level);

        this.setOwner(livingEntity);
        // The yaw arrives in radians and is converted to degrees at 57.295776 per radian, so
        // 1.5708 becomes about 90.
        this.m_146922_(yRot * 57.295776F);
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_8099_() {

    }

    /**
     * Zero movement speed and follow range keep it in place, and 1.0 knockback resistance stops
     * hits from shoving it. The 20 health matches the 20 points of damage that end its lifetime.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22276_, 20.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 8.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
        return builder;
    }

    @Override
    @Nullable
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11988_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource p_32264_) {
        return SoundEvents.f_11990_;
    }

    @Override
    protected float m_6121_() {
        return 5.0F;
    }

    @Override
    public boolean m_6785_(double p_21691_) {
        return false;
    }

    public boolean m_6063_() {
        return false;
    }
    public boolean m_6094_() {
        return false;
    }

    /**
     * Empty body, so the spike does not push the entities it overlaps, including targets held at
     * its centre.
     */
    public void m_6138_() {
        //不推挤其他实体
    }

    @Override
    public void m_20256_(Vec3 p_20115_) {
        //水平方向不会受到速度影响
        super.m_20256_(new Vec3(0, p_20115_.f_82480_, 0));
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        //水中不会窒息
        if(type == ForgeMod.WATER_TYPE.get())
            return false;
        return super.canDrownInFluidType(type);
    }

    @Nullable
    @Override
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    @Nullable
    @Override
    public LivingEntity m_269323_() {
        // The owner is resolved lazily. After loading only the UUID is known, so on the server the
        // entity is looked up by UUID and cached. On clients, or when no living entity with that
        // UUID is found, this returns null.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity livingentity) {
                this.owner = livingentity;
            }
        }

        return this.owner;
    }

    /**
     * Keeps the cached entity and its UUID in step. Passing null clears both.
     */
    public void setOwner(@Nullable LivingEntity p_36931_) {
        this.owner = p_36931_;
        this.ownerUUID = p_36931_ == null ? null : p_36931_.m_20148_();
    }

    public void setAnimTick(int tick) {
        this.m_20088_().m_135381_(ANIM_TICK, tick);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Unknown names map to 0, which stops all animations on clients.
     */
    public void setAnimationState(String s)
    {
        this.setAnimationState(getAnimationState(s));
    }

    public void setAnimationState(int i)
    {
        this.f_19804_.m_135381_(ANIM_STATE, i);
    }

    public int getAnimationState(String s)
    {
        if(Objects.equals(s, "attack"))
        {
            return 1;
        }
        else if(Objects.equals(s, "start"))
        {
            return 2;
        }
        else if(Objects.equals(s, "stop"))
        {
            return 3;
        }
        return 0;
    }

    public List<AnimationState> getAllAnimations()
    {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.attackAnimationState);
        list.add(this.startAnimationState);
        list.add(this.stopAnimationState);
        return list;
    }
    /**
     * Stops every animation except the given one, so that only one plays at a time.
     */
    public void stopMostAnimation(AnimationState p_268297_)
    {
        getAllAnimations().forEach(animationState -> {if(animationState != p_268297_){animationState.m_216973_();}});
    }
    public void stopAllAnimation()
    {
        getAllAnimations().forEach(AnimationState::m_216973_);
    }

    public void setStartTick(int tick) {
        this.m_20088_().m_135381_(START_TICK, tick);
    }

    public int getStartTick() {
        return this.m_20088_().m_135370_(START_TICK);
    }

    public int getSpellLevel() {
        return spellLevelDamage;
    }
    public void setSpellLevelDamage(int level) {
        spellLevelDamage = level;
    }
    /**
     * Only the owner's UUID is saved. The entity itself is found again through the owner getter
     * after loading.
     */
    public void m_7380_(CompoundTag p_21484_) {
        super.m_7380_(p_21484_);
        p_21484_.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        p_21484_.m_128405_("StartTick", this.getStartTick());
        p_21484_.m_128405_("AnimTick", this.getAnimTick());
        if (this.ownerUUID != null) {
            p_21484_.m_128362_("Owner", this.ownerUUID);
        }
        p_21484_.m_128405_("MaxTick", maxTick);

    }

    /**
     * Missing keys read as 0. A missing MaxTick is later treated as 240, and a missing
     * SpellLevelDamage gives a damage factor of 0.2 + 0 × 0.2 = 0.2.
     */
    public void m_7378_(CompoundTag p_21450_) {
        super.m_7378_(p_21450_);
        this.spellLevelDamage = p_21450_.m_128451_("SpellLevelDamage");
        this.setStartTick(p_21450_.m_128451_("StartTick"));
        this.setAnimTick(p_21450_.m_128451_("AnimTick"));
        //AnimTick与StartTick是独立的

        if (p_21450_.m_128403_("Owner")) {
            this.ownerUUID = p_21450_.m_128342_("Owner");
        }

        this.maxTick = p_21450_.m_128451_("MaxTick");


    }

    protected void m_8097_() {
        super.m_8097_();
        // All three synced values start at 0: age 0, no animation, and an expired countdown.
        this.m_20088_().m_135372_(START_TICK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
    }

    /**
     * Runs on both sides when synced data changes, but only the client acts. It starts the
     * matching animation from the entity's current tick count and stops the others.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (ANIM_STATE.equals(key)) {
            if(this.m_9236_().m_5776_()) {
                switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0 -> this.stopAllAnimation();
                    case 1 -> {
                        this.attackAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attackAnimationState);
                    }
                    case 2 -> {
                        this.startAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.startAnimationState);
                    }
                    case 3 -> {
                        this.stopAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.stopAnimationState);
                    }
                }
            }
        }

        super.m_7350_(key);
    }

    /**
     * The owner counts as an ally, and beyond that alliance is whatever the owner reports. With no
     * owner the default rule applies.
     */
    public boolean m_7307_(Entity entity) {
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
     * Reports the owner's team when an owner can be resolved.
     */
    public Team m_5647_() {
        if (this.m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    /**
     * Each tick, jumping is switched off and, on the server, the jump and move goal flags are
     * disabled, so goals cannot make the spike walk or jump.
     */
    public void m_8119_() {
        super.m_8119_();
        this.m_6862_(false);//不能跳跃
        if (!this.m_9236_().f_46443_) {
            this.f_21345_.m_25360_(Goal.Flag.JUMP, false);
            this.f_21345_.m_25360_(Goal.Flag.MOVE, false);
        }

    }

    public void m_8107_() {
        super.m_8107_();

        if (!this.m_9236_().m_5776_()) {
            this.setStartTick(getStartTick() + 1);
        }

        // Drops a target that is dead, or that is a creative or spectator player.
        if (this.m_5448_() != null) {
            if (!this.m_5448_().m_6084_()) {
                this.m_6710_(null);
            }

            if (this.m_5448_() instanceof Player) {
                Player player = (Player)this.m_5448_();
                if (player.m_7500_() || player.m_5833_()) {
                    this.m_6710_(null);
                }
            }
        }
        if (!this.m_9236_().m_5776_()) {
            // The countdown stops at -1, so the reset below fires only on the one step where it
            // reaches 0. After an attack sets it to 8, the reset fires on the eighth step.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_())
        {
            this.setAnimationState(0);//状态重置为无
        }
        // A stored limit of 0 falls back to 240 steps.
        int getMaxTick = maxTick;
        if(this.maxTick == 0)
        {
            getMaxTick = 240;
        }
        if (this.getStartTick() >= getMaxTick) {//存在时间到达上限后消失
            // Ends the lifetime with 20 points of damage, the same as the default maximum health
            // from createAttributes.
            this.m_6469_(this.m_269291_().m_287172_(), 20.0F);
        }
        // The spawn animation came with a 10-step countdown, and at age 10 its AnimationState is
        // also stopped locally.
        if(this.getStartTick() == 10)
        {
            this.startAnimationState.m_216973_();
        }
        // After age 20, on every step, each valid target inside the bounding box grown by 0.15 per
        // side is held at the spike: it is teleported to the spike's x, mid-height y and z, its
        // velocity is cleared, and it is given short effects.
        if(this.m_6084_() && this.getStartTick() > 20)
        {
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(0.15F));
            // Both filters run here, and the loop runs them again. The loop also skips the owner,
            // entities whose owner equals the spike's owner (with no owner, this includes ownable
            // entities that report none), other spikes and targets out of line of sight.
            list.removeIf(n -> AttackFind.FindCanNotAttack(this, n));
            list.removeIf(n -> this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), n));
            if(!list.isEmpty())
            {
                for(LivingEntity hurt : list)
                {
                    if(hurt == null || hurt == this || hurt ==  m_269323_())
                    {
                        continue;
                    }

                    if (hurt instanceof OwnableEntity ownable && ownable.m_269323_() == this.m_269323_()) {
                        continue;
                    }
                    if(hurt instanceof ThornSpikeEntity || AttackFind.FindCanNotAttack(this, hurt) || (this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), hurt)) || !this.m_142582_(hurt))
                    {
                        continue;
                    }
                    // Only small, medium or large mobs without the special knockback exemption are
                    // moved, and only on the server.
                    if((Main.mobSizeSmall(hurt) || Main.mobSizeMedium(hurt) || Main.mobSizeLarge(hurt)) && !EntityAndItemFind.isNoSpecialKnockback(hurt.m_6095_()) && !hurt.m_9236_().m_5776_()) {
                        hurt.m_6021_(this.m_20185_(), this.m_20227_(0.5), this.m_20189_());
                        hurt.m_20334_(0, 0, 0);
                        // The effects last 2 to 5 steps and are applied again on every step, so
                        // they hold only while the target stays in range. The owner is credited as
                        // their source.
                        hurt.m_147207_(new MobEffectInstance(BravirenMobEffects.ENSLAVEMENT.get(), 5, 0), this.m_269323_());
                        hurt.m_147207_(new MobEffectInstance(MobEffects.f_19591_, 2, 2, false, false), this.m_269323_());
                        // Players do not get the two extra effects that non-players receive.
                        if(!(hurt instanceof Player))
                        {
                            hurt.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 5, 1), this.m_269323_());
                            hurt.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 5, 2), this.m_269323_());
                        }
                    }
                }
            }
        }
        // Damage pulse at ages 40, 60, 80 and so on. It uses a larger box, grown by 0.25 per side,
        // and the same filters as the pull.
        if(this.getStartTick() % 20 == 0 && this.getStartTick() > 20 && this.m_6084_()) {
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(0.25F));
            list.removeIf(n -> AttackFind.FindCanNotAttack(this, n));
            list.removeIf(n -> this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), n));
            // Set once any target passes the filters, whether or not the hit lands, and used to
            // start the attack animation.
            boolean isTrue = false;
            for (LivingEntity hurt : list) {
                if (hurt == null || hurt == this || hurt == m_269323_()) {
                    continue;
                }

                if (hurt instanceof OwnableEntity ownable && ownable.m_269323_() == this.m_269323_()) {
                    continue;
                }
                if (hurt instanceof ThornSpikeEntity || AttackFind.FindCanNotAttack(this, hurt) || (this.m_269323_() != null && AttackFind.FindCanNotAttack(this.m_269323_(), hurt)) || !this.m_142582_(hurt)) {
                    continue;
                }
                isTrue = true;
                AttackFind.attackBegin(this, hurt);
                // A different damage type is chosen when the owner is a player.
                DamageSource damageSource = AttackFind.findDamageType(this, DamageTypes.f_268566_, this, this.m_269323_());
                if(this.m_269323_() instanceof Player)
                {
                    damageSource = AttackFind.findDamageType(this, DamageTypes.f_268464_, this, this.m_269323_());
                }
                // The damage factor is 0.2 + 0.2 × spell level, so level 4 gives 1.0 and level 9
                // gives 2.0. A hit that lands also applies 60 steps of bleeding, credited to the
                // spike.
                boolean canAttack = AttackFind.attackAfterCustomDamageNoEnchantAbout(this, hurt, damageSource, 0.2F + spellLevelDamage * 0.2F, 1.0F, false, 0.0F);
                if(canAttack && !hurt.m_9236_().m_5776_()) {
                    //攻击命中后效果
                    hurt.m_147207_(new MobEffectInstance(BravirenMobEffects.BLEEDING.get(), 3 * 20, 0, false, false), this);
                }
            }
            if(isTrue && !this.m_9236_().m_5776_())
            {
                // An 8-step attack animation is set on the server, and the countdown clears it.
                this.setAnimTick(8);
                this.setAnimationState("attack");
            }
        }
    }

    /**
     * The listed damage types, one damage tag and water damage are all rejected. Every other
     * source follows the default rule.
     */
    public boolean m_6673_(DamageSource damageSource) {
        if (!damageSource.m_276093_(DamageTypes.f_268585_)
                && !damageSource.m_276093_(DamageTypes.f_268469_)
                && (!damageSource.m_276093_(DamageTypes.f_268613_))
                && (!damageSource.m_269533_(DamageTypeTags.f_268549_))
                && !AttackFind.isWaterDamage(damageSource)//水、空气、虚空伤害无效
                && !damageSource.m_276093_(DamageTypes.f_268752_)
                && !damageSource.m_276093_(DamageTypes.f_268612_)) {
            return super.m_6673_(damageSource);
        } else {
            return true;
        }
    }

    /**
     * Fire damage passes both multipliers, ×2 and then ×1.5, so 4 fire damage becomes 12.
     * Lightning or cold damage gets ×2, and a hit from a burning arrow gets ×1.5.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (this.m_6673_(damageSource)) {
            return super.m_6673_(damageSource);
        } else {
            //受到冷冻、雷电、火焰伤害时翻倍
            if(AttackFind.isLightningDamage(damageSource) || AttackFind.isColdDamage(damageSource) || AttackFind.isFireDamage(damageSource))
            {
                amount *= 2.0F;
            }
            //受到箭伤害，且箭点燃，或火焰伤害，破坏提高到1.5倍
            if((damageSource.m_7640_() != null && damageSource.m_7640_() instanceof AbstractArrow && ((AbstractArrow)damageSource.m_7640_()).m_6060_())|| AttackFind.isFireDamage(damageSource)) {
                amount *= 1.5F;
            }
            //受近战伤害，且拥有火焰属性的附魔，破坏提高到1.5倍
            else if(AttackFind.isMeleeDamage(damageSource) && damageSource.m_7639_() instanceof LivingEntity) {
                LivingEntity livingEntity = (LivingEntity)damageSource.m_7639_();
                ItemStack itemstack = livingEntity.m_21205_();
                // The enchantment is read from whichever hand the melee helper reports as having
                // dealt the hit.
                if(!AttackFind.MeleeDamageFromMainHandNotOffHand(livingEntity))
                {
                    itemstack = livingEntity.m_21206_();
                }
                if (itemstack.getEnchantmentLevel(Enchantments.f_44981_) > 0) {
                    amount *= 1.5F;
                }
            }
            return super.m_6469_(damageSource, amount);
        }
    }
    /**
     * Refuses the enslavement effect that the spike applies to others, so that effect cannot land
     * on a spike.
     */
    public boolean m_7301_(MobEffectInstance p_21126_) {
        if(p_21126_.m_19544_() == BravirenMobEffects.ENSLAVEMENT.get())
        {
            return false;
        }
        return super.m_7301_(p_21126_);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor p_33039_, DifficultyInstance p_33040_, MobSpawnType p_33041_, @Nullable SpawnGroupData p_33042_, @Nullable CompoundTag p_33043_) {
        // Spawn setup starts a 10-step start animation on the server.
        if(!this.m_9236_().m_5776_()){
            this.setAnimTick(10);
            this.setAnimationState("start");
        }
        return super.m_6518_(p_33039_, p_33040_, p_33041_, p_33042_, p_33043_);
    }

    public void m_6153_() {

        // Death time begins at 0, so the stop animation and its 20-step countdown are set once, on
        // the first death step.
        if(this.f_20919_ <= 0) {
            this.setAnimTick(20);
            this.setAnimationState("stop");
        }
        this.f_20919_++;
        this.attackAnimationState.m_216973_();
        // After 20 death steps the server discards the spike, unless it has already been removed.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }
    @Nullable
    @Override
    public Entity m_19749_() {
        // The trace owner is the same lazily resolved owner.
        return this.m_269323_();
    }
}
