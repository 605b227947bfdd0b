package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/**
 * A tamed wilderness bull's inventory takes a saddle; a right click then puts its owner on it,
 * and the owner's forward key walks the bull (its own travel), the owner riding in its seat.
 */
class WildernessBullRidingTest {
    @Test
    void theSaddledBullCarriesItsRider() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        WildernessBullEntity bull = (WildernessBullEntity) launcher.summon(new net.minecraft.resources.ResourceLocation("jerotesvillage:wilderness_bull"));
        ServerPlayer player = launcher.player();
        // The owner is set straight away here rather than through the wheat loop.
        bull.m_21828_(player);

        // The first click opens the bull's inventory, slot 0 takes the saddle, and the second
        // click seats the owner.
        launcher.run("interact minecraft:air");
        launcher.run("slot 0 minecraft:saddle");
        launcher.run("interact minecraft:air");
        // The forward input is set after mounting, so it drives the bull and not the player alone.
        player.f_20902_ = 1.0F;
        launcher.run("tick 10");

        assertTrue(bull.m_6254_());
        assertSame(bull, player.m_20202_());
        assertSame(player, bull.m_6688_());
        // The bull must cover more than 2 blocks in 10 ticks under its rider.
        assertTrue(bull.m_20185_() > 2.0D, "bull at " + bull.m_20182_());
        // The rider's x follows the bull's to within 1e-6, so the rider moves with the bull and
        // not on its own.
        assertEquals(bull.m_20185_(), player.m_20185_(), 1.0E-6D);
        assertTrue(player.m_20186_() > bull.m_20186_());
    }
}
