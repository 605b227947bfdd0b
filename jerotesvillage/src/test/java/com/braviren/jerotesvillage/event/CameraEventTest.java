/*
 * Loads the client side and gives a second player in the level the meror shotgun. That player is
 * set sneaking and the level is ticked, after which the client's sensitivity must be unchanged.
 */
package com.braviren.jerotesvillage.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A player other than the client's own, sneaking with the meror shotgun, leaves the client's mouse sensitivity as it was. */
class CameraEventTest {
    @Test
    void anotherPlayersScopeLeavesTheSensitivity() {
        StandInModLoader.load(true);
        ServerLevel level = new ServerLevel();
        Player other = new Player();
        level.m_7967_(other);
        other.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BravirenVillageItems.MEROR_SHOTGUN.get()));
        other.m_20260_(true);
        // The value is read before the tick, so the later comparison catches any change at all
        // rather than testing for one set value.
        double sensitivity = Minecraft.m_91087_().f_91066_.m_231964_().m_231551_();

        level.tickEntities();

        assertEquals(sensitivity, Minecraft.m_91087_().f_91066_.m_231964_().m_231551_());
    }
}
