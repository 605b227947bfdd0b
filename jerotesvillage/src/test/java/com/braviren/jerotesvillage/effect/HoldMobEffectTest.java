/*
 * Puts an explorer at x = 0 and a player at x = 6, gives the explorer the hold effect for 40
 * ticks, then ticks the whole level for two runs of 40. During the first run the explorer's x must
 * stay at 0. After the second run, with the effect over, x must exceed 1.
 */
package com.braviren.jerotesvillage.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.ExplorerEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A held explorer stays put beside a player; once the hold ends its goals move it again. */
class HoldMobEffectTest {
    @Test
    void anExplorerMovesAgainOnceTheHoldEnds() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        ExplorerEntity explorer = BravirenVillageEntityType.EXPLORER.get().m_20615_(level);
        explorer.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(explorer);
        Player player = new Player();
        player.m_7678_(6.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(player);
        // The 40-tick duration matches the first loop, so the effect has ended before the second
        // loop begins.
        explorer.m_7292_(new MobEffectInstance(BravirenVillageMobEffects.HOLD_MOB.get(), 40, 0));

        for (int i = 0; i < 40; i++) {
            level.tickEntities();
        }
        assertEquals(0.0D, explorer.m_20185_(), 0.001D);

        for (int i = 0; i < 40; i++) {
            level.tickEntities();
        }
        // Moving more than one block in 40 free ticks shows that the goals run again once the
        // effect is gone.
        assertTrue(explorer.m_20185_() > 1.0D, "the explorer stayed at x=" + explorer.m_20185_());
    }
}
