/*
 * Uses the hat through a Launcher command, checks that it sits in the HEAD slot, then hurts the
 * player with a 10-point hit and checks the health left.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** The big witch's hat, used, goes on the player's head, and there cuts a magic hit by 30 %. */
class BigWitchArmorTest {
    @Test
    void usedHatIsWornAndCutsAMagicHit() {
        StandInModLoader.load(false);
        // Output goes to a discarded in-memory stream.
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        Player player = launcher.player();

        // The hat must be in the player's main hand for the use command.
        launcher.run("use jerotesvillage:big_witchs_hat");
        assertSame(BravirenVillageItems.BIG_WITCHS_HAT.get(), player.m_6844_(EquipmentSlot.HEAD).m_41720_());

        // The damage source comes from the player's own m_269291_() via m_269425_().
        player.m_6469_(player.m_269291_().m_269425_(), 10.0F);
        // With 20 health, 13 is left only if the 10 hit becomes 10 × 0.7 = 7.
        assertEquals(13.0F, player.m_21223_(), 1.0E-4F);
    }
}
