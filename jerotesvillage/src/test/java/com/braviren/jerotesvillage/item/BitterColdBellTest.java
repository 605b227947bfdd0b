/*
 * Summons a frost yeti, fixes its random source, rings the bell through the Launcher and ticks 60
 * times. It then checks that the yeti stands more than 2 blocks further from the player than
 * before.
 */
package com.braviren.jerotesvillage.item;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.fml.loading.StandInModLoader;
import net.minecraftforge.launcher.Launcher;

import org.junit.jupiter.api.Test;

/** A rung bitter cold bell sends a frost yeti running to a land spot away from the ringer. */
class BitterColdBellTest {
    @Test
    void aFrostYetiRunsAwayFromTheBell() {
        StandInModLoader.load(false);
        Launcher launcher = new Launcher(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        // The summon goes through the Launcher, so the yeti is in the Launcher's level.
        Mob yeti = (Mob) launcher.summon(new ResourceLocation("jerotesvillage:frost_yeti"));
        // A seeded source with seed 1 makes the yeti's random choices repeat from run to run.
        yeti.f_19796_ = RandomSource.m_216335_(1L);
        // Distance to the player before the bell.
        float before = yeti.m_20270_(launcher.player());
        launcher.run("use jerotesvillage:bitter_cold_bell 1");
        launcher.run("tick 60");
        // The message prints both distances when the yeti has not moved far enough.
        assertTrue(yeti.m_20270_(launcher.player()) > before + 2.0F, "the yeti went from " + before + " to " + yeti.m_20270_(launcher.player()) + " blocks off");
    }
}
