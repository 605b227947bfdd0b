/*
 * Puts two players on the shared BOSSES list, removes one of them from the level, and posts the
 * end phase of a client level tick on the Forge event bus. The handler must then keep the player
 * still in the level and drop the removed one.
 */
package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** At the end of a client level tick, the boss-bar list drops a boss that has left the level and keeps a living one. */
class BossBarEventTest {
    @Test
    void dropsRemovedBossesAtTheEndOfAClientTick() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        level.f_46443_ = true;
        LivingEntity stays = new Player();
        LivingEntity leaves = new Player();
        level.m_7967_(stays);
        level.m_7967_(leaves);
        BossBarEvent.BOSSES.add(stays);
        BossBarEvent.BOSSES.add(leaves);
        leaves.m_146870_();

        // The event is posted on the bus rather than handed to the handler directly, so the check
        // also covers the handler being registered for this phase and side.
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.CLIENT, TickEvent.Phase.END, level));

        assertTrue(BossBarEvent.BOSSES.contains(stays));
        assertFalse(BossBarEvent.BOSSES.contains(leaves));
    }
}
