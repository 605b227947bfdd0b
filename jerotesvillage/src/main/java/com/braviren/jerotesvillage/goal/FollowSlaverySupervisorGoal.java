package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;

/**
 * A defector keeps near the slavery supervisor who holds it: with no target, it walks back when
 * farther than 8 blocks from the nearest supervisor within 32 blocks.
 */
public class FollowSlaverySupervisorGoal extends FollowSerponCombatExecuterGoal {
    public FollowSlaverySupervisorGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Override
    protected EntityType<?> leaderType() {
        // Only the leader type differs; the search box and the 8-block start and 4-block stop
        // distances all come from the parent.
        return BravirenVillageEntityType.SLAVERY_SUPERVISOR.get();
    }
}
