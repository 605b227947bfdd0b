/*
 * Chooses a victim for a Wonderlin's separate "not attack" target and stores it on the mob when
 * the goal starts. The start check only runs while the mob has no m_5448_ value and passes a
 * random gate, then calls findTarget. For non-player types, findTarget filters nearby entities by
 * health, visibility, effect, size and boss status; for player types it uses the level's player
 * search. Candidates wearing any listed Mountain Realm piece or fake ears, or that are neither Mob
 * nor Player, are refused. m_8056_ hands the choice to the mob, where WonderlinKickAttackGoal
 * reads it.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Neutral.Wonderlin.BaseWonderlinEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class WonderlinKickTargetGoal<T extends LivingEntity> extends WonderlinTargetGoal {
    /**
     * Default interval; the main constructor passes it through
     * NearestAttackableTargetGoal.m_186073_ before storing it.
     */
    private static final int DEFAULT_RANDOM_INTERVAL = 180;
    protected final Class<T> targetType;
    protected final int randomInterval;
    /**
     * Last result of findTarget; overwritten, possibly with null, on each start check that passes
     * the random gate.
     */
    @Nullable
    protected LivingEntity target;
    protected TargetingConditions targetConditions;

    public WonderlinKickTargetGoal(BaseWonderlinEntity mob, Class<T> targetType, boolean mustSee) {
        // The short constructors use the default interval, leave mustReach false unless given, and
        // pass any predicate on to the targeting conditions.
        this(mob, targetType, DEFAULT_RANDOM_INTERVAL, mustSee, false, (Predicate<LivingEntity>)null);
    }

    public WonderlinKickTargetGoal(BaseWonderlinEntity mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> targetPredicate) {
        this(mob, targetType, DEFAULT_RANDOM_INTERVAL, mustSee, false, targetPredicate);
    }

    public WonderlinKickTargetGoal(BaseWonderlinEntity mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        this(mob, targetType, DEFAULT_RANDOM_INTERVAL, mustSee, mustReach, (Predicate<LivingEntity>)null);
    }

    public WonderlinKickTargetGoal(BaseWonderlinEntity mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> targetPredicate) {
        super(mob, mustSee, mustReach);
        this.targetType = targetType;
        this.randomInterval = NearestAttackableTargetGoal.m_186073_(interval);
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        // The range is read from getFollowDistance once, here, and kept as a number in the
        // conditions.
        this.targetConditions = TargetingConditions.m_148352_().m_26883_(this.getFollowDistance()).m_26888_(targetPredicate);
    }

    public boolean m_8036_() {
        if (mob.m_5448_() != null) {
            return false;
        } else {
            // With interval n above 0, a call goes on only when the roll over n is 0, so most
            // calls return false; an interval of 0 skips the gate.
            if (this.randomInterval > 0 && this.mob.m_217043_().m_188503_(this.randomInterval) != 0) {
                return false;
            }

            this.findTarget();
            // Targets wearing Mountain Realm armor or Wonderlin fake ears are left alone
            boolean helmet = target != null && (target.m_6844_(EquipmentSlot.HEAD).m_41720_() == BravirenVillageItems.MOUNTAIN_REALM_HELMET.get() || target.m_6844_(EquipmentSlot.HEAD).m_41720_() == BravirenVillageItems.WONDERLIN_FAKE_EARS.get());
            boolean chestplate = target != null && target.m_6844_(EquipmentSlot.CHEST).m_41720_() == BravirenVillageItems.MOUNTAIN_REALM_CHESTPLATE.get();
            boolean leggings = target != null && target.m_6844_(EquipmentSlot.LEGS).m_41720_() == BravirenVillageItems.MOUNTAIN_REALM_LEGGINGS.get();
            boolean boots = target != null && target.m_6844_(EquipmentSlot.FEET).m_41720_() == BravirenVillageItems.MOUNTAIN_REALM_BOOTS.get();

            // Any single matching piece blocks a candidate: a Mob wearing only Mountain Realm
            // boots is refused.
            return target != null && (target instanceof Mob || target instanceof Player) && !helmet && !chestplate && !leggings && !boots;
        }
    }

    public boolean m_8045_() {
        // Ends as soon as the mob gains an m_5448_ value; otherwise the parent's continue rules
        // apply.
        if (mob.m_5448_() != null) {
            return false;
        } else {
            return super.m_8045_();
        }
    }


    protected AABB getNotAttackTargetSearchArea(double distance) {
        // Box around the mob, grown by the given distance on both horizontal axes but only 4.0 up
        // and down.
        return this.mob.m_20191_().m_82377_(distance, 4.0D, distance);
    }

    protected void findTarget() {
        if (this.targetType != Player.class && this.targetType != ServerPlayer.class) {
            this.target = this.mob.m_9236_().m_45982_(this.mob.m_9236_().m_6443_(this.targetType, this.getNotAttackTargetSearchArea(this.getFollowDistance()), (livingEntity) -> {
                // Health must be above 1 and at most ten times the mob's own: a mob at 6 accepts
                // candidates up to 60, so one at 61 is refused.
                return livingEntity.m_21223_() > 1 && !BravirenVillageEntity.canSee(mob, livingEntity) && !livingEntity.m_21023_(MobEffects.f_19590_) && !(livingEntity.m_21223_() > mob.m_21223_() * 10) && (BravirenVillageEntity.mobSizeSmall(livingEntity) || BravirenVillageEntity.mobSizeMedium(livingEntity)) && !BravirenVillageEntity.isBoss(livingEntity.m_6095_());
            }), this.targetConditions, this.mob, this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_());
        } else {
            // Player targets skip the health, size, visibility and boss filters; only
            // targetConditions and the later armor checks apply.
            this.target = this.mob.m_9236_().m_45949_(this.targetConditions, this.mob, this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_());
        }

    }

    public void m_8056_() {
        // Stored on the mob first, so the attack goal, which reads it from the mob, can act on the
        // new target.
        this.mob.setNotAttackTarget(this.target);
        super.m_8056_();
    }

    public void setNotAttackTarget(@Nullable LivingEntity livingEntity) {
        // Changes only this goal's field, not the mob's stored target.
        this.target = livingEntity;
    }
}
