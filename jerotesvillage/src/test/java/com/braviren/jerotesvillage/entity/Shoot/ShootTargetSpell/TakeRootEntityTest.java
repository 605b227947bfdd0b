/*
 * Launches a take-root ball from x 0 toward a target at x 4, with its caster far behind at -20. It
 * ticks the level up to 200 times or until the ball is removed. The ball must be gone, and the
 * target must have lost health.
 */
package com.braviren.jerotesvillage.entity.Shoot.ShootTargetSpell;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Other.ShootTargetSpell.TakeRootEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A take-root ball flies to its target, stops on it, and its burst hurts what stands around. */
class TakeRootEntityTest {
    @Test
    void ballBurstsOnItsTarget() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        Player caster = new Player();
        caster.m_6034_(-20.0D, 64.0D, 0.0D);
        Player target = new Player();
        target.m_6034_(4.0D, 64.0D, 0.0D);
        level.m_7967_(caster);
        level.m_7967_(target);
        float full = target.m_21223_();

        TakeRootEntity ball = new TakeRootEntity(level, caster);
        // The ball starts half a block above the row both players stand on, at the origin, so only
        // its travel along x brings it to the target.
        ball.m_6034_(0.0D, 64.5D, 0.0D);
        // At 0.5 per tick, the 4 blocks to the target take about 8 ticks, well inside the 200-tick
        // limit.
        ball.m_20334_(0.5D, 0.0D, 0.0D);
        level.m_7967_(ball);
        for (int i = 0; i < 200 && !ball.m_213877_(); i++) {
            level.tickEntities();
        }

        assertTrue(ball.m_213877_(), "the ball never burst");
        assertTrue(target.m_21223_() < full, "target health " + target.m_21223_());
    }
}
