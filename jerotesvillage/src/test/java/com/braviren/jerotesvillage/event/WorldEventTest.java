/*
 * Sets the wicked ridicule night flag on a level whose dimension is minecraft:the_nether, then
 * posts one server-side START LevelTickEvent on the Forge event bus. It checks that the handler
 * cleared the flag and gave the player in that level the WICKED_RIDICULE_NIGHT_START effect, whose
 * m_19564_ reads 1.
 */
package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.network.WorldAbout;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A level tick in a dimension outside the wicked-ridicule-night list ends a running night and marks its players. */
class WorldEventTest {
    @Test
    void levelTickOutsideTheListedDimensionsEndsTheNight() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        // The nether is the dimension outside the list, and it is set before the tick is posted,
        // because the handler's choice depends on it.
        level.setDimension(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "the_nether")));
        Player player = new Player();
        level.m_7967_(player);
        // The flag is set on the level's own WorldVariables after the player is added, so the tick
        // finds both a running night and a player to mark.
        WorldAbout.WorldVariables.get(level).WickedRidiculeNight = true;

        // The tick is posted straight to the bus, not through a server, and uses Phase.START on
        // LogicalSide.SERVER.
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));

        assertFalse(WorldAbout.WorldVariables.get(level).WickedRidiculeNight);
        assertEquals(1, player.m_21124_(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT_START.get()).m_19564_());
    }
}
