/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.InventoryEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.BowItem;

/**
 * The ranged attack with a bow, while the mob holds one (see BravirenRangedAttackGoal): once the
 * interval is over and the target in range and sight, the mob draws the bow (uses it) for 20
 * ticks, then lets go and shoots (its performRangedAttack) with the bow's power for the draw.
 */
public class BravirenRangedBowAttackGoal extends BravirenRangedAttackGoal {
    private static final int FULL_DRAW = 20;
    private int drawTicks = -1;

    public BravirenRangedBowAttackGoal(PathfinderMob mob, double speedModifier, int attackInterval, float attackRadius) {
        super(mob, speedModifier, attackInterval, attackRadius);
    }
    public BravirenRangedBowAttackGoal(java.lang.Object a0, double a1, int a2, float a3) { this((PathfinderMob) a0, a1, a2, a3); }

    @Override
    protected boolean hasWeapon() {
        return InventoryEntity.isBow(this.rangedItem());
    }

    @Override
    protected void shoot(LivingEntity target, double distanceSqr, boolean inRange) {
        if (this.drawTicks < 0) {
            if (--this.attackTime <= 0 && inRange) {
                this.drawTicks = 0;
                this.mob.m_6672_(this.rangedHand());
            }
        } else if (++this.drawTicks >= FULL_DRAW && inRange) {
            float power = ((BowItem) this.rangedItem().m_41720_()).m_40661_(this.drawTicks);
            this.mob.m_5810_();
            ((RangedAttackMob) this.mob).m_6504_(target, power);
            this.drawTicks = -1;
            this.attackTime = this.attackInterval;
        }
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        if (this.drawTicks >= 0) {
            this.mob.m_5810_();
        }
        this.drawTicks = -1;
    }
}
