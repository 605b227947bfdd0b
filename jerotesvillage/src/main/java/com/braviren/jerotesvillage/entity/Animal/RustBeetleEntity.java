/*
 * Defines a neutral beetle that climbs walls, fights in melee, corrodes what it hits, weathers
 * copper it touches and removes nearby minecarts. Its targets come from hurt-by, a beetle-specific
 * nearest-target goal and an anger-reset goal, and anger time and target are held in two fields
 * served through the NeutralMob methods at the end. On the server an attack sets a 6-step
 * animation counter and animation state 1 in synced data. Each AI step counts the counter down and
 * returns the state to 0. The client's data-change hook then starts or stops the attack animation.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.goal.RustBeetleNearestAttackableTargetGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

public class RustBeetleEntity extends Animal implements BravirenVillageEntity, NeutralMob {
    /**
     * Restarted on every AI step while the beetle is alive; it is not in getAllAnimations, so the
     * stop methods never touch it.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    /**
     * 0 means no animation and 1 means attack; the client hook below reacts when this value
     * changes.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(RustBeetleEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Steps left before the state returns to 0; each attack sets it to 6.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(RustBeetleEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Each time anger starts, a duration is sampled from this range by the method that starts
     * anger.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    private UUID persistentAngerTarget;


    public RustBeetleEntity(EntityType<? extends RustBeetleEntity> entityType, Level level) {
        super((EntityType<? extends Animal>) entityType, level);
    }

    //目标
    @Override
    protected void m_8099_() {
        // Floating and melee attack share priority 1; melee runs at a 1.4 speed multiplier with
        // the true flag passed to the shared melee goal.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.4, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        // Searches LivingEntity targets within 32 with a null predicate, so any filtering depends
        // on the beetle-specific goal.
        this.f_21346_.m_25352_(3, new RustBeetleNearestAttackableTargetGoal<>(this, LivingEntity.class, 32, false, false, null));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
    }

    //爬墙用
    @Override
    protected PathNavigation m_6037_(Level level) {
        return new WallClimberNavigation(this, level);
    }

    //属性
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.23);
        builder = builder.m_22268_(Attributes.f_22276_, 35.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 6.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 9.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.4D);
        return builder;
    }

    //摔落
    @Override
    protected int m_5639_(float fallDistance, float damageMultiplier) {
        // Every fall result is lowered by 5, so a fall worth 7 deals 2.
        return super.m_5639_(fallDistance, damageMultiplier) - 5;
    }

    //攻击
    @Override
    public boolean m_7327_(Entity target) {
        // Animation data is set only on the server; synced data carries it to clients.
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(6);
            this.setAnimationState("attack");
        }

        // The sound and effect follow only when the parent attack reports a hit.
        boolean hurt = super.m_7327_(target);
        if (hurt) {
            if (!this.m_20067_()) {
                this.m_5496_(BravirenVillageSounds.RUST_BEETLE_ATTACK, 1.0F, 1.0F);
            }
            if (target instanceof LivingEntity living) {
                // Applies 120 steps of Corrosive at amplifier 0, with the beetle as source.
                if (!living.m_9236_().f_46443_)
                    living.m_147207_(new MobEffectInstance(BravirenVillageMobEffects.CORROSIVE.get(), 120, 0), this);
            }
        }
        return hurt;
    }
    //声音
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.RUST_BEETLE_AMBIENT;
    }
    //繁殖
    @Nullable
    public RustBeetleEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return BravirenVillageEntityType.RUST_BEETLE.get().m_20615_(serverLevel);
    }
    //是否允许喂食
    public boolean m_6898_(ItemStack itemStack) {
        // Only stacks of this one item count as breeding food.
        return itemStack.m_150930_(Items.f_42416_);
    }
    //动画
    public void setAnimTick(int tick) {this.m_20088_().m_135381_(ANIM_TICK, tick);}
    public int getAnimTick() {return this.m_20088_().m_135370_(ANIM_TICK);}

    public void setAnimationState(String animationStage) {
        // Any string other than "attack" maps to state 0.
        this.setAnimationState(this.getAnimationState(animationStage));
    }
    public void setAnimationState(int animationStage) {
        this.f_19804_.m_135381_(ANIM_STATE, animationStage);
    }

    public int getAnimationState(String animationStage) {
        if (Objects.equals(animationStage, "attack")) return 1;
        else return 0;
    }
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> animationStates = new ArrayList<>();
        animationStates.add(this.attackAnimationState);
        return animationStates;
    }
    /**
     * The list holds only the attack state, so this stops nothing except when the exception is
     * something else.
     */
    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState state : this.getAllAnimations())
            if (state != exception) state.m_216973_();
    }
    public void stopAllAnimation() {
        for (AnimationState state : this.getAllAnimations()) state.m_216973_();
    }

    //数据持久化
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Only the counter is saved; after loading, the state starts at its default 0.
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        // The NeutralMob helpers write and read the anger time and target next to the beetle's own
        // tags.
        this.m_21678_(compoundTag);
    }
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);

        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        this.m_147285_(this.m_9236_(), compoundTag);
    }

    //定义数据
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both start at 0, so no attack animation plays until the first attack.
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
    }

    //客户端根据同步的动画状态播放动画
    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        // Only the client reacts. Value 1 starts the attack animation from the current tick count,
        // then stops the rest.
        if (ANIM_STATE.equals(accessor)) {
            if (this.m_9236_().m_5776_())
                switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0 -> this.stopAllAnimation();
                    case 1 -> {
                        this.attackAnimationState.m_216982_(this.f_19797_);
                        this.stopMostAnimation(this.attackAnimationState);
                    }
                    default -> {
                    }
                }
        }
        // The parent hook still runs for every accessor, including this one.
        super.m_7350_(accessor);
    }

    //声音
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.RUST_BEETLE_HURT;
    }
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.RUST_BEETLE_DEATH;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Anger is updated on the server each step, with true passed to the NeutralMob helper.
        if (!this.m_9236_().f_46443_)
            this.m_21666_((ServerLevel)this.m_9236_(), true);

        if (!this.m_9236_().m_5776_()) {
            // Clamped at 0: after an attack sets 6, it reaches 0 six steps later.
            this.setAnimTick(Math.max(0, this.getAnimTick() -1));
        }
        // This repeats on every idle step, but setting synced data to an equal value sends no
        // change.
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        if (this.m_6084_()) {
            this.idleAnimationState.m_216982_(this.f_19797_);
        }
        //锈化
        if (!this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
            // The box is grown by 0.2 on each side and its corners are floored; for example, x
            // from 0.3 to 1.0 becomes 0.1 to 1.2, which covers block columns 0 and 1.
            AABB aabb = this.m_20191_().m_82400_(0.2D);
            for(BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                // Blocks without a next weathering stage give an empty result and are left as they
                // are.
                Optional<BlockState> optional = this.evaluateNewBlockState(this.m_9236_(), blockpos, this, this.m_9236_().m_8055_(blockpos));
                if (!optional.isEmpty()) {
                    // Flag 11 combines the standard block update flags 1, 2 and 8.
                    this.m_9236_().m_7731_(blockpos, optional.get(), 11);
                    this.m_9236_().m_220407_(GameEvent.f_157792_, blockpos, GameEvent.Context.m_223719_(this, optional.get()));
                }
            }
        }
        //吃掉附近的矿车
        List<Minecart> minecarts = this.m_9236_().m_45976_(Minecart.class, this.m_20191_().m_82377_(3.0, 3.0, 3.0));
        for (Minecart minecart : minecarts) {
            // Allied minecarts are skipped; the others must also be within 16 of the beetle.
            if (!this.m_7307_(minecart) && !(this.m_20270_(minecart) > 16.0)) {
                // Drops one item for each minecart it removes.
                m_19998_(Items.f_42449_);
                minecart.m_146870_();
            }
        }
    }
    private Optional<BlockState> evaluateNewBlockState(Level level, BlockPos blockPos, @Nullable LivingEntity player, BlockState blockState) {
        // Looks up the next weathering block and carries the current state's properties over to
        // it.
        Optional<BlockState> optional = WeatheringCopper.m_154904_(blockState.m_60734_()).map(block -> block.m_152465_(blockState));
        if (optional.isPresent()) return optional;
        return Optional.empty();
    }

    //锈击免疫
    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        // Returning false blocks the Corrosive effect that the beetle puts on others.
        if (effectInstance.m_19544_() == BravirenVillageMobEffects.CORROSIVE.get()) return false;
        return super.m_7301_(effectInstance);
    }

    //mob类型
    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }
    /**
     * Starts anger with a random duration drawn from the range above.
     */
    public void m_6825_() {this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));}
    public void m_7870_(int time) {this.remainingPersistentAngerTime = time;}
    public int m_6784_() {return this.remainingPersistentAngerTime;}
    public void m_6925_(UUID uuid) {this.persistentAngerTarget = uuid;}
    public UUID m_6120_() {return this.persistentAngerTarget;}
    //繁殖
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) { return this.getBreedOffspring(level, otherParent);}
}
