/*
 * Runs the jerotesvillage event command for wicked_ridicule_night as the player standing in the
 * second round world, ticks entities once, and checks the night's effect is on the player. It then
 * runs m_78151_ and reloadStandIn on world.m_8895_(), takes the effect off, and ticks again, so
 * the second assert can pass only if the night came back from the reloaded data.
 */
package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** The command's night in the second round world is the one WorldEvent acts on, and it outlasts the level's save and load. */
class WickedRidiculeNightTest {
    @Test
    void theCommandsNightReachesThePlayerAndOutlastsASave() {
        StandInModLoader.load(false);
        MinecraftServer server = new MinecraftServer(new ServerLevel());
        ServerLevel world = server.m_129880_(BravirenVillageDimensions.SECOND_ROUND_WORLD);
        ServerPlayer player = new ServerPlayer(server, world, "Player", 4);
        world.m_7967_(player);

        // The command text ends in true, which turns the night on.
        server.m_129892_().m_230957_(player.m_20203_(), "jerotesvillage event wicked_ridicule_night true");
        // A tick of entities comes between the command and the assert, because the test does not
        // expect the command alone to put the effect on the player.
        world.tickEntities();
        assertNotNull(player.m_21124_(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get()));

        world.m_8895_().m_78151_();
        world.m_8895_().reloadStandIn();
        // Removing the effect before the second tick gives the last assert its meaning, since
        // otherwise the effect left from the first tick would pass the check by itself.
        player.m_21195_(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get());
        world.tickEntities();

        assertNotNull(player.m_21124_(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get()));
    }
}
