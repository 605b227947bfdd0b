/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.phys.Vec3;

/**
 * The game's flee sun goal for a mob that does not burn: by day, with no target and no helmet, standing
 * where it sees the sky, it walks to a shaded spot (one that does not see the sky) it finds in 10 tries
 * within 10 blocks around and 3 up or down.
 */
public class BravirenNoFireFleeSunGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private net.minecraft.core.BlockPos shade;
    public BravirenNoFireFleeSunGoal(PathfinderMob mob, int interval) { this(mob, 1.0D); }
    public BravirenNoFireFleeSunGoal(java.lang.Object mob, int interval) { this((PathfinderMob) mob, 1.0D); }
    private BravirenNoFireFleeSunGoal(PathfinderMob mob, double speed) { this.mob = mob; this.speed = speed; this.m_7021_(EnumSet.of(Goal.Flag.MOVE)); }

    @Override
    public boolean m_8036_() {
        net.minecraft.world.level.Level level = this.mob.m_9236_();
        if (this.mob.m_5448_() != null || !level.m_46461_() || !level.m_45527_(this.mob.m_20183_())
                || !this.mob.m_6844_(net.minecraft.world.entity.EquipmentSlot.HEAD).m_41619_()) return false;
        this.shade = null;
        for (int i = 0; i < 10 && this.shade == null; i++) {
            net.minecraft.core.BlockPos pos = this.mob.m_20183_().m_7918_(this.mob.m_217043_().m_188503_(20) - 10, this.mob.m_217043_().m_188503_(6) - 3, this.mob.m_217043_().m_188503_(20) - 10);
            if (!level.m_45527_(pos)) this.shade = pos;
        }
        return this.shade != null;
    }

    @Override
    public boolean m_8045_() { return !this.mob.m_21573_().m_26571_(); }

    @Override
    public void m_8056_() { this.mob.m_21573_().m_26519_(this.shade.m_123341_(), this.shade.m_123342_(), this.shade.m_123343_(), this.speed); }
    public BravirenNoFireFleeSunGoal(net.minecraft.world.entity.monster.Monster a0, double a1) { this((PathfinderMob) a0, a1); }
}
