/*
 * Makes one dust moth a queen at x 20 and a second, plain moth at x 0, both at height 64. It ticks
 * only the worker 40 times with m_8119_ and checks that its m_20280_ to the queen fell below the
 * starting value.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.DustMothEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A worker dust moth 20 blocks from its queen flies back towards her (FollowDustMothGoal). */
class FollowDustMothGoalTest {
    @Test
    void workerFliesBackToTheQueen() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        DustMothEntity queen = BravirenVillageEntityType.DUST_MOTH.get().m_20615_(level);
        // The queen flag is set before she joins the level, and the worker is left unmarked, so
        // only the worker acts as a follower.
        queen.setQueen(true);
        queen.m_7678_(20.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(queen);
        DustMothEntity worker = BravirenVillageEntityType.DUST_MOTH.get().m_20615_(level);
        worker.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(worker);
        double before = worker.m_20280_(queen);

        // Only the worker is ticked, so the queen stays at x 20 and any drop in the value comes
        // from the worker moving.
        for (int i = 0; i < 40; i++) {
            worker.m_8119_();
        }

        assertTrue(worker.m_20280_(queen) < before, "the worker did not come closer: " + worker.m_20182_());
    }
}
