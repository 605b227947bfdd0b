package com.braviren.jerotesvillage.goal;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

/**
 * The (gemstone) malignasaur hunts: it targets the nearest entity of the class that its hunt
 * predicate accepts, but not while something rides it.
 */
public class GemstoneMalignasaurTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
	private final Mob malignasaur;

	public GemstoneMalignasaurTargetGoal(Mob malignasaur, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> hunt) {
		// Scans with random interval 10 and no reach check; beyond the class, the hunt predicate
		// does all the filtering.
		super(malignasaur, targetType, 10, mustSee, false, hunt);
		this.malignasaur = malignasaur;
	}

	@Override
	public boolean m_8036_() {
		// m_20160_ is checked first, so a ridden malignasaur never runs the target search at all.
		return !this.malignasaur.m_20160_() && super.m_8036_();
	}
}
