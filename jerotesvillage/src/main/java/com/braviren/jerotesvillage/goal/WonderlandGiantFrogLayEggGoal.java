/*
 * The start check scans for water and remembers one spot; start sets the laying flag and paths
 * there. Tick re-paths while the frog is dry; once it is in water, tick counts up the frog's
 * layEggCounter and then spawns tadpoles on the server. It clears both egg flags, which fails the
 * continue check and ends the goal. Stop clears the laying flag and the spot.
 */
package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Animal.WonderlandGiantFrogEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A frog carrying an egg goes to water within 8 blocks and lays it there: after a short while in
 * the water, two to four tadpoles hatch and the egg is gone.
 */
public class WonderlandGiantFrogLayEggGoal extends Goal {
	private final WonderlandGiantFrogEntity frog;
	private final double speedModifier;
	private BlockPos water;

	public WonderlandGiantFrogLayEggGoal(WonderlandGiantFrogEntity frog, double speedModifier) {
		this.frog = frog;
		this.speedModifier = speedModifier;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if (!this.frog.hasEgg()) {
			return false;
		}
		BlockPos origin = this.frog.m_20183_();
		// Scans a box 17 wide, 5 tall and 17 deep around the frog's block and takes the first
		// water in iteration order, not the nearest.
		for (BlockPos pos : BlockPos.m_121976_(origin.m_123341_() - 8, origin.m_123342_() - 2, origin.m_123343_() - 8, origin.m_123341_() + 8, origin.m_123342_() + 2, origin.m_123343_() + 8)) {
			if (this.frog.m_9236_().m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
				// Copies the position, because the box iterator hands out one mutable position
				// that it reuses.
				this.water = BlockPos.m_274561_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean m_8045_() {
		return this.frog.hasEgg() && this.water != null;
	}

	@Override
	public void m_8056_() {
		this.frog.setLayingEgg(true);
		this.frog.m_21573_().m_26519_(this.water.m_123341_() + 0.5D, this.water.m_123342_(), this.water.m_123343_() + 0.5D, this.speedModifier);
	}

	@Override
	public void m_8041_() {
		this.frog.setLayingEgg(false);
		this.water = null;
	}

	@Override
	public void m_8037_() {
		if (!this.frog.m_20069_()) {
			// When the path has finished or failed before the frog reaches water, a new path to
			// the same spot is started.
			if (this.frog.m_21573_().m_26571_()) {
				this.frog.m_21573_().m_26519_(this.water.m_123341_() + 0.5D, this.water.m_123342_(), this.water.m_123343_() + 0.5D, this.speedModifier);
			}
			return;
		}
		// The counter lives on the frog and is not reset anywhere in this goal.
		if (++this.frog.layEggCounter > this.m_183277_(40) && this.frog.m_9236_() instanceof ServerLevel level) {
			// 2 plus a random 0 to 2 gives 2, 3 or 4 tadpoles.
			int count = 2 + this.frog.m_217043_().m_188503_(3);
			for (int i = 0; i < count; i++) {
				Entity tadpole = BravirenVillageEntityType.WONDERLAND_GIANT_FROG_TADPOLE.get().m_262496_(level, this.frog.m_20183_(), MobSpawnType.BREEDING);
				if (tadpole != null) {
					// Moves each spawned tadpole from the frog's block position to the frog's
					// exact coordinates.
					tadpole.m_6034_(this.frog.m_20185_(), this.frog.m_20186_(), this.frog.m_20189_());
				}
			}
			this.frog.setHasEgg(false);
			this.frog.setLayingEgg(false);
		}
	}
}
