/*
 * Melee goal that walks the mob toward its current target and swings at it, with a 60-tick base
 * cooldown adjusted by m_183277_. The start check is limited by game time and succeeds only for a
 * live target the mob can path to or already reach in melee. Start follows the path found by the
 * check and zeroes both countdowns. Each tick the goal re-paths toward the target with spaced
 * delays and attacks when the cooldown is done and the target is in range and in sight. Stop
 * clears a target that fails the EntitySelector test and halts navigation.
 */
package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

public class IronTeethMeleeAttackGoal extends Goal {

	protected final PathfinderMob mob;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	/**
	 * Path built by the start check and handed to navigation in start.
	 */
	private Path path;
	/**
	 * Target position at the last re-path; all three still zero means none stored yet, which
	 * forces the first re-path.
	 */
	private double pathedTargetX;
	private double pathedTargetY;
	private double pathedTargetZ;
	/**
	 * Counts down each tick; a new path is requested only once it reaches zero.
	 */
	private int ticksUntilNextPathRecalculation;
	private int ticksUntilNextAttack;
	/**
	 * Base ticks between swings before the m_183277_ adjustment.
	 */
	private final int attackInterval = 60;
	/**
	 * Game time of the last start check that got past the cooldown.
	 */
	private long lastCanUseCheck;
	private static final long COOLDOWN_BETWEEN_CAN_USE_CHECKS = 60L;

	public IronTeethMeleeAttackGoal(PathfinderMob pathfinderMob, double speed, boolean followingTarget)
	{
		this.mob = pathfinderMob;
		this.speedModifier = speed;
		this.followingTargetEvenIfNotSeen = followingTarget;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}
	public boolean m_8036_() {
		long gameTime = this.mob.m_9236_().m_46467_();
		// Example: with lastCanUseCheck at 100, calls at game times 101 to 159 return false, and
		// the call at 160 runs the check.
		if (gameTime - this.lastCanUseCheck < COOLDOWN_BETWEEN_CAN_USE_CHECKS) {
			return false;
		}
		this.lastCanUseCheck = gameTime;
		LivingEntity livingentity = this.mob.m_5448_();
		if (livingentity != null && livingentity.m_6084_()) {
			this.path = this.mob.m_21573_().m_6570_(livingentity, 0);
			if (this.path != null) {
				return true;
			} else {
				// No path was found: start anyway if the target is already within melee range.
				return this.mob.m_217066_(livingentity);
			}
		} else {
			return false;
		}
	}
	public boolean m_8045_() {
		LivingEntity livingentity = this.mob.m_5448_();
		if (livingentity == null) {
			return false;
		} else if (!livingentity.m_6084_()) {
			return false;
		} else if (!this.followingTargetEvenIfNotSeen) {
			// When unseen targets are not followed, the goal keeps running only while navigation
			// still has a path to follow.
			return !this.mob.m_21573_().m_26571_();
		} else if (!this.mob.m_21444_(livingentity.m_20183_())) {
			return false;
		} else {
			// Players in spectator or creative mode end the goal.
			return !(livingentity instanceof Player) || !livingentity.m_5833_() && !((Player)livingentity).m_7500_();
		}
	}
	public void m_8056_() {
		this.mob.m_21573_().m_26536_(this.path, this.speedModifier);
		this.mob.m_21561_(true);
		this.ticksUntilNextPathRecalculation = 0;
		this.ticksUntilNextAttack = 0;
	}

	public void m_8041_() {
		LivingEntity livingentity = this.mob.m_5448_();
		// Drops a target that fails the EntitySelector predicate so the mob does not keep it after
		// the goal stops.
		if (!EntitySelector.f_20406_.test(livingentity)) {
			this.mob.m_6710_((LivingEntity)null);
		}
		this.mob.m_21561_(false);
		this.mob.m_21573_().m_26573_();
	}
	public boolean m_183429_() {
		// Runs every game tick, so the countdowns drop by one each tick.
		return true;
	}
	public void m_8037_() {
		LivingEntity livingentity = this.mob.m_5448_();
		if (livingentity != null) {
			this.mob.m_21563_().m_24960_(livingentity, 360.0F, 360.0F);
			this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
			// Re-path only if the mob may follow unseen targets or can see this one, the countdown
			// is done, and either no position is stored, the target moved at least 1 block
			// (squared distance at least 1), or a 5% random roll hits.
			if ((this.followingTargetEvenIfNotSeen || this.mob.m_21574_().m_148306_(livingentity)) && this.ticksUntilNextPathRecalculation <= 0 && (this.pathedTargetX == 0.0D && this.pathedTargetY == 0.0D && this.pathedTargetZ == 0.0D || livingentity.m_20275_(this.pathedTargetX, this.pathedTargetY, this.pathedTargetZ) >= 1.0D || this.mob.m_217043_().m_188501_() < 0.05F)) {
				this.pathedTargetX = livingentity.m_20185_();
				this.pathedTargetY = livingentity.m_20186_();
				this.pathedTargetZ = livingentity.m_20189_();
				// The base delay is 4 to 10 ticks. Squared distance over 1024 (32 blocks) adds 10,
				// over 256 (16 blocks) adds 5, and a failed move adds 15. Example: an unreachable
				// target 20 blocks away (squared distance 400) gets 24 to 30 ticks before
				// adjustment.
				this.ticksUntilNextPathRecalculation = 4 + this.mob.m_217043_().m_188503_(7);
				double distance = this.mob.m_20280_(livingentity);
				if (distance > 1024.0D) {
					this.ticksUntilNextPathRecalculation += 10;
				} else if (distance > 256.0D) {
					this.ticksUntilNextPathRecalculation += 5;
				}
				if (!this.mob.m_21573_().m_5624_(livingentity, this.speedModifier)) {
					this.ticksUntilNextPathRecalculation += 15;
				}
				this.ticksUntilNextPathRecalculation = m_183277_(this.ticksUntilNextPathRecalculation);
			}
			// The attack cooldown runs down on every tick, whether or not a re-path happened.
			this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
			this.checkAndPerformAttack(livingentity);
		}
	}

	protected void checkAndPerformAttack(LivingEntity livingentity) {
		if (this.canPerformAttack(livingentity)) {
			// The cooldown is reset before the swing and the hit, so the next attack waits a full
			// adjusted interval.
			this.resetAttackCooldown();

			this.mob.m_6674_(InteractionHand.MAIN_HAND);
			this.mob.m_7327_(livingentity);
		}
	}
	protected void resetAttackCooldown() {
		this.ticksUntilNextAttack = this.m_183277_(attackInterval);
	}

	protected boolean isTimeToAttack() {
		return this.ticksUntilNextAttack <= 0;
	}
	protected boolean canPerformAttack(LivingEntity livingentity) {
		// An attack needs the cooldown at zero, the target within melee range, and a line of sight
		// to it.
		return this.isTimeToAttack() && this.mob.m_217066_(livingentity) && this.mob.m_21574_().m_148306_(livingentity);
	}
	protected int getTicksUntilNextAttack() {
		return this.ticksUntilNextAttack;
	}
	protected int getAttackInterval() {
		// Uses the same adjustment as resetAttackCooldown, so it matches the value the cooldown is
		// reset to.
		return this.m_183277_(attackInterval);
	}
}
