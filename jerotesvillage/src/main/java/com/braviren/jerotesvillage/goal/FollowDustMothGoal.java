package com.braviren.jerotesvillage.goal;

import com.braviren.jerotesvillage.entity.Animal.DustMothEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Dust moths swarm around their queen: a moth that is not a queen (nor a pupa) flies back to the
 * nearest queen within 32 blocks when farther than 8 blocks from her.
 */
public class FollowDustMothGoal extends FollowSerponCombatExecuterGoal {
    private final DustMothEntity moth;

    public FollowDustMothGoal(DustMothEntity moth, double speedModifier) {
        super(moth, speedModifier);
        this.moth = moth;
    }

    @Override
    protected EntityType<?> leaderType() {
        // Leaders are moths of this moth's own type; isLeader then narrows them to queens.
        return this.moth.m_6095_();
    }

    @Override
    protected boolean isLeader(Entity entity) {
        return super.isLeader(entity) && entity instanceof DustMothEntity other && other.isQueen();
    }

    @Override
    public boolean m_8036_() {
        // Queens and pupae never follow, so a queen does not chase another queen.
        return !this.moth.isQueen() && !this.moth.isPupa() && super.m_8036_();
    }
}
