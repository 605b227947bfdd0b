/*
 * Exercises a flowing dust's goals inside a ServerLevel. One test seeds the dust's random source
 * and puts a player at x = 8. It ticks until m_5448_() returns that player, then checks the dust's
 * x has passed 1. The other test hurts one dust with a damage source built from a wolf. It then
 * checks that this dust and a second, unhurt dust at x = 3 both report the wolf from m_5448_().
 * Every dust comes from the dust helper, which adds it to the level at height 64.
 */
package com.braviren.jerotesvillage.core;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.WildernessWolfEntity;
import com.braviren.jerotesvillage.entity.Monster.FlowingDustEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The target goals a flowing dust registers pick its targets, and its goals walk it there. */
class TargetGoalsTest {
    /**
     * Passes x, 64 and 0 to m_7678_ and adds the dust with m_7967_, so tickEntities reaches it.
     * The caller's x sets the spacing between dusts.
     */
    private static FlowingDustEntity dust(ServerLevel level, double x) {
        FlowingDustEntity dust = BravirenVillageEntityType.FLOWING_DUST.get().m_20615_(level);
        dust.m_7678_(x, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(dust);
        return dust;
    }

    @Test
    void dustTargetsANearbyPlayerAndClosesIn() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        FlowingDustEntity dust = dust(level, 0.0D);
        // A fixed seed: its goals' chances come out the same on every run.
        dust.f_19796_ = RandomSource.m_216335_(1L);
        Player player = new Player();
        player.m_7678_(8.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(player);

        // The target goal looks now and then (one tick in ten on average).
        for (int i = 0; i < 200 && dust.m_5448_() == null; i++) {
            level.tickEntities();
        }
        // The target may be picked on the loop's last tick, so five more ticks let the move goals
        // act before the x > 1 check.
        for (int i = 0; i < 5; i++) {
            level.tickEntities();
        }

        assertSame(player, dust.m_5448_());
        assertTrue(dust.m_20185_() > 1.0D, "the dust did not close in: x " + dust.m_20185_());
    }

    @Test
    void hurtDustAndItsNeighbourTurnOnTheAttacker() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        FlowingDustEntity hurt = dust(level, 0.0D);
        FlowingDustEntity neighbour = dust(level, 3.0D);
        WildernessWolfEntity wolf = BravirenVillageEntityType.WILDERNESS_WOLF.get().m_20615_(level);
        wolf.m_7678_(0.0D, 64.0D, 6.0D, 0.0F, 0.0F);
        level.m_7967_(wolf);
        float before = hurt.m_21223_();

        hurt.m_6469_(wolf.m_269291_().m_269333_(wolf), 4.0F);
        // Only one tick follows the hit, so both dusts must take the wolf as target within it. The
        // neighbour itself is never hurt.
        level.tickEntities();

        assertTrue(hurt.m_21223_() < before);
        assertSame(wolf, hurt.m_5448_());
        assertSame(wolf, neighbour.m_5448_());
    }
}
