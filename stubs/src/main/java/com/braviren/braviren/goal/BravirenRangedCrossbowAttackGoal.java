/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.InventoryEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

/**
 * The ranged attack with a crossbow, while the mob holds one (see BravirenRangedAttackGoal): the
 * mob charges it (uses it, showing it charging) for the crossbow's charge time and lets go, which
 * loads it; a second or so later, with the target in range and sight, it shoots (its
 * performRangedAttack) and the crossbow is no longer charged.
 */
public class BravirenRangedCrossbowAttackGoal extends BravirenRangedAttackGoal {
    private int chargeTicks = -1;
    private boolean charged;

    public BravirenRangedCrossbowAttackGoal(PathfinderMob mob, double speedModifier, float attackRadius) {
        super(mob, speedModifier, 20, attackRadius);
    }
    public BravirenRangedCrossbowAttackGoal(java.lang.Object a0, double a1, float a2) { this((PathfinderMob) a0, a1, a2); }

    @Override
    protected boolean hasWeapon() {
        return InventoryEntity.isCrossbow(this.rangedItem());
    }

    @Override
    protected void shoot(LivingEntity target, double distanceSqr, boolean inRange) {
        ItemStack crossbow = this.rangedItem();
        if (!this.charged) {
            if (this.chargeTicks < 0) {
                this.chargeTicks = 0;
                this.mob.m_6672_(this.rangedHand());
                this.setCharging(true);
            } else if (++this.chargeTicks >= CrossbowItem.m_40939_(crossbow)) {
                this.mob.m_21253_();
                this.setCharging(false);
                this.charged = true;
                this.attackTime = this.attackInterval + this.mob.m_217043_().m_188503_(this.attackInterval);
            }
        } else if (--this.attackTime <= 0 && inRange) {
            ((RangedAttackMob) this.mob).m_6504_(target, 1.0F);
            CrossbowItem.m_40884_(crossbow, false);
            this.charged = false;
            this.chargeTicks = -1;
        }
    }

    private void setCharging(boolean charging) {
        if (this.mob instanceof CrossbowAttackMob crossbowMob) {
            crossbowMob.m_6136_(charging);
        }
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        if (this.chargeTicks >= 0 && !this.charged) {
            this.mob.m_5810_();
            this.setCharging(false);
            this.chargeTicks = -1;
        }
    }
}
