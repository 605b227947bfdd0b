/*
 * Picks the nearest same-class animal in the 8-by-4 box whose m_146764_() is zero or more, keeps
 * it in parent, and repaths to it every few ticks. Both checks share the m_146764_ and toldToStay
 * tests. Stopping clears parent.
 */
package com.braviren.jerotesvillage.goal.Change;

import com.braviren.braviren.entity.ChangePoseAbout;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;

/**
 * A baby follows the nearest grown animal of its kind within 8 blocks (as babies do), except a
 * tamed baby told to sit (change type 1), which stays put.
 */
public class BravirenAnimalChangeFollowParentGoal extends Goal {
    private final Animal animal;
    private final double speedModifier;
    @Nullable
    private Animal parent;
    private int timeToRecalcPath;

    public BravirenAnimalChangeFollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    /**
     * True only for an owned animal (m_269323_ non-null) with change type 1; an unowned one, or
     * type 3, still follows.
     */
    protected boolean toldToStay() {
        return this.animal instanceof ChangePoseAbout change && this.animal instanceof OwnableEntity ownable && ownable.m_269323_() != null && change.getChangeType() == 1;
    }

    @Override
    public boolean m_8036_() {
        if (this.animal.m_146764_() >= 0 || this.toldToStay()) {
            return false;
        }
        List<? extends Animal> list = this.animal.m_9236_().m_45976_(this.animal.getClass(), this.animal.m_20191_().m_82377_(8.0D, 4.0D, 8.0D));
        Animal nearest = null;
        double best = Double.MAX_VALUE;
        for (Animal other : list) {
            if (other.m_146764_() >= 0) {
                double d = this.animal.m_20280_(other);
                // Uses <=, so on a tie the later entry wins. The baby itself is listed but fails
                // the test above.
                if (d <= best) {
                    best = d;
                    nearest = other;
                }
            }
        }
        // Example: values 5 and 40 give best 5, under 9, so the baby is already near and does not
        // start.
        if (nearest == null || best < 9.0D) {
            return false;
        }
        this.parent = nearest;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (this.animal.m_146764_() >= 0 || this.parent == null || !this.parent.m_6084_() || this.toldToStay()) {
            return false;
        }
        double d = this.animal.m_20280_(this.parent);
        return d >= 9.0D && d <= 256.0D;
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.parent = null;
    }

    @Override
    public void m_8037_() {
        // m_8056_ zeroes the counter, so the first tick repaths at once, then every m_183277_(10)
        // ticks.
        if (--this.timeToRecalcPath <= 0 && this.parent != null) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.animal.m_21573_().m_5624_(this.parent, this.speedModifier);
        }
    }
}
