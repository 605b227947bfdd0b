package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.ai.goal.BreedGoal;

/**
 * Thorny tortoises in love seek each other and breed; a tortoise hiding in its shell or in a fight
 * does not.
 */
public class ThornyTortoiseBreedGoal extends BreedGoal {
	private final Animal tortoise;

	public ThornyTortoiseBreedGoal(Animal tortoise, double speedModifier) {
		super(tortoise, speedModifier);
		this.tortoise = tortoise;
	}

	@Override
	public boolean m_8036_() {
		// A tortoise with any target does not start breeding. The parent's love checks run only
		// after this.
		return this.tortoise.m_5448_() == null && super.m_8036_();
	}
}
