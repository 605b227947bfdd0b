package com.braviren.jerotesvillage.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

/**
 * Targets the nearest entity of the class, but only one that stands in the dark: a creature of
 * darkness does not seek out prey in the light.
 */
public class DarkNearestAttackableTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
	/** At most this much light (0 to 15) where the target stands counts as dark. */
	public static final int DARK_LIGHT = 7;

	public DarkNearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		super(mob, targetType, mustSee);
	}

	@Override
	public boolean m_8036_() {
		// The parent picks the nearest first; if that one stands in the light the goal does not
		// start, even with a darker one in range.
		return super.m_8036_() && this.f_26050_ != null && isDark(this.f_26050_);
	}

	/** Whether the entity stands in the dark. */
	public static boolean isDark(LivingEntity entity) {
		// Light is read at the target's own block, not at the mob's.
		return entity.m_9236_().m_46803_(entity.m_20183_()) <= DARK_LIGHT;
	}
}
