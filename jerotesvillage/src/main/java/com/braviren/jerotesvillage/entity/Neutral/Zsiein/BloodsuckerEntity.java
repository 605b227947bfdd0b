/*
 * A Zsiein that keeps its parent's goals, adds a faster melee attack goal and wandering, and
 * drives two client-side animations. Hitting a target stores the attack state and a tick count
 * through the parent's synced animation data. When that data changes on the client the attack
 * animation restarts, and each tick the idle animation runs while the entity is alive.
 */
package com.braviren.jerotesvillage.entity.Neutral.Zsiein;

import java.util.List;

import com.braviren.jerotesvillage.goal.BloodsuckerMeleeAttackGoal;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The bloodsucker: a Zsiein that bites (its attack shown by the attack animation for ATTACK_TICKS
 * ticks through the Zsiein animation state), drinks back part of what it takes through
 * BloodsuckerMeleeAttackGoal, and idles when alive.
 */
public class BloodsuckerEntity extends ZsieinEntity {
    /**
     * Ticks the attack state is held for, passed to setAnimTick on each hit.
     */
    public static final int ATTACK_TICKS = 15;
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();

    public BloodsuckerEntity(EntityType<? extends BloodsuckerEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 30.0);
        builder = builder.m_22268_(Attributes.f_22282_, 0.5);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0);
        return builder;
    }

    @Override
    protected void m_8099_() {
        // The parent's goals are added first; the ones here take priorities 2 and 6 to 8 beside
        // them.
        super.m_8099_();
        this.f_21345_.m_25352_(2, new BloodsuckerMeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    public int getAnimationState(String animation) {
        // Maps animation names to the numbers held in ANIM_STATE: "attack" is 1 and any other name
        // is 0.
        if ("attack".equals(animation)) return 1;
        return 0;
    }

    @Override
    public List<AnimationState> getAllAnimations() {
        // Only the attack animation is listed; the idle one is handled separately in the tick
        // method.
        return List.of(this.attackAnimationState);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // Reacts only to the animation key and only on the client, where the animations are
        // played.
        if (ANIM_STATE.equals(entityDataAccessor) && this.m_9236_().m_5776_()) {
            // Value 1 stops the other listed animations and restarts the attack one at the current
            // tick count, so each new hit replays it from the start.
            if (this.f_19804_.m_135370_(ANIM_STATE) == 1) {
                this.stopMostAnimation(this.attackAnimationState);
                this.attackAnimationState.m_216977_(this.f_19797_);
            }
        }
        // The parent still receives every data change after this.
        super.m_7350_(entityDataAccessor);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            // Starts idle only if it is not already running, so it does not restart each tick;
            // once the entity is dead it is stopped.
            if (this.m_6084_()) {
                this.idleAnimationState.m_216982_(this.f_19797_);
            } else {
                this.idleAnimationState.m_216973_();
            }
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The animation state is set before the parent's attack runs, so it shows even when the
        // hit itself fails.
        this.setAnimationState("attack");
        this.setAnimTick(ATTACK_TICKS);
        return super.m_7327_(target);
    }
}
