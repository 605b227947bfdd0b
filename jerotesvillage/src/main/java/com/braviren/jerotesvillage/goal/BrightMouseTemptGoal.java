/*
 * The start check picks the nearest qualifying player and stores it, and start records that
 * player's position. Each tick walks toward the player and records the position again. The
 * keep-going check compares against that record to spot sudden movement. Stop begins a cooldown,
 * and while it lasts the start check only counts it down.
 */
package com.braviren.jerotesvillage.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Tempt goal whose lure is whatever the animal counts as its food (its isFood): the animal follows
 * the nearest player within 10 blocks holding such food in either hand, up to 2.5 blocks away.
 * With canScare, a player who moves sharply makes it give up.
 */
public class BrightMouseTemptGoal extends Goal {
    protected final Animal mob;
    private final double speedModifier;
    private final boolean canScare;
    @Nullable
    protected Player player;
    /**
     * The player's position at the last tick, or at start; the scare check measures movement from
     * here.
     */
    private double px;
    private double py;
    private double pz;
    /**
     * A cooldown in ticks, set on stop; while it is positive, the start check decrements it and
     * refuses.
     */
    private int calmDown;

    public BrightMouseTemptGoal(Animal mob, double speedModifier, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.canScare = canScare;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    protected boolean shouldFollow(Player player) {
        ItemStack main = player.m_21205_();
        ItemStack off = player.m_21206_();
        // Food in either hand is enough; m_6898_ of the animal decides what counts.
        return this.mob.m_6898_(main) || this.mob.m_6898_(off);
    }

    @Override
    public boolean m_8036_() {
        if (this.calmDown > 0) {
            --this.calmDown;
            return false;
        }
        this.player = null;
        double best = Double.MAX_VALUE;
        for (Player candidate : this.mob.m_9236_().m_6443_(Player.class, this.mob.m_20191_().m_82377_(10.0D, 10.0D, 10.0D), p -> !p.m_5833_() && this.shouldFollow(p))) {
            double d = this.mob.m_20280_(candidate);
            // The search box is a cube, but 100 is 10 squared, so a player in a corner beyond 10
            // blocks is dropped. With the strict less-than, the first of two equally close players
            // wins.
            if (d < best && d <= 100.0D) {
                best = d;
                this.player = candidate;
            }
        }
        return this.player != null;
    }

    @Override
    public boolean m_8045_() {
        if (this.player == null || !this.player.m_6084_() || !this.shouldFollow(this.player)) {
            return false;
        }
        // 36 is 6 squared, so movement is checked only within 6 blocks. A move of more than 0.1
        // blocks since the last tick (squared 0.01) ends the goal.
        if (this.canScare && this.mob.m_20280_(this.player) < 36.0D) {
            if (this.player.m_20275_(this.px, this.py, this.pz) > 0.01D) {
                return false;
            }
        }
        // 144 is 12 squared: the animal gives up at 12 blocks or more, beyond the 10-block pickup
        // range.
        return this.mob.m_20280_(this.player) < 144.0D;
    }

    @Override
    public void m_8056_() {
        if (this.player != null) {
            this.px = this.player.m_20185_();
            this.py = this.player.m_20186_();
            this.pz = this.player.m_20189_();
        }
    }

    @Override
    public void m_8041_() {
        this.player = null;
        this.mob.m_21573_().m_26573_();
        // The cooldown starts on every stop, whether the player walked off, put the food away or
        // moved sharply.
        this.calmDown = this.m_186073_(100);
    }

    @Override
    public void m_8037_() {
        if (this.player == null) {
            return;
        }
        this.mob.m_21563_().m_24960_(this.player, (float) (this.mob.m_8085_() + 20), (float) this.mob.m_8132_());
        // 6.25 is 2.5 squared: inside 2.5 blocks the mob halts instead of crowding the player, but
        // it keeps looking at them.
        if (this.mob.m_20280_(this.player) < 6.25D) {
            this.mob.m_21573_().m_26573_();
        } else {
            this.mob.m_21573_().m_5624_(this.player, this.speedModifier);
        }
        // Recorded after moving, so the next keep-going check measures only one tick of the
        // player's movement.
        this.px = this.player.m_20185_();
        this.py = this.player.m_20186_();
        this.pz = this.player.m_20189_();
    }
}
