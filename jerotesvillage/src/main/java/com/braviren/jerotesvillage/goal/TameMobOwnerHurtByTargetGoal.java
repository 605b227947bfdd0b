/*
 * Target goal that answers attacks on the owner. The start check reads who last hurt the owner and
 * when. Start then sets that attacker as the target and records the time, so the same hit is not
 * answered twice.
 */
package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import com.braviren.braviren.entity.TameMobEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** A tamed mob (not sitting) targets whoever last hurt its owner, if it wants to attack them. */
public class TameMobOwnerHurtByTargetGoal extends Goal {
    private final PathfinderMob mob;
    private LivingEntity ownerLastHurtBy;
    /**
     * Owner's last-hurt-by time saved at the last start. A new hit brings a new time, which lets
     * the start check pass again.
     */
    private int timestamp;

    public TameMobOwnerHurtByTargetGoal(PathfinderMob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (!(this.mob instanceof TameMobEntity tame) || !tame.isTame() || tame.isOrderedToSit()) return false;
        LivingEntity owner = this.mob instanceof OwnableEntity ownable ? ownable.m_269323_() : null;
        if (owner == null) return false;
        this.ownerLastHurtBy = owner.m_21188_();
        int time = owner.m_21213_();
        // The attacker must differ from this mob, and the tame mob's wantsToAttack can still
        // refuse it.
        return time != this.timestamp && this.ownerLastHurtBy != null && this.ownerLastHurtBy != this.mob
                && tame.wantsToAttack(this.ownerLastHurtBy, owner);
    }

    @Override
    public void m_8056_() {
        this.mob.m_6710_(this.ownerLastHurtBy);
        LivingEntity owner = ((OwnableEntity) this.mob).m_269323_();
        // The time is re-read from the owner now, not taken from the value the start check saw.
        if (owner != null) this.timestamp = owner.m_21213_();
        super.m_8056_();
    }
}
